package de.mitaria.android.mts_smart.webservice.models;

public class Contract {
  private Long id;
  private Long remoteId;
  private String username;
  private String firstName;
  private String surname;
  private String salutation;
  private String mobile;
  private String title;
  /**
   * version is an int with no range check, so any value passed is kept.
   */
  private int version;
  private boolean admin;

  /**
   * Six String parameters follow each other, from username through title. A swapped pair, such as
   * surname and salutation, compiles and is stored as given.
   */
  public Contract(Long id, Long remoteId, String username, String firstName, String surname, String salutation, String mobile, String title, int version, boolean admin) {
    this.id = id;
    this.remoteId = remoteId;
    this.username = username;
    this.firstName = firstName;
    this.surname = surname;
    this.salutation = salutation;
    this.mobile = mobile;
    this.title = title;
    this.version = version;
    this.admin = admin;
  }
    
  /**
   * Strings start null rather than empty, version starts at 0 and admin starts at false.
   */
  public Contract() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }
    
  
   public final String getUsername() { return username; }
   public final void setUsername(String value) { this.username = value; }
    
  
   public final String getFirstName() { return firstName; }
   public final void setFirstName(String value) { this.firstName = value; }
    
  
   public final String getSurname() { return surname; }
   public final void setSurname(String value) { this.surname = value; }
    
  
   public final String getSalutation() { return salutation; }
   public final void setSalutation(String value) { this.salutation = value; }
    
  
   public final String getMobile() { return mobile; }
   public final void setMobile(String value) { this.mobile = value; }
    
  
   public final String getTitle() { return title; }
   public final void setTitle(String value) { this.title = value; }
    
  
   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
    
  
   public final boolean isAdmin() { return admin; }
   public final void setAdmin(boolean value) { this.admin = value; }
}
