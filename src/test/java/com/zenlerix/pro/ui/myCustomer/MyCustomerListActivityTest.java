/*
 * Exercises the customer list and one customer's property rates against the stub server, with the
 * pro logged in before each test. Each UI action is checked twice. On screen, rows are found by
 * name after the list is laid out tall enough to hold every row. On the server, call hits its REST
 * paths directly with a fixed token. The first test accepts a client's request, invites by email
 * with validation, tries to open an unaccepted client's properties, toggles direct booking
 * including a refused toggle, and removes a client. The second opens a client's properties,
 * validates and sends a rate change request, then cancels it.
 */
package com.zenlerix.pro.ui.myCustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.myCustomer.view.MyCustomerAssignedPropertiesListActivity;
import com.zenlerix.pro.ui.myCustomer.view.MyCustomerListActivity;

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
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** My customers (invite, accept, remove, direct booking) and their properties' rates. */
public class MyCustomerListActivityTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        saveLogin("alice.active@example.com", "1234");
    }

    JsonObject call(String method, String path, JsonObject body) throws IOException {
        // Takes the method and path from the caller and sends the fixed token string as a header.
        // A JSON body is written only when one is given, so GET calls pass null. The whole parsed
        // reply is returned.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("token", "seed-token-alice");
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An error status makes getInputStream throw IOException, which reaches the test.
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    JsonObject client(String email) {
        // Turns IOException into AssertionError so callers need not declare it, as in the
        // waitUntil conditions below.
        try {
            return clientOf(email);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    JsonObject clientOf(String email) throws IOException {
        // Matches the exact email in the client list of pro 1. A null result means the server no
        // longer lists that client, which the removal check relies on.
        for (JsonElement c : call("GET", "my-client/1", null).getAsJsonArray("data"))
            if (c.getAsJsonObject().get("email").getAsString().equals(email)) return c.getAsJsonObject();
        return null;
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // A 6000-pixel height lays out every row at once, so getChildAt covers the whole list. A
        // shorter list would create views only for the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    static View row(Activity activity, String name) {
        // Lays the list out again on each call, so rows reflect the adapter's latest data. It
        // returns null when no row's name matches, which the removal wait uses.
        RecyclerView list = list(activity, R.id.rvCustomerList);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(name)) return list.getChildAt(i);
        return null;
    }

    static boolean shows(View view, String text) {
        // A depth-first search that stops at the first TextView whose text contains the given
        // text.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null or hidden dialog never matches, so an earlier dismissed dialog cannot satisfy a
        // later check.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void inviteAcceptRemoveAndDirectBooking() throws IOException {
        Activity activity = Robolectric.buildActivity(MyCustomerListActivity.class).setup().get();
        waitUntil("the customers", () -> ((RecyclerView) activity.findViewById(R.id.rvCustomerList)).getAdapter() != null);
        // Three customers are seeded for this pro.
        assertEquals(3, list(activity, R.id.rvCustomerList).getAdapter().getItemCount());

        // A client's own request can be accepted here.
        View olivia = row(activity, "Olivia Office");
        // The seeded client's own pending request shows an Accept control on her row.
        assertEquals(View.VISIBLE, olivia.findViewById(R.id.tvAccept).getVisibility());
        olivia.findViewById(R.id.tvAccept).performClick();
        // Finds the row again on each check, since the list may rebind after the change and leave
        // the first view stale.
        waitUntil("the acceptance", () -> app.getString(R.string.accepted).equals(
                ((TextView) row(activity, "Olivia Office").findViewById(R.id.tvInvitationStatus)).getText().toString()));
        // On the server, status 1 marks an accepted client, and the 0 checked below marks a
        // pending invitation.
        assertEquals(1, client("olivia.office@example.com").get("status").getAsInt());

        // The invitation takes a valid email only; the server's own refusal is shown.
        activity.findViewById(R.id.cardViewInviteCustomer).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.etEmail)).setText("nina.newcomer");
        // An address with no @ part is refused with a toast, and no invitation is sent.
        invite.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        assertEquals(app.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        ((EditText) invite.findViewById(R.id.etEmail)).setText("nina.newcomer@example.com");
        invite.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        // A valid address adds a fourth row once the server has stored the invitation.
        waitUntil("the invitation", () -> list(activity, R.id.rvCustomerList).getAdapter().getItemCount() == 4);
        assertEquals(0, client("nina.newcomer@example.com").get("status").getAsInt());
        // Nina has not accepted, so her properties stay closed.
        row(activity, "Nina Newcomer").findViewById(R.id.tvProperties).performClick();
        // An unaccepted client's properties open a dialog instead of the properties screen.
        assertTrue(dialogShows("Nina Newcomer has not accepted your invitation"));
        ShadowDialog.getLatestDialog().dismiss();

        // Direct booking for Henry is saved on the server.
        SwitchCompat henrySwitch = row(activity, "Henry Host").findViewById(R.id.switchAllowDirect);
        assertFalse(henrySwitch.isChecked());
        henrySwitch.performClick();
        // Waits on the server's allowDirectAssignment flag, not the switch, so the save itself is
        // proven.
        waitUntil("direct booking to be saved", () -> client("henry.host@example.com").get("allowDirectAssignment").getAsBoolean());
        // Runs pending main-looper work so the row is rebound before the switch is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((SwitchCompat) row(activity, "Henry Host").findViewById(R.id.switchAllowDirect)).isChecked());

        // When the server refuses the change (Claire was removed meanwhile), the switch goes back.
        JsonObject remove = new JsonObject();
        // Removes client 101 directly on the server, behind the screen's back, so the next toggle
        // on that client's row is refused while the row still shows.
        remove.addProperty("clientUserId", 101);
        call("POST", "my-client/remove-client", remove);
        SwitchCompat claireSwitch = row(activity, "Claire Client").findViewById(R.id.switchAllowDirect);
        // Direct booking starts on for this client, so the tap tries to turn it off.
        assertTrue(claireSwitch.isChecked());
        claireSwitch.performClick();
        waitUntil("the refusal", () -> dialogShows("This client is not in your list"));
        // After the refusal, the switch is back to checked, the state it had before the tap.
        assertTrue(((SwitchCompat) row(activity, "Claire Client").findViewById(R.id.switchAllowDirect)).isChecked());
        ShadowDialog.getLatestDialog().dismiss();

        row(activity, "Henry Host").findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the removal", () -> row(activity, "Henry Host") == null);
        // The server no longer lists the removed client, so clientOf returns null.
        assertNull(client("henry.host@example.com"));
    }

    @Test
    public void propertiesRateChangeRequestAndCancel() throws IOException {
        Activity customers = Robolectric.buildActivity(MyCustomerListActivity.class).setup().get();
        waitUntil("the customers", () -> ((RecyclerView) customers.findViewById(R.id.rvCustomerList)).getAdapter() != null);
        row(customers, "Claire Client").findViewById(R.id.tvProperties).performClick();
        // The properties control starts the properties screen. Its intent is replayed to build
        // that screen with the same extras.
        Intent intent = nextStarted(customers);
        assertEquals(MyCustomerAssignedPropertiesListActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(MyCustomerAssignedPropertiesListActivity.class, intent).setup().get();
        assertEquals("Claire Client", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        waitUntil("the properties", () -> ((RecyclerView) activity.findViewById(R.id.rvCustomerPropertyList)).getAdapter() != null);
        RecyclerView properties = list(activity, R.id.rvCustomerPropertyList);
        // Two properties are seeded for this client. The first has no pending request, so its
        // request panel is hidden.
        assertEquals(2, properties.getAdapter().getItemCount());
        View first = properties.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.rlNewRequest).getVisibility());

        first.findViewById(R.id.ivEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs 200 ms of queued main-looper work before the dialog's fields are touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        EditText budget = dialog.findViewById(R.id.etBudget);
        // Each pair is an input and the toast it must produce. Empty input asks for an amount,
        // while 0 and a lone dot are refused as incorrect. In each case the dialog stays open.
        for (String[] amount : new String[][]{{"", app.getString(R.string.please_enter_amount)},
                {"0", app.getString(R.string.please_enter_correct_amount)},
                {".", app.getString(R.string.please_enter_correct_amount)}}) {
            budget.setText(amount[0]);
            dialog.findViewById(R.id.tvSendRequest).performClick();
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // 34.50 passes the checks, so the send closes the dialog and the server stores 34.5 as
        // requestedRate.
        budget.setText("34.50");
        ((EditText) dialog.findViewById(R.id.etMessage)).setText("New supplies");
        dialog.findViewById(R.id.tvSendRequest).performClick();
        assertFalse(dialog.isShowing());
        waitUntil("the request to show", () -> list(activity, R.id.rvCustomerPropertyList).getChildCount() > 0
                && list(activity, R.id.rvCustomerPropertyList).getChildAt(0).findViewById(R.id.rlNewRequest).getVisibility() == View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("clientUserId", 101);
        // Reads the pending request of the first property of client 101, as the server now holds
        // it.
        JsonObject request = call("POST", "my-client/get-assigned-properties", body).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("priceChangeRequest");
        assertEquals(34.5, request.get("requestedRate").getAsDouble(), 0.001);

        // Cancelling hides the request panel. The server then keeps the priceChangeRequest key
        // with a JSON null value, which isJsonNull checks.
        list(activity, R.id.rvCustomerPropertyList).getChildAt(0).findViewById(R.id.tvCancel).performClick();
        waitUntil("the request to be cancelled", () -> list(activity, R.id.rvCustomerPropertyList).getChildAt(0).findViewById(R.id.rlNewRequest).getVisibility() == View.GONE);
        JsonArray after = call("POST", "my-client/get-assigned-properties", body).getAsJsonArray("data");
        assertTrue(after.get(0).getAsJsonObject().get("priceChangeRequest").isJsonNull());
    }
}
