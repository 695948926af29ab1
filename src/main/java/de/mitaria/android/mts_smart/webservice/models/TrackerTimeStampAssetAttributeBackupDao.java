/*
 * Maps Invoice objects to rows of TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP through greenDAO's
 * AbstractDao, which calls these hooks to create the table, bind fields into statements and build
 * objects from cursor rows. Each row carries an id, two Long references
 * (trackerTimeStampAssetBackup and attributeId) and four value fields of different types: date,
 * double, text and integer. Every field is nullable and no column but "_id" has a constraint, so
 * each field is bound only when set and read back as null when its column is NULL. Properties, the
 * CREATE TABLE text, binding and reading all share one column order from 0 to 6.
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
 * DAO for table "TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP".
*/
public class TrackerTimeStampAssetAttributeBackupDao extends AbstractDao<Invoice, Long> {

    /**
     * Table name, the same as the quoted name in createTable's SQL.
     */
    public static final String TABLENAME = "TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP";

/**
 * Properties of entity Invoice.
 */
public static class Properties {
    /**
     * Ordinal 0 is the primary key; the ordinals match the column positions used when reading, and
     * plus one, when binding.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property TrackerTimeStampAssetBackup = new Property(1, Long.class, "trackerTimeStampAssetBackup", false, "TRACKER_TIME_STAMP_ASSET_BACKUP");
    public final static Property AttributeId = new Property(2, Long.class, "attributeId", false, "ATTRIBUTE_ID");
    /**
     * The Date is kept in an INTEGER column as the milliseconds returned by Date.getTime().
     */
    public final static Property DateAttribute = new Property(3, Date.class, "dateAttribute", false, "DATE_ATTRIBUTE");
    public final static Property DoubleAttribute = new Property(4, Double.class, "doubleAttribute", false, "DOUBLE_ATTRIBUTE");
    public final static Property TextAttribute = new Property(5, String.class, "textAttribute", false, "TEXT_ATTRIBUTE");
    public final static Property IntegerAttribute = new Property(6, Integer.class, "integerAttribute", false, "INTEGER_ATTRIBUTE");
}

    public TrackerTimeStampAssetAttributeBackupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes into the table and both indexes. With false, the SQL fails if any of
        // them already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Dates go into INTEGER and doubles into REAL. INTEGER_ATTRIBUTE has no NOT NULL, which
        // matches its nullable Integer field.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRACKER_TIME_STAMP_ASSET_BACKUP\" INTEGER," + // 1: trackerTimeStampAssetBackup
                "\"ATTRIBUTE_ID\" INTEGER," + // 2: attributeId
                "\"DATE_ATTRIBUTE\" INTEGER," + // 3: dateAttribute
                "\"DOUBLE_ATTRIBUTE\" REAL," + // 4: doubleAttribute
                "\"TEXT_ATTRIBUTE\" TEXT," + // 5: textAttribute
                "\"INTEGER_ATTRIBUTE\" INTEGER);"); // 6: integerAttribute
        // Indexes DATE_ATTRIBUTE for queries that filter or order by the date.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP_DATE_ATTRIBUTE ON \"TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP\"" +
                " (\"DATE_ATTRIBUTE\" ASC);");
        // Unique index over "_id" in descending order, created with the same prefix as the table.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP__id_DESC ON \"TRACKER_TIME_STAMP_ASSET_ATTRIBUTE_BACKUP\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Invoice entity) {
        // Clears earlier bindings first, so a null field, which is skipped below, goes in as NULL
        // and not as a stale value. Bind index is the column ordinal plus one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long trackerTimeStampAssetBackup = entity.getTrackerTimeStampAssetBackup();
        if (trackerTimeStampAssetBackup != null) {
            stmt.bindLong(2, trackerTimeStampAssetBackup);
        }
 
        Long attributeId = entity.getAttributeId();
        if (attributeId != null) {
            stmt.bindLong(3, attributeId);
        }
 
        Date dateAttribute = entity.getDateAttribute();
        if (dateAttribute != null) {
            // Stores the date as epoch milliseconds: a Date of 1000 ms binds 1000, and readEntity
            // turns that back into new Date(1000).
            stmt.bindLong(4, dateAttribute.getTime());
        }
 
        Double doubleAttribute = entity.getDoubleAttribute();
        if (doubleAttribute != null) {
            // The Double is unboxed into the REAL column; if it is null, the column stays NULL.
            stmt.bindDouble(5, doubleAttribute);
        }
 
        String textAttribute = entity.getTextAttribute();
        if (textAttribute != null) {
            stmt.bindString(6, textAttribute);
        }
 
        Integer integerAttribute = entity.getIntegerAttribute();
        if (integerAttribute != null) {
            // The Integer widens to long for binding. Reading uses getInt, so the stored values
            // stay within int range.
            stmt.bindLong(7, integerAttribute);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Invoice entity) {
        // Same bindings as the SQLiteStatement overload, for greenDAO's own statement type; the
        // two must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long trackerTimeStampAssetBackup = entity.getTrackerTimeStampAssetBackup();
        if (trackerTimeStampAssetBackup != null) {
            stmt.bindLong(2, trackerTimeStampAssetBackup);
        }
 
        Long attributeId = entity.getAttributeId();
        if (attributeId != null) {
            stmt.bindLong(3, attributeId);
        }
 
        Date dateAttribute = entity.getDateAttribute();
        if (dateAttribute != null) {
            stmt.bindLong(4, dateAttribute.getTime());
        }
 
        Double doubleAttribute = entity.getDoubleAttribute();
        if (doubleAttribute != null) {
            stmt.bindDouble(5, doubleAttribute);
        }
 
        String textAttribute = entity.getTextAttribute();
        if (textAttribute != null) {
            stmt.bindString(6, textAttribute);
        }
 
        Integer integerAttribute = entity.getIntegerAttribute();
        if (integerAttribute != null) {
            stmt.bindLong(7, integerAttribute);
        }
    }

    @Override
    public final Long getKey(Invoice entity) {
        // A null entity yields a null key, as does an entity that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Invoice entity) {
        // Unlike getKey, this expects a non-null entity; it is true once an id was set or assigned
        // on insert.
        return entity.getId() != null;
    }

    @Override
    public final Invoice readEntity(Cursor cursor, int offset) {
        // Reads seven columns starting at offset, so with offset 2 the id comes from column 2 and
        // integerAttribute from column 8. Each column is null-checked, since every field is
        // nullable, and the date is rebuilt from its stored milliseconds.
        Invoice entity = new Invoice(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // trackerTimeStampAssetBackup
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // attributeId
            cursor.isNull(offset + 3) ? null : new Date(cursor.getLong(offset + 3)), // dateAttribute
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // doubleAttribute
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // textAttribute
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // integerAttribute
        );
        return entity;
    }
     
    // Reads from fixed column positions; the offset is not applied here.
    @Override
    public final void readEntity(Cursor cursor, Invoice entity, int offset) {
        // Overwrites all seven fields of the given entity in place, including its id.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setTrackerTimeStampAssetBackup(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setAttributeId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setDateAttribute(cursor.isNull(3) ? null : new Date(cursor.getLong(3)));
        entity.setDoubleAttribute(cursor.isNull(4) ? null : cursor.getDouble(4));
        entity.setTextAttribute(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setIntegerAttribute(cursor.isNull(6) ? null : cursor.getInt(6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Invoice entity, long rowId) {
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
