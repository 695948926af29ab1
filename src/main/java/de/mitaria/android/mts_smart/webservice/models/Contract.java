package de.mitaria.android.mts_smart.webservice.models;

public class Contract {
  private Long contractId;
  private Long customerId;
  private String name;
  private String street;
  private String city;
  private String zip;
  private String country;
  private String phone;
  /**
   * status is an int with no range check, so any value passed is kept.
   */
  private int status;
  private boolean active;

  /**
   * Six String parameters follow each other, from name through phone. A swapped pair, such as city
   * and zip, compiles and is stored as given.
   */
  public Contract(Long contractId, Long customerId, String name, String street, String city, String zip, String country, String phone, int status, boolean active) {
    this.contractId = contractId;
    this.customerId = customerId;
    this.name = name;
    this.street = street;
    this.city = city;
    this.zip = zip;
    this.country = country;
    this.phone = phone;
    this.status = status;
    this.active = active;
  }
    
  /**
   * Strings start null rather than empty, status starts at 0 and active starts at false.
   */
  public Contract() {
  }
  
   public final Long getContractId() { return contractId; }
   public final void setContractId(Long value) { this.contractId = value; }
    
  
   public final Long getCustomerId() { return customerId; }
   public final void setCustomerId(Long value) { this.customerId = value; }
    
  
   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }
    
  
   public final String getStreet() { return street; }
   public final void setStreet(String value) { this.street = value; }
    
  
   public final String getCity() { return city; }
   public final void setCity(String value) { this.city = value; }
    
  
   public final String getZip() { return zip; }
   public final void setZip(String value) { this.zip = value; }
    
  
   public final String getCountry() { return country; }
   public final void setCountry(String value) { this.country = value; }
    
  
   public final String getPhone() { return phone; }
   public final void setPhone(String value) { this.phone = value; }
    
  
   public final int getStatus() { return status; }
   public final void setStatus(int value) { this.status = value; }
    
  
   public final boolean isActive() { return active; }
   public final void setActive(boolean value) { this.active = value; }
}
