/*
 * Mutable order record that Gson both fills from replies and writes from: each field maps to one
 * key, and every field except Version has a setter, so a caller can build or change an order
 * locally while Version only holds what a reply supplied.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.joda.time.DateTime;

/**
 * An order with its items and address. Status 99 marks it deleted.
 */
public final class Order {
    /**
     * A nullable Long, so a locally built order has no id until setOrderID is called; null and
     * zero are different values here.
     */
    @SerializedName("OrderID")
    private Long orderID = null;

    @SerializedName("OrderNumber")
    private String orderNumber = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Description")
    private String description = null;

    /**
     * Type, Priority and Status accept any Integer, null included; no setter checks a range.
     */
    @SerializedName("Type")
    private Integer type = null;

    @SerializedName("Priority")
    private Integer priority = null;

    /**
     * Comparing two Integer objects with == is only reliable inside the boxing cache of -128 to
     * 127; equals always compares the numbers.
     */
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("LocationID")
    private Long locationID = null;

    /**
     * Each lifecycle step is a date plus a Long in its By field, set by separate setters;
     * recording a step takes both calls, and nothing links or orders the steps.
     */
    @SerializedName("CreatedDate")
    private DateTime createdDate = null;

    @SerializedName("CreatedBy")
    private Long createdBy = null;

    @SerializedName("ModifiedDate")
    private DateTime modifiedDate = null;

    @SerializedName("ModifiedBy")
    private Long modifiedBy = null;

    @SerializedName("StartedDate")
    private DateTime startedDate = null;

    @SerializedName("StartedBy")
    private Long startedBy = null;

    @SerializedName("FinishedDate")
    private DateTime finishedDate = null;

    @SerializedName("FinishedBy")
    private Long finishedBy = null;

    @SerializedName("ClosedDate")
    private DateTime closedDate = null;

    @SerializedName("ClosedBy")
    private Long closedBy = null;

    /**
     * No setter: an order built locally keeps null here, and only a parsed reply gives it a value.
     */
    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("Address")
    private Address address = null;

    @SerializedName("OrderItems")
    private List<OrderItem> orderItems = null;

    public Long getOrderID() {
        return orderID;
    }

    public void setOrderID(Long orderID) {
        this.orderID = orderID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getLocationID() {
        return locationID;
    }

    public void setLocationID(Long locationID) {
        this.locationID = locationID;
    }

    public DateTime getCreatedDate() {
        return createdDate;
    }

    /**
     * Joda DateTime is immutable, so storing and returning it without a copy lets no caller change
     * this order's date through a shared reference.
     */
    public void setCreatedDate(DateTime createdDate) {
        this.createdDate = createdDate;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
        this.createdBy = createdBy;
    }

    public DateTime getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(DateTime modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public Long getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(Long modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public DateTime getStartedDate() {
        return startedDate;
    }

    public void setStartedDate(DateTime startedDate) {
        this.startedDate = startedDate;
    }

    public Long getStartedBy() {
        return startedBy;
    }

    public void setStartedBy(Long startedBy) {
        this.startedBy = startedBy;
    }

    public DateTime getFinishedDate() {
        return finishedDate;
    }

    public void setFinishedDate(DateTime finishedDate) {
        this.finishedDate = finishedDate;
    }

    public Long getFinishedBy() {
        return finishedBy;
    }

    public void setFinishedBy(Long finishedBy) {
        this.finishedBy = finishedBy;
    }

    public DateTime getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(DateTime closedDate) {
        this.closedDate = closedDate;
    }

    public Long getClosedBy() {
        return closedBy;
    }

    public void setClosedBy(Long closedBy) {
        this.closedBy = closedBy;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Returns the stored object itself; null when no address was set or parsed.
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Keeps the caller's object, not a copy, so later changes to it show in this order and in what
     * is written from it.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Returns the stored list itself, so adding to it changes this order; null when unset or
     * absent from the reply.
     */
    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    /**
     * Keeps the list reference as given; passing null clears the items, and under Gson's default
     * settings a null field is left out of the written JSON.
     */
    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }
}
