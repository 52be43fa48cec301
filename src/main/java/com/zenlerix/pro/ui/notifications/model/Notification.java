package com.zenlerix.pro.ui.notifications.model;

/**
 * One entry of the getNotifications page content. The adapter also adds an empty one as its
 * loading row.
 */
public class Notification {
    /**
     * "yyyy-MM-dd HH:mm:ss"; the lists group by its first ten characters.
     */
    private String notificationdate;
    private String title;
    private String body;
    private boolean isread;
    /**
     * The notification type, e.g. "2" tip or "4" job completed; DashBoradActivity routes on it.
     */
    private String messageId;
    private Long bookingId;
    private String profileUrl;

    public Notification() {
    }

    public String getNotificationdate() {
        return notificationdate;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public boolean getIsread() {
        return isread;
    }

    public String getMessageId() {
        return messageId;
    }

    public Long getBookingId() {
        return bookingId;
    }

    public String getProfileUrl() {
        return profileUrl;
    }
}
