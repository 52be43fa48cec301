/*
 * Chat message record whose public field names match the JSON keys ObjectModle maps (MessageText,
 * ReciverId, SenderId, isRead, timestamp). Its fields can be read directly or through the getter
 * and setter pairs.
 */
package com.zenlerix.pro.ui.message.model;

public class Message {
    public String MessageText;
    public String ReciverId;
    public String SenderId;
    /**
     * Primitive, so unlike ObjectModle's Boolean it can never be null; the only constructor
     * requires true or false.
     */
    public boolean isRead;
    public String timestamp;

    public Message(String messageText, String reciverId, String senderId, boolean isRead, String timestamp) {
        MessageText = messageText;
        ReciverId = reciverId;
        SenderId = senderId;
        this.isRead = isRead;
        this.timestamp = timestamp;
    }

    public String getMessageText() {
        return MessageText;
    }

    public void setMessageText(String messageText) {
        MessageText = messageText;
    }

    public String getReciverId() {
        return ReciverId;
    }

    public void setReciverId(String reciverId) {
        ReciverId = reciverId;
    }

    public String getSenderId() {
        return SenderId;
    }

    public void setSenderId(String senderId) {
        SenderId = senderId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
