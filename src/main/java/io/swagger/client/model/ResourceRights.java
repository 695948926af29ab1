/*
 * Holds one resource's rights as parsed: the packed Access number and the four Booleans arrive as
 * separate keys, and no code here derives one from the other, so they can disagree.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rights on one resource (1 asset, 7 tracker, 8 order). Access holds the bits 1 read, 2 write,
 * 4 create and 8 delete.
 */
public final class ResourceRights {
    /**
     * Under the bit layout above, a value is the sum of its bits: 5 = 1 + 4 means read and create,
     * and (access & 2) != 0 tests write; null when the key is missing.
     */
    @SerializedName("Access")
    private Integer access = null;

    @SerializedName("ResourceType")
    private Integer resourceType = null;

    @SerializedName("Resource")
    private Integer resource = null;

    /**
     * A separate key; nothing here keeps it in step with ResourceType.
     */
    @SerializedName("ResourceTypeString")
    private String resourceTypeString = null;

    @SerializedName("ReadAccess")
    private Boolean readAccess = null;

    @SerializedName("WriteAccess")
    private Boolean writeAccess = null;

    @SerializedName("CreateAccess")
    private Boolean createAccess = null;

    @SerializedName("DeleteAccess")
    private Boolean deleteAccess = null;

    public Integer getAccess() {
        return access;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public Integer getResource() {
        return resource;
    }

    public String getResourceTypeString() {
        return resourceTypeString;
    }

    public Boolean getReadAccess() {
        return readAccess;
    }

    public Boolean getWriteAccess() {
        return writeAccess;
    }

    public Boolean getCreateAccess() {
        return createAccess;
    }

    public Boolean getDeleteAccess() {
        return deleteAccess;
    }
}
