package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity TrackerTimeStampAssetBackup.
 */
public class TrackerTimeStampAssetBackupDao$Properties {
    /**
     * Ordinals 0 to 12 must match the column positions in createTable and the cursor reads; only
     * Id is the primary key.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property TrackerTimestampId = new Property(1, Long.class, "trackerTimestampId", false, "TRACKER_TIMESTAMP_ID");
    public final static Property AssetId = new Property(2, Long.class, "assetId", false, "ASSET_ID");
    public final static Property LastLocationId = new Property(3, Long.class, "lastLocationId", false, "LAST_LOCATION_ID");
    public final static Property LastLongitude = new Property(4, double.class, "lastLongitude", false, "LAST_LONGITUDE");
    public final static Property LastLatitude = new Property(5, double.class, "lastLatitude", false, "LAST_LATITUDE");
    public final static Property LastElevation = new Property(6, double.class, "lastElevation", false, "LAST_ELEVATION");
    public final static Property LastAccuracy = new Property(7, double.class, "lastAccuracy", false, "LAST_ACCURACY");
    /**
     * A byte in an INTEGER column; values outside -128 to 127 do not survive a read, because the
     * read casts to byte.
     */
    public final static Property LastAssetState = new Property(8, byte.class, "lastAssetState", false, "LAST_ASSET_STATE");
    /**
     * Date properties hold epoch milliseconds in INTEGER columns.
     */
    public final static Property LastUpdate = new Property(9, Date.class, "lastUpdate", false, "LAST_UPDATE");
    public final static Property LastTimeStamp = new Property(10, Date.class, "lastTimeStamp", false, "LAST_TIME_STAMP");
    public final static Property LastTimeStampBy = new Property(11, Long.class, "lastTimeStampBy", false, "LAST_TIME_STAMP_BY");
    /**
     * Stored as INTEGER 1 or 0; reads treat any nonzero value as true.
     */
    public final static Property Deleted = new Property(12, boolean.class, "deleted", false, "DELETED");
}
