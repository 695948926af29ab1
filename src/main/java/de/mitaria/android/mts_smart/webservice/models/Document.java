package de.mitaria.android.mts_smart.webservice.models;

/**
 * Plain holder with no checks. Every field, ids included, may be null except version, which is a
 * primitive int.
 */
public class Document {
    private Long id;
    private Long remoteId;
    private Long entityId;
    private Integer entityType;
    private Integer documentType;
    private String name;
    private Long fileReferenceId;
    private int version;

    public Document(Long id, Long remoteId, Long entityId, Integer entityType, Integer documentType, String name, Long fileReferenceId, int version) {
        this.id = id;
        this.remoteId = remoteId;
        this.entityId = entityId;
        this.entityType = entityType;
        this.documentType = documentType;
        this.name = name;
        this.fileReferenceId = fileReferenceId;
        this.version = version;
    }

    /**
     * Leaves every field null except version, which starts at 0. Code reading version cannot tell an
     * unset value from a stored 0.
     */
    public Document() {
    }

    public final Long getId() { return id;}
    public final void setId(Long id) { this.id = id;}
    public final Long getRemoteId() { return remoteId;}
    public final void setRemoteId(Long remoteId) { this.remoteId = remoteId;}
    public final Long getEntityId() { return entityId;}
    public final void setEntityId(Long entityId) { this.entityId = entityId;}
    public final Integer getEntityType() { return entityType;}
    public final void setEntityType(Integer entityType) { this.entityType = entityType;}
    public final Integer getDocumentType() { return documentType;}
    public final void setDocumentType(Integer documentType) { this.documentType = documentType;}
    public final String getName() { return name;}
    public final void setName(String name) { this.name = name;}
    public final int getVersion() { return version;}
    public final void setVersion(int version) { this.version = version;}
    public final Long getFileReferenceId() { return fileReferenceId;}
    public final void setFileReferenceId(Long fileReferenceId) { this.fileReferenceId = fileReferenceId;}
}
