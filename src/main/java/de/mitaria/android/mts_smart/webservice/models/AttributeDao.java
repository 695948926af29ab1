/*
 * Maps Payment objects to and from rows of the nine-column ATTRIBUTE SQLite table through
 * greenDAO's AbstractDao. Each row links an attribute type to an entity by ENTITY_ID and
 * ENTITY_TYPE and carries one or more typed values: date, double, text or integer. createTable
 * builds the table plus indexes on REMOTE_ID, ENTITY_ID and _id. bindValues writes fields into
 * parameters 1 to 9, and readEntity reads them back in the same order. A Date is stored as its
 * epoch-millisecond long and rebuilt from that long. updateKeyAfterInsert copies the generated row
 * id into the entity.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ATTRIBUTE".
 */
public class AttributeDao extends AbstractDao<Payment,Long> {

    /**
     * Must match the quoted table name in createTable's SQL.
     */
    public static final String TABLENAME = "ATTRIBUTE";

/**
 * Properties of entity Payment.<br/>
 */
public static class Properties {

    /**
     * Ordinal 0 is the only primary-key property. Ordinals 0 to 8 give both the column order in
     * createTable and, plus one, the bind positions in bindValues.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");

    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");

    public final static Property AttributeTypeId = new Property(2, Long.class, "attributeTypeId", false, "ATTRIBUTE_TYPE_ID");
    public final static Property EntityId = new Property(3, Long.class, "entityId", false, "ENTITY_ID");
    /**
     * Declared as Integer, so it may be null. bindValues widens it to a long, and readEntity reads
     * it back with getInt.
     */
    public final static Property EntityType = new Property(4, Integer.class, "entityType", false, "ENTITY_TYPE");
    /**
     * Declared as Date.class, although the column is INTEGER: the value crosses the database as
     * milliseconds from Date.getTime.
     */
    public final static Property DateAttribute = new Property(5, Date.class, "dateAttribute", false, "DATE_ATTRIBUTE");
    /**
     * The only REAL column. It is bound with bindDouble and read with getDouble.
     */
    public final static Property DoubleAttribute = new Property(6, Double.class, "doubleAttribute", false, "DOUBLE_ATTRIBUTE");
    public final static Property TextAttribute = new Property(7, String.class, "textAttribute", false, "TEXT_ATTRIBUTE");
    public final static Property IntegerAttribute = new Property(8, Integer.class, "integerAttribute", false, "INTEGER_ATTRIBUTE");
}

