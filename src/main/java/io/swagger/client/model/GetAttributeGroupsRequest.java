/*
 * Holds a query for attribute groups as Gson-mapped fields: an optional AttributeGroupID, a
 * version, an include-deleted flag and ordering entries. Only version can be set from Java, so a
 * request made with new and setVersion leaves the id, flag and ordering null. equals, hashCode and
 * toString all use the four fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class GetAttributeGroupsRequest {
    @SerializedName("AttributeGroupID")
    private Long attributeGroupID = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("IncludeDeleted")
    private Boolean includeDeleted = null;

    @SerializedName("OrderBy")
    private List<Object> orderBy = null;

    /**
     * There is no validation, so any Integer, null included, is stored as is.
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAttributeGroupsRequest getAttributeGroupsRequest = (GetAttributeGroupsRequest) o;
        return Objects.equals(this.attributeGroupID, getAttributeGroupsRequest.attributeGroupID) &&
                Objects.equals(this.version, getAttributeGroupsRequest.version) &&
                Objects.equals(this.includeDeleted, getAttributeGroupsRequest.includeDeleted) &&
                Objects.equals(this.orderBy, getAttributeGroupsRequest.orderBy);
    }

    @Override
    public int hashCode() {
        // With only version 3 set, Objects.hash gives 31, then 964, 29884 and finally 926404, each
        // step being 31 times the running value plus the field's hash, with nulls adding 0.
        return Objects.hash(attributeGroupID, version, includeDeleted, orderBy);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsGetAttributeGroupsRequest {\n");

        sb.append("    attributeGroupID: ").append(indentValue(attributeGroupID)).append("\n");
        sb.append("    version: ").append(indentValue(version)).append("\n");
        // An unset flag prints as null, so the dump shows which filters were left out rather than
        // showing defaults.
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
