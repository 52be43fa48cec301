/*
 * Adds a runtime-permission flow for screens that extend it, plus a helper that turns a video into
 * an in-memory JPEG thumbnail. A subclass passes codes from Permissions to
 * checkAndRequestPermissions. Codes whose permission is not yet granted are mapped to manifest
 * names and requested in one batch; if none are missing, onGranted runs at once. The system's
 * answer reaches onRequestPermissionsResult, which calls onGranted when every result is granted
 * and otherwise onDenied, offering the app settings when a permission can no longer be asked for.
 * Subclasses must implement both callbacks.
 */
package com.zenlerix.pro.ui.base.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.FileHelper;
import com.zenlerix.pro.Utils.Permissions;

import io.sentry.Sentry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivityWithPermission extends BaseActivity {

    //permission request ID code
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1275;
    /**
     * Runs when nothing needed asking or every requested permission was granted; it may run
     * synchronously inside checkAndRequestPermissions.
     */
    abstract public void onGranted();

    /**
     * Runs whenever any requested permission was refused, before any settings dialog appears.
     */
    abstract public void onDenied();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * check permission is granted or not
     *
     * @param activity   like activity used in current screen
     * @param mainArray
     */

    public boolean checkAndRequestPermissions(Activity activity, int[] mainArray) {

        try {
            // Collects only permissions not yet granted; a code given twice is added twice, and a
            // code with no matching case is ignored.
            List<String> permissionList = new ArrayList<>();
            for (int item : mainArray) {
                switch (item) {
                    case Permissions.SEND_SMS:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.SEND_SMS);
                        }
                        break;
                    case Permissions.RECEIVE_SMS:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.RECEIVE_SMS);
                        }
                        break;
                    case Permissions.READ_SMS:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_SMS);
                        }
                        break;

                    case Permissions.CAMERA:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.CAMERA);
                        }
                        break;
                    case Permissions.READ_EXTERNAL_STORAGE:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        break;
                    case Permissions.WRITE_EXTERNAL_STORAGE:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        break;
                    case Permissions.ACCESS_FINE_LOCATION:
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        }
                        break;
                }
            }
            // false means the request is pending and the answer arrives in
            // onRequestPermissionsResult, or that an exception was caught; true means all were
            // already held and onGranted has already run.
            if (!permissionList.isEmpty()) {
                String[] newRequest = new String[permissionList.size()];
                // toArray fills the presized array, e.g. two missing permissions give a
                // two-element request.
                newRequest = permissionList.toArray(newRequest);
                ActivityCompat.requestPermissions(activity, newRequest, REQUEST_ID_MULTIPLE_PERMISSIONS);
                return false;
            } else {
                onGranted();
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "checkAndRequestPermissions : " + e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes pass through untouched after the super call.
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            // An empty permissions array returns without calling either callback.
            if (permissions.length == 0) {
                return;
            } else {
                boolean allPermissionsGranted = true;
                // If grantResults is empty while permissions is not, the flag stays true and
                // onGranted runs.
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            allPermissionsGranted = false;
                            break;
                        }
                    }
                }
                if (!allPermissionsGranted) {
                    boolean somePermissionWasPermanentlyDenied = false;
                    // The subclass is told onDenied once, after the loop: not every permission was
                    // granted, even when some of them were.
                    for (String permission : permissions) {
                        // A permission that can still show a rationale was denied but can be asked
                        // for again, so it does not count toward the settings dialog.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            continue;
                        } else if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "Allowed", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "permission 1 " + permission, Toast.LENGTH_SHORT).show();
                            // Not granted with no rationale available is treated as permanently
                            // denied; one such permission is enough for the dialog after the loop.
                            somePermissionWasPermanentlyDenied = true;
                        }
                    }
                    onDenied();
                    if (somePermissionWasPermanentlyDenied) {
                        // a permission was denied for good: offer to open the app settings
                        new AlertDialog.Builder(this)
                                .setTitle(getResources().getString(R.string.permissions_required))
                                .setMessage(getResources().getString(R.string.permissions_required_message))
                                .setPositiveButton(getResources().getString(R.string.settings), (dialog, which) -> {
                                    // Opens this app's page in system settings, found through a
                                    // package: URI built from getPackageName().
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                })
                                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                } else {
                    onGranted();
                }
            }
        }
    }

    /**
     * Returns a JPEG of a video frame at quality 100, held in memory, or null when no frame can be
     * had (the retriever fails or no frame decodes). Below API 29, it reads from the file path
     * resolved for the URI.
     */
    public static ByteArrayInputStream createThumbnail(Activity context, Uri uri) {
        // Declared outside the try so finally can release it.
        MediaMetadataRetriever mediaMetadataRetriever = null;
        Bitmap finalBitmap = null;
        // API 29 and later read the URI directly through the retriever, without a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(context, uri);
                // The time is in microseconds, so this asks for the sync frame closest to 1 ms
                // into the video.
                finalBitmap = mediaMetadataRetriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (mediaMetadataRetriever != null) {
                    try {
                        // A failed release is only printed and does not discard the frame already
                        // read.
                        mediaMetadataRetriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Older versions need a file path resolved from the URI; FULL_SCREEN_KIND asks for a
            // full-size rather than a mini thumbnail.
            finalBitmap = ThumbnailUtils.createVideoThumbnail(FileHelper.getRealPathFromURI(context, uri), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
        }
        // Null from either branch, e.g. an undecodable video, gives null rather than an empty
        // stream.
        if (finalBitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole encoded JPEG lives in heap memory, first in the output buffer and then in the
        // copied array.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
