/*
 * Mutable holder of a text with a timestamp and a userId, with direct accessors and no checks
 * between fields.
 */
package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Ticket {
  private Long id;
  private Long remoteId;
  /**
   * timestamp is stored and returned by reference, so changing that Date elsewhere changes this
   * Ticket.
   */
  private Date timestamp;
  private Long userId;
  private String text;

  /**
   * id, remoteId and userId are all Long, so passing userId in remoteId's place compiles even
   * though a Date sits between them.
   */
  public Ticket(Long id, Long remoteId, Date timestamp, Long userId, String text) {
    this.id = id;
    this.remoteId = remoteId;
    this.timestamp = timestamp;
    this.userId = userId;
    this.text = text;
  }
    
  /**
   * Leaves all five fields null, including timestamp.
   */
  public Ticket() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final Date getTimestamp() { return timestamp; }
   public final void setTimestamp(Date value) { this.timestamp = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final String getText() { return text; }
   /**
    * setText keeps null and empty apart and checks no length.
    */
   public final void setText(String value) { this.text = value; }
}
