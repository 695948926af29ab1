package de.mitaria.android.mts_smart.webservice.models;

/**
 * level is a primitive, so a Counter built with the no-arg constructor reports 0, which cannot be
 * told apart from an explicit 0.
 */
public class Counter {
  private Long counterId;
  private Long deviceId;
  private Long userId;
  private Long sessionId;
  private int level;

  /**
   * Four Long ids in a row; swapping two of them compiles without error.
   */
  public Counter(Long counterId, Long deviceId, Long userId, Long sessionId, int level) {
    this.counterId = counterId;
    this.deviceId = deviceId;
    this.userId = userId;
    this.sessionId = sessionId;
    this.level = level;
  }
    
  public Counter() {
  }
  
   public final Long getCounterId() { return counterId; }
   public final void setCounterId(Long value) { this.counterId = value; }
    
  
   public final Long getDeviceId() { return deviceId; }
   public final void setDeviceId(Long value) { this.deviceId = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final Long getSessionId() { return sessionId; }
   public final void setSessionId(Long value) { this.sessionId = value; }
    
  
   public final int getLevel() { return level; }
   public final void setLevel(int value) { this.level = value; }
}
