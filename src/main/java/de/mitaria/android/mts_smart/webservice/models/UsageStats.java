/*
 * Mutable record of a single reading: a timestamp, remote ids for tracker, asset and location,
 * four coordinates, a byte status, three int counters and a verified flag. Accessors read and
 * write each field directly. A caller may fill it through the fifteen-argument constructor or
 * field by field in any order.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Plain holder with no checks between fields.
 */
public class UsageStats {
  private Long id;
  private Long remoteId;
  /**
   * Stored and returned by reference, so changing that Date elsewhere changes this record.
   */
  private Date timestamp;
  private Long trackerRemoteId;
  private Long assetRemoteId;
  /**
   * Longitude precedes latitude, as in Bill and Product but not RecordEntry; keep that order when
   * copying values.
   */
  private double longitude;
  private double latitude;
  private double elevation;
  private double accuracy;
  private Long locationRemoteId;
  /**
   * A byte spans -128 to 127, so (byte) 200 is stored as -56.
   */
  private byte status;
  /**
   * version, relation and amount are three adjacent ints in the constructor, so a swapped pair
   * compiles and is stored as given.
   */
  private int version;
  private int relation;
  private int amount;
  private boolean verified;

  /**
   * Four Long ids surround the Date, so trackerRemoteId and assetRemoteId can be swapped without a
   * compile error, as can any two of the four doubles.
   */
  public UsageStats(Long id, Long remoteId, Date timestamp, Long trackerRemoteId, Long assetRemoteId, double longitude, double latitude, double elevation, double accuracy, Long locationRemoteId, byte status, int version, int relation, int amount, boolean verified) {
    this.id = id;
    this.remoteId = remoteId;
    this.timestamp = timestamp;
    this.trackerRemoteId = trackerRemoteId;
    this.assetRemoteId = assetRemoteId;
    this.longitude = longitude;
    this.latitude = latitude;
    this.elevation = elevation;
    this.accuracy = accuracy;
    this.locationRemoteId = locationRemoteId;
    this.status = status;
    this.version = version;
    this.relation = relation;
    this.amount = amount;
    this.verified = verified;
  }
    
  /**
   * Leaves the boxed fields null and the primitives at 0, 0.0 or false. Unboxing an unset
   * getId() into a long throws NullPointerException.
   */
  public UsageStats() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final Date getTimestamp() { return timestamp; }
   public final void setTimestamp(Date value) { this.timestamp = value; }
    
  
   public final Long getTrackerRemoteId() { return trackerRemoteId; }
   public final void setTrackerRemoteId(Long value) { this.trackerRemoteId = value; }
    
  
   public final Long getAssetRemoteId() { return assetRemoteId; }
   public final void setAssetRemoteId(Long value) { this.assetRemoteId = value; }
    
  
   public final double getLongitude() { return longitude; }
   public final void setLongitude(double value) { this.longitude = value; }
    
  
   public final double getLatitude() { return latitude; }
   public final void setLatitude(double value) { this.latitude = value; }
    
  
   public final double getElevation() { return elevation; }
   public final void setElevation(double value) { this.elevation = value; }
    
  
   public final double getAccuracy() { return accuracy; }
   public final void setAccuracy(double value) { this.accuracy = value; }
    
  
   public final Long getLocationRemoteId() { return locationRemoteId; }
   /**
    * locationRemoteId is boxed and may be null, unlike the coordinates, which always hold a
    * number.
    */
   public final void setLocationRemoteId(Long value) { this.locationRemoteId = value; }
    
  
   public final byte getStatus() { return status; }
   public final void setStatus(byte value) { this.status = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
    
  
   public final int getRelation() { return relation; }
   public final void setRelation(int value) { this.relation = value; }
    
  
   public final int getAmount() { return amount; }
   public final void setAmount(int value) { this.amount = value; }
    
  
   public final boolean isVerified() { return verified; }
   /**
    * verified starts false, and nothing here sets it from other fields.
    */
   public final void setVerified(boolean value) { this.verified = value; }
}
