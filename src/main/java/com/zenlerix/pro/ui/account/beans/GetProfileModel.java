package com.zenlerix.pro.ui.account.beans;

import java.util.List;

/**
 * Response of getProProfile and sendEmailVerification. data is the signed-in cleaner's profile.
 */
public class GetProfileModel {
    private int status;
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The profile. Callers store it with Gson as "userInfo" and read it back as UserDTO, so every
     * UserDTO field is declared here under the same name, even those no screen reads from this
     * class: a field missing here would be dropped from the stored profile.
     */
    public static class Data {
        private Long id;
        private String firstName;
        private String lastName;
        private String zipCode;
        private String address;
        private int gender;
        private String apt;
        private String dob;
        private String email;
        private String state;
        private Integer clientCount;
        private Integer totalJobDone;
        private Integer prevMonthJobCount;
        private Long mobile;
        private String city;
        private int experience;
        private boolean isEquipmentAvailable;
        private String country;
        private boolean isVehicleAvailable;
        private boolean isRegistrationComplete;
        private boolean isVeridiedID;
        private Double perHourRate;
        private String profilepicurl;
        private int idDocument;
        private boolean isBackgroundCheckCompleted;
        private boolean isBankAccountAvailable;
        private int isEmailNotification;
        private int ispushnotification;
        private String currencySymbol;
        private String currency;
        private int isActive;
        private boolean isEmailVerified;
        private boolean isMobileValid;
        private Integer unreadNotificationCount;
        private int preApprovalStatus;
        private Integer badgeLevel;
        private boolean isBackgroundCheckButtonEnabled;

        // Not in UserDTO: the home address parts for the address screen, and pending co-cleaner
        // invitations.
        private String street;
        private Double latitude;
        private Double longitude;
        private List<Invitation> invitations;

        public Long getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        /**
         * Same as UserDTO.getFullName: the names joined with one space.
         */
        public String getFullName() {
            return firstName + " " + lastName;
        }

        public String getEmail() {
            return email;
        }

        public int getGender() {
            return gender;
        }

        public int getExperience() {
            return experience;
        }

        public Double getPerHourRate() {
            return perHourRate;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public int getIsActive() {
            return isActive;
        }

        public String getProfilepicurl() {
            return profilepicurl;
        }

        public Integer getBadgeLevel() {
            return badgeLevel;
        }

        /**
         * The three counts read as 0 when absent, since the screens print them with toString().
         */
        public Integer getTotalJobDone() {
            return totalJobDone == null ? 0 : totalJobDone;
        }

        public Integer getClientCount() {
            return clientCount == null ? 0 : clientCount;
        }

        public Integer getPrevMonthJobCount() {
            return prevMonthJobCount == null ? 0 : prevMonthJobCount;
        }

        public String getAddress() {
            return address;
        }

        public String getStreet() {
            return street;
        }

        public String getApt() {
            return apt;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getZipCode() {
            return zipCode;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        /**
         * Null when the response has none.
         */
        public List<Invitation> getInvitations() {
            return invitations;
        }
    }

    /**
     * A pending invitation to work as someone's co-cleaner: id is what the accept or reject call
     * sends, firstName the inviter's name.
     */
    public static class Invitation {
        private Long id;
        private String firstName;

        public Long getId() {
            return id;
        }

        public String getFirstName() {
            return firstName;
        }
    }
}
