/*
 * The Location key carries a Location2 object; under default Gson settings it is left out of the
 * body until setLocation is called.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Create body: the location to store; the server gives it its id.
 */
public final class CreateLocationRequest {
    @SerializedName("Location")
    private Location2 location = null;

    public void setLocation(Location2 location) {
        this.location = location;
    }
}
