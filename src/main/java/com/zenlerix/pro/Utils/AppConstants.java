package com.zenlerix.pro.Utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zenlerix.pro.dto.UserDTO;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Not final: any class can reassign these at runtime.
 * <p>
 * The getters read the saved session from AppSharedPreferences under the keys that the login,
 * sign-up and profile screens write ("userInfo", "userid", "FirstName", "isActive",
 * "perHourRate", "image_base_url", ...). Each returns an empty value when nothing is saved.
 */
public class AppConstants {

    public static String CHANNEL_ID = "BACKGROUND_LOCATION";

    public static int SERVICE_LOCATION_REQUEST_CODE = 1275;


    public static String PASSBASE_API_KEY = "passBaseApiKey";

    /**
     * The signed-in user's id, or 0 when nobody is signed in.
     */
    public static Long getUserID(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getLong("userid", 0L);
    }

    /**
     * The user saved as JSON under "userInfo", or null when none is saved or it cannot be read.
     */
    public static UserDTO getUserInfo(Context context) {
        String userInfo = AppSharedPreferences.getSharedPreferences(context).getString("userInfo", "");
        if (userInfo == null || userInfo.isEmpty())
            return null;
        try {
            return new Gson().fromJson(userInfo, UserDTO.class);
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "getUserInfo : " + e.getLocalizedMessage());
            return null;
        }
    }

    public static String getFirstName(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("FirstName", "");
    }

    /**
     * Guest email saved for support chat by BaseActivity.supportLoginAlert or FrontChatActivity.
     */
    public static String getFrontEmail(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("FrontEmail", "");
    }

    public static String getFrontFirstName(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("FrontFirstName", "");
    }

    /**
     * The account counts as active only when the saved "isActive" is 1.
     */
    public static boolean isActive(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getInt("isActive", 0) == 1;
    }

    /**
     * Base URL for profile pictures, from the "imagebaseurl" of the login or profile response.
     */
    public static String getBaseUrl(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("image_base_url", "");
    }

    /**
     * Image base URL saved by the dashboard from the claimed-bookings response.
     */
    public static String getDashboardImageBaseUrl(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("dash_image_base_url", "");
    }

    public static float getPerHourRate(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getFloat("perHourRate", 0f);
    }

    /**
     * Id of the booking in progress, as text; "" when none.
     */
    public static String getBookingId(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("booking_id", "");
    }

    /**
     * Taken from the saved user, which the profile refresh keeps current. 0 when unknown.
     */
    public static int getUnreadNotificationCount(Context context) {
        UserDTO userDTO = getUserInfo(context);
        if (userDTO == null || userDTO.getUnreadNotificationCount() == null)
            return 0;
        return userDTO.getUnreadNotificationCount();
    }

    public static boolean getIsIntroductionDone(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getBoolean("isIntroductionDone", false);
    }

    public static void setIsIntroductionDone(Context context, boolean isIntroductionDone) {
        AppSharedPreferences.getSharedPreferencesEditor(context).putBoolean("isIntroductionDone", isIntroductionDone).commit();
    }

    /**
     * Records that the user skipped the identity verification step.
     */
    public static void setSkipForNow(Context context) {
        AppSharedPreferences.getSharedPreferencesEditor(context).putBoolean("skipForNow", true).commit();
    }

    /**
     * JSON list of the availability slots removed locally and not yet sent; "" when none.
     */
    public static String getAvailablity(Context context) {
        return AppSharedPreferences.getSharedPreferences(context).getString("availability", "");
    }

    public static void setAvailablity(Context context, String availability) {
        AppSharedPreferences.getSharedPreferencesEditor(context).putString("availability", availability).commit();
    }

    public static void clearAvailablity(Context context) {
        AppSharedPreferences.getSharedPreferencesEditor(context).remove("availability").commit();
    }

    /**
     * True when the text is a time of day, such as "10:30:PM", "10:30 PM" or "22:30", that is
     * still ahead today. Text that is not a time gives false.
     */
    public static boolean isTimeValid(String time) {
        if (time == null)
            return false;
        String[] patterns = {"h:mm:a", "h:mm a", "h:mma", "H:mm"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                Date parsed = format.parse(time.trim());
                Calendar parsedCalendar = Calendar.getInstance();
                parsedCalendar.setTime(parsed);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, parsedCalendar.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, parsedCalendar.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                return calendar.getTimeInMillis() > System.currentTimeMillis();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return false;
    }
}
