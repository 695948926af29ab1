package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity {@link Address}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CategoryDao$Properties {
        /**
         * Ordinals 0 to 5 must match the CREATE TABLE order and the cursor offsets. true marks _id
         * as the primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property version = new Property(4, int.class, "version", false, "VERSION");
        public final static Property parentId = new Property(5, Long.class, "parentId", false, "PARENT_ID");
}
