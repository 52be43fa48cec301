/*
 * Gson model of a payout summary: the total, estimated future payout and in-transit amounts, with
 * a currency code, a currency symbol and a date string.
 */
package com.zenlerix.pro.ui.earning.beans;

import com.google.gson.annotations.SerializedName;

public class MPayoutItem{

	@SerializedName("currency")
	private String currency;

	@SerializedName("date")
	private String date;

	@SerializedName("total")
	private double total;

	@SerializedName("currencySymbol")
	private String currencySymbol;

	@SerializedName("estimatedFuturePayout")
	private double estimatedFuturePayout;

	public void setDate(String date){
		this.date = date;
	}

	public String getDate(){
		return date;
	}

	/**
	 * Takes an int although the field is a double, so a value set here is always whole: 12 is
	 * stored as 12.0. Gson fills the field directly and can store fractions.
	 */
	public void setTotal(int total){
		this.total = total;
	}

	public double getTotal(){
		return total;
	}

	public void setCurrency(String currency){
		this.currency = currency;
	}

	public String getCurrency(){
		return currency;
	}

	/**
	 * Takes only whole values, like setTotal and setInTransit.
	 */
	public void setEstimatedFuturePayout(int estimatedFuturePayout){
		this.estimatedFuturePayout = estimatedFuturePayout;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public double getEstimatedFuturePayout(){
		return estimatedFuturePayout;
	}

	/**
	 * Declared among the methods but mapped from the JSON key inTransit like the other fields.
	 */
	@SerializedName("inTransit")
	private double inTransit;

	public void setInTransit(int inTransit){
		this.inTransit = inTransit;
	}

	public double getInTransit(){
		return inTransit;
	}

	@Override
 	public String toString(){
		return 
			"MPayoutItem{" + 
			"date='" + date + '\'' + 
			", total=" + total + 
			", currency='" + currency + '\'' + 
			", estimatedFuturePayout=" + estimatedFuturePayout +
			", inTransit=" + inTransit +
			", currencySymbol='" + currencySymbol + '\'' +
			"}";
		}
}
