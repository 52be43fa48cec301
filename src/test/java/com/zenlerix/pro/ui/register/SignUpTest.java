/*
 * Exercises MainAccountActivity's sign-up flow under Robolectric against a local HTTP stub reached
 * through server.getBaseUrl(). It covers the step 1 email checks and the step 2 personal and
 * address fields, with the country picker, place autocomplete and reverse geocoding. It also
 * covers the step 3 experience field and the Google and second social sign-in paths that prefill
 * step 2. The goToScreen extra picks the step the activity opens on. deviceInToronto gives the
 * device a fixed GPS fix, and DeviceGeocoder replaces Geocoder so that one coordinate resolves to
 * an address. post and login call the stub directly, so results are checked by logging in as the
 * new user.
 */
package com.zenlerix.pro.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.dto.CountryNameAndCode;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.login.view.LoginActivity;
import com.zenlerix.pro.ui.login.view.LoginWithAceByActivity;
import com.zenlerix.pro.ui.register.view.ActivityCountrySelection;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;
import com.zenlerix.pro.ui.register.view.RegistrationFormThree;
import com.zenlerix.pro.ui.register.view.RegistrationFormTwo;
import com.zenlerix.pro.ui.verification.ActivateYourProfileActivity;
import com.zenlerix.pro.ui.verification.VerificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Sign-up steps 1 to 3 in MainAccountActivity, and social sign-in on step 1 (a Google or AceBy
 * account prefills step 2), against the stubs/ backend.
 */
public class SignUpTest extends AppTestCase {

    @Before
    public void deviceInToronto() {
        // Location permissions must be granted, or the last known location set below could not be
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A fix near the one DeviceGeocoder knows but not equal to it. setTime gives the fix a
        // current timestamp.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.6511);
        here.setLongitude(-79.3839);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /**
     * setup() drives the activity through create, start and resume. The controller is dropped, so
     * the activity is never destroyed here.
     */
    private static MainAccountActivity open(Intent extras) {
        return Robolectric.buildActivity(MainAccountActivity.class, extras).setup().get();
    }

    /**
     * Each sign-up step is a fragment in frAccount, so tests learn the current step from this
     * fragment's class.
     */
    private static Fragment shown(MainAccountActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frAccount);
    }

    /**
     * setText fires the field's text watchers as typing would, so search filters and autocomplete
     * react to it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The message is read only once the latest dialog is showing and holds a msgText view, so a
     * still-pending dialog or a different dialog type is not matched.
     */
    private static String dialogMessage() {
        waitUntil("a message dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.msgText) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString();
    }

    /**
     * For codes of 400 and above, HttpURLConnection's getInputStream throws, so the body is read
     * from the error stream instead. The parsed JSON gets an added httpCode property, so callers
     * can assert the status beside the body's fields.
     */
    private JsonObject post(String path, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        int code = connection.getResponseCode();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JsonObject out = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            out.addProperty("httpCode", code);
            return out;
        }
    }

