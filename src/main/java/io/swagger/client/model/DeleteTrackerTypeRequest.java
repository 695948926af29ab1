/*
 * Carries one TrackerTypeID for a JSON request body through Gson, with equality, hashing and the
 * text dump all keyed on that single nullable Long.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteTrackerTypeRequest {
    @SerializedName("TrackerTypeID")
    private Long trackerTypeID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteTrackerTypeRequest deleteTrackerTypeRequest = (DeleteTrackerTypeRequest) o;
        return Objects.equals(this.trackerTypeID, deleteTrackerTypeRequest.trackerTypeID);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the value in a one-element array, giving 31 plus the id's hash, so
        // TrackerTypeID 2 hashes to 33.
        return Objects.hash(trackerTypeID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteTrackerTypeRequest {\n");

        sb.append("    trackerTypeID: ").append(trackerTypeID == null ? "null" : trackerTypeID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
