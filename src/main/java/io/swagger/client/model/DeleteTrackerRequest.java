/*
 * Wraps one TrackerID as a Gson-mapped request body. The value is compared, hashed and printed,
 * and nothing else is done with it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteTrackerRequest {
    @SerializedName("TrackerID")
    private Long trackerID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteTrackerRequest deleteTrackerRequest = (DeleteTrackerRequest) o;
        return Objects.equals(this.trackerID, deleteTrackerRequest.trackerID);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the same TrackerID gives the same hash, for example 7 hashes to 38
        // and an unset id to 31.
        return Objects.hash(trackerID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteTrackerRequest {\n");

        sb.append("    trackerID: ").append(trackerID == null ? "null" : trackerID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
