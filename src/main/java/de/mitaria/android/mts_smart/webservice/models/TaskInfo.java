/*
 * Holds one access-rights row with three parts. The subject is a user id and a user group id. The
 * target is a resource type, given both as an int and as a String, plus a resource number. The
 * granted access is a Long value and four separate Boolean flags. Nothing here keeps the flags
 * consistent with access, or the int type consistent with its string form; each field is set and
 * read on its own.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "RESOURCE_RIGHT"; the DAO binds the columns in the order of the fields below.
 */
public class TaskInfo {
  private Long id;
  private Long userId;
  private Long userGroupId;
  /**
   * resourceType is a primitive int, so it is 0 after the no-argument constructor and never null,
   * unlike resource, which is a boxed Integer.
   */
  private int resourceType;
  private String resourceTypeString;
  private Integer resource;
  private Long access;
  /**
   * The four flags are Boolean objects and are null until set; unboxing one in a condition would
   * then throw a NullPointerException.
   */
  private Boolean readAccess;
  private Boolean writeAccess;
  private Boolean createAccess;
  private Boolean deleteAccess;

  /**
   * userId and userGroupId are both Long and may both be null; the constructor neither requires
   * one of them nor checks them.
   */
  public TaskInfo(Long id, Long userId, Long userGroupId, int resourceType, String resourceTypeString, Integer resource, Long access, Boolean readAccess, Boolean writeAccess, Boolean createAccess, Boolean deleteAccess) {
    this.id = id;
    this.userId = userId;
    this.userGroupId = userGroupId;
    this.resourceType = resourceType;
    this.resourceTypeString = resourceTypeString;
    this.resource = resource;
    this.access = access;
    this.readAccess = readAccess;
    this.writeAccess = writeAccess;
    this.createAccess = createAccess;
    this.deleteAccess = deleteAccess;
  }

  public TaskInfo() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }

   public final Long getUserGroupId() { return userGroupId; }
   public final void setUserGroupId(Long value) { this.userGroupId = value; }

   public final int getResourceType() { return resourceType; }
   public final void setResourceType(int value) { this.resourceType = value; }

   public final String getResourceTypeString() { return resourceTypeString; }
   public final void setResourceTypeString(String value) { this.resourceTypeString = value; }

   public final Integer getResource() { return resource; }
   public final void setResource(Integer value) { this.resource = value; }

   public final Long getAccess() { return access; }
   public final void setAccess(Long value) { this.access = value; }

   public final Boolean getReadAccess() { return readAccess; }
   public final void setReadAccess(Boolean value) { this.readAccess = value; }

   public final Boolean getWriteAccess() { return writeAccess; }
   public final void setWriteAccess(Boolean value) { this.writeAccess = value; }

   public final Boolean getCreateAccess() { return createAccess; }
   public final void setCreateAccess(Boolean value) { this.createAccess = value; }

   public final Boolean getDeleteAccess() { return deleteAccess; }
   public final void setDeleteAccess(Boolean value) { this.deleteAccess = value; }
}
