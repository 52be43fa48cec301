/*
 * Gson-mapped pair of a booking date string and an int demand count for that date.
 */
package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;

public class MDemandDataItem {

	@SerializedName("bookingDate")
	private String bookingDate;

	@SerializedName("demand")
	private int demand;

	public void setBookingDate(String bookingDate){
		this.bookingDate = bookingDate;
	}

	public String getBookingDate(){
		return bookingDate;
	}

	public void setDemand(int demand){
		this.demand = demand;
	}

	public int getDemand(){
		return demand;
	}

	/**
	 * Prints both fields with the date in single quotes, so a demand of 3 ends in ", demand=3}".
	 */
	@Override
	public String toString() {
		return "MDemandDataItem{" +
				"bookingDate='" + bookingDate + '\'' +
				", demand=" + demand +
				'}';
	}
}
