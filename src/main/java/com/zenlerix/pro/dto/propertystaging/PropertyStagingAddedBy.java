/*
 * Holds four strings that describe who added a record, under keys shared by Gson and Firebase, and
 * copies them through a Parcel. The fields are public and also have getters and setters;
 * PropertyStaging.toMap reads them through the getters. The Parcel constructor reads firstName,
 * lastName, profilepicurl and uid in the same order writeToParcel writes them.
 */
package com.zenlerix.pro.dto.propertystaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyStagingAddedBy implements Parcelable {

    @SerializedName("firstName")
    @Expose
    @PropertyName("firstName")
    public String firstName;
    @SerializedName("lastName")
    @Expose
    @PropertyName("lastName")
    public String lastName;
    @SerializedName("profilepicurl")
    @Expose
    @PropertyName("profilepicurl")
    public String profilepicurl;
    @SerializedName("uid")
    @Expose
    @PropertyName("uid")
    public String uid;

    /**
     * PropertyStaging's Parcel constructor reaches this Creator through readParcelable.
     */
    public static final Parcelable.Creator<PropertyStagingAddedBy> CREATOR = new Parcelable.Creator<PropertyStagingAddedBy>() {
        @Override
        public PropertyStagingAddedBy createFromParcel(Parcel source) {
            return new PropertyStagingAddedBy(source);
        }

        @Override
        public PropertyStagingAddedBy[] newArray(int size) {
            return new PropertyStagingAddedBy[size];
        }
    };

    /**
     * Firebase needs this constructor to create the object before filling fields by key.
     */
    public PropertyStagingAddedBy() {
    }

    public PropertyStagingAddedBy(String firstName, String lastName, String profilepicurl, String uid) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.profilepicurl = profilepicurl;
        this.uid = uid;
    }

    /**
     * The order must stay in step with writeToParcel. Because all four fields are strings, a
     * swapped order silently exchanges the values instead of failing.
     */
    protected PropertyStagingAddedBy(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.profilepicurl = in.readString();
        this.uid = in.readString();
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

    public String getProfilepicurl() {
        return profilepicurl;
    }

    public void setProfilepicurl(String profilepicurl) {
        this.profilepicurl = profilepicurl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "AddedBy{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", profilepicurl='" + profilepicurl + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written as is, so null values survive the round trip.
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.profilepicurl);
        dest.writeString(this.uid);
    }
}
