/*
 * Stores Voucher objects in the USER_GROUP table through greenDAO, with the columns _id,
 * REMOTE_ID, NAME, ADMIN and VERSION. createTable builds the table and a REMOTE_ID index, and
 * bindValues writes a Voucher into a statement. The readEntity methods read a row back, and
 * updateKeyAfterInsert sets the generated id. Here ADMIN comes before VERSION, the reverse of the
 * USER table's order. So bind index 4 and offset+3 are admin, and bind index 5 and offset+4 are
 * version.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps Voucher entities to USER_GROUP rows, keyed by the Long in "_id".
 */
public class UserGroupDao extends org.greenrobot.greendao.AbstractDao<Voucher, Long> {

    public static final String TABLENAME = "USER_GROUP";

    /**
     * Ordinals equal the column order and cursor offsets; only id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Admin = new Property(3, boolean.class, "admin", false, "ADMIN");
        public final static Property Version = new Property(4, int.class, "version", false, "VERSION");
    }

    public UserGroupDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix applies to both the table and the index, so a repeated call with ifNotExists
        // true leaves both as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"ADMIN\" INTEGER NOT NULL," + // 3: admin
                "\"VERSION\" INTEGER NOT NULL);"); // 4: version
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_GROUP_REMOTE_ID" +
                " ON \"USER_GROUP\"" +
                " (\"REMOTE_ID\" ASC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Voucher entity) {
        // Resets the bindings so that a skipped null field is written as NULL rather than the
        // previous entity's value. A null id then lets AUTOINCREMENT assign one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        // The flag becomes 1 or 0 for the INTEGER ADMIN column, and version is always bound; both
        // columns are NOT NULL.
        stmt.bindLong(4, entity.isAdmin() ? 1L: 0L);

        stmt.bindLong(5, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Voucher entity) {
        // Same bindings as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        stmt.bindLong(4, entity.isAdmin() ? 1L: 0L);

        stmt.bindLong(5, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads just the _id from the row's first column at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final Voucher readEntity(Cursor cursor, int offset) {
        // isNull guards the nullable columns. admin reads back as true for any non-zero value, and
        // version is read straight from its NOT NULL column.
        Voucher entity = new Voucher( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getShort(offset + 3) != 0, // admin
            cursor.getInt(offset + 4) // version
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Voucher entity, int offset) {
        // Overwrites an existing Voucher in place, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdmin(cursor.getShort(offset + 3) != 0);
        entity.setVersion(cursor.getInt(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Voucher entity, long rowId) {
        // Stores the generated row id, which equals _id, in the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final Long getKey(Voucher entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Voucher entity) {
        // Requires a non-null entity; a Voucher without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing USER_GROUP rows from changed entities.
        return true;
    }

}
