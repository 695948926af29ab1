/*
 * Read-only tracker type record filled by Gson from a reply; fields start null and are reached
 * only through getters, so a missing key reads back as null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A kind of tracker (QR code, NFC tag ...).
 */
public final class TrackerType {
    @SerializedName("TrackerTypeID")
    private Long trackerTypeID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Version")
    private Integer version = null;

    public Long getTrackerTypeID() {
        return trackerTypeID;
    }

    public String getName() {
        return name;
    }

    public Integer getVersion() {
        return version;
    }
}
