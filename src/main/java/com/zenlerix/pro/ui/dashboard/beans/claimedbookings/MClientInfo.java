package com.zenlerix.pro.ui.dashboard.beans.claimedbookings;

import com.zenlerix.pro.ui.dashboard.beans.BookingDetailsModel;

/**
 * The client of a booking, under the booking's clientInfo key. It is BookingDetailsModel's
 * ClientInfo (first name, profile URL, id and the rest); that class is an inner one, so its
 * constructor needs an enclosing instance, which nothing else uses.
 */
public class MClientInfo extends BookingDetailsModel.ClientInfo {

	public MClientInfo() {
		new BookingDetailsModel().super();
	}
}
