/*
 * Maps Bill objects to rows of TRACKER_TIME_STAMP_ASSET_BACKUP through greenDAO's AbstractDao,
 * which calls these hooks to create the table, bind fields into insert and update statements and
 * build objects from cursor rows. A row holds nullable Long references and dates alongside
 * primitive location values (longitude, latitude, elevation and accuracy), a byte state and a
 * boolean deleted flag. Nullable fields are bound only when set and are read back through isNull
 * checks. Primitive fields are always bound and read directly, matching their NOT NULL columns.
 * Columns 0 to 12 keep one order across Properties, CREATE TABLE, binding and reading.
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
 * DAO for table "TRACKER_TIME_STAMP_ASSET_BACKUP".
*/
public class TrackerTimeStampAssetBackupDao extends AbstractDao<Bill, Long> {

    /**
     * Table name, the same as the quoted name in createTable's SQL.
     */
    public static final String TABLENAME = "TRACKER_TIME_STAMP_ASSET_BACKUP";

/**
 * Properties of entity Bill.
 */
public static class Properties {
    /**
     * Ordinal 0 is the primary key; the ordinals match the column positions used when reading, and
     * plus one, when binding.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property TrackerTimestampId = new Property(1, Long.class, "trackerTimestampId", false, "TRACKER_TIMESTAMP_ID");
    public final static Property AssetId = new Property(2, Long.class, "assetId", false, "ASSET_ID");
    public final static Property LastLocationId = new Property(3, Long.class, "lastLocationId", false, "LAST_LOCATION_ID");
    /**
     * The four location values are primitive doubles, so their columns are NOT NULL and they are
     * always bound.
     */
    public final static Property LastLongitude = new Property(4, double.class, "lastLongitude", false, "LAST_LONGITUDE");
    public final static Property LastLatitude = new Property(5, double.class, "lastLatitude", false, "LAST_LATITUDE");
    public final static Property LastElevation = new Property(6, double.class, "lastElevation", false, "LAST_ELEVATION");
    public final static Property LastAccuracy = new Property(7, double.class, "lastAccuracy", false, "LAST_ACCURACY");
    /**
     * A byte stored in an INTEGER column.
     */
    public final static Property LastAssetState = new Property(8, byte.class, "lastAssetState", false, "LAST_ASSET_STATE");
    /**
     * Both dates are kept as epoch milliseconds in INTEGER columns.
     */
    public final static Property LastUpdate = new Property(9, Date.class, "lastUpdate", false, "LAST_UPDATE");
    public final static Property LastTimeStamp = new Property(10, Date.class, "lastTimeStamp", false, "LAST_TIME_STAMP");
    public final static Property LastTimeStampBy = new Property(11, Long.class, "lastTimeStampBy", false, "LAST_TIME_STAMP_BY");
    /**
     * A boolean stored in an INTEGER column as 1 or 0.
     */
    public final static Property Deleted = new Property(12, boolean.class, "deleted", false, "DELETED");
}

    public TrackerTimeStampAssetBackupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes into the table and all three indexes. With false, the SQL fails if any
        // of them already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set on exactly the columns backed by primitive fields, 4 to 8 and 12. The
        // id, the references and the dates stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_TIME_STAMP_ASSET_BACKUP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRACKER_TIMESTAMP_ID\" INTEGER," + // 1: trackerTimestampId
                "\"ASSET_ID\" INTEGER," + // 2: assetId
                "\"LAST_LOCATION_ID\" INTEGER," + // 3: lastLocationId
                "\"LAST_LONGITUDE\" REAL NOT NULL ," + // 4: lastLongitude
                "\"LAST_LATITUDE\" REAL NOT NULL ," + // 5: lastLatitude
                "\"LAST_ELEVATION\" REAL NOT NULL ," + // 6: lastElevation
                "\"LAST_ACCURACY\" REAL NOT NULL ," + // 7: lastAccuracy
                "\"LAST_ASSET_STATE\" INTEGER NOT NULL ," + // 8: lastAssetState
                "\"LAST_UPDATE\" INTEGER," + // 9: lastUpdate
                "\"LAST_TIME_STAMP\" INTEGER," + // 10: lastTimeStamp
                "\"LAST_TIME_STAMP_BY\" INTEGER," + // 11: lastTimeStampBy
                "\"DELETED\" INTEGER NOT NULL );"); // 12: deleted
        // Lookup index on TRACKER_TIMESTAMP_ID.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_BACKUP_TRACKER_TIMESTAMP_ID ON \"TRACKER_TIME_STAMP_ASSET_BACKUP\"" +
                " (\"TRACKER_TIMESTAMP_ID\" ASC);");
        // Lookup index on ASSET_ID.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_BACKUP_ASSET_ID ON \"TRACKER_TIME_STAMP_ASSET_BACKUP\"" +
                " (\"ASSET_ID\" ASC);");
        // Unique index over "_id" in descending order, created with the same prefix as the table.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_BACKUP__id_DESC ON \"TRACKER_TIME_STAMP_ASSET_BACKUP\"" +
                " (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bill entity) {
        // Clears earlier bindings first, so a skipped null field goes in as NULL and not as a
        // stale value. Bind index is the column ordinal plus one, which gives 1 to 13.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long trackerTimestampId = entity.getTrackerTimestampId();
        if (trackerTimestampId != null) {
            stmt.bindLong(2, trackerTimestampId);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(3, assetId);
        }
 
        Long lastLocationId = entity.getLastLocationId();
        if (lastLocationId != null) {
            stmt.bindLong(4, lastLocationId);
        }
        // Primitive doubles have no null case, so indexes 5 to 8 are always bound.
        stmt.bindDouble(5, entity.getLastLongitude());
        stmt.bindDouble(6, entity.getLastLatitude());
        stmt.bindDouble(7, entity.getLastElevation());
        stmt.bindDouble(8, entity.getLastAccuracy());
        // The byte widens to long with its sign kept, so a state of (byte) -56 is stored as -56.
        stmt.bindLong(9, entity.getLastAssetState());
 
        Date lastUpdate = entity.getLastUpdate();
        if (lastUpdate != null) {
            // Dates are stored as epoch milliseconds; a null date leaves its column NULL.
            stmt.bindLong(10, lastUpdate.getTime());
        }
 
        Date lastTimeStamp = entity.getLastTimeStamp();
        if (lastTimeStamp != null) {
            stmt.bindLong(11, lastTimeStamp.getTime());
        }
 
        Long lastTimeStampBy = entity.getLastTimeStampBy();
        if (lastTimeStampBy != null) {
            stmt.bindLong(12, lastTimeStampBy);
        }
        // The flag is stored as 1 for true and 0 for false.
        stmt.bindLong(13, entity.isDeleted() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bill entity) {
        // Same bindings as the SQLiteStatement overload, for greenDAO's own statement type; the
        // two must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long trackerTimestampId = entity.getTrackerTimestampId();
        if (trackerTimestampId != null) {
            stmt.bindLong(2, trackerTimestampId);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(3, assetId);
        }
 
        Long lastLocationId = entity.getLastLocationId();
        if (lastLocationId != null) {
            stmt.bindLong(4, lastLocationId);
        }
        stmt.bindDouble(5, entity.getLastLongitude());
        stmt.bindDouble(6, entity.getLastLatitude());
        stmt.bindDouble(7, entity.getLastElevation());
        stmt.bindDouble(8, entity.getLastAccuracy());
        stmt.bindLong(9, entity.getLastAssetState());
 
        Date lastUpdate = entity.getLastUpdate();
        if (lastUpdate != null) {
            stmt.bindLong(10, lastUpdate.getTime());
        }
 
        Date lastTimeStamp = entity.getLastTimeStamp();
        if (lastTimeStamp != null) {
            stmt.bindLong(11, lastTimeStamp.getTime());
        }
 
        Long lastTimeStampBy = entity.getLastTimeStampBy();
        if (lastTimeStampBy != null) {
            stmt.bindLong(12, lastTimeStampBy);
        }
        stmt.bindLong(13, entity.isDeleted() ? 1L: 0L);
    }

    @Override
    public final Long getKey(Bill entity) {
        // A null entity yields a null key, as does an entity that has not yet been inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Bill entity) {
        // Unlike getKey, this expects a non-null entity; it is true once an id was set or assigned
        // on insert.
        return entity.getId() != null;
    }

    @Override
    public final Bill readEntity(Cursor cursor, int offset) {
        // Reads 13 columns starting at offset. Primitive columns skip the null check because they
        // are NOT NULL. The state is read with getShort and narrowed to byte, so a bound -56
        // round-trips to -56, while a stored 200 would come back as -56. Deleted is true for any
        // nonzero value, so 2 also reads as true.
        Bill entity = new Bill(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // trackerTimestampId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // assetId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // lastLocationId
            cursor.getDouble(offset + 4), // lastLongitude
            cursor.getDouble(offset + 5), // lastLatitude
            cursor.getDouble(offset + 6), // lastElevation
            cursor.getDouble(offset + 7), // lastAccuracy
            (byte) cursor.getShort(offset + 8), // lastAssetState
            cursor.isNull(offset + 9) ? null : new Date(cursor.getLong(offset + 9)), // lastUpdate
            cursor.isNull(offset + 10) ? null : new Date(cursor.getLong(offset + 10)), // lastTimeStamp
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // lastTimeStampBy
            cursor.getShort(offset + 12) != 0 // deleted
        );
        return entity;
    }
     
    // Reads from fixed column positions; the offset is not applied here.
    @Override
    public final void readEntity(Cursor cursor, Bill entity, int offset) {
        // Overwrites all thirteen fields of the given entity in place, including its id.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setTrackerTimestampId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setAssetId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setLastLocationId(cursor.isNull(3) ? null : cursor.getLong(3));
        entity.setLastLongitude(cursor.getDouble(4));
        entity.setLastLatitude(cursor.getDouble(5));
        entity.setLastElevation(cursor.getDouble(6));
        entity.setLastAccuracy(cursor.getDouble(7));
        // Same narrowing to byte as in the two-argument readEntity.
        entity.setLastAssetState((byte) cursor.getShort(8));
        entity.setLastUpdate(cursor.isNull(9) ? null : new Date(cursor.getLong(9)));
        entity.setLastTimeStamp(cursor.isNull(10) ? null : new Date(cursor.getLong(10)));
        entity.setLastTimeStampBy(cursor.isNull(11) ? null : cursor.getLong(11));
        // Any nonzero value counts as deleted.
        entity.setDeleted(cursor.getShort(12) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Bill entity, long rowId) {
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
