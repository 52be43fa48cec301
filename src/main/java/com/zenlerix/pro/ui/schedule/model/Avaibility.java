package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;

/**
 * One time slot of a week day as getAvailabilityList returns it. A slot added on the screen has
 * id 0 until it is saved. The request body sent back is AvailabilityModel.
 */
public class Avaibility {

	@SerializedName("id")
	private Integer id;

	@SerializedName("userId")
	private Long userId;

	/**
	 * "HH:mm:ss".
	 */
	@SerializedName("startTime")
	private String startTime;

	@SerializedName("endTime")
	private String endTime;

	@SerializedName("weekDay")
	private Integer weekDay;

	@SerializedName("delete")
	private int delete;

	@SerializedName("dayOff")
	private int dayOff;

	public Avaibility() {
	}

	/**
	 * A missing id reads as 0, a slot not saved yet.
	 */
	public Integer getId() {
		return id == null ? 0 : id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public Integer getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(Integer weekDay) {
		this.weekDay = weekDay;
	}

	public int getDelete() {
		return delete;
	}

	public void setDelete(int delete) {
		this.delete = delete;
	}

	public int getDayOff() {
		return dayOff;
	}

	public void setDayOff(int dayOff) {
		this.dayOff = dayOff;
	}
}
