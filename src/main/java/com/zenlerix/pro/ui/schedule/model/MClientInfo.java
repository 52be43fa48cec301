package com.zenlerix.pro.ui.schedule.model;

/**
 * The client of a booking in getBookingsDetailsForPro: the same shape as a claimed booking's
 * clientInfo.
 */
public class MClientInfo extends com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MClientInfo {
}
