package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Each ordinal is the column's cursor position; Id alone is the primary key.
 */
public class TrackerTimeStampTrackerAttributeDao$Properties {
    public static final Property AttributeId = new Property(2, Long.class, "attributeId", false, "ATTRIBUTE_ID");
    public static final Property Id = new Property(0, Long.class, "id", true, "_id");
    public static final Property TrackerTimeStampId = new Property(1, Long.class, "trackerTimeStampId", false, "TRACKER_TIME_STAMP_ID");

}
