/*
 * Collects the filters of a request for asset timestamps: a single AssetTimestampID, a list of
 * asset ids, a start and end time, a version, a deleted-records flag and ordering entries. Gson
 * writes all of them to JSON under the annotated keys. Every field starts null and no method here
 * assigns one, so they are filled only through Gson's reflective access. With Gson's default
 * settings, null fields are left out when writing, so an unset filter does not appear in the body.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public final class GetAssetTimestampsRequest {
    @SerializedName("AssetTimestampID")
    private Long assetTimestampID = null;

    /**
     * List order and duplicates are kept as given and both count in equals, so [1, 2] and [2, 1]
     * make unequal requests.
     */
    @SerializedName("AssetIDs")
    private List<Long> assetIDs = null;

    /**
     * Nothing here checks that startTimestamp comes before endTimestamp, or that either is set.
     */
    @SerializedName("StartTimestamp")
    private DateTime startTimestamp = null;

    @SerializedName("EndTimestamp")
    private DateTime endTimestamp = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("IncludeDeleted")
    private Boolean includeDeleted = null;

    /**
     * The entries are untyped, so Gson writes whatever objects the list holds and reads them back
     * as generic maps, lists, strings, numbers or booleans.
     */
    @SerializedName("OrderBy")
    private List<Object> orderBy = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAssetTimestampsRequest getAssetTimestampsRequest = (GetAssetTimestampsRequest) o;
        return Objects.equals(this.assetTimestampID, getAssetTimestampsRequest.assetTimestampID) &&
                Objects.equals(this.assetIDs, getAssetTimestampsRequest.assetIDs) &&
                Objects.equals(this.startTimestamp, getAssetTimestampsRequest.startTimestamp) &&
                Objects.equals(this.endTimestamp, getAssetTimestampsRequest.endTimestamp) &&
                Objects.equals(this.version, getAssetTimestampsRequest.version) &&
                Objects.equals(this.includeDeleted, getAssetTimestampsRequest.includeDeleted) &&
                Objects.equals(this.orderBy, getAssetTimestampsRequest.orderBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(assetTimestampID, assetIDs, startTimestamp, endTimestamp, version, includeDeleted, orderBy);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsGetAssetTimestampsRequest {\n");

        sb.append("    assetTimestampID: ").append(indentValue(assetTimestampID)).append("\n");
        sb.append("    assetIDs: ").append(indentValue(assetIDs)).append("\n");
        sb.append("    startTimestamp: ").append(indentValue(startTimestamp)).append("\n");
        sb.append("    endTimestamp: ").append(indentValue(endTimestamp)).append("\n");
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
