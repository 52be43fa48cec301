/*
 * Drives VerificationActivity and ActivateYourProfileActivity under Robolectric for several
 * logged-in accounts and checks which screen each start-up path or click opens, the extras it
 * carries and the preference flags it leaves. Every test saves a login first and then builds its
 * activity from an Intent carrying the UserDTO read back by AppConstants.getUserInfo, so the order
 * of the two matters. The consent test also fetches the URL it was handed over HTTP, then waits
 * for a newly built activation screen to show the changed status. The last test stops the backend
 * before clicking, so the request fails after the screen is destroyed.
 */
package com.zenlerix.pro.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.earning.view.PayoutMethodActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Identity and background check (VerificationActivity with VerificationFormTwo) and
 * profile activation (ActivateYourProfileActivity), against the stubs/ backend.
 */
public class VerificationTest extends AppTestCase {

    /**
     * Reads a view's shown text. The cast throws ClassCastException if id is not a TextView, and
     * an id missing from the layout gives a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The logged-in pro as LoginActivity hands it on. */
    private UserDTO loggedIn(String email, String password) throws IOException {
        // The login is saved before getUserInfo reads it back from app, so the returned user is
        // this account and not one stored by an earlier call.
        saveLogin(email, password);
        return AppConstants.getUserInfo(app);
    }

    private VerificationActivity fromCompleteProfile(UserDTO user) {
        // The tests below show what isFromCompleteProfile true does: the skip link is hidden and
        // Get started is shown. Without it the activity moves straight on to activation, as the
        // first test shows.
        Intent intent = new Intent(app, VerificationActivity.class)
                .putExtra("userDTO", user).putExtra("isFromCompleteProfile", true);
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be queried and clicked at once.
        return Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
    }

    /** Opens a page the backend handed out, as the browser would. */
    private void visit(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getResponseCode sends the request. A reply other than 200 fails the test here, before
        // the body is opened; closing the input stream then ends the exchange.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    @Test
    public void afterLoginTheCheckIsSkippedForNowAndActivationFollows() throws IOException {
        UserDTO victor = loggedIn("victor.verify@example.com", "2222");
        Intent intent = new Intent(app, VerificationActivity.class).putExtra("userDTO", victor);
        // No click is made: building the activity without isFromCompleteProfile is enough for it
        // to start activation and finish itself.
        VerificationActivity activity = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(ActivateYourProfileActivity.class.getName(), next.getComponent().getClassName());
        // The same user is passed on as the userDTO extra, identified here by email.
        assertEquals("victor.verify@example.com", next.<UserDTO>getParcelableExtra("userDTO").getEmail());
        assertTrue(activity.isFinishing());
        // getBoolean defaults to false, so this passes only if the activity stored true.
        assertTrue(AppSharedPreferences.getSharedPreferences(app).getBoolean("skipForNow", false));
    }

    @Test
    public void aUsProStartsTheBackgroundCheckOnItsConsentPage() throws IOException {
        VerificationActivity activity = fromCompleteProfile(loggedIn("victor.verify@example.com", "2222"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvSkipForNow).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnGetStarted).getVisibility());
        assertEquals(50, ((android.widget.ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());

        activity.findViewById(R.id.btnGetStarted).performClick();
        Intent consent = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, consent.getAction());
        // The URL is also the assertion message, so a failure shows the address that was actually
        // opened.
        assertTrue(consent.getDataString(), consent.getDataString().endsWith("/stub/consent/2"));
        // Opening the browser leaves the check screen alive, unlike the skip path, which finishes
        // it.
        assertFalse(activity.isFinishing());

        // the consent given in the browser completes the check on the backend
        visit(consent.getDataString());
        // The activation screen is built from the user info stored now, not from the UserDTO used
        // above. Its status is polled with waitUntil rather than asserted at once, because it
        // reads Completed only after the screen has refreshed the profile.
        ActivityController<ActivateYourProfileActivity> activation = Robolectric.buildActivity(ActivateYourProfileActivity.class,
                new Intent(app, ActivateYourProfileActivity.class).putExtra("userDTO", AppConstants.getUserInfo(app))).setup();
        waitUntil("the refreshed profile", () -> app.getString(R.string.completed).equals(text(activation.get(), R.id.tvIdBackgroundCheckStatus)));
    }

    @Test
    public void otherCountriesStartTheIdentityCheckAndThePaymentCardShowsWhenTheButtonIsOff() throws IOException {
        VerificationActivity activity = fromCompleteProfile(loggedIn("bianca.bank@example.com", "4444"));
        activity.findViewById(R.id.btnGetStarted).performClick();
        Intent veriff = nextStarted(activity);
        // The identity check starts a component named by class rather than a browser URL, and
        // passes the session address in the sessionUrl extra.
        assertEquals("com.veriff.VerificationStandInActivity", veriff.getComponent().getClassName());
        assertTrue(veriff.getStringExtra("sessionUrl").endsWith("/stub/veriff/4"));

        // Penny's check is run by an outside provider once paid for: the payment card
        VerificationActivity payment = fromCompleteProfile(loggedIn("penny.pending@example.com", "8888"));
        // The payment card appears only after the screen hears back, so its visibility is polled.
        // The text check then fixes the price passed into pay_for_the_background_check at 30.00.
        waitUntil("the payment card", () -> payment.findViewById(R.id.rlBackgroundCheckPayment).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.pay_for_the_background_check, "30.00"), text(payment, R.id.tvPaymentDetails));
        payment.findViewById(R.id.cardViewPay).performClick();
        // Tapping the card opens the payment address in the same way the consent page was opened.
        assertTrue(nextStarted(payment).getDataString().endsWith("/stub/pay/8"));
    }

