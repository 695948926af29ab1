/*
 * Mutable holder of one attribute value tied to an entity through entityId and entityType, with
 * date, double, text and integer slots. Accessors read and write each field directly. Nothing
 * checks that the filled slot matches attributeTypeId, or that only one slot is set.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Payment {
  private Long id;
  private Long remoteId;
  private Long attributeTypeId;
  private Long entityId;
  /**
   * entityType and integerAttribute are boxed Integers, so compare them with equals. With ==,
   * Integer.valueOf(128) == Integer.valueOf(128) is false, while the same test with 127 is true.
   */
  private Integer entityType;
  /**
   * Stored and returned by reference, so mutating that Date elsewhere also changes this Payment.
   */
  private Date dateAttribute;
  /**
   * doubleAttribute may be null; unboxing an unset doubleAttribute into a double throws
   * NullPointerException.
   */
  private Double doubleAttribute;
  private String textAttribute;
  /**
   * Boxed like entityType, so it may be null; unboxing an unset value into an int throws
   * NullPointerException.
   */
  private Integer integerAttribute;

  /**
   * The first four parameters are Longs in a row, and entityType and integerAttribute are both
   * Integer, so swapping either pair compiles silently. An int literal passed for entityType is
   * autoboxed.
   */
  public Payment(Long id, Long remoteId, Long attributeTypeId, Long entityId, Integer entityType, Date dateAttribute, Double doubleAttribute, String textAttribute, Integer integerAttribute) {
    this.id = id;
    this.remoteId = remoteId;
    this.attributeTypeId = attributeTypeId;
    this.entityId = entityId;
    this.entityType = entityType;
    this.dateAttribute = dateAttribute;
    this.doubleAttribute = doubleAttribute;
    this.textAttribute = textAttribute;
    this.integerAttribute = integerAttribute;
  }
    
  /**
   * Leaves all nine fields null.
   */
  public Payment() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final Long getAttributeTypeId() { return attributeTypeId; }
   public final void setAttributeTypeId(Long value) { this.attributeTypeId = value; }
    
  
   public final Long getEntityId() { return entityId; }
   public final void setEntityId(Long value) { this.entityId = value; }
    
  
   public final Integer getEntityType() { return entityType; }
   public final void setEntityType(Integer value) { this.entityType = value; }
    
  
   public final Date getDateAttribute() { return dateAttribute; }
   public final void setDateAttribute(Date value) { this.dateAttribute = value; }
    
  
   public final Double getDoubleAttribute() { return doubleAttribute; }
   public final void setDoubleAttribute(Double value) { this.doubleAttribute = value; }
    
  
   public final String getTextAttribute() { return textAttribute; }
   public final void setTextAttribute(String value) { this.textAttribute = value; }
    
  
   public final Integer getIntegerAttribute() { return integerAttribute; }
   public final void setIntegerAttribute(Integer value) { this.integerAttribute = value; }
}
