/*
 * Holds one claimed booking as Gson maps it from JSON through the @SerializedName keys, and
 * carries it between Android components as a Parcelable. Most text getters turn null into an empty
 * string. A few getters reshape data: getFullAddress joins the address parts into a multi-line
 * string, getBookingDateAsDate and getNextCheckIdDate parse date strings, and getCoCleanersUserId
 * collects ids from the co-cleaner list. The Parcel constructor and writeToParcel share one fixed
 * field order. Primitives and strings go in directly, while the nested client object and both
 * lists travel as Gson JSON strings.
 */
package com.zenlerix.pro.ui.dashboard.beans.claimedbookings;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zenlerix.pro.ui.schedule.model.MBookingExtrasItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The order of declarations here has no effect on JSON mapping, since Gson matches fields by their
 * SerializedName keys. The Parcel layout is fixed only by the sequence in writeToParcel and the
 * Parcel constructor, so moving a field in the class changes neither.
 */
public class MDataItem implements Parcelable {
    @SerializedName("cleanerId")
    private int cleanerId;


    @SerializedName("isCompleted")
    private int isCompleted;


    @SerializedName("longitude")
    private double longitude;


    @SerializedName("title")
    private String title;


    @SerializedName("jobStatus")
    private int jobStatus;

    @SerializedName("request_status")
    private int request_status;


    @SerializedName("isExtraSupplies")
    private boolean isExtraSupplies;

    @SerializedName("isCanceled")
    private int isCanceled;

    @SerializedName("catId")
    private int catId;


    @SerializedName("currency")
    private String currency;


    @SerializedName("pets")
    private String pets;

    /**
     * This reads the same field as isIsExtraSupplies, and setExtraSupplies and setIsExtraSupplies
     * both write it, so either pair can be used interchangeably.
     */
    public boolean isExtraSupplies() {
        return isExtraSupplies;
    }

    public void setExtraSupplies(boolean extraSupplies) {
        isExtraSupplies = extraSupplies;
    }


    /**
     * Only the returned value is replaced by "" when pets is null; the field itself stays null, so
     * toString and writeToParcel still see null.
     */
    public String getPets() {
        if (pets == null)
            return "";
        return pets;
    }

    public void setPets(String pets) {
        this.pets = pets;
    }

    /**
     * A call with an int argument binds to the int overload further down at compile time. Both
     * overloads store into the same double field.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }


    @SerializedName("proStatus")
    private int proStatus;

    @SerializedName("address")
    private String address;

    @SerializedName("totalHours")
    private double totalHours;


    @SerializedName("city")
    private String city;

    @SerializedName("latitude")
    private double latitude;

    /**
     * This nested object, like bookingExtras and coCleaners, is not parcelled field by field but
     * as a JSON string built with Gson.
     */
    @SerializedName("clientInfo")
    private MClientInfo clientInfo;


    @SerializedName("postedby")
    private int postedby;

    @SerializedName("totalAmount")
    private double totalAmount;

    @SerializedName("bookingExtras")
    private List<MBookingExtrasItem> bookingExtras;

    @SerializedName("additionalSupplies")
    private double additionalSupplies;

    /**
     * Expected in the "yyyy-MM-dd HH:mm:ss" form that getBookingDateAsDate parses. getBookingDate
     * returns it unchanged and possibly null.
     */
    @SerializedName("bookingDate")
    private String bookingDate;


    @SerializedName("planId")
    private int planId;

    @SerializedName("start_time")
    private String start_time;


    @SerializedName("end_time")
    private String end_time;


    @SerializedName("id")
    private int id;

    /**
     * Kept as the raw received string. getNextCheckIdDate reads only its first ten characters, the
     * yyyy-MM-dd part.
     */
    @SerializedName("nextCheckIdDate")
    private String nextCheckIdDate;

    @SerializedName("isBeforeAfterPhotoUploadAllowed")
    private boolean isBeforeAfterPhotoUploadAllowed;

    @SerializedName("currencySymbol")
    private String currencySymbol;


    @SerializedName("apt")
    private String apt;

    @SerializedName("street")
    private String street;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("state")
    private String state;

    @SerializedName("country")
    private String country;

    @SerializedName("showAmount")
    private boolean showAmount;

    @SerializedName("isMarketplaceTeam")
    private boolean isMarketplaceTeam;

    /**
     * Boxed so a key missing from the JSON stays null instead of becoming 0. getGuestCount can
     * therefore return null, and the parcel code preserves that null.
     */
    @SerializedName("guestCount")
    private Integer guestCount;


    public MClientInfo getClientInfo() {
        return clientInfo;
    }


