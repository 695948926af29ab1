/*
 * Holds a location with coordinates, a geofence string, an address string, a cost center, a
 * validity period, a version, a type code and local and remote ids. The accessors only store and
 * return fields, and neither the constructor nor the setters check anything.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Location2 {
    private Long id;
    private Long remoteId;
    private String name;
    private String description;
    /**
     * latitude and longitude are primitive doubles with no range check. An unset location reads as
     * 0.0, 0.0, and values such as 200 or NaN are kept as given.
     */
    private double latitude;
    private double longitude;
    /**
     * geofence is kept as an opaque string. Nothing here parses it or checks it against the
     * coordinates.
     */
    private String geofence;
    private String address;
    private String costCenter;
    /**
     * startDate and endDate may be null, and nothing checks that the start comes before the end.
     * The Date objects are stored and returned without copying.
     */
    private Date startDate;
    private Date endDate;
    /**
     * version and locationType are primitive ints and start at 0 when not set, so an unset value
     * reads the same as a stored 0.
     */
    private int version;
    private int locationType;

    public Location2(Long id, Long remoteId, String name, String description, double latitude, double longitude, String geofence, String address, String costCenter, Date startDate, Date endDate, int version, int locationType) {
        this.id = id;
        this.remoteId = remoteId;
        this.name = name;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.geofence = geofence;
        this.address = address;
        this.costCenter = costCenter;
        this.startDate = startDate;
        this.endDate = endDate;
        this.version = version;
        this.locationType = locationType;
    }

    public Location2() {
    }

    /**
     * Getters and setters appear in no particular order, and each only reads or writes its own
     * field.
     */
    public final Long getId() { return id;}

    public final void setStartDate(Date startDate) { this.startDate = startDate;}

    public final void setId(Long id) { this.id = id;}

    public final void setName(String name) { this.name = name;}

    public final void setLatitude(double latitude) { this.latitude = latitude;}

    public final void setVersion(int version) { this.version = version;}

    public final Long getRemoteId() { return remoteId;}

    public final void setEndDate(Date endDate) { this.endDate = endDate;}

    public final void setRemoteId(Long remoteId) { this.remoteId = remoteId;}

    public final void setDescription(String description) { this.description = description;}

    public final void setLongitude(double longitude) { this.longitude = longitude;}

    public final void setLocationType(int locationType) { this.locationType = locationType;}

    public final String getName() { return name;}

    public final void setGeofence(String geofence) { this.geofence = geofence;}

    public final String getDescription() { return description;}

    public final void setAddress(String address) { this.address = address;}

    public final double getLatitude() { return latitude;}

    public final void setCostCenter(String costCenter) { this.costCenter = costCenter;}

    public final double getLongitude() { return longitude;}

    public final String getGeofence() { return geofence;}

    public final String getAddress() { return address;}

    public final String getCostCenter() { return costCenter;}

    public final Date getStartDate() { return startDate;}

    public final Date getEndDate() { return endDate;}

    public final int getVersion() { return version;}

    public final int getLocationType() { return locationType;}

}
