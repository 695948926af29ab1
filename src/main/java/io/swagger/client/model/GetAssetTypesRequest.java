/*
 * Describes a query for asset types for Gson to send as JSON: an optional AssetTypeID, a version,
 * an include-deleted flag and ordering entries. Only version and includeDeleted can be set from
 * Java, and the rest stay null unless Gson fills them. equals, hashCode and toString cover all
 * four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class GetAssetTypesRequest {
    @SerializedName("AssetTypeID")
    private Long assetTypeID = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("IncludeDeleted")
    private Boolean includeDeleted = null;

    @SerializedName("OrderBy")
    private List<Object> orderBy = null;

    /**
     * A plain assignment with no checks, so passing null returns version to its unset state.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Boolean keeps three states: null leaves the flag unset, while true and false are sent
     * explicitly and compare unequal to null.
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
        GetAssetTypesRequest getAssetTypesRequest = (GetAssetTypesRequest) o;
        return Objects.equals(this.assetTypeID, getAssetTypesRequest.assetTypeID) &&
                Objects.equals(this.version, getAssetTypesRequest.version) &&
                Objects.equals(this.includeDeleted, getAssetTypesRequest.includeDeleted) &&
                Objects.equals(this.orderBy, getAssetTypesRequest.orderBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(assetTypeID, version, includeDeleted, orderBy);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsGetAssetTypesRequest {\n");

        sb.append("    assetTypeID: ").append(indentValue(assetTypeID)).append("\n");
        // Produces the same re-indented output as the larger models, and a null version prints as
        // "version: null".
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
