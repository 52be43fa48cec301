// Stand-in for Help Scout Beacon's Beacon (com.helpscout.beacon), not served by Maven Central.
// Keeps the identified user and attributes in memory; there is no support service to send them to.
package com.helpscout.beacon;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Beacon {
    private static final String TAG = "BeaconStandIn";

    private static String email;
    private static final Map<String, String> attributes = new HashMap<>();

    private Beacon() {
    }

    public static synchronized void identify(String email, String name, String company, String jobTitle, String avatar) {
        Beacon.email = email;
        Log.d(TAG, "identify " + email);
    }

    public static synchronized void addAttributeWithKey(String key, String value) {
        attributes.put(key, value);
    }

    public static synchronized void logout() {
        email = null;
        attributes.clear();
        Log.d(TAG, "logout");
    }
}
