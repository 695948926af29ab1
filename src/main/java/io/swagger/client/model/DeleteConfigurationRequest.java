/*
 * Carries one ConfigurationID under that JSON key for Gson, and is compared, hashed and printed by
 * that value alone. With no setter or getter, the field changes only through Gson's reflective
 * field access and otherwise stays null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteConfigurationRequest {
    @SerializedName("ConfigurationID")
    private Long configurationID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteConfigurationRequest deleteConfigurationRequest = (DeleteConfigurationRequest) o;
        // Two requests are equal when both ids are null or both hold the same Long value.
        return Objects.equals(this.configurationID, deleteConfigurationRequest.configurationID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(configurationID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteConfigurationRequest {\n");

        sb.append("    configurationID: ").append(configurationID == null ? "null" : configurationID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
