package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Each ordinal is the column's cursor position, and its bind index is the ordinal plus one:
 * Timestamp, ordinal 2, binds at 3. Fields are declared alphabetically; only the ordinals give
 * column order. Timestamp is stored as INTEGER milliseconds, and Verified as INTEGER 0 or 1.
 */
public class TrackerTimeStampDao$Properties {
    public static final Property Accuracy = new Property(8, Double.TYPE, "accuracy", false, "ACCURACY");
    public static final Property Amount = new Property(13, Integer.TYPE, "amount", false, "AMOUNT");
    public static final Property AssetRemoteId = new Property(4, Long.class, "assetRemoteId", false, "ASSET_REMOTE_ID");
    public static final Property Elevation = new Property(7, Double.TYPE, "elevation", false, "ELEVATION");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property Latitude = new Property(6, Double.TYPE, "latitude", false, "LATITUDE");
    public static final Property LocationRemoteId = new Property(9, Long.class, "locationRemoteId", false, "LOCATION_REMOTE_ID");
    public static final Property Longitude = new Property(5, Double.TYPE, "longitude", false, "LONGITUDE");
    public static final Property Relation = new Property(12, Integer.TYPE, "relation", false, "RELATION");
    public static final Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property Status = new Property(10, Byte.TYPE, "status", false, "STATUS");
    public static final Property Timestamp = new Property(2, Date.class, "timestamp", false, "TIMESTAMP");
    public static final Property TrackerRemoteId = new Property(3, Long.class, "trackerRemoteId", false, "TRACKER_REMOTE_ID");
    public static final Property Verified = new Property(14, Boolean.TYPE, "verified", false, "VERIFIED");
    public static final Property Version = new Property(11, Integer.TYPE, "version", false, "VERSION");

}
