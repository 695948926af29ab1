/*
 * Mutable holder of id, remoteId, name and version, whose accessors read and write the fields
 * directly with no checks.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * version is a primitive int and starts at 0 under the no-arg constructor; name starts null,
 * not empty.
 */
public class Notice {
  private Long id;
  private Long remoteId;
  private String name;
  private int version;

  /**
   * id and remoteId are adjacent Longs, so passing them in each other's place compiles.
   */
  public Notice(Long id, Long remoteId, String name, int version) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.version = version;
  }
    
  public Notice() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final int getVersion() { return version; }
   /**
    * Any int is kept, including a negative version or one lower than the current value.
    */
   public final void setVersion(int value) { this.version = value; }
}
