package de.mitaria.android.mts_smart.webservice.models;

/**
 * version and build are primitive ints that start at 0. lastSeen is a boxed Long that starts null,
 * and unboxing it while unset throws NullPointerException.
 */
public class Device {
  private Long deviceId;
  private Long userId;
  private String imei;
  private String model;
  private String os;
  private int version;
  private int build;
  private Long lastSeen;

  /**
   * imei, model and os are three Strings in a row; a swapped pair compiles without error.
   */
  public Device(Long deviceId, Long userId, String imei, String model, String os, int version, int build, Long lastSeen) {
    this.deviceId = deviceId;
    this.userId = userId;
    this.imei = imei;
    this.model = model;
    this.os = os;
    this.version = version;
    this.build = build;
    this.lastSeen = lastSeen;
  }
    
  public Device() {
  }
  
   public final Long getDeviceId() { return deviceId; }
   public final void setDeviceId(Long value) { this.deviceId = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final String getImei() { return imei; }
   public final void setImei(String value) { this.imei = value; }
    
  
   public final String getModel() { return model; }
   public final void setModel(String value) { this.model = value; }
    
  
   public final String getOs() { return os; }
   public final void setOs(String value) { this.os = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
    
  
   public final int getBuild() { return build; }
   public final void setBuild(int value) { this.build = value; }
    
  
   public final Long getLastSeen() { return lastSeen; }
   public final void setLastSeen(Long value) { this.lastSeen = value; }
}
