package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity FileReference.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FileReferenceDao$Properties {

    /**
     * Ordinals 0 to 11 must match the column slots of FileReferenceDao.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property FullFilename = new Property(3, String.class, "fullFilename", false, "FULL_FILENAME");
    public final static Property Filename = new Property(4, String.class, "filename", false, "FILENAME");
    public final static Property FileExtension = new Property(5, String.class, "fileExtension", false, "FILE_EXTENSION");
    /**
     * The property names "FileLength" and "FileHash" start with an uppercase letter and are used
     * as given.
     */
    public final static Property FileLength = new Property(6, Long.class, "FileLength", false, "FILE_LENGTH");
    public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
    public final static Property FileHash = new Property(8, String.class, "FileHash", false, "FILE_HASH");
    /**
     * Date properties are stored as millisecond values, so query comparisons run on those numbers.
     */
    public final static Property FileCreationTime = new Property(9, Date.class, "fileCreationTime", false, "FILE_CREATION_TIME");
    public final static Property FileLastWriteTime = new Property(10, Date.class, "fileLastWriteTime", false, "FILE_LAST_WRITE_TIME");
    public final static Property Version = new Property(11, Integer.class, "version", false, "VERSION");
}
