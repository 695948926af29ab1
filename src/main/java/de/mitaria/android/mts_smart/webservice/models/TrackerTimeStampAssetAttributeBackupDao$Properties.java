package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity TrackerTimeStampAssetAttributeBackup.
 */
public class TrackerTimeStampAssetAttributeBackupDao$Properties {
    /**
     * Ordinals 0 to 6 must match the column positions in createTable and in the cursor reads.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    /**
     * The property name is "trackerTimeStampAssetBackup", not the field name used by the getter;
     * name-based lookups must use this string.
     */
    public final static Property TrackerTimeStampAssetBackupId = new Property(1, Long.class, "trackerTimeStampAssetBackup", false, "TRACKER_TIME_STAMP_ASSET_BACKUP");
    public final static Property AttributeId = new Property(2, Long.class, "attributeId", false, "ATTRIBUTE_ID");
    /**
     * Held as epoch milliseconds in an INTEGER column.
     */
    public final static Property DateAttribute = new Property(3, Date.class, "dateAttribute", false, "DATE_ATTRIBUTE");
    public final static Property DoubleAttribute = new Property(4, Double.class, "doubleAttribute", false, "DOUBLE_ATTRIBUTE");
    public final static Property TextAttribute = new Property(5, String.class, "textAttribute", false, "TEXT_ATTRIBUTE");
    public final static Property IntegerAttribute = new Property(6, Integer.class, "integerAttribute", false, "INTEGER_ATTRIBUTE");
}
