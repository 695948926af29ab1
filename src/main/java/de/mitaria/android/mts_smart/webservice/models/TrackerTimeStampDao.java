/*
 * Persists UsageStats objects in a fifteen-column SQLite table through greenDAO's AbstractDao,
 * keyed by an auto-increment Long id. createTable builds the table and its indexes. The bindValues
 * overloads write one entity into a statement, the readEntity overloads and readKey turn cursor
 * rows back into objects or keys, and updateKeyAfterInsert stores the generated id on the entity.
 * The nullable reference fields (the ids and the timestamp) map to nullable columns, while the
 * primitive fields map to NOT NULL columns and are always bound. The Property ordinals, column
 * order, 1-based bind slots and 0-based cursor indexes all follow one order.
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

public class TrackerTimeStampDao extends AbstractDao<UsageStats, Long> {
  public static final String TABLENAME = "TRACKER_TIME_STAMP";

/**
 * Ordinals give each column's position; for example, Timestamp at 2 is bound at slot 3 and read at
 * cursor index offset + 2.
 */
public static class Properties {
    public static final Property Accuracy = new Property(8, Double.TYPE, "accuracy", false, "ACCURACY");
    public static final Property Amount = new Property(13, Integer.TYPE, "amount", false, "AMOUNT");
    public static final Property AssetRemoteId = new Property(4, Long.class, "assetRemoteId", false, "ASSET_REMOTE_ID");
    public static final Property Elevation = new Property(7, Double.TYPE, "elevation", false, "ELEVATION");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Latitude = new Property(6, Double.TYPE, "latitude", false, "LATITUDE");
    public static final Property LocationRemoteId = new Property(9, Long.class, "locationRemoteId", false, "LOCATION_REMOTE_ID");
    public static final Property Longitude = new Property(5, Double.TYPE, "longitude", false, "LONGITUDE");
    public static final Property Relation = new Property(12, Integer.TYPE, "relation", false, "RELATION");
    public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property Status = new Property(10, Byte.TYPE, "status", false, "STATUS");
    public static final Property Timestamp = new Property(2, Date.class, "timestamp", false, "TIMESTAMP");
    public static final Property TrackerRemoteId = new Property(3, Long.class, "trackerRemoteId", false, "TRACKER_REMOTE_ID");
    public static final Property Verified = new Property(14, Boolean.TYPE, "verified", false, "VERIFIED");
    public static final Property Version = new Property(11, Integer.TYPE, "version", false, "VERSION");

}

  public TrackerTimeStampDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * The same prefix is used for the table and all six indexes, so with ifNotExists true a repeated
   * call leaves an existing schema untouched; with false, an existing table makes the first
   * statement fail.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    String constraint;
    if (ifNotExists) {
      constraint = "IF NOT EXISTS ";
    } else {
      constraint = "";
    }
    // The Date is stored as INTEGER milliseconds and the boolean VERIFIED as INTEGER 0 or 1; every
    // primitive field has a NOT NULL column, which holds because bindValues always binds it.
    db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_TIME_STAMP\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"REMOTE_ID\" INTEGER," + "\"TIMESTAMP\" INTEGER," + "\"TRACKER_REMOTE_ID\" INTEGER," + "\"ASSET_REMOTE_ID\" INTEGER," + "\"LONGITUDE\" REAL NOT NULL ," + "\"LATITUDE\" REAL NOT NULL ," + "\"ELEVATION\" REAL NOT NULL ," + "\"ACCURACY\" REAL NOT NULL ," + "\"LOCATION_REMOTE_ID\" INTEGER," + "\"STATUS\" INTEGER NOT NULL ," + "\"VERSION\" INTEGER NOT NULL ," + "\"RELATION\" INTEGER NOT NULL ," + "\"AMOUNT\" INTEGER NOT NULL ," + "\"VERIFIED\" INTEGER NOT NULL );");
    // Indexes on the remote id, the timestamp and the three other remote ids let queries filter or
    // sort on those columns without a full table scan.
    db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"REMOTE_ID\" ASC);");
    db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_TIMESTAMP ON \"TRACKER_TIME_STAMP\" (\"TIMESTAMP\" ASC);");
    db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_TRACKER_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"TRACKER_REMOTE_ID\" ASC);");
    db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"ASSET_REMOTE_ID\" ASC);");
    db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_LOCATION_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"LOCATION_REMOTE_ID\" ASC);");
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP__id_DESC ON \"TRACKER_TIME_STAMP\" (\"_id\" DESC);");
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, UsageStats entity) {
    // Clearing matters because skipped null fields must end up as NULL rather than as a value left
    // from a previous use of the statement.
    stmt.clearBindings();
    Long value = entity.getId();
    if (value != null)
      stmt.bindLong(1, value);
    value = entity.getRemoteId();
    if (value != null)
      stmt.bindLong(2, value);
    // The timestamp is bound as epoch milliseconds from Date.getTime(); a null Date leaves slot 3
    // NULL.
    Date timestamp = entity.getTimestamp();
    if (timestamp != null)
      stmt.bindLong(3, timestamp.getTime());
    value = entity.getTrackerRemoteId();
    if (value != null)
      stmt.bindLong(4, value);
    value = entity.getAssetRemoteId();
    if (value != null)
      stmt.bindLong(5, value);
    // The coordinates and accuracy are primitives and are bound unconditionally, which satisfies
    // their NOT NULL columns.
    stmt.bindDouble(6, entity.getLongitude());
    stmt.bindDouble(7, entity.getLatitude());
    stmt.bindDouble(8, entity.getElevation());
    stmt.bindDouble(9, entity.getAccuracy());
    value = entity.getLocationRemoteId();
    if (value != null)
      stmt.bindLong(10, value);
    // The byte status widens to long with its sign kept, so a status of -1 is stored as -1.
    stmt.bindLong(11, entity.getStatus());
    stmt.bindLong(12, entity.getVersion());
    stmt.bindLong(13, entity.getRelation());
    stmt.bindLong(14, entity.getAmount());
    // The boolean is stored as 1 or 0, since SQLite has no boolean column type.
    stmt.bindLong(15, entity.isVerified() ? 1L : 0L);
  }

  /**
   * Mirrors the SQLiteStatement overload slot for slot; a change to one must be made to the other.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, UsageStats entity) {
    stmt.clearBindings();
    Long value = entity.getId();
    if (value != null)
      stmt.bindLong(1, value);
    value = entity.getRemoteId();
    if (value != null)
      stmt.bindLong(2, value);
    Date timestamp = entity.getTimestamp();
    if (timestamp != null)
      stmt.bindLong(3, timestamp.getTime());
    value = entity.getTrackerRemoteId();
    if (value != null)
      stmt.bindLong(4, value);
    value = entity.getAssetRemoteId();
    if (value != null)
      stmt.bindLong(5, value);
    stmt.bindDouble(6, entity.getLongitude());
    stmt.bindDouble(7, entity.getLatitude());
    stmt.bindDouble(8, entity.getElevation());
    stmt.bindDouble(9, entity.getAccuracy());
    value = entity.getLocationRemoteId();
    if (value != null)
      stmt.bindLong(10, value);
    stmt.bindLong(11, entity.getStatus());
    stmt.bindLong(12, entity.getVersion());
    stmt.bindLong(13, entity.getRelation());
    stmt.bindLong(14, entity.getAmount());
    stmt.bindLong(15, entity.isVerified() ? 1L : 0L);
  }

  /**
   * Null for a null entity and for an entity whose id has not been assigned yet.
   */
  @Override
  public final Long getKey(UsageStats entity) {
    if (entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public final boolean hasKey(UsageStats entity) {
    return entity.getId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /**
   * Builds a new UsageStats from the row beginning at column offset; nullable columns are checked
   * with isNull, while NOT NULL columns are read directly.
   */
  @Override
  public final UsageStats readEntity(Cursor cursor, int offset) {
    Long id;
    Long remoteId;
    Date timestamp;
    Long trackerRemoteId;
    Long assetRemoteId;
    Long locationRemoteId;
    byte status;
    int version;
    int relation;
    boolean verified;
    if (cursor.isNull(offset + 0)) {
      id = null;
    } else {
      id = cursor.getLong(offset + 0);
    }
    if (cursor.isNull(offset + 1)) {
      remoteId = null;
    } else {
      remoteId = cursor.getLong(offset + 1);
    }
    if (cursor.isNull(offset + 2)) {
      timestamp = null;
    } else {
      // The stored milliseconds become a Date again, reversing the getTime() used when binding.
      timestamp = new Date(cursor.getLong(offset + 2));
    }
    if (cursor.isNull(offset + 3)) {
      trackerRemoteId = null;
    } else {
      trackerRemoteId = cursor.getLong(offset + 3);
    }
    if (cursor.isNull(offset + 4)) {
      assetRemoteId = null;
    } else {
      assetRemoteId = cursor.getLong(offset + 4);
    }
    double longitude = cursor.getDouble(offset + 5);
    double latitude = cursor.getDouble(offset + 6);
    double elevation = cursor.getDouble(offset + 7);
    double accuracy = cursor.getDouble(offset + 8);
    if (cursor.isNull(offset + 9)) {
      locationRemoteId = null;
    } else {
      locationRemoteId = cursor.getLong(offset + 9);
    }
    // STATUS is read as a short and narrowed to byte, so a stored value outside -128..127 wraps;
    // for example, 200 becomes -56.
    status = (byte)cursor.getShort(offset + 10);
    version = cursor.getInt(offset + 11);
    relation = cursor.getInt(offset + 12);
    int amount = cursor.getInt(offset + 13);
    // Any nonzero value counts as verified, not only the 1 that bindValues writes.
    verified = cursor.getShort(offset + 14) != 0;
    return new UsageStats(id, remoteId, timestamp, trackerRemoteId, assetRemoteId, longitude, latitude, elevation, accuracy, locationRemoteId, status, version, relation, amount, verified);
  }

  // Reads from the first columns of the cursor; the offset is not applied.
  @Override
  public final void readEntity(Cursor cursor, UsageStats entity, int offset) {
    // Overwrites every field of the given instance in place, using the same conversions as the
    // offset-based reader: NULL to null, milliseconds to Date, short to byte and nonzero to true.
    Long value;
    Date timestamp;
    if (cursor.isNull(0)) {
      value = null;
    } else {
      value = cursor.getLong(0);
    }
    entity.setId(value);
    if (cursor.isNull(1)) {
      value = null;
    } else {
      value = cursor.getLong(1);
    }
    entity.setRemoteId(value);
    if (cursor.isNull(2)) {
      timestamp = null;
    } else {
      timestamp = new Date(cursor.getLong(2));
    }
    entity.setTimestamp(timestamp);
    if (cursor.isNull(3)) {
      value = null;
    } else {
      value = cursor.getLong(3);
    }
    entity.setTrackerRemoteId(value);
    if (cursor.isNull(4)) {
      value = null;
    } else {
      value = cursor.getLong(4);
    }
    entity.setAssetRemoteId(value);
    entity.setLongitude(cursor.getDouble(5));
    entity.setLatitude(cursor.getDouble(6));
    entity.setElevation(cursor.getDouble(7));
    entity.setAccuracy(cursor.getDouble(8));
    if (cursor.isNull(9)) {
      value = null;
    } else {
      value = cursor.getLong(9);
    }
    entity.setLocationRemoteId(value);
    entity.setStatus((byte)cursor.getShort(10));
    entity.setVersion(cursor.getInt(11));
    entity.setRelation(cursor.getInt(12));
    entity.setAmount(cursor.getInt(13));
    entity.setVerified(cursor.getShort(14) != 0);
  }

  /**
   * Reads only _id at the offset and returns null when the column is NULL.
   */
  @Override
  public final Long readKey(Cursor cursor, int offset) {
    if (cursor.isNull(offset + 0))
      return null;
    return cursor.getLong(offset + 0);
  }

  /**
   * Receives the id SQLite generated; for example, rowId 7 is passed to setId and 7 is returned as
   * the key.
   */
  @Override
  protected final Long updateKeyAfterInsert(UsageStats entity, long rowId) {
    entity.setId(rowId);
    return rowId;
  }
}
