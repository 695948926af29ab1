package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity {@link Order}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AttributeTypeDao$Properties {
        /**
         * Ordinals 0 to 8 must follow the CREATE TABLE order. The last argument is the SQL column
         * name used in queries.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property dataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property entityType = new Property(3, int.class, "EntityType", false, "ENTITY_TYPE");
        public final static Property version = new Property(4, int.class, "version", false, "VERSION");
        public final static Property name = new Property(5, String.class, "name", false, "NAME");
        public final static Property linkedAttributeTypeId = new Property(6, Long.class, "linkedAttributeTypeId", false, "LINKED_ATTRIBUTE_TYPE_ID");
        public final static Property valueFormat = new Property(7, int.class, "valueFormat", false, "VALUE_FORMAT");
        public final static Property key = new Property(8, String.class, "key", false, "KEY");
}
