package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity LocationRight.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class LocationRightDao$Properties {
    /**
     * The ordinal is the position in createTable, the last argument is the exact SQL name, and
     * true marks the primary key.
     */
    public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public final static Property userIdProperty = new Property(1, Long.class, "userId", false, "USER_ID");
    public final static Property userGroupIdProperty = new Property(2, Long.class, "userGroupId", false, "USER_GROUP_ID");
    public final static Property locationIdProperty = new Property(3, Long.class, "locationId", false, "LOCATION_ID");
    public final static Property accessProperty = new Property(4, String.class, "access", false, "ACCESS");
    /**
     * Boolean.class is boxed so the NULL state survives. Ordinals 5..8 point at INTEGER columns
     * holding 1 or 0.
     */
    public final static Property readAccessProperty = new Property(5, Boolean.class, "readAccess", false, "READ_ACCESS");
    public final static Property writeAccessProperty = new Property(6, Boolean.class, "writeAccess", false, "WRITE_ACCESS");
    public final static Property createAccessProperty = new Property(7, Boolean.class, "createAccess", false, "CREATE_ACCESS");
    public final static Property deleteAccessProperty = new Property(8, Boolean.class, "deleteAccess", false, "DELETE_ACCESS");
}
