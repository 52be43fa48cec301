/*
 * Holds a country's name, code, short name and image string, and makes them parcelable for
 * Android. The four strings are written and read in the same order. The set of first letters is
 * filled only by the four-argument constructor and is not written to the parcel.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

public class CountryNameAndCode implements Parcelable {
    private String cName;
    private String cCode;
    private String cShortName;
    private String cImage;
    /**
     * Initialized empty for every instance, so it is non-null unless setStringOnCountryName is
     * passed null.
     */
    private Set<String> stringOnCountryName = new HashSet<>();


    /**
     * Restores only the four strings, so stringOnCountryName keeps its empty initial set.
     */
    protected CountryNameAndCode(Parcel in) {
        cName = in.readString();
        cCode = in.readString();
        cShortName = in.readString();
        cImage = in.readString();

    }

    public CountryNameAndCode(String cName, String cCode, String cShortName, String cImage) {
        this.cName = cName;
        this.cCode = cCode;
        this.cShortName = cShortName;
        this.cImage = cImage;
        // Adds the first character of cName, so "Canada" adds "C". An empty name makes substring
        // throw StringIndexOutOfBoundsException, and a null name throws NullPointerException.
        stringOnCountryName.add(cName.substring(0, 1));
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcCode() {
        return cCode;
    }

    public void setcCode(String cCode) {
        this.cCode = cCode;
    }

    public Set<String> getStringOnCountryName() {
        return stringOnCountryName;
    }

    public void setStringOnCountryName(Set<String> stringOnCountryName) {
        this.stringOnCountryName = stringOnCountryName;
    }

    public String getcImage() {
        return cImage;
    }

    public void setcImage(String cImage) {
        this.cImage = cImage;
    }

    public String getcShortName() {
        return cShortName;
    }

    public void setcShortName(String cShortName) {
        this.cShortName = cShortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same four strings, in the order the Parcel constructor reads them back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cName);
        parcel.writeString(cCode);
        parcel.writeString(cShortName);
        parcel.writeString(cImage);

    }


    public static final Creator<CountryNameAndCode> CREATOR = new Creator<CountryNameAndCode>() {
        @Override
        public CountryNameAndCode createFromParcel(Parcel in) {
            return new CountryNameAndCode(in);
        }

        @Override
        public CountryNameAndCode[] newArray(int size) {
            return new CountryNameAndCode[size];
        }
    };
}
