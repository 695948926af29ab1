/*
 * Carries a single nullable OrderID for Gson to serialize under the key OrderID, with value-based
 * equals and hashCode and a labelled text dump.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteOrderRequest {
    @SerializedName("OrderID")
    private Long orderID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteOrderRequest deleteOrderRequest = (DeleteOrderRequest) o;
        return Objects.equals(this.orderID, deleteOrderRequest.orderID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteOrderRequest {\n");

        // Prints "orderID: null" when unset and the number otherwise, for example "orderID: 42",
        // followed by the closing brace line.
        sb.append("    orderID: ").append(orderID == null ? "null" : orderID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
