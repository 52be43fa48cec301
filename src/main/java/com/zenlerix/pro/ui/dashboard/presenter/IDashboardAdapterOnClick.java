package com.zenlerix.pro.ui.dashboard.presenter;

/**
 * Row actions the dashboard booking list reports to its fragment.
 */
public interface IDashboardAdapterOnClick {
    void onAssignClick(int position, int flag);

    void onDetailClick(int position);
}
