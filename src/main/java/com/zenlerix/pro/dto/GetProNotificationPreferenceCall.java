package com.zenlerix.pro.dto;

/**
 * Response of GET cleaner-notification-preference/{userId}: which channels the cleaner gets
 * notifications on. The same keys, with userId, go back in the body of the POST that saves them.
 */
public class GetProNotificationPreferenceCall {
    public int status;
    public String message;
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Long userId;
        /**
         * Boxed, so a key the server leaves out stays null instead of reading as off.
         */
        private Boolean emailNotification;
        private Boolean pushNotification;
        private Boolean smsNotification;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public Boolean getEmailNotification() {
            return emailNotification;
        }

        public void setEmailNotification(Boolean emailNotification) {
            this.emailNotification = emailNotification;
        }

        public Boolean getPushNotification() {
            return pushNotification;
        }

        public void setPushNotification(Boolean pushNotification) {
            this.pushNotification = pushNotification;
        }

        public Boolean getSmsNotification() {
            return smsNotification;
        }

        public void setSmsNotification(Boolean smsNotification) {
            this.smsNotification = smsNotification;
        }
    }
}
