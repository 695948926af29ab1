/*
 * Wraps one asset for the update call; setAsset keeps the caller's reference, so later changes to
 * that asset show in the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Update body: the whole asset as it should be stored.
 */
public final class UpdateAssetRequest {
    @SerializedName("Asset")
    private Asset asset = null;

    public void setAsset(Asset asset) {
        this.asset = asset;
    }
}
