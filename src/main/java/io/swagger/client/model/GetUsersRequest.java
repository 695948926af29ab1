/*
 * Holds the one optional filter of a user query; the setter only stores the value, and null leaves
 * Version unset.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Query body; with Version set only records changed after that version come back.
 */
public final class GetUsersRequest {
    @SerializedName("Version")
    private Integer version = null;

    public void setVersion(Integer version) {
        this.version = version;
    }
}