    public void setClientInfo(MClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public int getCleanerId() {
        return cleanerId;
    }


    public int getIsCompleted() {
        return isCompleted;
    }


    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Returns "" for null and otherwise a trimmed copy, so " 09:00 " comes back as "09:00". The
     * field keeps the untrimmed value, and that raw value is what gets parcelled. getEnd_time
     * behaves the same way.
     */
    public String getStart_time() {
        if (start_time == null)
            return "";
        return start_time.trim();
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        if (end_time == null)
            return "";
        return end_time.trim();
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }


    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    @SerializedName("roomCount")
    private int roomCount;


    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    @SerializedName("note")
    private String note;

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Unlike the other getters, this one writes "" back into the field on a null read. After the
     * first call, toString and writeToParcel show "" where they would otherwise show null.
     */
    public String getNote() {
        if (note == null)
            note = "";
        return note;
    }

    @SerializedName("postalId")
    private String postalId;

    public void setPostalId(String postalId) {
        this.postalId = postalId;
    }

    public String getPostalId() {
        return postalId;
    }

    @SerializedName("bathroomCount")
    private int bathroomCount;

    public void setBathroomCount(int bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public int getBathroomCount() {
        return bathroomCount;
    }


    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public int getJobStatus() {
        return jobStatus;
    }


    public void setIsExtraSupplies(boolean isExtraSupplies) {
        this.isExtraSupplies = isExtraSupplies;
    }

    public boolean isIsExtraSupplies() {
        return isExtraSupplies;
    }


    public void setIsCanceled(int isCanceled) {
        this.isCanceled = isCanceled;
    }

    public int getIsCanceled() {
        return isCanceled;
    }


    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    public int getProStatus() {
        return proStatus;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The result is trimmed, but the getStreet fallback uses the raw field, so surrounding spaces
     * can still reach getFullAddress.
     */
    public String getAddress() {
        if (address == null)
            return "";
        return address.trim();
    }

    /**
     * Builds a multi-line address. With street S, an empty apt, city C, state ST, zip Z and
     * country N, the result is "S, \nC, ST, Z, N". Apt, state and zip are each skipped together
     * with their separator when empty.
     */
    public String getFullAddress() {
        StringBuilder address = new StringBuilder();
        // getStreet returns null when both street and address are null. The check keeps the
        // literal text "null" out of the result.
        address.append(getStreet() == null ? "" : getStreet());
        address.append(", ").append("\n");
        if (!getApt().isEmpty()) {

            address.append(getApt());
            address.append(", ");
            address.append("\n");
        }
        // getCity and getCountry never return null and are always appended, so an empty city still
        // leaves a bare ", " at the start of the second line.
        address.append(getCity());
        address.append(", ");
        if (!getState().isEmpty()) {

            address.append(getState());
            address.append(", ");
        }
        if (!getZipCode().isEmpty()) {

            address.append(getZipCode());
            address.append(", ");
        }
        // Country closes the string, so no trailing separator follows it.
        address.append(getCountry());
        return address.toString();
    }

    /**
     * The int is widened into the double field. This overload and the double overload further down
     * both set totalHours.
     */
    public void setTotalHours(int totalHours) {
        this.totalHours = totalHours;
    }

    public double getTotalHours() {
        return totalHours;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        if (city == null || city.isEmpty())
            return "";
        return city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }


    public void setPostedby(int postedby) {
        this.postedby = postedby;
    }

    public int getPostedby() {
        return postedby;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }


    /**
     * A null list yields a new empty list on every call, and adding to that list does not set the
     * field. Otherwise the stored list itself is returned, so changes to it affect this item.
     */
    public List<MBookingExtrasItem> getBookingExtras() {
        if (bookingExtras == null)
            return new ArrayList<>();
        return bookingExtras;
    }

    public void setBookingExtras(List<MBookingExtrasItem> bookingExtras) {
        this.bookingExtras = bookingExtras;
    }

    public void setAdditionalSupplies(double additionalSupplies) {
        this.additionalSupplies = additionalSupplies;
    }

    public double getAdditionalSupplies() {
        return additionalSupplies;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    /**
     * Returns null when bookingDate is null, empty or not in the expected pattern. The text is
     * read in the device's default time zone and locale.
     */
    public Date getBookingDateAsDate() {
        if (bookingDate != null && !bookingDate.equals("")) {

            // A fresh SimpleDateFormat is made per call because that class keeps mutable parse
            // state and is not safe to share between threads.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date date = null;
            try {
                date = simpleDateFormat.parse(bookingDate);
            } catch (ParseException e) {
                // On a parse failure the error is only logged. date is still null at that point,
                // so the caller receives null.
                Log.e("Exception ", " : " + e.getLocalizedMessage());
            }
            return date;
        } else {
            return null;
        }
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }


    public void setId(int id) {
        this.id = id;
    }

    public int getRequest_status() {
        return request_status;
    }

    public void setRequest_status(int request_status) {
        this.request_status = request_status;
    }

    public int getId() {
        return id;
    }

    public void setCleanerId(int cleanerId) {
        this.cleanerId = cleanerId;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTotalHours(double totalHours) {
        this.totalHours = totalHours;
    }

    /**
     * Prints the raw fields rather than getter results, so null strings appear as null and the
     * trimming done by getStart_time is not applied.
     */
    @Override
    public String toString() {
        return
                "MDataItem{" +
                        "roomCount=" + roomCount +
                        ", note='" + note + '\'' +
                        ", postalId='" + postalId + '\'' +
                        ", bathroomCount=" + bathroomCount +
                        ", jobStatus=" + jobStatus +
                        ", request_status=" + request_status +
                        ", isExtraSupplies=" + isExtraSupplies +
                        ", isCanceled=" + isCanceled +
                        ", catId=" + catId +
                        ", currency='" + currency + '\'' +
                        ", currencySymbol='" + currencySymbol + '\'' +
                        ", pets='" + pets + '\'' +
                        ", proStatus=" + proStatus +
                        ", address='" + address + '\'' +
                        ", totalHours=" + totalHours +
                        ", city='" + city + '\'' +
                        ", latitude=" + latitude +
                        ", clientInfo=" + clientInfo +
                        ", postedby=" + postedby +
                        ", totalAmount=" + totalAmount +
                        ", bookingExtras=" + bookingExtras +
                        ", additionalSupplies=" + additionalSupplies +
                        ", bookingDate='" + bookingDate + '\'' +
                        ", planId=" + planId +
                        ", start_time='" + start_time + '\'' +
                        ", end_time='" + end_time + '\'' +
                        ", id=" + id +
                        ", cleanerId=" + cleanerId +
                        ", isCompleted=" + isCompleted +
                        ", longitude=" + longitude +
                        ", title='" + title + '\'' +
                        ", nextCheckIdDate='" + nextCheckIdDate + '\'' +
                        "}";
    }

    public boolean getBeforeAfterPhotoUploadAllowed() {
        return isBeforeAfterPhotoUploadAllowed;
    }

    public void setBeforeAfterPhotoUploadAllowed(boolean beforeAfterPhotoUploadAllowed) {
        isBeforeAfterPhotoUploadAllowed = beforeAfterPhotoUploadAllowed;

    }

    /**
     * Collapses null to "", which lets getFullAddress test with isEmpty alone.
     */
    public String getApt() {
        if (apt == null || apt.isEmpty())
            return "";
        return apt;
    }

    public void setApt(String apt) {
        this.apt = apt;
    }

    /**
     * This can still return null when both street and address are null. The address used in the
     * fallback is the untrimmed field, not the result of getAddress.
     */
    public String getStreet() {
        // Falls back to the raw address when no street is set
        return (street == null || street.isEmpty()) ? (address) : (street);
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * State, country and zip use the same null-or-empty to "" rule, so getFullAddress can call
     * isEmpty on each without a null check.
     */
    public String getState() {
        if (state == null || state.isEmpty())
            return "";
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        if (country == null || country.isEmpty())
            return "";
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        if (zipCode == null || zipCode.isEmpty())
            return "";
        return zipCode;
    }

    public void setZipCode(String city) {
        this.zipCode = city;
    }

    public boolean getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(boolean showAmount) {
        this.showAmount = showAmount;
    }

    public boolean getMarketplaceTeam() {
        return isMarketplaceTeam;
    }

    public void setMarketplaceTeam(boolean marketplaceTeam) {
        isMarketplaceTeam = marketplaceTeam;
    }

    /**
     * Returns "NA" when the field is null or its date part fails to parse. Otherwise the
     * yyyy-MM-dd prefix is reformatted as an English short month and a two-digit day, dropping any
     * time portion.
     */
    public String getNextCheckIdDate() {
        if (nextCheckIdDate == null)
            return "NA";
        String originalDateStr = nextCheckIdDate.substring(0, 10);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
        try {
            Date date = df.parse(originalDateStr);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "NA";
    }

    public void setNextCheckIdDate(String nextCheckIdDate) {
        this.nextCheckIdDate = nextCheckIdDate;
    }

    @SerializedName("coCleaners")
    private List<AssignedCoCleaner> coCleaners;

    /**
     * Unlike getBookingExtras, this returns null when the list is absent.
     */
    public List<AssignedCoCleaner> getCoCleaners(){
        return coCleaners;
    }

    /**
     * Returns an empty list when coCleaners is not set. The ids come
     * out in list order, narrowed to int.
     */
    public ArrayList<Integer> getCoCleanersUserId(){
        ArrayList<Integer> userIds = new ArrayList<>();
        for (AssignedCoCleaner bucket: coCleaners == null ? new ArrayList<AssignedCoCleaner>() : coCleaners){
            userIds.add(bucket.getUserId().intValue());
        }
        return userIds;
    }

    public void setCoCleaners(List<AssignedCoCleaner> coCleaners){
        this.coCleaners= coCleaners;
    }

    public Integer getGuestCount() {
        return guestCount;
    }

    public void setGuestCount(Integer guestCount) {
        this.guestCount = guestCount;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Each read consumes the next
     * value in the parcel, so a field added, removed or moved on only one side shifts every later
     * read onto the wrong value.
     */
    protected MDataItem(Parcel in) {
        roomCount = in.readInt();
        note = in.readString();
        postalId = in.readString();
        bathroomCount = in.readInt();
        jobStatus = in.readInt();
        request_status = in.readInt();
        // Booleans travel as a single byte, and any nonzero byte reads back as true, matching the
        // 1/0 written out.
        isExtraSupplies = in.readByte() != 0;
        isCanceled = in.readInt();
        catId = in.readInt();
        currency = in.readString();
        currencySymbol = in.readString();
        pets = in.readString();
        proStatus = in.readInt();
        address = in.readString();
        totalHours = in.readDouble();
        city = in.readString();
        latitude = in.readDouble();
        postedby = in.readInt();
        totalAmount = in.readDouble();
        additionalSupplies = in.readDouble();
        bookingDate = in.readString();
        planId = in.readInt();
        start_time = in.readString();
        end_time = in.readString();
        id = in.readInt();
        cleanerId = in.readInt();
        isCompleted = in.readInt();
        longitude = in.readDouble();
        title = in.readString();
        nextCheckIdDate = in.readString();
        isBeforeAfterPhotoUploadAllowed = in.readByte() != 0;
        apt = in.readString();
        street = in.readString();
        state = in.readString();
        country = in.readString();
        zipCode = in.readString();
        showAmount = in.readByte() != 0;
        isMarketplaceTeam = in.readByte() != 0;
        // guestCount is written as a boxed value, so a null count survives a round trip.
        guestCount = (Integer) in.readValue(Integer.class.getClassLoader());
        // clientInfo, bookingExtras and coCleaners travel as JSON, the form Gson read them from;
        // a null one reads back as null.
        clientInfo = new Gson().fromJson(in.readString(), MClientInfo.class);
        // The TypeToken keeps the generic element type, so Gson builds MBookingExtrasItem objects
        // rather than generic maps. The coCleaners line relies on the same mechanism.
        bookingExtras = new Gson().fromJson(in.readString(), new TypeToken<List<MBookingExtrasItem>>() {}.getType());
        coCleaners = new Gson().fromJson(in.readString(), new TypeToken<List<AssignedCoCleaner>>() {}.getType());
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects.
     * createFromParcel delegates to the protected Parcel constructor, and newArray supplies typed
     * arrays.
     */
    public static final Creator<MDataItem> CREATOR = new Creator<MDataItem>() {
        @Override
        public MDataItem createFromParcel(Parcel in) {
            return new MDataItem(in);
        }

        @Override
        public MDataItem[] newArray(int size) {
            return new MDataItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled contents include no file descriptors.
        return 0;
    }

    /**
     * flags is ignored, so every write produces the same layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeInt(roomCount);
        dest.writeString(note);
        dest.writeString(postalId);
        dest.writeInt(bathroomCount);
        dest.writeInt(jobStatus);
        dest.writeInt(request_status);
        dest.writeByte((byte) (isExtraSupplies ? 1 : 0));
        dest.writeInt(isCanceled);
        dest.writeInt(catId);
        dest.writeString(currency);
        dest.writeString(currencySymbol);
        dest.writeString(pets);
        dest.writeInt(proStatus);
        dest.writeString(address);
        dest.writeDouble(totalHours);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeInt(postedby);
        dest.writeDouble(totalAmount);
        dest.writeDouble(additionalSupplies);
        dest.writeString(bookingDate);
        dest.writeInt(planId);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeInt(id);
        dest.writeInt(cleanerId);
        dest.writeInt(isCompleted);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(nextCheckIdDate);
        dest.writeByte((byte) (isBeforeAfterPhotoUploadAllowed ? 1 : 0));
        dest.writeString(apt);
        dest.writeString(street);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zipCode);
        dest.writeByte((byte) (showAmount ? 1 : 0));
        dest.writeByte((byte) (isMarketplaceTeam ? 1 : 0));
        // writeValue records a type tag before the value, which is what lets readValue return null
        // or an Integer as written.
        dest.writeValue(guestCount);
        // The receiving side gets only the JSON text, so it rebuilds new MClientInfo and list
        // instances rather than sharing these objects.
        dest.writeString(new Gson().toJson(clientInfo));
        dest.writeString(new Gson().toJson(bookingExtras));
        dest.writeString(new Gson().toJson(coCleaners));
    }
}
