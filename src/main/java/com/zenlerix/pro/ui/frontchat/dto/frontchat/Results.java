package com.zenlerix.pro.ui.frontchat.dto.frontchat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One message of a front-chat conversation. The chat screen also builds these locally for a
 * message still being sent: sent and success are that local state and never come from the API.
 */
public class Results {

    @SerializedName("text")
    private String text;

    /**
     * True for messages the user sent into the conversation, false for support's replies.
     */
    @SerializedName("is_inbound")
    private Boolean isInbound;

    @SerializedName("is_draft")
    private Boolean isDraft;

    /**
     * Seconds since the epoch, with a fraction.
     */
    @SerializedName("created_at")
    private Double createdAt;

    @SerializedName("attachments")
    private List<Attachment> attachments;

    /**
     * A message loaded from the API has been sent; a local one starts unsent.
     */
    private transient boolean sent = true;

    /**
     * False once a send has failed.
     */
    private transient boolean success = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Boolean getIsInbound() {
        return isInbound != null && isInbound;
    }

    public void setIsInbound(Boolean isInbound) {
        this.isInbound = isInbound;
    }

    /**
     * An absent flag reads as false, so the message is shown.
     */
    public Boolean getIsDraft() {
        return isDraft != null && isDraft;
    }

    public Double getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Double createdAt) {
        this.createdAt = createdAt;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public boolean getSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
