/*
 * Plain data holder for one ORDER_ITEM row plus further values exchanged with the server. The
 * first group of fields is filled by the all-argument constructor; the second group has no
 * constructor parameter and can only be set through setters. The class holds no logic: each getter
 * or setter reads or writes one field, with no checks or conversions.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Entity for table "ORDER_ITEM"; the DAO binds the columns in the order of the fields below.
 */
public class Assignment2 {
  /**
   * Every field uses a boxed type, so any of them can be null; unboxing a null value, such as
   * getAmount() into an int, throws NullPointerException.
   */
  private Long id;
  private Long remoteId;
  private Long orderId;
  private Long orderRemoteId;
  private Long itemId;
  private Integer itemType;
  private Long schedulerId;
  /**
   * Date fields store the caller's Date object itself, and getters return that same object, so
   * changing that Date later also changes this entity.
   */
  private Date startDate;
  private Date endDate;
  private Integer amount;
  private String comment;
  private Integer version;
  private Integer status;
  private Date completedAt;
  private Long completedBy;
  private Date scheduledAt;
  private Long scheduledBy;
  private Date cancelledAt;
  private Long cancelledBy;
  private Date createdAt;
  private Long createdBy;
  private Date deletedAt;
  private Long deletedBy;
  private Date modifiedAt;
  private Long modifiedBy;
  /**
   * Boolean, not boolean, so null is a third state; Boolean.TRUE.equals(getImmutable()) is false
   * for both null and false, whereas unboxing null throws.
   */
  private Boolean immutable;
  private Boolean changed;

  /**
   * The parameters follow the field order exactly, and callers pass values by position, so a new
   * column needs a field and a parameter at the same place; swapping two parameters of the same
   * type, such as two Longs, would still compile and silently mix up their values.
   */
  public Assignment2(Long id, Long remoteId, Long orderId, Long orderRemoteId, Long itemId, Integer itemType, Long schedulerId, Date startDate, Date endDate, Integer amount, String comment, Integer version, Integer status, Date completedAt, Long completedBy, Date scheduledAt, Long scheduledBy, Date cancelledAt, Long cancelledBy, Date createdAt, Long createdBy, Date deletedAt, Long deletedBy, Date modifiedAt, Long modifiedBy, Boolean immutable, Boolean changed) {
    this.id = id;
    this.remoteId = remoteId;
    this.orderId = orderId;
    this.orderRemoteId = orderRemoteId;
    this.itemId = itemId;
    this.itemType = itemType;
    this.schedulerId = schedulerId;
    this.startDate = startDate;
    this.endDate = endDate;
    this.amount = amount;
    this.comment = comment;
    this.version = version;
    this.status = status;
    this.completedAt = completedAt;
    this.completedBy = completedBy;
    this.scheduledAt = scheduledAt;
    this.scheduledBy = scheduledBy;
    this.cancelledAt = cancelledAt;
    this.cancelledBy = cancelledBy;
    this.createdAt = createdAt;
    this.createdBy = createdBy;
    this.deletedAt = deletedAt;
    this.deletedBy = deletedBy;
    this.modifiedAt = modifiedAt;
    this.modifiedBy = modifiedBy;
    this.immutable = immutable;
    this.changed = changed;
  }

  /**
   * Leaves every field null, id included; values come only through the setters.
   */
  public Assignment2() {
  }

