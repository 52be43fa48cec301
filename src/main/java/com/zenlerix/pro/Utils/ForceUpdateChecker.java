/*
 * Tells a listener when the installed app version is below a minimum version stored in Firebase
 * Remote Config, but only while the remote force-update flag is on. The listener receives the
 * store URL and the remote update-required flag. Callers chain with(context),
 * onUpdateNeeded(listener) and check() on the Builder. That check() builds the checker and runs it
 * at once. The values come from whatever Remote Config currently holds, because nothing here
 * fetches or activates them.
 */
package com.zenlerix.pro.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.sentry.Sentry;

public class ForceUpdateChecker {

    /**
     * Keys into Firebase Remote Config; check() reads only the first four.
     */
    public static final String KEY_CURRENT_VERSION = "force_update_current_version_pro";
    public static final String KEY_UPDATE_REQUIRED = "force_update_required_pro";
    public static final String KEY_UPDATE_URL = "force_update_store_url_pro";
    public static final String FORCE_UPDATE_IS_ENABLE = "force_update_enable_pro";
    public static final String IS_MAINTENANCE_ACTIVITY = "is_maintenance_activity";
    public static final String GOOGLE_PLACE_AUTO_COMPLETE_API_KEY = "google_place_autocomplete_api_key";
    public static final String PRO_DISTANCE_TO_CLICK_ARRIVE_BUTTON = "pro_distance_to_click_arrive_button";

    private static final String TAG = "ForceUpdateChecker";

    private final Context context;
    private final ForceUpdateChecker.OnUpdateNeededListener onUpdateNeededListener;


    public static ForceUpdateChecker.Builder with(Context context) {
        return new ForceUpdateChecker.Builder(context);
    }

    public static class Builder {

        private final Context context;
        private ForceUpdateChecker.OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public ForceUpdateChecker.Builder onUpdateNeeded(ForceUpdateChecker.OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Builds the checker, runs its check immediately and returns it.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }

    private ForceUpdateChecker(Context context, ForceUpdateChecker.OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public void check() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String currentVersion = mFirebaseRemoteConfig.getString(KEY_CURRENT_VERSION);
        String appVersion = getAppVersion(context);
        String updateUrl = mFirebaseRemoteConfig.getString(KEY_UPDATE_URL);
        boolean forceUpdate = mFirebaseRemoteConfig.getBoolean(FORCE_UPDATE_IS_ENABLE);
        if (forceUpdate) {
            // versions are compared as numbers with the dots removed
            int currentVersionNumber = Integer.parseInt(currentVersion.trim().replace(".", ""));
            // Example: a remote version of 2.1.0 becomes 210 and an app version of 2.0.9 becomes
            // 209. Since 209 < 210, the listener is called. An empty or non-numeric string after
            // the dots are removed makes Integer.parseInt throw NumberFormatException, and check()
            // does not catch it.
            if (Integer.parseInt(appVersion.trim().replace(".", "")) < currentVersionNumber) {
                if (onUpdateNeededListener != null) {
                    // The second argument is the Remote Config boolean under KEY_UPDATE_REQUIRED,
                    // which is read only when an update is reported.
                    onUpdateNeededListener.onUpdateNeeded(updateUrl, mFirebaseRemoteConfig.getBoolean(KEY_UPDATE_REQUIRED));
                }
            }
        }
    }

    /**
     * Removes letters and hyphens from versionName, so 1.4.2-beta becomes 1.4.2 before the numeric
     * comparison. If the package lookup fails, the result stays an empty string.
     */
    private String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Sentry.captureException(e);
            Log.e(TAG, ":" + e.getMessage());
        }
        return result;
    }

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl, boolean updateRequireStatus);
    }
}
