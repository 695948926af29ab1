package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Payment {
  private Long paymentId;
  private Long accountId;
  private Long orderId;
  private Long payerId;
  /**
   * code and status are boxed Integers, so compare them with equals. With ==, Integer.valueOf(128)
   * == Integer.valueOf(128) is false, while the same test with 127 is true.
   */
  private Integer code;
  private Date paidAt;
  /**
   * amount may be null; unboxing an unset amount into a double throws NullPointerException.
   */
  private Double amount;
  private String reference;
  private Integer status;

  /**
   * Four Long ids lead the parameter list, so their order must match at every call site.
   */
  public Payment(Long paymentId, Long accountId, Long orderId, Long payerId, Integer code, Date paidAt, Double amount, String reference, Integer status) {
    this.paymentId = paymentId;
    this.accountId = accountId;
    this.orderId = orderId;
    this.payerId = payerId;
    this.code = code;
    this.paidAt = paidAt;
    this.amount = amount;
    this.reference = reference;
    this.status = status;
  }
    
  public Payment() {
  }
  
   public final Long getPaymentId() { return paymentId; }
   public final void setPaymentId(Long value) { this.paymentId = value; }
    
  
   public final Long getAccountId() { return accountId; }
   public final void setAccountId(Long value) { this.accountId = value; }
    
  
   public final Long getOrderId() { return orderId; }
   public final void setOrderId(Long value) { this.orderId = value; }
    
  
   public final Long getEntityId() { return payerId; }
   public final void setEntityId(Long value) { this.payerId = value; }
    
  
   public final Integer getCode() { return code; }
   public final void setCode(Integer value) { this.code = value; }
    
  
   public final Date getPaidAt() { return paidAt; }
   public final void setPaidAt(Date value) { this.paidAt = value; }
    
  
   public final Double getAmount() { return amount; }
   public final void setAmount(Double value) { this.amount = value; }
    
  
   public final String getReference() { return reference; }
   public final void setReference(String value) { this.reference = value; }
    
  
   public final Integer getStatus() { return status; }
   public final void setStatus(Integer value) { this.status = value; }
}
