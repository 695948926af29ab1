package de.mitaria.android.mts_smart.webservice.models;

/**
 * category and state are plain ints, so a Message from the no-arg constructor reports 0 for both;
 * messageId, senderId and subject stay null.
 */
public class Message {
  private Long messageId;
  private Long senderId;
  private String subject;
  private int category;
  private int state;

  public Message(Long messageId, Long senderId, String subject, int category, int state) {
    this.messageId = messageId;
    this.senderId = senderId;
    this.subject = subject;
    this.category = category;
    this.state = state;
  }
    
  public Message() {
  }
  
   public final Long getMessageId() { return messageId; }
   public final void setMessageId(Long value) { this.messageId = value; }
    
  
   public final Long getSenderId() { return senderId; }
   public final void setSenderId(Long value) { this.senderId = value; }
    
  
   public final String getSubject() { return subject; }
   public final void setSubject(String value) { this.subject = value; }
    
  
   public final int getCategory() { return category; }
   public final void setCategory(int value) { this.category = value; }
    
  
   public final int getState() { return state; }
   public final void setState(int value) { this.state = value; }
}
