/*
 * Reverse-geocodes a latitude and longitude on a new background thread. It posts the first match's
 * country name and sub-admin area to the caller's Handler, so the results arrive on that Handler's
 * thread. The message is sent from a finally block, so an IOException or an empty result still
 * reaches the handler, carrying empty strings.
 */
package com.zenlerix.pro.Utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationAddress {
    private static final String TAG = "LocationAddress";

    public static void getAddressFromLocation(final double locLatitude, final double locLongitude,
                                              final Context context, final Handler handler,
                                              boolean isSignUp) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
                String result = "";
                String result2 = "";
                try {
                    // Asks for at most one address. getFromLocation blocks while it looks the
                    // address up, which is why it runs off the calling thread.
                    List<Address> listAddresses = geocoder.getFromLocation(locLatitude, locLongitude, 1);
                    if (null != listAddresses && listAddresses.size() > 0) {
                        result2 = listAddresses.get(0).getCountryName();
                        result = listAddresses.get(0).getSubAdminArea();

                    }
                } catch (IOException e) {
                    Sentry.captureException(e);
                    Log.e(TAG, "Unable connect to Geocoder", e);
                } finally {
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    // what is 1 for the sign-up case and 0 otherwise, so one handler can tell the
                    // two cases apart.
                    if (isSignUp) {
                        message.what = 1;
                    } else {
                        message.what = 0;
                    }

                    Bundle bundle = new Bundle();
                    // The handler reads these two keys. A value can be null when the matched
                    // Address lacks that field.
                    bundle.putString("country", result2);
                    bundle.putString("provinceState", result);
                    message.setData(bundle);
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }
}
