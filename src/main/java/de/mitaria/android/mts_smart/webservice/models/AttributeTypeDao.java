/*
 * Maps Order entities to the nine-column ATTRIBUTE_TYPE SQLite table for greenDAO. createTable
 * creates the table plus indexes on REMOTE_ID, ENTITY_TYPE and _id. Both bindValues overloads copy
 * fields into statement parameters, and the two readEntity forms copy cursor columns back into
 * entities. A property's ordinal fixes its place everywhere: ordinal N is column N of the table,
 * bind index N+1 and cursor column offset+N. Nullable and primitive columns alternate in that
 * order, so each place must be edited in step when the schema changes. updateKeyAfterInsert writes
 * the SQLite row id into an entity inserted without one.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class AttributeTypeDao extends AbstractDao<Order, Long> {

    public static final String TABLENAME = "ATTRIBUTE_TYPE";

/**
 * Properties of entity {@link Order}.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {
        /**
         * This is the only primary-key property, held as a Long that may be null so that a new
         * entity can leave _id to AUTOINCREMENT.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        /**
         * DataType, entityType, version and valueFormat are primitive ints, matching their NOT
         * NULL columns. The name, linkedAttributeTypeId and key properties use object types and
         * may be null.
         */
        public final static Property DataType = new Property(2, int.class, "dataType", false, "DATA_TYPE");
        public final static Property EntityType = new Property(3, int.class, "entityType", false, "ENTITY_TYPE");
        public final static Property Version = new Property(4, int.class, "version", false, "VERSION");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property LinkedAttributeTypeId = new Property(6, Long.class, "linkedAttributeTypeId", false, "LINKED_ATTRIBUTE_TYPE_ID");
        public final static Property ValueFormat = new Property(7, int.class, "valueFormat", false, "VALUE_FORMAT");
        /**
         * Key is the last ordinal (8), so it binds at parameter 9 and is read from cursor column
         * offset+8.
         */
        public final static Property Key = new Property(8, String.class, "key", false, "KEY");
}

    public AttributeTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, rerunning this on an existing schema fails on the first
        // CREATE. When it is true, all four statements skip objects that already exist.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTRIBUTE_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 2: dataType
                "\"ENTITY_TYPE\" INTEGER NOT NULL ," + // 3: entityType
                "\"VERSION\" INTEGER NOT NULL ," + // 4: version
                "\"NAME\" TEXT," + // 5: name
                "\"LINKED_ATTRIBUTE_TYPE_ID\" INTEGER," + // 6: linkedAttributeTypeId
                "\"VALUE_FORMAT\" INTEGER NOT NULL ," + // 7: valueFormat
                "\"KEY\" TEXT);"); // 8: key
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_TYPE_REMOTE_ID ON \"ATTRIBUTE_TYPE\"" +
                " (\"REMOTE_ID\" ASC);");
        // This second non-unique index covers ENTITY_TYPE, so queries filtering on that column
        // need not scan the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_TYPE_ENTITY_TYPE ON \"ATTRIBUTE_TYPE\"" +
                " (\"ENTITY_TYPE\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ATTRIBUTE_TYPE__id_DESC ON \"ATTRIBUTE_TYPE\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Order entity) {
        // The statement can be reused, so stale values are cleared first. Every null check below
        // then leaves its parameter unbound, which stores NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        // These three ints are bound unconditionally because they are primitives and their columns
        // reject NULL. Their indices 3 to 5 follow ordinals 2 to 4.
        stmt.bindLong(3, entity.getDataType());
        stmt.bindLong(4, entity.getEntityType());
        stmt.bindLong(5, entity.getVersion());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        // This nullable reference is stored as NULL when absent. It is read back as null, not 0,
        // because readEntity checks isNull first.
        Long linkedAttributeTypeId = entity.getLinkedAttributeTypeId();
        if (linkedAttributeTypeId != null) {
            stmt.bindLong(7, linkedAttributeTypeId);
        }
        stmt.bindLong(8, entity.getValueFormat());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Order entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to
        // parameter indices must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getDataType());
        stmt.bindLong(4, entity.getEntityType());
        stmt.bindLong(5, entity.getVersion());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        Long linkedAttributeTypeId = entity.getLinkedAttributeTypeId();
        if (linkedAttributeTypeId != null) {
            stmt.bindLong(7, linkedAttributeTypeId);
        }
        stmt.bindLong(8, entity.getValueFormat());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(9, key);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final Order readEntity(Cursor cursor, int offset) {
        // Builds an Order in property order from nine columns starting at offset. For example,
        // with offset 3 in a joined row, dataType comes from column 5 and key from column 11. The
        // int columns skip isNull because they are NOT NULL.
        Order entity = new Order( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.getInt(offset + 2), // dataType
            cursor.getInt(offset + 3), // entityType
            cursor.getInt(offset + 4), // version
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // linkedAttributeTypeId
            cursor.getInt(offset + 7), // valueFormat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // key
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Order entity, int offset) {
        // This variant overwrites every field of an existing Order from the same column positions,
        // including setting nullable fields back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setDataType(cursor.getInt(offset + 2));
        entity.setEntityType(cursor.getInt(offset + 3));
        entity.setVersion(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLinkedAttributeTypeId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setValueFormat(cursor.getInt(offset + 7));
        entity.setKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Order entity, long rowId) {
        // The row id returned by the insert becomes the entity's id. For example, an inserted
        // Order with a null id that gets row 42 ends up with id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long getKey(Order entity) {
        // A null entity gives a null key here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Order entity) {
        // Unlike getKey, this throws on a null entity. It returns true once the id has been set by
        // the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
