/*
 * Read-only Gson model of a stored file's metadata; every field is filled from JSON only and is
 * null when its key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * A stored file: names, times, length and hash.
 */
public final class FileReference {
    @SerializedName("FileReferenceID")
    private Long fileReferenceID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("FileName")
    private String fileName = null;

    @SerializedName("FullFileName")
    private String fullFileName = null;

    @SerializedName("FileExtension")
    private String fileExtension = null;

    /**
     * A Long, so lengths beyond the int range fit.
     */
    @SerializedName("FileLength")
    private Long fileLength = null;

    /**
     * Kept as the text the server sent; its format is not checked here.
     */
    @SerializedName("FileHash")
    private String fileHash = null;

    /**
     * Both times are Joda DateTime values, parsed with the offset from the text when ApiClient's
     * Gson is used.
     */
    @SerializedName("FileCreationTime")
    private DateTime fileCreationTime = null;

    @SerializedName("FileLastWriteTime")
    private DateTime fileLastWriteTime = null;

    public Long getFileReferenceID() {
        return fileReferenceID;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFullFileName() {
        return fullFileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public Long getFileLength() {
        return fileLength;
    }

    public String getFileHash() {
        return fileHash;
    }

    public DateTime getFileCreationTime() {
        return fileCreationTime;
    }

    public DateTime getFileLastWriteTime() {
        return fileLastWriteTime;
    }
}
