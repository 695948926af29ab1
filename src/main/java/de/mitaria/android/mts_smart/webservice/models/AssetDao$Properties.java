package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Product.<br/>
 * Can be used for referencing column names.
 */
public class AssetDao$Properties {
    /**
     * Each ordinal must equal the column's index in createTable and readEntity. The boolean marks
     * the primary key and is true only for id, and the last argument is the SQL column name.
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property name = new Property(2, String.class, "name", false, "NAME");
    public final static Property erpId = new Property(3, String.class, "erpId", false, "ERP_ID");
    public final static Property lastLocationId = new Property(4, Long.class, "lastLocationId", false, "LAST_LOCATION_ID");
    public final static Property lastLongitude = new Property(5, double.class, "lastLongitude", false, "LAST_LONGITUDE");
    public final static Property lastLatitude = new Property(6, double.class, "lastLatitude", false, "LAST_LATITUDE");
    public final static Property lastElevation = new Property(7, double.class, "lastElevation", false, "LAST_ELEVATION");
    public final static Property lastAccuracy = new Property(8, double.class, "lastAccuracy", false, "LAST_ACCURACY");
    /**
     * Declared byte while the column is INTEGER; reads narrow the stored value to byte, so values
     * outside -128..127 wrap.
     */
    public final static Property lastAssetState = new Property(9, byte.class, "lastAssetState", false, "LAST_ASSET_STATE");
    /**
     * Date properties live in INTEGER columns as epoch milliseconds.
     */
    public final static Property lastUpdate = new Property(10, Date.class, "lastUpdate", false, "LAST_UPDATE");
    public final static Property assetTypeId = new Property(11, Long.class, "assetTypeId", false, "ASSET_TYPE_ID");
    public final static Property categoryId = new Property(12, Long.class, "categoryId", false, "CATEGORY_ID");
    public final static Property version = new Property(13, int.class, "version", false, "VERSION");
    public final static Property status = new Property(14, int.class, "status", false, "STATUS");
    public final static Property symbol = new Property(15, String.class, "symbol", false, "SYMBOL");
    public final static Property lastLocationLongitude = new Property(16, double.class, "lastLocationLongitude", false, "LAST_LOCATION_LONGITUDE");
    public final static Property lastLocationLatitude = new Property(17, double.class, "lastLocationLatitude", false, "LAST_LOCATION_LATITUDE");
    public final static Property amount = new Property(18, int.class, "amount", false, "AMOUNT");
    public final static Property lastTimestamp = new Property(19, Date.class, "lastTimestamp", false, "LAST_TIMESTAMP");
    public final static Property lastTimestampBy = new Property(20, Long.class, "lastTimestampBy", false, "LAST_TIMESTAMP_BY");
}
