package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "TRACKER_ASSET"; the DAO binds the columns in the order of the fields below.
 */
public class LinkRecord {
  private Long id;
  private Long parentId;
  private Long ownerId;
  private Long groupId;

  public LinkRecord(Long id, Long parentId, Long ownerId, Long groupId) {
    this.id = id;
    this.parentId = parentId;
    this.ownerId = ownerId;
    this.groupId = groupId;
  }

  public LinkRecord() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }

   public final Long getOwnerId() { return ownerId; }
   public final void setOwnerId(Long value) { this.ownerId = value; }

   public final Long getGroupId() { return groupId; }
   public final void setGroupId(Long value) { this.groupId = value; }
}
