/*
 * Holds the single id of a tracker timestamp, carried in JSON under TrackerTimestampID by Gson. It
 * offers no accessors, so Java code can only compare, hash or print it, and a request built with
 * new keeps the id null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteTrackerTimestampRequest {
    @SerializedName("TrackerTimestampID")
    private Long trackerTimestampID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteTrackerTimestampRequest deleteTrackerTimestampRequest = (DeleteTrackerTimestampRequest) o;
        // The comparison is null-safe, and an unset id equals only another unset id.
        return Objects.equals(this.trackerTimestampID, deleteTrackerTimestampRequest.trackerTimestampID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(trackerTimestampID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteTrackerTimestampRequest {\n");

        sb.append("    trackerTimestampID: ").append(trackerTimestampID == null ? "null" : trackerTimestampID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
