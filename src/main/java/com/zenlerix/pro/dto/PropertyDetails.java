package com.zenlerix.pro.dto;

import android.os.Parcel;

/**
 * The property of a booking, as getBookingsDetailsForPro returns it under propertyDetails: an
 * AddressDTO with its access, parking, garbage and Wi-Fi notes. Passed between screens as the
 * "propertyDetails" extra.
 */
public class PropertyDetails extends AddressDTO {

    public static final Creator<PropertyDetails> CREATOR = new Creator<PropertyDetails>() {
        @Override
        public PropertyDetails createFromParcel(Parcel in) {
            return new PropertyDetails(in);
        }

        @Override
        public PropertyDetails[] newArray(int size) {
            return new PropertyDetails[size];
        }
    };

    public PropertyDetails() {
    }

    protected PropertyDetails(Parcel in) {
        super(in);
    }

    /**
     * The one-line address, e.g. "4B-Main St, Springfield, US, 12345".
     */
    public String getFullAddress() {
        return getWholeAddress();
    }
}
