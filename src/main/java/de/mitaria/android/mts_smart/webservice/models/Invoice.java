/*
 * Mutable holder of one attribute value tied to an attributeId, with separate date, double, text
 * and integer slots. Accessors read and write each field directly, and nothing checks how many of
 * the four slots are filled.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Invoice {
  private Long id;
  private Long trackerTimeStampAssetBackup;
  private Long attributeId;
  /**
   * Stored and returned by reference, so changing that Date elsewhere changes this Invoice.
   */
  private Date dateAttribute;
  /**
   * Boxed, so an absent doubleAttribute stays null. Assigning an unset getDoubleAttribute() to a
   * double throws NullPointerException.
   */
  private Double doubleAttribute;
  private String textAttribute;
  /**
   * Boxed, so null can mean no value; compare two Integers with equals rather than ==.
   */
  private Integer integerAttribute;

  /**
   * id, trackerTimeStampAssetBackup and attributeId are adjacent Longs, so a swapped pair compiles
   * and is stored as given.
   */
  public Invoice(Long id, Long trackerTimeStampAssetBackup, Long attributeId, Date dateAttribute, Double doubleAttribute, String textAttribute, Integer integerAttribute) {
    this.id = id;
    this.trackerTimeStampAssetBackup = trackerTimeStampAssetBackup;
    this.attributeId = attributeId;
    this.dateAttribute = dateAttribute;
    this.doubleAttribute = doubleAttribute;
    this.textAttribute = textAttribute;
    this.integerAttribute = integerAttribute;
  }
    
  /**
   * Leaves every field null, including doubleAttribute and integerAttribute.
   */
  public Invoice() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getTrackerTimeStampAssetBackup() { return trackerTimeStampAssetBackup; }
   public final void setTrackerTimeStampAssetBackup(Long value) { this.trackerTimeStampAssetBackup = value; }
    
  
   public final Long getAttributeId() { return attributeId; }
   public final void setAttributeId(Long value) { this.attributeId = value; }
    
  
   public final Date getDateAttribute() { return dateAttribute; }
   public final void setDateAttribute(Date value) { this.dateAttribute = value; }
    
  
   public final Double getDoubleAttribute() { return doubleAttribute; }
   public final void setDoubleAttribute(Double value) { this.doubleAttribute = value; }
    
  
   public final String getTextAttribute() { return textAttribute; }
   /**
    * No length check is made; null and empty are both accepted and kept apart.
    */
   public final void setTextAttribute(String value) { this.textAttribute = value; }
    
  
   public final Integer getIntegerAttribute() { return integerAttribute; }
   public final void setIntegerAttribute(Integer value) { this.integerAttribute = value; }
}
