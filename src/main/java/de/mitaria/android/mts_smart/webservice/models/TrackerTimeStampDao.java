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
 * Data access for table TRACKER_TIME_STAMP, mapped to UsageStats and keyed by the Long in column
 * "_id".
 */
public class TrackerTimeStampDao extends AbstractDao<UsageStats, Long> {
  public static final String TABLENAME = "TRACKER_TIME_STAMP";

/**
 * Each ordinal is the column's cursor position, and its bind index is the ordinal plus one:
 * Timestamp, ordinal 2, binds at 3. Fields are declared alphabetically; only the ordinals give
 * column order. Timestamp is stored as INTEGER milliseconds, and Verified as INTEGER 0 or 1.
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

  public TrackerTimeStampDao(DaoConfig paramConfig, DaoSession paramDaoSession) {
    super(paramConfig, paramDaoSession);
  }

  /**
   * Creates the table, five ascending lookup indexes and a unique descending index on "_id". The
   * flag adds "IF NOT EXISTS" to every statement, so all of them can be rerun together.
   */
  public static void createTable(Database paramDatabase, boolean paramBoolean) {
    String str;
    if (paramBoolean) {
      str = "IF NOT EXISTS ";
    } else {
      str = "";
    }
    // Five INTEGER columns are nullable and may be skipped when binding. Every REAL and NOT NULL
    // INTEGER column must be bound on each write. VERIFIED holds a boolean as 0 or 1.
    paramDatabase.execSQL("CREATE TABLE " + str + "\"TRACKER_TIME_STAMP\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + "\"REMOTE_ID\" INTEGER," + "\"TIMESTAMP\" INTEGER," + "\"TRACKER_REMOTE_ID\" INTEGER," + "\"ASSET_REMOTE_ID\" INTEGER," + "\"LONGITUDE\" REAL NOT NULL ," + "\"LATITUDE\" REAL NOT NULL ," + "\"ELEVATION\" REAL NOT NULL ," + "\"ACCURACY\" REAL NOT NULL ," + "\"LOCATION_REMOTE_ID\" INTEGER," + "\"STATUS\" INTEGER NOT NULL ," + "\"VERSION\" INTEGER NOT NULL ," + "\"RELATION\" INTEGER NOT NULL ," + "\"AMOUNT\" INTEGER NOT NULL ," + "\"VERIFIED\" INTEGER NOT NULL );");
    paramDatabase.execSQL("CREATE INDEX " + str + "IDX_TRACKER_TIME_STAMP_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"REMOTE_ID\" ASC);");
    paramDatabase.execSQL("CREATE INDEX " + str + "IDX_TRACKER_TIME_STAMP_TIMESTAMP ON \"TRACKER_TIME_STAMP\" (\"TIMESTAMP\" ASC);");
    paramDatabase.execSQL("CREATE INDEX " + str + "IDX_TRACKER_TIME_STAMP_TRACKER_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"TRACKER_REMOTE_ID\" ASC);");
    paramDatabase.execSQL("CREATE INDEX " + str + "IDX_TRACKER_TIME_STAMP_ASSET_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"ASSET_REMOTE_ID\" ASC);");
    paramDatabase.execSQL("CREATE INDEX " + str + "IDX_TRACKER_TIME_STAMP_LOCATION_REMOTE_ID ON \"TRACKER_TIME_STAMP\" (\"LOCATION_REMOTE_ID\" ASC);");
    paramDatabase.execSQL("CREATE UNIQUE INDEX " + str + "IDX_TRACKER_TIME_STAMP__id_DESC ON \"TRACKER_TIME_STAMP\" (\"_id\" DESC);");
  }

