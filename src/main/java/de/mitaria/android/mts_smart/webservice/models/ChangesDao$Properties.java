package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity {@link Ticket}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ChangesDao$Properties {
        /**
         * Ordinals 0 to 4 must match the CREATE TABLE order. true marks _id as the primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        /**
         * Declared as java.util.Date, matching the millisecond long the DAO stores in TIMESTAMP.
         */
        public final static Property timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property userId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property text = new Property(4, String.class, "text", false, "TEXT");
}
