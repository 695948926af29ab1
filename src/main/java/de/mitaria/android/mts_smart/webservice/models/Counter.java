/*
 * Mutable holder of an id, three related Long ids and an amount, with direct accessors and no
 * checks.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * amount is a primitive, so a Counter built with the no-arg constructor reports 0, which cannot be
 * told apart from an explicit 0.
 */
public class Counter {
  private Long id;
  private Long trackerTimeStampAssetBackup;
  private Long assetLocation;
  private Long assetId;
  private int amount;

  /**
   * The first four parameters are all Long, so passing assetLocation and assetId in each other's
   * place compiles without error.
   */
  public Counter(Long id, Long trackerTimeStampAssetBackup, Long assetLocation, Long assetId, int amount) {
    this.id = id;
    this.trackerTimeStampAssetBackup = trackerTimeStampAssetBackup;
    this.assetLocation = assetLocation;
    this.assetId = assetId;
    this.amount = amount;
  }
    
  public Counter() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getTrackerTimeStampAssetBackup() { return trackerTimeStampAssetBackup; }
   public final void setTrackerTimeStampAssetBackup(Long value) { this.trackerTimeStampAssetBackup = value; }
    
  
   public final Long getAssetLocation() { return assetLocation; }
   public final void setAssetLocation(Long value) { this.assetLocation = value; }
    
  
   public final Long getAssetId() { return assetId; }
   public final void setAssetId(Long value) { this.assetId = value; }
    
  
   public final int getAmount() { return amount; }
   /**
    * No bound is checked, so a negative amount or Integer.MIN_VALUE is stored as given.
    */
   public final void setAmount(int value) { this.amount = value; }
}
