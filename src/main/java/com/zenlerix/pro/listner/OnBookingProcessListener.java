/*
 * Declares a single no-argument onComplete callback.
 */
package com.zenlerix.pro.listner;

public interface OnBookingProcessListener {

    void onComplete();
}
