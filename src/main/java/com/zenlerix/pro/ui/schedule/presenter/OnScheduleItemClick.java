package com.zenlerix.pro.ui.schedule.presenter;

/**
 * Calls from the demand calendar's open-job list back to its fragment.
 */
public interface OnScheduleItemClick {
    /**
     * A tapped job: its booking id, the job as MDataItem JSON, and its row position.
     */
    void onClick(int id, String json, int position);

    /**
     * Reloads the open jobs of a date, given as "yyyy-MM-dd".
     */
    void getOpenBooking(String date);
}
