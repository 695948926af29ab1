package de.mitaria.android.mts_smart.webservice.models;

public class Assignment {
  private Long taskId;
  private Long userId;
  private Long groupId;

  /**
   * Three ids of the same Long type, so the compiler will not flag them passed out of order.
   */
  public Assignment(Long taskId, Long userId, Long groupId) {
    this.taskId = taskId;
    this.userId = userId;
    this.groupId = groupId;
  }
    
  public Assignment() {
  }
  
   public final Long getTaskId() { return taskId; }
   public final void setTaskId(Long value) { this.taskId = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final Long getGroupId() { return groupId; }
   public final void setGroupId(Long value) { this.groupId = value; }
}
