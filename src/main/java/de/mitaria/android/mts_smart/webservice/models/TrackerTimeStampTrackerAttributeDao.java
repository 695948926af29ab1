package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * Data access for table TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE, mapped to ServiceRef and keyed by
 * the Long in column "_id".
 */
public class TrackerTimeStampTrackerAttributeDao extends AbstractDao<ServiceRef, Long> {
  public static final String TABLENAME = "TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE";

/**
 * Each ordinal is the column's cursor position; Id alone is the primary key.
 */
public static class Properties {
    public static final Property AttributeId = new Property(2, Long.class, "attributeId", false, "ATTRIBUTE_ID");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TrackerTimeStampId = new Property(1, Long.class, "trackerTimeStampId", false, "TRACKER_TIME_STAMP_ID");

}

  public TrackerTimeStampTrackerAttributeDao(DaoConfig paramConfig, DaoSession paramDaoSession) {
    super(paramConfig, paramDaoSession);
  }

  /**
   * Creates the table, an ascending index on TRACKER_TIME_STAMP_ID and a unique descending index
   * on "_id". The flag adds "IF NOT EXISTS" to each statement.
   */
  public static void createTable(Database paramDatabase, boolean paramBoolean) {
    String str;
    if (paramBoolean) {
      str = "IF NOT EXISTS ";
    } else {
      str = "";
    }
    paramDatabase.execSQL("CREATE TABLE " + str + "\"TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TRACKER_TIME_STAMP_ID\" INTEGER,\"ATTRIBUTE_ID\" INTEGER);");
    paramDatabase.execSQL("CREATE INDEX " + str + "IDX_TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE_TRACKER_TIME_STAMP_ID ON \"TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE\" (\"TRACKER_TIME_STAMP_ID\" ASC);");
    paramDatabase.execSQL("CREATE UNIQUE INDEX " + str + "IDX_TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE__id_DESC ON \"TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE\" (\"_id\" DESC);");
  }

  @Override
  protected final void bindValues(SQLiteStatement paramSQLiteStatement, ServiceRef paramServiceRef) {
    paramSQLiteStatement.clearBindings();
    Long long1 = paramServiceRef.getServiceId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(1, long1.longValue());
    long1 = paramServiceRef.getContractId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(2, long1.longValue());
    long1 = paramServiceRef.getCustomerId();
    if (long1 != null)
      paramSQLiteStatement.bindLong(3, long1.longValue());
  }

  @Override
  protected final void bindValues(DatabaseStatement paramDatabaseStatement, ServiceRef paramServiceRef) {
    paramDatabaseStatement.clearBindings();
    Long long1 = paramServiceRef.getServiceId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(1, long1.longValue());
    long1 = paramServiceRef.getContractId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(2, long1.longValue());
    long1 = paramServiceRef.getCustomerId();
    if (long1 != null)
      paramDatabaseStatement.bindLong(3, long1.longValue());
  }

  @Override
  public final Long getKey(ServiceRef paramServiceRef) {
    Long long1;
    if (paramServiceRef != null) {
      long1 = paramServiceRef.getServiceId();
    } else {
      long1 = null;
    }
    return long1;
  }

  @Override
  public final boolean hasKey(ServiceRef paramServiceRef) {
    boolean bool;
    if (paramServiceRef.getServiceId() != null) {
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
  public final ServiceRef readEntity(Cursor paramCursor, int paramInt) {
    Long long1;
    Long long2;
    Long long3;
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
    if (paramCursor.isNull(paramInt + 2))
      long3 = null;
    else
      long3 = Long.valueOf(paramCursor.getLong(paramInt + 2));
    return new ServiceRef(long1, long2, long3);
  }

  // Reads from the first columns of the cursor; the offset is not applied.
  @Override
  public final void readEntity(Cursor paramCursor, ServiceRef paramServiceRef, int paramInt) {
    Long long1;
    if (paramCursor.isNull(0)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(0));
    }
    paramServiceRef.setServiceId(long1);
    if (paramCursor.isNull(1)) {
      long1 = null;
    } else {
      long1 = Long.valueOf(paramCursor.getLong(1));
    }
    paramServiceRef.setContractId(long1);
    if (paramCursor.isNull(2))
      long1 = null;
    else
      long1 = Long.valueOf(paramCursor.getLong(2));
    paramServiceRef.setCustomerId(long1);
  }

  @Override
  public final Long readKey(Cursor paramCursor, int paramInt) {
    if (paramCursor.isNull(paramInt + 0))
      return null;
    return Long.valueOf(paramCursor.getLong(paramInt + 0));
  }

  @Override
  protected final Long updateKeyAfterInsert(ServiceRef paramServiceRef, long paramLong) {
    paramServiceRef.setServiceId(Long.valueOf(paramLong));
    return Long.valueOf(paramLong);
  }
}
