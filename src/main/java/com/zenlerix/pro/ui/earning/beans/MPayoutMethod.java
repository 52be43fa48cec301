/*
 * Gson model of the payout method attached to a history entry. It holds the account details, a
 * contact email, a type code, a default flag, and creation and update stamps.
 */
package com.zenlerix.pro.ui.earning.beans;

import com.google.gson.annotations.SerializedName;

public class MPayoutMethod {

	/**
	 * Kept as text because PayoutAdapter masks it to its last four characters when the type is 1.
	 */
	@SerializedName("accountNumber")
	private String accountNumber;

	/**
	 * Numeric stamps whose unit is not fixed here; createdOn and updatedOn are only stored and
	 * returned.
	 */
	@SerializedName("createdOn")
	private long createdOn;

	@SerializedName("id")
	private int id;

	/**
	 * PayoutAdapter treats 1 as a bank account and shows the email for any other value.
	 */
	@SerializedName("type")
	private int type;

	/**
	 * Stored as an int rather than a boolean, so Gson expects a number for this key.
	 */
	@SerializedName("isdefault")
	private int isdefault;

	/**
	 * Shown by PayoutAdapter in place of the account number for any type other than 1.
	 */
	@SerializedName("email")
	private String email;

	@SerializedName("transit")
	private String transit;

	@SerializedName("name")
	private String name;

	@SerializedName("updatedOn")
	private long updatedOn;

	@SerializedName("cleanerId")
	private int cleanerId;

	@SerializedName("institutionNumber")
	private String institutionNumber;

	public void setInstitutionNumber(String institutionNumber) {
		this.institutionNumber = institutionNumber;
	}

	public String getInstitutionNumber() {
		return institutionNumber;
	}

	public void setTransit(String transit){
		this.transit = transit;
	}

	public String getTransit(){
		return transit;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setUpdatedOn(long updatedOn){
		this.updatedOn = updatedOn;
	}

	public long getUpdatedOn(){
		return updatedOn;
	}

	public void setIsdefault(int isdefault){
		this.isdefault = isdefault;
	}

	public int getIsdefault(){
		return isdefault;
	}

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return type;
	}

	public void setCreatedOn(long createdOn){
		this.createdOn = createdOn;
	}

	public long getCreatedOn(){
		return createdOn;
	}

	public void setCleanerId(int cleanerId){
		this.cleanerId = cleanerId;
	}

	public int getCleanerId(){
		return cleanerId;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}


}
