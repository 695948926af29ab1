/*
 * Maps LocalDocument objects to rows of the LOCAL_DOCUMENT SQLite table through greenDAO's
 * AbstractDao. createTable builds the table and its two indexes. The bindValues overloads copy an
 * entity's six fields into a prepared statement for inserts and updates, and readEntity and
 * readKey turn cursor columns back into objects. The Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes and the cursor offsets all share one column order, so adding or
 * moving a field means changing all four together. After an insert, updateKeyAfterInsert stores
 * the generated row id on the entity.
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
 * DAO for table "LOCAL_DOCUMENT".
*/
public class LocalDocumentDao extends AbstractDao<LocalDocument, Long> {

    public static final String TABLENAME = "LOCAL_DOCUMENT";

/**
 * Properties of entity LocalDocument.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties {
    /**
     * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a column
     * name. The ordinal equals the column's position in the table, so a property at ordinal n
     * binds at statement index n + 1 and is read at cursor offset + n; fileName at ordinal 4 binds
     * at index 5.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property EntityId = new Property(1, Long.class, "entityId", false, "ENTITY_ID");
    public final static Property EntityType = new Property(2, Integer.class, "entityType", false, "ENTITY_TYPE");
    public final static Property FileExtension = new Property(3, String.class, "fileExtension", false, "FILE_EXTENSION");
    public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
    public final static Property AbsoluteFileName = new Property(5, String.class, "absoluteFileName", false, "ABSOLUTE_FILE_NAME");
}

    public LocalDocumentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the clause sit directly before the table or index name. When
        // ifNotExists is false the string is empty, and each statement fails if its table or index
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_DOCUMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENTITY_ID\" INTEGER," + // 1: entityId
                "\"ENTITY_TYPE\" INTEGER," + // 2: entityType
                "\"FILE_EXTENSION\" TEXT," + // 3: fileExtension
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"ABSOLUTE_FILE_NAME\" TEXT);"); // 5: absoluteFileName
        // Non-unique ascending index on ENTITY_ID, so queries that filter on that column need not
        // scan the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LOCAL_DOCUMENT_ENTITY_ID ON \"LOCAL_DOCUMENT\"" +
                " (\"ENTITY_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_DOCUMENT__id_DESC ON \"LOCAL_DOCUMENT\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalDocument entity) {
        // A statement can be reused for several entities, and its parameters keep their last
        // values until cleared. Clearing first resets every parameter to NULL, so a field skipped
        // below because it is null is written as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and SQLite then assigns a fresh key to the INTEGER
        // PRIMARY KEY AUTOINCREMENT column on insert; the first insert into an empty table gets 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(2, entityId);
        }
 
        // The Integer is widened to long for bindLong, and readEntity reads it back with getInt.
        Integer entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindLong(3, entityType);
        }
 
        String fileExtension = entity.getFileExtension();
        if (fileExtension != null) {
            stmt.bindString(4, fileExtension);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String absoluteFileName = entity.getAbsoluteFileName();
        if (absoluteFileName != null) {
            stmt.bindString(6, absoluteFileName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalDocument entity) {
        // Same bindings as the DatabaseStatement overload, but for a plain Android
        // SQLiteStatement; when a column is added, both overloads must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(2, entityId);
        }
 
        Integer entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindLong(3, entityType);
        }
 
        String fileExtension = entity.getFileExtension();
        if (fileExtension != null) {
            stmt.bindString(4, fileExtension);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(5, fileName);
        }
 
        String absoluteFileName = entity.getAbsoluteFileName();
        if (absoluteFileName != null) {
            stmt.bindString(6, absoluteFileName);
        }
    }

    @Override
    public final Long getKey(LocalDocument entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(LocalDocument entity) {
        // Unlike getKey there is no null check here, so the entity must be non-null. The result is
        // true once an id has been set or assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final LocalDocument readEntity(Cursor cursor, int offset) {
        // Each column goes through isNull first, so SQL NULL becomes a Java null rather than 0 or
        // an empty string. The offset is the index of this table's first column in the cursor:
        // with offset 3, id comes from column 3 and absoluteFileName from column 8.
        LocalDocument entity = new LocalDocument( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // entityId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // entityType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileExtension
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // absoluteFileName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, LocalDocument entity, int offset) {
        // Columns are read from index 0; the offset is not applied here.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setEntityId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setEntityType(cursor.isNull(2) ? null : cursor.getInt(2));
        entity.setFileExtension(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setFileName(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setAbsoluteFileName(cursor.isNull(5) ? null : cursor.getString(5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalDocument entity, long rowId) {
        // Copies the row id SQLite generated into the entity, so a later update or delete of the
        // same object targets that row; the returned value serves as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column, at the same offset that readEntity(Cursor, int) uses
        // for id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows, using the same bindValues
        // mapping as inserts.
        return true;
    }

}
