/*
 * Gson envelope holding a list of MDataItem, a message, an int status and an optional count of
 * jobs done.
 */
package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MBookingResponse {

	@SerializedName("data")
	private List<MDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("numberOfJobDone")
	private Integer numberOfJobDone;

	public void setData(List<MDataItem> data){
		this.data = data;
	}

	public List<MDataItem> getData(){
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * A missing or null count is reported as 0, so this getter never returns null; JSON without
	 * "numberOfJobDone" yields 0.
	 */
	public Integer getNumberOfJobDone() {
		return numberOfJobDone == null ? 0 : numberOfJobDone;
	}

	public void setNumberOfJobDone(Integer numberOfJobDone) {
		this.numberOfJobDone = numberOfJobDone;
	}
}
