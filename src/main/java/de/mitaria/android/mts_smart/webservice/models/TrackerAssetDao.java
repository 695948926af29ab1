/*
 * Stores LinkRecord entities in the TRACKER_ASSET table through greenDAO's AbstractDao. Each row
 * holds a Long _id key and three nullable Long values: remoteId, trackerId and assetId.
 * createTable sets up the table and its indexes, bindValues writes the four fields to statement
 * parameters 1 to 4 in column order, and readEntity reads them back from the same positions. A
 * null id on insert lets SQLite pick the row id, which updateKeyAfterInsert then stores in the
 * entity.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class TrackerAssetDao extends org.greenrobot.greendao.AbstractDao<LinkRecord, Long> {

    public static final String TABLENAME = "TRACKER_ASSET";

/**
 * Ordinals 0 to 3 match the createTable column order, the bind parameter numbers minus one and the
 * readEntity cursor positions; Id alone is the primary key.
 */
public static class Properties {
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property TrackerId = new Property(2, Long.class, "trackerId", false, "TRACKER_ID");
    public static final Property AssetId = new Property(3, Long.class, "assetId", false, "ASSET_ID");
}

    public TrackerAssetDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Used in every statement below, so with ifNotExists true the method can run again on an
        // existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_ASSET\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"TRACKER_ID\" INTEGER," + // 2: trackerId
                "\"ASSET_ID\" INTEGER);"); // 3: assetId
        // A non-unique ascending index on REMOTE_ID, so lookups by that value avoid a full scan
        // while several rows may still share one remoteId.
        db.execSQL("CREATE INDEX " + constraint + "IDX_TRACKER_ASSET_REMOTE_ID" +
                " ON \"TRACKER_ASSET\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TRACKER_ASSET__id_DESC ON \"TRACKER_ASSET\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkRecord entity) {
        // Clearing first makes each parameter skipped for a null value go to SQLite as NULL, not
        // as a value left from an earlier bind.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(3, trackerId);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(4, assetId);
        }
    }

    /** @inheritdoc */
    @Override
    public final LinkRecord readEntity(Cursor cursor, int offset) {
        // Reads from column offset onward; each NULL column becomes a null field.
        LinkRecord entity = new LinkRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // trackerId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // assetId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, LinkRecord entity, int offset) {
        // Overwrites all four fields of an existing entity, id included, from columns 0 to 3.
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setTrackerId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setAssetId(cursor.isNull(3) ? null : cursor.getLong(3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LinkRecord entity, long rowId) {
        // Example: inserting with a null id after rows 1 to 4 gives rowId 5, which becomes the
        // entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long getKey(LinkRecord entity) {
        // Accepts a null entity and returns null, unlike hasKey.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(LinkRecord entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkRecord entity) {
        // Same numbering and null handling as the DatabaseStatement version above, so the two must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long trackerId = entity.getTrackerId();
        if (trackerId != null) {
            stmt.bindLong(3, trackerId);
        }
 
        Long assetId = entity.getAssetId();
        if (assetId != null) {
            stmt.bindLong(4, assetId);
        }
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Returns the _id column alone, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Returning true tells the base class that these entities can have fields and key set in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
