// Stand-in for the Places SDK's Places entry point (com.google.android.libraries.places.api).
// Maven Central serves only Places 6.x, which no longer has the members the app calls
// (Place.Field.LAT_LNG, Place.getLatLng); this keeps the app's calls as they are. Its client asks
// the places web API at the app's places_base_url setting.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        int setting = context.getResources().getIdentifier("places_base_url", "string", context.getPackageName());
        return new PlacesClient(context.getString(setting), apiKey);
    }
}
