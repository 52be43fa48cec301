/*
 * Gson model of one payout history entry: amounts, identifiers, dates kept as strings, a status
 * code and the nested payout method. Each field maps to the JSON key in its annotation. Fields
 * missing from the JSON keep the Java defaults of 0 or null. PayoutAdapter reads status,
 * payoutMethod, currencySymbol, total and jobCompletedDate to build a row.
 */
package com.zenlerix.pro.ui.earning.beans;

import com.google.gson.annotations.SerializedName;

public class MHistoryItem {

    /**
     * Amount, earning, tip, expressFee and total are separate fields, and nothing here computes
     * one from the others.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("proId")
    private int proId;

    @SerializedName("id")
    private int id;

    @SerializedName("transactionId")
    private int transactionId;

    /**
     * PayoutAdapter parses this with the pattern yyyy-MM-dd HH:mm:ss and shows it unchanged if
     * parsing fails.
     */
    @SerializedName("jobCompletedDate")
    private String jobCompletedDate;

    @SerializedName("bookingId")
    private int bookingId;

    /**
     * Must be non-null for PayoutAdapter, which reads its type, account number and email without a
     * check.
     */
    @SerializedName("payoutMethod")
    private MPayoutMethod payoutMethod;

    /**
     * The JSON key is also spelled clienId, so changing the annotation would leave this field
     * unfilled.
     */
    @SerializedName("clienId")
    private int clienId;

    /**
     * Kept as raw text, and nothing here parses it.
     */
    @SerializedName("payoutDate")
    private String payoutDate;

    /**
     * PayoutAdapter maps 0 to processing, 1 to in transit, 2 to completed and 3 to failed.
     */
    @SerializedName("status")
    private int status;

    /**
     * Prepended to the formatted total as is, with no space between them.
     */
    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("earning")
    private double earning;

    @SerializedName("payoutMethodId")
    private int payoutMethodId;

    @SerializedName("tip")
    private double tip;

    @SerializedName("expressFee")
    private double expressFee;

    /**
     * Shown with two decimals as the row amount.
     */
    @SerializedName("total")
    private double total;

    public void setPayoutMethodId(int payoutMethodId) {
        this.payoutMethodId = payoutMethodId;
    }

    public int getPayoutMethodId() {
        return payoutMethodId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getProId() {
        return proId;
    }

    public void setJobCompletedDate(String jobCompletedDate) {
        this.jobCompletedDate = jobCompletedDate;
    }

    public String getJobCompletedDate() {
        return jobCompletedDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public int getBookingId() {
        return bookingId;
    }


    public void setPayoutMethod(MPayoutMethod payoutMethod) {
        this.payoutMethod = payoutMethod;
    }

    public MPayoutMethod getPayoutMethod() {
        return payoutMethod;
    }

    public void setClienId(int clienId) {
        this.clienId = clienId;
    }

    public int getClienId() {
        return clienId;
    }

    public void setPayoutDate(String payoutDate) {
        this.payoutDate = payoutDate;
    }

    public String getPayoutDate() {
        return payoutDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public double getEarning() {
        return earning;
    }

    public void setEarning(double earning) {
        this.earning = earning;
    }

    public double getTip() {
        return tip;
    }

    public void setTip(double tip) {
        this.tip = tip;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
