/*
 * Mutable record of an asset's last reported position and state. It holds boxed Long ids that
 * start null, four primitive doubles, a byte state, two Dates and a deleted flag. The accessors
 * read and write each field directly, with no validation and no link between fields. A Bill can
 * therefore be filled field by field in any order, or all at once through the thirteen-argument
 * constructor.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Bill {
  private Long id;
  private Long trackerTimestampId;
  private Long assetId;
  private Long lastLocationId;
  /**
   * The four coordinates are primitives, so an unset longitude reads as 0.0, the same as a real
   * reading of zero.
   */
  private double lastLongitude;
  private double lastLatitude;
  private double lastElevation;
  private double lastAccuracy;
  /**
   * A byte holds -128 to 127, so a caller passing (byte) 200 stores -56.
   */
  private byte lastAssetState;
  private Date lastUpdate;
  private Date lastTimeStamp;
  /**
   * Unlike the doubles, this is boxed, so an unknown lastTimeStampBy stays null.
   */
  private Long lastTimeStampBy;
  private boolean deleted;

  /**
   * Four adjacent doubles (lastLongitude, lastLatitude, lastElevation, lastAccuracy) let a
   * swapped pair compile silently, so match this order at every call site.
   */
  public Bill(Long id, Long trackerTimestampId, Long assetId, Long lastLocationId, double lastLongitude, double lastLatitude, double lastElevation, double lastAccuracy, byte lastAssetState, Date lastUpdate, Date lastTimeStamp, Long lastTimeStampBy, boolean deleted) {
    this.id = id;
    this.trackerTimestampId = trackerTimestampId;
    this.assetId = assetId;
    this.lastLocationId = lastLocationId;
    this.lastLongitude = lastLongitude;
    this.lastLatitude = lastLatitude;
    this.lastElevation = lastElevation;
    this.lastAccuracy = lastAccuracy;
    this.lastAssetState = lastAssetState;
    this.lastUpdate = lastUpdate;
    this.lastTimeStamp = lastTimeStamp;
    this.lastTimeStampBy = lastTimeStampBy;
    this.deleted = deleted;
  }
    
  /**
   * The primitive doubles start at 0.0 and deleted starts at false, so an unfilled Bill reads as
   * not deleted.
   */
  public Bill() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getTrackerTimestampId() { return trackerTimestampId; }
   public final void setTrackerTimestampId(Long value) { this.trackerTimestampId = value; }
    
  
   public final Long getAssetId() { return assetId; }
   public final void setAssetId(Long value) { this.assetId = value; }
    
  
   public final Long getLastLocationId() { return lastLocationId; }
   public final void setLastLocationId(Long value) { this.lastLocationId = value; }
    
  
   public final double getLastLongitude() { return lastLongitude; }
   public final void setLastLongitude(double value) { this.lastLongitude = value; }
    
  
   public final double getLastLatitude() { return lastLatitude; }
   public final void setLastLatitude(double value) { this.lastLatitude = value; }
    
  
   public final double getLastElevation() { return lastElevation; }
   public final void setLastElevation(double value) { this.lastElevation = value; }
    
  
   public final double getLastAccuracy() { return lastAccuracy; }
   public final void setLastAccuracy(double value) { this.lastAccuracy = value; }
    
  
   public final byte getLastAssetState() { return lastAssetState; }
   public final void setLastAssetState(byte value) { this.lastAssetState = value; }
    
  
   /**
    * Returns the stored Date itself, so calling setTime on the result changes this Bill.
    */
   public final Date getLastUpdate() { return lastUpdate; }
   /**
    * lastUpdate and lastTimeStamp are kept by reference, and no order between them is enforced.
    */
   public final void setLastUpdate(Date value) { this.lastUpdate = value; }
    
  
   public final Date getLastTimeStamp() { return lastTimeStamp; }
   public final void setLastTimeStamp(Date value) { this.lastTimeStamp = value; }
    
  
   public final Long getLastTimeStampBy() { return lastTimeStampBy; }
   public final void setLastTimeStampBy(Long value) { this.lastTimeStampBy = value; }
    
  
   /**
    * deleted is only a flag here; nothing in this class refuses reads or writes once it is true.
    */
   public final boolean isDeleted() { return deleted; }
   public final void setDeleted(boolean value) { this.deleted = value; }
}
