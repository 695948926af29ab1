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
    
  
   public final Long getCustomerId() { return customerId; }
   public final void setCustomerId(Long value) { this.customerId = value; }
    
  
   public final Long getTypeId() { return typeId; }
   public final void setTypeId(Long value) { this.typeId = value; }
    
  
   public final double getTaxRate() { return taxRate; }
   public final void setTaxRate(double value) { this.taxRate = value; }
    
  
   public final double getNetAmount() { return netAmount; }
   public final void setNetAmount(double value) { this.netAmount = value; }
    
  
   public final double getGrossAmount() { return grossAmount; }
   public final void setGrossAmount(double value) { this.grossAmount = value; }
    
  
   public final double getDiscount() { return discount; }
   public final void setDiscount(double value) { this.discount = value; }
    
  
   public final byte getFlag() { return flag; }
   public final void setFlag(byte value) { this.flag = value; }
    
  
   public final Date getFromDate() { return fromDate; }
   /**
    * fromDate and toDate are kept by reference, and no order between them is enforced.
    */
   public final void setFromDate(Date value) { this.fromDate = value; }
    
  
   public final Date getToDate() { return toDate; }
   public final void setToDate(Date value) { this.toDate = value; }
    
  
   public final Long getReference() { return reference; }
   public final void setReference(Long value) { this.reference = value; }
    
  
   public final boolean isPaid() { return paid; }
   public final void setPaid(boolean value) { this.paid = value; }
}
