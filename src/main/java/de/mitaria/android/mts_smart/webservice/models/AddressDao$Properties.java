package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Column metadata with fields ordinal, type, name, primary-key flag and SQL column name. Ordinals
 * must match the column order in createTable.
 */
public class AddressDao$Properties {
    /**
     * The only primary-key property, mapped to "_id".
     */
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property remoteIdProperty = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property companyProperty = new Property(2, String.class, "company", false, "COMPANY");
    public static final Property titleProperty = new Property(3, String.class, "title", false, "TITLE");
    public static final Property salutationProperty = new Property(4, String.class, "salutation", false, "SALUTATION");
    public static final Property firstnameProperty = new Property(5, String.class, "firstname", false, "FIRSTNAME");
    public static final Property lastnameProperty = new Property(6, String.class, "lastname", false, "LASTNAME");
    public static final Property streetProperty = new Property(7, String.class, "street", false, "STREET");
    public static final Property zipProperty = new Property(8, String.class, "zip", false, "ZIP");
    public static final Property cityProperty = new Property(9, String.class, "city", false, "CITY");
    public static final Property countryProperty = new Property(10, String.class, "country", false, "COUNTRY");
}
