/*
 * Reports the device position while the service runs. onCreate builds a high-accuracy request for
 * an update about every five minutes (300000 ms). onStartCommand points a Firebase Realtime
 * Database reference at user_details/pro_current_location/user_id_<id> and then starts updates.
 * The callback writes each fix through that reference and into shared preferences, which is why
 * the reference must exist before updates begin. onDestroy unregisters the callback.
 */
package com.zenlerix.pro.Utils.Service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;

public class LocationUpdateService extends Service {
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 300000;

    private LocationRequest locationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private DatabaseReference proDetailsRef;

    @Override
    public void onCreate() {
        super.onCreate();
        initData();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Resolved on each start rather than in onCreate, so it follows whoever is signed in at
        // that moment. With nobody signed in, getUserID gives 0 and the path ends in user_id_0.
        proDetailsRef = FirebaseDatabase.getInstance().getReference("user_details/")
                .child("pro_current_location")
                .child("user_id_" + AppConstants.getUserID(getApplicationContext()));

        startLocationUpdates();

        // START_STICKY asks the system to recreate the service after it is killed and call this
        // method again, possibly with a null intent, which is harmless because the intent is never
        // read.
        return START_STICKY;

    }

    private void startLocationUpdates() {
        // With neither fine nor coarse location granted, it returns without requesting anything,
        // so the service stays alive but reports nothing until it is started again after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // onStartCommand runs on the main thread, so Looper.myLooper() is the main looper and the
        // callback runs there too.
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initData() {
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
    }

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            try {
                Location location = locationResult.getLastLocation();

                if (location != null) {

                    // Latitude and longitude go out as two separate writes, so a reader may
                    // briefly see the new lat alongside the old long.
                    proDetailsRef.child("lat").setValue(location.getLatitude());
                    proDetailsRef.child("long").setValue(location.getLongitude());

                    // Saved as decimal strings, so 43.6532 is stored as "43.6532". commit writes
                    // synchronously, on the main thread.
                    AppSharedPreferences.getSharedPreferencesEditor(getApplicationContext())
                            .putString("pro_current_latitude", String.valueOf(location.getLatitude()))
                            .putString("pro_current_longitude", String.valueOf(location.getLongitude())).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


}
