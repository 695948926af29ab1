/*
 * Gson model of a document record that ties an entity, named by EntityID and a textual EntityType,
 * to a file. The file is given both by id and as a nested FileReference object.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * A file attached to an asset or location, with its file reference.
 */
public final class Document {
    @SerializedName("DocumentID")
    private Long documentID = null;

    @SerializedName("EntityID")
    private Long entityID = null;

    @SerializedName("EntityType")
    private String entityType = null;

    @SerializedName("FileReferenceID")
    private Long fileReferenceID = null;

    @SerializedName("FileReference")
    private FileReference fileReference = null;

    public Long getDocumentID() {
        return documentID;
    }

    public Long getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public Long getFileReferenceID() {
        return fileReferenceID;
    }

    /**
     * Setting only the id leaves the nested fileReference unchanged, so the two can disagree until
     * the caller aligns them.
     */
    public void setFileReferenceID(Long fileReferenceID) {
        this.fileReferenceID = fileReferenceID;
    }

    public FileReference getFileReference() {
        return fileReference;
    }
}
