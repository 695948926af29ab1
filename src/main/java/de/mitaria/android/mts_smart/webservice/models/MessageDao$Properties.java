package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Query properties for MessageDao. Each ordinal must equal the column position used in createTable
 * and readEntity, and each column name must match the created schema.
 */
public class MessageDao$Properties {
    /**
     * The true flag marks id as the primary key, stored in the _id column.
     */
    public static final org.greenrobot.greendao.Property ID = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
    public static final org.greenrobot.greendao.Property REMOTE_ID = new org.greenrobot.greendao.Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final org.greenrobot.greendao.Property REF_ORDER_ID = new org.greenrobot.greendao.Property(2, Long.class, "refOrderId", false, "REF_ORDER_ID");
    public static final org.greenrobot.greendao.Property TIMESTAMP = new org.greenrobot.greendao.Property(3, Date.class, "timestamp", false, "TIMESTAMP");
    public static final org.greenrobot.greendao.Property USER_ID = new org.greenrobot.greendao.Property(4, Long.class, "userId", false, "USER_ID");
    public static final org.greenrobot.greendao.Property RECEIVER_ID = new org.greenrobot.greendao.Property(5, Long.class, "receiverId", false, "RECEIVER_ID");
    public static final org.greenrobot.greendao.Property REF_MESSAGE = new org.greenrobot.greendao.Property(6, Long.class, "refMessage", false, "REF_MESSAGE");
    public static final org.greenrobot.greendao.Property TEXT = new org.greenrobot.greendao.Property(7, String.class, "text", false, "TEXT");
    public static final org.greenrobot.greendao.Property STATUS = new org.greenrobot.greendao.Property(8, Integer.class, "status", false, "STATUS");
}
