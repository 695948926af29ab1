package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity RecordEntry.<br/>
 * Can be used for referencing column names.
 */
public class AssetLocationDao$Properties {
    /**
     * Ordinals must match the column indexes in createTable. Only id is flagged as primary key,
     * and it maps to the column "_id".
     */
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property amount = new Property(2, int.class, "amount", false, "AMOUNT");
    public final static Property assetId = new Property(3, Long.class, "assetId", false, "ASSET_ID");
    public final static Property locationId = new Property(4, Long.class, "locationId", false, "LOCATION_ID");
    public final static Property symbol = new Property(5, String.class, "symbol", false, "SYMBOL");
    public final static Property locationName = new Property(6, String.class, "locationName", false, "LOCATION_NAME");
    public final static Property latitude = new Property(7, double.class, "latitude", false, "LATITUDE");
    public final static Property longitude = new Property(8, double.class, "longitude", false, "LONGITUDE");
}
