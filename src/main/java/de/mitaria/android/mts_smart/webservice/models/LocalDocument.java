package de.mitaria.android.mts_smart.webservice.models;

/**
 * All fields are reference types, and the no-argument constructor leaves each one null. entityType in
 * particular can be null as well as any integer, so unboxing it needs a null check first.
 */
public class LocalDocument {
    private Long id;
    /**
     * entityId is stored as given; this class does not check it against any Document.
     */
    private Long entityId;
    private Integer entityType;
    private String fileExtension;
    private String fileName;
    private String absoluteFileName;

    public LocalDocument(Long id, Long entityId, Integer entityType, String fileExtension, String fileName, String absoluteFileName) {
        this.id = id;
        this.entityId = entityId;
        this.entityType = entityType;
        this.fileExtension = fileExtension;
        this.fileName = fileName;
        this.absoluteFileName = absoluteFileName;
    }

    public LocalDocument() {
    }

    public final Long getId() { return id;}
    public final void setId(Long id) { this.id = id;}
    public final Long getEntityId() { return entityId;}
    public final void setEntityId(Long entityId) { this.entityId = entityId;}
    public final Integer getEntityType() { return entityType;}
    public final void setEntityType(Integer entityType) { this.entityType = entityType;}
    public final String getFileName() { return fileName;}
    public final void setFileName(String fileName) { this.fileName = fileName;}
    public final String getAbsoluteFileName() { return absoluteFileName;}
    public final void setAbsoluteFileName(String absoluteFileName) { this.absoluteFileName = absoluteFileName;}
    public final String getFileExtension() { return fileExtension;}
    public final void setFileExtension(String fileExtension) { this.fileExtension = fileExtension;}
}
