package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Payment.<br/>
 */
public class AttributeDao$Properties {

    /**
     * Ordinals 0 to 8 follow the column order of createTable; dateAttribute is typed Date although
     * its column holds milliseconds as INTEGER.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");

    public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");

    public final static Property attributeTypeId = new Property(2, Long.class, "attributeTypeId", false, "ATTRIBUTE_TYPE_ID");
    public final static Property entityId = new Property(3, Long.class, "EntityId", false, "ENTITY_ID");
    public final static Property entityType = new Property(4, Integer.class, "EntityType", false, "ENTITY_TYPE");
    public final static Property dateAttribute = new Property(5, Date.class, "dateAttribute", false, "DATE_ATTRIBUTE");
    public final static Property doubleAttribute = new Property(6, Double.class, "doubleAttribute", false, "DOUBLE_ATTRIBUTE");
    public final static Property textAttribute = new Property(7, String.class, "textAttribute", false, "TEXT_ATTRIBUTE");
    public final static Property integerAttribute = new Property(8, Integer.class, "integerAttribute", false, "INTEGER_ATTRIBUTE");
}
