package de.mitaria.android.mts_smart.webservice.models;

public class Subscription {
  private Long id;
  private Long remoteId;
  private Long attributeGroupId;
  private Long attributeTypeId;
  /**
   * shouldBeSet is a primitive boolean and starts false under the no-arg constructor.
   */
  private boolean shouldBeSet;

  /**
   * Four Long ids in a row; passing attributeGroupId and attributeTypeId in each other's
   * positions compiles without error.
   */
  public Subscription(Long id, Long remoteId, Long attributeGroupId, Long attributeTypeId, boolean shouldBeSet) {
    this.id = id;
    this.remoteId = remoteId;
    this.attributeGroupId = attributeGroupId;
    this.attributeTypeId = attributeTypeId;
    this.shouldBeSet = shouldBeSet;
  }
    
  public Subscription() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final Long getAttributeGroupId() { return attributeGroupId; }
   public final void setAttributeGroupId(Long value) { this.attributeGroupId = value; }
    
  
   public final Long getAttributeTypeId() { return attributeTypeId; }
   public final void setAttributeTypeId(Long value) { this.attributeTypeId = value; }
    
  
   public final boolean isShouldBeSet() { return shouldBeSet; }
   public final void setShouldBeSet(boolean value) { this.shouldBeSet = value; }
}
