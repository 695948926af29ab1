/*
 * Filled only by Gson; check Status first. A null list must be told apart from an empty one, which
 * an empty Categories array produces.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer to a list query: Status, ErrorMessage and the records; null when the key is missing.
 */
public final class GetCategoriesResponse {
    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("ErrorMessage")
    private String errorMessage = null;

    @SerializedName("Categories")
    private List<Category> categories = null;

    public Integer getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
