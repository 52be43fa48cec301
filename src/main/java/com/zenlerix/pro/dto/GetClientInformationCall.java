/*
 * Holds a response envelope with a numeric status, a message and one nested client record. The
 * client record has a first and last name, a profile picture string and a numeric id, each read
 * and written through plain getters and setters.
 */
package com.zenlerix.pro.dto;

public class GetClientInformationCall {
    /**
     * These public fields are read and written directly, so no accessor guards or defaults their
     * values.
     */
    public int status;
    public String message;
    public ClientInformation data;

    public static class ClientInformation {
        private String firstName;
        private String lastName;
        private String userProfilePicture;
        private Long id;

        /**
         * Leaves all four fields null until setters fill them; the four-argument constructor below
         * sets them in one step instead.
         */
        public ClientInformation() {
        }

        public ClientInformation(String firstName, String lastName, String userProfilePicture, Long id) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.userProfilePicture = userProfilePicture;
            this.id = id;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getUserProfilePicture() {
            return userProfilePicture;
        }

        public void setUserProfilePicture(String userProfilePicture) {
            this.userProfilePicture = userProfilePicture;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
