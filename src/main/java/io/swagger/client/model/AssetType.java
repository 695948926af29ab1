/*
 * Read-only Gson model of one asset type record; with no setters, its values only come from JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * An asset type; Symbol names its icon, Status 99 marks it deleted.
 */
public final class AssetType {
    @SerializedName("AssetTypeID")
    private Long assetTypeID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Manufacturer")
    private String manufacturer = null;

    @SerializedName("Symbol")
    private String symbol = null;

    @SerializedName("AttributeGroupID")
    private Long attributeGroupID = null;

    /**
     * The JSON key is spelled MaintenanceIntervall, and the annotation must keep that spelling to
     * match it.
     */
    @SerializedName("MaintenanceIntervall")
    private Integer maintenanceIntervall = null;

    /**
     * Compare with Integer.valueOf(99).equals(getStatus()), because writing getStatus() == 99
     * unboxes and throws when Status is missing.
     */
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("Version")
    private Integer version = null;

    public Long getAssetTypeID() {
        return assetTypeID;
    }

    public String getName() {
        return name;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSymbol() {
        return symbol;
    }

    public Long getAttributeGroupID() {
        return attributeGroupID;
    }

    public Integer getMaintenanceIntervall() {
        return maintenanceIntervall;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVersion() {
        return version;
    }
}
