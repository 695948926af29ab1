package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;

/**
 * greenDAO access for table ADDRESS, keyed by the "_id" column, mapping rows to GenericEntity.
 */
public class AddressDao extends AbstractDao<GenericEntity, Long> {
    public static final String TABLENAME = "ADDRESS";

/**
 * Column metadata with fields ordinal, type, name, primary-key flag and SQL column name. Ordinals
 * must match the column order in createTable.
 */
public static class Properties {
    /**
     * The only primary-key property, mapped to "_id".
     */
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property remoteIdProperty = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property companyProperty = new Property(2, String.class, "company", false, "COMPANY");
    public static final Property titleProperty = new Property(3, String.class, "title", false, "TITLE");
    public static final Property salutationProperty = new Property(4, String.class, "salutation", false, "SALUTATION");
    public static final Property firstnameProperty = new Property(5, String.class, "firstname", false, "FIRSTNAME");
    public static final Property lastnameProperty = new Property(6, String.class, "lastname", false, "LASTNAME");
    public static final Property streetProperty = new Property(7, String.class, "street", false, "STREET");
    public static final Property zipProperty = new Property(8, String.class, "zip", false, "ZIP");
    public static final Property cityProperty = new Property(9, String.class, "city", false, "CITY");
    public static final Property countryProperty = new Property(10, String.class, "country", false, "COUNTRY");
}

    @Override
    protected final Long updateKeyAfterInsert(GenericEntity genericEntity, long j) {
        genericEntity.setId(Long.valueOf(j));
        return Long.valueOf(j);
    }

