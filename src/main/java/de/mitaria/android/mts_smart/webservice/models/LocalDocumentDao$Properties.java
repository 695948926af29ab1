package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity LocalDocument.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class LocalDocumentDao$Properties {
    /**
     * The first argument is the column ordinal and must equal the column's position in
     * createTable. The last is the SQL name and must match the quoted name exactly. true marks _id
     * as the primary key.
     */
    public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public final static Property entityIdProperty = new Property(1, Long.class, "entityId", false, "ENTITY_ID");
    public final static Property entityTypeProperty = new Property(2, Integer.class, "entityType", false, "ENTITY_TYPE");
    public final static Property fileExtensionProperty = new Property(3, String.class, "fileExtension", false, "FILE_EXTENSION");
    public final static Property fileNameProperty = new Property(4, String.class, "fileName", false, "FILE_NAME");
    public final static Property absoluteFileNameProperty = new Property(5, String.class, "absoluteFileName", false, "ABSOLUTE_FILE_NAME");
}
