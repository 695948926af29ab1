/*
 * Holds one LocationID for a JSON request body, read and written by Gson straight into the private
 * field. Equality and hashing depend only on that id, so two requests with the same id are
 * interchangeable as map keys.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Final, so the exact-class check in equals covers every possible instance type.
 */
public final class DeleteLocationRequest {
    @SerializedName("LocationID")
    private Long locationID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteLocationRequest deleteLocationRequest = (DeleteLocationRequest) o;
        return Objects.equals(this.locationID, deleteLocationRequest.locationID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteLocationRequest {\n");

        sb.append("    locationID: ").append(locationID == null ? "null" : locationID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