    @Test
    public void activationShowsTheStepsLeftAndLeadsOn() throws IOException {
        UserDTO bianca = loggedIn("bianca.bank@example.com", "4444");
        ActivateYourProfileActivity activity = Robolectric.buildActivity(ActivateYourProfileActivity.class,
                new Intent(app, ActivateYourProfileActivity.class).putExtra("userDTO", bianca)).setup().get();
        // This account has its application and its check completed but no bank account, so only
        // the bank row reads Pending.
        assertEquals(app.getString(R.string.completed), text(activity, R.id.tvApplication));
        assertEquals(app.getString(R.string.completed), text(activity, R.id.tvIdBackgroundCheckStatus));
        assertEquals(app.getString(R.string.pending), text(activity, R.id.tvBankAccountStatus));

        // no bank account: Next and the bank row open the payout methods
        activity.findViewById(R.id.btnNext).performClick();
        // Next and the bank row both lead to PayoutMethodActivity. The screen stays open
        // afterwards, unlike the dashboard path below.
        assertEquals(PayoutMethodActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.findViewById(R.id.relativeLayoutBankAccount).performClick();
        assertEquals(PayoutMethodActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // a pro whose ID check has not started opens it from its row
        UserDTO victor = loggedIn("victor.verify@example.com", "2222");
        // loggedIn overwrites the stored login, so each later screen here is built for the account
        // saved just before it.
        ActivateYourProfileActivity second = Robolectric.buildActivity(ActivateYourProfileActivity.class,
                new Intent(app, ActivateYourProfileActivity.class).putExtra("userDTO", victor)).setup().get();
        assertEquals(app.getString(R.string.start_id_verification), text(second, R.id.tvIdBackgroundCheckStatus));
        second.findViewById(R.id.relativeLayoutBackgroundCheck).performClick();
        Intent check = nextStarted(second);
        assertEquals(VerificationActivity.class.getName(), check.getComponent().getClassName());
        // The row reopens the check with isFromCompleteProfile true, the same mode the helper
        // fromCompleteProfile builds.
        assertTrue(check.getBooleanExtra("isFromCompleteProfile", false));

        // with a bank account, Next goes to the dashboard
        UserDTO alice = loggedIn("alice.active@example.com", "1234");
        ActivateYourProfileActivity third = Robolectric.buildActivity(ActivateYourProfileActivity.class,
                new Intent(app, ActivateYourProfileActivity.class).putExtra("userDTO", alice)).setup().get();
        assertEquals(app.getString(R.string.completed), text(third, R.id.tvBankAccountStatus));
        third.findViewById(R.id.btnNext).performClick();
        assertEquals(DashBoradActivity.class.getName(), nextStarted(third).getComponent().getClassName());
        // Going to the dashboard finishes activation and stores isRegistered. It is read with a
        // false default, so only a written true passes.
        assertTrue(third.isFinishing());
        assertTrue(AppSharedPreferences.getSharedPreferences(app).getBoolean("isRegistered", false));
    }

    @Test
    public void aSessionRequestFailingAfterTheScreenIsGoneIsDropped() throws IOException {
        Intent intent = new Intent(app, VerificationActivity.class)
                .putExtra("userDTO", loggedIn("bianca.bank@example.com", "4444")).putExtra("isFromCompleteProfile", true);
        ActivityController<VerificationActivity> controller = Robolectric.buildActivity(VerificationActivity.class, intent).setup();
        // The backend is stopped before the click, so the session request that the click starts
        // cannot succeed.
        server.stop();
        controller.get().findViewById(R.id.btnGetStarted).performClick();
        // The activity is paused, stopped and destroyed before deliverReplies is called. The test
        // has no assertion, so it passes as long as nothing there throws.
        controller.pause().stop().destroy();
        deliverReplies();
    }
}
