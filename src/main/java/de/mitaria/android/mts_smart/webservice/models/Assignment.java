/*
 * Mutable holder that ties an id to a userId and a userGroupId. Its accessors read and write the
 * fields directly, with no checks.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class Assignment {
  private Long id;
  private Long userId;
  private Long userGroupId;

  /**
   * All three parameters are Long, so a swapped pair compiles and is stored as given.
   */
  public Assignment(Long id, Long userId, Long userGroupId) {
    this.id = id;
    this.userId = userId;
    this.userGroupId = userGroupId;
  }
    
  public Assignment() {
  }
  
   public final Long getId() { return id; }
   public final void setId(Long value) { this.id = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final Long getUserGroupId() { return userGroupId; }
   public final void setUserGroupId(Long value) { this.userGroupId = value; }
}
