/*
 * Holds one booking's details as Gson reads them from a JSON response, and gives them to callers
 * through getters. Gson fills each field by matching its @SerializedName key. The top level holds
 * imagebaseurl, message, status and a single Data object, and Data holds one ClientInfo object, so
 * a reader reaches the client through model.getData().getClientInfo(). Every field is a boxed or
 * reference type, so a key missing from the JSON leaves its field null rather than zero or false.
 * The setters let the same shape be built by hand.
 */
package com.zenlerix.pro.ui.dashboard.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetailsModel {

    @Expose
    @SerializedName("imagebaseurl")
    private String imagebaseurl;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * This is a boxed Integer, so an absent "status" key leaves it null. Unboxing it, as in int s
     * = getStatus(), then throws NullPointerException.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Returns null when the response has no "data" key or its value is JSON null, so check it
     * before reaching into Data or ClientInfo.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImagebaseurl() {
        return imagebaseurl;
    }

    public void setImagebaseurl(String imagebaseurl) {
        this.imagebaseurl = imagebaseurl;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * This is a non-static inner class, so building one by hand needs an enclosing
     * BookingDetailsModel, written model.new ClientInfo(). The new object keeps a reference to
     * that enclosing instance.
     */
    public class ClientInfo {

        /**
         * Gson matches keys with exact case, so the JSON must spell "OSType". The field is named
         * oSType, while its getter and setter are getOSType and setOSType.
         */
        @Expose
        @SerializedName("OSType")
        private String oSType;
        @Expose
        @SerializedName("deviceToken")
        private String deviceToken;
        @Expose
        @SerializedName("firstName")
        private String firstName;
        @Expose
        @SerializedName("profileUrl")
        private String profileUrl;
        @Expose
        @SerializedName("chatFCMToken")
        private String chatFCMToken;
        /**
         * This id is read from inside the nested clientInfo object, so it never collides with the
         * "id" key that sits one level up on Data.
         */
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("lastName")
        private String lastName;

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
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

        public String getOSType() {
            return oSType;
        }

        public void setOSType(String oSType) {
            this.oSType = oSType;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getChatFCMToken() {
            return chatFCMToken;
        }

        public void setChatFCMToken(String chatFCMToken) {
            this.chatFCMToken = chatFCMToken;
        }

    }


    /**
     * Holds the object found under "data". Like ClientInfo, it is a non-static inner class, and it
     * keeps one nested ClientInfo read from "clientInfo".
     */
    public class Data {

        @Expose
        @SerializedName("roomCount")
        private Integer roomCount;
        @Expose
        @SerializedName("clientInfo")
        private ClientInfo clientInfo;
        @Expose
        @SerializedName("streetAddress")
        private String streetAddress;
        @Expose
        @SerializedName("mobile")
        private String mobile;
        /**
         * Starts as null, and Gson leaves it null when "bookingExtras" is absent, so iterate only
         * after a null check. The element type is Object, so Gson has no target class: each JSON
         * object in the array arrives as a map, each number as a Double and each string as a
         * String.
         */
        @Expose
        @SerializedName("bookingExtras")
        private List<Object> bookingExtras = null;
        @Expose
        @SerializedName("workEndTime")
        private String workEndTime;
        /**
         * This field is a Boolean, so Gson expects JSON true or false here. isCompleted and
         * isCanceled below are Integer and are read as numbers.
         */
        @Expose
        @SerializedName("isExtraSupplies")
        private Boolean isExtraSupplies;
        @Expose
        @SerializedName("apartmentNumber")
        private String apartmentNumber;
        /**
         * A numeric JSON value lands in a Double field whether or not it has a decimal point, so 2
         * becomes 2.0 and 2.5 stays 2.5.
         */
        @Expose
        @SerializedName("additionalSupplies")
        private Double additionalSupplies;
        @Expose
        @SerializedName("longitude")
        private Double longitude;
        @Expose
        @SerializedName("isCompleted")
        private Integer isCompleted;
        /**
         * Filled only from the exact key "workStarTime". A key spelled any other way leaves this
         * field null.
         */
        @Expose
        @SerializedName("workStarTime")
        private String workStarTime;
        @Expose
        @SerializedName("planName")
        private String planName;
        @Expose
        @SerializedName("totalHours")
        private Double totalHours;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("isCanceled")
        private Integer isCanceled;
        @Expose
        @SerializedName("planId")
        private Integer planId;
        @Expose
        @SerializedName("latitude")
        private Double latitude;
        /**
         * jobStatus and proStatus are Double, so a value sent as 1 comes back as 1.0. Compare with
         * doubleValue() == 1 or equals(1.0), because Double.valueOf(1.0).equals(1) is false.
         */
        @Expose
        @SerializedName("jobStatus")
        private Double jobStatus;
        @Expose
        @SerializedName("bookingDate")
        private String bookingDate;
        /**
         * apt, apartmentNumber, address, streetAddress and postalId are each read from their own
         * key. Nothing here merges them or chooses between them.
         */
        @Expose
        @SerializedName("apt")
        private String apt;
        @Expose
        @SerializedName("totalAmount")
        private Double totalAmount;
        @Expose
        @SerializedName("cleanerId")
        private Integer cleanerId;
        @Expose
        @SerializedName("bathroomCount")
        private Integer bathroomCount;
        @Expose
        @SerializedName("proStatus")
        private Double proStatus;
        @Expose
        @SerializedName("note")
        private String note;
        @Expose
        @SerializedName("postalId")
        private String postalId;
        @Expose
        @SerializedName("fullName")
        private String fullName;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("postedby")
        private Integer postedby;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public Double getJobStatus() {
            return jobStatus;
        }

        public void setJobStatus(Double jobStatus) {
            this.jobStatus = jobStatus;
        }

        public Boolean getIsExtraSupplies() {
            return isExtraSupplies;
        }

        public void setIsExtraSupplies(Boolean isExtraSupplies) {
            this.isExtraSupplies = isExtraSupplies;
        }

        public Integer getIsCanceled() {
            return isCanceled;
        }

        public void setIsCanceled(Integer isCanceled) {
            this.isCanceled = isCanceled;
        }

        public Double getProStatus() {
            return proStatus;
        }

        public void setProStatus(Double proStatus) {
            this.proStatus = proStatus;
        }

        public Double getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(Double totalHours) {
            this.totalHours = totalHours;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
         * this object.
         */
        public List<Object> getBookingExtras() {
            return bookingExtras;
        }

        public void setBookingExtras(List<Object> bookingExtras) {
            this.bookingExtras = bookingExtras;
        }

        public Double getAdditionalSupplies() {
            return additionalSupplies;
        }

        public void setAdditionalSupplies(Double additionalSupplies) {
            this.additionalSupplies = additionalSupplies;
        }

        public Integer getPlanId() {
            return planId;
        }

        public void setPlanId(Integer planId) {
            this.planId = planId;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getWorkEndTime() {
            return workEndTime;
        }

        public void setWorkEndTime(String workEndTime) {
            this.workEndTime = workEndTime;
        }

        public Integer getIsCompleted() {
            return isCompleted;
        }

        public void setIsCompleted(Integer isCompleted) {
            this.isCompleted = isCompleted;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Integer getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(Integer roomCount) {
            this.roomCount = roomCount;
        }

        public String getPostalId() {
            return postalId;
        }

        public void setPostalId(String postalId) {
            this.postalId = postalId;
        }

        public Integer getBathroomCount() {
            return bathroomCount;
        }

        public void setBathroomCount(Integer bathroomCount) {
            this.bathroomCount = bathroomCount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWorkStarTime() {
            return workStarTime;
        }

        public void setWorkStarTime(String workStarTime) {
            this.workStarTime = workStarTime;
        }

        public String getApt() {
            return apt;
        }

        public void setApt(String apt) {
            this.apt = apt;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        /**
         * Returns null when "clientInfo" is absent. A chain such as
         * getData().getClientInfo().getFirstName() therefore needs a null check at each step.
         */
        public ClientInfo getClientInfo() {
            return clientInfo;
        }

        public void setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
        }

        public Integer getPostedby() {
            return postedby;
        }

        public void setPostedby(Integer postedby) {
            this.postedby = postedby;
        }

        /**
         * Returns the Double exactly as parsed, with no rounding, so 45.5 in the JSON comes back
         * as 45.5.
         */
        public Double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getStreetAddress() {
            return streetAddress;
        }

        public void setStreetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public Integer getCleanerId() {
            return cleanerId;
        }

        public void setCleanerId(Integer cleanerId) {
            this.cleanerId = cleanerId;
        }

        public String getApartmentNumber() {
            return apartmentNumber;
        }

        public void setApartmentNumber(String apartmentNumber) {
            this.apartmentNumber = apartmentNumber;
        }

    }
}
