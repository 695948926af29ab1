/*
 * Maps Device objects to and from rows of the ASSET_TYPE SQLite table through greenDAO's
 * AbstractDao. createTable creates the eight-column table and its two indexes. The bindValues
 * overloads write an entity's fields into statement parameters 1 to 8 for inserts and updates, and
 * readKey and readEntity turn a cursor row back into a key or an entity. The column order is
 * shared by the Properties ordinals, the CREATE TABLE text, bindValues and readEntity, so a change
 * to one must be made in all four. After an insert, updateKeyAfterInsert writes the new row id
 * back into the entity.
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
 * DAO for table "ASSET_TYPE".
 */
public class AssetTypeDao extends AbstractDao<Device,Long> {

    /**
     * Must match the quoted table name written into the SQL in createTable.
     */
    public static final String TABLENAME = "ASSET_TYPE";

/**
 * Properties of entity Device.<br/>
 */
public static class Properties {

    /**
     * Ordinals 0 to 7 match the column indexes used by bindValues and readEntity; only Id is
     * flagged as primary key and maps to "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");

    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property Manufacturer = new Property(3, String.class, "manufacturer", false, "MANUFACTURER");
    public final static Property Symbol = new Property(4, String.class, "symbol", false, "SYMBOL");
    /**
     * Declared as int.class, not Integer, to match the NOT NULL columns: bindValues binds these
     * two fields without a null check, and readEntity reads them with getInt and never produces
     * null.
     */
    public final static Property MaintenanceIntervall = new Property(5, int.class, "maintenanceIntervall", false, "MAINTENANCE_INTERVALL");
    public final static Property Version = new Property(6, int.class, "version", false, "VERSION");

    /**
     * A bind position is always the ordinal plus one, so this ordinal 7 field is parameter 8 in
     * bindValues.
     */
    public final static Property AttributeGroupId = new Property(7, Long.class, "attributeGroupId", false, "ATTRIBUTE_GROUP_ID");
}

    /**
     * Both arguments go straight to AbstractDao, which uses them for this DAO's table settings and
     * its session.
     */
    public AssetTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the text sit between "CREATE TABLE " and the table name. The
        // same prefix goes on both indexes, so a call with true on an existing database succeeds
        // instead of failing on objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite generate _id when parameter 1 is left NULL, and it never
        // reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSET_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"MANUFACTURER\" TEXT," + // 3: manufacturer
                "\"SYMBOL\" TEXT," + // 4: symbol
                "\"MAINTENANCE_INTERVALL\" INTEGER NOT NULL ," + // 5: maintenanceIntervall
                "\"VERSION\" INTEGER NOT NULL ," + // 6: version
                "\"ATTRIBUTE_GROUP_ID\" INTEGER);"); // 7: attributeGroupId

        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ASSET_TYPE_REMOTE_ID" +
                " ON \"ASSET_TYPE\"" +
                " (\"REMOTE_ID\" ASC);");
        // _id is already the primary key, so this unique index can never reject a row. It only
        // adds a descending ordering on _id.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ASSET_TYPE__id_DESC" +
                " ON \"ASSET_TYPE\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // Resets every parameter to NULL. A field skipped below because it is null is then stored
        // as NULL, and no value from an earlier binding of the same statement is carried over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next id.
        // updateKeyAfterInsert then copies that id back into the entity.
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
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(4, manufacturer);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(5, symbol);
        }
        // Primitive getters cannot return null, so these two parameters are always bound and
        // satisfy the NOT NULL columns.
        stmt.bindLong(6, entity.getMaintenanceIntervall());
        stmt.bindLong(7, entity.getVersion());

        Long attributeGroupId = entity.getAttributeGroupId();
        if (attributeGroupId != null) {
            stmt.bindLong(8, attributeGroupId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Same binding as the DatabaseStatement overload, field for field, for the plain Android
        // statement type. Keep both overloads in step whenever a column changes.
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
 
        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(4, manufacturer);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(5, symbol);
        }
        stmt.bindLong(6, entity.getMaintenanceIntervall());
        stmt.bindLong(7, entity.getVersion());

        Long attributeGroupId = entity.getAttributeGroupId();
        if (attributeGroupId != null) {
            stmt.bindLong(8, attributeGroupId);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // rowId is the value SQLite generated for _id. Storing it makes hasKey true from now on,
        // so later calls treat the entity as saved.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. For example, if eight columns
        // of another table come first in a joined row, offset is 8 and the key is read from column
        // 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final Device readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+7 in Properties order. Nullable columns are checked
        // with isNull first, while columns 5 and 6 are read directly because the schema declares
        // them NOT NULL.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // manufacturer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // symbol
            cursor.getInt(offset + 5), // maintenanceIntervall
            cursor.getInt(offset + 6), // version
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // attributeGroupId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Device entity, int offset) {
        // columns are read from index 0, independent of offset
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setName(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setManufacturer(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setSymbol(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setMaintenanceIntervall(cursor.getInt(5));
        entity.setVersion(cursor.getInt(6));
        entity.setAttributeGroupId(cursor.isNull(7) ? null : cursor.getLong(7));
     }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Device entity) {
        // False only for an entity that has not been inserted yet or whose id was cleared, since
        // the id is the sole key.
        return entity.getId() != null;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(Device entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // True because every mapped field has a setter, which lets the three-argument readEntity
        // rewrite an existing instance.
        return true;
    }

}
