/*
 * Holds a claimed-bookings response. Gson reads a list of MDataItem under "data", next to
 * imagebaseurl, message and status.
 */
package com.zenlerix.pro.ui.dashboard.beans.claimedbookings;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MClaimedBookings{

	@SerializedName("data")
	private List<MDataItem> data;

	@SerializedName("imagebaseurl")
	private String imagebaseurl;

	@SerializedName("message")
	private String message;

	/**
	 * This is a primitive int, so a missing "status" key reads as 0, not null as the boxed status
	 * in BookingDetailsModel would.
	 */
	@SerializedName("status")
	private int status;

	public void setData(List<MDataItem> data){
		this.data = data;
	}

	/**
	 * Returns null when "data" is absent, while an empty JSON array gives an empty list.
	 */
	public List<MDataItem> getData(){
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setImagebaseurl(String imagebaseurl){
		this.imagebaseurl = imagebaseurl;
	}

	public String getImagebaseurl(){
		return imagebaseurl;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}
}
