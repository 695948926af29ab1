/*
 * Gson fills this user record from the server's JSON, mapping each field to the key in its
 * SerializedName. A key that is missing leaves its field null, and that includes the three lists,
 * so callers must check every getter for null. The class has no setters, so its values are only
 * what deserialisation put there.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user: names, admin flag, own rights and the ids of the user groups it belongs to.
 */
public final class User {
    @SerializedName("UserId")
    private Long userId = null;

    @SerializedName("Username")
    private String username = null;

    @SerializedName("FirstName")
    private String firstName = null;

    @SerializedName("Surname")
    private String surname = null;

    @SerializedName("Salutation")
    private String salutation = null;

    @SerializedName("Mobile")
    private String mobile = null;

    @SerializedName("Title")
    private String title = null;

    @SerializedName("Admin")
    private Boolean admin = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("ResourceRights")
    private List<ResourceRights> resourceRights = null;

    @SerializedName("LocationRights")
    private List<LocationRights> locationRights = null;

    /**
     * Holds the groups as bare Long ids, not as UserGroup objects.
     */
    @SerializedName("UserGroups")
    private List<Long> userGroups = null;

    public Long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public Integer getVersion() {
        return version;
    }

    public List<ResourceRights> getResourceRights() {
        return resourceRights;
    }

    public List<LocationRights> getLocationRights() {
        return locationRights;
    }

    /**
     * Returns the stored list itself, not a copy, so a change made through it changes this user.
     */
    public List<Long> getUserGroups() {
        return userGroups;
    }
}
