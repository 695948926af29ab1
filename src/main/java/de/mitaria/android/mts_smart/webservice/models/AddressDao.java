/*
 * Maps GenericEntity objects to rows of the SQLite ADDRESS table for greenDAO: a nullable
 * auto-increment id, an optional remote id and nine text fields. Properties numbers the columns in
 * table order. createTable, both bindValues variants (at those positions plus one) and both
 * readEntity methods share that order. AbstractDao calls bindValues for inserts and updates, then
 * updateKeyAfterInsert to copy the new row id into the entity, and uses readKey and readEntity to
 * turn query cursors into objects. Adding or reordering a column means changing all of these
 * together.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

public class AddressDao extends AbstractDao<GenericEntity, Long> {
    public static final String TABLENAME = "ADDRESS";

/**
 * Each property gives an ordinal, a Java type, a property name, a primary-key flag and a column
 * name. The ordinal is the column's 0-based cursor position, so Company at 2 is bound at statement
 * index 3.
 */
public static class Properties {
    /**
     * Id is the only primary key, stored in the _id column.
     */
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property Company = new Property(2, String.class, "company", false, "COMPANY");
    public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
    public static final Property Salutation = new Property(4, String.class, "salutation", false, "SALUTATION");
    public static final Property Firstname = new Property(5, String.class, "firstname", false, "FIRSTNAME");
    public static final Property Lastname = new Property(6, String.class, "lastname", false, "LASTNAME");
    public static final Property Street = new Property(7, String.class, "street", false, "STREET");
    public static final Property Zip = new Property(8, String.class, "zip", false, "ZIP");
    public static final Property City = new Property(9, String.class, "city", false, "CITY");
    public static final Property Country = new Property(10, String.class, "country", false, "COUNTRY");
}

    /**
     * Writes the SQLite row id into the entity, so hasKey and getKey see it afterwards, and
     * returns the same value as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(GenericEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Refills an existing entity in place; a null column sets its field to null instead of the 0
     * or empty value the cursor would otherwise return.
     */
    @Override
    public final void readEntity(Cursor cursor, GenericEntity entity, int offset) {
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setCompany(cursor.isNull(2) ? null : cursor.getString(2));
        entity.setTitle(cursor.isNull(3) ? null : cursor.getString(3));
        entity.setSalutation(cursor.isNull(4) ? null : cursor.getString(4));
        entity.setFirstname(cursor.isNull(5) ? null : cursor.getString(5));
        entity.setLastname(cursor.isNull(6) ? null : cursor.getString(6));
        entity.setStreet(cursor.isNull(7) ? null : cursor.getString(7));
        entity.setZip(cursor.isNull(8) ? null : cursor.getString(8));
        entity.setCity(cursor.isNull(9) ? null : cursor.getString(9));
        entity.setCountry(cursor.isNull(10) ? null : cursor.getString(10));
    }

    /**
     * Bindings are cleared first so that a null field leaves its placeholder as SQL NULL rather
     * than a value left from the previous entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GenericEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so on insert SQLite assigns the next AUTOINCREMENT value to
        // _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Placeholders are 1-based, one above the Properties ordinal: remoteId has ordinal 1 and
        // is bound at index 2.
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(3, company);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String salutation = entity.getSalutation();
        if (salutation != null) {
            stmt.bindString(5, salutation);
        }
        String firstname = entity.getFirstname();
        if (firstname != null) {
            stmt.bindString(6, firstname);
        }
        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(7, lastname);
        }
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(8, street);
        }
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(9, zip);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }
    }

    /**
     * Makes the same bindings as the SQLiteStatement variant through greenDAO's DatabaseStatement
     * wrapper, and the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GenericEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(3, company);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String salutation = entity.getSalutation();
        if (salutation != null) {
            stmt.bindString(5, salutation);
        }
        String firstname = entity.getFirstname();
        if (firstname != null) {
            stmt.bindString(6, firstname);
        }
        String lastname = entity.getLastname();
        if (lastname != null) {
            stmt.bindString(7, lastname);
        }
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(8, street);
        }
        String zip = entity.getZip();
        if (zip != null) {
            stmt.bindString(9, zip);
        }
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(11, country);
        }
    }

    @Override
    public final boolean hasKey(GenericEntity entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    public final Long getKey(GenericEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        }
        return null;
    }

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint;
        // With ifNotExists true, the IF NOT EXISTS clause lets the table and both indexes be
        // created on a database that already has them without raising an error.
        if (ifNotExists) {
            constraint = "IF NOT EXISTS ";
        } else {
            constraint = "";
        }
        // Column order here must match the Properties ordinals, because cursors are read by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"COMPANY\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"SALUTATION\" TEXT," +
                "\"FIRSTNAME\" TEXT," +
                "\"LASTNAME\" TEXT," +
                "\"STREET\" TEXT," +
                "\"ZIP\" TEXT," +
                "\"CITY\" TEXT," +
                "\"COUNTRY\" TEXT);");
        // A non-unique index, so lookups by REMOTE_ID avoid a full table scan while several rows
        // may still share one remote id.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ADDRESS_REMOTE_ID ON \"ADDRESS\" (\"REMOTE_ID\" ASC);");
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ADDRESS__id_DESC ON \"ADDRESS\" (\"_id\" DESC);");
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key sits at offset 0.
        if (cursor.isNull(offset + 0)) {
            return null;
        }
        return cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from a query row that may hold other tables' columns before this one.
     * offset shifts every column index, so with offset 5 the id is read from column 5 and the
     * country from column 15.
     */
    @Override
    public final GenericEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow column positions offset+0 to offset+10.
        return new GenericEntity(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for address entities that already
        // have a key.
        return true;
    }

}