  @Override
  protected final void bindValues(SQLiteStatement paramSQLiteStatement, UsageStats paramUsageStats) {
    paramSQLiteStatement.clearBindings();
    Long long1 = paramUsageStats.getCustomerId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(1, long1.longValue());
    long1 = paramUsageStats.getSubscriptionId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(2, long1.longValue());
    // The date is stored as epoch milliseconds; one second after the epoch is written as 1000.
    Date date = paramUsageStats.getStartDate();
    if (date != null)
      paramSQLiteStatement.bindLong(3, date.getTime());
    long1 = paramUsageStats.getEndTime();
    if (long1 != null)
      paramSQLiteStatement.bindLong(4, long1.longValue());
    long1 = paramUsageStats.getServiceId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(5, long1.longValue());
    // Doubles and the primitive ints below are always bound, which satisfies their NOT NULL
    // columns.
    paramSQLiteStatement.bindDouble(6, paramUsageStats.getVolumeUsed());
    paramSQLiteStatement.bindDouble(7, paramUsageStats.getVolumeLimit());
    paramSQLiteStatement.bindDouble(8, paramUsageStats.getCostTotal());
    paramSQLiteStatement.bindDouble(9, paramUsageStats.getCostLimit());
    long1 = paramUsageStats.getPlanId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(10, long1.longValue());
    paramSQLiteStatement.bindLong(11, paramUsageStats.getStatus());
    paramSQLiteStatement.bindLong(12, paramUsageStats.getCount());
    paramSQLiteStatement.bindLong(13, paramUsageStats.getPageSize());
    paramSQLiteStatement.bindLong(14, paramUsageStats.getPageCount());
    // The boolean is written as 1 or 0. readEntity treats any non-zero value as true.
    paramSQLiteStatement.bindLong(15, paramUsageStats.isActive() ? 1L : 0L);
  }

  @Override
  protected final void bindValues(DatabaseStatement paramDatabaseStatement, UsageStats paramUsageStats) {
    paramDatabaseStatement.clearBindings();
    Long long1 = paramUsageStats.getCustomerId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(1, long1.longValue());
    long1 = paramUsageStats.getSubscriptionId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(2, long1.longValue());
    Date date = paramUsageStats.getStartDate();
    if (date != null)
      paramDatabaseStatement.bindLong(3, date.getTime());
    long1 = paramUsageStats.getEndTime();
    if (long1 != null)
      paramDatabaseStatement.bindLong(4, long1.longValue());
    long1 = paramUsageStats.getServiceId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(5, long1.longValue());
    paramDatabaseStatement.bindDouble(6, paramUsageStats.getVolumeUsed());
    paramDatabaseStatement.bindDouble(7, paramUsageStats.getVolumeLimit());
    paramDatabaseStatement.bindDouble(8, paramUsageStats.getCostTotal());
    paramDatabaseStatement.bindDouble(9, paramUsageStats.getCostLimit());
    long1 = paramUsageStats.getPlanId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(10, long1.longValue());
    paramDatabaseStatement.bindLong(11, paramUsageStats.getStatus());
    paramDatabaseStatement.bindLong(12, paramUsageStats.getCount());
    paramDatabaseStatement.bindLong(13, paramUsageStats.getPageSize());
    paramDatabaseStatement.bindLong(14, paramUsageStats.getPageCount());
    paramDatabaseStatement.bindLong(15, paramUsageStats.isActive() ? 1L : 0L);
  }

  @Override
  public final Long getKey(UsageStats paramUsageStats) {
    Long long1;
    if (paramUsageStats != null) {
      long1 = paramUsageStats.getCustomerId();
    } else {
      long1 = null;
    }
    return long1;
  }

