/*
 * Mutable holder of an entry with an amount, asset and location ids, a symbol, a location name and
 * coordinates, with direct accessors and no checks.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class RecordEntry {
  private Long id;
  private Long remoteId;
  /**
   * amount is a plain int with no check, so any value is kept.
   */
  private int amount;
  private Long assetId;
  private Long locationId;
  private String symbol;
  private String locationName;
  /**
   * Latitude comes before longitude here, in both the fields and the constructor, while Bill,
   * Product and UsageStats put longitude first. A value copied across in positional order ends up
   * swapped.
   */
  private double latitude;
  private double longitude;

  /**
   * assetId and locationId are adjacent Longs, and symbol and locationName are adjacent Strings,
   * so a swapped pair compiles.
   */
  public RecordEntry(Long id, Long remoteId, int amount, Long assetId, Long locationId, String symbol, String locationName, double latitude, double longitude) {
    this.id = id;
    this.remoteId = remoteId;
    this.amount = amount;
    this.assetId = assetId;
    this.locationId = locationId;
    this.symbol = symbol;
    this.locationName = locationName;
    this.latitude = latitude;
    this.longitude = longitude;
  }
    
  /**
   * Leaves the coordinates at 0.0 and amount at 0, which cannot be told apart from real zero
   * values.
   */
  public RecordEntry() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final int getAmount() { return amount; }
   public final void setAmount(int value) { this.amount = value; }
    
  
   public final Long getAssetId() { return assetId; }
   public final void setAssetId(Long value) { this.assetId = value; }
    
  
   public final Long getLocationId() { return locationId; }
   public final void setLocationId(Long value) { this.locationId = value; }
    
  
   public final String getSymbol() { return symbol; }
   public final void setSymbol(String value) { this.symbol = value; }
    
  
   public final String getLocationName() { return locationName; }
   public final void setLocationName(String value) { this.locationName = value; }
    
  
   public final double getLatitude() { return latitude; }
   public final void setLatitude(double value) { this.latitude = value; }
    
  
   public final double getLongitude() { return longitude; }
   public final void setLongitude(double value) { this.longitude = value; }
}
