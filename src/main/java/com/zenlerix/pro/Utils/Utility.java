package com.zenlerix.pro.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import io.sentry.Sentry;

public class Utility {

    /**
     * The request code that BaseActivityWithPermission answers, so the asking screen gets its
     * onGranted or onDenied.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1275;

    private static final double EARTH_RADIUS_MILES = 3958.8;

    /**
     * For example, 50 dp is 150 px on a 480 dpi screen.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Great-circle distance in miles between two points given in degrees (haversine formula).
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return EARTH_RADIUS_MILES * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Checks what taking a photo needs: the camera, and below Android 10 writing to shared
     * storage. Returns true when all are granted; otherwise asks for the missing ones and returns
     * false, and the user takes the photo again once they are granted.
     */
    public static boolean checkPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            missing.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (missing.isEmpty())
            return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        return false;
    }

    /**
     * CaldroidFragment.onDetach clears the child fragment manager by reflection, a workaround from
     * the support library; androidx's fragment still reads it right after onDetach, so the app's
     * Caldroid fragments put it back with this.
     */
    public static void restoreChildFragmentManager(Fragment fragment, FragmentManager childFragmentManager) {
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(fragment, childFragmentManager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Sentry.captureException(e);
        }
    }
}
