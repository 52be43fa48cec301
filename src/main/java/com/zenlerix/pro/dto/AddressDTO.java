/*
 * Holds an address and many extra per-address fields, plus a list of linked property entries, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. Each nullable number
 * is preceded by a presence byte, and each nullable Boolean is stored as a three-state byte. The
 * nested TblPmsProperty list is written with writeTypedList and rebuilt through that class's own
 * CREATOR, so both classes must keep their read and write orders in step. Several getters
 * substitute defaults for null, and getWholeAddress builds a one-line address from the null-safe
 * string getters.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The order of the field declarations does not affect parceling; only the order inside
 * writeToParcel and the Parcel constructor does.
 */
public class AddressDTO implements Parcelable {

    private Long id;
    private Long userId;
    private String apt;
    private String street;
    private String city;
    private String state;
    private String country;
    private String zipCode;
    private Double latitude;
    private Double longitude;
    private Integer type;
    private String createdDate;
    private Boolean isActive;
    private String garbage;
    private String wifiName;
    private String wifiPassword;
    private String access;
    private String suppliesLocation;
    private String parking;
    private String otherNote;
    private Double totalHours;
    private Boolean deleted;
    private Boolean extraSupplies;
    private Boolean autoBooking;
    private String pets;
    private String startTime;
    /**
     * May be null; writeTypedList marks a null list so that createTypedArrayList reads it back as
     * null rather than as an empty list.
     */
    private List<TblPmsProperty> tblPmsProperties;

    private Integer roomCount;
    private Integer bathroomCount;
    private Boolean laundry;
    private String startDate;
    private Double projectCost;

    private String currencySymbol;
    private String currency;
    private String myvrPropertyKey;
    private String pmsLogoUrl;

    /**
     * Leaves every field null, so the defaulting getters return their fallback values until
     * setters run.
     */
    public AddressDTO() {
    }

    /**
     * Assigns each argument straight to its field. The list reference is stored as given, so later
     * changes to the caller's list are visible through getTblPmsProperties.
     */
    public AddressDTO(Long id, Long userId, String apt, String street, String city, String state,
                      String country, String zipCode, Double latitude, Double longitude,
                      Integer type, String createdDate, Boolean isActive, String garbage, String wifi_name,
                      String wifi_password, String access, String supplies_location,
                      String parking, String other_note, Double total_hours, Boolean deleted,
                      Boolean extra_supplies, Boolean auto_booking, String pets, String start_time, List<TblPmsProperty> tblPmsProperties
            , Integer roomCount, Integer bathroomCount, Boolean laundry, String startDate, Double projectCost, String currencySymbol, String currency, String myvrPropertyKey, String pmsLogoUrl) {
        this.id = id;
        this.userId = userId;
        this.apt = apt;
        this.street = street;
        this.city = city;
        this.state = state;
        this.country = country;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.createdDate = createdDate;
        this.isActive = isActive;
        this.garbage = garbage;
        this.wifiName = wifi_name;
        this.wifiPassword = wifi_password;
        this.access = access;
        this.suppliesLocation = supplies_location;
        this.parking = parking;
        this.otherNote = other_note;
        this.totalHours = total_hours;
        this.deleted = deleted;
        this.extraSupplies = extra_supplies;
        this.autoBooking = auto_booking;
        this.pets = pets;
        this.startTime = start_time;
        this.tblPmsProperties=tblPmsProperties;

        this.roomCount=roomCount;
        this.bathroomCount=bathroomCount;
        this.laundry=laundry;
        this.startDate=startDate;
        this.projectCost=projectCost;
        this.currency=currency;
        this.currencySymbol=currencySymbol;
        this.myvrPropertyKey=myvrPropertyKey;
        this.pmsLogoUrl=pmsLogoUrl;
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. A parcel carries no field
     * names, so every read must happen in exactly the order of the writes; one misplaced read
     * shifts every later value into the wrong field.
     */
    protected AddressDTO(Parcel in) {
        // Presence byte: 0 means the value was null and nothing more was written; any other value
        // means a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        if (in.readByte() == 0) {
            userId = null;
        } else {
            userId = in.readLong();
        }
        // Strings need no presence byte because readString returns null for a string that was
        // written as null.
        apt = in.readString();
        street = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        zipCode = in.readString();
        // Doubles use the same presence-byte scheme as the ids. A missing coordinate stays null
        // here, and only getLatitudeToString and getLongitudeToString map it to "0".
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        createdDate = in.readString();
        // Three-state Boolean: 0 is null, 1 is true and anything else is false. For example, a
        // stored false is written as 2, and 2 == 1 gives false here.
        byte tmpIsActive = in.readByte();
        isActive = tmpIsActive == 0 ? null : tmpIsActive == 1;
        garbage = in.readString();
        wifiName = in.readString();
        wifiPassword = in.readString();
        access = in.readString();
        suppliesLocation = in.readString();
        parking = in.readString();
        otherNote = in.readString();
        if (in.readByte() == 0) {
            totalHours = null;
        } else {
            totalHours = in.readDouble();
        }
        byte tmpDeleted = in.readByte();
        deleted = tmpDeleted == 0 ? null : tmpDeleted == 1;
        byte tmpExtraSupplies = in.readByte();
        extraSupplies = tmpExtraSupplies == 0 ? null : tmpExtraSupplies == 1;
        byte tmpAutoBooking = in.readByte();
        autoBooking = tmpAutoBooking == 0 ? null : tmpAutoBooking == 1;
        pets = in.readString();
        startTime = in.readString();
        // Builds each element through TblPmsProperty.CREATOR, which reads that element's fields in
        // its own order.
        tblPmsProperties = in.createTypedArrayList(TblPmsProperty.CREATOR);
        // roomCount and bathroomCount come right after the list and use the int presence scheme,
        // matching their position in writeToParcel.
        if (in.readByte() == 0) {
            roomCount = null;
        } else {
            roomCount = in.readInt();
        }
        if (in.readByte() == 0) {
            bathroomCount = null;
        } else {
            bathroomCount = in.readInt();
        }
        // Uses the same three-state decoding as isActive.
        byte tmpLaundry =in.readByte();
        laundry = tmpLaundry==0 ? null :  (tmpLaundry) == 1;
        startDate = in.readString();
        if (in.readByte() == 0) {
            projectCost = null;
        } else {
            projectCost = in.readDouble();
        }
        // The last four strings are read in the order writeToParcel writes them, with
        // currencySymbol before currency in both methods.
        currencySymbol=in.readString();
        currency=in.readString();
        myvrPropertyKey=in.readString();
        pmsLogoUrl=in.readString();

    }

