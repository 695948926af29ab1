package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Plain holder in which every id is a nullable Long. Nothing here checks that refOrderId, userId,
 * receiverId or refMessage refer to existing rows.
 */
public class Message2 {
    private Long id;
    private Long remoteId;
    private Long refOrderId;
    /**
     * timestamp is passed through as the same Date object in both directions, so a caller mutating it
     * changes the message.
     */
    private Date timestamp;
    private Long userId;
    private Long receiverId;
    private Long refMessage;
    private String text;
    /**
     * status is an Integer and starts null with the no-argument constructor. Unboxing it to int
     * in that state throws NullPointerException.
     */
    private Integer status;

    public Message2(Long id, Long remoteId, Long refOrderId, Date timestamp, Long userId, Long receiverId, Long refMessage, String text, Integer status) {
        this.id = id;
        this.remoteId = remoteId;
        this.refOrderId = refOrderId;
        this.timestamp = timestamp;
        this.userId = userId;
        this.receiverId = receiverId;
        this.refMessage = refMessage;
        this.text = text;
        this.status = status;
    }

    public Message2() {
    }

    public final Long getId() { return id;}
    public final void setTimestamp(Date timestamp) { this.timestamp = timestamp;}
    public final void setStatus(Integer status) { this.status = status;}
    public final void setId(Long id) { this.id = id;}
    public final void setText(String text) { this.text = text;}
    public final Long getRemoteId() { return remoteId;}
    public final void setRemoteId(Long remoteId) { this.remoteId = remoteId;}
    public final Long getRefOrderId() { return refOrderId;}
    public final void setRefOrderId(Long refOrderId) { this.refOrderId = refOrderId;}
    public final Date getTimestamp() { return timestamp;}
    public final void setUserId(Long userId) { this.userId = userId;}
    public final Long getUserId() { return userId;}
    public final void setReceiverId(Long receiverId) { this.receiverId = receiverId;}
    public final Long getReceiverId() { return receiverId;}
    public final void setRefMessage(Long refMessage) { this.refMessage = refMessage;}
    public final Long getRefMessage() { return refMessage;}
    public final String getText() { return text;}
    public final Integer getStatus() {return status;}
}
