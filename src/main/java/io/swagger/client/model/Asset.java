/*
 * Holds one asset record as read from or written to JSON by Gson, which sets and reads each
 * private field directly under the key named in its @SerializedName annotation, so the annotation
 * string, not the Java field name, fixes the wire format. Every field starts null and is assigned
 * nowhere in the class, so after deserialization a null means the key was missing or null in the
 * JSON. Getters expose only some fields, while equals, hashCode and toString all walk every field
 * in the same order. A field added later has to be added to all three to keep them consistent.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Declared final, so no subclass can upset the getClass() test in equals, and equality stays
 * symmetric.
 */
public final class Asset {
    /**
     * Boxed types are used throughout so that absence stays distinct from a value: a missing
     * AssetID stays null rather than becoming 0.
     */
    @SerializedName("AssetID")
    private Long assetID = null;

    @SerializedName("ErpID")
    private String erpID = null;

    @SerializedName("Name")
    private String name = null;

    @SerializedName("Amount")
    private Integer amount = null;

    @SerializedName("AssetTypeID")
    private Long assetTypeID = null;

    @SerializedName("CategoryID")
    private Long categoryID = null;

    @SerializedName("State")
    private String state = null;

    @SerializedName("Identifier")
    private String identifier = null;

    @SerializedName("Origin")
    private String origin = null;

    /**
     * Gson has no built-in support for Joda DateTime, so how this field and the other DateTime
     * fields map to JSON depends on the type adapters registered on the Gson instance in use.
     */
    @SerializedName("LastMaintenance")
    private DateTime lastMaintenance = null;

    @SerializedName("Notes")
    private String notes = null;

    /**
     * Stored separately from lastPosition, and nothing in this class keeps the two in step.
     */
    @SerializedName("LastPositionLongitude")
    private Double lastPositionLongitude = null;

    @SerializedName("LastPositionLatitude")
    private Double lastPositionLatitude = null;

    @SerializedName("LastTimestamp")
    private DateTime lastTimestamp = null;

    @SerializedName("LastTimestampBy")
    private Long lastTimestampBy = null;

    @SerializedName("LastPosition")
    private Coordinate lastPosition = null;

    /**
     * Collection fields stay null, not empty, when the key is absent, and equals treats a null
     * list and an empty list as different.
     */
    @SerializedName("Tracker")
    private List<Asset2> tracker = null;

    @SerializedName("AssignedTrackers")
    private List<Tracker> assignedTrackers = null;

    @SerializedName("AssetType")
    private AssetType assetType = null;

    @SerializedName("Location")
    private Location2 location = null;

    @SerializedName("Locations")
    private List<AssetLocations> locations = null;

    /**
     * With element type Object, Gson builds untyped values here, such as maps for JSON objects and
     * Double for every number, so an integer cost comes back as, for example, 3.0.
     */
    @SerializedName("AssetCosts")
    private List<Object> assetCosts = null;

    /**
     * Has three states: null, true and false. equals counts null and false as different.
     */
    @SerializedName("IsSelected")
    private Boolean isSelected = null;

    @SerializedName("SpanList")
    private TimeSpan spanList = null;

    @SerializedName("Attributes")
    private List<Attribute2> attributes = null;

    @SerializedName("Documents")
    private List<Document> documents = null;

    @SerializedName("Status")
    private Integer status = null;

    @SerializedName("Version")
    private Integer version = null;

    @SerializedName("CreatedAt")
    private DateTime createdAt = null;

    @SerializedName("CreatedBy")
    private Long createdBy = null;

    @SerializedName("DeletedAt")
    private DateTime deletedAt = null;

    @SerializedName("DeletedBy")
    private Long deletedBy = null;

    @SerializedName("ModifiedAt")
    private DateTime modifiedAt = null;

    @SerializedName("ModifiedBy")
    private Long modifiedBy = null;

    @SerializedName("CreatedByUser")
    private User createdByUser = null;

    @SerializedName("DeletedByUser")
    private User deletedByUser = null;

    @SerializedName("ModifiedByUser")
    private User modifiedByUser = null;

    /**
     * May return null, and assigning the result to a primitive long unboxes it and throws
     * NullPointerException.
     */
    public Long getAssetID() {
        return assetID;
    }

    public String getErpID() {
        return erpID;
    }

