/*
 * Maps Address entities to rows of the CATEGORY SQLite table for greenDAO. createTable defines six
 * columns and indexes on REMOTE_ID and _id. The bindValues overloads write an entity into a
 * statement, and the readEntity methods fill an entity from a cursor row. All of these follow the
 * property ordinals: ordinal N is table column N, bind parameter N+1 and cursor column offset+N.
 * Only version is NOT NULL, so every other field is bound or read with a null check.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class CategoryDao extends AbstractDao<Address, Long> {

    public static final String TABLENAME = "CATEGORY";

/**
 * Properties of entity {@link Address}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {
        /**
         * The primary key is mapped to _id as a nullable Long. A null value here on insert lets
         * SQLite pick the id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
        /**
         * Version is the only primitive property, matching the only NOT NULL column besides the
         * key.
         */
        public final static Property Version = new Property(4, int.class, "version", false, "VERSION");
        /**
         * ParentId is a nullable Long. The table declares no foreign-key constraint for it, so the
         * database does not check its value.
         */
        public final static Property ParentId = new Property(5, Long.class, "parentId", false, "PARENT_ID");
}

    public CategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With true, each CREATE is prefixed by IF NOT EXISTS and repeated setup does nothing.
        // With false, any existing table or index makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"VERSION\" INTEGER NOT NULL ," + // 4: version
                "\"PARENT_ID\" INTEGER);"); // 5: parentId
        // This non-unique ascending index lets many rows share a REMOTE_ID and speeds lookups on
        // it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORY_REMOTE_ID ON \"CATEGORY\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CATEGORY__id_DESC ON \"CATEGORY\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Address entity) {
        // Clearing first ensures that a field skipped for being null is stored as NULL rather than
        // as a value left from an earlier use of this statement.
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
 
        // Name and description are both optional text. An empty string is still bound and stored
        // as an empty string, and only null becomes NULL.
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        // Version is bound without a check because an int cannot be null and its column rejects
        // NULL.
        stmt.bindLong(5, entity.getVersion());
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Address entity) {
        // This has the same binding as the DatabaseStatement version but takes Android's
        // SQLiteStatement. Keep the two in step.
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
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindLong(5, entity.getVersion());
 
        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The offset is the first column of this entity in the cursor. A NULL _id produces a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final Address readEntity(Cursor cursor, int offset) {
        // Creates an Address from six columns starting at offset. For example, a row with offset 0
        // whose PARENT_ID is NULL gives parentId null, while version is read directly as an int.
        Address entity = new Address( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.getInt(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // parentId
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Address entity, int offset) {
        // This overwrites all six fields of the given Address in place, using the same offsets and
        // null handling as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVersion(cursor.getInt(offset + 4));
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Address entity, long rowId) {
        // Copies the rowId that SQLite assigned into the entity so that later updates and deletes
        // find the row. For example, an insert that produced row 5 sets id 5 and returns 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long getKey(Address entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Address entity) {
        // The caller must pass a non-null entity here. The result is true exactly when the id
        // field is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
