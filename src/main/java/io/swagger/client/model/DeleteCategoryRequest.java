/*
 * Wraps a single CategoryID for Gson to write as a JSON request body, with value equality, a
 * matching hash and a text dump. The field starts null and has no accessor, so only Gson's
 * reflective access sets or reads it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteCategoryRequest {
    @SerializedName("CategoryID")
    private Long categoryID = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteCategoryRequest deleteCategoryRequest = (DeleteCategoryRequest) o;
        return Objects.equals(this.categoryID, deleteCategoryRequest.categoryID);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus its hash: CategoryID 5 gives 36, and null gives 31.
        return Objects.hash(categoryID);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteCategoryRequest {\n");

        sb.append("    categoryID: ").append(categoryID == null ? "null" : categoryID.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
