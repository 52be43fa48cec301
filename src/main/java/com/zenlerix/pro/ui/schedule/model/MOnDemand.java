package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of getDemandByDate: the demand for each booking date.
 */
public class MOnDemand {

	@SerializedName("data")
	private List<MDemandDataItem> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	/**
	 * A missing list reads as empty.
	 */
	public List<MDemandDataItem> getData(){
		return data == null ? new ArrayList<>() : data;
	}
}
