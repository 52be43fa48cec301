/*
 * Holds the details of one property as nullable boxed values and moves them between three forms:
 * Firebase records and Gson JSON, both keyed by the names in the field annotations, and Android
 * Parcels. The Parcel constructor and writeToParcel are a matched pair. They walk the fields in
 * one fixed order and put a marker byte in front of each Boolean and number, so null survives the
 * trip. The framework reaches that constructor through CREATOR when unparcelling. Apart from the
 * parcel code, the class only stores and returns values and checks none of them.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Property Info Model. Contains property info fields.
 */
public class PropertyInfo implements Parcelable{

    /**
     * Each annotation repeats the field name as the key for Firebase and Gson. Changing one of
     * these strings changes the key that library reads and writes, so data stored under the old
     * key no longer maps to this field. Expose only takes effect when the Gson instance is built
     * to exclude fields without it.
     */
    @PropertyName("apt")
    @SerializedName("apt")
    @Expose
    private String apt;
    /**
     * Boolean rather than boolean, so a record without this key stays null instead of defaulting
     * to false; the parcel code keeps this third state.
     */
    @PropertyName("autoBooking")
    @SerializedName("autoBooking")
    @Expose
    private Boolean autoBooking;
    /**
     * Integer rather than int, so an absent count stays null instead of becoming 0; the parcel
     * code keeps the difference.
     */
    @PropertyName("bathroomCount")
    @SerializedName("bathroomCount")
    @Expose
    private Integer bathroomCount;
    @PropertyName("city")
    @SerializedName("city")
    @Expose
    private String city;
    @PropertyName("country")
    @SerializedName("country")
    @Expose
    private String country;
    @PropertyName("createdDate")
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @PropertyName("currency")
    @SerializedName("currency")
    @Expose
    private String currency;
    @PropertyName("currencySymbol")
    @SerializedName("currencySymbol")
    @Expose
    private String currencySymbol;
    @PropertyName("deleted")
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;
    @PropertyName("extraSupplies")
    @SerializedName("extraSupplies")
    @Expose
    private Boolean extraSupplies;
    @PropertyName("garbage")
    @SerializedName("garbage")
    @Expose
    private String garbage;
    @PropertyName("id")
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Reached through getActive and setActive, whose names do not match the field; toMap in
     * PropertyProblemsDTO still writes it under the key isActive.
     */
    @PropertyName("isActive")
    @SerializedName("isActive")
    @Expose
    private Boolean isActive;
    @PropertyName("latitude")
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @PropertyName("laundry")
    @SerializedName("laundry")
    @Expose
    private Boolean laundry;
    @PropertyName("longitude")
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @PropertyName("myvrPropertyKey")
    @SerializedName("myvrPropertyKey")
    @Expose
    private String myvrPropertyKey;
    @PropertyName("pets")
    @SerializedName("pets")
    @Expose
    private String pets;
    @PropertyName("pmsLogoUrl")
    @SerializedName("pmsLogoUrl")
    @Expose
    private String pmsLogoUrl;
    @PropertyName("roomCount")
    @SerializedName("roomCount")
    @Expose
    private Integer roomCount;
    @PropertyName("state")
    @SerializedName("state")
    @Expose
    private String state;
    @PropertyName("street")
    @SerializedName("street")
    @Expose
    private String street;
    @PropertyName("totalHours")
    @SerializedName("totalHours")
    @Expose
    private Double totalHours;
    @PropertyName("type")
    @SerializedName("type")
    @Expose
    private Integer type;
    @PropertyName("userId")
    @SerializedName("userId")
    @Expose
    private Long userId;
    @PropertyName("wifiName")
    @SerializedName("wifiName")
    @Expose
    private String wifiName;
    @PropertyName("wifiPassword")
    @SerializedName("wifiPassword")
    @Expose
    private String wifiPassword;
    @PropertyName("zipCode")
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    /**
     * No-argument constructor for Firebase, which creates the object first and then fills in
     * values; every field starts as null.
     */
    public PropertyInfo() {
    }

