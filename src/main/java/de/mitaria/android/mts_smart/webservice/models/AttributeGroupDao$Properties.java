package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity {@link Message}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class AttributeGroupDao$Properties {
        /**
         * The first argument is the ordinal and must equal the column's position in createTable
         * and readEntity. The last argument is the SQL column name, and true marks _id as the
         * primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property version = new Property(4, int.class, "version", false, "VERSION");
}
