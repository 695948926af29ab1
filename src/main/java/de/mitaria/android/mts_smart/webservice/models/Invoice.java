package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Invoice {
  private Long invoiceId;
  private Long accountId;
  private Long customerId;
  private Date dueDate;
  /**
   * Boxed, so an absent amount stays null. Assigning an unset getDoubleAttribute() to a double throws
   * NullPointerException.
   */
  private Double amount;
  private String currency;
  private Integer period;

  public Invoice(Long invoiceId, Long accountId, Long customerId, Date dueDate, Double amount, String currency, Integer period) {
    this.invoiceId = invoiceId;
    this.accountId = accountId;
    this.customerId = customerId;
    this.dueDate = dueDate;
    this.amount = amount;
    this.currency = currency;
    this.period = period;
  }
    
  /**
   * Leaves every field null, including amount and period.
   */
  public Invoice() {
  }
  
   public final Long getId() { return invoiceId; }
   public final void setId(Long value) { this.invoiceId = value; }
    
  
   public final Long getTrackerTimeStampAssetBackupId() { return accountId; }
   public final void setTrackerTimeStampAssetBackupId(Long value) { this.accountId = value; }
    
  
   public final Long getAttributeId() { return customerId; }
   public final void setAttributeId(Long value) { this.customerId = value; }
    
  
   public final Date getDateAttribute() { return dueDate; }
   /**
    * The Date is stored and returned by reference, not copied.
    */
   public final void setDateAttribute(Date value) { this.dueDate = value; }
    
  
   public final Double getDoubleAttribute() { return amount; }
   public final void setDoubleAttribute(Double value) { this.amount = value; }
    
  
   public final String getTextAttribute() { return currency; }
   public final void setTextAttribute(String value) { this.currency = value; }
    
  
   public final Integer getIntegerAttribute() { return period; }
   public final void setIntegerAttribute(Integer value) { this.period = value; }
}
