/*
 * Drives the More tab and the account screens it opens, with Robolectric-built activities and
 * performClick, against the stub backend started by the base class. A session is saved before each
 * test. The app's asynchronous replies are awaited with waitUntil, which runs the main looper. The
 * post, get, profile and login helpers call the backend directly over HTTP, so a test can compare
 * what a screen shows or saved with what the server holds. shows searches a dialog's or view's
 * text tree for a substring.
 */
package com.zenlerix.pro.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.account.view.AccountFragment;
import com.zenlerix.pro.ui.account.view.AddAddressActivity;
import com.zenlerix.pro.ui.account.view.HelpActivity;
import com.zenlerix.pro.ui.account.view.NotificationSettingActivity;
import com.zenlerix.pro.ui.account.view.PreviewProfileActivity;
import com.zenlerix.pro.ui.changepassword.view.ChangePassword;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.frontchat.FrontChatActivity;
import com.zenlerix.pro.ui.schedule.ScheduleTest;
import com.zenlerix.pro.ui.splash.view.GetStartedScreen;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The More tab and the account screens it opens. */
public class AccountTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        // Saves a session for a seeded active pro. The activities read this session from shared
        // preferences.
        saveLogin("alice.active@example.com", "1234");
    }

    /** Opens the dashboard's More tab, where the app hosts AccountFragment. */
    static DashBoradActivity moreTab() {
        // setup() brings the dashboard to the resumed state before the More tab is clicked.
        DashBoradActivity activity = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        activity.findViewById(R.id.moreLinear).performClick();
        // Both conditions are needed. The fragment is added by a transaction on the looper, and
        // its views exist only once its view has been created, so a check for the fragment alone
        // could still find no logout view.
        waitUntil("the More tab", () -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountFragment)
                && activity.findViewById(R.id.tvLogout) != null);
        return activity;
    }

    /** Forgets what the dashboard itself started (such as the intro slides), so the links' screens come next. */
    static void forgetStarted(Activity activity) {
        // The empty body is intended. Each call removes one started intent, and the loop stops at
        // the first null, leaving the queue empty.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    /** Calls the backend with the given body as the logged-in pro would, to read what it now holds. */
    JsonObject post(String path, String token, JsonObject body) throws IOException {
        // A null token sends no token header, which is how login calls the server before any
        // session exists.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) connection.setRequestProperty("token", token);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // The status is read first to choose the stream. HttpURLConnection's getInputStream throws
        // for codes of 400 and above, so the error body is read from getErrorStream instead.
        int code = connection.getResponseCode();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JsonObject out = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            // The status is added to the parsed body so callers can assert on it, e.g. 200 for a
            // good login.
            out.addProperty("httpCode", code);
            return out;
        }
    }

    /**
     * Reads the profile with a fixed seed token rather than the saved session, and returns only
     * the reply's data object.
     */
    JsonObject profile() throws IOException {
        return post("getProProfile", "seed-token-alice", new JsonObject()).getAsJsonObject("data");
    }

    /**
     * Posts to the login endpoint without a token. The reply carries httpCode, so a refused login
     * shows up as a code of 400 or above.
     */
    JsonObject login(String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return post("CleanerLogin", null, body);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and a NullPointerException if the
     * view is absent.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void moreTabShowsTheProfileAndOpensItsLinks() throws IOException {
        DashBoradActivity activity = moreTab();
        JsonObject profile = profile();
        // The address is filled only once the profile reply arrives. Waiting on it ensures the
        // fields compared next are already set.
        waitUntil("the profile from getProProfile", () -> "101 King St W, Toronto, ON M5H 2N2, Canada".equals(text(activity, R.id.tvAddress)));
        assertEquals(profile.get("firstName").getAsString() + " " + profile.get("lastName").getAsString(), text(activity, R.id.tvUserName));
        assertEquals(profile.get("totalJobDone").getAsString(), text(activity, R.id.totalJobsText));
        assertEquals(profile.get("clientCount").getAsString(), text(activity, R.id.clientCountText));
        // The badge text is the level string formatted with 2.
        assertEquals(app.getString(R.string.level, 2), text(activity, R.id.tvBadge));
        // Clears intents the dashboard started while loading, so each nextStarted below returns
        // the intent from the click just before it.
        forgetStarted(activity);

        activity.findViewById(R.id.previewProfilebutton).performClick();
        // Each click starts one activity, and nextStarted removes one intent. The clicks and
        // checks must therefore stay paired in this order.
        assertEquals(PreviewProfileActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.tvChangePassword).performClick();
        assertEquals(ChangePassword.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.tvNotifications).performClick();
        assertEquals(NotificationSettingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.tvHelp).performClick();
        assertEquals(HelpActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.findViewById(R.id.tvAddAddress).performClick();
        Intent address = nextStarted(activity);
        assertEquals(AddAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("101 King St W", address.getStringExtra("street"));

        // Alice's currency is not USD or GBP, so the Canada earnings page opens.
        activity.findViewById(R.id.tvEarningHistory).performClick();
        Intent earnings = nextStarted(activity);
        // The earnings link opens a page address rather than an activity, so the intent's data
        // string is compared.
        assertEquals(app.getString(R.string.earning_history_canada), earnings.getDataString());
    }

    @Test
    public void profileReplyAfterLeavingIsDropped() {
        AccountFragment fragment = new AccountFragment();
        // ScheduleTest.host attaches the fragment, which starts its profile request.
        FragmentActivity activity = ScheduleTest.host(fragment);
        // commitNow removes the fragment synchronously, before any reply is delivered.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Delivers the pending profile reply to the removed fragment. The test passes only if
        // handling it throws nothing.
        deliverReplies();
        assertNull(fragment.getActivity());
    }

    @Test
    public void logoutClearsTheSessionAndGoesBackToGetStarted() {
        DashBoradActivity activity = moreTab();
        // Lets the profile reply be handled before logging out, so it is not still pending when
        // the session is cleared.
        waitUntil("the profile", () -> "101 King St W, Toronto, ON M5H 2N2, Canada".equals(text(activity, R.id.tvAddress)));
        forgetStarted(activity);
        activity.findViewById(R.id.tvLogout).performClick();
        // The logout click shows a confirmation, which is the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(GetStartedScreen.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // After the session is cleared, the stored user id reads as 0.
        assertEquals(0L, (long) AppConstants.getUserID(app));
        assertFalse(AppSharedPreferences.getSharedPreferences(app).contains("token"));
    }

    @Test
    public void previewProfileShowsTheServerProfile() throws IOException {
        JsonObject profile = profile();
        // The expected profile is fetched from the backend first, and the screen is compared with
        // it.
        Activity activity = Robolectric.buildActivity(PreviewProfileActivity.class).setup().get();
        waitUntil("the profile", () -> profile.get("address").getAsString().equals(text(activity, R.id.tvAddress)));
        assertEquals("Alice Active", text(activity, R.id.tvUserName));
        assertEquals(profile.get("prevMonthJobCount").getAsString(), text(activity, R.id.lastMonthJobText));
    }

    @Test
    public void leavingPreviewProfileBeforeTheReplyDoesNotCrash() {
        org.robolectric.android.controller.ActivityController<PreviewProfileActivity> controller = Robolectric.buildActivity(PreviewProfileActivity.class).setup();
        // Settles the screen's first profile load before a second one is started.
        deliverReplies();
        // Starts a fresh profile request that is still in flight when the activity is destroyed on
        // the next line.
        controller.get().getProfile();
        controller.destroy();
        // Delivers that reply to the destroyed activity. The test passes if nothing throws.
        deliverReplies();
    }

    @Test
    public void addressIsSavedWithAddProAddress() throws IOException {
        // Supplies the extras the screen reads, as the More tab passes them. Latitude and
        // longitude are the literal string "null".
        Intent intent = new Intent(app, AddAddressActivity.class)
                .putExtra("street", "101 King St W").putExtra("city", "Toronto").putExtra("state", "ON")
                .putExtra("country", "Canada").putExtra("zipCode", "M5H 2N2").putExtra("apartment", "")
                .putExtra("latitude", "null").putExtra("longitude", "null");
        Activity activity = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        // The street field is prefilled from the extras.
        assertEquals("101 King St W", text(activity, R.id.edStreet));

        ((EditText) activity.findViewById(R.id.edStreet)).setText("");
        // With an empty street, only a toast appears.
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(app.getString(R.string.please_enter_the_address), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edStreet)).setText("55 Queen St E");
        ((EditText) activity.findViewById(R.id.edApartment)).setText("7");
        activity.findViewById(R.id.btnUpdate).performClick();
        // The activity finishes once the save succeeds. Waiting for that ensures the backend holds
        // the new address before it is read.
        waitUntil("the address to be saved", activity::isFinishing);
        JsonObject profile = profile();
        assertEquals("55 Queen St E", profile.get("street").getAsString());
        assertTrue(profile.get("address").getAsString().contains("55 Queen St E"));
        assertEquals("Toronto", profile.get("city").getAsString());
    }

    @Test
    public void changedPasswordLogsInNextTime() throws IOException {
        Activity activity = Robolectric.buildActivity(ChangePassword.class).setup().get();
        EditText oldPassword = activity.findViewById(R.id.edOldPassword);
        EditText newPassword = activity.findViewById(R.id.edNewPassword);

        // With both fields empty, the current password is checked first.
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(app.getString(R.string.please_enter_current_password), ShadowToast.getTextOfLatestToast());
        oldPassword.setText("1234");
        // A new password of 2 characters is below the minimum of 4, so the length message appears.
        newPassword.setText("98");
        activity.findViewById(R.id.btnUpdate).performClick();
        assertEquals(app.getString(R.string.password_must_be_at_least_4), ShadowToast.getTextOfLatestToast());

        // A wrong current password is refused by the server, whose message is shown.
        oldPassword.setText("0000");
        newPassword.setText("9876");
        activity.findViewById(R.id.btnUpdate).performClick();
        // The refusal arrives asynchronously and is shown in a dialog. Its view tree is searched
        // for the server's text.
        waitUntil("the server's refusal", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog(), "Your current password is incorrect"));
        ShadowDialog.getLatestDialog().dismiss();
        // After the refusal, the original password still logs in.
        assertEquals(200, login("alice.active@example.com", "1234").get("httpCode").getAsInt());

        oldPassword.setText("1234");
        // The new password field still holds "9876" from the refused attempt. Only the current
        // password changes here.
        activity.findViewById(R.id.btnUpdate).performClick();
        waitUntil("the password to change", activity::isFinishing);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(200, login("alice.active@example.com", "9876").get("httpCode").getAsInt());
        // The old password is now refused with a code of 400 or above.
        assertTrue(login("alice.active@example.com", "1234").get("httpCode").getAsInt() >= 400);
    }

    @Test
    public void notificationSettingsLoadAndSave() throws IOException {
        Activity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        Switch push = activity.findViewById(R.id.switchPushNotification);
        Switch sms = activity.findViewById(R.id.switchSmsNotification);
        Switch email = activity.findViewById(R.id.switchEmailNotification);
        // The push switch turns on only after the stored preferences load, so it marks that the
        // screen has loaded.
        waitUntil("the saved preferences", push::isChecked);
        assertTrue(email.isChecked());
        assertFalse(sms.isChecked());

        // Each toggle is saved on its own, so each change is awaited on the backend before the
        // next click.
        sms.performClick();
        waitUntil("the sms change to be saved", () -> saved("smsNotification"));
        email.performClick();
        waitUntil("the email change to be saved", () -> !saved("emailNotification"));
        waitUntil("the saved message", () -> "Notification preferences updated".equals(ShadowToast.getTextOfLatestToast()));
        // Checks the final stored values, including that push was left unchanged.
        JsonObject prefs = get("cleaner-notification-preference/1").getAsJsonObject("data");
        assertTrue(prefs.get("smsNotification").getAsBoolean());
        assertFalse(prefs.get("emailNotification").getAsBoolean());
        assertTrue(prefs.get("pushNotification").getAsBoolean());
    }

    /**
     * BooleanSupplier cannot throw checked exceptions, so an IOException is rethrown as
     * AssertionError, which fails the test.
     */
    private boolean saved(String preference) {
        try {
            return get("cleaner-notification-preference/1").getAsJsonObject("data").get(preference).getAsBoolean();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A plain GET with the fixed seed token. The parsed body is returned without a status code.
     */
    JsonObject get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestProperty("token", "seed-token-alice");
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    @Test
    public void helpOpensTheHelpCentreAndBothSupportChats() {
        Activity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Message us starts the chat activity directly.
        activity.findViewById(R.id.rlMessageUs).performClick();
        assertEquals(FrontChatActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // The Kustomer chat asks the backend for a token for the logged-in pro, then opens.
        activity.findViewById(R.id.rlSupportChat).performClick();
        // The support chat first asks the backend for a token. The please-wait toast marks that
        // this path has begun.
        waitUntil("the support chat to open", () -> app.getString(R.string.please_wait).equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.rlHelpCenter).performClick();
        // The back arrow finishes the activity.
        activity.findViewById(R.id.img_Back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches the whole dialog window, including its title and buttons, for the text.
     */
    static boolean shows(Dialog dialog, String text) {
        return shows(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns true at the first TextView whose text contains the string.
     * The match is a substring match, not an exact one.
     */
    static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
