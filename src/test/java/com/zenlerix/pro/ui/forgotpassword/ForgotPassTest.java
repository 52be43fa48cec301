/*
 * Tests ForgotPassActivity as reached from LoginActivity, which passes on the email typed there.
 * Before each test, the connectivity shadow holds an active, connected Wi-Fi network and a
 * disconnected mobile one, each with a type name set by reflection. openFromLogin types an email
 * on the login screen, taps forgot password and builds the screen from the next started intent.
 * dialogMessage waits for a showing dialog that has msgText and returns that text. The tests cover
 * a trimmed address, an address with digits and a subdomain, the local empty and invalid checks,
 * and the server's refusal of an unknown address.
 */
package com.zenlerix.pro.ui.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.forgotpassword.view.ForgotPassActivity;
import com.zenlerix.pro.ui.login.view.LoginActivity;
import com.zenlerix.pro.ui.schedule.ScheduleTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/**
 * Forgot password, opened from the login screen with the typed email.
 */
public class ForgotPassTest extends AppTestCase {

    /** A device on Wi-Fi, its networks named as Android names them (the request reads the names). */
    @Before
    public void onWifi() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI");
        // Wi-Fi is marked connected and mobile disconnected, and setActiveNetworkInfo below makes
        // Wi-Fi the active network.
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        connectivity.setActiveNetworkInfo(wifi);
    }

    private static NetworkInfo network(int type, String name) {
        // Starts from a DISCONNECTED info of the given type with subtype 0; the caller sets the
        // connection state afterwards.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false);
        // The shadow's factory takes no type name, so reflection writes it, e.g. WIFI or MOBILE.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    private static String dialogMessage() {
        waitUntil("a message dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog must exist, be showing and carry msgText, so a toast or some other dialog
            // does not end the wait.
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.msgText) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgText)).getText().toString();
    }

    private ForgotPassActivity openFromLogin(String typedEmail) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(typedEmail);
        // The click on txt_ForgotPass starts the next screen, and its intent is used as it is.
        login.findViewById(R.id.txt_ForgotPass).performClick();
        Intent intent = nextStarted(login);
        return Robolectric.buildActivity(ForgotPassActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheResetAndShowsTheServersMessage() {
        ForgotPassActivity activity = openFromLogin(" alice.active@example.com ");
        // The spaces around the typed email are gone by the time it appears in this field.
        assertEquals("alice.active@example.com", ((EditText) activity.findViewById(R.id.etEmail)).getText().toString());
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals("We have sent password reset instructions to alice.active@example.com", dialogMessage());
    }

    @Test
    public void acceptsAnAddressWithDigitsAndASubdomain() throws IOException {
        // Changes Alice's email at the backend through updateProfilePro first, so the server knows
        // the digit and subdomain address used below.
        JsonObject change = new JsonObject();
        change.addProperty("firstName", "Alice");
        change.addProperty("lastName", "Active");
        change.addProperty("email", "alice.active@mail2.example.com");
        ScheduleTest.post(server, "updateProfilePro", change);
        ForgotPassActivity activity = openFromLogin("alice.active@mail2.example.com");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals("We have sent password reset instructions to alice.active@mail2.example.com", dialogMessage());
    }

    @Test
    public void checksTheEmailAndShowsARefusal() {
        // The checks begin with an empty field: empty gives please_enter_email, an address with no
        // dot after the at sign gives please_enter_vaild_email, and no dialog appears while the
        // address is refused locally.
        ForgotPassActivity activity = openFromLogin("");
        EditText email = activity.findViewById(R.id.etEmail);
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        email.setText("alice.active@example");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals(app.getString(R.string.please_enter_vaild_email), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // A well-formed address that the server does not know passes the local checks, and the
        // server's refusal comes in the message dialog.
        email.setText("nobody@example.com");
        activity.findViewById(R.id.cardViewContinue).performClick();
        assertEquals("No account found with this email address", dialogMessage());
    }
}
