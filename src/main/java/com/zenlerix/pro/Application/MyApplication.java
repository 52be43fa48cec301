/*
 * Starts the app's services once per process, in a fixed order: APIClient gets the context first,
 * then Firebase and its remote config, then Facebook and Intercom with keys from string resources.
 * onCreate publishes the instance in volleyQueueInstance before anything else, so later callers
 * reach the one queue; that queue is only built on the first add or cancel.
 */
package com.zenlerix.pro.Application;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.ForceUpdateChecker;
import com.zenlerix.pro.data.network.APIClient;

import java.util.HashMap;
import java.util.Map;

import io.intercom.android.sdk.Intercom;

/**
 * Sets up the SDKs the screens call, and holds the shared Volley queue that the address
 * autocomplete uses (volleyQueueInstance).
 */
public class MyApplication extends Application {

    public static MyApplication volleyQueueInstance;

    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        volleyQueueInstance = this;
        APIClient.init(this);

        // Firebase may already have created the default app from resources, and initializing that
        // default app a second time throws, so this runs only when none exists.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.firebase_project_id))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .build());
        }
        // Runs after the Firebase setup because FirebaseRemoteConfig.getInstance uses the default
        // app.
        initRemoteConfig();

        // The id is set before sdkInitialize so the SDK starts with it.
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);

        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id));
    }

    /**
     * Defaults for every key the app reads; a fetch may replace them later.
     */
    private void initRemoteConfig() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put(ForceUpdateChecker.KEY_CURRENT_VERSION, "1.0");
        defaults.put(ForceUpdateChecker.KEY_UPDATE_REQUIRED, false);
        defaults.put(ForceUpdateChecker.KEY_UPDATE_URL, "");
        defaults.put(ForceUpdateChecker.FORCE_UPDATE_IS_ENABLE, false);
        defaults.put(ForceUpdateChecker.IS_MAINTENANCE_ACTIVITY, false);
        defaults.put(ForceUpdateChecker.GOOGLE_PLACE_AUTO_COMPLETE_API_KEY, getString(R.string.google_api_key));
        // miles, as Utility.distance measures
        defaults.put(ForceUpdateChecker.PRO_DISTANCE_TO_CLICK_ARRIVE_BUTTON, 0.5);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Both calls run asynchronously; until the fetch is activated, reads of these keys return
        // the defaults above.
        remoteConfig.setDefaultsAsync(defaults);
        remoteConfig.fetchAndActivate();
    }

    private RequestQueue getRequestQueue() {
        // The application context is used, so the queue never holds a screen.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public void cancelRequestInQueue(String tag) {
        // A null or empty tag cancels nothing rather than being passed to Volley.
        if (!TextUtils.isEmpty(tag)) {
            getRequestQueue().cancelAll(tag);
        }
    }
}
