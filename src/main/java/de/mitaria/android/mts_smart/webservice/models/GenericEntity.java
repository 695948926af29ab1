/*
 * Holds one address record, with name, company and postal fields, as plain mutable state. The
 * first eleven fields go through the all-arguments constructor, and four contact fields are
 * reachable only through their setters. Every field is a reference type and may be null, and
 * nothing here trims, validates or formats the strings.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "ADDRESS"; the DAO binds the columns in the order of the fields below.
 */
public class GenericEntity {
  private Long id;
  private Long remoteId;
  private String company;
  private String title;
  private String salutation;
  private String firstname;
  private String lastname;
  private String street;
  /**
   * zip is a String, so leading zeros and letters are kept exactly as given.
   */
  private String zip;
  private String city;
  private String country;

  /**
   * Nine of the eleven parameters are String, so the compiler cannot catch arguments passed in the
   * wrong order. company, title, salutation, firstname and lastname are especially easy to shift
   * by one position.
   */
  public GenericEntity(Long id, Long remoteId, String company, String title, String salutation, String firstname, String lastname, String street, String zip, String city, String country) {
    this.id = id;
    this.remoteId = remoteId;
    this.company = company;
    this.title = title;
    this.salutation = salutation;
    this.firstname = firstname;
    this.lastname = lastname;
    this.street = street;
    this.zip = zip;
    this.city = city;
    this.country = country;
  }

  /**
   * Creates an instance with every field null, including the four contact fields.
   */
  public GenericEntity() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }

   public final String getCompany() { return company; }
   public final void setCompany(String value) { this.company = value; }

   public final String getTitle() { return title; }
   public final void setTitle(String value) { this.title = value; }

   public final String getSalutation() { return salutation; }
   public final void setSalutation(String value) { this.salutation = value; }

   public final String getFirstname() { return firstname; }
   public final void setFirstname(String value) { this.firstname = value; }

   public final String getLastname() { return lastname; }
   public final void setLastname(String value) { this.lastname = value; }

   public final String getStreet() { return street; }
   public final void setStreet(String value) { this.street = value; }

   public final String getZip() { return zip; }
   public final void setZip(String value) { this.zip = value; }

   public final String getCity() { return city; }
   public final void setCity(String value) { this.city = value; }

   public final String getCountry() { return country; }
   public final void setCountry(String value) { this.country = value; }

  // Carried to and from the server only; the table has no column for these.
  private String additionalName;
  /**
   * These four are not constructor parameters and stay null on an instance built with either
   * constructor until their setters are called.
   */
  private String phone;
  private String fax;
  private String email;

   public final String getAdditionalName() { return additionalName; }
   public final void setAdditionalName(String value) { this.additionalName = value; }

   public final String getPhone() { return phone; }
   public final void setPhone(String value) { this.phone = value; }

   public final String getFax() { return fax; }
   public final void setFax(String value) { this.fax = value; }

   public final String getEmail() { return email; }
   public final void setEmail(String value) { this.email = value; }
}
