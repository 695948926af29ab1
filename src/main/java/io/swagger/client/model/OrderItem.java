/*
 * Mutable record of one order position that Gson fills from replies and writes from; unlike Order,
 * every field has a setter, so a caller can change any value locally. Seven lifecycle steps each
 * pair a DateTime with a Long By field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 * One position of an order.
 */
public final class OrderItem {
    /**
     * A nullable Long; an item built locally has no id until setOrderItemID is called.
     */
    @SerializedName("OrderItemID")
    private Long orderItemID = null;

    /**
     * A plain Integer; nothing here keeps positions unique or in sequence within an order, so two
     * items may carry the same number.
     */
    @SerializedName("Position")
    private Integer position = null;

    @SerializedName("ArticleNumber")
    private String articleNumber = null;

    @SerializedName("Description")
    private String description = null;

    /**
     * Quantity is an Integer and Price a Double; no total is derived here, and a caller
     * multiplying them must check both for null first, e.g. Quantity 3 and Price 2.5 give 7.5.
     */
    @SerializedName("Quantity")
    private Integer quantity = null;

    /**
     * Unit is free text kept apart from Quantity, so both are needed to read an amount.
     */
    @SerializedName("Unit")
    private String unit = null;

    /**
     * A Double, so decimal prices are binary approximations: 0.1 + 0.2 sums to
     * 0.30000000000000004, which matters when totals are compared exactly.
     */
    @SerializedName("Price")
    private Double price = null;

    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("Comment")
    private String comment = null;

    /**
     * Kept apart from Status and FinishedDate; no setter updates the others, so the three can
     * disagree.
     */
    @SerializedName("Completed")
    private Boolean completed = null;

    /**
     * StartDate and EndDate are independent values; nothing here orders them.
     */
    @SerializedName("StartDate")
    private DateTime startDate = null;

    @SerializedName("EndDate")
    private DateTime endDate = null;

    /**
     * Accepted, Started, Finished, Delivered, Checked and Closed each store a date and a By value
     * through separate setters; recording a step takes both calls, and the order of steps is not
     * enforced, so a ClosedDate can exist without an AcceptedDate.
     */
    @SerializedName("AcceptedDate")
    private DateTime acceptedDate = null;

    @SerializedName("AcceptedBy")
    private Long acceptedBy = null;

    @SerializedName("StartedDate")
    private DateTime startedDate = null;

    @SerializedName("StartedBy")
    private Long startedBy = null;

    @SerializedName("FinishedDate")
    private DateTime finishedDate = null;

    @SerializedName("FinishedBy")
    private Long finishedBy = null;

    @SerializedName("DeliveredDate")
    private DateTime deliveredDate = null;

    @SerializedName("DeliveredBy")
    private Long deliveredBy = null;

    @SerializedName("CheckedDate")
    private DateTime checkedDate = null;

    @SerializedName("CheckedBy")
    private Long checkedBy = null;

    @SerializedName("ClosedDate")
    private DateTime closedDate = null;

    @SerializedName("ClosedBy")
    private Long closedBy = null;

    public Long getOrderItemID() {
        return orderItemID;
    }

    public void setOrderItemID(Long orderItemID) {
        this.orderItemID = orderItemID;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts any Integer or null without a range check.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns null, not false, when the key was missing; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    /**
     * Joda DateTime is immutable, so the stored value cannot be changed through the caller's
     * reference.
     */
    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public DateTime getAcceptedDate() {
        return acceptedDate;
    }

    public void setAcceptedDate(DateTime acceptedDate) {
        this.acceptedDate = acceptedDate;
    }

    public Long getAcceptedBy() {
        return acceptedBy;
    }

    public void setAcceptedBy(Long acceptedBy) {
        this.acceptedBy = acceptedBy;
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

    public DateTime getDeliveredDate() {
        return deliveredDate;
    }

    public void setDeliveredDate(DateTime deliveredDate) {
        this.deliveredDate = deliveredDate;
    }

    public Long getDeliveredBy() {
        return deliveredBy;
    }

    public void setDeliveredBy(Long deliveredBy) {
        this.deliveredBy = deliveredBy;
    }

    public DateTime getCheckedDate() {
        return checkedDate;
    }

    public void setCheckedDate(DateTime checkedDate) {
        this.checkedDate = checkedDate;
    }

    public Long getCheckedBy() {
        return checkedBy;
    }

    public void setCheckedBy(Long checkedBy) {
        this.checkedBy = checkedBy;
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
}
