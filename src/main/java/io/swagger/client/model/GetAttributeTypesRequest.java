/*
 * Models a query for attribute types as four Gson-mapped fields: an optional AttributeTypeID, a
 * version, an include-deleted flag and ordering entries. setVersion is the only setter, so the id,
 * flag and ordering stay null unless Gson sets them. Value equality, hashing and the labelled dump
 * cover all four.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class GetAttributeTypesRequest {
    @SerializedName("AttributeTypeID")
    private Long attributeTypeID = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("IncludeDeleted")
    private Boolean includeDeleted = null;

    /**
     * The entries are typed Object, so equality relies on each entry's own equals, for example Map
     * equality for entries Gson read as JSON objects.
     */
    @SerializedName("OrderBy")
    private List<Object> orderBy = null;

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
        GetAttributeTypesRequest getAttributeTypesRequest = (GetAttributeTypesRequest) o;
        // The order of fields in this chain affects only which comparison fails first, not the
        // result.
        return Objects.equals(this.attributeTypeID, getAttributeTypesRequest.attributeTypeID) &&
                Objects.equals(this.version, getAttributeTypesRequest.version) &&
                Objects.equals(this.includeDeleted, getAttributeTypesRequest.includeDeleted) &&
                Objects.equals(this.orderBy, getAttributeTypesRequest.orderBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attributeTypeID, version, includeDeleted, orderBy);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsGetAttributeTypesRequest {\n");

        sb.append("    attributeTypeID: ").append(indentValue(attributeTypeID)).append("\n");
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
        // Replacing \n with \n plus four spaces indents every line after the first, so a
        // multi-line value lines up under its label.
        return o.toString().replace("\n", "\n    ");
    }

}
