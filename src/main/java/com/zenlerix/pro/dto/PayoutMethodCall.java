/*
 * Response with a status, a message and a list of payout methods.
 */
package com.zenlerix.pro.dto;

import java.util.List;

public class PayoutMethodCall {
    public int status;
    public String message;
    public List<PayoutMethod> data;
}
