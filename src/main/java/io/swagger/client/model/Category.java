/*
 * Read-only Gson model of one category record, filled only from JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * An asset category; ParentID builds the tree.
 */
public final class Category {
    @SerializedName("CategoryID")
    private Long categoryID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Description")
    private String description = null;

    /**
     * Holds another category's CategoryID; it is boxed, so a category sent without ParentID reads
     * back as null.
     */
    @SerializedName("ParentID")
    private Long parentID = null;

    /**
     * The same Integer type as the Version that GetCategoriesRequest sends.
     */
    @SerializedName("Version")
    private Integer version = null;

    public Long getCategoryID() {
        return categoryID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Long getParentID() {
        return parentID;
    }

    public Integer getVersion() {
        return version;
    }
}
