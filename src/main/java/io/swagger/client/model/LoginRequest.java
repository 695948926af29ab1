/*
 * Holds the credentials for a login call; the setters only store the strings, and nothing here
 * checks them for null or empty values.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Login body: user name and password.
 */
public final class LoginRequest {
    @SerializedName("Username")
    private String username = null;

    @SerializedName("Password")
    private String password = null;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
