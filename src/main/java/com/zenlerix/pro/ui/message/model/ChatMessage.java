/*
 * Chat entry holding message text, a time string and the sender's ID, exposed through getters
 * only; the private no-argument constructor leaves all three null.
 */
package com.zenlerix.pro.ui.message.model;

public class ChatMessage {

    private String message, time, fromID;


    public String getFromID() {
        return fromID;
    }

    private ChatMessage() {

    }


    public ChatMessage(String message, String time, String fromID) {
        this.message = message;
        this.time = time;
        this.fromID = fromID;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }


}
