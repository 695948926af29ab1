package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Location.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class LocationDao$Properties {
    /**
     * The ordinal is the position in createTable, the last argument is the exact SQL name, and
     * true marks the primary key.
     */
    public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public final static Property remoteIdProperty = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property nameProperty = new Property(2, String.class, "name", false, "NAME");
    public final static Property descriptionProperty = new Property(3, String.class, "description", false, "DESCRIPTION");
    /**
     * double.class and int.class are primitives, matching NOT NULL columns. Ordinals 4, 5, 11 and
     * 12 must equal their positions in createTable.
     */
    public final static Property longitudeProperty = new Property(4, double.class, "longitude", false, "LONGITUDE");
    public final static Property latitudeProperty = new Property(5, double.class, "latitude", false, "LATITUDE");
    public final static Property geofenceProperty = new Property(6, String.class, "geofence", false, "GEOFENCE");
    public final static Property addressProperty = new Property(7, String.class, "address", false, "ADDRESS");
    public final static Property costCenterProperty = new Property(8, String.class, "costCenter", false, "COST_CENTER");
    /**
     * Date properties map to INTEGER columns that hold epoch milliseconds.
     */
    public final static Property startDateProperty = new Property(9, java.util.Date.class, "startDate", false, "START_DATE");
    public final static Property endDateProperty = new Property(10, java.util.Date.class, "endDate", false, "END_DATE");
    public final static Property versionProperty = new Property(11, int.class, "version", false, "VERSION");
    public final static Property locationTypeProperty = new Property(12, int.class, "locationType", false, "LOCATION_TYPE");
}
