package de.mitaria.android.mts_smart.webservice.models;

/**
 * status and version are plain ints, so a Message from the no-arg constructor reports 0 for both;
 * id, remoteId and name stay null.
 */
public class Message {
  private Long id;
  private Long remoteId;
  private String name;
  private int status;
  private int version;

  public Message(Long id, Long remoteId, String name, int status, int version) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.status = status;
    this.version = version;
  }
    
  public Message() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final int getStatus() { return status; }
   public final void setStatus(int value) { this.status = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
}
