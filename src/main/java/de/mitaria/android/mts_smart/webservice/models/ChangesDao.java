/*
 * Maps Ticket entities to the CHANGES SQLite table for greenDAO. createTable makes a five-column
 * table indexed on REMOTE_ID and _id. bindValues writes fields to statement parameters, and
 * readEntity reads them back from cursor columns. Property ordinal N is column N, parameter N+1
 * and cursor column offset+N in every method. No column besides the key has a NOT NULL constraint,
 * so every field is bound only when non-null and read back as null from a NULL column. The
 * timestamp is kept as a java.util.Date in memory and as an INTEGER of milliseconds in the table.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class ChangesDao extends AbstractDao<Ticket, Long> {

    public static final String TABLENAME = "CHANGES";

/**
 * Properties of entity {@link Ticket}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {
        /**
         * The nullable Long key is stored in _id. Leaving it null on insert hands the choice of id
         * to AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        /**
         * The Date property maps to an INTEGER column. The conversion happens in bindValues and
         * readEntity through Date.getTime and the Date(long) constructor.
         */
        public final static Property Timestamp = new Property(2, java.util.Date.class, "timestamp", false, "TIMESTAMP");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
}

    public ChangesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // False makes each CREATE fail if its object already exists. True adds IF NOT EXISTS to
        // all three statements.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHANGES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"TIMESTAMP\" INTEGER," + // 2: timestamp
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"TEXT\" TEXT);"); // 4: text
        // This is a non-unique index on REMOTE_ID, so duplicate remote ids are allowed but still
        // indexed for lookups.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHANGES_REMOTE_ID ON \"CHANGES\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHANGES__id_DESC ON \"CHANGES\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Ticket entity) {
        // The bindings are reset so that each field skipped below as null becomes NULL, not a
        // value left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        // The Date is stored as its millisecond count. For example, a Date whose getTime is 1000
        // is bound as 1000, and readEntity later rebuilds new Date(1000). No time zone is stored.
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Ticket entity) {
        // This performs the same binding for Android's SQLiteStatement. Its indices must match the
        // DatabaseStatement overload.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        java.util.Date timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp.getTime());
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Returns the _id at the given offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final Ticket readEntity(Cursor cursor, int offset) {
        // Builds a Ticket from five columns starting at offset, with each one null-checked. The
        // TIMESTAMP column becomes a Date only when it is non-NULL, so a missing timestamp stays
        // null instead of turning into a Date of 0.
        Ticket entity = new Ticket( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // text
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Ticket entity, int offset) {
        // This refills an existing Ticket in place with the same conversions as the constructing
        // form, including the millisecond-to-Date step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Ticket entity, long rowId) {
        // For example, after an insert with a null id returns row 12, the entity's id is set to 12
        // and 12 is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long getKey(Ticket entity) {
        // A null entity is accepted and gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Ticket entity) {
        // This dereferences the entity, so a null argument throws. It is true once an id has been
        // set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