    public String getName() {
        return name;
    }

    public Integer getAmount() {
        return amount;
    }

    public Long getAssetTypeID() {
        return assetTypeID;
    }

    public Long getCategoryID() {
        return categoryID;
    }

    public Double getLastPositionLongitude() {
        return lastPositionLongitude;
    }

    public Double getLastPositionLatitude() {
        return lastPositionLatitude;
    }

    public DateTime getLastTimestamp() {
        return lastTimestamp;
    }

    public Long getLastTimestampBy() {
        return lastTimestampBy;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's add or remove changes this asset
     * and its hashCode.
     */
    public List<Asset2> getTracker() {
        return tracker;
    }

    public List<AssetLocations> getLocations() {
        return locations;
    }

    public List<Attribute2> getAttributes() {
        return attributes;
    }

    public List<Document> getDocuments() {
        return documents;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * Equality is field by field over every field, including version and the audit timestamps, so
     * two snapshots of the same AssetID at different versions are unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // A null argument or any other class gives false before the cast, so the cast below cannot
        // fail.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Asset asset = (Asset) o;
        // Objects.equals counts two nulls as equal and otherwise calls the left value's equals, so
        // nested objects use their own equality and lists must match element by element in order.
        // Double.equals compares bits, so NaN equals NaN but 0.0 is unequal to -0.0. Joda DateTime
        // equality also compares chronology, so one instant in two time zones is unequal.
        return Objects.equals(this.assetID, asset.assetID) &&
                Objects.equals(this.erpID, asset.erpID) &&
                Objects.equals(this.name, asset.name) &&
                Objects.equals(this.amount, asset.amount) &&
                Objects.equals(this.assetTypeID, asset.assetTypeID) &&
                Objects.equals(this.categoryID, asset.categoryID) &&
                Objects.equals(this.state, asset.state) &&
                Objects.equals(this.identifier, asset.identifier) &&
                Objects.equals(this.origin, asset.origin) &&
                Objects.equals(this.lastMaintenance, asset.lastMaintenance) &&
                Objects.equals(this.notes, asset.notes) &&
                Objects.equals(this.lastPositionLongitude, asset.lastPositionLongitude) &&
                Objects.equals(this.lastPositionLatitude, asset.lastPositionLatitude) &&
                Objects.equals(this.lastTimestamp, asset.lastTimestamp) &&
                Objects.equals(this.lastTimestampBy, asset.lastTimestampBy) &&
                Objects.equals(this.lastPosition, asset.lastPosition) &&
                Objects.equals(this.tracker, asset.tracker) &&
                Objects.equals(this.assignedTrackers, asset.assignedTrackers) &&
                Objects.equals(this.assetType, asset.assetType) &&
                Objects.equals(this.location, asset.location) &&
                Objects.equals(this.locations, asset.locations) &&
                Objects.equals(this.assetCosts, asset.assetCosts) &&
                Objects.equals(this.isSelected, asset.isSelected) &&
                Objects.equals(this.spanList, asset.spanList) &&
                Objects.equals(this.attributes, asset.attributes) &&
                Objects.equals(this.documents, asset.documents) &&
                Objects.equals(this.status, asset.status) &&
                Objects.equals(this.version, asset.version) &&
                Objects.equals(this.createdAt, asset.createdAt) &&
                Objects.equals(this.createdBy, asset.createdBy) &&
                Objects.equals(this.deletedAt, asset.deletedAt) &&
                Objects.equals(this.deletedBy, asset.deletedBy) &&
                Objects.equals(this.modifiedAt, asset.modifiedAt) &&
                Objects.equals(this.modifiedBy, asset.modifiedBy) &&
                Objects.equals(this.createdByUser, asset.createdByUser) &&
                Objects.equals(this.deletedByUser, asset.deletedByUser) &&
                Objects.equals(this.modifiedByUser, asset.modifiedByUser);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal assets share a hash. Objects.hash starts at 1
        // and folds in each field as 31 times the running value plus the field's hash, with a null
        // adding 0. Lists are hashed by content, so changing one after the asset is used as a
        // HashMap key or HashSet element leaves it filed under the old hash.
        return Objects.hash(assetID, erpID, name, amount, assetTypeID, categoryID, state, identifier, origin, lastMaintenance, notes, lastPositionLongitude, lastPositionLatitude, lastTimestamp, lastTimestampBy, lastPosition, tracker, assignedTrackers, assetType, location, locations, assetCosts, isSelected, spanList, attributes, documents, status, version, createdAt, createdBy, deletedAt, deletedBy, modifiedAt, modifiedBy, createdByUser, deletedByUser, modifiedByUser);
    }


    /**
     * Produces a multi-line dump: a fixed header label, one "name: value" line per field indented
     * by four spaces, then a closing brace.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MagicMapsSmartDispoBusinessObjectsAsset {\n");

        // Each value passes through indentValue so that a nested multi-line toString shifts right
        // with its parent. For example, a value printing "class X {\n    a: 1\n}" appears as
        // "class X {\n        a: 1\n    }".
        sb.append("    assetID: ").append(indentValue(assetID)).append("\n");
        sb.append("    erpID: ").append(indentValue(erpID)).append("\n");
        sb.append("    name: ").append(indentValue(name)).append("\n");
        sb.append("    amount: ").append(indentValue(amount)).append("\n");
        sb.append("    assetTypeID: ").append(indentValue(assetTypeID)).append("\n");
        sb.append("    categoryID: ").append(indentValue(categoryID)).append("\n");
        sb.append("    state: ").append(indentValue(state)).append("\n");
        sb.append("    identifier: ").append(indentValue(identifier)).append("\n");
        sb.append("    origin: ").append(indentValue(origin)).append("\n");
        sb.append("    lastMaintenance: ").append(indentValue(lastMaintenance)).append("\n");
        sb.append("    notes: ").append(indentValue(notes)).append("\n");
        sb.append("    lastPositionLongitude: ").append(indentValue(lastPositionLongitude)).append("\n");
        sb.append("    lastPositionLatitude: ").append(indentValue(lastPositionLatitude)).append("\n");
        sb.append("    lastTimestamp: ").append(indentValue(lastTimestamp)).append("\n");
        sb.append("    lastTimestampBy: ").append(indentValue(lastTimestampBy)).append("\n");
        sb.append("    lastPosition: ").append(indentValue(lastPosition)).append("\n");
        sb.append("    tracker: ").append(indentValue(tracker)).append("\n");
        sb.append("    assignedTrackers: ").append(indentValue(assignedTrackers)).append("\n");
        sb.append("    assetType: ").append(indentValue(assetType)).append("\n");
        sb.append("    location: ").append(indentValue(location)).append("\n");
        sb.append("    locations: ").append(indentValue(locations)).append("\n");
        sb.append("    assetCosts: ").append(indentValue(assetCosts)).append("\n");
        sb.append("    isSelected: ").append(indentValue(isSelected)).append("\n");
        sb.append("    spanList: ").append(indentValue(spanList)).append("\n");
        sb.append("    attributes: ").append(indentValue(attributes)).append("\n");
        sb.append("    documents: ").append(indentValue(documents)).append("\n");
        sb.append("    status: ").append(indentValue(status)).append("\n");
        sb.append("    version: ").append(indentValue(version)).append("\n");
        sb.append("    createdAt: ").append(indentValue(createdAt)).append("\n");
        sb.append("    createdBy: ").append(indentValue(createdBy)).append("\n");
        sb.append("    deletedAt: ").append(indentValue(deletedAt)).append("\n");
        sb.append("    deletedBy: ").append(indentValue(deletedBy)).append("\n");
        sb.append("    modifiedAt: ").append(indentValue(modifiedAt)).append("\n");
        sb.append("    modifiedBy: ").append(indentValue(modifiedBy)).append("\n");
        sb.append("    createdByUser: ").append(indentValue(createdByUser)).append("\n");
        sb.append("    deletedByUser: ").append(indentValue(deletedByUser)).append("\n");
        sb.append("    modifiedByUser: ").append(indentValue(modifiedByUser)).append("\n");
        // There is no newline after the brace, so when this text is itself nested, the parent's
        // replace indents only the inner lines and the parent adds its own line break.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private static String indentValue(java.lang.Object o) {
        // A null field prints as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Only \n is matched, so a value with \r\n line endings keeps each \r just before the
        // added indent.
        return o.toString().replace("\n", "\n    ");
    }

}
