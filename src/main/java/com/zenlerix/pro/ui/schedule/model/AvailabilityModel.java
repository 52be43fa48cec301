/*
 * Gson-mapped availability slot for one weekday, holding dayOff and delete flags, an id, start and
 * end time strings and the weekDay value; only dayOff and id are public.
 */
package com.zenlerix.pro.ui.schedule.model;

import com.google.gson.annotations.SerializedName;

public class AvailabilityModel {

    @SerializedName("dayOff")
    public int dayOff;

    @SerializedName("delete")
    private int delete;

    @SerializedName("id")
    public Integer id;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("weekDay")
    private Integer weekDay;


    public AvailabilityModel(int dayOff, int delete, String endTime, Integer id, String startTime, Integer weekDay) {
        this.dayOff = dayOff;
        this.delete = delete;
        this.endTime = endTime;
        this.id = id;
        this.startTime = startTime;
        this.weekDay = weekDay;
    }

    /**
     * Leaves id null, so a default Gson instance leaves the "id" key out when serializing.
     */
    public AvailabilityModel(int dayOff, int delete, String endTime, String startTime, Integer weekDay) {
        this.dayOff = dayOff;
        this.delete = delete;
        this.endTime = endTime;
        this.startTime = startTime;
        this.weekDay = weekDay;
    }
    /**
     * Sets only delete, id and weekDay, so both times stay null and dayOff stays 0.
     */
    public AvailabilityModel( int delete, Integer id, Integer weekDay) {

        this.delete = delete;
        this.id = id;
        this.weekDay = weekDay;
    }

}
