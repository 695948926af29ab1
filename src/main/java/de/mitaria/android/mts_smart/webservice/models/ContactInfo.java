/*
 * Holds one tracker record as mutable fields with plain getters and setters, filled either through
 * the six-argument constructor or field by field after the no-argument one.
 */
package de.mitaria.android.mts_smart.webservice.models;

/**
 * Entity for table "TRACKER"; the DAO binds the columns in the order of the fields below.
 */
public class ContactInfo {
  private Long id;
  private Long remoteId;
  private String name;
  private String trackerIdentifier;
  private Long trackerTypeId;
  /**
   * version is a primitive int, unlike the boxed fields above. It can never be null and reads 0
   * after the no-argument constructor, so 0 cannot be told apart from an unset version.
   */
  private int version;

  /**
   * name and trackerIdentifier are both String, so swapping them compiles but stores each value in
   * the other field.
   */
  public ContactInfo(Long id, Long remoteId, String name, String trackerIdentifier, Long trackerTypeId, int version) {
    this.id = id;
    this.remoteId = remoteId;
    this.name = name;
    this.trackerIdentifier = trackerIdentifier;
    this.trackerTypeId = trackerTypeId;
    this.version = version;
  }

  public ContactInfo() {
  }

   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }

   public final Long getRemoteId() { return remoteId; }
   public final void setRemoteId(Long value) { this.remoteId = value; }

   public final String getName() { return name; }
   public final void setName(String value) { this.name = value; }

   public final String getTrackerIdentifier() { return trackerIdentifier; }
   public final void setTrackerIdentifier(String value) { this.trackerIdentifier = value; }

   public final Long getTrackerTypeId() { return trackerTypeId; }
   public final void setTrackerTypeId(Long value) { this.trackerTypeId = value; }

   public final int getVersion() { return version; }
   public final void setVersion(int value) { this.version = value; }
}
