package com.zenlerix.pro.ui.schedule.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * An open booking as getOpenBookings lists it, with the client's name and picture flattened in.
 * The schedule screens pass it between fragments as Gson JSON. The times use the same keys as a
 * claimed booking's.
 */
public class MDataItem {

	@SerializedName("id")
	private int id;

	@SerializedName("planName")
	private String planName;

	@SerializedName("start_time")
	private String startTime;

	@SerializedName("end_time")
	private String endTime;

	@SerializedName("address")
	private String address;

	@SerializedName("city")
	private String city;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("profileUrl")
	private String profileUrl;

	@SerializedName("currencySymbol")
	private String currencySymbol;

	@SerializedName("catId")
	private int catId;

	/**
	 * Boxed; a missing amount reads as 0 through the getter.
	 */
	@SerializedName("totalAmount")
	private Double totalAmount;

	@SerializedName("pets")
	private String pets;

	@SerializedName("isExtraSupplies")
	private boolean isExtraSupplies;

	/**
	 * "yyyy-MM-dd HH:mm:ss".
	 */
	@SerializedName("bookingDate")
	private String bookingDate;

	@SerializedName("totalHours")
	private double totalHours;

	@SerializedName("latitude")
	private double latitude;

	@SerializedName("longitude")
	private double longitude;

	@SerializedName("bookingExtras")
	private List<BookingExtra> bookingExtras;

	public int getId() {
		return id;
	}

	public String getPlanName() {
		return planName;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getProfileUrl() {
		return profileUrl;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	/**
	 * 1 home cleaning, 2 short-term rental; the screens show any other id as office cleaning.
	 */
	public int getCatId() {
		return catId;
	}

	public Double getTotalAmount() {
		return totalAmount == null ? 0.0 : totalAmount;
	}

	/**
	 * Returns "" for null, like a claimed booking's pets.
	 */
	public String getPets() {
		return pets == null ? "" : pets;
	}

	public boolean getIsExtraSupplies() {
		return isExtraSupplies;
	}

	/**
	 * Returns "" for null, so callers can test equals("").
	 */
	public String getBookingDate() {
		return bookingDate == null ? "" : bookingDate;
	}

	/**
	 * Null for an empty date or one that does not parse; the failure is only logged.
	 */
	public Date getBookingDateAsDate() {
		if (bookingDate == null || bookingDate.isEmpty()) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(bookingDate);
		} catch (ParseException e) {
			Log.e("Exception ", " : " + e.getLocalizedMessage());
			return null;
		}
	}

	public double getTotalHours() {
		return totalHours;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * A missing list reads as a new empty one, which is not stored.
	 */
	public List<BookingExtra> getBookingExtras() {
		return bookingExtras == null ? new ArrayList<>() : bookingExtras;
	}
}