    /**
     * Writes each field in the order the Parcel constructor reads it. A new field must be added at
     * the same position in both methods, otherwise every value after it is read into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null, or 1 followed by the long, so the reader knows whether a long
        // follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(userId);
        }
        dest.writeString(apt);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zipCode);
        // A null coordinate writes only the 0 byte, so the reader skips readDouble for it.
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        if (type == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(type);
        }
        dest.writeString(createdDate);
        // Encodes null as 0, true as 1 and false as 2, matching the decoding in the Parcel
        // constructor.
        dest.writeByte((byte) (isActive == null ? 0 : isActive ? 1 : 2));
        dest.writeString(garbage);
        dest.writeString(wifiName);
        dest.writeString(wifiPassword);
        dest.writeString(access);
        dest.writeString(suppliesLocation);
        dest.writeString(parking);
        dest.writeString(otherNote);
        if (totalHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(totalHours);
        }
        dest.writeByte((byte) (deleted == null ? 0 : deleted ? 1 : 2));
        dest.writeByte((byte) (extraSupplies == null ? 0 : extraSupplies ? 1 : 2));
        dest.writeByte((byte) (autoBooking == null ? 0 : autoBooking ? 1 : 2));
        dest.writeString(pets);
        dest.writeString(startTime);
        // Writes the list size and then each element through TblPmsProperty.writeToParcel.
        dest.writeTypedList(tblPmsProperties);
        if (roomCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(roomCount);
        }
        if (bathroomCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(bathroomCount);
        }
        dest.writeByte((byte) (laundry == null ? 0 : laundry ? 1 : 2));
        dest.writeString(startDate);
        if (projectCost == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(projectCost);
        }
        dest.writeString(currencySymbol);
        dest.writeString(currency);
        dest.writeString(myvrPropertyKey);
        dest.writeString(pmsLogoUrl);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AddressDTO> CREATOR = new Creator<AddressDTO>() {
        @Override
        public AddressDTO createFromParcel(Parcel in) {
            return new AddressDTO(in);
        }

        @Override
        public AddressDTO[] newArray(int size) {
            return new AddressDTO[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns an empty string instead of null so that getWholeAddress can call isEmpty without a
     * null check. The getters for street, city, state, country and zip code do the same.
     */
    public String getApt() {
        return apt == null ? "" : apt;
    }

