/*
 * Holds one named setting that can carry a string, an integer and a double at the same time. The
 * class stores them side by side, and nothing says which one applies.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class LocalConfig {
    private Long id;
    /**
     * Nothing here requires name to be non-null or unique.
     */
    private String name;
    private String stringValue;
    private Integer integerValue;
    /**
     * doubleValue is a primitive double, so new LocalConfig() gives 0.0 rather than null, while
     * integerValue starts as null.
     */
    private double doubleValue;

    /**
     * Stores all five values as passed, with no check on name and no rule about which value fields
     * are filled.
     */
    public LocalConfig(Long id, String name, String stringValue, Integer integerValue, double doubleValue) {
        this.id = id;
        this.name = name;
        this.stringValue = stringValue;
        this.integerValue = integerValue;
        this.doubleValue = doubleValue;
    }

    public LocalConfig() {
    }

    public final Long getId() { return id;}
    public final void setId(Long id) { this.id = id;}
    public final String getName() { return name;}
    public final void setName(String name) { this.name = name;}
    public final String getStringValue() { return stringValue;}
    public final void setStringValue(String stringValue) { this.stringValue = stringValue;}
    public final Integer getIntegerValue() { return integerValue;}
    public final void setIntegerValue(Integer integerValue) { this.integerValue = integerValue;}
    /**
     * Returns 0.0 both for a stored zero and for a setting whose double was never set.
     */
    public final double getDoubleValue() { return doubleValue;}
    public final void setDoubleValue(double doubleValue) { this.doubleValue = doubleValue;}
}
