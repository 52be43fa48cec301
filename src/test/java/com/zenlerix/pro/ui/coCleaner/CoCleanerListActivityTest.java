/*
 * Exercises the co-cleaner screens against the stub backend. Invitations are answered from the
 * dashboard, the list is loaded, invitations are sent and refused, and co-cleaners are removed,
 * assigned to a booking and unassigned. Each test saves a session, opens a Robolectric-built
 * activity, clicks its views and waits on the main looper for replies. The backend and
 * coCleanersOnBooking helpers then read the server's stored state over HTTP with a fixed seed
 * token. row lays out the RecyclerView so its rows exist before any of them is looked up by name.
 */
package com.zenlerix.pro.ui.coCleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.coCleaner.view.CoCleanerListActivity;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The co-cleaner list, invitations (sent and answered), removal, and assigning co-cleaners to a booking. */
public class CoCleanerListActivityTest extends AppTestCase {

    /**
     * Logs in as the invited pro. The dashboard shows the invitation once that pro's profile
     * loads.
     */
    @Test
    public void invitationIsAnsweredFromTheDashboard() throws IOException {
        // Dana invited Carl; the dashboard asks Carl when his profile loads.
        saveLogin("carl.co@example.com", "6666");
        Activity activity = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        // Waits until a dialog exists and contains the invitation text formatted with the
        // inviter's first name.
        waitUntil("the invitation", () -> ShadowDialog.getLatestDialog() != null
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.user_thinks_you_d_make_a_great_co_cleaner, "Dana")));
        Dialog invitation = ShadowDialog.getLatestDialog();
        invitation.findViewById(R.id.tvAccept).performClick();
        // The dialog closes once the answer has been handled.
        waitUntil("the answer", () -> !invitation.isShowing());
        // Reads the inviter's co-cleaner list with the inviter's own seed token.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "co-cleaner-by-user-id/7").openConnection();
        connection.setRequestProperty("token", "seed-token-dana");
        try (InputStream in = connection.getInputStream()) {
            JsonArray danas = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("data");
            assertEquals(1, danas.size());
            // Status 1 is what an answered invitation is stored as here. The list shows that
            // status as accepted.
            assertEquals(1, danas.get(0).getAsJsonObject().get("status").getAsInt());
        }
    }

    /**
     * A GET sends no body. A POST sends an empty JSON object, which is all the endpoints used here
     * need. Every call carries the same fixed seed token.
     */
    JsonObject backend(String method, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("token", "seed-token-alice");
        if (method.equals("POST")) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    JsonArray coCleanersOfAlice() throws IOException {
        return backend("GET", "co-cleaner-by-user-id/1").getAsJsonArray("data");
    }

    /**
     * Scans the claimed bookings for the id. The AssertionError makes a wrong id fail clearly
     * instead of returning null.
     */
    JsonArray coCleanersOnBooking(long bookingId) throws IOException {
        for (JsonElement b : backend("POST", "getClaimedBookings").getAsJsonArray("data")) {
            if (b.getAsJsonObject().get("id").getAsLong() == bookingId)
                return b.getAsJsonObject().getAsJsonArray("coCleaners");
        }
        throw new AssertionError("booking " + bookingId + " is not Alice's");
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rvCoCleanerList);
    }

    /**
     * Measures and lays out the list so the RecyclerView creates its row views. Only rows that fit
     * in 4000 pixels of height exist. Returns null when no row has the name, so a caller that
     * chains findViewById then fails with a NullPointerException.
     */
    static View row(Activity activity, String name) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tvCleanerName)).getText().toString().equals(name)) return child;
        }
        return null;
    }

    /**
     * Depth-first search that returns true at the first TextView containing the text as a
     * substring.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listInviteAndRemove() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        Activity activity = Robolectric.buildActivity(CoCleanerListActivity.class).setup().get();
        waitUntil("the co-cleaners", () -> list(activity).getAdapter() != null);
        // The seeded list has two co-cleaners, one accepted and one pending.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.accepted), text(row(activity, "Carl Co"), R.id.tvInvitationStatus));
        assertEquals(app.getString(R.string.pending), text(row(activity, "Dana Duo"), R.id.tvInvitationStatus));

        // The invitation takes a valid email only.
        activity.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        EditText email = invite.findViewById(R.id.etEmail);
        // An address with no domain is rejected locally. A toast appears and the dialog stays
        // open.
        email.setText("ian.inactive@");
        invite.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        assertEquals(app.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isShowing());
        email.setText("ian.inactive@example.com");
        invite.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        // The new pending entry is added to the list once the server accepts the invitation.
        waitUntil("the invitation", () -> list(activity).getAdapter().getItemCount() == 3);
        assertEquals("Invitation sent to ian.inactive@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.pending), text(row(activity, "Ian Inactive"), R.id.tvInvitationStatus));
        assertEquals(3, coCleanersOfAlice().size());

        // An email the server knows no pro for shows the server's message.
        activity.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.etEmail)).setText("nobody@example.com");
        invite.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        // An unknown email is refused by the server, whose message is shown in the latest dialog.
        waitUntil("the refusal", () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No pro account found with this email"));

        row(activity, "Dana Duo").findViewById(R.id.ivDeleteCoCleaner).performClick();
        // Removing the pending row brings the list back to two.
        waitUntil("the removal", () -> list(activity).getAdapter().getItemCount() == 2);
        for (JsonElement c : coCleanersOfAlice())
            assertFalse(c.getAsJsonObject().get("email").getAsString().startsWith("dana"));
    }

    @Test
    public void removingOneCoCleanerThenTheNextRemovesBoth() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        Activity activity = Robolectric.buildActivity(CoCleanerListActivity.class).setup().get();
        waitUntil("the co-cleaners", () -> list(activity).getAdapter() != null);
        // The accepted co-cleaner goes first. The remaining row must still show its own pending
        // status afterwards.
        row(activity, "Carl Co").findViewById(R.id.ivDeleteCoCleaner).performClick();
        waitUntil("Carl's removal", () -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals(app.getString(R.string.pending), text(row(activity, "Dana Duo"), R.id.tvInvitationStatus));

        row(activity, "Dana Duo").findViewById(R.id.ivDeleteCoCleaner).performClick();
        waitUntil("Dana's removal", () -> list(activity).getAdapter().getItemCount() == 0);
        // Once the last row is removed, the empty placeholder is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNothingHereYet).getVisibility());
        assertEquals(0, coCleanersOfAlice().size());
    }

    @Test
    public void invitingAfterOpeningOfflineLoadsTheList() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Keeps the current network info so it can be restored after the offline start.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the screen skip its first load, so no adapter is set.
        connectivity.setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(CoCleanerListActivity.class).setup().get();
        assertNull(list(activity).getAdapter());

        // Back online, sending an invitation triggers a load of the full list, now three entries.
        connectivity.setActiveNetworkInfo(online);
        activity.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        ((EditText) invite.findViewById(R.id.etEmail)).setText("ian.inactive@example.com");
        invite.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        waitUntil("the co-cleaners", () -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 3);
        assertEquals(app.getString(R.string.accepted), text(row(activity, "Carl Co"), R.id.tvInvitationStatus));
        assertEquals(app.getString(R.string.pending), text(row(activity, "Ian Inactive"), R.id.tvInvitationStatus));
    }

    @Test
    public void assignAndUnassignToABooking() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Opening from a booking switches the rows into assign mode. The assigned list starts
        // empty, so every row first offers Assign.
        Intent intent = new Intent(app, CoCleanerListActivity.class)
                .putExtra("isFromBookingScreen", true)
                .putExtra("bookingId", 312)
                .putIntegerArrayListExtra("assignedCoCleaners", new ArrayList<>());
        Activity activity = Robolectric.buildActivity(CoCleanerListActivity.class, intent).setup().get();
        waitUntil("the co-cleaners", () -> list(activity).getAdapter() != null);
        // Only the co-cleaner who accepted can be assigned; rows cannot be deleted here.
        assertEquals(View.GONE, row(activity, "Dana Duo").findViewById(R.id.tvAssignRemoveCleaner).getVisibility());
        assertEquals(View.GONE, row(activity, "Carl Co").findViewById(R.id.ivDeleteCoCleaner).getVisibility());
        assertEquals(app.getString(R.string.assign), text(row(activity, "Carl Co"), R.id.tvAssignRemoveCleaner));

        row(activity, "Carl Co").findViewById(R.id.tvAssignRemoveCleaner).performClick();
        // The label flips to Remove once the assignment reply is handled. The booking then holds
        // exactly the assigned pro.
        waitUntil("the assignment", () -> app.getString(R.string.remove).equals(text(row(activity, "Carl Co"), R.id.tvAssignRemoveCleaner)));
        assertEquals(1, coCleanersOnBooking(312).size());
        assertEquals(6, coCleanersOnBooking(312).get(0).getAsJsonObject().get("userId").getAsInt());

        row(activity, "Carl Co").findViewById(R.id.tvAssignRemoveCleaner).performClick();
        // Unassigning asks for confirmation first. Only the positive button sends the request.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the unassignment", () -> app.getString(R.string.assign).equals(text(row(activity, "Carl Co"), R.id.tvAssignRemoveCleaner)));
        // After unassigning, the booking holds no co-cleaners.
        assertEquals(0, coCleanersOnBooking(312).size());
    }
}
