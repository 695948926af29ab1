/*
 * Gson fills status, message and user by key from the login reply; with no setters, the getters
 * return only what the parse produced.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login answer: Status 1 with the user on success, 0 with a message for a wrong user name or password.
 */
public final class LoginResponse {
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("ErrorMessage")
    private String errorMessage = null;

    /**
     * Stays null when the reply has no CurrentUser key, so check it before reading from it.
     */
    @SerializedName("CurrentUser")
    private User currentUser = null;

    public Integer getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public User getCurrentUser() {
        return currentUser;
    }
}
