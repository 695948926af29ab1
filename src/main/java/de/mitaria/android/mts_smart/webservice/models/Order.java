package de.mitaria.android.mts_smart.webservice.models;

public class Order {
  private Long orderId;
  private Long customerId;
  private int quantity;
  private int step;
  /**
   * flags is a plain int, and any bits the caller sets are stored unchanged.
   */
  private int flags;
  private String code;
  private Long refId;
  private int priority;
  private String note;

  /**
   * quantity, step and flags are three adjacent ints, with priority later in the list; a swapped
   * int argument compiles silently.
   */
  public Order(Long orderId, Long customerId, int quantity, int step, int flags, String code, Long refId, int priority, String note) {
    this.orderId = orderId;
    this.customerId = customerId;
    this.quantity = quantity;
    this.step = step;
    this.flags = flags;
    this.code = code;
    this.refId = refId;
    this.priority = priority;
    this.note = note;
  }
    
  /**
   * Leaves quantity, step, flags and priority at 0, and orderId, customerId, refId, code and note
   * null.
   */
  public Order() {
  }
  
   public final Long getOrderId() { return orderId; }
   public final void setOrderId(Long value) { this.orderId = value; }
    
  
   public final Long getCustomerId() { return customerId; }
   public final void setCustomerId(Long value) { this.customerId = value; }
    
  
   public final int getQuantity() { return quantity; }
   public final void setQuantity(int value) { this.quantity = value; }
    
  
   public final int getStep() { return step; }
   public final void setStep(int value) { this.step = value; }
    
  
   public final int getFlags() { return flags; }
   public final void setFlags(int value) { this.flags = value; }
    
  
   public final String getCode() { return code; }
   public final void setCode(String value) { this.code = value; }
    
  
   public final Long getRefId() { return refId; }
   public final void setRefId(Long value) { this.refId = value; }
    
  
   public final int getPriority() { return priority; }
   public final void setPriority(int value) { this.priority = value; }
    
  
   public final String getNote() { return note; }
   public final void setNote(String value) { this.note = value; }
}
