/*
 * Holds a file's name and two times for the announce call; the setters only store values, and
 * under Gson's default settings a field left null is not written into the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * Announces a file before its upload: name and file times.
 */
public final class PreCreateFileReferenceRequest {
    @SerializedName("CreationTime")
    private DateTime creationTime = null;

    @SerializedName("FileName")
    private String fileName = null;

    @SerializedName("LastWriteTime")
    private DateTime lastWriteTime = null;

    public void setCreationTime(DateTime creationTime) {
        this.creationTime = creationTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLastWriteTime(DateTime lastWriteTime) {
        this.lastWriteTime = lastWriteTime;
    }
}
