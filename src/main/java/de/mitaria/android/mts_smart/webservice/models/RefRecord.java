package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "TRACKER_ATTRIBUTE_TYPE"; the DAO binds the columns in the order of the fields below.
 */
public class RefRecord {
  private Long id;
  private Long parentId;
  private Long ownerId;

  public RefRecord(Long id, Long parentId, Long ownerId) {
    this.id = id;
    this.parentId = parentId;
    this.ownerId = ownerId;
  }

  public RefRecord() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }

   public final Long getOwnerId() { return ownerId; }
   public final void setOwnerId(Long value) { this.ownerId = value; }
}
