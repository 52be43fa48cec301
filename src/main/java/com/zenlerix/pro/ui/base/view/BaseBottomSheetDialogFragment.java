/*
 * Gives the booking bottom sheets shared helpers: one progress dialog kept in a field, a network
 * check that offers the wireless settings, and pass-throughs to BaseFragment and
 * BaseActivityWithPermission. checkAndRequestPermissions turns numeric codes into Android
 * permissions and asks for the missing ones through this fragment. onRequestPermissionsResult then
 * calls onDenied or onGranted. A subclass implements both callbacks and must handle onGranted
 * arriving either at once, inside checkAndRequestPermissions, or later from the permission result.
 */
package com.zenlerix.pro.ui.base.view;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.Utils.Utility;

import io.sentry.Sentry;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the booking bottom sheets: the progress dialog, network check and custom tab of
 * BaseFragment, and the permission request of BaseActivityWithPermission, whose outcome arrives
 * in onGranted or onDenied.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    //permission request ID code
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1275;

    /**
     * Non-null only while a dialog from showProgressDialog has not been hidden, so a second show
     * call does not stack another dialog.
     */
    private ProgressDialog pDialog;

    /**
     * Created on the first offline check with that call's activity and reused after. Message and
     * button are set again on each call, and each call shows a new dialog.
     */
    private AlertDialog.Builder alertDialogBuilder;

    /**
     * Runs when every requested permission is already held or was just granted.
     */
    abstract public void onGranted();

    /**
     * Runs when at least one permission in the answer was refused.
     */
    abstract public void onDenied();

    /**
     * [METHOD] used to show progress dialog
     */
    protected void showProgressDialog() {
        if (pDialog == null && getActivity() != null) {
            // No title or message; the content is replaced by a bare spinner on a transparent
            // window.
            pDialog = ProgressDialog.show(getActivity(), null, null);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setContentView(new ProgressBar(getActivity()));
            // Not cancelable by the user, so it stays until hideProgressDialog runs.
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * [METHOD] used to hide progress dialog
     */
    protected void hideProgressDialog() {
        try {
            if (pDialog != null) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // Cleared even when the dialog was already gone, so the next showProgressDialog
                // builds a fresh one.
                pDialog = null;
            }
        } catch (Exception e) {
            // Any exception from the dismiss is reported to Sentry and logged, not thrown.
            Sentry.captureException(e);
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns true with no UI when connected. Otherwise it shows a dialog offering the network
     * settings and returns false.
     */
    public boolean isNetworkAvailable(final Activity activity) {
        // A null activity reads as offline and shows no dialog.
        if (activity == null)
            return false;
        if (BaseFragment.checkNetworkState(activity)) {
            return true;
        }

        if (alertDialogBuilder == null)
            alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.please_turn_on_network_connection))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.ok),
                        (DialogInterface dialog, int id) -> {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }).show();

        // Returns at once; the dialog does not wait for the user.
        return false;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return Utility.convertDpToPixel(dp, context);
    }

    /**
     * A JPEG of a video frame, as BaseActivityWithPermission.createThumbnail makes it.
     */
    public static ByteArrayInputStream createThumbnail(Activity context, Uri uri) {
        return BaseActivityWithPermission.createThumbnail(context, uri);
    }

    /**
     * Same codes as BaseActivityWithPermission: 1 SEND_SMS, 2 RECEIVE_SMS, 3 READ_SMS, 40 CAMERA,
     * 44 ACCESS_FINE_LOCATION, 59 READ_EXTERNAL_STORAGE, 60 WRITE_EXTERNAL_STORAGE; others are
     * ignored. The request goes through this fragment, so its answer comes back to
     * onRequestPermissionsResult here. With nothing missing, onGranted runs at once and true is
     * returned.
     */
    public boolean checkAndRequestPermissions(Activity activity, int[] mainArray) {
        try {
            List<String> permissionList = new ArrayList<>();
            for (int item : mainArray) {
                String permission = null;
                switch (item) {
                    case Permissions.SEND_SMS:
                        permission = Manifest.permission.SEND_SMS;
                        break;
                    case Permissions.RECEIVE_SMS:
                        permission = Manifest.permission.RECEIVE_SMS;
                        break;
                    case Permissions.READ_SMS:
                        permission = Manifest.permission.READ_SMS;
                        break;
                    case Permissions.CAMERA:
                        permission = Manifest.permission.CAMERA;
                        break;
                    case Permissions.ACCESS_FINE_LOCATION:
                        permission = Manifest.permission.ACCESS_FINE_LOCATION;
                        break;
                    case Permissions.READ_EXTERNAL_STORAGE:
                        permission = Manifest.permission.READ_EXTERNAL_STORAGE;
                        break;
                    case Permissions.WRITE_EXTERNAL_STORAGE:
                        permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                        break;
                }
                // Unknown codes leave permission null and are skipped, duplicates are added once,
                // and granted permissions are left out. Example: {40, 40, 59}, with camera granted
                // and storage not, yields only READ_EXTERNAL_STORAGE.
                if (permission != null && !permissionList.contains(permission)
                        && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                // The answer arrives later in onRequestPermissionsResult, so false here means
                // "asked", not "denied".
                requestPermissions(permissionList.toArray(new String[0]), REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;
            } else {
                // Also reached when mainArray is empty or holds only unknown codes.
                onGranted();
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "checkAndRequestPermissions : " + e.getLocalizedMessage());
            // On any exception neither callback runs.
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes belong to other callers. An empty permissions array is ignored, so
        // neither callback runs.
        if (requestCode != REQUEST_ID_MULTIPLE_PERMISSIONS || permissions.length == 0)
            return;
        for (int grantResult : grantResults) {
            // One refusal decides it: results {granted, denied} call onDenied only.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                onDenied();
                return;
            }
        }
        onGranted();
    }

    /**
     * Opens the url in a Chrome custom tab in the app's colours.
     */
    protected void redirectUsingCustomTab(String url) {
        BaseFragment.openCustomTab(getContext(), url);
    }
}
