package de.mitaria.android.mts_smart.webservice.models;

public class Address {
  private Long addressId;
  private Long contactId;
  private String street;
  private String city;
  /**
   * zone is a primitive int that starts at 0, while regionId is a boxed Long that starts null.
   */
  private int zone;
  private Long regionId;

  /**
   * street and city are adjacent Strings; passing them in the wrong order compiles.
   */
  public Address(Long addressId, Long contactId, String street, String city, int zone, Long regionId) {
    this.addressId = addressId;
    this.contactId = contactId;
    this.street = street;
    this.city = city;
    this.zone = zone;
    this.regionId = regionId;
  }
    
  public Address() {
  }
  
   public final Long getAddressId() { return addressId; }
   public final void setAddressId(Long value) { this.addressId = value; }
    
  
   public final Long getContactId() { return contactId; }
   public final void setContactId(Long value) { this.contactId = value; }
    
  
   public final String getStreet() { return street; }
   public final void setStreet(String value) { this.street = value; }
    
  
   public final String getCity() { return city; }
   public final void setCity(String value) { this.city = value; }
    
  
   public final int getZone() { return zone; }
   public final void setZone(int value) { this.zone = value; }
    
  
   public final Long getRegionId() { return regionId; }
   public final void setRegionId(Long value) { this.regionId = value; }
}
