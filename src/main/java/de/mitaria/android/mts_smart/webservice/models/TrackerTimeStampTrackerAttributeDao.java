/*
 * Stores ServiceRef objects as rows of a three-column SQLite table holding a tracker time stamp id
 * and an attribute id, through greenDAO's AbstractDao with an auto-increment Long key. createTable
 * builds the table and its indexes, bindValues writes an entity into a statement, readEntity and
 * readKey read rows back, and updateKeyAfterInsert puts the generated id on the entity. All three
 * columns are nullable Longs, so each is bound only when non-null and checked with isNull when
 * read.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class TrackerTimeStampTrackerAttributeDao extends AbstractDao<ServiceRef, Long> {
  public static final String TABLENAME = "TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE";

public static class Properties {
    public static final Property AttributeId = new Property(2, Long.class, "attributeId", false, "ATTRIBUTE_ID");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TrackerTimeStampId = new Property(1, Long.class, "trackerTimeStampId", false, "TRACKER_TIME_STAMP_ID");

}

  public TrackerTimeStampTrackerAttributeDao(DaoConfig config, DaoSession daoSession) {
    super(config, daoSession);
  }

  /**
   * The index on TRACKER_TIME_STAMP_ID lets rows be found by that id without a scan; ATTRIBUTE_ID
   * has no index of its own.
   */
  public static void createTable(Database db, boolean ifNotExists) {
    String constraint;
    if (ifNotExists) {
      constraint = "IF NOT EXISTS ";
    } else {
      constraint = "";
    }
    db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TRACKER_TIME_STAMP_ID\" INTEGER,\"ATTRIBUTE_ID\" INTEGER);");
    db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE_TRACKER_TIME_STAMP_ID ON \"TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE\" (\"TRACKER_TIME_STAMP_ID\" ASC);");
    db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE__id_DESC ON \"TRACKER_TIME_STAMP_TRACKER_ATTRIBUTE\" (\"_id\" DESC);");
  }

  @Override
  protected final void bindValues(SQLiteStatement stmt, ServiceRef entity) {
    // Clearing first turns any skipped null field into NULL instead of a value left over from the
    // statement's previous use.
    stmt.clearBindings();
    Long value = entity.getId();
    // A null id stays unbound, so SQLite generates the key on insert.
    if (value != null)
      stmt.bindLong(1, value);
    value = entity.getTrackerTimeStampId();
    if (value != null)
      stmt.bindLong(2, value);
    value = entity.getAttributeId();
    if (value != null)
      stmt.bindLong(3, value);
  }

  /**
   * Binds exactly as the SQLiteStatement overload does, for greenDAO's statement wrapper; keep
   * both overloads in step.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, ServiceRef entity) {
    stmt.clearBindings();
    Long value = entity.getId();
    if (value != null)
      stmt.bindLong(1, value);
    value = entity.getTrackerTimeStampId();
    if (value != null)
      stmt.bindLong(2, value);
    value = entity.getAttributeId();
    if (value != null)
      stmt.bindLong(3, value);
  }

  /**
   * Returns null for a null entity as well as for one not yet inserted.
   */
  @Override
  public final Long getKey(ServiceRef entity) {
    if (entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  @Override
  public final boolean hasKey(ServiceRef entity) {
    return entity.getId() != null;
  }

  @Override
  public final boolean isEntityUpdateable() {
    return true;
  }

  /**
   * Creates a ServiceRef from columns offset to offset + 2; for example, with offset 3 it reads
   * cursor indexes 3, 4 and 5.
   */
  @Override
  public final ServiceRef readEntity(Cursor cursor, int offset) {
    Long id;
    Long trackerTimeStampId;
    Long attributeId;
    if (cursor.isNull(offset + 0)) {
      id = null;
    } else {
      id = cursor.getLong(offset + 0);
    }
    if (cursor.isNull(offset + 1)) {
      trackerTimeStampId = null;
    } else {
      trackerTimeStampId = cursor.getLong(offset + 1);
    }
    if (cursor.isNull(offset + 2))
      attributeId = null;
    else
      attributeId = cursor.getLong(offset + 2);
    return new ServiceRef(id, trackerTimeStampId, attributeId);
  }

  // Reads from the first columns of the cursor; the offset is not applied.
  @Override
  public final void readEntity(Cursor cursor, ServiceRef entity, int offset) {
    // Writes all three fields of the given instance in place, mapping SQL NULL to null.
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
    entity.setTrackerTimeStampId(value);
    if (cursor.isNull(2))
      value = null;
    else
      value = cursor.getLong(2);
    entity.setAttributeId(value);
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
   * Passes the rowId SQLite assigned to setId and returns it as the key, so rowId 12 yields key
   * 12.
   */
  @Override
  protected final Long updateKeyAfterInsert(ServiceRef entity, long rowId) {
    entity.setId(rowId);
    return rowId;
  }
}
