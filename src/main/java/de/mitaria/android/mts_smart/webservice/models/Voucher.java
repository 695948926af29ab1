/*
 * Mutable holder of id, remoteId, name, admin flag and version, with direct accessors and no
 * checks.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class Voucher {
  private Long id;
  private Long remoteId;
  private String name;
  /**
   * admin starts false under the no-arg constructor.
   */
  private boolean admin;
  /**
   * version is a primitive int, so it cannot be null and starts at 0.
   */
  private int version;

  /**
   * id and remoteId are adjacent Longs, so swapping them compiles; admin and version differ in
   * type, so those two cannot be swapped silently.
   */
  public Voucher(Long id, Long remoteId, String name, boolean admin, int version) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.admin = admin;
    this.version = version;
  }
    
  public Voucher() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getName() { return name; }
   /**
    * setName accepts null and empty and checks no length or uniqueness.
    */
   public final void setName(String value) { this.name = value; }
    
  
   public final boolean isAdmin() { return admin; }
   public final void setAdmin(boolean value) { this.admin = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
}
