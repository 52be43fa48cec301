package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of getBookingsDetailsForPro; the booking, with its propertyDetails, sits in data.
 */
public class MBookingDetails {

	@SerializedName("data")
	private MBookData data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public MBookData getData(){
		return data;
	}
}
