/*
 * Maps Product objects to rows of the SQLite table ASSET through greenDAO's AbstractDao, which
 * calls the overrides defined here. createTable builds the 21-column table and two indexes. The
 * two bindValues methods copy an object's fields into statement parameters, while readKey and the
 * two readEntity methods turn cursor rows back into keys or objects. After an insert,
 * updateKeyAfterInsert stores the generated row id in the object, so getKey and hasKey see it.
 * Column order is the shared contract: the Properties ordinals, the CREATE TABLE column list, the
 * bind indexes (ordinal plus one) and the cursor indexes must all agree.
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
 * DAO for table "ASSET".
*/
public class AssetDao extends AbstractDao<Product, Long> {

    /**
     * Must match the table name written literally in the SQL of createTable.
     */
    public static final String TABLENAME = "ASSET";

/**
 * Properties of entity Product.<br/>
 * Can be used for referencing column names.
 */
public static class Properties {
    /**
     * Each ordinal must equal the column's index in createTable and readEntity. The boolean marks
     * the primary key and is true only for Id, and the last argument is the SQL column name.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    /**
     * Long and String properties map to nullable columns, so every bind and read of them goes
     * through a null check.
     */
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property ErpId = new Property(3, String.class, "erpId", false, "ERP_ID");
    public final static Property LastLocationId = new Property(4, Long.class, "lastLocationId", false, "LAST_LOCATION_ID");
    /**
     * Primitive double properties map to REAL NOT NULL columns, so they are bound and read without
     * null checks.
     */
    public final static Property LastLongitude = new Property(5, double.class, "lastLongitude", false, "LAST_LONGITUDE");
    public final static Property LastLatitude = new Property(6, double.class, "lastLatitude", false, "LAST_LATITUDE");
    public final static Property LastElevation = new Property(7, double.class, "lastElevation", false, "LAST_ELEVATION");
    public final static Property LastAccuracy = new Property(8, double.class, "lastAccuracy", false, "LAST_ACCURACY");
    /**
     * Stored as INTEGER: bindValues widens the byte to long, and readEntity reads a short and
     * narrows it back, so a value bound here, such as -5, comes back as -5.
     */
    public final static Property LastAssetState = new Property(9, byte.class, "lastAssetState", false, "LAST_ASSET_STATE");
    /**
     * Dates are stored as INTEGER epoch milliseconds taken from Date.getTime and rebuilt with new
     * Date(long); LastTimestamp is handled the same way.
     */
    public final static Property LastUpdate = new Property(10, Date.class, "lastUpdate", false, "LAST_UPDATE");
    public final static Property AssetTypeId = new Property(11, Long.class, "assetTypeId", false, "ASSET_TYPE_ID");
    public final static Property CategoryId = new Property(12, Long.class, "categoryId", false, "CATEGORY_ID");
    /**
     * Version, Status and Amount are primitive ints on INTEGER NOT NULL columns, bound and read
     * without null checks.
     */
    public final static Property Version = new Property(13, int.class, "version", false, "VERSION");
    public final static Property Status = new Property(14, int.class, "status", false, "STATUS");
    public final static Property Symbol = new Property(15, String.class, "symbol", false, "SYMBOL");
    public final static Property LastLocationLongitude = new Property(16, double.class, "lastLocationLongitude", false, "LAST_LOCATION_LONGITUDE");
    public final static Property LastLocationLatitude = new Property(17, double.class, "lastLocationLatitude", false, "LAST_LOCATION_LATITUDE");
    public final static Property Amount = new Property(18, int.class, "amount", false, "AMOUNT");
    public final static Property LastTimestamp = new Property(19, Date.class, "lastTimestamp", false, "LAST_TIMESTAMP");
    public final static Property LastTimestampBy = new Property(20, Long.class, "lastTimestampBy", false, "LAST_TIMESTAMP_BY");
}

