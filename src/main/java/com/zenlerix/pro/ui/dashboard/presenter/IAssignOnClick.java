package com.zenlerix.pro.ui.dashboard.presenter;

import com.zenlerix.pro.ui.dashboard.beans.AssignBean;

/**
 * Tap on one choice of a row's assign strip: the row's position, the choice's position and the
 * choice itself.
 */
public interface IAssignOnClick {
    void assignOnClick(int claimId, int position, AssignBean assignBean);
}
