package com.zenlerix.pro.dto;

import java.util.List;

/**
 * Response wrapper of the co-cleaner endpoints. data lists the signed-in cleaner's co-cleaners
 * as they stand after the call.
 */
public class GteCoCleanerCall {
    public int status;
    public String message;
    public List<CoCleaner> data;

    public static class CoCleaner {
        private Long userId;
        private String firstName;
        private String lastName;
        private String email;
        /**
         * "yyyy-MM-dd HH:mm:ss", as CoCleanerAdapter parses it.
         */
        private String joiningDate;
        private String profilePicture;
        /**
         * Invitation state: 0 pending, 1 accepted.
         */
        private int status;

        public Long getUserId() {
            return userId;
        }

        /**
         * Names read as "" when absent, so the adapter can test isEmpty() and fall back to the
         * email.
         */
        public String getFirstName() {
            return firstName == null ? "" : firstName;
        }

        public String getLastName() {
            return lastName == null ? "" : lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getJoiningDate() {
            return joiningDate;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public int getStatus() {
            return status;
        }
    }
}
