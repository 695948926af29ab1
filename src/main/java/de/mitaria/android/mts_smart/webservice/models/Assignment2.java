package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Entity for table "ORDER_ITEM"; the DAO binds the columns in the order of the fields below.
 */
public class Assignment2 {
  private Long id;
  private Long parentId;
  private Long ownerId;
  private Long groupId;
  private Long typeId;
  private Integer status;
  private Long createdById;
  private Date startDate;
  private Date endDate;
  private Integer version;
  private String name;
  private Integer priority;
  private Integer level;
  private Date createdAt;
  private Long modifiedById;
  private Date modifiedAt;
  private Long deletedById;
  private Date deletedAt;
  private Long validById;
  private Date validFrom;
  private Long resourceId;
  private Date validUntil;
  private Long sortOrder;
  private Date expiresAt;
  private Long expiresById;
  private Boolean active;
  private Boolean visible;

  public Assignment2(Long id, Long parentId, Long ownerId, Long groupId, Long typeId, Integer status, Long createdById, Date startDate, Date endDate, Integer version, String name, Integer priority, Integer level, Date createdAt, Long modifiedById, Date modifiedAt, Long deletedById, Date deletedAt, Long validById, Date validFrom, Long resourceId, Date validUntil, Long sortOrder, Date expiresAt, Long expiresById, Boolean active, Boolean visible) {
    this.id = id;
    this.parentId = parentId;
    this.ownerId = ownerId;
    this.groupId = groupId;
    this.typeId = typeId;
    this.status = status;
    this.createdById = createdById;
    this.startDate = startDate;
    this.endDate = endDate;
    this.version = version;
    this.name = name;
    this.priority = priority;
    this.level = level;
    this.createdAt = createdAt;
    this.modifiedById = modifiedById;
    this.modifiedAt = modifiedAt;
    this.deletedById = deletedById;
    this.deletedAt = deletedAt;
    this.validById = validById;
    this.validFrom = validFrom;
    this.resourceId = resourceId;
    this.validUntil = validUntil;
    this.sortOrder = sortOrder;
    this.expiresAt = expiresAt;
    this.expiresById = expiresById;
    this.active = active;
    this.visible = visible;
  }

  public Assignment2() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }

   public final Long getOwnerId() { return ownerId; }
   public final void setOwnerId(Long value) { this.ownerId = value; }

   public final Long getGroupId() { return groupId; }
   public final void setGroupId(Long value) { this.groupId = value; }

   public final Long getTypeId() { return typeId; }
   public final void setTypeId(Long value) { this.typeId = value; }

   public final Integer getStatus() { return status; }
   public final void setStatus(Integer value) { this.status = value; }

   public final Long getCreatedById() { return createdById; }
   public final void setCreatedById(Long value) { this.createdById = value; }

   public final Date getStartDate() { return startDate; }
   public final void setStartDate(Date value) { this.startDate = value; }

   public final Date getEndDate() { return endDate; }
   public final void setEndDate(Date value) { this.endDate = value; }

   public final Integer getVersion() { return version; }
   public final void setVersion(Integer value) { this.version = value; }

   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }

   public final Integer getPriority() { return priority; }
   public final void setPriority(Integer value) { this.priority = value; }

   public final Integer getLevel() { return level; }
   public final void setLevel(Integer value) { this.level = value; }

   public final Date getCreatedAt() { return createdAt; }
   public final void setCreatedAt(Date value) { this.createdAt = value; }

   public final Long getModifiedById() { return modifiedById; }
   public final void setModifiedById(Long value) { this.modifiedById = value; }

   public final Date getModifiedAt() { return modifiedAt; }
   public final void setModifiedAt(Date value) { this.modifiedAt = value; }

   public final Long getDeletedById() { return deletedById; }
   public final void setDeletedById(Long value) { this.deletedById = value; }

   public final Date getDeletedAt() { return deletedAt; }
   public final void setDeletedAt(Date value) { this.deletedAt = value; }

   public final Long getValidById() { return validById; }
   public final void setValidById(Long value) { this.validById = value; }

   public final Date getValidFrom() { return validFrom; }
   public final void setValidFrom(Date value) { this.validFrom = value; }

   public final Long getResourceId() { return resourceId; }
   public final void setResourceId(Long value) { this.resourceId = value; }

   public final Date getValidUntil() { return validUntil; }
   public final void setValidUntil(Date value) { this.validUntil = value; }

   public final Long getSortOrder() { return sortOrder; }
   public final void setSortOrder(Long value) { this.sortOrder = value; }

   public final Date getExpiresAt() { return expiresAt; }
   public final void setExpiresAt(Date value) { this.expiresAt = value; }

   public final Long getExpiresById() { return expiresById; }
   public final void setExpiresById(Long value) { this.expiresById = value; }

   public final Boolean getActive() { return active; }
   public final void setActive(Boolean value) { this.active = value; }

   public final Boolean getVisible() { return visible; }
   public final void setVisible(Boolean value) { this.visible = value; }

  // Carried to and from the server only; the table has no column for these.
  private String articleNumber;
  private Integer position;
  private String unit;
  private Double price;
  private String description;
  private Date acceptedDate;
  private Long acceptedBy;
  private Date startedDate;
  private Long startedBy;
  private Date finishedDate;
  private Long finishedBy;
  private Date deliveredDate;
  private Long deliveredBy;
  private Date checkedDate;
  private Long checkedBy;
  private Date closedDate;
  private Long closedBy;
  private Boolean completed;

   public final String getArticleNumber() { return articleNumber; }
   public final void setArticleNumber(String value) { this.articleNumber = value; }

   public final Integer getPosition() { return position; }
   public final void setPosition(Integer value) { this.position = value; }

   public final String getUnit() { return unit; }
   public final void setUnit(String value) { this.unit = value; }

   public final Double getPrice() { return price; }
   public final void setPrice(Double value) { this.price = value; }

   public final String getDescription() { return description; }
   public final void setDescription(String value) { this.description = value; }

   public final Date getAcceptedDate() { return acceptedDate; }
   public final void setAcceptedDate(Date value) { this.acceptedDate = value; }

   public final Long getAcceptedBy() { return acceptedBy; }
   public final void setAcceptedBy(Long value) { this.acceptedBy = value; }

   public final Date getStartedDate() { return startedDate; }
   public final void setStartedDate(Date value) { this.startedDate = value; }

   public final Long getStartedBy() { return startedBy; }
   public final void setStartedBy(Long value) { this.startedBy = value; }

   public final Date getFinishedDate() { return finishedDate; }
   public final void setFinishedDate(Date value) { this.finishedDate = value; }

   public final Long getFinishedBy() { return finishedBy; }
   public final void setFinishedBy(Long value) { this.finishedBy = value; }

   public final Date getDeliveredDate() { return deliveredDate; }
   public final void setDeliveredDate(Date value) { this.deliveredDate = value; }

   public final Long getDeliveredBy() { return deliveredBy; }
   public final void setDeliveredBy(Long value) { this.deliveredBy = value; }

   public final Date getCheckedDate() { return checkedDate; }
   public final void setCheckedDate(Date value) { this.checkedDate = value; }

   public final Long getCheckedBy() { return checkedBy; }
   public final void setCheckedBy(Long value) { this.checkedBy = value; }

   public final Date getClosedDate() { return closedDate; }
   public final void setClosedDate(Date value) { this.closedDate = value; }

   public final Long getClosedBy() { return closedBy; }
   public final void setClosedBy(Long value) { this.closedBy = value; }

   public final Boolean getCompleted() { return completed; }
   public final void setCompleted(Boolean value) { this.completed = value; }
}
