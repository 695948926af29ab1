package de.mitaria.android.mts_smart.webservice.models;

/**
 * maintenanceIntervall and version are primitive ints that start at 0. attributeGroupId is a boxed
 * Long that starts null, and unboxing it while unset throws NullPointerException.
 */
public class Device {
  private Long id;
  private Long remoteId;
  private String name;
  private String manufacturer;
  private String symbol;
  private int maintenanceIntervall;
  private int version;
  private Long attributeGroupId;

  /**
   * name, manufacturer and symbol are three Strings in a row; a swapped pair compiles without error.
   */
  public Device(Long id, Long remoteId, String name, String manufacturer, String symbol, int maintenanceIntervall, int version, Long attributeGroupId) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.manufacturer = manufacturer;
    this.symbol = symbol;
    this.maintenanceIntervall = maintenanceIntervall;
    this.version = version;
    this.attributeGroupId = attributeGroupId;
  }
    
  public Device() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final String getManufacturer() { return manufacturer; }
   public final void setManufacturer(String value) { this.manufacturer = value; }
    
  
   public final String getSymbol() { return symbol; }
   public final void setSymbol(String value) { this.symbol = value; }
    
  
   public final int getMaintenanceIntervall() { return maintenanceIntervall; }
   public final void setMaintenanceIntervall(int value) { this.maintenanceIntervall = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
    
  
   public final Long getAttributeGroupId() { return attributeGroupId; }
   public final void setAttributeGroupId(Long value) { this.attributeGroupId = value; }
}
