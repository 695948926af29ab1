package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

public class Ticket {
  private Long ticketId;
  private Long userId;
  /**
   * openedAt is stored and returned by reference, so changing that Date elsewhere changes this
   * Ticket.
   */
  private Date openedAt;
  private Long categoryId;
  private String summary;

  public Ticket(Long ticketId, Long userId, Date openedAt, Long categoryId, String summary) {
    this.ticketId = ticketId;
    this.userId = userId;
    this.openedAt = openedAt;
    this.categoryId = categoryId;
    this.summary = summary;
  }
    
  /**
   * Leaves all five fields null, including openedAt.
   */
  public Ticket() {
  }
  
   public final Long getTicketId() { return ticketId; }
   public final void setTicketId(Long value) { this.ticketId = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final Date getOpenedAt() { return openedAt; }
   public final void setOpenedAt(Date value) { this.openedAt = value; }
    
  
   public final Long getCategoryId() { return categoryId; }
   public final void setCategoryId(Long value) { this.categoryId = value; }
    
  
   public final String getSummary() { return summary; }
   public final void setSummary(String value) { this.summary = value; }
}
