/*
 * Holds one booking record as plain mutable state. The first twenty-three fields travel through
 * the all-arguments constructor and make up the persisted row. Eight further fields below are
 * reachable only through their setters and getters. Every field is a reference or boxed type, so
 * any of them may be null and callers must check before unboxing. Getters and setters are final
 * and do no validation, copying or conversion, so whatever is set is exactly what is read back.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Entity for table "ORDER"; the DAO binds the columns in the order of the fields below.
 */
public class Booking {
  /**
   * id and remoteId are two independent keys; nothing in this class links or derives one from the
   * other, so each must be set on its own.
   */
  private Long id;
  private Long remoteId;
  private String name;
  private Integer type;
  private Long locationId;
  private Long addressId;
  private Long ordererId;
  /**
   * startDate and endDate are stored as given; no check here enforces that the end comes after the
   * start or that either is present.
   */
  private Date startDate;
  private Date endDate;
  private String comment;
  private Integer version;
  private Integer status;
  /**
   * The lifecycle fields come in pairs of a Date and a Long. Each setter changes only its own
   * half, so setting cancelledAt leaves cancelledBy as it was until that is set too.
   */
  private Date createdAt;
  private Long createdBy;
  private Date modifiedAt;
  private Long modifiedBy;
  private Date cancelledAt;
  private Long cancelledBy;
  private Date deletedAt;
  private Long deletedBy;
  private Date completedAt;
  /**
   * immutable and changed are Boolean objects, not primitives, and the no-argument constructor
   * leaves them null. Using one directly in an if would throw a NullPointerException, so compare
   * with Boolean.TRUE.equals(...) or check for null first.
   */
  private Boolean immutable;
  private Boolean changed;

  /**
   * Assigns each argument to the field in the same position. Many neighbouring parameters share a
   * type (createdBy, modifiedBy, cancelledBy and deletedBy are all Long), so swapping two
   * arguments compiles and silently stores values in the wrong fields. The eight server-only
   * fields are not parameters and stay null.
   */
  public Booking(Long id, Long remoteId, String name, Integer type, Long locationId, Long addressId, Long ordererId, Date startDate, Date endDate, String comment, Integer version, Integer status, Date createdAt, Long createdBy, Date modifiedAt, Long modifiedBy, Date cancelledAt, Long cancelledBy, Date deletedAt, Long deletedBy, Date completedAt, Boolean immutable, Boolean changed) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.type = type;
    this.locationId = locationId;
    this.addressId = addressId;
    this.ordererId = ordererId;
    this.startDate = startDate;
    this.endDate = endDate;
    this.comment = comment;
    this.version = version;
    this.status = status;
    this.createdAt = createdAt;
    this.createdBy = createdBy;
    this.modifiedAt = modifiedAt;
    this.modifiedBy = modifiedBy;
    this.cancelledAt = cancelledAt;
    this.cancelledBy = cancelledBy;
    this.deletedAt = deletedAt;
    this.deletedBy = deletedBy;
    this.completedAt = completedAt;
    this.immutable = immutable;
    this.changed = changed;
  }

  /**
   * Creates an empty instance whose fields are all null until the setters fill them.
   */
  public Booking() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }

   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }

   public final Integer getType() { return type; }
   public final void setType(Integer value) { this.type = value; }

   public final Long getLocationId() { return locationId; }
   public final void setLocationId(Long value) { this.locationId = value; }

   public final Long getAddressId() { return addressId; }
   public final void setAddressId(Long value) { this.addressId = value; }

   public final Long getOrdererId() { return ordererId; }
   public final void setOrdererId(Long value) { this.ordererId = value; }

   /**
    * Date is mutable and the reference is stored and returned as is, so changing a Date obtained
    * from a getter also changes this booking.
    */
   public final Date getStartDate() { return startDate; }
   public final void setStartDate(Date value) { this.startDate = value; }

   public final Date getEndDate() { return endDate; }
   public final void setEndDate(Date value) { this.endDate = value; }

   public final String getComment() { return comment; }
   public final void setComment(String value) { this.comment = value; }

   public final Integer getVersion() { return version; }
   public final void setVersion(Integer value) { this.version = value; }

   public final Integer getStatus() { return status; }
   public final void setStatus(Integer value) { this.status = value; }

   public final Date getCreatedAt() { return createdAt; }
   public final void setCreatedAt(Date value) { this.createdAt = value; }

   public final Long getCreatedBy() { return createdBy; }
   public final void setCreatedBy(Long value) { this.createdBy = value; }

   public final Date getModifiedAt() { return modifiedAt; }
   public final void setModifiedAt(Date value) { this.modifiedAt = value; }

   public final Long getModifiedBy() { return modifiedBy; }
   public final void setModifiedBy(Long value) { this.modifiedBy = value; }

   public final Date getCancelledAt() { return cancelledAt; }
   public final void setCancelledAt(Date value) { this.cancelledAt = value; }

   public final Long getCancelledBy() { return cancelledBy; }
   public final void setCancelledBy(Long value) { this.cancelledBy = value; }

   public final Date getDeletedAt() { return deletedAt; }
   public final void setDeletedAt(Date value) { this.deletedAt = value; }

   public final Long getDeletedBy() { return deletedBy; }
   public final void setDeletedBy(Long value) { this.deletedBy = value; }

   public final Date getCompletedAt() { return completedAt; }
   public final void setCompletedAt(Date value) { this.completedAt = value; }

   public final Boolean getImmutable() { return immutable; }
   public final void setImmutable(Boolean value) { this.immutable = value; }

   public final Boolean getChanged() { return changed; }
   public final void setChanged(Boolean value) { this.changed = value; }

  // Carried to and from the server only; the table has no column for these.
  private String orderNumber;
  /**
   * These start null like the fields above, but the all-arguments constructor never touches them.
   * A booking built from that constructor carries none of them until their setters are called.
   */
  private Integer priority;
  private Date startedDate;
  private Long startedBy;
  private Date finishedDate;
  private Long finishedBy;
  private Date closedDate;
  private Long closedBy;

   public final String getOrderNumber() { return orderNumber; }
   public final void setOrderNumber(String value) { this.orderNumber = value; }

   public final Integer getPriority() { return priority; }
   public final void setPriority(Integer value) { this.priority = value; }

   public final Date getStartedDate() { return startedDate; }
   public final void setStartedDate(Date value) { this.startedDate = value; }

   public final Long getStartedBy() { return startedBy; }
   public final void setStartedBy(Long value) { this.startedBy = value; }

   public final Date getFinishedDate() { return finishedDate; }
   public final void setFinishedDate(Date value) { this.finishedDate = value; }

   public final Long getFinishedBy() { return finishedBy; }
   public final void setFinishedBy(Long value) { this.finishedBy = value; }

   public final Date getClosedDate() { return closedDate; }
   public final void setClosedDate(Date value) { this.closedDate = value; }

   public final Long getClosedBy() { return closedBy; }
   public final void setClosedBy(Long value) { this.closedBy = value; }
}
