package de.mitaria.android.mts_smart.webservice.models;

/**
 * priority is a primitive int and starts at 0 under the no-arg constructor; message starts null,
 * not empty.
 */
public class Notice {
  private Long noticeId;
  private Long accountId;
  private String message;
  private int priority;

  public Notice(Long noticeId, Long accountId, String message, int priority) {
    this.noticeId = noticeId;
    this.accountId = accountId;
    this.message = message;
    this.priority = priority;
  }
    
  public Notice() {
  }
  
   public final Long getNoticeId() { return noticeId; }
   public final void setNoticeId(Long value) { this.noticeId = value; }
    
  
   public final Long getAccountId() { return accountId; }
   public final void setAccountId(Long value) { this.accountId = value; }
    
  
   public final String getMessage() { return message; }
   public final void setMessage(String value) { this.message = value; }
    
  
   public final int getPriority() { return priority; }
   public final void setPriority(int value) { this.priority = value; }
}
