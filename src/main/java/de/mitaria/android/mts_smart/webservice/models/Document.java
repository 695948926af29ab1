package de.mitaria.android.mts_smart.webservice.models;

/**
 * Plain holder with no checks. Every field, ids included, may be null except status, which is a
 * primitive int.
 */
public class Document {
    private Long documentId;
    private Long assetId;
    private Long locationId;
    private Integer version;
    /**
     * size is an Integer, so it tops out at 2,147,483,647, whereas FileReference keeps its size as
     * a Long.
     */
    private Integer size;
    private String name;
    private Long fileReferenceId;
    private int status;

    public Document(Long documentId, Long assetId, Long locationId, Integer version, Integer size, String name, Long fileReferenceId, int status) {
        this.documentId = documentId;
        this.assetId = assetId;
        this.locationId = locationId;
        this.version = version;
        this.size = size;
        this.name = name;
        this.fileReferenceId = fileReferenceId;
        this.status = status;
    }

    /**
     * Leaves every field null except status, which starts at 0. Code reading status cannot tell an
     * unset value from a stored 0.
     */
    public Document() {
    }

    public final Long getDocumentId() { return documentId;}
    public final void setDocumentId(Long documentId) { this.documentId = documentId;}
    public final Long getAssetId() { return assetId;}
    public final void setAssetId(Long assetId) { this.assetId = assetId;}
    public final Long getLocationId() { return locationId;}
    public final void setLocationId(Long locationId) { this.locationId = locationId;}
    public final Integer getVersion() { return version;}
    public final void setVersion(Integer version) { this.version = version;}
    public final Integer getSize() { return size;}
    public final void setSize(Integer size) { this.size = size;}
    public final String getName() { return name;}
    public final void setName(String name) { this.name = name;}
    public final int getStatus() { return status;}
    public final void setStatus(int status) { this.status = status;}
    public final Long getFileReferenceId() { return fileReferenceId;}
    public final void setFileReferenceId(Long fileReferenceId) { this.fileReferenceId = fileReferenceId;}
}
