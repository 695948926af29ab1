/*
 * Gson fills status, message and tracker types by key from the reply; with no setters, the getters
 * only return what the parse produced.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to a list query: Status, ErrorMessage and the records; null when the key is missing.
 */
public final class GetTrackerTypesResponse {
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("ErrorMessage")
    private String errorMessage = null;

    @SerializedName("TrackerTypes")
    private List<TrackerType> trackerTypes = null;

    public Integer getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the stored list itself, so changes made through it show here; null when the reply
     * had no TrackerTypes key.
     */
    public List<TrackerType> getTrackerTypes() {
        return trackerTypes;
    }
}
