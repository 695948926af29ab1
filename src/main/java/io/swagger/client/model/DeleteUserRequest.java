/*
 * Wraps a full User object under the JSON key User for Gson, so the request body carries the
 * nested user rather than only an id.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DeleteUserRequest {
    @SerializedName("User")
    private User user = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeleteUserRequest deleteUserRequest = (DeleteUserRequest) o;
        // Delegates to User.equals once the classes match, so two requests are equal exactly when
        // their users are, or when both are null.
        return Objects.equals(this.user, deleteUserRequest.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoServicesRequestsDeleteUserRequest {\n");

        sb.append("    user: ").append(user == null ? "null" : user.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }


}
