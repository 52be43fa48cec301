/*
 * Gson-mapped container for the earnings payout summaries and the payout history, with getters,
 * setters and a toString that lists both.
 */
package com.zenlerix.pro.ui.earning.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MData{

	@SerializedName("payout")
	private List<MPayoutItem> payout;

	/**
	 * Holds the same item type that PayoutAdapter lists.
	 */
	@SerializedName("history")
	private List<MHistoryItem> history;

	public void setPayout(List<MPayoutItem> payout){
		this.payout = payout;
	}

	public List<MPayoutItem> getPayout(){
		return payout;
	}

	public void setHistory(List<MHistoryItem> history){
		this.history = history;
	}

	public List<MHistoryItem> getHistory(){
		return history;
	}

	@Override
 	public String toString(){
		return 
			"MData{" + 
			"payout=" + payout + 
			", history=" + history + 
			"}";
		}
}
