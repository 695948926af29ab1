package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Ordinals 0 to 2 equal the column order; id is the primary key.
 */
public class TrackerAttributeTypeDao$Properties {
    public static final Property idProperty = new Property(0, Long.class, "id", true, "_id");
    public static final Property attributeTypeIdProperty = new Property(1, Long.class, "attributeTypeId", false, "ATTRIBUTE_TYPE_ID");
    public static final Property trackerIdProperty = new Property(2, Long.class, "trackerId", false, "TRACKER_ID");
}
