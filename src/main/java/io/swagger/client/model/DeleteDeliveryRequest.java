/*
 * Models a request body holding only a DeliveryID, mapped to JSON by Gson through the annotation
 * name. equals, hashCode and toString all depend on that one nullable field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteDeliveryRequest {
    @SerializedName("DeliveryID")
    private Long deliveryID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteDeliveryRequest deleteDeliveryRequest = (DeleteDeliveryRequest) o;
        return Objects.equals(this.deliveryID, deleteDeliveryRequest.deliveryID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deliveryID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteDeliveryRequest {\n");

        // This is the indentValue rule from the larger models written inline: null prints as
        // "null", and newlines gain a four-space indent, which changes nothing for a Long.
        sb.append("    deliveryID: ").append(deliveryID == null ? "null" : deliveryID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
