package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "ADDRESS"; the DAO binds the columns in the order of the fields below.
 */
public class GenericEntity {
  private Long id;
  private Long remoteId;
  private String username;
  private String name;
  private String surename;
  private String salutation;
  private String mobile;
  private String title;
  private String note;
  private String code;
  private String label;

  public GenericEntity(Long id, Long remoteId, String username, String name, String surename, String salutation, String mobile, String title, String note, String code, String label) {
    this.id = id;
    this.remoteId = remoteId;
    this.username = username;
    this.name = name;
    this.surename = surename;
    this.salutation = salutation;
    this.mobile = mobile;
    this.title = title;
    this.note = note;
    this.code = code;
    this.label = label;
  }

  public GenericEntity() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }

   public final String getUsername() { return username; }
   public final void setUsername(String value) { this.username = value; }

   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }

   public final String getSurename() { return surename; }
   public final void setSurename(String value) { this.surename = value; }

   public final String getSalutation() { return salutation; }
   public final void setSalutation(String value) { this.salutation = value; }

   public final String getMobile() { return mobile; }
   public final void setMobile(String value) { this.mobile = value; }

   public final String getTitle() { return title; }
   public final void setTitle(String value) { this.title = value; }

   public final String getNote() { return note; }
   public final void setNote(String value) { this.note = value; }

   public final String getCode() { return code; }
   public final void setCode(String value) { this.code = value; }

   public final String getLabel() { return label; }
   public final void setLabel(String value) { this.label = value; }

  // Carried to and from the server only; the table has no column for these.
  private String additionalName;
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
