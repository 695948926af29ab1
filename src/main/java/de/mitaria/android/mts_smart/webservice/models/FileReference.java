/*
 * Holds one file record: a name, the full filename, the filename and the extension as separate
 * strings, plus length, status, hash, two timestamps, a version and local and remote ids. It has
 * no behaviour. The constructors and accessors only store and return what they are given, and
 * nothing checks that the parts of the name agree with each other.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Every field uses a wrapper or reference type, so the no-argument constructor leaves all of them
 * null, fileLength and status included. Unboxing an unset one, as in int s = getStatus(),
 * throws NullPointerException.
 */
public class FileReference {
    private Long id;
    private Long remoteId;
    private String name;
    private String fullFilename;
    private String filename;
    private String fileExtension;
    /**
     * fileLength is a Long, so sizes beyond the int range fit. An unset length is null, not 0.
     */
    private Long fileLength;
    private Integer status;
    /**
     * fileHash is kept as whatever string the caller supplies. This class neither computes nor
     * verifies it.
     */
    private String fileHash;
    /**
     * The two Date fields keep the caller's object, not a copy, and the getters return that same
     * object. Calling setTime on a returned Date therefore changes this record too.
     */
    private Date fileCreationTime;
    private Date fileLastWriteTime;
    /**
     * version is an Integer, so null is a possible value alongside every number. Compare with
     * equals() rather than == once values leave the small cached range.
     */
    private Integer version;

    /**
     * Stores every argument as given, with no null checks. Passing null for any value leaves that
     * field null, just as the empty constructor does.
     */
    public FileReference(Long id, Long remoteId, String name, String fullFilename, String filename, String fileExtension, Long fileLength, Integer status, String fileHash, Date fileCreationTime, Date fileLastWriteTime, Integer version) {
        this.id = id;
        this.remoteId = remoteId;
        this.name = name;
        this.fullFilename = fullFilename;
        this.filename = filename;
        this.fileExtension = fileExtension;
        this.fileLength = fileLength;
        this.status = status;
        this.fileHash = fileHash;
        this.fileCreationTime = fileCreationTime;
        this.fileLastWriteTime = fileLastWriteTime;
        this.version = version;
    }

    public FileReference() {
    }

    public final Long getId() { return id;}
    public final void setId(Long id) { this.id = id;}
    public final Long getRemoteId() { return remoteId;}
    public final void setRemoteId(Long remoteId) { this.remoteId = remoteId;}
    public final String getName() { return name;}
    public final void setName(String name) { this.name = name;}
    public final String getFullFilename() { return fullFilename;}
    public final void setFullFilename(String fullFilename) { this.fullFilename = fullFilename;}
    public final String getFilename() { return filename;}
    public final void setFilename(String filename) { this.filename = filename;}
    public final String getFileExtension() { return fileExtension;}
    public final void setFileExtension(String fileExtension) { this.fileExtension = fileExtension;}
    public final Long getFileLength() { return fileLength;}
    public final void setFileLength(Long fileLength) { this.fileLength = fileLength;}
    public final Integer getStatus() { return status;}
    public final void setStatus(Integer status) { this.status = status;}
    public final String getFileHash() { return fileHash;}
    public final void setFileHash(String fileHash) { this.fileHash = fileHash;}
    public final Date getFileCreationTime() { return fileCreationTime;}
    public final void setFileCreationTime(Date fileCreationTime) { this.fileCreationTime = fileCreationTime;}
    public final Date getFileLastWriteTime() { return fileLastWriteTime;}
    public final void setFileLastWriteTime(Date fileLastWriteTime) { this.fileLastWriteTime = fileLastWriteTime;}
    public final Integer getVersion() { return version;}
    public final void setVersion(Integer version) { this.version = version;}

}
