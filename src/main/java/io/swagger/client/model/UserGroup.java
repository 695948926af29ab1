/*
 * Gson fills this user group from JSON, mapping each field to the key named in its SerializedName.
 * A key that is absent leaves its field null. The getters hand back the fields as stored, and the
 * rights list is not copied.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A user group with its admin flag and resource rights.
 */
public final class UserGroup {
    @SerializedName("UserGroupId")
    private Long userGroupId = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Admin")
    private Boolean admin = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("ResourceRights")
    private List<ResourceRights> resourceRights = null;

    public Long getUserGroupId() {
        return userGroupId;
    }

    public String getName() {
        return name;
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
}
