/*
 * Maps Booking objects to and from rows of the SQLite table "ORDER" by extending greenDAO's
 * AbstractDao, which drives the methods here during inserts, updates, loads and queries. Each of
 * the 23 columns has one fixed position that ties everything together: its Property ordinal, its
 * place in the CREATE TABLE statement, its bind index (ordinal + 1) in bindValues, and its cursor
 * index (offset + ordinal) in readEntity and readKey. createTable must run before any other
 * database access to build the table and its two indexes. The _id column acts as the entity key:
 * it is left NULL on insert so SQLite assigns it, and updateKeyAfterInsert then writes it back
 * into the Booking. Adding, removing or reordering a column means changing createTable,
 * Properties, both bindValues methods and both readEntity methods together, or values land in the
 * wrong fields.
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
 * DAO for table "ORDER".
 * */
public class OrderDao extends AbstractDao<Booking, Long> {

    /**
     * Unquoted table name; the SQL in createTable wraps it in double quotes because ORDER is a
     * reserved SQL keyword and would not parse as a bare identifier.
     */
    public static final String TABLENAME = "ORDER";

/**
 * Properties of entity Booking.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 * */
public static class Properties {
        /**
         * Property arguments are ordinal, Java type, entity field name, primary-key flag and
         * column name; Id is the one property flagged as primary key, and its ordinal 0 means bind
         * index 1 and cursor column offset + 0.
         */
        public static final Property Id =
                new Property(0, Long.class, "id", true, "_id");
        public static final Property RemoteId =
                new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public static final Property Name =
                new Property(2, String.class, "name", false, "NAME");
        public static final Property Type =
                new Property(3, Integer.class, "type", false, "TYPE");
        public static final Property LocationId =
                new Property(4, Long.class, "locationId", false, "LOCATION_ID");
        public static final Property AddressId =
                new Property(5, Long.class, "addressId", false, "ADDRESS_ID");
        public static final Property OrdererId =
                new Property(6, Long.class, "ordererId", false, "ORDERER_ID");
        /**
         * Date properties are stored in INTEGER columns as epoch milliseconds, so query conditions
         * on them compare against long millisecond values.
         */
        public static final Property StartDate =
                new Property(7, Date.class, "startDate", false, "START_DATE");
        public static final Property EndDate =
                new Property(8, Date.class, "endDate", false, "END_DATE");
        public static final Property Comment =
                new Property(9, String.class, "comment", false, "COMMENT");
        public static final Property Version =
                new Property(10, Integer.class, "version", false, "VERSION");
        public static final Property Status =
                new Property(11, Integer.class, "status", false, "STATUS");
        public static final Property CreatedAt =
                new Property(12, Date.class, "createdAt", false, "CREATED_AT");
        public static final Property CreatedBy =
                new Property(13, Long.class, "createdBy", false, "CREATED_BY");
        public static final Property ModifiedAt =
                new Property(14, Date.class, "modifiedAt", false, "MODIFIED_AT");
        public static final Property ModifiedBy =
                new Property(15, Long.class, "modifiedBy", false, "MODIFIED_BY");
        public static final Property CancelledAt =
                new Property(16, Date.class, "cancelledAt", false, "CANCELLED_AT");
        public static final Property CancelledBy =
                new Property(17, Long.class, "cancelledBy", false, "CANCELLED_BY");
        public static final Property DeletedAt =
                new Property(18, Date.class, "deletedAt", false, "DELETED_AT");
        public static final Property DeletedBy =
                new Property(19, Long.class, "deletedBy", false, "DELETED_BY");
        public static final Property CompletedAt =
                new Property(20, Date.class, "completedAt", false, "COMPLETED_AT");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0, or as NULL when the field is
         * null.
         */
        public static final Property Immutable =
                new Property(21, Boolean.class, "immutable", false, "IMMUTABLE");
        public static final Property Changed =
                new Property(22, Boolean.class, "changed", false, "CHANGED");
    }