    public void setApt(String apt) {
        this.apt = apt;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode == null ? "" : zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    /**
     * Returns "0" when latitude is null; otherwise it uses String.valueOf, so 40.5 gives "40.5".
     */
    public String getLatitudeToString() {
        return latitude == null ? "0" : String.valueOf(latitude);
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLongitudeToString() {
        return longitude == null ? "0" : String.valueOf(longitude);
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Unlike the defaulting getters, this returns the raw value, so callers may receive null;
     * getDeleted and getAutoBooking behave the same way.
     */
    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public String getGarbage() {
        return garbage;
    }

    public void setGarbage(String garbage) {
        this.garbage = garbage;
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

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getSuppliesLocation() {
        return suppliesLocation;
    }

    public void setSuppliesLocation(String suppliesLocation) {
        this.suppliesLocation = suppliesLocation;
    }

    public String getParking() {
        return parking;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getOtherNote() {
        return otherNote;
    }

    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    public Double getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(Double totalHours) {
        this.totalHours = totalHours;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Treats a missing value as false, so callers can unbox the result without a null check.
     * getLaundry does the same.
     */
    public Boolean getExtraSupplies() {
        return extraSupplies==null?false:extraSupplies;
    }

    public void setExtraSupplies(Boolean extraSupplies) {
        this.extraSupplies = extraSupplies;
    }

    public Boolean getAutoBooking() {
        return autoBooking;
    }

    public void setAutoBooking(Boolean autoBooking) {
        this.autoBooking = autoBooking;
    }

    public String getPets() {
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<TblPmsProperty> getTblPmsProperties() {
        return tblPmsProperties;
    }

    public void setTblPmsProperties(List<TblPmsProperty> tblPmsProperties) {
        this.tblPmsProperties = tblPmsProperties;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer rooms) {
        this.roomCount = rooms;
    }

    public Integer getBathroomCount() {
        return bathroomCount;
    }

    public void setBathroomCount(Integer bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public Boolean getLaundry() {
        return laundry==null?false:laundry;
    }

    public void setLaundry(Boolean laundry) {
        this.laundry = laundry;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns 0.0 when unset. The conditional unifies the int 0 and the Double as double, so a
     * non-null value is unboxed and then boxed again.
     */
    public Double getProjectCost() {
        return projectCost==null?0:projectCost;
    }

    public void setProjectCost(Double projectCost) {
        this.projectCost = projectCost;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMyvrPropertyKey() {
        return myvrPropertyKey;
    }

    public void setMyvrPropertyKey(String myvrPropertyKey) {
        this.myvrPropertyKey = myvrPropertyKey;
    }

    public String getPmsLogoUrl() {
        return pmsLogoUrl;
    }

    public void setPmsLogoUrl(String pmsLogoUrl) {
        this.pmsLogoUrl = pmsLogoUrl;
    }

    /**
     * Puts the apartment first, followed by a hyphen, then the street, then each later non-empty
     * part prefixed by a comma and a space. For apt "4B", street "12 Main St", city "Springfield",
     * an empty state, country "US" and zip "12345", the result is "4B-12 Main St, Springfield, US,
     * 12345". With an empty street the city's comma still comes first, so city "Springfield" alone
     * yields ", Springfield". If every part is empty, the result is an empty string.
     */
    public String getWholeAddress() {

        final StringBuilder builder = new StringBuilder();
        if (!getApt().isEmpty()) {
            builder.append(getApt() + "-");
        }
        if (!getStreet().isEmpty()) {
            builder.append(getStreet());
        }
        if (!getCity().isEmpty()) {
            builder.append(", " + getCity());
        }
        if (!getState().isEmpty()) {
            builder.append(", " + getState());
        }
        if (!getCountry().isEmpty()) {
            builder.append(", " + getCountry());
        }
        if (!getZipCode().isEmpty()) {
            builder.append(", " + getZipCode());
        }


        return String.valueOf(builder);
    }

    /**
     * Nested Parcelable for one linked property entry. AddressDTO reads and writes a list of these
     * through this class's CREATOR and writeToParcel.
     */
    public static class TblPmsProperty  implements Parcelable {
        private Long id;
        private String propertyId;
        private Long userPmsDetailsId;
        private String pmsLogoUrl;
        private String pmsName;
        /**
         * Primitive, so it is never null and stays false after the no-argument constructor.
         */
        private boolean active;
        private String pmsKey;

        public TblPmsProperty() {
        }

        public TblPmsProperty(Long id, String property_id, Long user_pms_details_id, String pmsLogoUrl, String pmsName, boolean active, String pms_key) {
            this.id = id;
            this.propertyId = property_id;
            this.userPmsDetailsId = user_pms_details_id;
            this.pmsLogoUrl = pmsLogoUrl;
            this.pmsName = pmsName;
            this.active = active;
            this.pmsKey = pms_key;
        }

        /**
         * Reads id, propertyId, userPmsDetailsId, pmsLogoUrl, pmsName, active and pmsKey, in the
         * exact order writeToParcel writes them.
         */
        protected TblPmsProperty(Parcel in) {
            if (in.readByte() == 0) {
                id = null;
            } else {
                id = in.readLong();
            }
            propertyId = in.readString();
            if (in.readByte() == 0) {
                userPmsDetailsId = null;
            } else {
                userPmsDetailsId = in.readLong();
            }
            pmsLogoUrl = in.readString();
            pmsName = in.readString();
            // Any non-zero byte is read as true; writeToParcel writes only 1 or 0.
            active = in.readByte() != 0;
            pmsKey = in.readString();
        }

        /**
         * AddressDTO's createTypedArrayList calls this to build each list element.
         */
        public static final Creator<TblPmsProperty> CREATOR = new Creator<TblPmsProperty>() {
            @Override
            public TblPmsProperty createFromParcel(Parcel in) {
                return new TblPmsProperty(in);
            }

            @Override
            public TblPmsProperty[] newArray(int size) {
                return new TblPmsProperty[size];
            }
        };

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String property_id) {
            this.propertyId = property_id;
        }

        public Long getUserPmsDetailsId() {
            return userPmsDetailsId;
        }

        public void setUserPmsDetailsId(Long user_pms_details_id) {
            this.userPmsDetailsId = user_pms_details_id;
        }

        public String getPmsLogoUrl() {
            return pmsLogoUrl;
        }

        public void setPmsLogoUrl(String pmsLogoUrl) {
            this.pmsLogoUrl = pmsLogoUrl;
        }

        public String getPmsName() {
            return pmsName;
        }

        public void setPmsName(String pmsName) {
            this.pmsName = pmsName;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public String getPmsKey() {
            return pmsKey;
        }

        public void setPmsKey(String pms_key) {
            this.pmsKey = pms_key;
        }

        /**
         * Nullable longs get a 0 or 1 presence byte before the value. The primitive active flag is
         * a single 1 or 0 byte with no null state.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (id == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(id);
            }
            dest.writeString(propertyId);
            if (userPmsDetailsId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeLong(userPmsDetailsId);
            }
            dest.writeString(pmsLogoUrl);
            dest.writeString(pmsName);
            dest.writeByte((byte) (active ? 1 : 0));
            dest.writeString(pmsKey);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Reads the fields directly rather than through the getters, so unset strings print as null
     * instead of empty. The nested list prints each element with its inherited Object toString.
     */
    @Override
    public String toString() {
        return "AddressDTO{" + "id=" + this.id + ", userId=" + this.userId + ", apt='" + this.apt + '\'' + ", street='" + this.street + '\'' + ", city='" + this.city + '\'' + ", state='" + this.state + '\'' + ", country='" + this.country + '\'' + ", zipCode='" + this.zipCode + '\'' + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", type=" + this.type + ", " + "createdDate='" + this.createdDate + '\'' + ", isActive=" + this.isActive + ", garbage='" + this.garbage + '\'' + ", " + "wifiName='" + this.wifiName + '\'' + ", wifiPassword='" + this.wifiPassword + '\'' + ", access='" + this.access + '\'' + ", " + "suppliesLocation='" + this.suppliesLocation + '\'' + ", parking='" + this.parking + '\'' + ", otherNote='" + this.otherNote + '\'' + ", totalHours=" + this.totalHours + ", " + "deleted=" + this.deleted + ", extraSupplies=" + this.extraSupplies + ", autoBooking=" + this.autoBooking + ", pets='" + this.pets + '\'' + ", startTime='" + this.startTime + '\'' + ", tblPmsProperties=" + this.tblPmsProperties + ", roomCount=" + this.roomCount + ", bathroomCount=" + this.bathroomCount + ", laundry=" + this.laundry + ", startDate='" + this.startDate + '\'' + ", projectCost=" + this.projectCost + ", currencySymbol='" + this.currencySymbol + '\'' + ", currency='" + this.currency + '\'' + ", myvrPropertyKey='" + this.myvrPropertyKey + '\'' + ", pmsLogoUrl='" + this.pmsLogoUrl + '\'' + '}';
    }


}
