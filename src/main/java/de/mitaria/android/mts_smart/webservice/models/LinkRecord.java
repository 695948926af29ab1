/*
 * Holds one row that joins a tracker to an asset by their ids, along with its own id and remoteId,
 * all as nullable Longs.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "TRACKER_ASSET"; the DAO binds the columns in the order of the fields below.
 */
public class LinkRecord {
  private Long id;
  private Long remoteId;
  private Long trackerId;
  private Long assetId;

  /**
   * All four parameters are Long, so the compiler cannot catch swapped arguments; trackerId comes
   * before assetId.
   */
  public LinkRecord(Long id, Long remoteId, Long trackerId, Long assetId) {
    this.id = id;
    this.remoteId = remoteId;
    this.trackerId = trackerId;
    this.assetId = assetId;
  }

  public LinkRecord() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }

   public final Long getTrackerId() { return trackerId; }
   public final void setTrackerId(Long value) { this.trackerId = value; }

   public final Long getAssetId() { return assetId; }
   public final void setAssetId(Long value) { this.assetId = value; }
}
