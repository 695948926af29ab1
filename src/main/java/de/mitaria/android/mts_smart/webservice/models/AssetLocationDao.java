/*
 * Maps RecordEntry objects to rows of the SQLite table ASSET_LOCATION through greenDAO's
 * AbstractDao, with 9 columns. createTable builds the table and two indexes. The two bindValues
 * methods write an object's fields as statement parameters, while readKey and the two readEntity
 * methods turn cursor rows back into keys or objects. After an insert, updateKeyAfterInsert copies
 * the generated row id into the object. The Properties ordinals, the column order in createTable,
 * the bind indexes (ordinal plus one) and the cursor indexes must stay in step.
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
 * DAO for table "ASSET_LOCATION".
*/
public class AssetLocationDao extends AbstractDao<RecordEntry, Long> {

    /**
     * Must match the table name written literally in the SQL of createTable.
     */
    public static final String TABLENAME = "ASSET_LOCATION";

/**
 * Properties of entity RecordEntry.<br/>
 * Can be used for referencing column names.
 */
public static class Properties {
    /**
     * Ordinals must match the column indexes in createTable. Only Id is flagged as primary key,
     * and it maps to the column "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    /**
     * int and double properties map to NOT NULL columns and are handled without null checks; Long
     * and String properties may be null.
     */
    public final static Property Amount = new Property(2, int.class, "amount", false, "AMOUNT");
    /**
     * AssetId and LocationId are plain INTEGER columns; createTable declares no foreign key
     * constraint on them.
     */
    public final static Property AssetId = new Property(3, Long.class, "assetId", false, "ASSET_ID");
    public final static Property LocationId = new Property(4, Long.class, "locationId", false, "LOCATION_ID");
    public final static Property Symbol = new Property(5, String.class, "symbol", false, "SYMBOL");
    public final static Property LocationName = new Property(6, String.class, "locationName", false, "LOCATION_NAME");
    public final static Property Latitude = new Property(7, double.class, "latitude", false, "LATITUDE");
    public final static Property Longitude = new Property(8, double.class, "longitude", false, "LONGITUDE");
}

    /**
     * Passes the config and session unchanged to the base class.
     */
    public AssetLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to the table and to both indexes, so with ifNotExists true a
        // repeated call leaves them alone, while with false it fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order 0 to 8; a NULL _id on insert makes SQLite generate one.
        db.execSQL("CREATE TABLE " + constraint + "\"ASSET_LOCATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"AMOUNT\" INTEGER NOT NULL ," + // 2: amount
                "\"ASSET_ID\" INTEGER," + // 3: assetId
                "\"LOCATION_ID\" INTEGER," + // 4: locationId
                "\"SYMBOL\" TEXT," + // 5: symbol
                "\"LOCATION_NAME\" TEXT," + // 6: locationName
                "\"LATITUDE\" REAL NOT NULL ," + // 7: latitude
                "\"LONGITUDE\" REAL NOT NULL );"); // 8: longitude
        // A non-unique index on REMOTE_ID, created after the table it names.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ASSET_LOCATION_REMOTE_ID ON \"ASSET_LOCATION\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ASSET_LOCATION__id_DESC ON \"ASSET_LOCATION\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordEntry entity) {
        // Resets all parameters to NULL, so null fields skipped below do not inherit values from a
        // previously bound entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        // amount is a primitive int, bound unconditionally to parameter 3 (ordinal 2 plus one).
        stmt.bindLong(3, entity.getAmount());
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(4, assetId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(5, locationId);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(6, symbol);
        }
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(7, locationName);
        }
        stmt.bindDouble(8, entity.getLatitude());
        stmt.bindDouble(9, entity.getLongitude());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordEntry entity) {
        // Binds exactly as the DatabaseStatement overload does, but for the platform
        // SQLiteStatement; keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        stmt.bindLong(3, entity.getAmount());
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(4, assetId);
        }
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(5, locationId);
        }
 
        String symbol = entity.getSymbol();
        if (symbol != null) {
            stmt.bindString(6, symbol);
        }
 
        String locationName = entity.getLocationName();
        if (locationName != null) {
            stmt.bindString(7, locationName);
        }
        stmt.bindDouble(8, entity.getLatitude());
        stmt.bindDouble(9, entity.getLongitude());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at the row's offset, or returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecordEntry readEntity(Cursor cursor, int offset) {
        // Reads 9 consecutive columns starting at offset; with offset 2, id comes from column 2
        // and longitude from column 10.
        RecordEntry entity = new RecordEntry(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.getInt(offset + 2), // amount
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // assetId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // locationId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // symbol
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // locationName
            cursor.getDouble(offset + 7), // latitude
            cursor.getDouble(offset + 8) // longitude
        );
        return entity;
    }
     
    /** Reads the columns from index 0 on; the offset is not applied. */
    @Override
    public void readEntity(Cursor cursor, RecordEntry entity, int offset) {
        // Writes every field of the existing entity, setting nullable fields to null when their
        // column is NULL.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setAmount(cursor.getInt(2));
        entity.setAssetId(cursor.isNull(3) ? null : cursor.getLong(3));
        entity.setLocationId(cursor.isNull(4) ? null : cursor.getLong(4));
        entity.setSymbol(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setLocationName(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setLatitude(cursor.getDouble(7));
        entity.setLongitude(cursor.getDouble(8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RecordEntry entity, long rowId) {
        // The rowid equals _id for an INTEGER PRIMARY KEY column, so after this hasKey returns
        // true for the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RecordEntry entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RecordEntry entity) {
        // entity must be non-null here; a null id means no key is set yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that RecordEntry objects can be changed in place, as the setter
        // calls in updateKeyAfterInsert and the in-place readEntity require.
        return true;
    }
    
}
