/*
 * With Gson's default settings, a timestamp that was never set stays null and the Timestamp key is
 * left out of the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of AddTrackerTimestamp: one tracker report.
 */
public final class AddTrackerTimestampRequest {
    @SerializedName("Timestamp")
    private TrackerTimestamp timestamp = null;

    public void setTimestamp(TrackerTimestamp timestamp) {
        this.timestamp = timestamp;
    }
}
