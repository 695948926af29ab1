/*
 * Gson model of one attribute value: it points to its attribute type and to the entity it belongs
 * to, and holds four value fields, of which one is meant to be used. The type id and the values
 * have setters, so a value can be built and sent. The ids and entityType only arrive from JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * An attribute value of an asset or tracker report; which value is set follows the type's DataType.
 */
public final class Attribute2 {
    @SerializedName("AttributeID")
    private Long attributeID = null;

    @SerializedName("AttributeTypeID")
    private Long attributeTypeID = null;

    @SerializedName("EntityID")
    private Long entityID = null;

    /**
     * An Integer here, while Document carries its EntityType as text.
     */
    @SerializedName("EntityType")
    private Integer entityType = null;

    @SerializedName("TextAttribute")
    private String textAttribute = null;

    /**
     * The values are boxed, so an unset one stays null and, under default Gson settings, is left
     * out rather than sent as 0.
     */
    @SerializedName("DoubleAttribute")
    private Double doubleAttribute = null;

    @SerializedName("IntAttribute")
    private Integer intAttribute = null;

    /**
     * Handled by the ISO-8601 adapter when this object goes through the Gson built by ApiClient.
     */
    @SerializedName("DateTimeAttribute")
    private DateTime dateTimeAttribute = null;

    public Long getAttributeID() {
        return attributeID;
    }

    public Long getAttributeTypeID() {
        return attributeTypeID;
    }

    public void setAttributeTypeID(Long attributeTypeID) {
        this.attributeTypeID = attributeTypeID;
    }

    public Long getEntityID() {
        return entityID;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public String getTextAttribute() {
        return textAttribute;
    }

    public void setTextAttribute(String textAttribute) {
        this.textAttribute = textAttribute;
    }

    public Double getDoubleAttribute() {
        return doubleAttribute;
    }

    public void setDoubleAttribute(Double doubleAttribute) {
        this.doubleAttribute = doubleAttribute;
    }

    public Integer getIntAttribute() {
        return intAttribute;
    }

    public void setIntAttribute(Integer intAttribute) {
        this.intAttribute = intAttribute;
    }

    public DateTime getDateTimeAttribute() {
        return dateTimeAttribute;
    }

    public void setDateTimeAttribute(DateTime dateTimeAttribute) {
        this.dateTimeAttribute = dateTimeAttribute;
    }
}
