/*
 * Gson-mapped booking record in which each @SerializedName field matches one JSON key, and every
 * field has a plain getter and setter with no checks or conversion. Nested data arrives as an
 * MClientInfo, a PropertyDetails and a list of MBookingExtrasItem. Fields missing from the JSON
 * keep their Java defaults of 0, false or null.
 */
package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;
import com.zenlerix.pro.dto.PropertyDetails;

import java.util.List;

public class MBookData {

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkStarTime(String workStarTime) {
        this.workStarTime = workStarTime;
    }

    public String getWorkStarTime() {
        return workStarTime;
    }

    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a String, a Double for a
     * number, a Boolean, or a map or list for nested JSON. Callers must check the type before use.
     */
    public void setNote(Object note) {
        this.note = note;
    }

    public Object getNote() {
        return note;
    }

    /**
     * This pair and isExtraSupplies/setExtraSupplies below read and write the same field, so the
     * two pairs always agree.
     */
    public void setIsExtraSupplies(boolean isExtraSupplies) {
        this.isExtraSupplies = isExtraSupplies;
    }

    public boolean isIsExtraSupplies() {
        return isExtraSupplies;
    }

    /**
     * Kept as an int to match the JSON number, and this class gives its values no further meaning.
     */
    public void setIsCanceled(int isCanceled) {
        this.isCanceled = isCanceled;
    }

    public int getIsCanceled() {
        return isCanceled;
    }

    public void setTotalHours(double totalHours) {
        this.totalHours = totalHours;
    }

    public double getTotalHours() {
        return totalHours;
    }

    /**
     * An absent coordinate stays 0.0, which cannot be told apart from a real zero latitude or
     * longitude.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Null rather than empty when the key is missing, so callers must check before iterating.
     */
    public void setBookingExtras(List<MBookingExtrasItem> bookingExtras) {
        this.bookingExtras = bookingExtras;
    }

    public List<MBookingExtrasItem> getBookingExtras() {
        return bookingExtras;
    }

    public void setAdditionalSupplies(int additionalSupplies) {
        this.additionalSupplies = additionalSupplies;
    }

    public int getAdditionalSupplies() {
        return additionalSupplies;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getPlanId() {
        return planId;
    }

    /**
     * A primitive int, so a missing id reads as 0 rather than null.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setPostalId(String postalId) {
        this.postalId = postalId;
    }

    public String getPostalId() {
        return postalId;
    }

    public void setBathroomCount(int bathroomCount) {
        this.bathroomCount = bathroomCount;
    }

    public int getBathroomCount() {
        return bathroomCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setApt(String apt) {
        this.apt = apt;
    }

    public String getApt() {
        return apt;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setClientInfo(MClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public MClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setPostedby(int postedby) {
        this.postedby = postedby;
    }

    public int getPostedby() {
        return postedby;
    }

    /**
     * Kept as a double with its fraction, and no rounding happens in this class.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setCleanerId(int cleanerId) {
        this.cleanerId = cleanerId;
    }

    public int getCleanerId() {
        return cleanerId;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public boolean isExtraSupplies() {
        return isExtraSupplies;
    }

    public void setExtraSupplies(boolean extraSupplies) {
        isExtraSupplies = extraSupplies;
    }

    /**
     * Filled by Gson from the "propertyDetails" object like the other nested types.
     */
    public PropertyDetails getPropertyDetails() {
        return propertyDetails;
    }

    public void setPropertyDetails(PropertyDetails propertyDetails) {
        this.propertyDetails = propertyDetails;
    }

    @SerializedName("additionalSupplies")
    private int additionalSupplies;

    @SerializedName("address")
    private String address;

    @SerializedName("apt")
    private String apt;

    @SerializedName("apartmentNumber")
    private String apartmentNumber;

    @SerializedName("bathroomCount")
    private int bathroomCount;

    @SerializedName("bookingDate")
    private String bookingDate;

    @SerializedName("bookingExtras")
    private List<MBookingExtrasItem> bookingExtras;

    @SerializedName("cleanerId")
    private int cleanerId;

    @SerializedName("clientInfo")
    private MClientInfo clientInfo;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("id")
    private int id;

    @SerializedName("isCanceled")
    private int isCanceled;

    @SerializedName("isCompleted")
    private int isCompleted;

    @SerializedName("isExtraSupplies")
    private boolean isExtraSupplies;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("note")
    private Object note;

    @SerializedName("planId")
    private int planId;

    @SerializedName("planName")
    private String planName;

    @SerializedName("postalId")
    private String  postalId;

    @SerializedName("postedby")
    private int postedby;

    @SerializedName("propertyDetails")
    private PropertyDetails propertyDetails;

    @SerializedName("roomCount")
    private int roomCount;

    @SerializedName("streetAddress")
    private String streetAddress;

    @SerializedName("totalAmount")
    private double totalAmount;

    /**
     * A double, so fractional hours such as 2.5 survive parsing.
     */
    @SerializedName("totalHours")
    private double totalHours;

    @SerializedName("workEndTime")
    private String workEndTime;

    @SerializedName("workStarTime")
    private String workStarTime;
}
