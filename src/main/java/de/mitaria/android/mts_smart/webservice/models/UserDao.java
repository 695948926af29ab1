/*
 * Stores Contract objects in the USER table through greenDAO, using ten columns from _id through
 * ADMIN. createTable builds the table plus two indexes, and bindValues writes a Contract into a
 * statement. readEntity and readKey read rows back, and updateKeyAfterInsert puts the new row id
 * into the entity. The Properties ordinals, the CREATE TABLE order, the 1-based bind indexes and
 * the 0-based cursor offsets all follow one column order and must change together. For example,
 * Mobile is ordinal 6, bind index 7 and cursor offset+6.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Maps Contract entities to USER rows, keyed by the Long in "_id".
 */
public class UserDao extends org.greenrobot.greendao.AbstractDao<Contract, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Ordinals equal the column order and cursor offsets; only id is the primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property Surname = new Property(4, String.class, "surname", false, "SURNAME");
        public final static Property Salutation = new Property(5, String.class, "salutation", false, "SALUTATION");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property Title = new Property(7, String.class, "title", false, "TITLE");
        public final static Property Version = new Property(8, int.class, "version", false, "VERSION");
        /**
         * Admin is declared as boolean.class, but the column is an INTEGER that holds 1 or 0.
         */
        public final static Property Admin = new Property(9, boolean.class, "admin", false, "ADMIN");
    }

    public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix goes into all three statements, so rerunning leaves
        // the existing table and both indexes in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // bindValues always binds VERSION and ADMIN, and both are NOT NULL. The remaining columns
        // accept NULL, which is what an unbound parameter becomes.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"USERNAME\" TEXT," + // 2: username
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"SURNAME\" TEXT," + // 4: surname
                "\"SALUTATION\" TEXT," + // 5: salutation
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"TITLE\" TEXT," + // 7: title
                "\"VERSION\" INTEGER NOT NULL," + // 8: version
                "\"ADMIN\" INTEGER NOT NULL);"); // 9: admin
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_REMOTE_ID" +
                " ON \"USER\"" +
                " (\"REMOTE_ID\" ASC);");
        // Second index, on USERNAME, so lookups by user name need not scan the table; it does not
        // make usernames unique.
        db.execSQL("CREATE INDEX " + constraint + "IDX_USER_USERNAME" +
                " ON \"USER\"" +
                " (\"USERNAME\" ASC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Contract entity) {
        // Clears the previous entity's values first, because a null field is skipped. Without
        // clearing it would keep the last bound value; after clearing it is written as NULL.
        stmt.clearBindings();

        // Leaving id unbound when it is null lets AUTOINCREMENT choose the key on insert, and
        // updateKeyAfterInsert then copies that key back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String surname = entity.getSurname();
        if (surname != null) {
            stmt.bindString(5, surname);
        }

        String salutation = entity.getSalutation();
        if (salutation != null) {
            stmt.bindString(6, salutation);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        // Bound without a null check to fill the NOT NULL VERSION column.
        stmt.bindLong(9, entity.getVersion());

        // Maps the flag to 1 or 0 for the INTEGER ADMIN column; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(10, entity.isAdmin() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Contract entity) {
        // Mirrors the DatabaseStatement overload for the plain Android statement; both must bind
        // the same indexes in the same way.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }

        String surname = entity.getSurname();
        if (surname != null) {
            stmt.bindString(5, surname);
        }

        String salutation = entity.getSalutation();
        if (salutation != null) {
            stmt.bindString(6, salutation);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(8, title);
        }

        stmt.bindLong(9, entity.getVersion());

        stmt.bindLong(10, entity.isAdmin() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Only the _id at offset+0 is read; offset is where this entity's columns start within the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public final Contract readEntity(Cursor cursor, int offset) {
        // The nullable columns go through isNull first, because getLong on NULL returns 0 rather
        // than null. version and admin are read directly because their columns are NOT NULL. For
        // admin, a stored 1 reads as true and a stored 0 reads as false.
        Contract entity = new Contract( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // surname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // salutation
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title
            cursor.getInt(offset + 8), // version
            cursor.getShort(offset + 9) != 0 // admin
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, Contract entity, int offset) {
        // Refreshes an existing Contract in place with the row's values, using the same offsets as
        // the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSurname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSalutation(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVersion(cursor.getInt(offset + 8));
        entity.setAdmin(cursor.getShort(offset + 9) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Contract entity, long rowId) {
        // Copies SQLite's row id into the entity and returns it as the key; for an INTEGER PRIMARY
        // KEY the row id is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final Long getKey(Contract entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public final boolean hasKey(Contract entity) {
        // Requires a non-null entity. The result is false until an id is set, so a fresh Contract
        // counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows from changed entities.
        return true;
    }

}
