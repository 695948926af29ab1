/*
 * Carries the two optional filters of a location query; each setter only stores its value, and
 * null leaves that filter unset in the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Query body for locations: one location by LocationID, or those changed after Version.
 */
public final class GetLocationsRequest {
    @SerializedName("LocationID")
    private Long locationID = null;

    @SerializedName("Version")
    private Integer version = null;

    public void setLocationID(Long locationID) {
        this.locationID = locationID;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
