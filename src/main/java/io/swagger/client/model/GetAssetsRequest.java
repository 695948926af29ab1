/*
 * Builds the JSON body of an asset query for Gson from an optional AssetID, a version, an
 * include-deleted flag and ordering entries. Callers set the first three through setters, while
 * orderBy has no setter and stays null unless Gson fills it. Equality, hash and text dump all
 * follow the four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class GetAssetsRequest {
    @SerializedName("AssetID")
    private Long assetID = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("IncludeDeleted")
    private Boolean includeDeleted = null;

    @SerializedName("OrderBy")
    private List<Object> orderBy = null;

    /**
     * Null clears the id filter, and the value is stored as given, with no range or existence
     * check.
     */
    public void setAssetID(Long assetID) {
        this.assetID = assetID;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Setting false differs from leaving null, because equals treats them as different values.
     */
    public void setIncludeDeleted(Boolean includeDeleted) {
        this.includeDeleted = includeDeleted;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssetsRequest getAssetsRequest = (GetAssetsRequest) o;
        return Objects.equals(this.assetID, getAssetsRequest.assetID) &&
                Objects.equals(this.version, getAssetsRequest.version) &&
                Objects.equals(this.includeDeleted, getAssetsRequest.includeDeleted) &&
                Objects.equals(this.orderBy, getAssetsRequest.orderBy);
    }

    @Override
    public int hashCode() {
        // Changing any field through a setter changes the hash, so a request should not be mutated
        // while it sits in a hash-based collection.
        return Objects.hash(assetID, version, includeDeleted, orderBy);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsGetAssetsRequest {\n");

        sb.append("    assetID: ").append(indentValue(assetID)).append("\n");
        sb.append("    version: ").append(indentValue(version)).append("\n");
        sb.append("    includeDeleted: ").append(indentValue(includeDeleted)).append("\n");
        sb.append("    orderBy: ").append(indentValue(orderBy)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private static String indentValue(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
