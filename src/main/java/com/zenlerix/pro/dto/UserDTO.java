/*
 * Holds a user's profile, job counters, verification flags and notification settings as one
 * Android Parcelable value, with a getter and setter for each field. An instance comes from the
 * empty constructor, from the all-arguments constructor, or from a Parcel through CREATOR, which
 * calls the Parcel constructor. writeToParcel emits the fields in exactly the order that
 * constructor reads them back. Nullable boxed fields travel as a presence byte followed by the
 * value only when present, and booleans travel as single bytes. Adding, removing or reordering a
 * field means changing writeToParcel and the Parcel constructor together, or later fields are read
 * from the wrong positions.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDTO implements Parcelable {

    /**
     * Boxed Long so the id can be null; the parcel form keeps that null through a leading flag
     * byte.
     */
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
    /**
     * The three counters below are set only through setters or the Parcel constructor, because the
     * all-arguments constructor has no parameters for them.
     */
    private int clientCount;
    private int totalJobDone;
    private int prevMonthJobCount;
    /**
     * Boxed like id, so null survives parceling through its own flag byte.
     */
    private Long mobile;
    private String city;
    private int experience;
    private boolean isEquipmentAvailable;
    private String country;
    private boolean isVehicleAvailable;
    private boolean isRegistrationComplete;
    private boolean isVeridiedID;
    /**
     * Boxed Double, so a rate can be absent (null) rather than 0.0; it is parceled with a presence
     * byte like the other boxed fields.
     */
    private Double perHourRate;
    private String profilepicurl;
    private int idDocument;
    private boolean isBackgroundCheckCompleted;
    private boolean isBankAccountAvailable;
    /**
     * Kept as int rather than boolean, and parceled as a full int, so any int value round-trips
     * unchanged.
     */
    private int isEmailNotification;
    private int ispushnotification;
    private String currencySymbol;
    private String currency;
    /**
     * Parceled as a raw byte with no 0/1 conversion, so any byte value from -128 to 127
     * round-trips unchanged.
     */
    private byte isActive;
    private boolean isEmailVerified;
    private boolean isMobileValid;
    /**
     * Nullable Integer; null and 0 stay distinct across parceling thanks to the presence byte.
     */
    private Integer unreadNotificationCount;
    private int preApprovalStatus;
    /**
     * Nullable Integer parceled with a presence byte, like unreadNotificationCount.
     */
    private Integer badgeLevel;
    private boolean isBackgroundCheckButtonEnabled;

    public UserDTO() {
    }

    /**
     * Argument order differs from the field and parcel order (mobile follows state, and currency
     * follows unreadNotificationCount), so callers must follow this signature, not the field list.
     * clientCount, totalJobDone and prevMonthJobCount stay 0 here.
     */
    public UserDTO(Long id, String firstName, String lastName, String zipCode,
                   String address, int gender, String apt, String dob, String email,
                   String state,  Long mobile, String city,
                   int experience, boolean isEquipmentAvailable, String country,
                   boolean isVehicleAvailable, boolean isRegistrationComplete, boolean isVeridiedID, Double perHourRate,
                   String profilepicurl, int idDocument, Boolean isBackgroundCheckCompleted,
                   boolean isBankAccountAvailable, int isEmailNotification, int ispushnotification,
                   byte isActive, String currencySymbol, boolean isEmailVerified, boolean isMobileValid, Integer unreadNotificationCount,
                   String currency, int preApprovalStatus, Integer badgeLevel, Boolean isBackgroundCheckButtonEnabled) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.zipCode = zipCode;
        this.address = address;
        this.gender = gender;
        this.apt = apt;
        this.dob = dob;
        this.email = email;
        this.state = state;
        this.mobile = mobile;
        this.city = city;
        this.experience = experience;
        this.isEquipmentAvailable = isEquipmentAvailable;
        this.country = country;
        this.isVehicleAvailable = isVehicleAvailable;
        this.isRegistrationComplete = isRegistrationComplete;
        this.isVeridiedID = isVeridiedID;
        this.perHourRate = perHourRate;
        this.profilepicurl = profilepicurl;
        this.idDocument = idDocument;
        // The argument is a Boolean unboxed into a boolean field, so passing null throws
        // NullPointerException at this line.
        this.isBackgroundCheckCompleted = isBackgroundCheckCompleted;
        this.isBankAccountAvailable = isBankAccountAvailable;
        this.isEmailNotification = isEmailNotification;
        this.ispushnotification = ispushnotification;
        this.isActive = isActive;
        this.currencySymbol = currencySymbol;
        this.isEmailVerified = isEmailVerified;
        this.isMobileValid = isMobileValid;
        this.unreadNotificationCount = unreadNotificationCount;
        this.currency = currency;
        this.preApprovalStatus = preApprovalStatus;
        this.badgeLevel = badgeLevel;
        // Also unboxes a Boolean argument; null throws NullPointerException, after all earlier
        // fields have already been assigned.
        this.isBackgroundCheckButtonEnabled = isBackgroundCheckButtonEnabled;
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them. Each read advances the parcel
     * position, so one missing or extra read shifts every later field onto the wrong bytes.
     */
    protected UserDTO(Parcel in) {
        // A 0 flag byte means id was null and no long follows; otherwise a long follows. For id 42
        // the stream holds byte 1, then the long 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // readString returns null where writeString was given null, so string fields need no
        // separate flag byte.
        firstName = in.readString();
        lastName = in.readString();
        zipCode = in.readString();
        address = in.readString();
        gender = in.readInt();
        apt = in.readString();
        dob = in.readString();
        email = in.readString();
        state = in.readString();
        clientCount = in.readInt();
        totalJobDone = in.readInt();
        prevMonthJobCount = in.readInt();
        // Same presence-byte scheme as id: 0 means null, anything else means a long follows.
        if (in.readByte() == 0) {
            mobile = null;
        } else {
            mobile = in.readLong();
        }
        city = in.readString();
        experience = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        isEquipmentAvailable = in.readByte() != 0;
        country = in.readString();
        isVehicleAvailable = in.readByte() != 0;
        isRegistrationComplete = in.readByte() != 0;
        isVeridiedID = in.readByte() != 0;
        // Presence byte for the nullable rate; a double follows only when the flag is nonzero.
        if (in.readByte() == 0) {
            perHourRate = null;
        } else {
            perHourRate = in.readDouble();
        }
        profilepicurl = in.readString();
        idDocument = in.readInt();
        isBackgroundCheckCompleted = in.readByte() != 0;
        isBankAccountAvailable = in.readByte() != 0;
        isEmailNotification = in.readInt();
        ispushnotification = in.readInt();
        currencySymbol = in.readString();
        currency = in.readString();
        // Read back as the raw byte, matching the raw writeByte of isActive.
        isActive = in.readByte();
        isEmailVerified = in.readByte() != 0;
        isMobileValid = in.readByte() != 0;
        // Presence byte, then an int only when the count was non-null on the writing side.
        if (in.readByte() == 0) {
            unreadNotificationCount = null;
        } else {
            unreadNotificationCount = in.readInt();
        }
        preApprovalStatus = in.readInt();
        // Same presence-byte scheme for badgeLevel.
        if (in.readByte() == 0) {
            badgeLevel = null;
        } else {
            badgeLevel = in.readInt();
        }
        // Last value read; it must stay in step with the last value written in writeToParcel.
        isBackgroundCheckButtonEnabled = in.readByte() != 0;
    }

    /**
     * Android's unparceling looks up this public static CREATOR field by name to rebuild UserDTO
     * objects and arrays of them.
     */
    public static final Creator<UserDTO> CREATOR = new Creator<UserDTO>() {
        @Override
        public UserDTO createFromParcel(Parcel in) {
            return new UserDTO(in);
        }

        @Override
        public UserDTO[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null.
            return new UserDTO[size];
        }
    };

    public Long getId() { return id;}

    public void setId(Long id) { this.id = id;}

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

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getApt() {
        return apt;
    }

    public void setApt(String apt) {
        this.apt = apt;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getClientCount() {
        return clientCount;
    }

    public void setClientCount(int clientCount) {
        this.clientCount = clientCount;
    }

    public int getTotalJobDone() {
        return totalJobDone;
    }

    public void setTotalJobDone(int totalJobDone) {
        this.totalJobDone = totalJobDone;
    }

    public int getPrevMonthJobCount() {
        return prevMonthJobCount;
    }

    public void setPrevMonthJobCount(int prevMonthJobCount) {
        this.prevMonthJobCount = prevMonthJobCount;
    }

    public Long getMobile() {
        return mobile;
    }

    public void setMobile(Long mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public boolean isEquipmentAvailable() {
        return isEquipmentAvailable;
    }

    public void setEquipmentAvailable(boolean isEquipmentAvailable) {
        this.isEquipmentAvailable = isEquipmentAvailable;
    }

    /**
     * Substitutes an empty string for a null country, so callers need no null check; the field
     * itself, and its parcel copy, still hold null.
     */
    public String getCountry() {
        return country == null ? "" : country ;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isVehicleAvailable() {
        return isVehicleAvailable;
    }

    public void setVehicleAvailable(boolean vehicleAvailable) {
        isVehicleAvailable = vehicleAvailable;
    }

    public boolean isRegistrationComplete() {
        return isRegistrationComplete;
    }

    public void setRegistrationComplete(boolean registrationComplete) {
        isRegistrationComplete = registrationComplete;
    }

    public boolean isVeridiedID() {
        return isVeridiedID;
    }

    public void setVeridiedID(boolean veridiedID) {
        isVeridiedID = veridiedID;
    }

    public Double getPerHourRate() {
        return perHourRate;
    }

    public void setPerHourRate(Double perHourRate) {
        this.perHourRate = perHourRate;
    }

    public String getProfilepicurl() {
        return profilepicurl;
    }

    public void setProfilepicurl(String profilepicurl) {
        this.profilepicurl = profilepicurl;
    }

    public int getIdDocument() {
        return idDocument;
    }

    public void setIdDocument(int idDocument) {
        this.idDocument = idDocument;
    }

    public boolean isBackgroundCheckCompleted() {
        return isBackgroundCheckCompleted;
    }

    public void setBackgroundCheckCompleted(boolean backgroundCheckCompleted) {
        isBackgroundCheckCompleted = backgroundCheckCompleted;
    }

    public boolean isBankAccountAvailable() {
        return isBankAccountAvailable;
    }

    public void setBankAccountAvailable(boolean bankAccountAvailable) {
        isBankAccountAvailable = bankAccountAvailable;
    }

    public int getIsEmailNotification() {
        return isEmailNotification;
    }

    public void setIsEmailNotification(int isEmailNotification) {
        this.isEmailNotification = isEmailNotification;
    }

    public int getIspushnotification() {
        return ispushnotification;
    }

    public void setIspushnotification(int ispushnotification) {
        this.ispushnotification = ispushnotification;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Returns the stored byte unchanged; it is not limited to 0 or 1.
     */
    public byte getIsActive() {
        return isActive;
    }

    public void setIsActive(byte isActive) {
        this.isActive = isActive;
    }

    public boolean isEmailVerified() {
        return isEmailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        isEmailVerified = emailVerified;
    }

    public boolean isMobileValid() {
        return isMobileValid;
    }

    public void setMobileValid(boolean mobileValid) {
        isMobileValid = mobileValid;
    }

    public Integer getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    public void setUnreadNotificationCount(Integer unreadNotificationCount) {
        this.unreadNotificationCount = unreadNotificationCount;
    }

    public int getPreApprovalStatus() {
        return preApprovalStatus;
    }

    public void setPreApprovalStatus(int preApprovalStatus) {
        this.preApprovalStatus = preApprovalStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getBadgeLevel() {
        return badgeLevel;
    }

    public void setBadgeLevel(Integer badgeLevel) {
        this.badgeLevel = badgeLevel;
    }

    public boolean isBackgroundCheckButtonEnabled() {
        return isBackgroundCheckButtonEnabled;
    }

    public void setBackgroundCheckButtonEnabled(boolean backgroundCheckButtonEnabled) {
        isBackgroundCheckButtonEnabled = backgroundCheckButtonEnabled;
    }

    /**
     * Joins the two names with one space: firstName Ann and lastName Lee give "Ann Lee". String
     * concatenation turns a null part into the text null, so a null lastName yields "Ann null".
     */
    public String getFullName(){
        return firstName +" "+lastName;
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Long writes only byte 0, while a value writes byte 1 and then the long; the
        // reader branches on that byte.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(zipCode);
        dest.writeString(address);
        dest.writeInt(gender);
        dest.writeString(apt);
        dest.writeString(dob);
        dest.writeString(email);
        dest.writeString(state);
        dest.writeInt(clientCount);
        dest.writeInt(totalJobDone);
        dest.writeInt(prevMonthJobCount);
        // Presence flag for mobile, in the same slot the reader expects it, after
        // prevMonthJobCount.
        if (mobile == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(mobile);
        }
        dest.writeString(city);
        dest.writeInt(experience);
        // Each boolean is stored as byte 1 for true or 0 for false.
        dest.writeByte((byte) (isEquipmentAvailable ? 1 : 0));
        dest.writeString(country);
        dest.writeByte((byte) (isVehicleAvailable ? 1 : 0));
        dest.writeByte((byte) (isRegistrationComplete ? 1 : 0));
        dest.writeByte((byte) (isVeridiedID ? 1 : 0));
        // The double is written only after flag 1, so a null rate never reaches writeDouble and is
        // never unboxed.
        if (perHourRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(perHourRate);
        }
        dest.writeString(profilepicurl);
        dest.writeInt(idDocument);
        dest.writeByte((byte) (isBackgroundCheckCompleted ? 1 : 0));
        dest.writeByte((byte) (isBankAccountAvailable ? 1 : 0));
        dest.writeInt(isEmailNotification);
        dest.writeInt(ispushnotification);
        dest.writeString(currencySymbol);
        dest.writeString(currency);
        // Written raw, with no mapping to 0 or 1, matching the raw readByte on the other side.
        dest.writeByte(isActive);
        dest.writeByte((byte) (isEmailVerified ? 1 : 0));
        dest.writeByte((byte) (isMobileValid ? 1 : 0));
        // Presence flag so that a null count and a count of 0 stay distinct; for a count of 3 the
        // bytes are flag 1, then int 3.
        if (unreadNotificationCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(unreadNotificationCount);
        }
        dest.writeInt(preApprovalStatus);
        // Same flag scheme for badgeLevel; the preApprovalStatus int written before it has no flag
        // because it is a primitive.
        if (badgeLevel == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(badgeLevel);
        }
        // Final value written; any new field has to be appended after it here and after the
        // matching read in the Parcel constructor.
        dest.writeByte((byte) (isBackgroundCheckButtonEnabled ? 1 : 0));
    }
}
