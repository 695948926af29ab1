/*
 * Write-only record of one tracker report: a caller fills it through setters and Gson writes each
 * field under its key; there are no getters. Attributes are appended one at a time, and their list
 * is created only on the first append.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * One tracker report.
 */
public final class TrackerTimestamp {
    @SerializedName("TimestampType")
    private Long timestampType = null;

    @SerializedName("Timestamp")
    private DateTime timestamp = null;

    @SerializedName("TrackerID")
    private Long trackerID = null;

    /**
     * Latitude, Longitude and Altitude are separate nullable Doubles, so a report may carry a
     * partial position; nothing here checks their ranges.
     */
    @SerializedName("Latitude")
    private Double latitude = null;

    @SerializedName("Longitude")
    private Double longitude = null;

    @SerializedName("Altitude")
    private Double altitude = null;

    @SerializedName("LocationID")
    private Long locationID = null;

    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("Amount")
    private Integer amount = null;

    @SerializedName("Relation")
    private Integer relation = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("Attributes")
    private List<Attribute2> attributes = null;

    public void setTimestampType(Long timestampType) {
        this.timestampType = timestampType;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrackerID(Long trackerID) {
        this.trackerID = trackerID;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setLocationID(Long locationID) {
        this.locationID = locationID;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Creates the list on first use, so attributes stays null until an item is added; each call
     * appends in call order, keeping duplicates and null items as given, e.g. calls with A then B
     * leave [A, B].
     */
    public void addAttributesItem(Attribute2 item) {
        if (this.attributes == null) {
            this.attributes = new ArrayList<>();
        }
        this.attributes.add(item);
    }
}
