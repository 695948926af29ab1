/*
 * Holds one access rule for a location: a user or user group, the location, an access string and
 * four separate Boolean flags. It only stores and returns values, and nothing keeps the access
 * string and the flags in agreement.
 */
package de.mitaria.android.mts_smart.webservice.models;

public class LocationRight {
    private Long id;
    /**
     * userId and userGroupId are both nullable. Nothing here requires exactly one of them to be
     * set.
     */
    private Long userId;
    private Long userGroupId;
    private Long locationId;
    /**
     * access is a free string stored beside the four flags. Setting it does not update the flags,
     * and setting a flag does not update it.
     */
    private String access;
    /**
     * The four rights are Boolean, not boolean, so each has three states: true, false and null.
     * Unboxing a null, as in if (right.getReadAccess()), throws NullPointerException.
     * Boolean.TRUE.equals(right.getReadAccess()) treats null as false instead.
     */
    private Boolean readAccess;
    private Boolean writeAccess;
    private Boolean createAccess;
    private Boolean deleteAccess;

    /**
     * Stores each argument as passed. A null flag stays null, in the state described on the flag
     * fields.
     */
    public LocationRight(Long id, Long userId, Long userGroupId, Long locationId, String access, Boolean readAccess, Boolean writeAccess, Boolean createAccess, Boolean deleteAccess) {
        this.id = id;
        this.userId = userId;
        this.userGroupId = userGroupId;
        this.locationId = locationId;
        this.access = access;
        this.readAccess = readAccess;
        this.writeAccess = writeAccess;
        this.createAccess = createAccess;
        this.deleteAccess = deleteAccess;
    }

    public LocationRight() {
    }

    public final Long getId() { return id;}

    public final void setReadAccess(Boolean readAccess) { this.readAccess = readAccess;}

    public final void setId(Long id) { this.id = id;}

    public final void setAccess(String access) { this.access = access;}

    public final Long getUserId() { return userId;}

    public final void setWriteAccess(Boolean writeAccess) { this.writeAccess = writeAccess;}

    public final void setUserId(Long userId) { this.userId = userId;}

    public final Long getLocationId() { return locationId;}

    public final void setCreateAccess(Boolean createAccess) { this.createAccess = createAccess;}

    public final void setLocationId(Long locationId) { this.locationId = locationId;}

    public final String getAccess() { return access;}

    public final void setDeleteAccess(Boolean deleteAccess) { this.deleteAccess = deleteAccess;}

    public final void setUserGroupId(Long userGroupId) { this.userGroupId = userGroupId;}

    public final Boolean getReadAccess() { return readAccess;}

    public final Boolean getWriteAccess() { return writeAccess;}

    public final Boolean getCreateAccess() { return createAccess;}

    /**
     * Returns the stored Boolean as is, null included.
     */
    public final Boolean getDeleteAccess() { return deleteAccess;}

    public final Long getUserGroupId() { return userGroupId;}

}
