/*
 * Mutable record of an item's identity, last reported position and state, type, category, status
 * and amount. Two getters, getLastLocation and getAssetType, turn the stored lastLocationId and
 * assetTypeId into objects by calling TrackerDataHelper on each request; every other accessor
 * reads or writes its field directly with no validation. Because those lookups read the current id
 * fields, calling setLastLocationId or setAssetTypeId changes what the next lookup returns.
 * Nothing here keeps the stored coordinates in step with the looked-up location.
 */
package de.mitaria.android.mts_smart.webservice.models;

import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import java.util.Date;

public class Product {
  private Long id;
  private Long remoteId;
  private String name;
  /**
   * Plain String with no format check; null and empty are kept apart.
   */
  private String erpId;
  private Long lastLocationId;
  /**
   * The four position doubles start at 0.0, so an unset position looks like a real reading at 0.0.
   */
  private double lastLongitude;
  private double lastLatitude;
  private double lastElevation;
  private double lastAccuracy;
  /**
   * A byte spans -128 to 127; (byte) 200 is stored as -56.
   */
  private byte lastAssetState;
  private Date lastUpdate;
  private Long assetTypeId;
  private Long categoryId;
  /**
   * version and status are adjacent ints in the constructor, so swapping them compiles.
   */
  private int version;
  private int status;
  private String symbol;
  /**
   * Kept apart from lastLongitude and lastLatitude; setting one pair leaves the other unchanged,
   * so the two can disagree.
   */
  private double lastLocationLongitude;
  private double lastLocationLatitude;
  private int amount;
  /**
   * lastUpdate and lastTimestamp are kept by reference, with no check that one precedes the other.
   */
  private Date lastTimestamp;
  /**
   * Boxed, so an unknown lastTimestampBy stays null rather than 0.
   */
  private Long lastTimestampBy;

  /**
   * Twenty-one parameters with runs of one type (four doubles from lastLongitude to
   * lastAccuracy; lastLocationLongitude and lastLocationLatitude). A misplaced argument compiles,
   * so keep this order.
   */
  public Product(Long id, Long remoteId, String name, String erpId, Long lastLocationId, double lastLongitude, double lastLatitude, double lastElevation, double lastAccuracy, byte lastAssetState, Date lastUpdate, Long assetTypeId, Long categoryId, int version, int status, String symbol, double lastLocationLongitude, double lastLocationLatitude, int amount, Date lastTimestamp, Long lastTimestampBy) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.erpId = erpId;
    this.lastLocationId = lastLocationId;
    this.lastLongitude = lastLongitude;
    this.lastLatitude = lastLatitude;
    this.lastElevation = lastElevation;
    this.lastAccuracy = lastAccuracy;
    this.lastAssetState = lastAssetState;
    this.lastUpdate = lastUpdate;
    this.assetTypeId = assetTypeId;
    this.categoryId = categoryId;
    this.version = version;
    this.status = status;
    this.symbol = symbol;
    this.lastLocationLongitude = lastLocationLongitude;
    this.lastLocationLatitude = lastLocationLatitude;
    this.amount = amount;
    this.lastTimestamp = lastTimestamp;
    this.lastTimestampBy = lastTimestampBy;
  }
    
  /**
   * Leaves lastLocationId and assetTypeId null, so getLastLocation and getAssetType pass null to
   * TrackerDataHelper until those ids are set.
   */
  public Product() {
  }
  
    /**
     * Looks lastLocationId up through TrackerDataHelper.findLocation on every call and caches
     * nothing, so a later setLastLocationId is seen by the next call. lastLocationId is passed on
     * even when null.
     */
    public final Location2 getLastLocation() {
    return TrackerDataHelper.findLocation(lastLocationId);
  }

   /**
    * Same pattern for assetTypeId through TrackerDataHelper.findAssetType; the result is not stored
    * in this object.
    */
   public final Device getAssetType() {
    // assetTypeId is passed even when null; what comes back then depends only on findAssetType.
    return TrackerDataHelper.findAssetType(assetTypeId);
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final String getErpId() { return erpId; }
   public final void setErpId(String value) { this.erpId = value; }
    
  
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
    
  
   public final Date getLastUpdate() { return lastUpdate; }
   public final void setLastUpdate(Date value) { this.lastUpdate = value; }
    
  
   public final Long getAssetTypeId() { return assetTypeId; }
   /**
    * getAssetType reads this field on each call, so the next call looks up the new id.
    */
   public final void setAssetTypeId(Long value) { this.assetTypeId = value; }
    
  
   public final Long getCategoryId() { return categoryId; }
   public final void setCategoryId(Long value) { this.categoryId = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
    
  
   public final int getStatus() { return status; }
   public final void setStatus(int value) { this.status = value; }
    
  
   public final String getSymbol() { return symbol; }
   public final void setSymbol(String value) { this.symbol = value; }
    
  
   public final double getLastLocationLongitude() { return lastLocationLongitude; }
   public final void setLastLocationLongitude(double value) { this.lastLocationLongitude = value; }
    
  
   public final double getLastLocationLatitude() { return lastLocationLatitude; }
   public final void setLastLocationLatitude(double value) { this.lastLocationLatitude = value; }
    
  
   public final int getAmount() { return amount; }
   /**
    * amount is a plain int with no bound check; negative values are kept.
    */
   public final void setAmount(int value) { this.amount = value; }
    
  
   public final Date getLastTimestamp() { return lastTimestamp; }
   public final void setLastTimestamp(Date value) { this.lastTimestamp = value; }
    
  
   public final Long getLastTimestampBy() { return lastTimestampBy; }
   public final void setLastTimestampBy(Long value) { this.lastTimestampBy = value; }
}
