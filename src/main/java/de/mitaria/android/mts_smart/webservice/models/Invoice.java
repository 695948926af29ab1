package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Invoice {
  private Long invoiceId;
  private Long accountId;
  private Long customerId;
  private Date dueDate;
  /**
   * Boxed, so an absent amount stays null. Assigning an unset getAmount() to a double throws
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
  
   public final Long getInvoiceId() { return invoiceId; }
   public final void setInvoiceId(Long value) { this.invoiceId = value; }
    
  
   public final Long getAccountId() { return accountId; }
   public final void setAccountId(Long value) { this.accountId = value; }
    
  
   public final Long getCustomerId() { return customerId; }
   public final void setCustomerId(Long value) { this.customerId = value; }
    
  
   public final Date getDueDate() { return dueDate; }
   /**
    * The Date is stored and returned by reference, not copied.
    */
   public final void setDueDate(Date value) { this.dueDate = value; }
    
  
   public final Double getAmount() { return amount; }
   public final void setAmount(Double value) { this.amount = value; }
    
  
   public final String getCurrency() { return currency; }
   public final void setCurrency(String value) { this.currency = value; }
    
  
   public final Integer getPeriod() { return period; }
   public final void setPeriod(Integer value) { this.period = value; }
}
