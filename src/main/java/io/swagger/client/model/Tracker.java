/*
 * Read-only tracker record filled by Gson from a reply; every field starts null and is reached
 * only through getters.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A tracker; TrackerIdentifier is the text its QR code or tag carries. Status 99 marks it deleted.
 */
public final class Tracker {
    @SerializedName("TrackerID")
    private Long trackerID = null;

    @SerializedName("Name")
    private String name = null;

    /**
     * Compare this String with equals, not ==; it is null when the reply lacked the key.
     */
    @SerializedName("TrackerIdentifier")
    private String trackerIdentifier = null;

    /**
     * Holds the same kind of id as TrackerType's TrackerTypeID; nothing here looks it up or checks
     * that it exists.
     */
    @SerializedName("TrackerTypeID")
    private Long trackerTypeID = null;

    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("Version")
    private Integer version = null;

    public Long getTrackerID() {
        return trackerID;
    }

    public String getName() {
        return name;
    }

    public String getTrackerIdentifier() {
        return trackerIdentifier;
    }

    public Long getTrackerTypeID() {
        return trackerTypeID;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVersion() {
        return version;
    }
}
