package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Plain holder with no checks between fields. volumeUsed may exceed volumeLimit, and costTotal may
 * exceed costLimit, without any error here.
 */
public class UsageStats {
  private Long customerId;
  private Long subscriptionId;
  private Date startDate;
  /**
   * endTime is a boxed Long, while startDate is a Date; this class does no conversion between the
   * two.
   */
  private Long endTime;
  private Long serviceId;
  private double volumeUsed;
  private double volumeLimit;
  private double costTotal;
  private double costLimit;
  private Long planId;
  /**
   * A byte holds only -128 to 127, so a larger value cast in wraps; for example, (byte) 200 gives
   * -56.
   */
  private byte status;
  private int count;
  private int pageSize;
  private int pageCount;
  private boolean active;

  /**
   * Doubles and ints sit next to each other in this list, so a swapped pair of arguments compiles
   * without error. Keep call sites in this exact order.
   */
  public UsageStats(Long customerId, Long subscriptionId, Date startDate, Long endTime, Long serviceId, double volumeUsed, double volumeLimit, double costTotal, double costLimit, Long planId, byte status, int count, int pageSize, int pageCount, boolean active) {
    this.customerId = customerId;
    this.subscriptionId = subscriptionId;
    this.startDate = startDate;
    this.endTime = endTime;
    this.serviceId = serviceId;
    this.volumeUsed = volumeUsed;
    this.volumeLimit = volumeLimit;
    this.costTotal = costTotal;
    this.costLimit = costLimit;
    this.planId = planId;
    this.status = status;
    this.count = count;
    this.pageSize = pageSize;
    this.pageCount = pageCount;
    this.active = active;
  }
    
  /**
   * Leaves the boxed fields null and the primitives at 0, 0.0 or false. Unboxing an unset
   * getCustomerId() into a long throws NullPointerException.
   */
  public UsageStats() {
  }
  
   public final Long getCustomerId() { return customerId; }
   public final void setCustomerId(Long value) { this.customerId = value; }
    
  
   public final Long getSubscriptionId() { return subscriptionId; }
   public final void setSubscriptionId(Long value) { this.subscriptionId = value; }
    
  
   /**
    * Getter and setter hand over the same Date reference, so changing that Date elsewhere also
    * changes this object.
    */
   public final Date getStartDate() { return startDate; }
   public final void setStartDate(Date value) { this.startDate = value; }
    
  
   public final Long getEndTime() { return endTime; }
   public final void setEndTime(Long value) { this.endTime = value; }
    
  
   public final Long getServiceId() { return serviceId; }
   public final void setServiceId(Long value) { this.serviceId = value; }
    
  
   public final double getVolumeUsed() { return volumeUsed; }
   public final void setVolumeUsed(double value) { this.volumeUsed = value; }
    
  
   public final double getVolumeLimit() { return volumeLimit; }
   public final void setVolumeLimit(double value) { this.volumeLimit = value; }
    
  
   public final double getCostTotal() { return costTotal; }
   public final void setCostTotal(double value) { this.costTotal = value; }
    
  
   public final double getCostLimit() { return costLimit; }
   public final void setCostLimit(double value) { this.costLimit = value; }
    
  
   public final Long getPlanId() { return planId; }
   public final void setPlanId(Long value) { this.planId = value; }
    
  
   public final byte getStatus() { return status; }
   public final void setStatus(byte value) { this.status = value; }
    
  
   public final int getCount() { return count; }
   public final void setCount(int value) { this.count = value; }
    
  
   public final int getPageSize() { return pageSize; }
   public final void setPageSize(int value) { this.pageSize = value; }
    
  
   public final int getPageCount() { return pageCount; }
   public final void setPageCount(int value) { this.pageCount = value; }
    
  
   public final boolean isActive() { return active; }
   public final void setActive(boolean value) { this.active = value; }
}
