package com.zenlerix.pro.ui.earning.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the getPayoutsList response; the payouts and history sit in data.
 */
public class MResponse{

	@SerializedName("data")
	private MData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public MData getData(){
		return data;
	}
}
