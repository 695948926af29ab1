/*
 * Stores Assignment objects as rows of a three-column SQLite table through greenDAO's AbstractDao.
 * createTable builds the table and its USER_ID index. The bindValues overloads write an entity's
 * Long fields into statements, and readKey and readEntity turn cursor rows back into keys and
 * entities. All of them share one column order, and each statement parameter sits at the column's
 * ordinal plus one.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps Assignment entities to USER_USER_GROUP rows, keyed by the Long in "_id".
 */
public class UserUserGroupDao extends org.greenrobot.greendao.AbstractDao<Assignment, Long> {

    public static final String TABLENAME = "USER_USER_GROUP";

    /**
     * Ordinals equal the column order and cursor offsets; only id is the primary key.
     */
    public static class Properties {
        /**
         * When getId() is null, bindValues leaves parameter 1 unbound, so the insert writes NULL
         * and AUTOINCREMENT picks the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property UserGroupId = new Property(2, Long.class, "userGroupId", false, "USER_GROUP_ID");
    }

    public UserUserGroupDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without ifNotExists, running this where the table already exists makes execSQL fail; the
        // same prefix also applies to the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_USER_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"USER_GROUP_ID\" INTEGER);"); // 2: userGroupId
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_USER_GROUP_USER_ID" +
                " ON \"USER_USER_GROUP\"" +
                " (\"USER_ID\" ASC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Assignment entity) {
        // Old values are cleared first because a null field skips its bind below, and it must then
        // go in as NULL instead of a value left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters are the ordinal plus one, so userGroupId, with ordinal 2, binds at
            // parameter 3 below.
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
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Assignment entity) {
        // Must bind exactly like the DatabaseStatement overload; a column change goes into both.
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
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so that a NULL _id yields null and not a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final Assignment readEntity(Cursor cursor, int offset) {
        // Offset shifts all three reads, so offset 3 reads columns 3, 4 and 5.
        Assignment entity = new Assignment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // userGroupId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Assignment entity, int offset) {
        // Refills an existing object in place; NULL columns overwrite fields with null rather than
        // leaving the old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserGroupId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Assignment entity, long rowId) {
        // Copies the key SQLite assigned into the entity, so getKey and hasKey report it
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final Long getKey(Assignment entity) {
        // A null entity gives a null key here, while hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Assignment entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
