package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Location2 {
    private Long locationId;
    private Long assetId;
    private String name;
    private String description;
    /**
     * latitude and longitude are primitive doubles. A Location2 built with the no-argument
     * constructor reports 0.0, 0.0, which cannot be told apart from a real point at those
     * coordinates. Nothing here checks that the values fall within any range.
     */
    private double latitude;
    private double longitude;
    private String street;
    private String city;
    private String country;
    /**
     * The Date getters and setters hand over the same object, so changing a returned Date changes
     * this entity.
     */
    private Date createdAt;
    private Date modifiedAt;
    /**
     * sortOrder and version are primitive ints and start at 0 when not set, so an unset value
     * reads the same as a stored 0.
     */
    private int sortOrder;
    private int version;

    public Location2(Long locationId, Long assetId, String name, String description, double latitude, double longitude, String street, String city, String country, Date createdAt, Date modifiedAt, int sortOrder, int version) {
        this.locationId = locationId;
        this.assetId = assetId;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.city = city;
        this.country = country;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.sortOrder = sortOrder;
        this.version = version;
    }

    public Location2() {
    }

    public final Long getLocationId() { return locationId;}

    public final void setCreatedAt(Date createdAt) { this.createdAt = createdAt;}

    public final void setLocationId(Long locationId) { this.locationId = locationId;}

    public final void setName(String name) { this.name = name;}

    public final void setLatitude(double latitude) { this.latitude = latitude;}

    public final void setSortOrder(int sortOrder) { this.sortOrder = sortOrder;}

    public final Long getAssetId() { return assetId;}

    public final void setModifiedAt(Date modifiedAt) { this.modifiedAt = modifiedAt;}

    public final void setAssetId(Long assetId) { this.assetId = assetId;}

    public final void setDescription(String description) { this.description = description;}

    public final void setLongitude(double longitude) { this.longitude = longitude;}

    public final void setVersion(int version) { this.version = version;}

    public final String getName() { return name;}

    public final void setStreet(String street) { this.street = street;}

    public final String getDescription() { return description;}

    public final void setCity(String city) { this.city = city;}

    public final double getLatitude() { return latitude;}

    public final void setCountry(String country) { this.country = country;}

    public final double getLongitude() { return longitude;}

    public final String getStreet() { return street;}

    public final String getCity() { return city;}

    public final String getCountry() { return country;}

    public final Date getCreatedAt() { return createdAt;}

    public final Date getModifiedAt() { return modifiedAt;}

    public final int getSortOrder() { return sortOrder;}

    public final int getVersion() { return version;}

}
