package com.zenlerix.pro.dto;

import java.util.List;

/**
 * Body of send-message-to-slack-chat. Gson writes the field names as they are; a null field is
 * left out.
 */
public class SlackChatMessageRequest {
    private Long bookingId;
    private Boolean isClient;
    private Long userId;
    private String message;
    private List<Attachment> attachments;

    /**
     * A new, empty attachment for the caller to fill with setUrl and setType.
     */
    public static Attachment getAttachmentInstance() {
        return new Attachment();
    }

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    public void setIsClient(Boolean isClient) {
        this.isClient = isClient;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    /**
     * One media item of the message. type is "image", "video" or "audio".
     */
    public static class Attachment {
        private String url;
        private String type;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
