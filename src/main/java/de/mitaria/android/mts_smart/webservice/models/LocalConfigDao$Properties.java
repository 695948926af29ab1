package de.mitaria.android.mts_smart.webservice.models;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity LocalConfig.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class LocalConfigDao$Properties {

    /**
     * Ordinals 0 to 4 must match the column slots of LocalConfigDao.
     */
    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    public final static Property StringValue = new Property(2, String.class, "stringValue", false, "STRING_VALUE");
    public final static Property IntegerValue = new Property(3, Integer.class, "integerValue", false, "INTEGER_VALUE");
    /**
     * The primitive double type matches the NOT NULL DOUBLE_VALUE column.
     */
    public final static Property DoubleValue = new Property(4, double.class, "doubleValue", false, "DOUBLE_VALUE");
}
