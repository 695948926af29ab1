/*
 * Maps Subscription objects to and from rows of the five-column ATTRIBUTE_GROUP_ATTRIBUTE_TYPE
 * table through greenDAO's AbstractDao. Each row pairs an attribute group id with an attribute
 * type id and a required boolean flag, stored as the integer 1 or 0. createTable builds the table
 * and its indexes. The two bindValues overloads write parameters 1 to 5, and readEntity reads the
 * same columns back. updateKeyAfterInsert stores the generated row id in the entity.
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
 * DAO for table "ATTRIBUTE_GROUP_ATTRIBUTE_TYPE".
*/
public class AttributeGroupAttributeTypeDao extends AbstractDao<Subscription, Long> {

    /**
     * Must equal the quoted table name used in createTable.
     */
    public static final String TABLENAME = "ATTRIBUTE_GROUP_ATTRIBUTE_TYPE";

/**
 * Ordinals 0 to 4 fix the column order shared by createTable, bindValues and readEntity, and the
 * bind position is the ordinal plus one.
 */
public static class Properties {
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property AttributeGroupId = new Property(2, Long.class, "attributeGroupId", false, "ATTRIBUTE_GROUP_ID");
    public final static Property AttributeTypeId = new Property(3, Long.class, "attributeTypeId", false, "ATTRIBUTE_TYPE_ID");
    /**
     * A primitive boolean backed by an INTEGER NOT NULL column, so it is always written and never
     * read as null.
     */
    public final static Property ShouldBeSet = new Property(4, boolean.class, "shouldBeSet", false, "SHOULD_BE_SET");
}

    public AttributeGroupAttributeTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the prefix sit before a table or index name. Using it on all
        // three statements makes a repeated call with true harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTRIBUTE_GROUP_ATTRIBUTE_TYPE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"ATTRIBUTE_GROUP_ID\" INTEGER," + // 2: attributeGroupId
                "\"ATTRIBUTE_TYPE_ID\" INTEGER," + // 3: attributeTypeId
                "\"SHOULD_BE_SET\" INTEGER NOT NULL );"); // 4: shouldBeSet

        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ATTRIBUTE_GROUP_ATTRIBUTE_TYPE_REMOTE_ID" +
                " ON \"ATTRIBUTE_GROUP_ATTRIBUTE_TYPE\" (\"REMOTE_ID\" ASC);");
        // _id is the primary key, so this unique index never rejects a row. It only adds
        // descending order on _id.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ATTRIBUTE_GROUP_ATTRIBUTE_TYPE__id_DESC" +
                " ON \"ATTRIBUTE_GROUP_ATTRIBUTE_TYPE\" (\"_id\" DESC);");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Subscription entity) {
        // Sets all five parameters to NULL, so the null fields skipped below are stored as NULL,
        // not values kept from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long attributeGroupId = entity.getAttributeGroupId();
        if (attributeGroupId != null) {
            stmt.bindLong(3, attributeGroupId);
        }
 
        Long attributeTypeId = entity.getAttributeTypeId();
        if (attributeTypeId != null) {
            stmt.bindLong(4, attributeTypeId);
        }

        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.isShouldBeSet() ? 1L: 0L);
    }

    /**
     * Same bindings as the SQLiteStatement overload above. Change the two together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Subscription entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long remoteId = entity.getRemoteId();
        if (remoteId != null) {
            stmt.bindLong(2, remoteId);
        }
 
        Long attributeGroupId = entity.getAttributeGroupId();
        if (attributeGroupId != null) {
            stmt.bindLong(3, attributeGroupId);
        }
 
        Long attributeTypeId = entity.getAttributeTypeId();
        if (attributeTypeId != null) {
            stmt.bindLong(4, attributeTypeId);
        }

        stmt.bindLong(5, entity.isShouldBeSet() ? 1L: 0L);

    }

    @Override
    protected final Long updateKeyAfterInsert(Subscription entity, long rowId) {
        // rowId is the _id that SQLite generated. Once it is stored, hasKey returns true for this
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first of this entity's columns. For example, offset 4 if four
        // columns of another table come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final Subscription readEntity(Cursor cursor, int offset) {
        // Columns offset through offset+3 are nullable and checked with isNull. The flag column is
        // NOT NULL, and any non-zero value reads as true.
        Subscription entity = new Subscription( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // attributeGroupId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // attributeTypeId
            cursor.getShort(offset + 4) != 0 // shouldBeSet
        );
        return entity;
    }
     
    @Override
    public final void readEntity(Cursor cursor, Subscription entity, int offset) {
        // columns are read from index 0, independent of offset
        entity.setId(cursor.isNull(0) ? null : cursor.getLong(0));
        entity.setRemoteId(cursor.isNull(1) ? null : cursor.getLong(1));
        entity.setAttributeGroupId(cursor.isNull(2) ? null : cursor.getLong(2));
        entity.setAttributeTypeId(cursor.isNull(3) ? null : cursor.getLong(3));
        // Any non-zero stored value counts as true, which matches the 1/0 written by bindValues.
        entity.setShouldBeSet(cursor.getShort(4) != 0);
     }

    @Override
    public final boolean hasKey(Subscription entity) {
        // Only a non-null id counts as a key, so a Subscription that has never been inserted
        // reports false.
        return entity.getId() != null;
    }
    
    @Override
    public final Long getKey(Subscription entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // True because each column has a setter, which lets the three-argument readEntity refill
        // an existing instance.
        return true;
    }

}
