/*
 * Both fields come only from JSON and are null when their key is absent, so a null status must be
 * handled before comparing it with 1.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a change: Status 1 when the server stored it, otherwise ErrorMessage says why.
 */
public final class CreateOrderResponse {
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("ErrorMessage")
    private String errorMessage = null;

    public Integer getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
