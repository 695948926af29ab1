package de.mitaria.android.mts_smart.webservice.models;

/**
 * All fields are reference types, and the no-argument constructor leaves each one null. state in
 * particular can be null as well as any integer, so unboxing it needs a null check first.
 */
public class LocalDocument {
    private Long localDocumentId;
    /**
     * documentId is stored as given; this class does not check it against any Document.
     */
    private Long documentId;
    private Integer state;
    private String localPath;
    private String name;
    private String checksum;

    public LocalDocument(Long localDocumentId, Long documentId, Integer state, String localPath, String name, String checksum) {
        this.localDocumentId = localDocumentId;
        this.documentId = documentId;
        this.state = state;
        this.localPath = localPath;
        this.name = name;
        this.checksum = checksum;
    }

    public LocalDocument() {
    }

    public final Long getLocalDocumentId() { return localDocumentId;}
    public final void setLocalDocumentId(Long localDocumentId) { this.localDocumentId = localDocumentId;}
    public final Long getDocumentId() { return documentId;}
    public final void setDocumentId(Long documentId) { this.documentId = documentId;}
    public final Integer getState() { return state;}
    public final void setState(Integer state) { this.state = state;}
    public final String getName() { return name;}
    public final void setName(String name) { this.name = name;}
    public final String getChecksum() { return checksum;}
    public final void setChecksum(String checksum) { this.checksum = checksum;}
    public final String getLocalPath() { return localPath;}
    public final void setLocalPath(String localPath) { this.localPath = localPath;}
}
