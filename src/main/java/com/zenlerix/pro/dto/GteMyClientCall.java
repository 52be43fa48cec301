package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response wrapper of my-client/{userId} and my-client/invite-client. data lists the cleaner's
 * clients, invited or accepted.
 */
public class GteMyClientCall {
    public int status;
    public String message;
    public List<MyClient> data;

    /**
     * One client of the cleaner. Parcelable because MyCustomerListActivity hands it to the
     * assigned-properties screen as the "myClient" extra.
     */
    public static class MyClient implements Parcelable {
        private Long userId;
        private String firstName;
        private String lastName;
        private String email;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        private String joiningDate;
        private String profilePicture;
        /**
         * Invitation state: 0 pending, 1 accepted, 2 declined.
         */
        private int status;
        /**
         * True when the client sent the invitation, so the cleaner is the one to accept it.
         */
        private boolean isClientRequested;
        private boolean allowDirectAssignment;

        public MyClient() {
        }

        /**
         * Reads in the order writeToParcel writes.
         */
        protected MyClient(Parcel in) {
            if (in.readByte() == 0) {
                userId = null;
            } else {
                userId = in.readLong();
            }
            firstName = in.readString();
            lastName = in.readString();
            email = in.readString();
            joiningDate = in.readString();
            profilePicture = in.readString();
            status = in.readInt();
            isClientRequested = in.readByte() != 0;
            allowDirectAssignment = in.readByte() != 0;
        }

        public static final Creator<MyClient> CREATOR = new Creator<MyClient>() {
            @Override
            public MyClient createFromParcel(Parcel in) {
                return new MyClient(in);
            }

            @Override
            public MyClient[] newArray(int size) {
                return new MyClient[size];
            }
        };

        public Long getUserId() {
            return userId;
        }

        /**
         * Names read as "" when absent, so callers can test isEmpty() and fall back to the email.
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

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isClientRequested() {
            return isClientRequested;
        }

        public void setClientRequested(boolean clientRequested) {
            isClientRequested = clientRequested;
        }

        public boolean isAllowDirectAssignment() {
            return allowDirectAssignment;
        }

        public void setAllowDirectAssignment(boolean allowDirectAssignment) {
            this.allowDirectAssignment = allowDirectAssignment;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A presence byte goes before the id: 0 means null and no long follows.
            if (userId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(userId);
            }
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(email);
            dest.writeString(joiningDate);
            dest.writeString(profilePicture);
            dest.writeInt(status);
            dest.writeByte((byte) (isClientRequested ? 1 : 0));
            dest.writeByte((byte) (allowDirectAssignment ? 1 : 0));
        }
    }
}