    /**
     * The config carries the table and column metadata, and the session links this DAO with the
     * others created from it; both are handed straight to AbstractDao.
     */
    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " is added to the table and to both index
        // statements, so repeated calls leave an existing schema unchanged. When it is false,
        // SQLite reports an error if the table or an index already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY AUTOINCREMENT makes it the SQLite rowid, so an
        // insert that leaves it NULL gets a fresh id that is never reused. The trailing comments
        // give each column's Properties ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"TYPE\" INTEGER," + // 3: type
                "\"LOCATION_ID\" INTEGER," + // 4: locationId
                "\"ADDRESS_ID\" INTEGER," + // 5: addressId
                "\"ORDERER_ID\" INTEGER," + // 6: ordererId
                "\"START_DATE\" INTEGER," + // 7: startDate
                "\"END_DATE\" INTEGER," + // 8: endDate
                "\"COMMENT\" TEXT," + // 9: comment
                "\"VERSION\" INTEGER," + // 10: version
                "\"STATUS\" INTEGER," + // 11: status
                "\"CREATED_AT\" INTEGER," + // 12: createdAt
                "\"CREATED_BY\" INTEGER," + // 13: createdBy
                "\"MODIFIED_AT\" INTEGER," + // 14: modifiedAt
                "\"MODIFIED_BY\" INTEGER," + // 15: modifiedBy
                "\"CANCELLED_AT\" INTEGER," + // 16: cancelledAt
                "\"CANCELLED_BY\" INTEGER," + // 17: cancelledBy
                "\"DELETED_AT\" INTEGER," + // 18: deletedAt
                "\"DELETED_BY\" INTEGER," + // 19: deletedBy
                "\"COMPLETED_AT\" INTEGER," + // 20: completedAt
                "\"IMMUTABLE\" INTEGER," + // 21: immutable
                "\"CHANGED\" INTEGER);"); // 22: changed
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_REMOTE_ID ON \"ORDER\""
                + " (\"REMOTE_ID\" ASC);");
        // A unique index over _id in descending order; because _id is already the primary key, its
        // values are distinct and this index never rejects a row that the table accepts.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ORDER__id_DESC ON \"ORDER\""
                + " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Booking entity) {
        // Clearing first matters because greenDAO reuses compiled statements: without it, a null
        // field would keep the value bound for the previous entity. Parameters left unbound after
        // clearing are written as SQL NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so the insert stores NULL in _id and SQLite
        // allocates the next rowid, which updateKeyAfterInsert then copies into the entity.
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

        // bindLong widens the Integer to long, so type, version and status are stored in their
        // INTEGER columns without conversion loss.
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(5, locationId);
        }

        Long addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindLong(6, addressId);
        }

        Long ordererId = entity.getOrdererId();
        if (ordererId != null) {
            stmt.bindLong(7, ordererId);
        }

        Date startDate = entity.getStartDate();
        if (startDate != null) {
            // getTime gives milliseconds since the epoch; for example, a Date 1.5 seconds after
            // the epoch is bound as 1500 and read back as an equal Date by new Date(1500).
            stmt.bindLong(8, startDate.getTime());
        }

        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(9, endDate.getTime());
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(10, comment);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(11, version);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(13, createdAt.getTime());
        }

        Long createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindLong(14, createdBy);
        }

        Date modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindLong(15, modifiedAt.getTime());
        }

        Long modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindLong(16, modifiedBy);
        }

        Date cancelledAt = entity.getCancelledAt();
        if (cancelledAt != null) {
            stmt.bindLong(17, cancelledAt.getTime());
        }

        Long cancelledBy = entity.getCancelledBy();
        if (cancelledBy != null) {
            stmt.bindLong(18, cancelledBy);
        }

        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(19, deletedAt.getTime());
        }

        Long deletedBy = entity.getDeletedBy();
        if (deletedBy != null) {
            stmt.bindLong(20, deletedBy);
        }

        Date completedAt = entity.getCompletedAt();
        if (completedAt != null) {
            stmt.bindLong(21, completedAt.getTime());
        }

        Boolean immutable = entity.getImmutable();
        if (immutable != null) {
            // true is bound as 1 and false as 0; readEntity treats any non-zero stored value as
            // true.
            stmt.bindLong(22, immutable ? 1L : 0L);
        }

        Boolean changed = entity.getChanged();
        if (changed != null) {
            // Bind index 23 is the last parameter and matches the CHANGED column, whose Properties
            // ordinal is 22.
            stmt.bindLong(23, changed ? 1L : 0L);
        }
    }

    /**
     * Performs the same column-by-column binding against greenDAO's DatabaseStatement wrapper
     * instead of the raw SQLiteStatement; the two methods must stay identical in indexes and
     * conversions, or writes would differ depending on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Booking entity) {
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

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(5, locationId);
        }

        Long addressId = entity.getAddressId();
        if (addressId != null) {
            stmt.bindLong(6, addressId);
        }

        Long ordererId = entity.getOrdererId();
        if (ordererId != null) {
            stmt.bindLong(7, ordererId);
        }

        Date startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindLong(8, startDate.getTime());
        }

        Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(9, endDate.getTime());
        }

        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(10, comment);
        }

        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(11, version);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(13, createdAt.getTime());
        }

        Long createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindLong(14, createdBy);
        }

        Date modifiedAt = entity.getModifiedAt();
        if (modifiedAt != null) {
            stmt.bindLong(15, modifiedAt.getTime());
        }

        Long modifiedBy = entity.getModifiedBy();
        if (modifiedBy != null) {
            stmt.bindLong(16, modifiedBy);
        }

        Date cancelledAt = entity.getCancelledAt();
        if (cancelledAt != null) {
            stmt.bindLong(17, cancelledAt.getTime());
        }

        Long cancelledBy = entity.getCancelledBy();
        if (cancelledBy != null) {
            stmt.bindLong(18, cancelledBy);
        }

        Date deletedAt = entity.getDeletedAt();
        if (deletedAt != null) {
            stmt.bindLong(19, deletedAt.getTime());
        }

        Long deletedBy = entity.getDeletedBy();
        if (deletedBy != null) {
            stmt.bindLong(20, deletedBy);
        }

        Date completedAt = entity.getCompletedAt();
        if (completedAt != null) {
            stmt.bindLong(21, completedAt.getTime());
        }

        Boolean immutable = entity.getImmutable();
        if (immutable != null) {
            stmt.bindLong(22, immutable ? 1L : 0L);
        }

        Boolean changed = entity.getChanged();
        if (changed != null) {
            stmt.bindLong(23, changed ? 1L : 0L);
        }
    }

    /**
     * Overwrites every field of an existing Booking from the current cursor row, including setting
     * fields to null when their column is NULL. offset is the cursor index of _id; for example,
     * with offset 5 the NAME column is read from index 7 and CHANGED from index 27.
     */
    @Override
    public final void readEntity(Cursor cursor, Booking entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLocationId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setAddressId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setOrdererId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // Converts stored epoch milliseconds back into a Date, undoing the getTime call in
        // bindValues.
        entity.setStartDate(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setEndDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
        entity.setComment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVersion(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreatedAt(cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)));
        entity.setCreatedBy(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setModifiedAt(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
        entity.setModifiedBy(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setCancelledAt(cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)));
        entity.setCancelledBy(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setDeletedAt(cursor.isNull(offset + 18) ? null : new Date(cursor.getLong(offset + 18)));
        entity.setDeletedBy(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCompletedAt(cursor.isNull(offset + 20) ? null : new Date(cursor.getLong(offset + 20)));
        // Any non-zero stored value becomes true and 0 becomes false, so 1 and 0 written by
        // bindValues come back as the original Boolean.
        entity.setImmutable(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setChanged(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
    }

    /** @inheritdoc */
    @Override
    public final Long getKey(Booking entity) {
        // A null entity yields a null key instead of throwing, the same result as an entity that
        // has not yet been inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Booking entity) {
        // True once _id has been set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Booking entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it in the entity lets later update
        // and delete calls target this row by key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, returning null for a NULL value, without
        // building a whole Booking.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final Booking readEntity(Cursor cursor, int offset) {
        // Builds a new Booking in one constructor call, passing values in column order with the
        // same null checks and Date and Boolean conversions as the three-argument readEntity. The
        // argument order must match the Booking constructor's parameters, because several
        // neighbouring parameters share a type and a swap would still compile.
        Booking entity = new Booking( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // locationId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // addressId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // ordererId
                cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // startDate
                cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)), // endDate
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // comment
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // version
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
                cursor.isNull(offset + 12) ? null : new Date(cursor.getLong(offset + 12)), // createdAt
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createdBy
                cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)), // modifiedAt
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // modifiedBy
                cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)), // cancelledAt
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // cancelledBy
                cursor.isNull(offset + 18) ? null : new Date(cursor.getLong(offset + 18)), // deletedAt
                cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // deletedBy
                cursor.isNull(offset + 20) ? null : new Date(cursor.getLong(offset + 20)), // completedAt
                cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // immutable
                cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0 // changed
        );
        return entity;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that Booking instances may be changed in place, so
        // that updates and the write-back of keys through setId are allowed.
        return true;
    }

}
