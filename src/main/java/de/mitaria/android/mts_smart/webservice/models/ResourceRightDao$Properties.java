package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Ordinals 0 to 10 equal the readEntity cursor offsets and the createTable column order. Only
 * idProperty is the primary key, on "_id".
 */
public class ResourceRightDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property userIdProperty = new Property(1, Long.class, "userId", false, "USER_ID");
    public static final Property userGroupIdProperty = new Property(2, Long.class, "userGroupId", false, "USER_GROUP_ID");
    /**
     * A primitive int type, so it is never null, matching the NOT NULL column.
     */
    public static final Property resourceTypeProperty = new Property(3, int.class, "resourceType", false, "RESOURCE_TYPE");
    public static final Property resourceTypeStringProperty = new Property(4, String.class, "resourceTypeString", false, "RESOURCE_TYPE_STRING");
    public static final Property resourceProperty = new Property(5, Integer.class, "resource", false, "RESOURCE");
    public static final Property accessProperty = new Property(6, Long.class, "access", false, "ACCESS");
    public static final Property readAccessProperty = new Property(7, Boolean.class, "readAccess", false, "READ_ACCESS");
    public static final Property writeAccessProperty = new Property(8, Boolean.class, "writeAccess", false, "WRITE_ACCESS");
    public static final Property createAccessProperty = new Property(9, Boolean.class, "createAccess", false, "CREATE_ACCESS");
    public static final Property deleteAccessProperty = new Property(10, Boolean.class, "deleteAccess", false, "DELETE_ACCESS");
}
