/*
 * Read-only Gson link record holding its own id plus one group id and one attribute type id.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Links an attribute type into an attribute group.
 */
public final class AttributeGroupAttributeType {
    @SerializedName("AttributeGroupAttributeTypeID")
    private Long attributeGroupAttributeTypeID = null;

    @SerializedName("AttributeGroupID")
    private Long attributeGroupID = null;

    @SerializedName("AttributeTypeID")
    private Long attributeTypeID = null;

    /**
     * Boxed, and null when the key is missing; Boolean.TRUE.equals(getShouldBeSet()) avoids an
     * unboxing NullPointerException.
     */
    @SerializedName("ShouldBeSet")
    private Boolean shouldBeSet = null;

    public Long getAttributeGroupAttributeTypeID() {
        return attributeGroupAttributeTypeID;
    }

    public Long getAttributeGroupID() {
        return attributeGroupID;
    }

    public Long getAttributeTypeID() {
        return attributeTypeID;
    }

    public Boolean getShouldBeSet() {
        return shouldBeSet;
    }
}
