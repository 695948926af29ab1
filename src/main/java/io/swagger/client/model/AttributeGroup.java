/*
 * Read-only Gson model of an attribute group; the nested array becomes a list of link records,
 * each carrying one attribute type id.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of attribute types, linked through AttributeTypes.
 */
public final class AttributeGroup {
    @SerializedName("AttributeGroupID")
    private Long attributeGroupID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("Version")
    private Integer version = null;

    /**
     * A missing key gives null but an empty JSON array gives an empty list, so check for null
     * before iterating.
     */
    @SerializedName("AttributeTypes")
    private List<AttributeGroupAttributeType> attributeTypes = null;

    public Long getAttributeGroupID() {
        return attributeGroupID;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVersion() {
        return version;
    }

    public List<AttributeGroupAttributeType> getAttributeTypes() {
        return attributeTypes;
    }
}
