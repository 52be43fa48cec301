package com.zenlerix.pro.ui.base.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.zenlerix.pro.R;

/**
 * Subclasses receive onGranted or onDenied as the outcome of requestLocationPermission.
 */
public abstract class BaseFragmentWithPermission extends BaseFragment {

    //permission request ID code
    private static final int REQUEST_ID_LOCATION_PERMISSIONS = 1276;

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private AlertDialog turnOnLocationDialog;

    private boolean isPermissionRequestPending = false;

    abstract public void onGranted();

    abstract public void onDenied();

    /**
     * Calls onGranted at once when location permission is already held; otherwise asks for it,
     * and onRequestPermissionsResult gives the answer. While that question is on screen, further
     * calls ask nothing more. Nothing happens once the fragment has left its activity.
     */
    public void requestLocationPermission() {
        Context context = getContext();
        if (context == null || !isAdded())
            return;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted();
        } else if (!isPermissionRequestPending) {
            isPermissionRequestPending = true;
            requestPermissions(LOCATION_PERMISSIONS, REQUEST_ID_LOCATION_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_ID_LOCATION_PERMISSIONS)
            return;
        isPermissionRequestPending = false;
        // An empty result means the request was interrupted, so no callback fires.
        if (permissions.length == 0)
            return;
        // Fine location is what the location screens need; coarse alone counts as denied.
        Context context = getContext();
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted();
        } else {
            onDenied();
        }
    }

    /**
     * When the device's location is switched off, asks the user to turn it on in the system
     * settings. A dialog already on screen is not shown twice.
     */
    public void turnOnLocation(Activity activity) {
        if (activity == null || activity.isFinishing())
            return;
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null || LocationManagerCompat.isLocationEnabled(locationManager))
            return;
        if (turnOnLocationDialog != null && turnOnLocationDialog.isShowing())
            return;
        turnOnLocationDialog = new AlertDialog.Builder(activity)
                .setMessage("Location is turned off. Turn it on so that your address and country can be found.")
                .setPositiveButton(activity.getResources().getString(R.string.settings), (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(activity.getResources().getString(R.string.cancel), (dialog, which) -> {
                })
                .setCancelable(false)
                .create();
        turnOnLocationDialog.show();
    }
}
