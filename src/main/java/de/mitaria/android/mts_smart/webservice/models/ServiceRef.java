/*
 * Mutable holder linking an id to a trackerTimeStampId and an attributeId, with direct accessors
 * and no checks.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class ServiceRef {
  private Long id;
  private Long trackerTimeStampId;
  private Long attributeId;

  /**
   * All three parameters are Long, so passing trackerTimeStampId and attributeId in each other's
   * place compiles and is stored as given.
   */
  public ServiceRef(Long id, Long trackerTimeStampId, Long attributeId) {
    this.id = id;
    this.trackerTimeStampId = trackerTimeStampId;
    this.attributeId = attributeId;
  }
    
  public ServiceRef() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getTrackerTimeStampId() { return trackerTimeStampId; }
   public final void setTrackerTimeStampId(Long value) { this.trackerTimeStampId = value; }
    
  
   public final Long getAttributeId() { return attributeId; }
   public final void setAttributeId(Long value) { this.attributeId = value; }
}
