/*
 * Mutable named record with three int codes, a value format, a key and a boxed link id. Accessors
 * read and write each field directly. No code here checks the int codes against any set of allowed
 * values.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class Order {
  private Long id;
  private Long remoteId;
  /**
   * dataType, entityType and valueFormat are bare ints; this class gives no meaning to their
   * values and stores any int.
   */
  private int dataType;
  private int entityType;
  private int version;
  private String name;
  /**
   * Boxed, so an absent link stays null; unboxing it while unset throws NullPointerException.
   */
  private Long linkedAttributeTypeId;
  private int valueFormat;
  /**
   * key gets no uniqueness or format check here; null and empty are both kept.
   */
  private String key;

  /**
   * dataType, entityType and version are three adjacent ints, with valueFormat later in the list;
   * a swapped int argument compiles silently.
   */
  public Order(Long id, Long remoteId, int dataType, int entityType, int version, String name, Long linkedAttributeTypeId, int valueFormat, String key) {
    this.id = id;
    this.remoteId = remoteId;
    this.dataType = dataType;
    this.entityType = entityType;
    this.version = version;
    this.name = name;
    this.linkedAttributeTypeId = linkedAttributeTypeId;
    this.valueFormat = valueFormat;
    this.key = key;
  }
    
  /**
   * Leaves dataType, entityType, version and valueFormat at 0, and id, remoteId,
   * linkedAttributeTypeId, name and key null.
   */
  public Order() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final int getDataType() { return dataType; }
   public final void setDataType(int value) { this.dataType = value; }
    
  
   public final int getEntityType() { return entityType; }
   public final void setEntityType(int value) { this.entityType = value; }
    
  
   public final int getVersion() { return version; }
   /**
    * setVersion accepts any int, so the version can move backwards.
    */
   public final void setVersion(int value) { this.version = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final Long getLinkedAttributeTypeId() { return linkedAttributeTypeId; }
   public final void setLinkedAttributeTypeId(Long value) { this.linkedAttributeTypeId = value; }
    
  
   public final int getValueFormat() { return valueFormat; }
   public final void setValueFormat(int value) { this.valueFormat = value; }
    
  
   public final String getKey() { return key; }
   public final void setKey(String value) { this.key = value; }
}