    /**
     * Logs in through the stub's CleanerLogin endpoint, separately from the app's own session.
     */
    private JsonObject login(String email, String password) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return post("CleanerLogin", body);
    }

    @Test
    public void stepOneChecksTheEmailAndSendsAKnownOneToLogin() {
        MainAccountActivity activity = open(new Intent().putExtra("goToScreen", 1));
        // With the email empty, Continue only shows a toast. "nina@example" is then rejected as an
        // invalid address.
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etEmail, "nina@example");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_vaild_email), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.etEmail, "alice.active@example.com");
        activity.findViewById(R.id.cardViewContinue).performClick();
        // An email that already has an account leads to a message dialog instead of step 2.
        assertEquals("An account with this email already exists. Please log in.", dialogMessage());
        // Confirming the dialog opens LoginActivity with the email prefilled and finishes sign-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.llRootOk).performClick();
        Intent login = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("alice.active@example.com", login.getStringExtra("email"));
        assertTrue(activity.isFinishing());
    }

    /** The device's reverse geocoder, empty under Robolectric: here it knows the address at 100 Queen St W. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Returns one Canadian address only for exactly 43.6534, -79.3841, since the doubles are
         * compared exactly, and an empty list otherwise. The device fix 43.6511, -79.3839
         * therefore resolves to nothing, and only the chosen place's location fills the fields.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (latitude != 43.6534 || longitude != -79.3841) return new ArrayList<>();
            Address address = new Address(Locale.ENGLISH);
            address.setPostalCode("M5H 2N2");
            address.setAdminArea("ON");
            address.setCountryName("Canada");
            return new ArrayList<>(List.of(address));
        }
    }

    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void signUpCreatesAUserWhoCanLogIn() throws IOException {
        MainAccountActivity activity = open(new Intent().putExtra("goToScreen", 1));
        type(activity, R.id.etEmail, "nina.new@example.com");
        activity.findViewById(R.id.cardViewContinue).performClick();
        // The email check goes to the server, so the test waits until the step 2 fragment and its
        // views both exist.
        waitUntil("step 2", () -> shown(activity) instanceof RegistrationFormTwo && activity.findViewById(R.id.etFName) != null);

        // the country picker, with the list getCountryList gave, searched and picked from
        activity.findViewById(R.id.llCountrySelect).performClick();
        Intent pick = nextStarted(activity);
        ArrayList<CountryNameAndCode> countries = pick.getParcelableArrayListExtra("countryNameAndCodes");
        // The stub's country list has five entries, passed to the picker as a parcelable extra.
        assertEquals(5, countries.size());
        ActivityCountrySelection picker = Robolectric.buildActivity(ActivityCountrySelection.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.listview_countrycode);
        type(picker, R.id.editText_search_countryname, "cana");
        // "cana" leaves a single country in the filtered list.
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, and the click goes to its
        // linearlayout_subcat view.
        list.getAdapter().getView(0, null, list).findViewById(R.id.linearlayout_subcat).performClick();
        assertTrue(picker.isFinishing());
        // The two activities were built separately, so the picker's result is handed to the
        // sign-up activity by hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Idling the main looper runs the UI work posted by the result before the country code is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+1", text(activity, R.id.tvCountryCode));

        // the street autocomplete from the places web API
        type(activity, R.id.etStreetAddress, "Queen");
        // Advances the paused main looper's clock by 10 ms, so delayed work posted by the text
        // change can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        ListView suggestions = activity.findViewById(R.id.searchResultLV);
        waitUntil("the suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, suggestions.getVisibility());

        // the field checks in order, then the 4-digit password rule
        activity.findViewById(R.id.cardViewContinue).performClick();
        // Each Continue press shows only the first failing check. The order is first name, last
        // name, password, 4-digit password, zip code, then city, and mobile once the address is
        // filled.
        assertEquals(app.getString(R.string.please_enter_first_name), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etFName, "Nina");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_last_name), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etLName, "New");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_the_password), ShadowToast.getTextOfLatestToast());
        // "12345" has five digits and is rejected, while "4321" passes.
        type(activity, R.id.tvPassword, "12345");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.password_must_be_4_digit), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tvPassword, "4321");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_the_zip_code), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etPostalCode, "M5H");
        activity.findViewById(R.id.cardViewContinue).performClick();
        // A postal code alone is not enough; the city is still empty.
        assertEquals(app.getString(R.string.please_enter_the_city), ShadowToast.getTextOfLatestToast());

        // picking a suggestion fills the street; the place's location, fetched from the places
        // details, gives the postal code, state and country through the reverse geocoder
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        // Picking the suggestion writes its full description into the street field and hides the
        // list.
        assertEquals("100 Queen St W, Toronto, ON, Canada", text(activity, R.id.etStreetAddress));
        assertEquals(View.GONE, suggestions.getVisibility());
        // State, city and postal code arrive only after the place's details and the geocoder
        // lookup, so the test waits on the state field.
        waitUntil("the place's details", () -> "ON".equals(text(activity, R.id.etState)));
        assertEquals("Toronto", text(activity, R.id.etCity));
        // The typed "M5H" is replaced by the geocoder's "M5H 2N2".
        assertEquals("M5H 2N2", text(activity, R.id.etPostalCode));
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_the_mobile_number), ShadowToast.getTextOfLatestToast());
        // The mobile number is typed with spaces; the login check below finds it stored as the
        // digits 4165550199.
        type(activity, R.id.tvMobile, "416 555 0199");
        activity.findViewById(R.id.cardViewContinue).performClick();

        // CleanerSignUpStepOne, then step 3
        waitUntil("step 3", () -> shown(activity) instanceof RegistrationFormThree && activity.findViewById(R.id.etExperience) != null);
        assertEquals(app.getString(R.string.working_expience), text(activity, R.id.tvTitle));
        // The user id saved after step 2 is compared with the id the server returns at login.
        long id = AppConstants.getUserID(app);
        assertEquals("Canada", AppConstants.getUserInfo(app).getCountry());

        // step 3: experience, CleanerSignUpStepTwo, then the ID check as after a login
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_experience), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.etExperience, "3");
        activity.findViewById(R.id.cardViewContinue).performClick();
        Intent next = nextStarted(activity);
        assertEquals(VerificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Finishing step 3 leaves a non-empty token in shared preferences and moves on to
        // VerificationActivity.
        assertFalse(AppSharedPreferences.getSharedPreferences(app).getString("token", "").isEmpty());

        // Logging in with the new credentials shows the stub holds the profile. The latitude is
        // the place's 43.6534, not the device's 43.6511.
        JsonObject loggedIn = login("nina.new@example.com", "4321");
        assertEquals(200, loggedIn.get("httpCode").getAsInt());
        JsonObject data = loggedIn.getAsJsonObject("data");
        assertEquals(id, data.get("id").getAsLong());
        assertEquals(3, data.get("experience").getAsInt());
        assertEquals("100 Queen St W, Toronto, ON, Canada", data.get("address").getAsString());
        assertEquals("ON", data.get("state").getAsString());
        // A delta of 0 requires the exact value.
        assertEquals(43.6534, data.get("latitude").getAsDouble(), 0);
        assertEquals(4165550199L, data.get("mobile").getAsLong());
    }

    @Test
    public void theCountryPickerOpensBeforeTheListHasArrived() {
        // What RegistrationFormTwo hands over while getCountryList has not answered yet.
        Intent pick = new Intent(app, ActivityCountrySelection.class)
                .putParcelableArrayListExtra("countryNameAndCodes", new ArrayList<CountryNameAndCode>());
        // An empty list gives zero rows, and the close button still finishes the picker.
        ActivityCountrySelection picker = Robolectric.buildActivity(ActivityCountrySelection.class, pick).setup().get();
        assertEquals(0, ((ListView) picker.findViewById(R.id.listview_countrycode)).getAdapter().getCount());
        picker.findViewById(R.id.imageView_close_country).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stepThreeFinishesAnIncompleteProfile() throws IOException {
        // A seeded account whose profile still needs step 3.
        saveLogin("stella.steps@example.com", "3333");
        // as LoginActivity opens it for Stella
        MainAccountActivity activity = open(new Intent()
                .putExtra("id", 3L).putExtra("name", "Stella Steps").putExtra("email", "stella.steps@example.com")
                .putExtra("country", "Canada").putExtra("experience", 0).putExtra("preApprovalStatus", 0)
                .putExtra("goToScreen", 3));
        // goToScreen 3 opens step 3 directly, and an experience of 0 leaves the field empty rather
        // than showing "0".
        assertTrue(shown(activity) instanceof RegistrationFormThree);
        assertEquals("", text(activity, R.id.etExperience));
        type(activity, R.id.etExperience, "2");
        activity.findViewById(R.id.cardViewContinue).performClick();

        // Stella has her ID check but no bank account: profile activation
        Intent next = nextStarted(activity);
        assertEquals(ActivateYourProfileActivity.class.getName(), next.getComponent().getClassName());
        // The new experience of 2 is checked both in the locally saved user info and on the
        // server.
        assertEquals(2, AppConstants.getUserInfo(app).getExperience());
        assertEquals(2, login("stella.steps@example.com", "3333").getAsJsonObject("data").get("experience").getAsInt());
    }

    @Test
    public void googleAndAceByAccountsPrefillStepTwo() {
        MainAccountActivity activity = open(new Intent().putExtra("goToScreen", 1));
        activity.findViewById(R.id.linearGoogleLogin).performClick();
        Intent google = nextStarted(activity);
        // The Google sign-in result is faked with an account built from an Account object and
        // delivered to the activity.
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("gina.google@example.com", "com.google"))));
        waitUntil("step 2", () -> shown(activity) instanceof RegistrationFormTwo && activity.findViewById(R.id.etFName) != null);
        // The Google email reaches step 2 as a fragment argument.
        assertEquals("gina.google@example.com", shown(activity).getArguments().getString("email"));

        // AceBy: Nora has an AceBy account but none here yet
        MainAccountActivity second = open(new Intent().putExtra("goToScreen", 1));
        second.findViewById(R.id.linearAceByLogin).performClick();
        Intent aceByIntent = nextStarted(second);
        LoginWithAceByActivity aceBy = Robolectric.buildActivity(LoginWithAceByActivity.class, aceByIntent).setup().get();
        type(aceBy, R.id.etEmail, "nora.newacer@example.com");
        type(aceBy, R.id.etPassword, "ace2");
        // Logs in on the second provider's screen, which finishes once that login is answered.
        aceBy.findViewById(R.id.cardViewContinue).performClick();
        waitUntil("the AceBy result", aceBy::isFinishing);
        // As with the country picker, the login screen's result is forwarded by hand.
        shadowOf(second).receiveResult(aceByIntent, Activity.RESULT_OK, shadowOf(aceBy).getResultIntent());
        waitUntil("step 2", () -> shown(second) instanceof RegistrationFormTwo && second.findViewById(R.id.etFName) != null);
        // The name, address and mobile come from the provider account's profile.
        assertEquals("Nora Newacer", text(second, R.id.etFName));
        assertEquals("Toronto", text(second, R.id.etCity));
        assertEquals("200 Bay St", text(second, R.id.etStreetAddress));
        assertEquals("M5J 2J2", text(second, R.id.etPostalCode));
        assertEquals("4165550199", text(second, R.id.tvMobile));
        // After the prefill, no further activity is started, so the user stays in sign-up.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void leavingStepOneWhileTheEmailIsCheckedDoesNotCrash() {
        // The controller is kept so the lifecycle can be driven to destroy while the email check
        // is still pending.
        ActivityController<MainAccountActivity> controller = Robolectric.buildActivity(MainAccountActivity.class, new Intent().putExtra("goToScreen", 1)).setup();
        type(controller.get(), R.id.etEmail, "nina.new@example.com");
        controller.get().findViewById(R.id.cardViewContinue).performClick();
        // deliverReplies is called after destroy; with no assertion, the test passes as long as
        // nothing throws.
        controller.pause().stop().destroy();
        deliverReplies();
    }
}
