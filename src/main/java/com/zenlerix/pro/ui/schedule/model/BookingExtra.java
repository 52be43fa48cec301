package com.zenlerix.pro.ui.schedule.model;

/**
 * An extra service booked with an open job; the same shape as a claimed booking's extras.
 */
public class BookingExtra extends MBookingExtrasItem {
}
