/*
 * Holds one location's four access flags as parsed from JSON; there are no setters, so the values
 * come only from the parse.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's rights at one location.
 */
public final class LocationRights {
    @SerializedName("LocationID")
    private Long locationID = null;

    /**
     * Each flag is a nullable Boolean, so a missing key reads back as null rather than false, and
     * unboxing it straight into a boolean throws NullPointerException.
     */
    @SerializedName("ReadAccess")
    private Boolean readAccess = null;

    @SerializedName("WriteAccess")
    private Boolean writeAccess = null;

    @SerializedName("CreateAccess")
    private Boolean createAccess = null;

    @SerializedName("DeleteAccess")
    private Boolean deleteAccess = null;

    public Long getLocationID() {
        return locationID;
    }

    public Boolean getReadAccess() {
        return readAccess;
    }

    public Boolean getWriteAccess() {
        return writeAccess;
    }

    public Boolean getCreateAccess() {
        return createAccess;
    }

    public Boolean getDeleteAccess() {
        return deleteAccess;
    }
}