    /**
     * Passes the config, which carries the table and property setup, and the session unchanged to
     * the base class.
     */
    public AssetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same prefix goes into all three statements, so a repeated
        // call leaves the existing table and indexes alone; with false, a second call fails
        // because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 20. Declaring _id as INTEGER PRIMARY KEY
        // AUTOINCREMENT makes SQLite generate the id when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSET\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"ERP_ID\" TEXT," + // 3: erpId
                "\"LAST_LOCATION_ID\" INTEGER," + // 4: lastLocationId
                "\"LAST_LONGITUDE\" REAL NOT NULL ," + // 5: lastLongitude
                "\"LAST_LATITUDE\" REAL NOT NULL ," + // 6: lastLatitude
                "\"LAST_ELEVATION\" REAL NOT NULL ," + // 7: lastElevation
                "\"LAST_ACCURACY\" REAL NOT NULL ," + // 8: lastAccuracy
                "\"LAST_ASSET_STATE\" INTEGER NOT NULL ," + // 9: lastAssetState
                "\"LAST_UPDATE\" INTEGER," + // 10: lastUpdate
                "\"ASSET_TYPE_ID\" INTEGER," + // 11: assetTypeId
                "\"CATEGORY_ID\" INTEGER," + // 12: categoryId
                "\"VERSION\" INTEGER NOT NULL ," + // 13: version
                "\"STATUS\" INTEGER NOT NULL ," + // 14: status
                "\"SYMBOL\" TEXT," + // 15: symbol
                "\"LAST_LOCATION_LONGITUDE\" REAL NOT NULL ," + // 16: lastLocationLongitude
                "\"LAST_LOCATION_LATITUDE\" REAL NOT NULL ," + // 17: lastLocationLatitude
                "\"AMOUNT\" INTEGER NOT NULL ," + // 18: amount
                "\"LAST_TIMESTAMP\" INTEGER," + // 19: lastTimestamp
                "\"LAST_TIMESTAMP_BY\" INTEGER);"); // 20: lastTimestampBy
        // Indexes are created after the table they refer to; this one is non-unique and serves
        // queries that filter or sort on REMOTE_ID.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ASSET_REMOTE_ID ON \"ASSET\"" +
                " (\"REMOTE_ID\" ASC);");
        // A unique index in descending order over the primary key column.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ASSET__id_DESC ON \"ASSET\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Product entity) {
        // Clearing first resets every parameter to NULL, so a nullable field skipped below does
        // not keep the value bound for the previous entity when the statement is reused.
        stmt.clearBindings();
 
        // Each parameter index is the property ordinal plus one. A null id stays NULL, so SQLite
        // assigns a new _id on insert.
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
 
        String erpId = entity.getErpId();
        if (erpId != null) {
            stmt.bindString(4, erpId);
        }
 
        Long lastLocationId = entity.getLastLocationId();
        if (lastLocationId != null) {
            stmt.bindLong(5, lastLocationId);
        }
        // Primitive fields are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindDouble(6, entity.getLastLongitude());
        stmt.bindDouble(7, entity.getLastLatitude());
        stmt.bindDouble(8, entity.getLastElevation());
        stmt.bindDouble(9, entity.getLastAccuracy());
        stmt.bindLong(10, entity.getLastAssetState());
 
        Date lastUpdate = entity.getLastUpdate();
        if (lastUpdate != null) {
            // Example: a Date whose getTime() is 5000 is stored as 5000, and readEntity rebuilds a
            // Date with that same time.
            stmt.bindLong(11, lastUpdate.getTime());
        }
 
        Long assetTypeId = entity.getAssetTypeId();
        if (assetTypeId != null) {
            stmt.bindLong(12, assetTypeId);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(13, categoryId);
        }
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getStatus());
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(16, symbol);
        }
        stmt.bindDouble(17, entity.getLastLocationLongitude());
        stmt.bindDouble(18, entity.getLastLocationLatitude());
        stmt.bindLong(19, entity.getAmount());
 
        Date lastTimestamp = entity.getLastTimestamp();
        if (lastTimestamp != null) {
            stmt.bindLong(20, lastTimestamp.getTime());
        }
 
        Long lastTimestampBy = entity.getLastTimestampBy();
        if (lastTimestampBy != null) {
            stmt.bindLong(21, lastTimestampBy);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Product entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the platform
        // SQLiteStatement; any column change must be made in both.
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
 
        String erpId = entity.getErpId();
        if (erpId != null) {
            stmt.bindString(4, erpId);
        }
 
        Long lastLocationId = entity.getLastLocationId();
        if (lastLocationId != null) {
            stmt.bindLong(5, lastLocationId);
        }
        stmt.bindDouble(6, entity.getLastLongitude());
        stmt.bindDouble(7, entity.getLastLatitude());
        stmt.bindDouble(8, entity.getLastElevation());
        stmt.bindDouble(9, entity.getLastAccuracy());
        stmt.bindLong(10, entity.getLastAssetState());
 
        Date lastUpdate = entity.getLastUpdate();
        if (lastUpdate != null) {
            stmt.bindLong(11, lastUpdate.getTime());
        }
 
        Long assetTypeId = entity.getAssetTypeId();
        if (assetTypeId != null) {
            stmt.bindLong(12, assetTypeId);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(13, categoryId);
        }
        stmt.bindLong(14, entity.getVersion());
        stmt.bindLong(15, entity.getStatus());
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(16, symbol);
        }
        stmt.bindDouble(17, entity.getLastLocationLongitude());
        stmt.bindDouble(18, entity.getLastLocationLatitude());
        stmt.bindLong(19, entity.getAmount());
 
        Date lastTimestamp = entity.getLastTimestamp();
        if (lastTimestamp != null) {
            stmt.bindLong(20, lastTimestamp.getTime());
        }
 
        Long lastTimestampBy = entity.getLastTimestampBy();
        if (lastTimestampBy != null) {
            stmt.bindLong(21, lastTimestampBy);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at the row's offset, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Product readEntity(Cursor cursor, int offset) {
        // Builds a new Product from 21 consecutive columns starting at offset; with offset 3, id
        // comes from column 3 and lastTimestampBy from column 23. Nullable columns are checked
        // with isNull, while NOT NULL columns are read directly.
        Product entity = new Product(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // erpId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // lastLocationId
            cursor.getDouble(offset + 5), // lastLongitude
            cursor.getDouble(offset + 6), // lastLatitude
            cursor.getDouble(offset + 7), // lastElevation
            cursor.getDouble(offset + 8), // lastAccuracy
            (byte) cursor.getShort(offset + 9), // lastAssetState
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)), // lastUpdate
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // assetTypeId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // categoryId
            cursor.getInt(offset + 13), // version
            cursor.getInt(offset + 14), // status
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // symbol
            cursor.getDouble(offset + 16), // lastLocationLongitude
            cursor.getDouble(offset + 17), // lastLocationLatitude
            cursor.getInt(offset + 18), // amount
            cursor.isNull(offset + 19) ? null : new Date(cursor.getLong(offset + 19)), // lastTimestamp
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20) // lastTimestampBy
        );
        return entity;
    }
     
    /** Reads the columns from index 0 on; the offset is not applied. */
    @Override
    public void readEntity(Cursor cursor, Product entity, int offset) {
        // Overwrites every field of the given entity with the row's values, setting nullable
        // fields to null where the column is NULL.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setName(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setErpId(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setLastLocationId(cursor.isNull(4) ? null : cursor.getLong(4));
        entity.setLastLongitude(cursor.getDouble(5));
        entity.setLastLatitude(cursor.getDouble(6));
        entity.setLastElevation(cursor.getDouble(7));
        entity.setLastAccuracy(cursor.getDouble(8));
        // The (byte) cast keeps only the low 8 bits of the short that was read.
        entity.setLastAssetState((byte) cursor.getShort(9));
        entity.setLastUpdate(cursor.isNull(10) ? null : new Date(cursor.getLong(10)));
        entity.setAssetTypeId(cursor.isNull(11) ? null : cursor.getLong(11));
        entity.setCategoryId(cursor.isNull(12) ? null : cursor.getLong(12));
        entity.setVersion(cursor.getInt(13));
        entity.setStatus(cursor.getInt(14));
        entity.setSymbol(cursor.isNull(15) ? null : cursor.getString(15));
        entity.setLastLocationLongitude(cursor.getDouble(16));
        entity.setLastLocationLatitude(cursor.getDouble(17));
        entity.setAmount(cursor.getInt(18));
        entity.setLastTimestamp(cursor.isNull(19) ? null : new Date(cursor.getLong(19)));
        entity.setLastTimestampBy(cursor.isNull(20) ? null : cursor.getLong(20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Product entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id because _id is an INTEGER PRIMARY KEY.
        // Storing it makes hasKey return true for this entity afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Product entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Product entity) {
        // Dereferences entity, so it must not be null; true means the object already carries a row
        // id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that Product objects can be changed in place, which updateKeyAfterInsert and the
        // in-place readEntity both do through setters.
        return true;
    }
    
}
