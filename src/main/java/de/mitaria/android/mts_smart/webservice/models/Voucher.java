package de.mitaria.android.mts_smart.webservice.models;

public class Voucher {
  private Long voucherId;
  private Long accountId;
  private String code;
  /**
   * used starts false under the no-arg constructor.
   */
  private boolean used;
  /**
   * amount is a primitive int, unlike the boxed Double amounts in Invoice and Payment, so it
   * cannot be null and starts at 0.
   */
  private int amount;

  public Voucher(Long voucherId, Long accountId, String code, boolean used, int amount) {
    this.voucherId = voucherId;
    this.accountId = accountId;
    this.code = code;
    this.used = used;
    this.amount = amount;
  }
    
  public Voucher() {
  }
  
   public final Long getVoucherId() { return voucherId; }
   public final void setVoucherId(Long value) { this.voucherId = value; }
    
  
   public final Long getAccountId() { return accountId; }
   public final void setAccountId(Long value) { this.accountId = value; }
    
  
   public final String getCode() { return code; }
   public final void setCode(String value) { this.code = value; }
    
  
   public final boolean isUsed() { return used; }
   public final void setUsed(boolean value) { this.used = value; }
    
  
   public final int getAmount() { return amount; }
   public final void setAmount(int value) { this.amount = value; }
}
