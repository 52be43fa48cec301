/*
 * Models a response carrying a status, a message and a list of property records. Each record has
 * address parts, room and bathroom counts, hours, a rate, currency details, two flags and a nested
 * price change request held by reference. Most getters return the stored value unchanged. Room
 * count, bathroom count and currency symbol fall back to defaults when null. getWholeAddress
 * builds one display line from the address parts.
 */
package com.zenlerix.pro.dto;

import java.util.List;

public class GteMyClientAssignedPropertiesCall {
    public int status;
    public String message;
    /**
     * May be null when nothing was set; no accessor here replaces it with an empty list.
     */
    public List<Property> data;

    public static class Property {
        private Long addressId;
        private String apt;
        private String street;
        private String city;
        private String state;
        private String country;
        private String zipCode;
        private Integer roomCount;
        private Integer bathroomCount;
        private Double totalHours;
        private Double rate;
        private String currency;
        /**
         * The is-prefixed Boolean fields are reached through getHourly/setHourly and
         * getPrimary/setPrimary, whose names drop the prefix, and unlike the counts they return
         * null when unset.
         */
        private Boolean isHourly;
        private Boolean isPrimary;
        private String currencySymbol;
        /**
         * Null unless set; the getter returns it with no default.
         */
        private PriceChangeRequest priceChangeRequest;

        public Long getAddressId() {
            return addressId;
        }

        public void setAddressId(Long addressId) {
            this.addressId = addressId;
        }

        public String getApt() {
            return apt;
        }

        public void setApt(String apt) {
            this.apt = apt;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public Integer getRoomCount() {
            // A null count reads as 0, so callers can unbox the result without a null check, while
            // the field itself keeps null.
            return roomCount == null ? 0 : roomCount;
        }

        public void setRoomCount(Integer roomCount) {
            this.roomCount = roomCount;
        }

        public Integer getBathroomCount() {
            return bathroomCount == null ? 0 : bathroomCount;
        }

        public void setBathroomCount(Integer bathroomCount) {
            this.bathroomCount = bathroomCount;
        }

        public Double getTotalHours() {
            return totalHours;
        }

        public void setTotalHours(Double totalHours) {
            this.totalHours = totalHours;
        }

        public Boolean getHourly() {
            return isHourly;
        }

        public void setHourly(Boolean hourly) {
            isHourly = hourly;
        }

        public Double getRate() {
            return rate;
        }

        public void setRate(Double rate) {
            this.rate = rate;
        }

        public Boolean getPrimary() {
            return isPrimary;
        }

        public void setPrimary(Boolean primary) {
            isPrimary = primary;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getCurrencySymbol() {
            // Falls back to a dollar sign when no symbol was set, whereas getCurrency has no such
            // default and can return null.
            return currencySymbol == null ? "$" : currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public PriceChangeRequest getPriceChangeRequest() {
            return priceChangeRequest;
        }

        public void setPriceChangeRequest(PriceChangeRequest priceChangeRequest) {
            this.priceChangeRequest = priceChangeRequest;
        }

        /**
         * Joins the parts in a fixed order: apt plus a hyphen, then street, then city, state,
         * country and zip, each after a comma and space; empty parts are skipped. Example: apt 4B,
         * street Main St, city Springfield, state empty, country US, zip 12345 gives 4B-Main St,
         * Springfield, US, 12345. With an empty apt and street the line starts with a comma.
         * isEmpty is called on every part, so all six must be non-null.
         */
        public String getWholeAddress() {
            StringBuilder sb = new StringBuilder();

            if (!getApt().isEmpty()) {
                sb.append(getApt() + "-");
            }
            if (!getStreet().isEmpty()) {
                sb.append(getStreet());
            }

            if (!getCity().isEmpty()) {
                sb.append(", " + getCity());
            }

            if (!getState().isEmpty()) {
                sb.append(", " + getState());
            }

            if (!getCountry().isEmpty()) {
                sb.append(", " + getCountry());
            }

            if (!getZipCode().isEmpty()) {
                sb.append(", " + getZipCode());
            }

            return sb.toString();
        }
    }

    /**
     * Carries one requested change for an address. It holds the address and cleaner ids, a numeric
     * status, the requested rate, an hourly flag, a message, and creation and update timestamps.
     * Every field is a nullable wrapper type, and no getter supplies a default.
     */
    public static class PriceChangeRequest {
        private Long id;
        private Long addressId;
        private Long cleanerId;
        private Integer status;
        private Double requestedRate;
        private Boolean isHourly;
        private String message;
        /**
         * Timestamps stay raw strings; nothing in this class parses or checks their format.
         */
        private String createdTimestamp;
        private String updatedTimestamp;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getAddressId() {
            return addressId;
        }

        public void setAddressId(Long addressId) {
            this.addressId = addressId;
        }

        public Long getCleanerId() {
            return cleanerId;
        }

        public void setCleanerId(Long cleanerId) {
            this.cleanerId = cleanerId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Double getRequestedRate() {
            return requestedRate;
        }

        public void setRequestedRate(Double requestedRate) {
            this.requestedRate = requestedRate;
        }

        public Boolean getHourly() {
            return isHourly;
        }

        public void setHourly(Boolean hourly) {
            isHourly = hourly;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreatedTimestamp() {
            return createdTimestamp;
        }

        public void setCreatedTimestamp(String createdTimestamp) {
            this.createdTimestamp = createdTimestamp;
        }

        public String getUpdatedTimestamp() {
            return updatedTimestamp;
        }

        public void setUpdatedTimestamp(String updatedTimestamp) {
            this.updatedTimestamp = updatedTimestamp;
        }
    }
}
