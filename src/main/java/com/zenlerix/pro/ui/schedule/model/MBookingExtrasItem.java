/*
 * Gson-mapped extra attached to a booking, with its category, hours, name, ids, a url kept as a
 * raw Object and an isSelected flag that starts false.
 */
package com.zenlerix.pro.ui.schedule.model;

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
	 * The JSON key here is "Id" with a capital letter, unlike the other keys.
	 */
	@SerializedName("Id")
	private int id;

	@SerializedName("bookingId")
	private int bookingId;

	@SerializedName("resourceId")

	private int resourceId;

	/**
	 * Typed Object, so Gson stores whatever JSON type arrives under "url".
	 */
	@SerializedName("url")
	private Object url;

	/**
	 * It has no annotation but is not transient, so Gson still reads and writes it under the key
	 * "isSelected". It stays false when the JSON lacks that key.
	 */
	private boolean isSelected = false;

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

	public void setUrl(Object url){
		this.url = url;
	}

	public Object getUrl(){
		return url;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}
}
