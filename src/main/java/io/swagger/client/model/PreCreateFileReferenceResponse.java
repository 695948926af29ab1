/*
 * Gson fills status, message and the file reference by key from the reply; with no setters, the
 * getters only expose the parsed values.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to PreCreateFileReference: the new file reference, whose id the upload names.
 */
public final class PreCreateFileReferenceResponse {
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("ErrorMessage")
    private String errorMessage = null;

    @SerializedName("FileReference")
    private FileReference fileReference = null;

    public Integer getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null when the reply has no FileReference key; check it before reading from it.
     */
    public FileReference getFileReference() {
        return fileReference;
    }
}