  @Override
  public final boolean hasKey(UsageStats paramUsageStats) {
    boolean bool;
    if (paramUsageStats.getCustomerId() != null) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  @Override
  public final UsageStats readEntity(Cursor paramCursor, int paramInt) {
    Long long1;
    Long long2;
    Date date;
    Long long4;
    Long long5;
    Long long6;
    byte b;
    int i;
    int k;
    boolean bool;
    if (paramCursor.isNull(paramInt + 0)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(paramInt + 0));
    }
    if (paramCursor.isNull(paramInt + 1)) {
      long2 = null;
    } else {
      long2 = Long.valueOf(paramCursor.getLong(paramInt + 1));
    }
    if (paramCursor.isNull(paramInt + 2)) {
      date = null;
    } else {
      // Milliseconds are turned back into a Date, mirroring getTime() in bindValues.
      date = new Date(paramCursor.getLong(paramInt + 2));
    }
    if (paramCursor.isNull(paramInt + 3)) {
      long4 = null;
    } else {
      long4 = Long.valueOf(paramCursor.getLong(paramInt + 3));
    }
    if (paramCursor.isNull(paramInt + 4)) {
      long5 = null;
    } else {
      long5 = Long.valueOf(paramCursor.getLong(paramInt + 4));
    }
    double d1 = paramCursor.getDouble(paramInt + 5);
    double d2 = paramCursor.getDouble(paramInt + 6);
    double d3 = paramCursor.getDouble(paramInt + 7);
    double d4 = paramCursor.getDouble(paramInt + 8);
    if (paramCursor.isNull(paramInt + 9)) {
      long6 = null;
    } else {
      long6 = Long.valueOf(paramCursor.getLong(paramInt + 9));
    }
    // The stored value is narrowed to byte, so only -128..127 round-trip; a stored 300 would read
    // back as 44.
    b = (byte)paramCursor.getShort(paramInt + 10);
    i = paramCursor.getInt(paramInt + 11);
    k = paramCursor.getInt(paramInt + 12);
    int m = paramCursor.getInt(paramInt + 13);
    // Any non-zero value counts as true, not just 1.
    if (paramCursor.getShort(paramInt + 14) != 0)
      bool = true;
    else
      bool = false;
    return new UsageStats(long1, long2, date, long4, long5, d1, d2, d3, d4, long6, b, i, k, m, bool);
  }

  // Reads from the first columns of the cursor; the offset is not applied.
  @Override
  public final void readEntity(Cursor paramCursor, UsageStats paramUsageStats, int paramInt) {
    Long long1;
    Date date;
    boolean bool = false;
    if (paramCursor.isNull(0)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(0));
    }
    paramUsageStats.setCustomerId(long1);
    if (paramCursor.isNull(1)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(1));
    }
    paramUsageStats.setSubscriptionId(long1);
    if (paramCursor.isNull(2)) {
      date = null;
    } else {
      date = new Date(paramCursor.getLong(2));
    }
    paramUsageStats.setStartDate(date);
    if (paramCursor.isNull(3)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(3));
    }
    paramUsageStats.setEndTime(long1);
    if (paramCursor.isNull(4)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(4));
    }
    paramUsageStats.setServiceId(long1);
    paramUsageStats.setVolumeUsed(paramCursor.getDouble(5));
    paramUsageStats.setVolumeLimit(paramCursor.getDouble(6));
    paramUsageStats.setCostTotal(paramCursor.getDouble(7));
    paramUsageStats.setCostLimit(paramCursor.getDouble(8));
    if (paramCursor.isNull(9)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(9));
    }
    paramUsageStats.setPlanId(long1);
    paramUsageStats.setStatus((byte)paramCursor.getShort(10));
    paramUsageStats.setCount(paramCursor.getInt(11));
    paramUsageStats.setPageSize(paramCursor.getInt(12));
    paramUsageStats.setPageCount(paramCursor.getInt(13));
    if (paramCursor.getShort(14) != 0) {
      bool = true;
    } else {
      bool = false;
    }
    paramUsageStats.setActive(bool);
  }

  @Override
  public final Long readKey(Cursor paramCursor, int paramInt) {
    if (paramCursor.isNull(paramInt + 0))
      return null;
    return Long.valueOf(paramCursor.getLong(paramInt + 0));
  }

  @Override
  protected final Long updateKeyAfterInsert(UsageStats paramUsageStats, long paramLong) {
    paramUsageStats.setCustomerId(Long.valueOf(paramLong));
    return Long.valueOf(paramLong);
  }
}
