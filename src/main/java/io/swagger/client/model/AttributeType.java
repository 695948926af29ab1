/*
 * Read-only Gson model of an attribute type record; all fields are boxed and read back as null
 * when their key is missing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * An attribute type. DataType: 1 text, 2 number, 3 date, 4 integer.
 */
public final class AttributeType {
    @SerializedName("AttributeTypeID")
    private Long attributeTypeID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Key")
    private String key = null;

    /**
     * Pairs with the value fields of Attribute2: DataType 3 means dateTimeAttribute holds the
     * value, and DataType 4 means intAttribute does.
     */
    @SerializedName("DataType")
    private Integer dataType = null;

    @SerializedName("ValueFormat")
    private Integer valueFormat = null;

    @SerializedName("LinkedAttributeTypeID")
    private Long linkedAttributeTypeID = null;

    /**
     * An Integer, like Attribute2's EntityType, while Document uses text for its EntityType.
     */
    @SerializedName("EntityType")
    private Integer entityType = null;

    @SerializedName("Version")
    private Integer version = null;

    public Long getAttributeTypeID() {
        return attributeTypeID;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public Integer getDataType() {
        return dataType;
    }

    public Integer getValueFormat() {
        return valueFormat;
    }

    public Long getLinkedAttributeTypeID() {
        return linkedAttributeTypeID;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public Integer getVersion() {
        return version;
    }
}
