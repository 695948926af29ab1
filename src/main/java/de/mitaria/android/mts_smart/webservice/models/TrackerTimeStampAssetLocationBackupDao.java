package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * Data access for table TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP, mapped to Counter and keyed by
 * the Long in column "_id".
 */
public class TrackerTimeStampAssetLocationBackupDao extends AbstractDao<Counter, Long> {
  public static final String TABLENAME = "TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP";

/**
 * Each ordinal is the column's cursor position; Id is the only primary key. These must stay in
 * step with createTable and the read and bind order.
 */
public static class Properties {
    public static final Property Amount = new Property(4, int.class, "amount", false, "AMOUNT");
    public static final Property AssetId = new Property(3, Long.class, "assetId", false, "ASSET_ID");
    public static final Property AssetLocation = new Property(2, Long.class, "assetLocation", false, "ASSET_LOCATION");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TrackerTimeStampAssetBackup = new Property(1, Long.class, "trackerTimeStampAssetBackup", false, "TRACKER_TIME_STAMP_ASSET_BACKUP");

}

  public TrackerTimeStampAssetLocationBackupDao(DaoConfig paramConfig, DaoSession paramDaoSession) {
    super(paramConfig, paramDaoSession);
  }

  /**
   * Creates the table and a unique descending index on "_id". When the flag is true, both
   * statements get "IF NOT EXISTS" and can be rerun. When it is false, running this on an existing
   * schema makes SQLite throw.
   */
  public static void createTable(Database paramDatabase, boolean paramBoolean) {
    String str;
    if (paramBoolean) {
      str = "IF NOT EXISTS ";
    } else {
      str = "";
    }
    // The first four columns are nullable INTEGERs. AMOUNT is NOT NULL, so it must always be
    // bound.
    paramDatabase.execSQL("CREATE TABLE " + str + "\"TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TRACKER_TIME_STAMP_ASSET_BACKUP\" INTEGER,\"ASSET_LOCATION\" INTEGER,\"ASSET_ID\" INTEGER,\"AMOUNT\" INTEGER NOT NULL );");
    paramDatabase.execSQL("CREATE UNIQUE INDEX " + str + "IDX_TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP__id_DESC ON \"TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP\" (\"_id\" DESC);");
  }

  @Override
  protected final void bindValues(SQLiteStatement paramSQLiteStatement, Counter paramCounter) {
    paramSQLiteStatement.clearBindings();
    Long long1 = paramCounter.getCounterId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(1, long1.longValue());
    long1 = paramCounter.getDeviceId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(2, long1.longValue());
    long1 = paramCounter.getUserId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(3, long1.longValue());
    long1 = paramCounter.getSessionId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(4, long1.longValue());
    // Level is a primitive and is always bound, which satisfies AMOUNT NOT NULL.
    paramSQLiteStatement.bindLong(5, paramCounter.getLevel());
  }

  /**
   * Same binding as the SQLiteStatement variant; positions in both must stay identical.
   */
  @Override
  protected final void bindValues(DatabaseStatement paramDatabaseStatement, Counter paramCounter) {
    paramDatabaseStatement.clearBindings();
    Long long1 = paramCounter.getCounterId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(1, long1.longValue());
    long1 = paramCounter.getDeviceId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(2, long1.longValue());
    long1 = paramCounter.getUserId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(3, long1.longValue());
    long1 = paramCounter.getSessionId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(4, long1.longValue());
    paramDatabaseStatement.bindLong(5, paramCounter.getLevel());
  }

  @Override
  public final Long getKey(Counter paramCounter) {
    Long long1;
    if (paramCounter != null) {
      long1 = paramCounter.getCounterId();
    } else {
      long1 = null;
    }
    return long1;
  }

  @Override
  public final boolean hasKey(Counter paramCounter) {
    boolean bool;
    if (paramCounter.getCounterId() != null) {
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
  public final Counter readEntity(Cursor paramCursor, int paramInt) {
    Long long1;
    Long long2;
    Long long3;
    Long long4;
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
      long3 = null;
    } else {
      long3 = Long.valueOf(paramCursor.getLong(paramInt + 2));
    }
    if (paramCursor.isNull(paramInt + 3)) {
      long4 = null;
    } else {
      long4 = Long.valueOf(paramCursor.getLong(paramInt + 3));
    }
    return new Counter(long1, long2, long3, long4, paramCursor.getInt(paramInt + 4));
  }

  // Reads from the first columns of the cursor; the offset is not applied.
  @Override
  public final void readEntity(Cursor paramCursor, Counter paramCounter, int paramInt) {
    Long long2;
    Long long1 = null;
    if (paramCursor.isNull(0)) {
      long2 = null;
    } else {
      long2 = Long.valueOf(paramCursor.getLong(0));
    }
    paramCounter.setCounterId(long2);
    if (paramCursor.isNull(1)) {
      long2 = null;
    } else {
      long2 = Long.valueOf(paramCursor.getLong(1));
    }
    paramCounter.setDeviceId(long2);
    if (paramCursor.isNull(2)) {
      long2 = null;
    } else {
      long2 = Long.valueOf(paramCursor.getLong(2));
    }
    paramCounter.setUserId(long2);
    if (paramCursor.isNull(3))
      long2 = long1;
    else
      long2 = Long.valueOf(paramCursor.getLong(3));
    paramCounter.setSessionId(long2);
    paramCounter.setLevel(paramCursor.getInt(4));
  }

  @Override
  public final Long readKey(Cursor paramCursor, int paramInt) {
    if (paramCursor.isNull(paramInt + 0))
      return null;
    return Long.valueOf(paramCursor.getLong(paramInt + 0));
  }

  @Override
  protected final Long updateKeyAfterInsert(Counter paramCounter, long paramLong) {
    paramCounter.setCounterId(Long.valueOf(paramLong));
    return Long.valueOf(paramLong);
  }
}
