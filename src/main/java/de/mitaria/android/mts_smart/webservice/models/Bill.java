package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * No check ties grossAmount to netAmount, taxRate or discount; each value is stored exactly as
 * passed.
 */
public class Bill {
  private Long billId;
  private Long contractId;
  private Long customerId;
  private Long typeId;
  private double taxRate;
  private double netAmount;
  private double grossAmount;
  private double discount;
  /**
   * A byte covers only -128 to 127; (byte) 130 becomes -126.
   */
  private byte flag;
  private Date fromDate;
  private Date toDate;
  private Long reference;
  private boolean paid;

  /**
   * Four adjacent doubles (taxRate, netAmount, grossAmount, discount) let a swapped pair compile
   * silently, so match this order at every call site.
   */
  public Bill(Long billId, Long contractId, Long customerId, Long typeId, double taxRate, double netAmount, double grossAmount, double discount, byte flag, Date fromDate, Date toDate, Long reference, boolean paid) {
    this.billId = billId;
    this.contractId = contractId;
    this.customerId = customerId;
    this.typeId = typeId;
    this.taxRate = taxRate;
    this.netAmount = netAmount;
    this.grossAmount = grossAmount;
    this.discount = discount;
    this.flag = flag;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.reference = reference;
    this.paid = paid;
  }
    
  /**
   * The primitive amounts start at 0.0 and paid starts at false, so an unfilled Bill reads as
   * unpaid with zero totals.
   */
  public Bill() {
  }
  
   public final Long getBillId() { return billId; }
   public final void setBillId(Long value) { this.billId = value; }
    
  
   public final Long getContractId() { return contractId; }
   public final void setContractId(Long value) { this.contractId = value; }
    
  
   public final Long getAssetId() { return customerId; }
   public final void setAssetId(Long value) { this.customerId = value; }
    
  
   public final Long getLastLocationId() { return typeId; }
   public final void setLastLocationId(Long value) { this.typeId = value; }
    
  
   public final double getLastLongitude() { return taxRate; }
   public final void setLastLongitude(double value) { this.taxRate = value; }
    
  
   public final double getLastLatitude() { return netAmount; }
   public final void setLastLatitude(double value) { this.netAmount = value; }
    
  
   public final double getLastElevation() { return grossAmount; }
   public final void setLastElevation(double value) { this.grossAmount = value; }
    
  
   public final double getLastAccuracy() { return discount; }
   public final void setLastAccuracy(double value) { this.discount = value; }
    
  
   public final byte getLastAssetState() { return flag; }
   public final void setLastAssetState(byte value) { this.flag = value; }
    
  
   public final Date getLastUpdate() { return fromDate; }
   /**
    * fromDate and toDate are kept by reference, and no order between them is enforced.
    */
   public final void setLastUpdate(Date value) { this.fromDate = value; }
    
  
   public final Date getLastTimeStamp() { return toDate; }
   public final void setLastTimeStamp(Date value) { this.toDate = value; }
    
  
   public final Long getLastTimeStampBy() { return reference; }
   public final void setLastTimeStampBy(Long value) { this.reference = value; }
    
  
   public final boolean isProcessed() { return paid; }
   public final void setProcessed(boolean value) { this.paid = value; }
}
