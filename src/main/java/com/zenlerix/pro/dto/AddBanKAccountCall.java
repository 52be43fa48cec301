package com.zenlerix.pro.dto;

import java.util.List;

/**
 * Response structure for add bank account API call.
 */
public class AddBanKAccountCall {

    /**
     * Status code of the response.
     */
    public int status;

    /**
     * Message returned by the server.
     */
    public String message;

    /**
     * List of payout methods returned by the API.
     */
    public List<PayoutMethod> data;

}
