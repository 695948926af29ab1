/*
 * Holds the filters of a tracker query; both start null and each setter only stores its value, so
 * a caller sets just the filters it wants sent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Query body; with Version set only records changed after that version come back, deleted ones
 * only with IncludeDeleted.
 */
public final class GetTrackersRequest {
    @SerializedName("Version")
    private Integer version = null;

    /**
     * A Boolean rather than a boolean, so leaving it null differs from sending false.
     */
    @SerializedName("IncludeDeleted")
    private Boolean includeDeleted = null;

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setIncludeDeleted(Boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }
}
