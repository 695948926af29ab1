/*
 * Stores RefRecord entities in the TRACKER_ATTRIBUTE_TYPE table through greenDAO's AbstractDao.
 * Each row pairs a nullable attributeTypeId with a nullable trackerId under a Long _id key.
 * createTable builds the table and its indexes, bindValues writes id, attributeTypeId and
 * trackerId to parameters 1 to 3, and readEntity reads them back from the same column positions. A
 * null id on insert lets SQLite assign one, and updateKeyAfterInsert copies it into the entity.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class TrackerAttributeTypeDao extends org.greenrobot.greendao.AbstractDao<RefRecord, Long> {

    public static final String TABLENAME = "TRACKER_ATTRIBUTE_TYPE";

/**
 * Ordinals 0 to 2 equal the createTable column order, the bind parameter numbers minus one and the
 * readEntity cursor positions.
 */
public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property AttributeTypeId = new Property(1, Long.class, "attributeTypeId", false, "ATTRIBUTE_TYPE_ID");
    public static final Property TrackerId = new Property(2, Long.class, "trackerId", false, "TRACKER_ID");
}

    public TrackerAttributeTypeDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by all four statements, so with ifNotExists true a repeat call on an existing
        // schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_ATTRIBUTE_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ATTRIBUTE_TYPE_ID\" INTEGER," + // 1: attributeTypeId
                "\"TRACKER_ID\" INTEGER);"); // 2: trackerId
        // Separate non-unique indexes on ATTRIBUTE_TYPE_ID and TRACKER_ID speed lookups by either
        // column alone; nothing stops the same pair from appearing in several rows.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_ATTRIBUTE_TYPE_ATTRIBUTE_TYPE_ID" +
                " ON \"TRACKER_ATTRIBUTE_TYPE\"" +
                " (\"ATTRIBUTE_TYPE_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_ATTRIBUTE_TYPE_TRACKER_ID" +
                " ON \"TRACKER_ATTRIBUTE_TYPE\"" +
                " (\"TRACKER_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_ATTRIBUTE_TYPE__id_DESC ON \"TRACKER_ATTRIBUTE_TYPE\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RefRecord entity) {
        // Clearing first makes each parameter skipped for a null value go to SQLite as NULL rather
        // than as a value left over from an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long attributeTypeId = entity.getAttributeTypeId();
        if (attributeTypeId != null) {
            stmt.bindLong(2, attributeTypeId);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(3, trackerId);
        }
    }

    /** @inheritdoc */
    @Override
    public final RefRecord readEntity(Cursor cursor, int offset) {
        // Reads from column offset onward; a NULL column gives a null field.
        RefRecord entity = new RefRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // attributeTypeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // trackerId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, RefRecord entity, int offset) {
        // Overwrites all three fields of an existing entity, id included, from columns 0 to 2.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setAttributeTypeId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setTrackerId(cursor.isNull(2) ? null : cursor.getLong(2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RefRecord entity, long rowId) {
        // Example: the first insert into an empty table gives rowId 1, which becomes the entity's
        // id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(RefRecord entity) {
        // Accepts a null entity and returns null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(RefRecord entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RefRecord entity) {
        // Mirrors the DatabaseStatement version above for an Android SQLiteStatement, so both must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long attributeTypeId = entity.getAttributeTypeId();
        if (attributeTypeId != null) {
            stmt.bindLong(2, attributeTypeId);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(3, trackerId);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Returns only the _id column, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Returning true tells the base class that these entities can have their fields and key set in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
