package de.mitaria.android.mts_smart.webservice.models;

public class ServiceRef {
  private Long serviceId;
  private Long contractId;
  private Long customerId;

  /**
   * All three arguments are Long, so the compiler cannot catch them passed in the wrong order.
   */
  public ServiceRef(Long serviceId, Long contractId, Long customerId) {
    this.serviceId = serviceId;
    this.contractId = contractId;
    this.customerId = customerId;
  }
    
  /**
   * Leaves all three ids null.
   */
  public ServiceRef() {
  }
  
   public final Long getServiceId() { return serviceId; }
   public final void setServiceId(Long value) { this.serviceId = value; }
    
  
   public final Long getContractId() { return contractId; }
   public final void setContractId(Long value) { this.contractId = value; }
    
  
   public final Long getCustomerId() { return customerId; }
   public final void setCustomerId(Long value) { this.customerId = value; }
}
