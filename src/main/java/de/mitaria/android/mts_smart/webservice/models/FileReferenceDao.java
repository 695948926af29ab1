/*
 * Persists FileReference objects in the FILE_REFERENCE table through greenDAO's AbstractDao, keyed
 * by the Long id field. createTable defines twelve columns plus an index on REMOTE_ID and a unique
 * descending index on _id. bindValues writes an entity into statement slots 1 to 12, and
 * readEntity reads it back from columns offset+0 to offset+11, both in the order fixed by the
 * Properties ordinals. Every column after _id is nullable, including VERSION, so each field is
 * bound only when non-null and read back as null when its column is NULL. The two Date fields
 * cross the boundary as epoch milliseconds: getTime on the way in and new Date(long) on the way
 * out.
 */
package de.mitaria.android.mts_smart.webservice.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class FileReferenceDao extends org.greenrobot.greendao.AbstractDao<FileReference, java.lang.Long> {
    /**
     * Name of the table that createTable creates and that the index statements refer to.
     */
    public static final String TABLENAME = "FILE_REFERENCE";

/**
 * Properties of entity FileReference.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public static class Properties {

    /**
     * Ordinal n matches cursor column offset+n and bind slot n+1; FileHash at 8, for instance, is
     * bound to slot 9 and read from offset+8.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property FullFilename = new Property(3, String.class, "fullFilename", false, "FULL_FILENAME");
    public final static Property Filename = new Property(4, String.class, "filename", false, "FILENAME");
    public final static Property FileExtension = new Property(5, String.class, "fileExtension", false, "FILE_EXTENSION");
    public final static Property FileLength = new Property(6, Long.class, "fileLength", false, "FILE_LENGTH");
    public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
    public final static Property FileHash = new Property(8, String.class, "fileHash", false, "FILE_HASH");
    /**
     * Declared as Date while the column is INTEGER; the bind and read code converts through
     * millisecond timestamps.
     */
    public final static Property FileCreationTime = new Property(9, Date.class, "fileCreationTime", false, "FILE_CREATION_TIME");
    public final static Property FileLastWriteTime = new Property(10, Date.class, "fileLastWriteTime", false, "FILE_LAST_WRITE_TIME");
    /**
     * Unlike Document's version, this is a nullable Integer and the column has no NOT NULL, so a
     * missing version round-trips as null.
     */
    public final static Property Version = new Property(11, Integer.class, "version", false, "VERSION");
}

    public FileReferenceDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix lets table and index creation be repeated harmlessly;
        // with false, running this on a database that already has them fails in SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_REFERENCE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMOTE_ID\" INTEGER," + // 1: remoteId
                "\"NAME\" TEXT," + // 2: name
                "\"FULL_FILENAME\" TEXT," + // 3: fullFilename
                "\"FILENAME\" TEXT," + // 4: filename
                "\"FILE_EXTENSION\" TEXT," + // 5: fileExtension
                "\"FILE_LENGTH\" INTEGER," + // 6: fileLength
                "\"STATUS\" INTEGER," + // 7: status
                "\"FILE_HASH\" TEXT," + // 8: fileHash
                "\"FILE_CREATION_TIME\" INTEGER," + // 9: fileCreationTime
                "\"FILE_LAST_WRITE_TIME\" INTEGER," + // 10: fileLastWriteTime
                "\"VERSION\" INTEGER);"); // 11: version
        // Non-unique, so duplicate REMOTE_ID values are accepted.
        db.execSQL("CREATE INDEX " + constraint + "IDX_FILE_REFERENCE_REMOTE_ID" +
                " ON \"FILE_REFERENCE\"" +
                " (\"REMOTE_ID\" ASC);");
        // Unique index on _id sorted descending.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FILE_REFERENCE__id_DESC" +
                " ON \"FILE_REFERENCE\"" +
                " (\"_id\" DESC);");
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileReference entity) {
        // Clearing first means every slot skipped below for a null field is NULL in the executed
        // statement, rather than a value left from an earlier bind.
        stmt.clearBindings();
 
        // Slot 1 is _id and takes the key from getId. If it is null, AUTOINCREMENT assigns
        // the id.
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
 
        String fullFilename = entity.getFullFilename();
        if (fullFilename != null) {
            stmt.bindString(4, fullFilename);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(5, filename);
        }
 
        String fileExtension = entity.getFileExtension();
        if (fileExtension != null) {
            stmt.bindString(6, fileExtension);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            // FILE_LENGTH is INTEGER, so the Long is bound as is, with no conversion.
            stmt.bindLong(7, fileLength);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Status is unboxed and widened to long for binding.
            stmt.bindLong(8, status);
        }
 
        String fileHash = entity.getFileHash();
        if (fileHash != null) {
            stmt.bindString(9, fileHash);
        }
 
        Date fileCreationTime = entity.getFileCreationTime();
        if (fileCreationTime != null) {
            // Stored as milliseconds since the Unix epoch from Date.getTime, so a Date 1.5 seconds
            // after the epoch is written as 1500.
            stmt.bindLong(10, fileCreationTime.getTime());
        }
 
        Date fileLastWriteTime = entity.getFileLastWriteTime();
        if (fileLastWriteTime != null) {
            // Same millisecond encoding as fileCreationTime; only the instant is stored, not any
            // time zone.
            stmt.bindLong(11, fileLastWriteTime.getTime());
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            // Bound only when present, leaving VERSION NULL otherwise.
            stmt.bindLong(12, version);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileReference entity) {
        // Mirrors the DatabaseStatement overload slot for slot, for callers holding an Android
        // SQLiteStatement; a change to one must be made to the other.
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
 
        String fullFilename = entity.getFullFilename();
        if (fullFilename != null) {
            stmt.bindString(4, fullFilename);
        }
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(5, filename);
        }
 
        String fileExtension = entity.getFileExtension();
        if (fileExtension != null) {
            stmt.bindString(6, fileExtension);
        }
 
        Long fileLength = entity.getFileLength();
        if (fileLength != null) {
            stmt.bindLong(7, fileLength);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        String fileHash = entity.getFileHash();
        if (fileHash != null) {
            stmt.bindString(9, fileHash);
        }
 
        Date fileCreationTime = entity.getFileCreationTime();
        if (fileCreationTime != null) {
            stmt.bindLong(10, fileCreationTime.getTime());
        }
 
        Date fileLastWriteTime = entity.getFileLastWriteTime();
        if (fileLastWriteTime != null) {
            stmt.bindLong(11, fileLastWriteTime.getTime());
        }
 
        Integer version = entity.getVersion();
        if (version != null) {
            stmt.bindLong(12, version);
        }
    }

    /** @inheritdoc */
    @Override
    public final java.lang.Long readKey(Cursor cursor, int offset) {
        // Returns the _id at offset+0, or null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public final FileReference readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row. offset lets these columns start later in a wider
        // cursor: with offset 2, the id comes from column 2 and version from column 13.
        FileReference entity = new FileReference(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // remoteId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fullFilename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filename
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileExtension
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // fileLength
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fileHash
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // fileCreationTime
            cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)), // fileLastWriteTime
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // version
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public final void readEntity(Cursor cursor, FileReference entity, int offset) {
        // Refills an existing instance from the row using the same offsets as the constructor
        // path, so both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemoteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFullFilename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilename(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileExtension(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileLength(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setFileHash(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // NULL becomes a null Date, and any stored number becomes a Date that many milliseconds
        // after the epoch, so a stored 0 yields the epoch itself rather than null.
        entity.setFileCreationTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setFileLastWriteTime(cursor.isNull(offset + 10) ? null : new java.util.Date(cursor.getLong(offset + 10)));
        // A NULL VERSION stays null instead of becoming zero.
        entity.setVersion(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final java.lang.Long updateKeyAfterInsert(FileReference entity, long rowId) {
        // The row id goes into the id field because that field holds the key in getKey and
        // hasKey.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final java.lang.Long getKey(FileReference entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean hasKey(FileReference entity) {
        // Requires a non-null entity. Returns true once an id is set, either by the caller or by
        // updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }
    

    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true, telling the base class that FileReference entities may be updated.
        return true;
    }

}
