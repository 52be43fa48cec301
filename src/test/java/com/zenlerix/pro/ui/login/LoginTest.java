/*
 * Exercises LoginActivity and the LoginWithAceByActivity sign-in screen under Robolectric against
 * the test server. Each test fills in fields and clicks the sign-in views, then checks which
 * activity started next, what was saved to shared preferences and AppConstants, and which dialog
 * or toast appeared. Email login is checked for input validation, server errors and routing by
 * profile state. Google results are fed back with receiveResult, while Facebook is only checked to
 * open its own screen. The LoginWithAceByActivity result is passed back into the login screen the
 * same way, so both halves of that flow run in one test.
 */
package com.zenlerix.pro.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.login.view.LoginActivity;
import com.zenlerix.pro.ui.login.view.LoginWithAceByActivity;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;
import com.zenlerix.pro.ui.verification.ActivateYourProfileActivity;
import com.zenlerix.pro.ui.verification.VerificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Email login, Google and Facebook sign-in on the login screen and sign-in with AceBy,
 * against the stubs/ backend.
 */
public class LoginTest extends AppTestCase {

    /**
     * Returns a fresh activity on each call; loginAndRoute relies on this to try several accounts
     * within one test.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Both fields are set before the click, so each call overwrites whatever a previous call
     * typed.
     */
    private static void signIn(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.txt_SignIn).performClick();
    }

    /** The message of the app's message dialog (CustomDialog.apiMessage) once it shows. */
    static String dialogMessage() {
        // The dialog must be showing and must contain msgText, because the latest dialog can be
        // one without that view.
        waitUntil("a message dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.msgText) != null;
        });
        // Fetches the latest dialog again after the wait and reads its message text.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString();
    }

    private Intent loginAndRoute(String email, String password) {
        LoginActivity activity = open();
        signIn(activity, email, password);
        // nextStarted comes from the base test case; here it supplies the intent the login screen
        // started.
        return nextStarted(activity);
    }

    @Test
    public void emailLoginSavesTheSessionAndOpensTheDashboard() {
        LoginActivity activity = open();
        // The email is padded with spaces, and the login still succeeds as the account checked
        // below.
        signIn(activity, "  alice.active@example.com ", "1234");
        Intent next = nextStarted(activity);
        assertEquals(DashBoradActivity.class.getName(), next.getComponent().getClassName());
        // Routing to the dashboard also finishes the login screen.
        assertTrue(activity.isFinishing());
        // The token key in the app's shared preferences shows whether a session was saved; the
        // empty default means none was.
        String token = AppSharedPreferences.getSharedPreferences(app).getString("token", "");
        assertFalse(token.isEmpty());
        // In the server's data this account has user id 1.
        assertEquals(1L, (long) AppConstants.getUserID(app));
        assertEquals("alice.active@example.com", AppConstants.getUserInfo(app).getEmail());
        assertTrue(AppSharedPreferences.getSharedPreferences(app).getBoolean("isRegistered", false));
        // the device's push token reaches the backend
        waitUntil("the device token", () -> server.deviceToken(1) != null);
        // The stored value must equal the token that Firebase reports on the device.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), server.deviceToken(1));
    }

    @Test
    public void eachInputCheckShowsItsMessageAndSendsNothing() {
        LoginActivity activity = open();
        // One activity receives three bad inputs in turn, each with its own toast: an email of a
        // single space, an email with nothing after @, then a password of two spaces, so
        // whitespace alone counts as blank.
        signIn(activity, " ", "1234");
        assertEquals(app.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        signIn(activity, "alice.active@", "1234");
        assertEquals(app.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast());
        signIn(activity, "alice.active@example.com", "  ");
        assertEquals(app.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        // Nothing was started and the user id stays at 0, so none of the three inputs signed
        // anyone in.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0L, (long) AppConstants.getUserID(app));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = open();
        signIn(activity, "alice.active@example.com", "9999");
        // The dialog shows the server's own wording, not a string from the app's resources.
        assertEquals("The password you entered is incorrect", dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // 0 is the value read when no user id is stored.
        assertEquals(0L, (long) AppConstants.getUserID(app));
    }

    @Test
    public void anUnfinishedProfileIsRoutedByItsState() {
        // no ID document yet
        Intent verify = loginAndRoute("victor.verify@example.com", "2222");
        assertEquals(VerificationActivity.class.getName(), verify.getComponent().getClassName());
        // The verification screen receives the user as a Parcelable under userDTO.
        assertEquals("victor.verify@example.com", verify.<UserDTO>getParcelableExtra("userDTO").getEmail());

        // no experience and not pre-approved: sign-up step 3 for this user
        Intent steps = loginAndRoute("stella.steps@example.com", "3333");
        assertEquals(MainAccountActivity.class.getName(), steps.getComponent().getClassName());
        // goToScreen 3, with id 3 and the email, sends sign-up to its third step for this user;
        // the defaults 0 and -1 would expose a missing extra.
        assertEquals(3, steps.getIntExtra("goToScreen", 0));
        assertEquals(3L, steps.getLongExtra("id", -1));
        assertEquals("stella.steps@example.com", steps.getStringExtra("email"));

        // onboarded but without a bank account
        Intent activate = loginAndRoute("bianca.bank@example.com", "4444");
        assertEquals(ActivateYourProfileActivity.class.getName(), activate.getComponent().getClassName());
        // The activation screen gets the user, whose bank-account flag is false.
        assertFalse(activate.<UserDTO>getParcelableExtra("userDTO").isBankAccountAvailable());

        // an inactive pro with a bank account still reaches the dashboard, which handles it
        Intent inactive = loginAndRoute("ian.inactive@example.com", "5555");
        assertEquals(DashBoradActivity.class.getName(), inactive.getComponent().getClassName());
        // The active flag is stored as 0; the default of -1 would mean it was never written.
        assertEquals(0, AppSharedPreferences.getSharedPreferences(app).getInt("isActive", -1));
    }

    @Test
    public void facebookSignInOpensFacebooksLoginScreen() {
        LoginActivity activity = open();
        activity.findViewById(R.id.linearFacebookLogin).performClick();
        // The test only checks that FacebookActivity starts; no result comes back from it.
        assertEquals(FacebookActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void googleSignInGoesOnToTheSocialLogin() {
        LoginActivity activity = open();
        activity.findViewById(R.id.linearGoogleLogin).performClick();
        Intent google = nextStarted(activity);
        // The Google result is built by hand: an account made with
        // GoogleSignInAccount.fromAccount, placed under the googleSignInAccount extra.
        Intent result = new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("alice.active@example.com", "com.google")));
        // The shadow hands the login activity this result for the intent it started.
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, result);

        // proLoginWithSocial knows Alice; the Google result has no identity-check answer, so
        // profile activation comes first, as for an AceBy result without one.
        Intent next = nextStarted(activity);
        assertEquals(ActivateYourProfileActivity.class.getName(), next.getComponent().getClassName());
        // The account is saved as user 1 along with a non-empty token, even though routing goes to
        // activation.
        assertEquals(1L, (long) AppConstants.getUserID(app));
        assertFalse(AppSharedPreferences.getSharedPreferences(app).getString("token", "").isEmpty());
    }

    @Test
    public void googleSignInOfAnUnknownEmailStartsTheSignUp() {
        LoginActivity activity = open();
        activity.findViewById(R.id.linearGoogleLogin).performClick();
        Intent google = nextStarted(activity);
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("gina.google@example.com", "com.google"))));
        // An email the server does not know is sent to sign-up.
        Intent signUp = nextStarted(activity);
        assertEquals(MainAccountActivity.class.getName(), signUp.getComponent().getClassName());
        // The sign-up flow opens at step 2 and carries the Google email across.
        assertEquals(2, signUp.getIntExtra("goToScreen", 0));
        assertEquals("gina.google@example.com", signUp.getStringExtra("email"));

        // step 2 opens with what the Google account gave, and nothing in place of what it did not
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MainAccountActivity step2 = Robolectric.buildActivity(MainAccountActivity.class, signUp).setup().get();
        // The phone field opens as an empty string.
        assertEquals("", ((TextView) step2.findViewById(R.id.tvMobile)).getText().toString());
    }

    @Test
    public void aceBySignInReturnsTheUserToTheSocialLogin() {
        LoginActivity login = open();
        login.findViewById(R.id.linearAceByLogin).performClick();
        Intent aceByIntent = nextStarted(login);
        assertEquals(LoginWithAceByActivity.class.getName(), aceByIntent.getComponent().getClassName());

        // The sign-in screen is built from the intent the login screen started, so it runs in the
        // same test with the extras it was given.
        LoginWithAceByActivity aceBy = Robolectric.buildActivity(LoginWithAceByActivity.class, aceByIntent).setup().get();
        // its own checks first
        signInAceBy(aceBy, "", "ace1");
        assertEquals(app.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        signInAceBy(aceBy, "alice.active@example", "ace1");
        assertEquals(app.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast());
        signInAceBy(aceBy, "alice.active@example.com", "");
        assertEquals(app.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());
        // the AceBy server refuses a wrong password with its message
        signInAceBy(aceBy, "alice.active@example.com", "nope");
        // A wrong password shows the server's refusal as a toast, and the screen stays open for
        // another try.
        waitUntil("the AceBy refusal", () -> "Incorrect AceBy password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(aceBy.isFinishing());

        signInAceBy(aceBy, "alice.active@example.com", "ace1");
        // The method reference waits until the screen finishes itself after a successful sign-in.
        waitUntil("the AceBy result", aceBy::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aceBy).getResultCode());
        Intent result = shadowOf(aceBy).getResultIntent();
        // The identity-verification flag is read with a default of true, so a missing extra would
        // fail this check just as a true value would.
        assertFalse(result.getBooleanExtra(LoginWithAceByActivity.IS_NEED_TO_START_IDENTITIY_VERIFICATION, true));

        // Alice needs no identity check and has a bank account: proLoginWithSocial, then the dashboard
        shadowOf(login).receiveResult(aceByIntent, Activity.RESULT_OK, result);
        // A bank account and no identity check needed lead straight to the dashboard, with a token
        // saved.
        assertEquals(DashBoradActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse(AppSharedPreferences.getSharedPreferences(app).getString("token", "").isEmpty());
    }

    /**
     * Uses the same field ids as the login screen but a different continue button.
     */
    private static void signInAceBy(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.cardViewContinue).performClick();
    }
}
