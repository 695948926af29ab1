/*
 * Stores LocalConfig objects in the LOCAL_CONFIG table through greenDAO's AbstractDao, keyed by
 * the Long id field. Each row carries NAME and three typed value columns. STRING_VALUE and
 * INTEGER_VALUE are nullable, while DOUBLE_VALUE is REAL NOT NULL and always written. bindValues
 * fills slots 1 to 5 and readEntity reads columns in the order of the Properties ordinals.
 * updateKeyAfterInsert feeds the new row id back into the entity so getKey and hasKey see it.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class LocalConfigDao extends org.greenrobot.greendao.AbstractDao<LocalConfig, java.lang.Long> {
    public static final String TABLENAME = "LOCAL_CONFIG";

/**
 * Properties of entity LocalConfig.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    public final static Property StringValue = new Property(2, String.class, "stringValue", false, "STRING_VALUE");
    public final static Property IntegerValue = new Property(3, Integer.class, "integerValue", false, "INTEGER_VALUE");
    /**
     * Primitive double, matching the NOT NULL DOUBLE_VALUE column, so every entity writes a value
     * here.
     */
    public final static Property DoubleValue = new Property(4, double.class, "doubleValue", false, "DOUBLE_VALUE");
}

    public LocalConfigDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix is shared by the table and both indexes, so a true flag makes every statement
        // skip objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_CONFIG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"STRING_VALUE\" TEXT," + // 2: stringValue
                "\"INTEGER_VALUE\" INTEGER," + // 3: integerValue
                "\"DOUBLE_VALUE\" REAL NOT NULL );"); // 4: doubleValue
        // Non-unique index on NAME: the schema allows several rows with the same name, so a lookup
        // by name can return more than one entity.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LOCAL_CONFIG_NAME" +
                " ON \"LOCAL_CONFIG\"" +
                " (\"NAME\" ASC);");
        // Unique index on _id in descending order.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCAL_CONFIG__id_DESC" +
                " ON \"LOCAL_CONFIG\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalConfig entity) {
        // Cleared before binding so that slots skipped for a null name, stringValue or
        // integerValue are NULL rather than holding the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String stringValue = entity.getStringValue();
        if (stringValue != null) {
            stmt.bindString(3, stringValue);
        }
 
        Integer integerValue = entity.getIntegerValue();
        if (integerValue != null) {
            // The Integer is unboxed and widened to long for binding.
            stmt.bindLong(4, integerValue);
        }
        // Bound without a null check because getDoubleValue returns a primitive and the column
        // forbids NULL.
        stmt.bindDouble(5, entity.getDoubleValue());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalConfig entity) {
        // Same slot layout as the DatabaseStatement overload, for an Android SQLiteStatement; both
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String stringValue = entity.getStringValue();
        if (stringValue != null) {
            stmt.bindString(3, stringValue);
        }
 
        Integer integerValue = entity.getIntegerValue();
        if (integerValue != null) {
            stmt.bindLong(4, integerValue);
        }
        stmt.bindDouble(5, entity.getDoubleValue());
    }

    /** @inheritdoc */
    @Override
    public final java.lang.Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset+0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final LocalConfig readEntity(Cursor cursor, int offset) {
        // With offset k, id comes from column k and doubleValue from column k+4, so these columns
        // may follow others in a wider cursor row.
        LocalConfig entity = new LocalConfig(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stringValue
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // integerValue
            cursor.getDouble(offset + 4) // doubleValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, LocalConfig entity, int offset) {
        // Columns are read from the start of the row; the offset is not applied.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setName(cursor.isNull(1) ? null : cursor.getString(1));
        entity.setStringValue(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setIntegerValue(cursor.isNull(3) ? null : cursor.getInt(3));
        // Read with no null check since DOUBLE_VALUE is NOT NULL.
        entity.setDoubleValue(cursor.getDouble(4));
     }
    
    /** @inheritdoc */
    @Override
    protected final java.lang.Long updateKeyAfterInsert(LocalConfig entity, long rowId) {
        // Stores the new row id in the entity, so hasKey returns true after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final java.lang.Long getKey(LocalConfig entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean hasKey(LocalConfig entity) {
        // entity must not be null; returns false until an id is assigned.
        return entity.getId() != null;
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the base class may update LocalConfig entities.
        return true;
    }

}
