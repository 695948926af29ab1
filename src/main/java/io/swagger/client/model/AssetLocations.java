/*
 * Read-only Gson model of ids and a count. Every field is boxed, so a missing key reads back as
 * null, and unboxing getAmount() without a check throws NullPointerException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * How many of an asset are at one location.
 */
public final class AssetLocations {
    @SerializedName("AssetID")
    private Long assetID = null;

    @SerializedName("AssetTypeID")
    private Long assetTypeID = null;

    @SerializedName("LocationID")
    private Long locationID = null;

    @SerializedName("Amount")
    private Integer amount = null;

    public Long getAssetID() {
        return assetID;
    }

    public Long getAssetTypeID() {
        return assetTypeID;
    }

    public Long getLocationID() {
        return locationID;
    }

    public Integer getAmount() {
        return amount;
    }
}
