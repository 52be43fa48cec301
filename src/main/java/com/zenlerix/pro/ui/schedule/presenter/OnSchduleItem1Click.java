package com.zenlerix.pro.ui.schedule.presenter;

import com.zenlerix.pro.ui.schedule.model.MDataItem;

/**
 * Tap on an open job in the day strip's list: its booking id and the job.
 */
public interface OnSchduleItem1Click {
    void onClick(int id, MDataItem mDataItem);
}
