package com.zenlerix.pro.dto;

import com.google.gson.annotations.SerializedName;
import com.zenlerix.pro.ui.earning.beans.MPayoutMethod;

/**
 * A payout method as getPayoutMethods lists it. type is 0 PayPal, 1 bank account, 2 Interac and
 * 3 Venmo; a Venmo method is known by its phone number, the others by email or account number.
 */
public class PayoutMethod extends MPayoutMethod {

    @SerializedName("phone")
    private String phone;

    public String getPhone() {
        return phone;
    }
}
