/*
 * Holds the parsed JSON reply of a reschedule call: a top-level message and status plus a nested
 * Data object whose fields mirror one booking record. Gson matches every field by its
 * @SerializedName key, so renaming a Java field is harmless, but changing a key string breaks the
 * mapping. The @Expose marks matter only when Gson is built to skip unmarked fields, and every
 * field here carries one. Getters and setters only pass values through, with no defaults, so any
 * key missing from the JSON comes back as null.
 */
package com.zenlerix.pro.ui.message.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields use boxed types, so an absent status or count reads as null rather than zero, and callers
 * that unbox must check for null first.
 */
public class RescheduleModel {

    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * status is an Integer with no default, so unboxing it, for example by comparing it with an
     * int literal, throws NullPointerException when the reply omits the key.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Data is a non-static inner class, so creating it from Java needs an enclosing
     * RescheduleModel instance, written as model.new Data().
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("postedby")
        @Expose
        private Integer postedby;
        @SerializedName("cleanerId")
        @Expose
        private Integer cleanerId;
        @SerializedName("postalId")
        @Expose
        private Integer postalId;
        @SerializedName("roomCount")
        @Expose
        private Integer roomCount;
        @SerializedName("bathroomCount")
        @Expose
        private Integer bathroomCount;
        @SerializedName("bookingDate")
        @Expose
        private String bookingDate;
        /**
         * postedDate is typed Object, so Gson stores whatever JSON value arrives: a string, a
         * number as Double, a nested object as a map, or null. Callers must check the runtime type
         * before casting.
         */
        @SerializedName("postedDate")
        @Expose
        private Object postedDate;
        @SerializedName("planId")
        @Expose
        private Integer planId;
        @SerializedName("fullName")
        @Expose
        private String fullName;
        @SerializedName("streetAddress")
        @Expose
        private String streetAddress;
        @SerializedName("apartmentNumber")
        @Expose
        private String apartmentNumber;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * isCompleted and isCanceled arrive as integers, not booleans, so code that tests them
         * must compare numbers and handle null.
         */
        @SerializedName("isCompleted")
        @Expose
        private Integer isCompleted;
        @SerializedName("isCanceled")
        @Expose
        private Integer isCanceled;
        /**
         * totalAmount and totalHours are kept as strings exactly as sent, so any arithmetic needs
         * parsing, which fails on null or non-numeric text.
         */
        @SerializedName("totalAmount")
        @Expose
        private String totalAmount;
        @SerializedName("totalHours")
        @Expose
        private String totalHours;
        /**
         * additionalSupplies is an Integer while extraSupplies is a Boolean; they are separate
         * keys, and neither is derived from the other here.
         */
        @SerializedName("additionalSupplies")
        @Expose
        private Integer additionalSupplies;
        @SerializedName("extraSupplies")
        @Expose
        private Boolean extraSupplies;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPostedby() {
            return postedby;
        }

        public void setPostedby(Integer postedby) {
            this.postedby = postedby;
        }

        public Integer getCleanerId() {
            return cleanerId;
        }

        public void setCleanerId(Integer cleanerId) {
            this.cleanerId = cleanerId;
        }

        public Integer getPostalId() {
            return postalId;
        }

        public void setPostalId(Integer postalId) {
            this.postalId = postalId;
        }

        public Integer getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(Integer roomCount) {
            this.roomCount = roomCount;
        }

        public Integer getBathroomCount() {
            return bathroomCount;
        }

        public void setBathroomCount(Integer bathroomCount) {
            this.bathroomCount = bathroomCount;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public void setBookingDate(String bookingDate) {
            this.bookingDate = bookingDate;
        }

        public Object getPostedDate() {
            return postedDate;
        }

        public void setPostedDate(Object postedDate) {
            this.postedDate = postedDate;
        }

        public Integer getPlanId() {
            return planId;
        }

        public void setPlanId(Integer planId) {
            this.planId = planId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getStreetAddress() {
            return streetAddress;
        }

        public void setStreetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
        }

        public String getApartmentNumber() {
            return apartmentNumber;
        }

        public void setApartmentNumber(String apartmentNumber) {
            this.apartmentNumber = apartmentNumber;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Integer getIsCompleted() {
            return isCompleted;
        }

        public void setIsCompleted(Integer isCompleted) {
            this.isCompleted = isCompleted;
        }

        public Integer getIsCanceled() {
            return isCanceled;
        }

        public void setIsCanceled(Integer isCanceled) {
            this.isCanceled = isCanceled;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(String totalHours) {
            this.totalHours = totalHours;
        }

        public Integer getAdditionalSupplies() {
            return additionalSupplies;
        }

        public void setAdditionalSupplies(Integer additionalSupplies) {
            this.additionalSupplies = additionalSupplies;
        }

        public Boolean getExtraSupplies() {
            return extraSupplies;
        }

        public void setExtraSupplies(Boolean extraSupplies) {
            this.extraSupplies = extraSupplies;
        }

    }

}
