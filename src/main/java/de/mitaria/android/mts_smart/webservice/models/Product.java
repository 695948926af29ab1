package de.mitaria.android.mts_smart.webservice.models;

import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;
import java.util.Date;

public class Product {
  private Long productId;
  private Long categoryId;
  private String title;
  private String description;
  private Long priceId;
  /**
   * minPrice and maxPrice are stored as given; nothing here keeps minPrice at or below maxPrice.
   */
  private double minPrice;
  private double maxPrice;
  private double discount;
  private double tax;
  /**
   * A byte covers only -128 to 127; wider values wrap when cast in.
   */
  private byte kind;
  private Date validFrom;
  private Long parentId;
  private Long ownerId;
  private int quantity;
  private int rank;
  private String code;
  private double weight;
  private double height;
  private int count;
  /**
   * validFrom and validTo are kept by reference, with no check that one precedes the other.
   */
  private Date validTo;
  private Long lastId;

  /**
   * Twenty-one parameters with runs of one type (four doubles from minPrice to tax; weight and
   * height). A misplaced argument compiles, so keep this order.
   */
  public Product(Long productId, Long categoryId, String title, String description, Long priceId, double minPrice, double maxPrice, double discount, double tax, byte kind, Date validFrom, Long parentId, Long ownerId, int quantity, int rank, String code, double weight, double height, int count, Date validTo, Long lastId) {
    this.productId = productId;
    this.categoryId = categoryId;
    this.title = title;
    this.description = description;
    this.priceId = priceId;
    this.minPrice = minPrice;
    this.maxPrice = maxPrice;
    this.discount = discount;
    this.tax = tax;
    this.kind = kind;
    this.validFrom = validFrom;
    this.parentId = parentId;
    this.ownerId = ownerId;
    this.quantity = quantity;
    this.rank = rank;
    this.code = code;
    this.weight = weight;
    this.height = height;
    this.count = count;
    this.validTo = validTo;
    this.lastId = lastId;
  }
    
  /**
   * Leaves ids, strings and dates null and all numeric fields at 0.
   */
  public Product() {
  }
  
    /**
     * Looks priceId up through TrackerDataHelper.findLocation on every call and caches nothing, so
     * a later setPriceId is seen by the next call. priceId is passed on even when null.
     */
    public final Location2 getPrice() {
    return TrackerDataHelper.findLocation(priceId);
  }

   /**
    * Same pattern for parentId through TrackerDataHelper.findAssetType; the result is not stored
    * in this object.
    */
   public final Device getParent() {
    return TrackerDataHelper.findAssetType(parentId);
  }
  
   public final Long getProductId() { return productId; }
   public final void setProductId(Long value) { this.productId = value; }
    
  
   public final Long getCategoryId() { return categoryId; }
   public final void setCategoryId(Long value) { this.categoryId = value; }
    
  
   public final String getTitle() { return title; }
   public final void setTitle(String value) { this.title = value; }
    
  
   public final String getDescription() { return description; }
   public final void setDescription(String value) { this.description = value; }
    
  
   public final Long getPriceId() { return priceId; }
   public final void setPriceId(Long value) { this.priceId = value; }
    
  
   public final double getMinPrice() { return minPrice; }
   public final void setMinPrice(double value) { this.minPrice = value; }
    
  
   public final double getMaxPrice() { return maxPrice; }
   public final void setMaxPrice(double value) { this.maxPrice = value; }
    
  
   public final double getDiscount() { return discount; }
   public final void setDiscount(double value) { this.discount = value; }
    
  
   public final double getTax() { return tax; }
   public final void setTax(double value) { this.tax = value; }
    
  
   public final byte getKind() { return kind; }
   public final void setKind(byte value) { this.kind = value; }
    
  
   public final Date getValidFrom() { return validFrom; }
   public final void setValidFrom(Date value) { this.validFrom = value; }
    
  
   public final Long getParentId() { return parentId; }
   public final void setParentId(Long value) { this.parentId = value; }
    
  
   public final Long getOwnerId() { return ownerId; }
   public final void setOwnerId(Long value) { this.ownerId = value; }
    
  
   public final int getQuantity() { return quantity; }
   public final void setQuantity(int value) { this.quantity = value; }
    
  
   public final int getRank() { return rank; }
   public final void setRank(int value) { this.rank = value; }
    
  
   public final String getCode() { return code; }
   public final void setCode(String value) { this.code = value; }
    
  
   public final double getWeight() { return weight; }
   public final void setWeight(double value) { this.weight = value; }
    
  
   public final double getHeight() { return height; }
   public final void setHeight(double value) { this.height = value; }
    
  
   public final int getCount() { return count; }
   public final void setCount(int value) { this.count = value; }
    
  
   public final Date getValidTo() { return validTo; }
   public final void setValidTo(Date value) { this.validTo = value; }
    
  
   public final Long getLastId() { return lastId; }
   public final void setLastId(Long value) { this.lastId = value; }
}
