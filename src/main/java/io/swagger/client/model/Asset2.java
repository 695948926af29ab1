/*
 * Only Gson fills trackerID, from the TrackerID key; with no setter it is read-only.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tracker assigned to an asset.
 */
public final class Asset2 {
    @SerializedName("TrackerID")
    private Long trackerID = null;

    public Long getTrackerID() {
        return trackerID;
    }
}
