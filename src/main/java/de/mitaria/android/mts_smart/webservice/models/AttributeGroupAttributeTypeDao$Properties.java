package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

public class AttributeGroupAttributeTypeDao$Properties {
    public final static Property id = new Property(0, Long.class, "id", true, "_id");
    public final static Property remoteId = new Property(1, Long.class, "remoteId", false, "REMOTE_ID");
    public final static Property attributeGroupId = new Property(2, Long.class, "attributeGroupId", false, "ATTRIBUTE_GROUP_ID");
    public final static Property attributeTypeId = new Property(3, Long.class, "attributeTypeId", false, "ATTRIBUTE_TYPE_ID");
    /**
     * Mapped to primitive boolean because the column is NOT NULL and holds only 0 or 1.
     */
    public final static Property shouldBeSet = new Property(4, boolean.class, "shouldBeSet", false, "SHOULD_BE_SET");
}
