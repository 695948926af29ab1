/*
 * Stores TaskInfo entities as rows of the RESOURCE_RIGHT SQLite table through greenDAO's
 * AbstractDao, keyed by a Long _id. createTable builds the eleven-column schema. The two
 * bindValues variants write an entity's fields to statement parameters 1 to 11, and the two
 * readEntity variants turn a cursor row back into fields, so all four must keep one column order.
 * Null wrapper fields become SQL NULL and read back as null, Booleans are stored as 1 or 0, and
 * resourceType is the one primitive field, always written. After an insert, updateKeyAfterInsert
 * copies the generated row id into the entity.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class ResourceRightDao extends org.greenrobot.greendao.AbstractDao<TaskInfo, Long> {

    /**
     * Must stay equal to the table name spelled out in the createTable SQL.
     */
    public static final String TABLENAME = "RESOURCE_RIGHT";

/**
 * Ordinals 0 to 10 equal the readEntity cursor offsets and the createTable column order. Only
 * Id is the primary key, on "_id".
 */
public static class Properties {
    /**
     * Arguments are ordinal, Java type, property name, primary-key flag and column name; Id is a
     * Long so that null can mark an entity that has not been inserted yet.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
    public static final Property UserGroupId = new Property(2, Long.class, "userGroupId", false, "USER_GROUP_ID");
    /**
     * The only primitive property, matching the NOT NULL RESOURCE_TYPE column, so it is never read
     * or written as null.
     */
    public static final Property ResourceType = new Property(3, int.class, "resourceType", false, "RESOURCE_TYPE");
    public static final Property ResourceTypeString = new Property(4, String.class, "resourceTypeString", false, "RESOURCE_TYPE_STRING");
    public static final Property Resource = new Property(5, Integer.class, "resource", false, "RESOURCE");
    public static final Property Access = new Property(6, Long.class, "access", false, "ACCESS");
    /**
     * The four Boolean flags live in INTEGER columns; bindValues and readEntity convert them to
     * and from 1 and 0.
     */
    public static final Property ReadAccess = new Property(7, Boolean.class, "readAccess", false, "READ_ACCESS");
    public static final Property WriteAccess = new Property(8, Boolean.class, "writeAccess", false, "WRITE_ACCESS");
    public static final Property CreateAccess = new Property(9, Boolean.class, "createAccess", false, "CREATE_ACCESS");
    public static final Property DeleteAccess = new Property(10, Boolean.class, "deleteAccess", false, "DELETE_ACCESS");
}

    public ResourceRightDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statement, so with ifNotExists
        // true the method can run on a database that already has this schema without failing; with
        // false, each statement fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESOURCE_RIGHT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_GROUP_ID\" INTEGER," + // 2: userGroupId
                "\"RESOURCE_TYPE\" INTEGER NOT NULL ," + // 3: resourceType
                "\"RESOURCE_TYPE_STRING\" TEXT," + // 4: resourceTypeString
                "\"RESOURCE\" INTEGER," + // 5: resource
                "\"ACCESS\" INTEGER," + // 6: access
                "\"READ_ACCESS\" INTEGER," + // 7: readAccess
                "\"WRITE_ACCESS\" INTEGER," + // 8: writeAccess
                "\"CREATE_ACCESS\" INTEGER," + // 9: createAccess
                "\"DELETE_ACCESS\" INTEGER);"); // 10: deleteAccess
        // Adds a unique index over _id in descending order, next to the primary key.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RESOURCE_RIGHT__id_DESC ON \"RESOURCE_RIGHT\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskInfo entity) {
        // Clearing first means that any parameter skipped below for a null value goes to SQLite as
        // NULL, instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // row id, which updateKeyAfterInsert then writes back.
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
        // Bound without a null check because RESOURCE_TYPE is NOT NULL and getResourceType feeds it.
        // Parameter numbers 1 to 11 follow the column order in createTable.
        stmt.bindLong(4, entity.getResourceType());
 
        String resourceTypeString = entity.getResourceTypeString();
        if (resourceTypeString != null) {
            stmt.bindString(5, resourceTypeString);
        }
 
        // The Integer widens to long for bindLong; the INTEGER column stores it unchanged.
        Integer resource = entity.getResource();
        if (resource != null) {
            stmt.bindLong(6, resource);
        }
 
        Long access = entity.getAccess();
        if (access != null) {
            stmt.bindLong(7, access);
        }
 
        // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
        Boolean readAccess = entity.getReadAccess();
        if (readAccess != null) {
            stmt.bindLong(8, readAccess ? 1L: 0L);
        }
 
        Boolean writeAccess = entity.getWriteAccess();
        if (writeAccess != null) {
            stmt.bindLong(9, writeAccess ? 1L: 0L);
        }
 
        Boolean createAccess = entity.getCreateAccess();
        if (createAccess != null) {
            stmt.bindLong(10, createAccess ? 1L: 0L);
        }
 
        Boolean deleteAccess = entity.getDeleteAccess();
        if (deleteAccess != null) {
            stmt.bindLong(11, deleteAccess ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public final TaskInfo readEntity(Cursor cursor, int offset) {
        // Reads the row starting at column offset, so callers can read these columns from a cursor
        // where they do not begin at index 0. Wrapper fields get null where the column is NULL.
        // resourceType, at offset + 3, is read with getInt and no null check because its column is
        // NOT NULL.
        TaskInfo entity = new TaskInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userGroupId
            cursor.getInt(offset + 3), // resourceType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // resourceTypeString
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // resource
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // access
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // readAccess
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // writeAccess
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // createAccess
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0 // deleteAccess
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, TaskInfo entity, int offset) {
        // Overwrites every field of an existing entity, id included, using the same column layout
        // as the constructor path; a NULL column sets the matching wrapper field to null.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setUserId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setUserGroupId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setResourceType(cursor.getInt(3));
        entity.setResourceTypeString(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setResource(cursor.isNull(5) ? null : cursor.getInt(5));
        entity.setAccess(cursor.isNull(6) ? null : cursor.getLong(6));
        // getShort(7) != 0 maps 1 to true and 0 to false; a NULL column gives null, not false.
        entity.setReadAccess(cursor.isNull(7) ? null : cursor.getShort(7) != 0);
        entity.setWriteAccess(cursor.isNull(8) ? null : cursor.getShort(8) != 0);
        entity.setCreateAccess(cursor.isNull(9) ? null : cursor.getShort(9) != 0);
        entity.setDeleteAccess(cursor.isNull(10) ? null : cursor.getShort(10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TaskInfo entity, long rowId) {
        // rowId is the id SQLite reported for the new row; storing it makes getKey and hasKey
        // treat the entity as persisted. Example: inserting an entity with a null id into an empty
        // table gives rowId 1, so getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(TaskInfo entity) {
        // Accepts a null entity and returns null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(TaskInfo entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert; passing a null
        // entity throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInfo entity) {
        // Same parameter numbering and null handling as the DatabaseStatement version above; this
        // one works directly on an Android SQLiteStatement, so the two must be edited together.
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
        stmt.bindLong(4, entity.getResourceType());
 
        String resourceTypeString = entity.getResourceTypeString();
        if (resourceTypeString != null) {
            stmt.bindString(5, resourceTypeString);
        }
 
        Integer resource = entity.getResource();
        if (resource != null) {
            stmt.bindLong(6, resource);
        }
 
        Long access = entity.getAccess();
        if (access != null) {
            stmt.bindLong(7, access);
        }
 
        Boolean readAccess = entity.getReadAccess();
        if (readAccess != null) {
            stmt.bindLong(8, readAccess ? 1L: 0L);
        }
 
        Boolean writeAccess = entity.getWriteAccess();
        if (writeAccess != null) {
            stmt.bindLong(9, writeAccess ? 1L: 0L);
        }
 
        Boolean createAccess = entity.getCreateAccess();
        if (createAccess != null) {
            stmt.bindLong(10, createAccess ? 1L: 0L);
        }
 
        Boolean deleteAccess = entity.getDeleteAccess();
        if (deleteAccess != null) {
            stmt.bindLong(11, deleteAccess ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key from the first column of this entity's block, returning null
        // when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Returning true tells the base class that entities of this type can have their fields and key
     * changed in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
