package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Document.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class DocumentDao$Properties {

    /**
     * Ordinals 0 to 7 must match the column slots of DocumentDao; only Id is the primary key,
     * mapped to "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property EntityId = new Property(2, Long.class, "entityId", false, "ENTITY_ID");
    public final static Property EntityType = new Property(3, Integer.class, "entityType", false, "ENTITY_TYPE");
    public final static Property DocumentType = new Property(4, Integer.class, "documentType", false, "DOCUMENT_TYPE");
    public final static Property Name = new Property(5, String.class, "name", false, "NAME");
    public final static Property FileReferenceId = new Property(6, Long.class, "fileReferenceId", false, "FILE_REFERENCE_ID");
    /**
     * The primitive int type matches the NOT NULL VERSION column.
     */
    public final static Property Version = new Property(7, int.class, "version", false, "VERSION");
}
