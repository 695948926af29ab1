/*
 * Under default Gson settings, the Order key is left out of the body until setOrder gives it a
 * value.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Create body: the order to store; the server gives it its id.
 */
public final class CreateOrderRequest {
    @SerializedName("Order")
    private Order order = null;

    public void setOrder(Order order) {
        this.order = order;
    }
}
