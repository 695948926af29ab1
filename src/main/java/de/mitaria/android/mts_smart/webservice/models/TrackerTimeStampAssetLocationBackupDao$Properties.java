package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Each ordinal is the column's cursor position; Id is the only primary key. These must stay in
 * step with createTable and the read and bind order.
 */
public class TrackerTimeStampAssetLocationBackupDao$Properties {
    public static final Property Amount = new Property(4, int.class, "amount", false, "AMOUNT");
    public static final Property AssetId = new Property(3, Long.class, "assetId", false, "ASSET_ID");
    public static final Property AssetLocation = new Property(2, Long.class, "assetLocation", false, "ASSET_LOCATION");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TrackerTimeStampAssetBackup = new Property(1, Long.class, "trackerTimeStampAssetBackup", false, "TRACKER_TIME_STAMP_ASSET_BACKUP");

}
