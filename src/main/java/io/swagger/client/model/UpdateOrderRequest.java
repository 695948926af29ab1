/*
 * Gson writes this body as one JSON field Order, holding whatever setOrder last stored; it is null
 * until then.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Update body: the order with its OrderID and the values to store.
 */
public final class UpdateOrderRequest {
    @SerializedName("Order")
    private Order order = null;

    public void setOrder(Order order) {
        this.order = order;
    }
}
