/*
 * Maps Document objects to rows of the DOCUMENT SQLite table through greenDAO's AbstractDao, keyed
 * by the Long held in the id field. createTable builds the table and its two indexes. The base
 * class then writes through bindValues, which fills statement slots 1 to 8, and reads through
 * readEntity and readKey, which take columns offset+0 to offset+7, all in the order of the
 * Properties ordinals. After an insert, updateKeyAfterInsert copies the SQLite row id back into
 * the entity so getKey and hasKey see it. Column order is shared by createTable, Properties, both
 * bindValues overloads and both readEntity methods, so adding or moving a column means changing
 * all of them together.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class DocumentDao extends org.greenrobot.greendao.AbstractDao<Document, java.lang.Long> {
    /**
     * Table name as written in the CREATE TABLE and index statements below; the quoted identifiers
     * there must stay equal to it.
     */
    public static final String TABLENAME = "DOCUMENT";

/**
 * Properties of entity Document.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {

    /**
     * Each Property carries its ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal is the cursor column offset in readEntity, and the ordinal plus one is the bind
     * slot in bindValues, so Name at 5 is read from offset+5 and bound to slot 6.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property EntityId = new Property(2, Long.class, "entityId", false, "ENTITY_ID");
    public final static Property EntityType = new Property(3, Integer.class, "entityType", false, "ENTITY_TYPE");
    public final static Property DocumentType = new Property(4, Integer.class, "documentType", false, "DOCUMENT_TYPE");
    public final static Property Name = new Property(5, String.class, "name", false, "NAME");
    public final static Property FileReferenceId = new Property(6, Long.class, "fileReferenceId", false, "FILE_REFERENCE_ID");
    /**
     * Version uses primitive int, matching the NOT NULL VERSION column, so it is bound and read
     * without a null check.
     */
    public final static Property Version = new Property(7, int.class, "version", false, "VERSION");
}

    public DocumentDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on both indexes. With ifNotExists true, a repeated
        // call leaves existing objects untouched; with false, SQLite rejects the second CREATE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"ENTITY_ID\" INTEGER," + // 2: entityId
                "\"ENTITY_TYPE\" INTEGER," + // 3: entityType
                "\"DOCUMENT_TYPE\" INTEGER," + // 4: documentType
                "\"NAME\" TEXT," + // 5: name
                "\"FILE_REFERENCE_ID\" INTEGER," + // 6: fileReferenceId
                "\"VERSION\" INTEGER NOT NULL );"); // 7: version
        // Non-unique index, so several rows may share a REMOTE_ID while lookups by that column can
        // still use it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_DOCUMENT_REMOTE_ID" +
                " ON \"DOCUMENT\"" +
                " (\"REMOTE_ID\" ASC);");
        // Unique index on _id in descending order.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOCUMENT__id_DESC" +
                " ON \"DOCUMENT\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Document entity) {
        // The statement is reused between entities, so bindings are cleared first. A null field
        // then leaves its slot unbound, which SQLite treats as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With a null id, slot 1 stays unbound and the AUTOINCREMENT _id column receives a
            // fresh value on insert.
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(3, entityId);
        }
 
        Integer entityType = entity.getEntityType();
        if (entityType != null) {
            // The Integer is unboxed and widened to long because the statement binds only 64-bit
            // integers.
            stmt.bindLong(4, entityType);
        }
 
        Integer documentType = entity.getDocumentType();
        if (documentType != null) {
            stmt.bindLong(5, documentType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        Long fileReferenceId = entity.getFileReferenceId();
        if (fileReferenceId != null) {
            stmt.bindLong(7, fileReferenceId);
        }
        // Bound unconditionally since getVersion returns a primitive, so a Document never writes
        // NULL here.
        stmt.bindLong(8, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Document entity) {
        // Same bindings as the DatabaseStatement overload above, for a raw Android
        // SQLiteStatement; the two must be kept in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(3, entityId);
        }
 
        Integer entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindLong(4, entityType);
        }
 
        Integer documentType = entity.getDocumentType();
        if (documentType != null) {
            stmt.bindLong(5, documentType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        Long fileReferenceId = entity.getFileReferenceId();
        if (fileReferenceId != null) {
            stmt.bindLong(7, fileReferenceId);
        }
        stmt.bindLong(8, entity.getVersion());
    }

    /** @inheritdoc */
    @Override
    public final java.lang.Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, returning null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Document readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's field order, which equals the column order. offset
        // shifts every index when this table's columns are not first in the row: offset 3 reads id
        // from column 3 and version from column 10.
        Document entity = new Document(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // entityId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // entityType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // documentType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // fileReferenceId
            cursor.getInt(offset + 7) // version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Document entity, int offset) {
        // Overwrites every field of an existing entity in place with the row's values, setting
        // fields to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEntityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setEntityType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDocumentType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileReferenceId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVersion(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final java.lang.Long updateKeyAfterInsert(Document entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which for an INTEGER PRIMARY KEY
        // column is the _id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final java.lang.Long getKey(Document entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean hasKey(Document entity) {
        // Unlike getKey, this dereferences entity, so it must not be null; a Document with no id
        // yet reports false.
        return entity.getId() != null;
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the base class reads it to allow Document entities to be updated.
        return true;
    }

}
