package de.mitaria.android.mts_smart.webservice.models;

public class RecordEntry {
  private Long recordId;
  private Long ownerId;
  /**
   * type is a plain int with no check, so any value is kept.
   */
  private int type;
  private Long parentId;
  private Long targetId;
  private String label;
  private String detail;
  /**
   * latitude and longitude default to 0.0 under the no-arg constructor. That is also a real
   * coordinate, so an unset position cannot be told from one at 0,0.
   */
  private double latitude;
  private double longitude;

  /**
   * latitude comes before longitude, and both are doubles, so swapping them compiles and stores a
   * different point.
   */
  public RecordEntry(Long recordId, Long ownerId, int type, Long parentId, Long targetId, String label, String detail, double latitude, double longitude) {
    this.recordId = recordId;
    this.ownerId = ownerId;
    this.type = type;
    this.parentId = parentId;
    this.targetId = targetId;
    this.label = label;
    this.detail = detail;
    this.latitude = latitude;
    this.longitude = longitude;
  }
    
  public RecordEntry() {
  }
  
   public final Long getRecordId() { return recordId; }
   public final void setRecordId(Long value) { this.recordId = value; }
    
  
   public final Long getOwnerId() { return ownerId; }
   public final void setOwnerId(Long value) { this.ownerId = value; }
    
  
   public final int getType() { return type; }
   public final void setType(int value) { this.type = value; }
    
  
   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }
    
  
   public final Long getTargetId() { return targetId; }
   public final void setTargetId(Long value) { this.targetId = value; }
    
  
   public final String getLabel() { return label; }
   public final void setLabel(String value) { this.label = value; }
    
  
   public final String getDetail() { return detail; }
   public final void setDetail(String value) { this.detail = value; }
    
  
   public final double getLatitude() { return latitude; }
   public final void setLatitude(double value) { this.latitude = value; }
    
  
   public final double getLongitude() { return longitude; }
   public final void setLongitude(double value) { this.longitude = value; }
}