    @Override
    public final void readEntity(Cursor cursor, GenericEntity genericEntity, int i) {
        genericEntity.setId(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
        genericEntity.setRemoteId(cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1)));
        genericEntity.setUsername(cursor.isNull(2) ? null : cursor.getString(2));
        genericEntity.setName(cursor.isNull(3) ? null : cursor.getString(3));
        genericEntity.setSurename(cursor.isNull(4) ? null : cursor.getString(4));
        genericEntity.setSalutation(cursor.isNull(5) ? null : cursor.getString(5));
        genericEntity.setMobile(cursor.isNull(6) ? null : cursor.getString(6));
        genericEntity.setTitle(cursor.isNull(7) ? null : cursor.getString(7));
        genericEntity.setNote(cursor.isNull(8) ? null : cursor.getString(8));
        genericEntity.setCode(cursor.isNull(9) ? null : cursor.getString(9));
        genericEntity.setLabel(cursor.isNull(10) ? null : cursor.getString(10));
    }

    @Override
    protected final void bindValues(SQLiteStatement sQLiteStatement, GenericEntity genericEntity) {
        // Clearing matters because null fields are skipped, not bound. Without it a reused
        // statement would keep the previous entity's value. Bind index is cursor position plus
        // one, so cursor 0 maps to bind 1.
        sQLiteStatement.clearBindings();
        Long id = genericEntity.getId();
        // An unbound id inserts as NULL, letting the AUTOINCREMENT key assign one.
        if (id != null) {
            sQLiteStatement.bindLong(1, id.longValue());
        }
        Long remoteId = genericEntity.getRemoteId();
        if (remoteId != null) {
            sQLiteStatement.bindLong(2, remoteId.longValue());
        }
        String username = genericEntity.getUsername();
        if (username != null) {
            sQLiteStatement.bindString(3, username);
        }
        String name = genericEntity.getName();
        if (name != null) {
            sQLiteStatement.bindString(4, name);
        }
        String surename = genericEntity.getSurename();
        if (surename != null) {
            sQLiteStatement.bindString(5, surename);
        }
        String salutation = genericEntity.getSalutation();
        if (salutation != null) {
            sQLiteStatement.bindString(6, salutation);
        }
        String mobile = genericEntity.getMobile();
        if (mobile != null) {
            sQLiteStatement.bindString(7, mobile);
        }
        String title = genericEntity.getTitle();
        if (title != null) {
            sQLiteStatement.bindString(8, title);
        }
        String note = genericEntity.getNote();
        if (note != null) {
            sQLiteStatement.bindString(9, note);
        }
        String code = genericEntity.getCode();
        if (code != null) {
            sQLiteStatement.bindString(10, code);
        }
        String label = genericEntity.getLabel();
        if (label != null) {
            sQLiteStatement.bindString(11, label);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement databaseStatement, GenericEntity genericEntity) {
        // Same binding as the SQLiteStatement overload above; both must stay in step.
        databaseStatement.clearBindings();
        Long id = genericEntity.getId();
        if (id != null) {
            databaseStatement.bindLong(1, id.longValue());
        }
        Long remoteId = genericEntity.getRemoteId();
        if (remoteId != null) {
            databaseStatement.bindLong(2, remoteId.longValue());
        }
        String username = genericEntity.getUsername();
        if (username != null) {
            databaseStatement.bindString(3, username);
        }
        String name = genericEntity.getName();
        if (name != null) {
            databaseStatement.bindString(4, name);
        }
        String surename = genericEntity.getSurename();
        if (surename != null) {
            databaseStatement.bindString(5, surename);
        }
        String salutation = genericEntity.getSalutation();
        if (salutation != null) {
            databaseStatement.bindString(6, salutation);
        }
        String mobile = genericEntity.getMobile();
        if (mobile != null) {
            databaseStatement.bindString(7, mobile);
        }
        String title = genericEntity.getTitle();
        if (title != null) {
            databaseStatement.bindString(8, title);
        }
        String note = genericEntity.getNote();
        if (note != null) {
            databaseStatement.bindString(9, note);
        }
        String code = genericEntity.getCode();
        if (code != null) {
            databaseStatement.bindString(10, code);
        }
        String label = genericEntity.getLabel();
        if (label != null) {
            databaseStatement.bindString(11, label);
        }
    }

    @Override
    public final boolean hasKey(GenericEntity genericEntity) {
        // An entity without id counts as not yet stored.
        return genericEntity.getId() != null;
    }

    @Override
    public final Long getKey(GenericEntity genericEntity) {
        // A null entity yields a null key instead of throwing.
        if (genericEntity != null) {
            return genericEntity.getId();
        }
        return null;
    }

    public AddressDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database paramDatabase, boolean paramBoolean) {
        String str;
        // When true, IF NOT EXISTS goes into all three statements, so a repeated call on an
        // existing schema does not fail. For example, passing true gives CREATE TABLE IF NOT
        // EXISTS "ADDRESS".
        if (paramBoolean) {
            str = "IF NOT EXISTS ";
        } else {
            str = "";
        }
        // This column order fixes cursor positions 0 to 10 and bind indices 1 to 11 used above.
        paramDatabase.execSQL("CREATE TABLE " + str + "\"ADDRESS\" (" + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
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
        // Non-unique index, so several rows may share one remote id.
        paramDatabase.execSQL("CREATE INDEX " + str + "IDX_ADDRESS_REMOTE_ID ON \"ADDRESS\" (\"REMOTE_ID\" ASC);");
        paramDatabase.execSQL("CREATE UNIQUE INDEX " + str + "IDX_ADDRESS__id_DESC ON \"ADDRESS\" (\"_id\" DESC);");
    }

    @Override
    public final Long readKey(Cursor cursor, int i) {
        // i is where this entity's columns start in the cursor; the key sits at offset 0.
        int i2 = i + 0;
        if (cursor.isNull(i2)) {
            return null;
        }
        return Long.valueOf(cursor.getLong(i2));
    }

    @Override
    public final GenericEntity readEntity(Cursor cursor, int i) {
        // Constructor arguments must follow column positions i+0 to i+10.
        return new GenericEntity(cursor.isNull(i + 0) ? null : Long.valueOf(cursor.getLong(i + 0)), cursor.isNull(i + 1) ? null : Long.valueOf(cursor.getLong(i + 1)), cursor.isNull(i + 2) ? null : cursor.getString(i + 2), cursor.isNull(i + 3) ? null : cursor.getString(i + 3), cursor.isNull(i + 4) ? null : cursor.getString(i + 4), cursor.isNull(i + 5) ? null : cursor.getString(i + 5), cursor.isNull(i + 6) ? null : cursor.getString(i + 6), cursor.isNull(i + 7) ? null : cursor.getString(i + 7), cursor.isNull(i + 8) ? null : cursor.getString(i + 8), cursor.isNull(i + 9) ? null : cursor.getString(i + 9), cursor.isNull(i + 10) ? null : cursor.getString(i + 10));
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