    /**
     * Assigns all 28 values as given, in the order the fields are declared, with no null or range
     * checks.
     */
    public PropertyInfo(String apt, Boolean autoBooking, Integer bathroomCount, String city, String country, String createdDate, String currency, String currencySymbol, Boolean deleted, Boolean extraSupplies, String garbage, Long id, Boolean isActive, Double latitude, Boolean laundry, Double longitude, String myvrPropertyKey, String pets, String pmsLogoUrl, Integer roomCount, String state, String street, Double totalHours, Integer type, Long userId, String wifiName, String wifiPassword, String zipCode) {
        this.apt = apt;
        this.autoBooking = autoBooking;
        this.bathroomCount = bathroomCount;
        this.city = city;
        this.country = country;
        this.createdDate = createdDate;
        this.currency = currency;
        this.currencySymbol = currencySymbol;
        this.deleted = deleted;
        this.extraSupplies = extraSupplies;
        this.garbage = garbage;
        this.id = id;
        this.isActive = isActive;
        this.latitude = latitude;
        this.laundry = laundry;
        this.longitude = longitude;
        this.myvrPropertyKey = myvrPropertyKey;
        this.pets = pets;
        this.pmsLogoUrl = pmsLogoUrl;
        this.roomCount = roomCount;
        this.state = state;
        this.street = street;
        this.totalHours = totalHours;
        this.type = type;
        this.userId = userId;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        this.zipCode = zipCode;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel has no field names,
     * so adding, removing or reordering a read without the matching write shifts every later value
     * onto the wrong field.
     */
    protected PropertyInfo(Parcel in) {
        // Strings are read with no marker byte, because readString returns null for a null that
        // writeString stored.
        apt = in.readString();
        byte tmpAutoBooking = in.readByte();
        // Boolean marker: 0 means null, 1 means true and any other value means false. For example,
        // a stored false was written as 2, which is neither 0 nor 1, so it reads back as false.
        autoBooking = tmpAutoBooking == 0 ? null : tmpAutoBooking == 1;
        // Presence byte for a nullable number: 0 means null and no int follows, and anything else
        // means the int follows. Reading the int when the byte is 0 would consume the next field's
        // data instead.
        if (in.readByte() == 0) {
            bathroomCount = null;
        } else {
            bathroomCount = in.readInt();
        }
        city = in.readString();
        country = in.readString();
        createdDate = in.readString();
        currency = in.readString();
        currencySymbol = in.readString();
        byte tmpDeleted = in.readByte();
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        byte tmpExtraSupplies = in.readByte();
        extraSupplies = tmpExtraSupplies == 0 ? null : tmpExtraSupplies == 1;
        garbage = in.readString();
        if (in.readByte() == 0) {
            id = null;
        } else {
            // Read with readLong to match the writeLong on the writing side; each number must be
            // read with the same type it was written with, or the following fields are misread.
            id = in.readLong();
        }
        byte tmpIsActive = in.readByte();
        isActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            // Coordinates use the same presence byte, so a missing latitude stays null rather than
            // reading back as 0.0, a real position.
            latitude = in.readDouble();
        }
        byte tmpLaundry = in.readByte();
        laundry = tmpLaundry == 0 ? null : tmpLaundry == 1;
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        myvrPropertyKey = in.readString();
        pets = in.readString();
        pmsLogoUrl = in.readString();
        if (in.readByte() == 0) {
            roomCount = null;
        } else {
            roomCount = in.readInt();
        }
        state = in.readString();
        street = in.readString();
        if (in.readByte() == 0) {
            totalHours = null;
        } else {
            totalHours = in.readDouble();
        }
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            // Read as a long, matching the writeLong used for userId.
            userId = in.readLong();
        }
        // The last three strings close the sequence; any field added to the class must be written
        // and read at the same position in both methods.
        wifiName = in.readString();
        wifiPassword = in.readString();
        zipCode = in.readString();
    }

    public String getApt() {
        return apt;
    }

    public void setApt(String apt) {
        this.apt = apt;
    }

    /**
     * May return null; a caller that unboxes the result into a boolean gets a NullPointerException
     * when the value was never set.
     */
    public Boolean getAutoBooking() {
        return autoBooking;
    }

    public void setAutoBooking(Boolean autoBooking) {
        this.autoBooking = autoBooking;
    }

    public Integer getBathroomCount() {
        return bathroomCount;
    }

    public void setBathroomCount(Integer bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public Boolean getExtraSupplies() {
        return extraSupplies;
    }

    public void setExtraSupplies(Boolean extraSupplies) {
        this.extraSupplies = extraSupplies;
    }

    public String getGarbage() {
        return garbage;
    }

    public void setGarbage(String garbage) {
        this.garbage = garbage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the isActive field; the names differ, but this pair is the only access to it.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Boolean getLaundry() {
        return laundry;
    }

    public void setLaundry(Boolean laundry) {
        this.laundry = laundry;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getMyvrPropertyKey() {
        return myvrPropertyKey;
    }

    public void setMyvrPropertyKey(String myvrPropertyKey) {
        this.myvrPropertyKey = myvrPropertyKey;
    }

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public String getPmsLogoUrl() {
        return pmsLogoUrl;
    }

    public void setPmsLogoUrl(String pmsLogoUrl) {
        this.pmsLogoUrl = pmsLogoUrl;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in declaration order, which the Parcel constructor mirrors. flags is
        // not used, because no nested Parcelables are written.
        dest.writeString(apt);
        // Encodes the nullable Boolean in one byte: null becomes 0, true becomes 1 and false
        // becomes 2.
        dest.writeByte((byte) (autoBooking == null ? 0 : autoBooking ? 1 : 2));
        // Writes a presence byte before the value so the reader can tell null from a real 0. A
        // null bathroomCount takes only the byte 0, while a count of 3 writes the byte 1 followed
        // by the int 3.
        if (bathroomCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bathroomCount);
        }
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(createdDate);
        dest.writeString(currency);
        dest.writeString(currencySymbol);
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        dest.writeByte((byte) (extraSupplies == null ? 0 : extraSupplies ? 1 : 2));
        dest.writeString(garbage);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Written as a long, so the reader must use readLong at this position.
            dest.writeLong(id);
        }
        dest.writeByte((byte) (isActive == null ? 0 : isActive ? 1 : 2));
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // Doubles get the same presence byte, so a null coordinate is not confused with 0.0.
            dest.writeDouble(latitude);
        }
        dest.writeByte((byte) (laundry == null ? 0 : laundry ? 1 : 2));
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeString(myvrPropertyKey);
        dest.writeString(pets);
        dest.writeString(pmsLogoUrl);
        if (roomCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomCount);
        }
        dest.writeString(state);
        dest.writeString(street);
        if (totalHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalHours);
        }
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(wifiName);
        dest.writeString(wifiPassword);
        // zipCode is the last value written; the Parcel constructor reads it last as well.
        dest.writeString(zipCode);
    }

    /**
     * The framework looks up this static field by name to rebuild objects. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<PropertyInfo> CREATOR = new Creator<PropertyInfo>() {
        @Override
        public PropertyInfo createFromParcel(Parcel in) {
            return new PropertyInfo(in);
        }

        @Override
        public PropertyInfo[] newArray(int size) {
            return new PropertyInfo[size];
        }
    };

}
