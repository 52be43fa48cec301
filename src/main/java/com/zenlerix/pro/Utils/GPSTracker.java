package com.zenlerix.pro.Utils;

import android.content.Context;
import android.location.Location;

/**
 * The device position at the moment it is made: the newest last-known fix of the location
 * providers. Latitude and longitude are 0 without location permission or any fix.
 */
public class GPSTracker {

    private final Location location;

    public GPSTracker(Context context) {
        this.location = LocationTrack.getLastKnownLocation(context);
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
