package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity Tracker.
 */
public class TrackerDao$Properties {
    /**
     * Ordinals 0 to 5 must match the column positions in createTable and the cursor reads. Only Id
     * is flagged as the primary key, and it maps to the column "_id".
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property RemoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    public final static Property TrackerIdentifier = new Property(3, String.class, "trackerIdentifier", false, "TRACKER_IDENTIFIER");
    public final static Property TrackerTypeId = new Property(4, Long.class, "trackerTypeId", false, "TRACKER_TYPE_ID");
    public final static Property Version = new Property(5, int.class, "version", false, "VERSION");
}
