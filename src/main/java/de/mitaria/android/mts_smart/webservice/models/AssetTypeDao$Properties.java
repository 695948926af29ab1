package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Device.<br/>
 */
public class AssetTypeDao$Properties {

    /**
     * Ordinals 0 to 7 match the column indexes used by bindValues and readEntity; only id is
     * flagged as primary key and maps to "_id".
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");

    public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property name = new Property(2, String.class, "name", false, "NAME");
    public final static Property manufacturer = new Property(3, String.class, "manufacturer", false, "MANUFACTURER");
    public final static Property symbol = new Property(4, String.class, "symbol", false, "SYMBOL");
    public final static Property maintenanceIntervall = new Property(5, int.class, "maintenanceIntervall", false, "MAINTENANCE_INTERVALL");
    public final static Property version = new Property(6, int.class, "version", false, "VERSION");

    public final static Property attributeGroupId = new Property(7, Long.class, "attributeGroupId", false, "ATTRIBUTE_GROUP_ID");
}
