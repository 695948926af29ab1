/*
 * Holds one row pairing an attribute type id with a tracker id under its own id.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "TRACKER_ATTRIBUTE_TYPE"; the DAO binds the columns in the order of the fields below.
 */
public class RefRecord {
  /**
   * Unlike the other records here there is no remoteId, so id is the only key this object carries.
   */
  private Long id;
  private Long attributeTypeId;
  private Long trackerId;

  /**
   * All three parameters are Long, and the attribute type comes before the tracker, which is the
   * reverse of the table name's order.
   */
  public RefRecord(Long id, Long attributeTypeId, Long trackerId) {
    this.id = id;
    this.attributeTypeId = attributeTypeId;
    this.trackerId = trackerId;
  }

  public RefRecord() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getAttributeTypeId() { return attributeTypeId; }
   public final void setAttributeTypeId(Long value) { this.attributeTypeId = value; }

   public final Long getTrackerId() { return trackerId; }
   public final void setTrackerId(Long value) { this.trackerId = value; }
}
