package com.zenlerix.pro.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.sentry.Sentry;

/**
 * The device position for sign-up. It holds the newest last-known fix of the location providers
 * and, while it has none, asks the enabled providers for one update, which arrives later on the
 * main thread. Without location permission it never has a fix.
 */
public class LocationTrack implements LocationListener {

    private final Context context;

    private Location location;

    private boolean isUpdateRequested = false;

    public LocationTrack(Context context) {
        // The application context, so a pending update does not hold on to a screen.
        this.context = context.getApplicationContext();
        getLocation();
    }

    /**
     * True once a fix is known. getLatitude and getLongitude give 0 until then.
     */
    public boolean canGetLocation() {
        return location != null;
    }

    /**
     * Reads the providers again and returns the newest fix, or null when there is none yet.
     */
    public Location getLocation() {
        Location lastKnown = getLastKnownLocation(context);
        if (lastKnown != null && (location == null || lastKnown.getTime() >= location.getTime()))
            location = lastKnown;
        if (location == null && !isUpdateRequested)
            requestSingleUpdate();
        return location;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    @SuppressWarnings("deprecation")
    private void requestSingleUpdate() {
        if (!hasLocationPermission(context))
            return;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider) && locationManager.isProviderEnabled(provider)) {
                    locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
                    isUpdateRequested = true;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Sentry.captureException(e);
            Log.e("Exception", "LocationTrack requestSingleUpdate : " + e.getLocalizedMessage());
        }
    }

    static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newest last-known fix over all providers, or null without permission or any fix.
     */
    static Location getLastKnownLocation(Context context) {
        if (!hasLocationPermission(context))
            return null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return null;
        Location best = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location candidate = locationManager.getLastKnownLocation(provider);
                if (candidate != null && (best == null || candidate.getTime() > best.getTime()))
                    best = candidate;
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Sentry.captureException(e);
            Log.e("Exception", "getLastKnownLocation : " + e.getLocalizedMessage());
        }
        return best;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        isUpdateRequested = false;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