   /**
    * Accessors are final, so a subclass cannot change how a field is read or written.
    */
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }

   public final Long getOrderId() { return orderId; }
   public final void setOrderId(Long value) { this.orderId = value; }

   public final Long getOrderRemoteId() { return orderRemoteId; }
   public final void setOrderRemoteId(Long value) { this.orderRemoteId = value; }

   public final Long getItemId() { return itemId; }
   public final void setItemId(Long value) { this.itemId = value; }

   public final Integer getItemType() { return itemType; }
   public final void setItemType(Integer value) { this.itemType = value; }

   public final Long getSchedulerId() { return schedulerId; }
   public final void setSchedulerId(Long value) { this.schedulerId = value; }

   public final Date getStartDate() { return startDate; }
   public final void setStartDate(Date value) { this.startDate = value; }

   public final Date getEndDate() { return endDate; }
   public final void setEndDate(Date value) { this.endDate = value; }

   public final Integer getAmount() { return amount; }
   public final void setAmount(Integer value) { this.amount = value; }

   public final String getComment() { return comment; }
   public final void setComment(String value) { this.comment = value; }

   /**
    * A null version is stored as null; nothing here turns it into 0.
    */
   public final Integer getVersion() { return version; }
   public final void setVersion(Integer value) { this.version = value; }

   /**
    * Status is stored as a bare Integer; nothing in this class ties it to completedAt, cancelledAt
    * or the other time fields.
    */
   public final Integer getStatus() { return status; }
   public final void setStatus(Integer value) { this.status = value; }

   /**
    * Each *At date and its *By id are separate fields, and setting one never sets the other.
    */
   public final Date getCompletedAt() { return completedAt; }
   public final void setCompletedAt(Date value) { this.completedAt = value; }

   public final Long getCompletedBy() { return completedBy; }
   public final void setCompletedBy(Long value) { this.completedBy = value; }

   public final Date getScheduledAt() { return scheduledAt; }
   public final void setScheduledAt(Date value) { this.scheduledAt = value; }

   public final Long getScheduledBy() { return scheduledBy; }
   public final void setScheduledBy(Long value) { this.scheduledBy = value; }

   public final Date getCancelledAt() { return cancelledAt; }
   public final void setCancelledAt(Date value) { this.cancelledAt = value; }

   public final Long getCancelledBy() { return cancelledBy; }
   public final void setCancelledBy(Long value) { this.cancelledBy = value; }

   public final Date getCreatedAt() { return createdAt; }
   public final void setCreatedAt(Date value) { this.createdAt = value; }

   public final Long getCreatedBy() { return createdBy; }
   public final void setCreatedBy(Long value) { this.createdBy = value; }

   public final Date getDeletedAt() { return deletedAt; }
   public final void setDeletedAt(Date value) { this.deletedAt = value; }

   public final Long getDeletedBy() { return deletedBy; }
   public final void setDeletedBy(Long value) { this.deletedBy = value; }

   public final Date getModifiedAt() { return modifiedAt; }
   public final void setModifiedAt(Date value) { this.modifiedAt = value; }

   public final Long getModifiedBy() { return modifiedBy; }
   public final void setModifiedBy(Long value) { this.modifiedBy = value; }

   public final Boolean getImmutable() { return immutable; }
   public final void setImmutable(Boolean value) { this.immutable = value; }

   /**
    * Stored as given; no setter in this class changes this flag.
    */
   public final Boolean getChanged() { return changed; }
   public final void setChanged(Boolean value) { this.changed = value; }

  // Carried to and from the server only; the table has no column for these.
  private String articleNumber;
  /**
   * These have no constructor parameter, so an entity built with the all-argument constructor has
   * them null until their setters are called.
   */
  private Integer position;
  private String unit;
  /**
   * Double, so a price may be null and carries binary floating-point rounding: 0.1 + 0.2 is not
   * exactly 0.3.
   */
  private Double price;
  private String description;
  /**
   * As above, each date is paired with a *By id, and the two are set independently.
   */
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
  /**
   * Separate from status and completedAt in the first group; nothing here keeps them consistent.
   */
  private Boolean completed;

   /**
    * The same plain accessors as the first group; none of them checks or converts its value.
    */
   public final String getArticleNumber() { return articleNumber; }
   public final void setArticleNumber(String value) { this.articleNumber = value; }

   public final Integer getPosition() { return position; }
   public final void setPosition(Integer value) { this.position = value; }

   public final String getUnit() { return unit; }
   public final void setUnit(String value) { this.unit = value; }

   /**
    * Returns the stored Double as is, null included.
    */
   public final Double getPrice() { return price; }
   public final void setPrice(Double value) { this.price = value; }

   public final String getDescription() { return description; }
   public final void setDescription(String value) { this.description = value; }

   /**
    * Returns the stored Date object itself, so a change made to it through the returned reference
    * also changes this entity.
    */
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

   /**
    * Null when never set, so it should be checked before it is unboxed.
    */
   public final Boolean getCompleted() { return completed; }
   public final void setCompleted(Boolean value) { this.completed = value; }
}
