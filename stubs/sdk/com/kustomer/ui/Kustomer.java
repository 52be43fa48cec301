// Stand-in for Kustomer's Kustomer (com.kustomer.ui), not served by Maven Central. There is no
// support-chat service: nobody is ever logged in, log-in and describe calls report a failure to
// their callbacks, and open only logs.
package com.kustomer.ui;

import android.util.Log;

import com.kustomer.core.models.KusPreferredView;
import com.kustomer.core.models.KusResult;
import com.kustomer.core.models.chat.KusCustomerDescribeAttributes;

public class Kustomer {
    private static final String TAG = "KustomerStandIn";
    private static final String NO_SERVICE = "The Kustomer stand-in has no service";

    public static final Companion Companion = new Companion();

    private static final Kustomer INSTANCE = new Kustomer();

    private Kustomer() {
    }

    /** Receives the outcome of a call; the value it returns is ignored. */
    public interface ResultCallback<T> {
        Object onResult(KusResult<T> result);
    }

    public static final class Companion {
        private Companion() {
        }

        public Kustomer getInstance() {
            return INSTANCE;
        }
    }

    public KusResult<Boolean> isLoggedIn(String email, String externalId) {
        return KusResult.success(false);
    }

    public void logIn(String jwtToken, ResultCallback<Boolean> callback) {
        callback.onResult(KusResult.error(NO_SERVICE));
    }

    public void describeCustomer(KusCustomerDescribeAttributes attributes, ResultCallback<Boolean> callback) {
        callback.onResult(KusResult.error(NO_SERVICE));
    }

    public void open(KusPreferredView preferredView) {
        Log.i(TAG, "Support chat requested; the stand-in has no chat to open");
    }
}
