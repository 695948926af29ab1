package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Ordinals 0 to 3 equal the column order and cursor offsets; only id is the primary key.
 */
public class TrackerAssetDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property remoteIdProperty = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public static final Property trackerIdProperty = new Property(2, Long.class, "trackerId", false, "TRACKER_ID");
    public static final Property assetIdProperty = new Property(3, Long.class, "assetId", false, "ASSET_ID");
}