    /**
     * Both arguments go straight to AbstractDao.
     */
    public AttributeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix, with its trailing space, is added to the table and all three indexes.
        // Passing true therefore makes a repeated call succeed on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id allows NULL, so each field of the entity is boxed and may be
        // absent.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTRIBUTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"ATTRIBUTE_TYPE_ID\" INTEGER," + // 2: attributeTypeId
                "\"ENTITY_ID\" INTEGER," + // 3: entityId
                "\"ENTITY_TYPE\" INTEGER," + // 4: entityType
                "\"DATE_ATTRIBUTE\" INTEGER," + // 5: dateAttribute
                "\"DOUBLE_ATTRIBUTE\" REAL," + // 6: doubleAttribute
                "\"TEXT_ATTRIBUTE\" TEXT," + // 7: textAttribute
                "\"INTEGER_ATTRIBUTE\" INTEGER);"); // 8: integerAttribute

        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_REMOTE_ID" +
                " ON \"ATTRIBUTE\"" +
                " (\"REMOTE_ID\" ASC);");
        // Indexes ENTITY_ID, the column that ties each attribute row to the entity it describes.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_ENTITY_ID" +
                " ON \"ATTRIBUTE\"" +
                " (\"ENTITY_ID\" ASC);");
        // _id is the primary key, so this unique index never rejects a row. It adds only a
        // descending order on _id.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ATTRIBUTE__id_DESC" +
                " ON \"ATTRIBUTE\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Payment entity) {
        // Sets all nine parameters to NULL first. A null field skipped below is then written as
        // NULL, not a value left from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and on insert AUTOINCREMENT supplies the id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long attributeTypeId = entity.getAttributeTypeId();
        if (attributeTypeId != null) {
            stmt.bindLong(3, attributeTypeId);
        }
 
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(4, entityId);
        }
 
        Integer entityType = entity.getEntityType();
        if (entityType != null) {
            // SQLite has no separate int binding, so the Integer is widened to long. For example,
            // 3 is stored as the integer 3.
            stmt.bindLong(5, entityType);
        }
 
        Date dateAttribute = entity.getDateAttribute();
        if (dateAttribute != null) {
            // Stored as milliseconds since the epoch, so new Date(1000) is stored as 1000.
            // readEntity turns 1000 back into new Date(1000).
            stmt.bindLong(6, dateAttribute.getTime());
        }
 
        Double doubleAttribute = entity.getDoubleAttribute();
        if (doubleAttribute != null) {
            stmt.bindDouble(7, doubleAttribute);
        }
 
        String textAttribute = entity.getTextAttribute();
        if (textAttribute != null) {
            stmt.bindString(8, textAttribute);
        }
 
        Integer integerAttribute = entity.getIntegerAttribute();
        if (integerAttribute != null) {
            stmt.bindLong(9, integerAttribute);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Payment entity) {
        // Mirrors the DatabaseStatement overload position for position for the plain Android
        // statement type, so both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long attributeTypeId = entity.getAttributeTypeId();
        if (attributeTypeId != null) {
            stmt.bindLong(3, attributeTypeId);
        }
 
        Long entityId = entity.getEntityId();
        if (entityId != null) {
            stmt.bindLong(4, entityId);
        }
 
        Integer entityType = entity.getEntityType();
        if (entityType != null) {
            stmt.bindLong(5, entityType);
        }
 
        Date dateAttribute = entity.getDateAttribute();
        if (dateAttribute != null) {
            stmt.bindLong(6, dateAttribute.getTime());
        }
 
        Double doubleAttribute = entity.getDoubleAttribute();
        if (doubleAttribute != null) {
            stmt.bindDouble(7, doubleAttribute);
        }
 
        String textAttribute = entity.getTextAttribute();
        if (textAttribute != null) {
            stmt.bindString(8, textAttribute);
        }
 
        Integer integerAttribute = entity.getIntegerAttribute();
        if (integerAttribute != null) {
            stmt.bindLong(9, integerAttribute);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(Payment entity, long rowId) {
        // Puts the SQLite-generated _id into the entity, after which hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset. For example, offset 0 for a
        // query on this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Payment readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+8 in Properties order. Every column is nullable, so
        // each is checked with isNull before it is read. Column offset+5 becomes a Date built from
        // its millisecond value.
        Payment entity = new Payment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // attributeTypeId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // entityId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // entityType
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // dateAttribute
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // doubleAttribute
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // textAttribute
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // integerAttribute
        );
        // The new instance is built entirely from the cursor. No field depends on state held by
        // the DAO.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Payment entity, int offset) {
        // columns are read from index 0, independent of offset
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setAttributeTypeId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setEntityId(cursor.isNull(3) ? null : cursor.getLong(3));
        entity.setEntityType(cursor.isNull(4) ? null : cursor.getInt(4));
        // Turns the stored milliseconds back into a Date, the reverse of getTime in bindValues.
        entity.setDateAttribute(cursor.isNull(5) ? null : new java.util.Date(cursor.getLong(5)));
        entity.setDoubleAttribute(cursor.isNull(6) ? null : cursor.getDouble(6));
        entity.setTextAttribute(cursor.isNull(7) ? null : cursor.getString(7));
        entity.setIntegerAttribute(cursor.isNull(8) ? null : cursor.getInt(8));
     }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Payment entity) {
        // Only the id counts as the key, so a Payment that has never been inserted reports false.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(Payment entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // True because each column has a matching setter, as the three-argument readEntity relies
        // on.
        return true;
    }

}
