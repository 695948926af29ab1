/*
 * Stores Notice objects in the TRACKER_TYPE table through greenDAO. createTable builds the table
 * and its index, and the two bindValues methods write an entity's fields into statement
 * parameters. readKey and the readEntity methods read those fields back from a cursor, and
 * updateKeyAfterInsert copies the generated row id into the entity. All of these depend on one
 * column order: id, remoteId, name, version. The Properties ordinals, the CREATE TABLE text, the
 * bind indexes and the cursor offsets must therefore change together.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps Notice entities to TRACKER_TYPE rows, keyed by the Long in "_id".
 */
public class TrackerTypeDao extends org.greenrobot.greendao.AbstractDao<Notice, Long> {

    public static final String TABLENAME = "TRACKER_TYPE";

    /**
     * Ordinals equal the column order and cursor offsets; only id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Version = new Property(3, int.class, "version", false, "VERSION");
    }

    /**
     * Passes both arguments to the greenDAO base class; this class keeps no state of its own.
     */
    public TrackerTypeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both statements, so with ifNotExists true a second call leaves
        // the existing table and index alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"VERSION\" INTEGER NOT NULL);"); // 3: version
        // Index on REMOTE_ID, so lookups by the remote id need not scan the whole table; it does
        // not make the values unique.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TYPE_REMOTE_ID" +
                " ON \"TRACKER_TYPE\"" +
                " (\"REMOTE_ID\" ASC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Notice entity) {
        // The statement is reused, so this clears the previous entity's values. After clearing, a
        // null field is simply not bound and is written as SQL NULL. A null id therefore lets
        // AUTOINCREMENT pick the key on insert.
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

        // version is bound with no null check, which fills the NOT NULL column. The bind index is
        // 4, which is ordinal 3 plus one, because statement parameters count from 1.
        stmt.bindLong(4, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Notice entity) {
        // Does the same binding as the DatabaseStatement overload, but for the plain Android
        // statement type; keep the two in step when columns change.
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

        stmt.bindLong(4, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, the _id. offset lets the cursor row hold other columns
        // before this entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final Notice readEntity(Cursor cursor, int offset) {
        // Builds a new Notice from the row. The nullable columns are checked with isNull first,
        // because getLong on NULL yields 0 instead of null. version is read directly from its NOT
        // NULL column.
        Notice entity = new Notice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3) // version
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Notice entity, int offset) {
        // Overwrites every field of an existing Notice in place with the row's values instead of
        // creating a new object, using the same offsets.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.getInt(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Notice entity, long rowId) {
        // Writes the SQLite row id back into the entity so it has its key after insert. rowId
        // equals _id because _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final Long getKey(Notice entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Notice entity) {
        // Expects a non-null entity; the result is true only once an id has been set, for example
        // after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that these entities may be updated in place as well as
        // inserted.
        return true;
    }

}
