/*
 * Declares a click callback that carries a Bundle, plus two no-argument events.
 */
package com.zenlerix.pro.listner;

import android.os.Bundle;

public interface OnAdapterItemBookingDetailsClick {

    void onClick(Bundle b);
    void onTheWay();
    void onArrived();
}
