package de.mitaria.android.mts_smart.webservice.models;

public class Address {
  private Long id;
  private Long remoteId;
  private String name;
  private String description;
  /**
   * version is a primitive int that starts at 0, while parentId is a boxed Long that starts null.
   */
  private int version;
  private Long parentId;

  /**
   * name and description are adjacent Strings; passing them in the wrong order compiles.
   */
  public Address(Long id, Long remoteId, String name, String description, int version, Long parentId) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.description = description;
    this.version = version;
    this.parentId = parentId;
  }
    
  public Address() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final String getDescription() { return description; }
   public final void setDescription(String value) { this.description = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
    
  
   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }
}
