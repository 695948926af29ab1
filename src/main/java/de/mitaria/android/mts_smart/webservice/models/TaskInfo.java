package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "RESOURCE_RIGHT"; the DAO binds the columns in the order of the fields below.
 */
public class TaskInfo {
  private Long id;
  private Long parentId;
  private Long ownerId;
  private int quantity;
  private String label;
  private Integer priority;
  private Long groupId;
  private Boolean readAccess;
  private Boolean writeAccess;
  private Boolean createAccess;
  private Boolean deleteAccess;

  public TaskInfo(Long id, Long parentId, Long ownerId, int quantity, String label, Integer priority, Long groupId, Boolean readAccess, Boolean writeAccess, Boolean createAccess, Boolean deleteAccess) {
    this.id = id;
    this.parentId = parentId;
    this.ownerId = ownerId;
    this.quantity = quantity;
    this.label = label;
    this.priority = priority;
    this.groupId = groupId;
    this.readAccess = readAccess;
    this.writeAccess = writeAccess;
    this.createAccess = createAccess;
    this.deleteAccess = deleteAccess;
  }

  public TaskInfo() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }

   public final Long getOwnerId() { return ownerId; }
   public final void setOwnerId(Long value) { this.ownerId = value; }

   public final int getQuantity() { return quantity; }
   public final void setQuantity(int value) { this.quantity = value; }

   public final String getLabel() { return label; }
   public final void setLabel(String value) { this.label = value; }

   public final Integer getPriority() { return priority; }
   public final void setPriority(Integer value) { this.priority = value; }

   public final Long getGroupId() { return groupId; }
   public final void setGroupId(Long value) { this.groupId = value; }

   public final Boolean getReadAccess() { return readAccess; }
   public final void setReadAccess(Boolean value) { this.readAccess = value; }

   public final Boolean getWriteAccess() { return writeAccess; }
   public final void setWriteAccess(Boolean value) { this.writeAccess = value; }

   public final Boolean getCreateAccess() { return createAccess; }
   public final void setCreateAccess(Boolean value) { this.createAccess = value; }

   public final Boolean getDeleteAccess() { return deleteAccess; }
   public final void setDeleteAccess(Boolean value) { this.deleteAccess = value; }
}
