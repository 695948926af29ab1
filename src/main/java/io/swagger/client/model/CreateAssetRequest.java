/*
 * Under default Gson settings, an asset left null drops the Asset key from the body, so setAsset
 * must be called before sending.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Create body: the asset to store; the server gives it its id.
 */
public final class CreateAssetRequest {
    @SerializedName("Asset")
    private Asset asset = null;

    public void setAsset(Asset asset) {
        this.asset = asset;
    }
}
