/*
 * Wraps a whole UserGroup object, not just an id, as the JSON key UserGroup for Gson. Equality,
 * hash and text dump delegate to the nested object's own methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteUserGroupRequest {
    @SerializedName("UserGroup")
    private UserGroup userGroup = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteUserGroupRequest deleteUserGroupRequest = (DeleteUserGroupRequest) o;
        return Objects.equals(this.userGroup, deleteUserGroupRequest.userGroup);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userGroup);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteUserGroupRequest {\n");

        // The nested group's own multi-line text is re-indented by four spaces per line so that it
        // sits inside this object's braces.
        sb.append("    userGroup: ").append(userGroup == null ? "null" : userGroup.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
