/*
 * Maps Counter objects to rows of a SQLite table through greenDAO's AbstractDao, keyed by an
 * auto-increment Long id. createTable builds the five-column table. The bindValues overloads write
 * an entity's fields into a statement, readEntity and readKey turn cursor rows back into objects
 * or keys, and updateKeyAfterInsert copies the generated row id onto the entity. All of these
 * share one column order: the Property ordinals, the table's column order, the 1-based bind slots
 * and the 0-based cursor indexes must stay in step, so adding or moving a column means changing
 * each of them.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class TrackerTimeStampAssetLocationBackupDao extends AbstractDao<Counter, Long> {
  public static final String TABLENAME = "TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP";

/**
 * Property descriptors used to build queries; each ordinal is the column's position in the table,
 * so Id at 0 and Amount at 4 match bind slots 1 and 5.
 */
public static class Properties {
    public static final Property Amount = new Property(4, int.class, "amount", false, "AMOUNT");
    public static final Property AssetId = new Property(3, Long.class, "assetId", false, "ASSET_ID");
    public static final Property AssetLocation = new Property(2, Long.class, "assetLocation", false, "ASSET_LOCATION");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TrackerTimeStampAssetBackup = new Property(1, Long.class, "trackerTimeStampAssetBackup", false, "TRACKER_TIME_STAMP_ASSET_BACKUP");

}

  public TrackerTimeStampAssetLocationBackupDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * With ifNotExists true, the same prefix guards both the table and the index, so calling this on
   * an existing schema does nothing; with false, an existing table makes the first statement fail.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    String constraint;
    if (ifNotExists) {
      constraint = "IF NOT EXISTS ";
    } else {
      constraint = "";
    }
    // Only _id and AMOUNT carry constraints; the three Long columns accept NULL, which is what a
    // null field leaves behind in bindValues.
    db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TRACKER_TIME_STAMP_ASSET_BACKUP\" INTEGER,\"ASSET_LOCATION\" INTEGER,\"ASSET_ID\" INTEGER,\"AMOUNT\" INTEGER NOT NULL );");
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP__id_DESC ON \"TRACKER_TIME_STAMP_ASSET_LOCATION_BACKUP\" (\"_id\" DESC);");
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, Counter entity) {
    // Clearing first matters because a null field is skipped rather than bound, so without it a
    // reused statement would keep the previous entity's value instead of NULL.
    stmt.clearBindings();
    // A null id leaves slot 1 unbound, so SQLite assigns the key through AUTOINCREMENT on insert.
    Long value = entity.getId();
    if (value != null)
      stmt.bindLong(1, value);
    value = entity.getTrackerTimeStampAssetBackup();
    if (value != null)
      stmt.bindLong(2, value);
    value = entity.getAssetLocation();
    if (value != null)
      stmt.bindLong(3, value);
    value = entity.getAssetId();
    if (value != null)
      stmt.bindLong(4, value);
    // amount is a primitive and is always bound, which satisfies AMOUNT NOT NULL.
    stmt.bindLong(5, entity.getAmount());
  }

  /**
   * Same binding as the SQLiteStatement overload, for greenDAO's statement wrapper; both overloads
   * must be changed together.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, Counter entity) {
    stmt.clearBindings();
    Long value = entity.getId();
    if (value != null)
      stmt.bindLong(1, value);
    value = entity.getTrackerTimeStampAssetBackup();
    if (value != null)
      stmt.bindLong(2, value);
    value = entity.getAssetLocation();
    if (value != null)
      stmt.bindLong(3, value);
    value = entity.getAssetId();
    if (value != null)
      stmt.bindLong(4, value);
    stmt.bindLong(5, entity.getAmount());
  }

  /**
   * Returns null both for a null entity and for one that has not been inserted yet.
   */
  @Override
  public final Long getKey(Counter entity) {
    Long key;
    if (entity != null) {
      key = entity.getId();
    } else {
      key = null;
    }
    return key;
  }

  @Override
  public final boolean hasKey(Counter entity) {
    boolean hasKey;
    if (entity.getId() != null) {
      hasKey = true;
    } else {
      hasKey = false;
    }
    return hasKey;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /**
   * Builds a new Counter from the row starting at column offset, mapping SQL NULL to null for the
   * Long columns; AMOUNT is read directly because the schema forbids NULL there.
   */
  @Override
  public final Counter readEntity(Cursor cursor, int offset) {
    Long id;
    Long trackerTimeStampAssetBackup;
    Long assetLocation;
    Long assetId;
    if (cursor.isNull(offset + 0)) {
      id = null;
    } else {
      id = cursor.getLong(offset + 0);
    }
    if (cursor.isNull(offset + 1)) {
      trackerTimeStampAssetBackup = null;
    } else {
      trackerTimeStampAssetBackup = cursor.getLong(offset + 1);
    }
    if (cursor.isNull(offset + 2)) {
      assetLocation = null;
    } else {
      assetLocation = cursor.getLong(offset + 2);
    }
    if (cursor.isNull(offset + 3)) {
      assetId = null;
    } else {
      assetId = cursor.getLong(offset + 3);
    }
    return new Counter(id, trackerTimeStampAssetBackup, assetLocation, assetId, cursor.getInt(offset + 4));
  }

  // Reads from the first columns of the cursor; the offset is not applied.
  @Override
  public final void readEntity(Cursor cursor, Counter entity, int offset) {
    Long value;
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
    entity.setTrackerTimeStampAssetBackup(value);
    if (cursor.isNull(2)) {
      value = null;
    } else {
      value = cursor.getLong(2);
    }
    entity.setAssetLocation(value);
    if (cursor.isNull(3))
      value = null;
    else
      value = cursor.getLong(3);
    entity.setAssetId(value);
    entity.setAmount(cursor.getInt(4));
  }

  /**
   * Reads only the primary key at the offset, returning null when _id is NULL.
   */
  @Override
  public final Long readKey(Cursor cursor, int offset) {
    if (cursor.isNull(offset + 0))
      return null;
    return cursor.getLong(offset + 0);
  }

  /**
   * Called after an insert with the id SQLite assigned; for example, rowId 42 is passed to setId
   * and 42 is returned as the key.
   */
  @Override
  protected final Long updateKeyAfterInsert(Counter entity, long rowId) {
    entity.setId(rowId);
    return rowId;
  }
}
