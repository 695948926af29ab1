/*
 * Maps Message entities to rows of the ATTRIBUTE_GROUP SQLite table for greenDAO. createTable
 * builds the table and its indexes. The two bindValues overloads write an entity's fields into
 * insert or update statements, and the readEntity methods turn a cursor row back into an entity.
 * One column order runs through all of them: a property with ordinal N is column N of CREATE
 * TABLE, bind parameter N+1 and cursor column offset+N, so adding or moving a column means
 * changing every one of these places together. After an insert with no id, updateKeyAfterInsert
 * copies the row id that SQLite chose back into the entity.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class AttributeGroupDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "ATTRIBUTE_GROUP";

/**
 * Properties of entity {@link Message}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {
        /**
         * This is ordinal 0 and the only primary-key property, stored in _id. Its Long type may be
         * null, which lets a new entity leave the id for SQLite to assign.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * Status and version are primitive ints and cannot be null. This matches their NOT NULL
         * columns and is why bindValues binds them without a null check.
         */
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Version = new Property(4, int.class, "version", false, "VERSION");
}

    public AttributeGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, every statement below gets IF NOT EXISTS, so a rerun is harmless.
        // With false, creating over an existing table or index fails. The trailing space keeps the
        // SQL words apart.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTRIBUTE_GROUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"VERSION\" INTEGER NOT NULL );"); // 4: version
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_GROUP_REMOTE_ID ON \"ATTRIBUTE_GROUP\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ATTRIBUTE_GROUP__id_DESC ON \"ATTRIBUTE_GROUP\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Bindings are cleared first so that a null field is left unbound and written as NULL,
        // instead of carrying over a value bound earlier on the same statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so on insert the AUTOINCREMENT key is chosen by
        // SQLite.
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
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // This overload does the same binding for Android's own statement type. Both overloads
        // must keep identical parameter indices.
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
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getVersion());
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, so the key is at
        // offset+0. A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final Message readEntity(Cursor cursor, int offset) {
        // Builds a new Message from columns offset through offset+4 in property order. Status and
        // version are read without a null check because their columns are NOT NULL.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4) // version
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Message entity, int offset) {
        // Refills an existing instance in place instead of creating one, reading the same column
        // offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setVersion(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // For example, if a Message with a null id is inserted and SQLite assigns row id 7, the
        // entity's id becomes 7 and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long getKey(Message entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these entities can be changed after creation
        // through setters, which the three-argument readEntity and updateKeyAfterInsert rely on.
        return true;
    }
    
}
