/*
 * Maps LocationRight objects to rows of the LOCATION_RIGHT table through greenDAO's AbstractDao.
 * Each row holds user, user group and location ids, an access string and four Boolean flags.
 * createTable creates the table, and bindValues writes each field into a statement, leaving null
 * fields unbound. readEntity converts cursor columns back, and updateKeyAfterInsert records the
 * generated id. Booleans are kept in INTEGER columns as 1 or 0, with NULL as a third state, so
 * each flag can be true, false or unset.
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
 * DAO for table "LOCATION_RIGHT".
*/
public class LocationRightDao extends AbstractDao<LocationRight, Long> {

    public static final String TABLENAME = "LOCATION_RIGHT";

/**
 * Properties of entity LocationRight.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties {
    /**
     * Ordinals match column positions: ReadAccess at ordinal 5 binds at statement index 6 and is
     * read at cursor offset + 5.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
    public final static Property UserGroupId = new Property(2, Long.class, "userGroupId", false, "USER_GROUP_ID");
    public final static Property LocationId = new Property(3, Long.class, "locationId", false, "LOCATION_ID");
    public final static Property Access = new Property(4, String.class, "access", false, "ACCESS");
    /**
     * The four Boolean properties live in INTEGER columns; bindValues writes 1 or 0, and
     * readEntity treats any non-zero value as true.
     */
    public final static Property ReadAccess = new Property(5, Boolean.class, "readAccess", false, "READ_ACCESS");
    public final static Property WriteAccess = new Property(6, Boolean.class, "writeAccess", false, "WRITE_ACCESS");
    public final static Property CreateAccess = new Property(7, Boolean.class, "createAccess", false, "CREATE_ACCESS");
    public final static Property DeleteAccess = new Property(8, Boolean.class, "deleteAccess", false, "DELETE_ACCESS");
}

    public LocationRightDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space places the clause directly before the table or index name. With an
        // empty string, CREATE fails if the object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides the key carries NOT NULL, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_RIGHT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_GROUP_ID\" INTEGER," + // 2: userGroupId
                "\"LOCATION_ID\" INTEGER," + // 3: locationId
                "\"ACCESS\" TEXT," + // 4: access
                "\"READ_ACCESS\" INTEGER," + // 5: readAccess
                "\"WRITE_ACCESS\" INTEGER," + // 6: writeAccess
                "\"CREATE_ACCESS\" INTEGER," + // 7: createAccess
                "\"DELETE_ACCESS\" INTEGER);"); // 8: deleteAccess
        // The only index besides the primary key; USER_ID, USER_GROUP_ID and LOCATION_ID have no
        // index of their own, so filtering on them scans the table.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCATION_RIGHT__id_DESC ON \"LOCATION_RIGHT\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocationRight entity) {
        // Resets all nine parameters to NULL, so a field skipped below because it is null does not
        // keep the previous entity's bound value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and on insert SQLite then assigns the next
        // AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long userGroupId = entity.getUserGroupId();
        if (userGroupId != null) {
            stmt.bindLong(3, userGroupId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(4, locationId);
        }
 
        String access = entity.getAccess();
        if (access != null) {
            stmt.bindString(5, access);
        }
 
        // true binds 1 and false binds 0, while null leaves the parameter as NULL; a readAccess of
        // false is stored as 0 at parameter 6.
        Boolean readAccess = entity.getReadAccess();
        if (readAccess != null) {
            stmt.bindLong(6, readAccess ? 1L: 0L);
        }
 
        Boolean writeAccess = entity.getWriteAccess();
        if (writeAccess != null) {
            stmt.bindLong(7, writeAccess ? 1L: 0L);
        }
 
        Boolean createAccess = entity.getCreateAccess();
        if (createAccess != null) {
            stmt.bindLong(8, createAccess ? 1L: 0L);
        }
 
        Boolean deleteAccess = entity.getDeleteAccess();
        if (deleteAccess != null) {
            stmt.bindLong(9, deleteAccess ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocationRight entity) {
        // Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; keep both in
        // step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long userGroupId = entity.getUserGroupId();
        if (userGroupId != null) {
            stmt.bindLong(3, userGroupId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(4, locationId);
        }
 
        String access = entity.getAccess();
        if (access != null) {
            stmt.bindString(5, access);
        }
 
        Boolean readAccess = entity.getReadAccess();
        if (readAccess != null) {
            stmt.bindLong(6, readAccess ? 1L: 0L);
        }
 
        Boolean writeAccess = entity.getWriteAccess();
        if (writeAccess != null) {
            stmt.bindLong(7, writeAccess ? 1L: 0L);
        }
 
        Boolean createAccess = entity.getCreateAccess();
        if (createAccess != null) {
            stmt.bindLong(8, createAccess ? 1L: 0L);
        }
 
        Boolean deleteAccess = entity.getDeleteAccess();
        if (deleteAccess != null) {
            stmt.bindLong(9, deleteAccess ? 1L: 0L);
        }
    }

    @Override
    public final Long getKey(LocationRight entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(LocationRight entity) {
        // There is no null check here, unlike getKey, so the entity must be non-null; the result
        // is true once an id exists.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final LocationRight readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort and compared with 0, so any non-zero stored value counts as
        // true; a stored 2 becomes true, and NULL stays null. With offset 0, deleteAccess comes
        // from column 8.
        LocationRight entity = new LocationRight( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userGroupId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // locationId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // access
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // readAccess
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // writeAccess
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // createAccess
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // deleteAccess
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, LocationRight entity, int offset) {
        // Refills an existing object with the same null and Boolean handling as the constructor
        // path, adding offset to every column index.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLocationId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAccess(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReadAccess(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setWriteAccess(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCreateAccess(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDeleteAccess(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocationRight entity, long rowId) {
        // Copies the generated row id onto the entity so later updates and deletes target that
        // row; the value is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column, at the position that readEntity uses for id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows through bindValues.
        return true;
    }

}
