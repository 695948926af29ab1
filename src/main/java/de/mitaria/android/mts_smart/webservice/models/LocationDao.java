/*
 * Maps Location2 objects to rows of the thirteen-column LOCATION table through greenDAO's
 * AbstractDao. createTable creates the table with an index on REMOTE_ID. The bindValues overloads
 * write an entity into an insert or update statement, and the two readEntity methods build a new
 * entity or refill an existing one from a cursor row. Wrapped fields are bound only when set,
 * while the double and int fields are bound every time and stored in NOT NULL columns. Dates are
 * stored as epoch milliseconds, and updateKeyAfterInsert writes the generated row id back onto the
 * entity.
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
 * DAO for table "LOCATION".
*/
public class LocationDao extends AbstractDao<Location2, Long> {

    public static final String TABLENAME = "LOCATION";

/**
 * Properties of entity Location2.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public static class Properties {
    /**
     * Ordinals match column positions: StartDate at ordinal 9 binds at statement index 10 and is
     * read at cursor offset + 9.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property Description = new Property(3, String.class, "description", false, "DESCRIPTION");
    public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
    public final static Property Latitude = new Property(5, double.class, "latitude", false, "LATITUDE");
    public final static Property Geofence = new Property(6, String.class, "geofence", false, "GEOFENCE");
    public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
    public final static Property CostCenter = new Property(8, String.class, "costCenter", false, "COST_CENTER");
    /**
     * Declared as java.util.Date but stored in INTEGER columns as millisecond values; bindValues
     * and readEntity do the conversion.
     */
    public final static Property StartDate = new Property(9, java.util.Date.class, "startDate", false, "START_DATE");
    public final static Property EndDate = new Property(10, java.util.Date.class, "endDate", false, "END_DATE");
    /**
     * version and locationType are primitive ints, so they have no null state and map to NOT NULL
     * columns.
     */
    public final static Property Version = new Property(11, int.class, "version", false, "VERSION");
    public final static Property LocationType = new Property(12, int.class, "locationType", false, "LOCATION_TYPE");
}

    public LocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space places the clause directly before the table or index name. An empty
        // string makes each CREATE fail if the object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns marked NOT NULL match the primitive double and int properties. bindValues
        // binds these columns without a null check, so inserts always supply them.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"LATITUDE\" REAL NOT NULL ," + // 5: latitude
                "\"GEOFENCE\" TEXT," + // 6: geofence
                "\"ADDRESS\" TEXT," + // 7: address
                "\"COST_CENTER\" TEXT," + // 8: costCenter
                "\"START_DATE\" INTEGER," + // 9: startDate
                "\"END_DATE\" INTEGER," + // 10: endDate
                "\"VERSION\" INTEGER NOT NULL ," + // 11: version
                "\"LOCATION_TYPE\" INTEGER NOT NULL );"); // 12: locationType
        // Non-unique ascending index on REMOTE_ID, so queries that filter on that column avoid a
        // full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LOCATION_REMOTE_ID ON \"LOCATION\"" +
                " (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_LOCATION__id_DESC ON \"LOCATION\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Location2 entity) {
        // Resets every parameter to NULL before binding, so a null field left unbound below does
        // not keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // With a null id, parameter 1 stays NULL, and on insert SQLite assigns the next
        // AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());
 
        String geofence = entity.getGeofence();
        if (geofence != null) {
            stmt.bindString(7, geofence);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String costCenter = entity.getCostCenter();
        if (costCenter != null) {
            stmt.bindString(9, costCenter);
        }
 
        // getTime gives milliseconds since the epoch: a Date 1500 ms after the epoch is stored as
        // 1500 and rebuilt by new Date(1500) in readEntity.
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(10, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(11, endDate.getTime());
        }
        // Bound without a null check, matching the int type declared in Properties and the NOT
        // NULL columns.
        stmt.bindLong(12, entity.getVersion());
        stmt.bindLong(13, entity.getLocationType());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Location2 entity) {
        // Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; keep both in
        // step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());
 
        String geofence = entity.getGeofence();
        if (geofence != null) {
            stmt.bindString(7, geofence);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
 
        String costCenter = entity.getCostCenter();
        if (costCenter != null) {
            stmt.bindString(9, costCenter);
        }
 
        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(10, startDate.getTime());
        }
 
        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(11, endDate.getTime());
        }
        stmt.bindLong(12, entity.getVersion());
        stmt.bindLong(13, entity.getLocationType());
    }

    @Override
    public final Long getKey(Location2 entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public final boolean hasKey(Location2 entity) {
        // There is no null check here, unlike getKey, so the entity must be non-null. The result
        // is true once an id is set or assigned by an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final Location2 readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull. The REAL and the last two INTEGER columns are
        // read directly, because the schema forbids NULL there. With offset 0, startDate comes
        // from column 9 and locationType from column 12.
        Location2 entity = new Location2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.getDouble(offset + 4), // longitude
            cursor.getDouble(offset + 5), // latitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // geofence
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // costCenter
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // startDate
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // endDate
            cursor.getInt(offset + 11), // version
            cursor.getInt(offset + 12) // locationType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Location2 entity, int offset) {
        // Refills an existing object instead of creating one, adding offset to every column index;
        // with offset 2, locationType is read from column 14.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.getDouble(offset + 5));
        entity.setGeofence(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCostCenter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The same millisecond-to-Date conversion as the constructor path, with SQL NULL kept as a
        // null Date.
        entity.setStartDate(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setEndDate(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        entity.setVersion(cursor.getInt(offset + 11));
        entity.setLocationType(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Location2 entity, long rowId) {
        // Stores the generated row id on the entity so later updates and deletes find the row; the
        // value is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at the given offset, using the same position as id in
        // readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing rows through bindValues.
        return true;
    }

}
