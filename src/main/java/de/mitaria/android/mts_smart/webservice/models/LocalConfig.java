package de.mitaria.android.mts_smart.webservice.models;

public class LocalConfig {
    private Long localConfigId;
    /**
     * Nothing here requires key to be non-null or unique.
     */
    private String key;
    private String value;
    private Integer priority;
    /**
     * weight is a primitive double, so new LocalConfig() gives 0.0 rather than null, while
     * priority starts as null.
     */
    private double weight;

    public LocalConfig(Long localConfigId, String key, String value, Integer priority, double weight) {
        this.localConfigId = localConfigId;
        this.key = key;
        this.value = value;
        this.priority = priority;
        this.weight = weight;
    }

    public LocalConfig() {
    }

    public final Long getLocalConfigId() { return localConfigId;}
    public final void setLocalConfigId(Long localConfigId) { this.localConfigId = localConfigId;}
    public final String getKey() { return key;}
    public final void setKey(String key) { this.key = key;}
    public final String getValue() { return value;}
    public final void setValue(String value) { this.value = value;}
    public final Integer getPriority() { return priority;}
    public final void setPriority(Integer priority) { this.priority = priority;}
    public final double getWeight() { return weight;}
    public final void setWeight(double weight) { this.weight = weight;}
}
