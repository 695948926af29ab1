package de.mitaria.android.mts_smart.webservice.models;

public class Subscription {
  private Long subscriptionId;
  private Long userId;
  private Long productId;
  private Long parentId;
  /**
   * autoRenew is a primitive boolean and starts false under the no-arg constructor.
   */
  private boolean autoRenew;

  /**
   * Four Long ids in a row; passing productId and parentId in each other's positions compiles
   * without error.
   */
  public Subscription(Long subscriptionId, Long userId, Long productId, Long parentId, boolean autoRenew) {
    this.subscriptionId = subscriptionId;
    this.userId = userId;
    this.productId = productId;
    this.parentId = parentId;
    this.autoRenew = autoRenew;
  }
    
  public Subscription() {
  }
  
   public final Long getSubscriptionId() { return subscriptionId; }
   public final void setSubscriptionId(Long value) { this.subscriptionId = value; }
    
  
   public final Long getUserId() { return userId; }
   public final void setUserId(Long value) { this.userId = value; }
    
  
   public final Long getProductId() { return productId; }
   public final void setProductId(Long value) { this.productId = value; }
    
  
   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }
    
  
   public final boolean isAutoRenew() { return autoRenew; }
   public final void setAutoRenew(boolean value) { this.autoRenew = value; }
}
