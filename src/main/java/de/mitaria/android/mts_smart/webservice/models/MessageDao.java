/*
 * Maps Message2 objects to rows of the SQLite table MESSAGE through greenDAO's AbstractDao.
 * createTable builds the nine-column table and two indexes, and the Properties ordinals fix each
 * column's position. Both bindValues methods and both readEntity methods write and read the values
 * in that same order. The key is the autoincrement _id, which updateKeyAfterInsert copies back
 * into the entity after an insert. Null fields are stored as SQL NULL and read back as null, and
 * timestamps are stored as epoch milliseconds.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class MessageDao extends org.greenrobot.greendao.AbstractDao<Message2, Long> {

    /**
     * Table name used by greenDAO when it builds SQL; createTable writes the same name literally,
     * so both must change together.
     */
    public static final String TABLENAME = "MESSAGE";

/**
 * Each Property's first argument is its column position. bindValues binds it at position plus one
 * because SQL parameters count from one, and readEntity reads it at offset plus position. Adding
 * or moving a column means updating createTable, both bindValues methods and both readEntity
 * methods together.
 */
public static class Properties {
    /**
     * Only Id carries the primary-key flag, and it maps to the column named "_id".
     */
    public static final org.greenrobot.greendao.Property Id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
    public static final org.greenrobot.greendao.Property RemoteId = new org.greenrobot.greendao.Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final org.greenrobot.greendao.Property RefOrderId = new org.greenrobot.greendao.Property(2, Long.class, "refOrderId", false, "REF_ORDER_ID");
    /**
     * Declared as Date but stored in an INTEGER column as milliseconds since the epoch.
     */
    public static final org.greenrobot.greendao.Property Timestamp = new org.greenrobot.greendao.Property(3, Date.class, "timestamp", false, "TIMESTAMP");
    public static final org.greenrobot.greendao.Property UserId = new org.greenrobot.greendao.Property(4, Long.class, "userId", false, "USER_ID");
    public static final org.greenrobot.greendao.Property ReceiverId = new org.greenrobot.greendao.Property(5, Long.class, "receiverId", false, "RECEIVER_ID");
    public static final org.greenrobot.greendao.Property RefMessage = new org.greenrobot.greendao.Property(6, Long.class, "refMessage", false, "REF_MESSAGE");
    public static final org.greenrobot.greendao.Property Text = new org.greenrobot.greendao.Property(7, String.class, "text", false, "TEXT");
    public static final org.greenrobot.greendao.Property Status = new org.greenrobot.greendao.Property(8, Integer.class, "status", false, "STATUS");
}

    public MessageDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the table and index statements do nothing when the objects already
     * exist; with false, they fail if the objects are already there.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"REF_ORDER_ID\" INTEGER," + // 2: refOrderId
                "\"TIMESTAMP\" INTEGER," + // 3: timestamp
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"RECEIVER_ID\" INTEGER," + // 5: receiverId
                "\"REF_MESSAGE\" INTEGER," + // 6: refMessage
                "\"TEXT\" TEXT," + // 7: text
                "\"STATUS\" INTEGER);"); // 8: status
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_REMOTE_ID" +
                " ON \"MESSAGE\" (\"REMOTE_ID\" ASC);");
        // Adds a unique index on _id in descending order, alongside the primary key.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE__id_DESC" +
                " ON \"MESSAGE\" (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message2 entity) {
        // Clearing resets every parameter to NULL, so a statement reused from a previous entity
        // carries no old values. For example, a message with null text leaves parameter 8 as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL and SQLite assigns the next autoincrement value
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Long refOrderId = entity.getRefOrderId();
        if (refOrderId != null) {
            stmt.bindLong(3, refOrderId);
        }

        java.util.Date timestamp =  entity.getTimestamp();
        if (timestamp != null) {
            // getTime yields epoch milliseconds; readEntity rebuilds the Date with new Date(long).
            stmt.bindLong(4, timestamp.getTime());
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }

        Long receiverId = entity.getReceiverId();
        if (receiverId != null) {
            stmt.bindLong(6, receiverId);
        }

        Long refMessage = entity.getRefMessage();
        if (refMessage != null) {
            stmt.bindLong(7, refMessage);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(8, text);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // The Integer is widened to long for binding and is read back with getInt.
            stmt.bindLong(9, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message2 entity) {
        // Mirrors the DatabaseStatement version for Android's SQLiteStatement; both must keep the
        // same parameter order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        Long refOrderId = entity.getRefOrderId();
        if (refOrderId != null) {
            stmt.bindLong(3, refOrderId);
        }

        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(4, timestamp.getTime());
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }

        Long receiverId = entity.getReceiverId();
        if (receiverId != null) {
            stmt.bindLong(6, receiverId);
        }

        Long refMessage = entity.getRefMessage();
        if (refMessage != null) {
            stmt.bindLong(7, refMessage);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(8, text);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset plus zero and is
        // null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final Message2 readEntity(Cursor cursor, int offset) {
        // Every read is shifted by offset so that other columns can precede this entity's columns
        // in the cursor. For example, with offset 3, id comes from column 3 and status from column
        // 11. The arguments follow columns 0 to 8 in order.
        Message2 entity = new Message2(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // refOrderId
                cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // timestamp
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // receiverId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // refMessage
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // text
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // status
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, Message2 entity, int offset) {
        // Reads the cursor's first columns; the offset is not applied here.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setRefOrderId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setTimestamp(cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)));
        entity.setUserId(cursor.isNull(4) ? null : cursor.getLong(4));
        entity.setReceiverId(cursor.isNull(5) ? null : cursor.getLong(5));
        entity.setRefMessage(cursor.isNull(6) ? null : cursor.getLong(6));
        entity.setText(cursor.isNull(7) ? null : cursor.getString(7));
        entity.setStatus(cursor.isNull(8) ? null : cursor.getInt(8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Message2 entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the SQLite row id is the _id value. Storing it on
        // the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public final Long getKey(Message2 entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Message2 entity) {
        // Returns false for a new entity that has no id yet. The entity itself must not be null
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing entity instances in place, for example
        // through the three-argument readEntity.
        return true;
    }

}
