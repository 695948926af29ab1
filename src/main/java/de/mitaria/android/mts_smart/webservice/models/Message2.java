package de.mitaria.android.mts_smart.webservice.models;

import java.util.Date;

/**
 * Plain holder in which every id is a nullable Long. Nothing here checks that the sender,
 * recipient, thread, asset or order ids refer to existing rows.
 */
public class Message2 {
    private Long messageId;
    private Long senderId;
    private Long recipientId;
    /**
     * sentAt is passed through as the same Date object in both directions, so a caller mutating it
     * changes the message.
     */
    private Date sentAt;
    private Long threadId;
    private Long assetId;
    private Long orderId;
    private String body;
    /**
     * priority is an Integer and starts null with the no-argument constructor. Unboxing it to int
     * in that state throws NullPointerException.
     */
    private Integer priority;

    public Message2(Long messageId, Long senderId, Long recipientId, Date sentAt, Long threadId, Long assetId, Long orderId, String body, Integer priority) {
        this.messageId = messageId;
        this.senderId = senderId;
        this.recipientId = recipientId;
        this.sentAt = sentAt;
        this.threadId = threadId;
        this.assetId = assetId;
        this.orderId = orderId;
        this.body = body;
        this.priority = priority;
    }

    public Message2() {
    }

    public final Long getMessageId() { return messageId;}
    public final void setSentAt(Date sentAt) { this.sentAt = sentAt;}
    public final void setPriority(Integer priority) { this.priority = priority;}
    public final void setMessageId(Long messageId) { this.messageId = messageId;}
    public final void setBody(String body) { this.body = body;}
    public final Long getSenderId() { return senderId;}
    public final void setSenderId(Long senderId) { this.senderId = senderId;}
    public final Long getRecipientId() { return recipientId;}
    public final void setRecipientId(Long recipientId) { this.recipientId = recipientId;}
    public final Date getSentAt() { return sentAt;}
    public final void setThreadId(Long threadId) { this.threadId = threadId;}
    public final Long getThreadId() { return threadId;}
    public final void setAssetId(Long assetId) { this.assetId = assetId;}
    public final Long getAssetId() { return assetId;}
    public final void setOrderId(Long orderId) { this.orderId = orderId;}
    public final Long getOrderId() { return orderId;}
    public final String getBody() { return body;}
    public final Integer getPriority() {return priority;}
}
