package de.mitaria.android.mts_smart.webservice.models;

public class LocationRight {
    private Long locationRightId;
    private Long locationId;
    /**
     * userGroupId and userId are both nullable. Nothing here requires exactly one of them, or
     * either, to be set.
     */
    private Long userGroupId;
    private Long userId;
    private String rightType;
    /**
     * The four rights are Boolean, not boolean, so each has three states: true, false and null.
     * Unboxing a null, as in if (right.getCanRead()), throws NullPointerException.
     * Boolean.TRUE.equals(right.getCanRead()) treats null as false instead.
     */
    private Boolean canRead;
    private Boolean canWrite;
    private Boolean canDelete;
    private Boolean canAdmin;

    public LocationRight(Long locationRightId, Long locationId, Long userGroupId, Long userId, String rightType, Boolean canRead, Boolean canWrite, Boolean canDelete, Boolean canAdmin) {
        this.locationRightId = locationRightId;
        this.locationId = locationId;
        this.userGroupId = userGroupId;
        this.userId = userId;
        this.rightType = rightType;
        this.canRead = canRead;
        this.canWrite = canWrite;
        this.canDelete = canDelete;
        this.canAdmin = canAdmin;
    }

    public LocationRight() {
    }

    public final Long getLocationRightId() { return locationRightId;}

    public final void setCanRead(Boolean canRead) { this.canRead = canRead;}

    public final void setLocationRightId(Long locationRightId) { this.locationRightId = locationRightId;}

    public final void setRightType(String rightType) { this.rightType = rightType;}

    public final Long getLocationId() { return locationId;}

    public final void setCanWrite(Boolean canWrite) { this.canWrite = canWrite;}

    public final void setLocationId(Long locationId) { this.locationId = locationId;}

    public final Long getUserId() { return userId;}

    public final void setCanDelete(Boolean canDelete) { this.canDelete = canDelete;}

    public final void setUserId(Long userId) { this.userId = userId;}

    public final String getRightType() { return rightType;}

    public final void setCanAdmin(Boolean canAdmin) { this.canAdmin = canAdmin;}

    public final void setUserGroupId(Long userGroupId) { this.userGroupId = userGroupId;}

    public final Boolean getCanRead() { return canRead;}

    public final Boolean getCanWrite() { return canWrite;}

    public final Boolean getCanDelete() { return canDelete;}

    public final Boolean getCanAdmin() { return canAdmin;}

    public final Long getUserGroupId() { return userGroupId;}

}
