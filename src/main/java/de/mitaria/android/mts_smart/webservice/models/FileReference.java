package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Every field uses a wrapper or reference type, so the no-argument constructor leaves all of them
 * null, size and downloadState included. Unboxing an unset one, as in int s = getDownloadState(),
 * throws NullPointerException.
 */
public class FileReference {
    private Long serverId;
    private Long documentId;
    private String path;
    private String mimeType;
    private String checksum;
    private String localPath;
    private Long size;
    private Integer downloadState;
    private String url;
    /**
     * The Date getters and setters pass the same object through in both directions. Calling
     * setTime() on a returned Date therefore changes this entity as well.
     */
    private Date createdAt;
    private Date modifiedAt;
    /**
     * revision is an Integer, so null is a possible value alongside every number. Compare with
     * equals() rather than == once values leave the small cached range.
     */
    private Integer revision;

    public FileReference(Long serverId, Long documentId, String path, String mimeType, String checksum, String localPath, Long size, Integer downloadState, String url, Date createdAt, Date modifiedAt, Integer revision) {
        this.serverId = serverId;
        this.documentId = documentId;
        this.path = path;
        this.mimeType = mimeType;
        this.checksum = checksum;
        this.localPath = localPath;
        this.size = size;
        this.downloadState = downloadState;
        this.url = url;
        this.createdAt = createdAt;
        this.modifiedAt = modifiedAt;
        this.revision = revision;
    }

    public FileReference() {
    }

    public final Long getServerId() { return serverId;}
    public final void setServerId(Long serverId) { this.serverId = serverId;}
    public final Long getDocumentId() { return documentId;}
    public final void setDocumentId(Long documentId) { this.documentId = documentId;}
    public final String getPath() { return path;}
    public final void setPath(String path) { this.path = path;}
    public final String getMimeType() { return mimeType;}
    public final void setMimeType(String mimeType) { this.mimeType = mimeType;}
    public final String getChecksum() { return checksum;}
    public final void setChecksum(String checksum) { this.checksum = checksum;}
    public final String getLocalPath() { return localPath;}
    public final void setLocalPath(String localPath) { this.localPath = localPath;}
    public final Long getSize() { return size;}
    public final void setSize(Long size) { this.size = size;}
    public final Integer getDownloadState() { return downloadState;}
    public final void setDownloadState(Integer downloadState) { this.downloadState = downloadState;}
    public final String getUrl() { return url;}
    public final void setUrl(String url) { this.url = url;}
    public final Date getCreatedAt() { return createdAt;}
    public final void setCreatedAt(Date createdAt) { this.createdAt = createdAt;}
    public final Date getModifiedAt() { return modifiedAt;}
    public final void setModifiedAt(Date modifiedAt) { this.modifiedAt = modifiedAt;}
    public final Integer getRevision() { return revision;}
    public final void setRevision(Integer revision) { this.revision = revision;}

}
