/*
 * Maps Assignment2 objects to and from rows of the ORDER_ITEM SQLite table for the greenDAO
 * framework. createTable builds the 27-column schema and its two indexes, and Properties gives
 * each column an ordinal that the binding and reading code must follow. On a write, bindValues
 * fills insert or update parameters at position ordinal + 1, and updateKeyAfterInsert then copies
 * the generated row id back into the entity. On a read, readEntity rebuilds or refills an entity
 * from cursor columns in that same ordinal order. Dates are stored as epoch milliseconds and
 * booleans as 1 or 0, and a null field becomes a NULL column in both directions.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * The entity class is Assignment2 with a Long primary key, while the table is ORDER_ITEM, so table
 * and entity names do not match here.
 */
public class OrderItemDao extends org.greenrobot.greendao.AbstractDao<Assignment2, Long> {
    /**
     * Must match the table name used in every SQL string in createTable.
     */
    public static final String TABLENAME = "ORDER_ITEM";
    /**
     * The DaoConfig and session are handed straight to the greenDAO base class, which keeps the
     * table metadata and statements that the methods below work with.
     */
    public OrderItemDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    /**
     * Static, so it can run before any DAO instance exists, for example while the database is
     * first opened or upgraded.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, all three statements become "CREATE ... IF NOT EXISTS", so a
        // second call on an existing schema does nothing instead of failing. With false, a second
        // call throws on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order that Properties ordinals, bind positions and cursor
        // indexes all assume. Adding or moving a column means changing all of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"REMOTE_ID\" INTEGER," +
                "\"ORDER_ID\" INTEGER," +
                "\"ORDER_REMOTE_ID\" INTEGER," +
                "\"ITEM_ID\" INTEGER," +
                "\"ITEM_TYPE\" INTEGER," +
                "\"SCHEDULER_ID\" INTEGER," +
                "\"START_DATE\" INTEGER," +
                "\"END_DATE\" INTEGER," +
                "\"AMOUNT\" INTEGER," +
                "\"COMMENT\" TEXT," +
                "\"VERSION\" INTEGER," +
                "\"STATUS\" INTEGER," +
                "\"COMPLETED_AT\" INTEGER," +
                "\"COMPLETED_BY\" INTEGER," +
                "\"SCHEDULED_AT\" INTEGER," +
                "\"SCHEDULED_BY\" INTEGER," +
                "\"CANCELLED_AT\" INTEGER," +
                "\"CANCELLED_BY\" INTEGER," +
                "\"CREATED_AT\" INTEGER," +
                "\"CREATED_BY\" INTEGER," +
                "\"DELETED_AT\" INTEGER," +
                "\"DELETED_BY\" INTEGER," +
                "\"MODIFIED_AT\" INTEGER," +
                "\"MODIFIED_BY\" INTEGER," +
                "\"IMMUTABLE\" INTEGER," +
                "\"CHANGED\" INTEGER);");
        // A non-unique ascending index on REMOTE_ID speeds up lookups by that column, and several
        // rows may share one REMOTE_ID value.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_ITEM_REMOTE_ID ON \"ORDER_ITEM\" (\"REMOTE_ID\" ASC);");
        // A unique index on _id in descending order, built over the primary key column.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORDER_ITEM__id_DESC ON \"ORDER_ITEM\" (\"_id\" DESC);");
    }
    /**
     * One Property per column, used to build query conditions. The first constructor argument is
     * the ordinal, matching the cursor index in readEntity and one less than the bind position in
     * bindValues. The last argument is the column name from createTable.
     */
    public static class Properties {
        /**
         * Id is the only property whose fourth argument is true, which marks it as the primary key
         * mapped to "_id".
         */
        public final static org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public final static org.greenrobot.greendao.Property RemoteId = new org.greenrobot.greendao.Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static org.greenrobot.greendao.Property OrderId = new org.greenrobot.greendao.Property(2, Long.class, "orderId", false, "ORDER_ID");
        public final static org.greenrobot.greendao.Property OrderRemoteId = new org.greenrobot.greendao.Property(3, Long.class, "orderRemoteId", false, "ORDER_REMOTE_ID");
        public final static org.greenrobot.greendao.Property ItemId = new org.greenrobot.greendao.Property(4, Long.class, "itemId", false, "ITEM_ID");
        /**
         * Integer properties are stored in INTEGER columns and bound with bindLong, so each int
         * value is widened to long on the way in and read back with getInt.
         */
        public final static org.greenrobot.greendao.Property ItemType = new org.greenrobot.greendao.Property(5, Integer.class, "itemType", false, "ITEM_TYPE");
        public final static org.greenrobot.greendao.Property SchedulerId = new org.greenrobot.greendao.Property(6, Long.class, "schedulerId", false, "SCHEDULER_ID");
        /**
         * Date properties are declared as Date here but stored as INTEGER milliseconds, as
         * bindValues and readEntity show.
         */
        public final static org.greenrobot.greendao.Property StartDate = new org.greenrobot.greendao.Property(7, Date.class, "startDate", false, "START_DATE");
        public final static org.greenrobot.greendao.Property EndDate = new org.greenrobot.greendao.Property(8, Date.class, "endDate", false, "END_DATE");
        public final static org.greenrobot.greendao.Property Amount = new org.greenrobot.greendao.Property(9, Integer.class, "amount", false, "AMOUNT");
        public final static org.greenrobot.greendao.Property Comment = new org.greenrobot.greendao.Property(10, String.class, "comment", false, "COMMENT");
        public final static org.greenrobot.greendao.Property Version = new org.greenrobot.greendao.Property(11, Integer.class, "version", false, "VERSION");
        public final static org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(12, Integer.class, "status", false, "STATUS");
        public final static org.greenrobot.greendao.Property CompletedAt = new org.greenrobot.greendao.Property(13, Date.class, "completedAt", false, "COMPLETED_AT");
        public final static org.greenrobot.greendao.Property CompletedBy = new org.greenrobot.greendao.Property(14, Long.class, "completedBy", false, "COMPLETED_BY");
        public final static org.greenrobot.greendao.Property ScheduledAt = new org.greenrobot.greendao.Property(15, Date.class, "scheduledAt", false, "SCHEDULED_AT");
        public final static org.greenrobot.greendao.Property ScheduledBy = new org.greenrobot.greendao.Property(16, Long.class, "scheduledBy", false, "SCHEDULED_BY");
        public final static org.greenrobot.greendao.Property CancelledAt = new org.greenrobot.greendao.Property(17, Date.class, "cancelledAt", false, "CANCELLED_AT");
        public final static org.greenrobot.greendao.Property CancelledBy = new org.greenrobot.greendao.Property(18, Long.class, "cancelledBy", false, "CANCELLED_BY");
        public final static org.greenrobot.greendao.Property CreatedAt = new org.greenrobot.greendao.Property(19, Date.class, "createdAt", false, "CREATED_AT");
        public final static org.greenrobot.greendao.Property CreatedBy = new org.greenrobot.greendao.Property(20, Long.class, "createdBy", false, "CREATED_BY");
        public final static org.greenrobot.greendao.Property DeletedAt = new org.greenrobot.greendao.Property(21, Date.class, "deletedAt", false, "DELETED_AT");
        public final static org.greenrobot.greendao.Property DeletedBy = new org.greenrobot.greendao.Property(22, Long.class, "deletedBy", false, "DELETED_BY");
        public final static org.greenrobot.greendao.Property ModifiedAt = new org.greenrobot.greendao.Property(23, Date.class, "modifiedAt", false, "MODIFIED_AT");
        public final static org.greenrobot.greendao.Property ModifiedBy = new org.greenrobot.greendao.Property(24, Long.class, "modifiedBy", false, "MODIFIED_BY");
        /**
         * Boolean properties are stored as 1 or 0 in an INTEGER column, and NULL means the value
         * was never set.
         */
        public final static org.greenrobot.greendao.Property Immutable = new org.greenrobot.greendao.Property(25, Boolean.class, "immutable", false, "IMMUTABLE");
        public final static org.greenrobot.greendao.Property Changed = new org.greenrobot.greendao.Property(26, Boolean.class, "changed", false, "CHANGED");
    }
    /**
     * Fills a prepared statement from the entity. Parameter n holds the property with ordinal n -
     * 1. For example, remoteId (ordinal 1) goes to parameter 2, and changed (ordinal 26) goes to
     * parameter 27.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Assignment2 entity) {
        // Clearing first matters because the statement is reused. Without it, a field that is null
        // now would keep the value bound by the previous entity instead of being written as NULL.
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound, so SQLite inserts NULL into the INTEGER PRIMARY
        // KEY column and picks a new _id itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(3, orderId);
        }
        Long orderRemoteId = entity.getOrderRemoteId();
        if (orderRemoteId != null) {
            stmt.bindLong(4, orderRemoteId);
        }
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(5, itemId);
        }
        Integer itemType = entity.getItemType();
        if (itemType != null) {
            // The Integer is unboxed and widened to long, so an itemType of 3 is stored as 3L.
            stmt.bindLong(6, itemType);
        }
        Long schedulerId = entity.getSchedulerId();
        if (schedulerId != null) {
            stmt.bindLong(7, schedulerId);
        }
        // Dates are written as milliseconds since the epoch. For example, a Date with getTime() of
        // 1000 is stored as 1000 and read back as new Date(1000).
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(8, startDate.getTime());
        }
        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(9, endDate.getTime());
        }
        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(10, amount);
        }
        // Comment is the only String property and the only one bound with bindString, matching the
        // TEXT column.
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(11, comment);
        }
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(12, version);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
        Date completedAt = entity.getCompletedAt();
        if (completedAt != null) {
            stmt.bindLong(14, completedAt.getTime());
        }
        Long completedBy = entity.getCompletedBy();
        if (completedBy != null) {
            stmt.bindLong(15, completedBy);
        }
        Date scheduledAt = entity.getScheduledAt();
        if (scheduledAt != null) {
            stmt.bindLong(16, scheduledAt.getTime());
        }
        Long scheduledBy = entity.getScheduledBy();
        if (scheduledBy != null) {
            stmt.bindLong(17, scheduledBy);
        }
        Date cancelledAt = entity.getCancelledAt();
        if (cancelledAt != null) {
            stmt.bindLong(18, cancelledAt.getTime());
        }
        Long cancelledBy = entity.getCancelledBy();
        if (cancelledBy != null) {
            stmt.bindLong(19, cancelledBy);
        }
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(20, createdAt.getTime());
        }
        Long createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindLong(21, createdBy);
        }
        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(22, deletedAt.getTime());
        }
        Long deletedBy = entity.getDeletedBy();
        if (deletedBy != null) {
            stmt.bindLong(23, deletedBy);
        }
        Date modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindLong(24, modifiedAt.getTime());
        }
        Long modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindLong(25, modifiedBy);
        }
        Boolean immutable = entity.getImmutable();
        if (immutable != null) {
            // True becomes 1 and false becomes 0. readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(26, immutable ? 1L: 0L);
        }
        Boolean changed = entity.getChanged();
        if (changed != null) {
            stmt.bindLong(27, changed ? 1L: 0L);
        }
    }

    /**
     * Overload for Android's SQLiteStatement. Its positions and conversions must stay identical to
     * the DatabaseStatement version above, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Assignment2 entity) {
        // Same reason as in the other overload: a reused statement must not carry values left over
        // from a previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(3, orderId);
        }
        Long orderRemoteId = entity.getOrderRemoteId();
        if (orderRemoteId != null) {
            stmt.bindLong(4, orderRemoteId);
        }
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(5, itemId);
        }
        Integer itemType = entity.getItemType();
        if (itemType != null) {
            stmt.bindLong(6, itemType);
        }
        Long schedulerId = entity.getSchedulerId();
        if (schedulerId != null) {
            stmt.bindLong(7, schedulerId);
        }
        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(8, startDate.getTime());
        }
        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(9, endDate.getTime());
        }
        Integer amount = entity.getAmount();
        if (amount != null) {
            stmt.bindLong(10, amount);
        }
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(11, comment);
        }
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(12, version);
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
        Date completedAt = entity.getCompletedAt();
        if (completedAt != null) {
            stmt.bindLong(14, completedAt.getTime());
        }
        Long completedBy = entity.getCompletedBy();
        if (completedBy != null) {
            stmt.bindLong(15, completedBy);
        }
        Date scheduledAt = entity.getScheduledAt();
        if (scheduledAt != null) {
            stmt.bindLong(16, scheduledAt.getTime());
        }
        Long scheduledBy = entity.getScheduledBy();
        if (scheduledBy != null) {
            stmt.bindLong(17, scheduledBy);
        }
        Date cancelledAt = entity.getCancelledAt();
        if (cancelledAt != null) {
            stmt.bindLong(18, cancelledAt.getTime());
        }
        Long cancelledBy = entity.getCancelledBy();
        if (cancelledBy != null) {
            stmt.bindLong(19, cancelledBy);
        }
        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(20, createdAt.getTime());
        }
        Long createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindLong(21, createdBy);
        }
        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(22, deletedAt.getTime());
        }
        Long deletedBy = entity.getDeletedBy();
        if (deletedBy != null) {
            stmt.bindLong(23, deletedBy);
        }
        Date modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindLong(24, modifiedAt.getTime());
        }
        Long modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindLong(25, modifiedBy);
        }
        Boolean immutable = entity.getImmutable();
        if (immutable != null) {
            stmt.bindLong(26, immutable ? 1L: 0L);
        }
        Boolean changed = entity.getChanged();
        if (changed != null) {
            stmt.bindLong(27, changed ? 1L: 0L);
        }
    }
    /**
     * Returns the entity's id as its key, or null when the entity itself is null.
     */
    @Override
    public final Long getKey(Assignment2 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    /**
     * True once the entity has an id, whether it was set by hand or by updateKeyAfterInsert after
     * an insert.
     */
    @Override
    public final boolean hasKey(Assignment2 entity) {
        return entity.getId() != null;
    }
    /**
     * The key is the _id column at the start of this table's columns, so offset + 0. A NULL there
     * gives a null key rather than 0.
     */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0);
    }
    /**
     * Builds a new Assignment2 from one cursor row. Every column uses the same null check, so a
     * NULL in the database becomes a null field rather than 0, false or an empty string.
     */
    @Override
    public final Assignment2 readEntity(final Cursor cursor, final int offset) {
        // Constructor arguments follow the column order 0..26, shifted by offset. This lets the
        // entity be read from a cursor whose columns for this table start after other columns.
        // Each value that bindValues took from a getter at position n+1 comes back here at offset +
        // n.
        return new Assignment2(
                cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0),
                cursor.isNull(offset + 1)? null: cursor.getLong(offset + 1),
                cursor.isNull(offset + 2)? null: cursor.getLong(offset + 2),
                cursor.isNull(offset + 3)? null: cursor.getLong(offset + 3),
                cursor.isNull(offset + 4)? null: cursor.getLong(offset + 4),
                cursor.isNull(offset + 5)? null: cursor.getInt(offset + 5),
                cursor.isNull(offset + 6)? null: cursor.getLong(offset + 6),
                cursor.isNull(offset + 7)? null: new Date(cursor.getLong(offset + 7)),
                cursor.isNull(offset + 8)? null: new Date(cursor.getLong(offset + 8)),
                cursor.isNull(offset + 9)? null: cursor.getInt(offset + 9),
                cursor.isNull(offset + 10)? null: cursor.getString(offset + 10),
                cursor.isNull(offset + 11)? null: cursor.getInt(offset + 11),
                cursor.isNull(offset + 12)? null: cursor.getInt(offset + 12),
                cursor.isNull(offset + 13)? null: new Date(cursor.getLong(offset + 13)),
                cursor.isNull(offset + 14)? null: cursor.getLong(offset + 14),
                cursor.isNull(offset + 15)? null: new Date(cursor.getLong(offset + 15)),
                cursor.isNull(offset + 16)? null: cursor.getLong(offset + 16),
                cursor.isNull(offset + 17)? null: new Date(cursor.getLong(offset + 17)),
                cursor.isNull(offset + 18)? null: cursor.getLong(offset + 18),
                cursor.isNull(offset + 19)? null: new Date(cursor.getLong(offset + 19)),
                cursor.isNull(offset + 20)? null: cursor.getLong(offset + 20),
                cursor.isNull(offset + 21)? null: new Date(cursor.getLong(offset + 21)),
                cursor.isNull(offset + 22)? null: cursor.getLong(offset + 22),
                cursor.isNull(offset + 23)? null: new Date(cursor.getLong(offset + 23)),
                cursor.isNull(offset + 24)? null: cursor.getLong(offset + 24),
                cursor.isNull(offset + 25)? null: cursor.getShort(offset + 25) != 0,
                cursor.isNull(offset + 26)? null: cursor.getShort(offset + 26) != 0);
    }
    // Reads from the fixed column positions 0..26; the offset is not applied.
    @Override
    public final void readEntity(Cursor cursor, Assignment2 entity, int offset) {
        // Each setter here must pair with the getter bound at the next higher position in
        // bindValues. For example, getRemoteId is bound at 2 and setRemoteId reads 1. Otherwise a
        // saved entity does not read back unchanged.
        entity.setId(cursor.isNull(0)? null: cursor.getLong(0));
        // A NULL cursor value clears the field to null. This overwrites any value the entity held
        // before, rather than leaving it as it was.
        entity.setRemoteId(cursor.isNull(1)? null: cursor.getLong(1));
        entity.setOrderId(cursor.isNull(2)? null: cursor.getLong(2));
        entity.setOrderRemoteId(cursor.isNull(3)? null: cursor.getLong(3));
        entity.setItemId(cursor.isNull(4)? null: cursor.getLong(4));
        entity.setItemType(cursor.isNull(5)? null: cursor.getInt(5));
        entity.setSchedulerId(cursor.isNull(6)? null: cursor.getLong(6));
        // The stored millisecond count is turned back into a Date, the reverse of getTime() in
        // bindValues.
        entity.setStartDate(cursor.isNull(7)? null: new Date(cursor.getLong(7)));
        entity.setEndDate(cursor.isNull(8)? null: new Date(cursor.getLong(8)));
        entity.setAmount(cursor.isNull(9)? null: cursor.getInt(9));
        // getString returns the TEXT value bound by bindString, and a NULL column gives null
        // rather than an empty string.
        entity.setComment(cursor.isNull(10)? null: cursor.getString(10));
        entity.setVersion(cursor.isNull(11)? null: cursor.getInt(11));
        entity.setStatus(cursor.isNull(12)? null: cursor.getInt(12));
        entity.setCompletedAt(cursor.isNull(13)? null: new Date(cursor.getLong(13)));
        entity.setCompletedBy(cursor.isNull(14)? null: cursor.getLong(14));
        entity.setScheduledAt(cursor.isNull(15)? null: new Date(cursor.getLong(15)));
        entity.setScheduledBy(cursor.isNull(16)? null: cursor.getLong(16));
        entity.setCancelledAt(cursor.isNull(17)? null: new Date(cursor.getLong(17)));
        entity.setCancelledBy(cursor.isNull(18)? null: cursor.getLong(18));
        entity.setCreatedAt(cursor.isNull(19)? null: new Date(cursor.getLong(19)));
        entity.setCreatedBy(cursor.isNull(20)? null: cursor.getLong(20));
        entity.setDeletedAt(cursor.isNull(21)? null: new Date(cursor.getLong(21)));
        entity.setDeletedBy(cursor.isNull(22)? null: cursor.getLong(22));
        entity.setModifiedAt(cursor.isNull(23)? null: new Date(cursor.getLong(23)));
        entity.setModifiedBy(cursor.isNull(24)? null: cursor.getLong(24));
        // The INTEGER is read as a short and compared with zero, so 1 gives true, 0 gives false
        // and NULL gives null.
        entity.setImmutable(cursor.isNull(25)? null: cursor.getShort(25) != 0);
        entity.setChanged(cursor.isNull(26)? null: cursor.getShort(26) != 0);
    }

    /**
     * Called after an insert with the row id that SQLite assigned. Storing it in the entity makes
     * a later hasKey return true and lets getKey find the new row. For example, an entity inserted
     * with a null id that receives rowId 42 ends up with id 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Assignment2 entity, long rowId) {
        // The entity is changed in place, so the caller's object carries the new id without any
        // reload.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Always true, so the base class treats entities of this DAO as changeable after they are
     * loaded rather than read-only.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
