/*
 * Wraps one Location2 for the update call; setLocation keeps the caller's reference, so later
 * changes to it show in the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Update body: the whole location as it should be stored.
 */
public final class UpdateLocationRequest {
    @SerializedName("Location")
    private Location2 location = null;

    public void setLocation(Location2 location) {
        this.location = location;
    }
}
