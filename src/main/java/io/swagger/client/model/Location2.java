/*
 * Read-only location record as Gson parses it from a reply: every field starts null, is set by its
 * key and is reached only through getters. It is also what UpdateLocationRequest carries, so an
 * instance sent back holds exactly what an earlier parse produced.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * A location with its coordinates and documents.
 */
public final class Location2 {
    @SerializedName("LocationID")
    private Long locationID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Description")
    private String description = null;

    @SerializedName("Address")
    private String address = null;

    @SerializedName("CostCenter")
    private String costCenter = null;

    @SerializedName("LocationType")
    private Integer locationType = null;

    /**
     * Latitude and Longitude are separate nullable Doubles; one can arrive without the other, so
     * both need a null check before a position is built from them.
     */
    @SerializedName("Latitude")
    private Double latitude = null;

    @SerializedName("Longitude")
    private Double longitude = null;

    /**
     * StartDate and EndDate are parsed independently; nothing here checks that the end falls after
     * the start or that either is present.
     */
    @SerializedName("StartDate")
    private DateTime startDate = null;

    @SerializedName("EndDate")
    private DateTime endDate = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("Documents")
    private List<Document> documents = null;

    public Long getLocationID() {
        return locationID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public Integer getLocationType() {
        return locationType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Returns the stored list itself, not a copy; null when the reply had no Documents key.
     */
    public List<Document> getDocuments() {
        return documents;
    }
}
