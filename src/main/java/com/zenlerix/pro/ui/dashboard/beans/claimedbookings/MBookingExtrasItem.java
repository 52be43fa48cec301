/*
 * Maps one element of a booking-extras JSON array through Gson @SerializedName keys. None of the
 * fields carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would read
 * none of them.
 */
package com.zenlerix.pro.ui.dashboard.beans.claimedbookings;

import com.google.gson.annotations.SerializedName;

public class MBookingExtrasItem{

	@SerializedName("catId")
	private int catId;

	@SerializedName("hours")
	private double hours;

	@SerializedName("name")
	private String name;

	@SerializedName("extraId")
	private int extraId;

	/**
	 * The key is "Id" with a capital I, and Gson matches case exactly. A lowercase "id" key
	 * therefore leaves this primitive at 0.
	 */
	@SerializedName("Id")
	private int id;

	@SerializedName("bookingId")
	private int bookingId;

	@SerializedName("url")
	private String url;

	public void setCatId(int catId){
		this.catId = catId;
	}

	public int getCatId(){
		return catId;
	}

	public void setHours(double hours){
		this.hours = hours;
	}

	public double getHours(){
		return hours;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setExtraId(int extraId){
		this.extraId = extraId;
	}

	public int getExtraId(){
		return extraId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setBookingId(int bookingId){
		this.bookingId = bookingId;
	}

	public int getBookingId(){
		return bookingId;
	}

	public void setUrl(String url){
		this.url = url;
	}

	/**
	 * Returns the stored String typed as Object, so callers must cast it to String to use it as
	 * text.
	 */
	public Object getUrl(){
		return url;
	}
}
