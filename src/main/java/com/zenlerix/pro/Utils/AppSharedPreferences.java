package com.zenlerix.pro.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one private preference file of the app. It holds the saved login ("userInfo", "userid",
 * "token", ...) and the other values that AppConstants reads. Schedule0Fragment and
 * CaldroidSampleCustomAdapter open the same file by its name directly.
 */
public class AppSharedPreferences {

    private static final String PREFERENCES_NAME = "ZenleRixPreferences";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor each call. Nothing is stored until the caller runs commit() or apply().
     */
    public static SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        return getSharedPreferences(context).edit();
    }
}
