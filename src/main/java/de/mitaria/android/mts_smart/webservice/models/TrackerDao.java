/*
 * Maps ContactInfo objects to rows of the SQLite table TRACKER through greenDAO's AbstractDao,
 * which calls the hooks here. createTable builds the schema, the two bindValues overloads copy
 * fields into insert or update statements, and readEntity and readKey turn cursor rows back into
 * objects. Properties ordinals, the CREATE TABLE order, bind index minus one and cursor column
 * position all use the same order from 0 to 5, so a change to one column must be made in every
 * place.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "TRACKER".
*/
public class TrackerDao extends AbstractDao<ContactInfo, Long> {

    /**
     * Table name, the same as the quoted name in createTable's SQL.
     */
    public static final String TABLENAME = "TRACKER";

/**
 * Properties of entity ContactInfo.
 */
public static class Properties {
    /**
     * Ordinal 0 with the true flag marks the primary key, held in the "_id" column; each Property
     * ordinal equals that column's position in createTable and in cursor reads.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property TrackerIdentifier = new Property(3, String.class, "trackerIdentifier", false, "TRACKER_IDENTIFIER");
    public final static Property TrackerTypeId = new Property(4, Long.class, "trackerTypeId", false, "TRACKER_TYPE_ID");
    public final static Property Version = new Property(5, int.class, "version", false, "VERSION");
}

    public TrackerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes into all three statements. With ifNotExists true, an existing table or
        // index is left alone; with false, the SQL fails if any of them already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" as INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the id when an insert
        // leaves it unbound, and updateKeyAfterInsert then copies it back to the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"TRACKER_IDENTIFIER\" TEXT," + // 3: trackerIdentifier
                "\"TRACKER_TYPE_ID\" INTEGER," + // 4: trackerTypeId
                "\"VERSION\" INTEGER NOT NULL );"); // 5: version
        // Plain index on REMOTE_ID to speed up lookups by that column.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_REMOTE_ID ON \"TRACKER\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER__id_DESC ON \"TRACKER\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactInfo entity) {
        // Clears earlier bindings first, so a null field, which is skipped below, goes in as NULL
        // and not as a value left over from an earlier call. Bind indexes are 1-based: the column
        // ordinal plus one.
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
 
        String trackerIdentifier = entity.getTrackerIdentifier();
        if (trackerIdentifier != null) {
            stmt.bindString(4, trackerIdentifier);
        }
 
        Long trackerTypeId = entity.getTrackerTypeId();
        if (trackerTypeId != null) {
            stmt.bindLong(5, trackerTypeId);
        }
        // Version is a primitive int, so it is always bound, which matches the NOT NULL column.
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactInfo entity) {
        // Same bindings as the SQLiteStatement overload, but for greenDAO's own statement type;
        // the two must be kept in step.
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
 
        String trackerIdentifier = entity.getTrackerIdentifier();
        if (trackerIdentifier != null) {
            stmt.bindString(4, trackerIdentifier);
        }
 
        Long trackerTypeId = entity.getTrackerTypeId();
        if (trackerTypeId != null) {
            stmt.bindLong(5, trackerTypeId);
        }
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    public final Long getKey(ContactInfo entity) {
        // A null entity yields a null key, as does an entity that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(ContactInfo entity) {
        // Unlike getKey, this expects a non-null entity; it is true once an id was set or assigned
        // on insert.
        return entity.getId() != null;
    }

    @Override
    public final ContactInfo readEntity(Cursor cursor, int offset) {
        // Columns are read starting at offset, so the entity can sit anywhere in a wider row: with
        // offset 3, id comes from column 3 and version from column 8. The isNull checks keep NULL
        // columns as null rather than a number.
        ContactInfo entity = new ContactInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // trackerIdentifier
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // trackerTypeId
            cursor.getInt(offset + 5) // version
        );
        return entity;
    }
     
    // Reads from fixed column positions; the offset is not applied here.
    @Override
    public final void readEntity(Cursor cursor, ContactInfo entity, int offset) {
        // Overwrites every field of the given entity in place, including its id.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setName(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setTrackerIdentifier(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setTrackerTypeId(cursor.isNull(4) ? null : cursor.getLong(4));
        entity.setVersion(cursor.getInt(5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactInfo entity, long rowId) {
        // Writes the SQLite row id back into the entity, so later getKey and hasKey calls see it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, the first of the entity's columns at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can have their fields set in
        // place.
        return true;
    }

}
