/*
 * Robolectric tests run DashBoradActivity from a saved login against the stub backend at the base
 * class's server and check its tabs, the booking list, and the sheets and dialogs behind each row.
 * Tests start the dashboard through startDashboard, which keeps the controller that closeDashboard
 * closes after delivering outstanding replies. Rows are bound by hand through the list's adapter
 * rather than read from the screen, and bookings are found by id through the adapter's private
 * listData. The backend helper posts JSON straight to an endpoint to read or change a booking
 * outside the app. Realtime Database values and preferences are written to set up checklists, note
 * photos and the pro's location.
 */
package com.zenlerix.pro.ui.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.ForceUpdateChecker;
import com.zenlerix.pro.Utils.Service.LocationUpdateService;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.account.view.AccountFragment;
import com.zenlerix.pro.ui.earning.view.EarningsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard shell, the booking list and the actions on its rows, from a saved
 * login against the stubs/ backend.
 */
public class DashBoradActivityTest extends AppTestCase {

    /**
     * Set by startDashboard and by tests that build the activity themselves, and replaced in the
     * process-restore test; it stays null if a test fails before building one, hence the check on
     * closing.
     */
    private ActivityController<DashBoradActivity> controller;

    /** Lets the screens' last requests come back before the dashboard and the backend go. */
    @After
    public void closeDashboard() {
        // deliverReplies runs first, while the activity is still open.
        deliverReplies();
        if (controller != null) controller.close();
    }

    /**
     * Saves the login, marks the introduction as done, grants both location permissions and drives
     * the activity through resume with setup().
     */
    private DashBoradActivity startDashboard(String email, String password) throws IOException {
        saveLogin(email, password);
        AppConstants.setIsIntroductionDone(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(DashBoradActivity.class).setup();
        return controller.get();
    }

    private static Fragment shownTab(DashBoradActivity activity) {
        // Idles the main looper so the fragment transaction from a tab click is committed before
        // dashborad_Container is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.dashborad_Container);
    }

    /** The booking list once getClaimedBookings has filled it, laid out so that its rows exist. */
    private static RecyclerView bookingList(DashBoradActivity activity, RecyclerView.Adapter<?> not) {
        // Accepts a list whose adapter differs from not and has at least one row; passing the old
        // adapter waits for a refill after a status change, while null takes the first filled
        // adapter.
        waitUntil("the booking list", () -> {
            RecyclerView list = activity.findViewById(R.id.claimedJobRecyclerview);
            return list != null && list.getAdapter() != null && list.getAdapter() != not && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.claimedJobRecyclerview);
        return list;
    }

    /** The row the list shows at a position, bound by the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView list, int position) {
        // Creates and binds a fresh holder through the adapter itself, so the row shows the
        // adapter's binding for any position, laid out or not; clicks on it run whatever listeners
        // that bind attached.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Dialog latestDialog() {
        // Idles first so a dialog posted by the last click is already shown when it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The booking as the backend now holds it (getJobStatus), read with alice's token. */
    private JsonObject backendBooking(long bookingId) throws IOException {
        // Asks getJobStatus with the seed token and user id 1 about one booking; callers read
        // proStatus, jobStatus or booking.request_status from the data object.
        return backend("getJobStatus", "seed-token-alice", "{\"userid\":1,\"bookingId\":" + bookingId + "}");
    }

    private JsonObject backend(String endpoint, String token, String body) throws IOException {
        // Posts the body as JSON with the token header and returns only the data member of the
        // reply; getInputStream throws IOException on an HTTP error status, which fails the test.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("token", token);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("data");
        }
    }

    @Test
    public void dashboardOpensWithItsTabsAndStartsLocationUpdates() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        assertTrue(shownTab(activity) instanceof DashBoardFragment);
        boolean locationUpdates = false;
        // Drains every service start the shadow application recorded and looks for one aimed at
        // LocationUpdateService; intents without a component are skipped.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            locationUpdates |= service.getComponent() != null
                    && LocationUpdateService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(locationUpdates);

        // Each bottom-bar item swaps the fragment in dashborad_Container; back from the More tab
        // returns to the dashboard fragment.
        activity.findViewById(R.id.ic_schedule).performClick();
        assertTrue(shownTab(activity) instanceof com.zenlerix.pro.ui.schedule.view.Schedule0Fragment);
        activity.findViewById(R.id.ic_message).performClick();
        assertTrue(shownTab(activity) instanceof com.zenlerix.pro.ui.message.view.MessageFragment);
        activity.findViewById(R.id.ic_earning).performClick();
        assertTrue(shownTab(activity) instanceof EarningsFragment);
        activity.findViewById(R.id.moreLinear).performClick();
        assertTrue(shownTab(activity) instanceof AccountFragment);
        activity.onBackPressed();
        assertTrue(shownTab(activity) instanceof DashBoardFragment);
    }

    // An inactive account sees the not-active screen on the first tabs, Earnings and More still open
    @Test
    public void inactiveAccountSeesTheNotActiveScreen() throws IOException {
        DashBoradActivity activity = startDashboard("ian.inactive@example.com", "5555");
        // For an inactive account the dashboard and schedule tabs both show
        // FragmentAccountNotActive, while Earnings still opens its own fragment.
        waitUntil("the not-active screen", () -> shownTab(activity) instanceof FragmentAccountNotActive);
        activity.findViewById(R.id.ic_schedule).performClick();
        assertTrue(shownTab(activity) instanceof FragmentAccountNotActive);
        activity.findViewById(R.id.ic_earning).performClick();
        assertTrue(shownTab(activity) instanceof EarningsFragment);
    }

    // An account activated since the session was saved gets the dashboard once the profile is read back
    @Test
    public void accountActivatedSinceLoginReachesTheDashboard() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Rewrites the saved profile JSON and the separate isActive preference to 0, so the app
        // starts out believing the account inactive; reaching the dashboard and its booking list
        // shows it acted on the refreshed profile.
        JsonObject userInfo = new Gson().fromJson(AppSharedPreferences.getSharedPreferences(app).getString("userInfo", "{}"), JsonObject.class);
        userInfo.addProperty("isActive", 0);
        AppSharedPreferences.getSharedPreferencesEditor(app).putString("userInfo", userInfo.toString()).putInt("isActive", 0).commit();
        AppConstants.setIsIntroductionDone(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(DashBoradActivity.class).setup();
        DashBoradActivity activity = controller.get();
        waitUntil("the dashboard", () -> shownTab(activity) instanceof DashBoardFragment);
        bookingList(activity, null);
    }

    // Remote Config maintenance flag and forced update
    @Test
    public void maintenanceDialogAndForcedUpdate() throws IOException {
        // Remote Config defaults turn on the maintenance flag and a required update to 99.0 with
        // its URL, set before the activity starts so its first read finds them.
        Map<String, Object> values = new HashMap<>();
        values.put(ForceUpdateChecker.IS_MAINTENANCE_ACTIVITY, true);
        values.put(ForceUpdateChecker.FORCE_UPDATE_IS_ENABLE, true);
        values.put(ForceUpdateChecker.KEY_CURRENT_VERSION, "99.0");
        values.put(ForceUpdateChecker.KEY_UPDATE_REQUIRED, true);
        values.put(ForceUpdateChecker.KEY_UPDATE_URL, "https://example.com/update");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);

        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        // The dashboard starts AppUpdateActivity with the URL and isForceUpdate true, and finishes
        // itself.
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("https://example.com/update", update.getStringExtra("updateUrl"));
        assertTrue(update.getBooleanExtra("isForceUpdate", false));
        assertTrue(activity.isFinishing());

        boolean maintenanceShown = false;
        // Scans every shown dialog, not only the latest, for an AppCompat AlertDialog whose
        // message is the maintenance body.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog) {
                TextView message = d.findViewById(android.R.id.message);
                maintenanceShown |= message != null && activity.getString(R.string.maintenance_body).equals(message.getText().toString());
            }
        }
        assertTrue(maintenanceShown);

        // On a forced update the Not now button is hidden and Update opens ACTION_VIEW on the same
        // URL; try-with-resources closes the update screen's controller.
        try (ActivityController<AppUpdateActivity> updateScreen = Robolectric.buildActivity(AppUpdateActivity.class, update).setup()) {
            assertEquals(View.GONE, updateScreen.get().findViewById(R.id.tvNotNow).getVisibility());
            updateScreen.get().findViewById(R.id.btnUpdate).performClick();
            Intent store = shadowOf(updateScreen.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://example.com/update", store.getDataString());
        }
    }

    // In progress first, then requests, then accepted; the start button opens 24 hours ahead
    @Test
    public void bookingListGroupsByStatusAndGatesTheStartButton() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        // Status labels in row order, six rows in all; row 3 is the only requested booking and
        // rows 4 and 5 are the two accepted ones.
        String[] expected = {"Ongoing", "In progress", "In progress", "Requested", "Accepted", "Accepted"};
        assertEquals(expected.length, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], text(row(list, i), R.id.tvStatus));
        }
        // Only the requested row shows the accept and decline area.
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.acceptLinear).getVisibility());
        assertEquals(View.GONE, row(list, 4).findViewById(R.id.acceptLinear).getVisibility());
        // 311 starts today at 16:00, 312 in five days
        assertTrue(row(list, 4).findViewById(R.id.startJobButton).isEnabled());
        // Of the two accepted rows, only the one inside the 24-hour window can be started.
        assertFalse(row(list, 5).findViewById(R.id.startJobButton).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.notFoundLinear).getVisibility());
    }

    // Carl's own booking and the one he co-cleans are withdrawn on the backend; back on the
    // dashboard their rows are gone
    @Test
    public void bookingsGoneSinceTheLastLoadLeaveTheList() throws IOException {
        DashBoradActivity activity = startDashboard("carl.co@example.com", "6666");
        RecyclerView list = bookingList(activity, null);
        // Declines 320 with the co-cleaner's own token and 311 with the owning pro's token, both
        // outside the app.
        backend("declineBooking", "seed-token-carl", "{\"userId\":6,\"bookingId\":320}");
        backend("declineBooking", "seed-token-alice", "{\"userId\":1,\"bookingId\":311}");
        // Pause then resume makes the dashboard load the list again; the empty view showing and
        // the list hiding prove the stale rows were dropped.
        controller.pause().resume();
        waitUntil("the empty view", () -> activity.findViewById(R.id.notFoundLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    // A pro without claimed bookings sees the empty view
    @Test
    public void emptyBookingListShowsTheEmptyView() throws IOException {
        // This account has no claimed bookings, so only the empty view appears.
        DashBoradActivity activity = startDashboard("dana.duo@example.com", "7777");
        waitUntil("the empty view", () -> activity.findViewById(R.id.notFoundLinear).getVisibility() == View.VISIBLE);
    }

    // The profile refresh offers a pending co-cleaner invitation; accepting answers it
    @Test
    public void coCleanerInvitationFromTheProfileRefresh() throws IOException {
        DashBoradActivity activity = startDashboard("dana.duo@example.com", "7777");
        // The invitation is recognised as a dialog carrying a tvAccept view; its message names the
        // inviting pro.
        waitUntil("the invitation", () -> latestDialog() != null && latestDialog().findViewById(R.id.tvAccept) != null);
        Dialog invitation = latestDialog();
        assertTrue(text(invitation.getWindow().getDecorView(), R.id.tvMessage).contains("Alice"));
        invitation.findViewById(R.id.tvAccept).performClick();
        waitUntil("the answer", () -> !invitation.isShowing());
        // After the accept, the backend profile lists no invitations.
        assertEquals(0, backend("getProProfile", "seed-token-dana", "{\"userId\":7}").getAsJsonArray("invitations").size());
    }

    // Accepting a requested job claims it and offers to add it to the calendar
    @Test
    public void acceptingARequestedJobClaimsIt() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        // Row 3 is the requested booking 310; the accept asks for confirmation first.
        View requested = row(list, 3);
        requested.findViewById(R.id.acceptButton).performClick();
        Dialog confirm = latestDialog();
        assertEquals(activity.getString(R.string.do_you_really_want_to_accept_this_job), text(confirm.getWindow().getDecorView(), R.id.tvTitle));
        confirm.findViewById(R.id.tvOk).performClick();
        // After the claim a dialog offering to add the booking to the calendar follows, the row's
        // accept area hides, and request_status on the backend becomes 2.
        waitUntil("the claim", () -> "Job accepted".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(latestDialog().findViewById(R.id.cardAddCalender));
        assertEquals(View.GONE, requested.findViewById(R.id.acceptLinear).getVisibility());
        assertEquals(2, backendBooking(310).getAsJsonObject("booking").get("request_status").getAsInt());
    }

    // Without a completed background check on the saved profile, the backend is asked first
    @Test
    public void acceptingAsksTheBackgroundCheckFirst() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        // Clears isBackgroundCheckCompleted in the saved profile only, after the dashboard has
        // loaded, so the next accept tap goes through the backend's check.
        JsonObject userInfo = new Gson().fromJson(AppSharedPreferences.getSharedPreferences(app).getString("userInfo", "{}"), JsonObject.class);
        userInfo.addProperty("isBackgroundCheckCompleted", false);
        AppSharedPreferences.getSharedPreferencesEditor(app).putString("userInfo", userInfo.toString()).commit();
        // The dialog shown before the tap is remembered, so the wait accepts only a new one.
        Dialog before = latestDialog();
        row(list, 3).findViewById(R.id.acceptButton).performClick();
        // the backend holds the check as done, so the confirmation follows its answer
        waitUntil("the confirmation", () -> latestDialog() != before && latestDialog().findViewById(R.id.tvOk) != null);
        assertEquals(activity.getString(R.string.do_you_really_want_to_accept_this_job), text(latestDialog().getWindow().getDecorView(), R.id.tvTitle));
    }

    // Declining a requested job gives it back; cancelling an accepted one too
    @Test
    public void decliningAndCancellingJobs() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        // Declining row 3 through its confirmation sets jobStatus 0 for 310 on the backend.
        row(list, 3).findViewById(R.id.rejectButton).performClick();
        latestDialog().findViewById(R.id.tvOk).performClick();
        waitUntil("the decline", () -> "Job request declined".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backendBooking(310).get("jobStatus").getAsInt());

        // rowOf looks 311 up by id, not by position, once the list has changed.
        rowOf(list, 311).findViewById(R.id.tvCancelJob).performClick();
        latestDialog().findViewById(R.id.tvOk).performClick();
        waitUntil("the cancellation", () -> "Job cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backendBooking(311).get("jobStatus").getAsInt());
    }

    // On my way, then arrived only within the Remote Config distance of the property
    @Test
    public void onMyWayThenArrivedWithinTheDistance() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        // 311 (accepted, today 16:00)
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Starting 311 and confirming sets proStatus 1 on the backend and status "1" in the
        // Realtime Database; the refilled list then has three In progress rows.
        row(list, 4).findViewById(R.id.startJobButton).performClick();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        waitUntil("on the way", () -> activity.getString(R.string.status_changed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backendBooking(311).get("proStatus").getAsInt());
        assertEquals("1", databaseValue("booking_details/id_311/status"));
        list = bookingList(activity, before);
        assertEquals(3, countStatus(list, "In progress"));

        // 313 (on the way) at property 202, 43.6423,-79.3776; the default gate is 0.5 miles.
        // LocationUpdateService keeps the last fix in these preferences. About 1.1 miles away:
        AppSharedPreferences.getSharedPreferencesEditor(app).putString("pro_current_latitude", "43.6580")
                .putString("pro_current_longitude", "-79.3776").commit();
        // Row for 313 found by id, since the status change reordered the list.
        View onTheWay = rowOf(list, 313);
        onTheWay.findViewById(R.id.startJobButton).performClick();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        Dialog far = latestDialog();
        // From the far fix the arrive step shows the far-from-location message and proStatus stays
        // 1.
        assertEquals(activity.getString(R.string.pro_distance_far_from_location), text(far.getWindow().getDecorView(), R.id.msgText));
        assertEquals(1, backendBooking(313).get("proStatus").getAsInt());

        // About 0.3 miles away
        AppSharedPreferences.getSharedPreferencesEditor(app).putString("pro_current_latitude", "43.6465")
                .putString("pro_current_longitude", "-79.3776").commit();
        // Same button from the near fix; the waits check proStatus 2 on the backend and "2" in the
        // database.
        onTheWay.findViewById(R.id.startJobButton).performClick();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        waitUntil("arrived", () -> {
            // An IOException inside the condition counts as not yet arrived instead of ending the
            // test.
            try {
                return backendBooking(313).get("proStatus").getAsInt() == 2;
            } catch (IOException e) {
                return false;
            }
        });
        waitUntil("the database status", () -> "2".equals(databaseValue("booking_details/id_313/status")));
    }

    /**
     * Waits until manager holds a fragment of the given type with a view; the one-slot array
     * carries the match out of the lambda, and when several match the last in getFragments order
     * is returned.
     */
    private static <T extends Fragment> T shownSheet(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        final Fragment[] found = {null};
        waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    // A tap on a booking opens its details sheet; the notes sheet shows the note and the
    // number of note photos in the Realtime Database, and opens them
    @Test
    public void bookingDetailsAndNotes() throws IOException {
        // Stores one note photo for 310 before the dashboard opens, so the details and notes
        // sheets both count 1.
        java.util.List<Object> photos = new java.util.ArrayList<>();
        Map<String, Object> photo = new HashMap<>();
        photo.put("url", "http://127.0.0.1/images/note-1.png");
        photos.add(photo);
        FirebaseDatabase.getInstance().getReference("booking_details").child("id_310").child("note_images").setValue(photos);

        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        rowOf(list, 310).performClick();
        ClaimedBookingDetailsFragment details = shownSheet(activity.getSupportFragmentManager(), ClaimedBookingDetailsFragment.class);
        // The details sheet formats 310's time range and shows its street address.
        assertEquals("09:00 AM - 12:00 PM", text(details.requireView(), R.id.tvBookingTime));
        assertTrue(text(details.requireView(), R.id.tvAddress).contains("25 Wellesley St E"));
        waitUntil("the note photo count", () -> "1".equals(text(details.requireView(), R.id.tvPhotoCount)));

        // The note photo area opens the notes sheet in the details sheet's child manager, and its
        // own photo area opens NotesPhotosBottomSheetFragment in the notes sheet's child manager.
        details.requireView().findViewById(R.id.rlNotePhoto).performClick();
        BookingNotesBottomSheetFragment notes = shownSheet(details.getChildFragmentManager(), BookingNotesBottomSheetFragment.class);
        assertEquals("Please focus on the kitchen", text(notes.requireView(), R.id.tvNote));
        waitUntil("the notes sheet photo count", () -> "1".equals(text(notes.requireView(), R.id.tvPhotoCount)));
        notes.requireView().findViewById(R.id.rlNotePhoto).performClick();
        shownSheet(notes.getChildFragmentManager(), NotesPhotosBottomSheetFragment.class);

        // 311's two extras show as rows under their heading
        details.dismiss();
        rowOf(list, 311).performClick();
        ClaimedBookingDetailsFragment withExtras = shownSheet(activity.getSupportFragmentManager(), ClaimedBookingDetailsFragment.class);
        // laidOut is needed for getChildCount to count the extra rows.
        assertEquals(2, laidOut(withExtras.requireView().findViewById(R.id.recyclerViewExtras)).getChildCount());

        // 311 is accepted and not started: the sheet offers only arrival, which the backend takes
        AppSharedPreferences.getSharedPreferencesEditor(app).putString("pro_current_latitude", "43.6655")
                .putString("pro_current_longitude", "-79.3826").commit();
        // With the stored fix near the property, arrival plus confirmation moves 311 straight to
        // proStatus 2.
        withExtras.requireView().findViewById(R.id.cardViewArrived).performClick();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        waitUntil("the arrival", () -> activity.getString(R.string.status_changed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, backendBooking(311).get("proStatus").getAsInt());
    }

    /**
     * A subtask with a fixed description; only the done flag varies.
     */
    private static Map<String, Object> subtask(boolean done) {
        Map<String, Object> subtask = new HashMap<>();
        subtask.put("description", "Wipe the counters");
        subtask.put("task_completed", done);
        return subtask;
    }

    /** The client's checklist as the client app writes it under the booking in the Realtime Database. */
    private static void writeChecklist(int bookingId, boolean... done) {
        // One subtask per flag, in order, all under a single Kitchen task; setValue replaces any
        // earlier checklist for the booking, which is how workTheJobCompleteAndRate moves from 50%
        // to 100%.
        java.util.List<Object> subtasks = new java.util.ArrayList<>();
        for (boolean d : done) subtasks.add(subtask(d));
        Map<String, Object> task = new HashMap<>();
        task.put("title", "Kitchen");
        task.put("subtasks", subtasks);
        Map<String, Object> checklist = new HashMap<>();
        checklist.put("id", 7);
        checklist.put("title", "Client checklist");
        checklist.put("tasks", java.util.Collections.singletonList(task));
        FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + bookingId).child("client_checklist").setValue(checklist);
    }

    /**
     * Reads msgText of the latest dialog, idling the main looper first.
     */
    private static String dialogMessage() {
        return text(latestDialog().getWindow().getDecorView(), R.id.msgText);
    }

    // Resume a paused job, call the client, complete only at 100% of the checklist,
    // then rate the client (a comment is required)
    @Test
    public void workTheJobCompleteAndRate() throws IOException {
        // Two subtasks, one done, so the sheet should show 50%.
        writeChecklist(315, true, false);
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        rowOf(list, 315).performClick();
        StartWorkingFragment working = shownSheet(activity.getSupportFragmentManager(), StartWorkingFragment.class);
        View sheet = working.requireView();

        // Resume on booking 315 sets proStatus 5 on the backend and status "5" in the database.
        sheet.findViewById(R.id.button_resume).performClick();
        waitUntil("the resume", () -> activity.getString(R.string.status_changed_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, backendBooking(315).get("proStatus").getAsInt());
        assertEquals("5", databaseValue("booking_details/id_315/status"));

        // The call button starts CallVoiceActivity with the client's name.
        sheet.findViewById(R.id.txt_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.zenlerix.pro.ui.message.view.CallVoiceActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("Claire", call.getStringExtra("name"));

        // half of the checklist done
        waitUntil("the checklist share", () -> "50%".equals(text(sheet, R.id.tvPreviewCheckPercentage)));
        // Below 100% Complete shows the pending-items message, and No closes it.
        sheet.findViewById(R.id.btnComplete).performClick();
        assertEquals(activity.getString(R.string.pending_items_for_complete_job), dialogMessage());
        latestDialog().findViewById(R.id.btn_no).performClick();

        writeChecklist(315, true, true);
        waitUntil("the whole checklist", () -> "100%".equals(text(sheet, R.id.tvPreviewCheckPercentage)));
        // At 100% the next check is the missing before/after photos, and Yes goes on.
        sheet.findViewById(R.id.btnComplete).performClick();
        // no before/after photos yet: the pro confirms going on
        assertEquals(activity.getString(R.string.not_uploaded_before_and_after_photos), dialogMessage());
        latestDialog().findViewById(R.id.btn_yes).performClick();
        // Each sheet opens the next in its own child manager: final check, complete, then rating;
        // by the time rating opens, proStatus is 3.
        FinalCheckBottomSheetFragment finalCheck = shownSheet(working.getChildFragmentManager(), FinalCheckBottomSheetFragment.class);
        finalCheck.requireView().findViewById(R.id.btnIAmDone).performClick();
        CompleteFragment complete = shownSheet(finalCheck.getChildFragmentManager(), CompleteFragment.class);
        complete.requireView().findViewById(R.id.cardViewRateClient).performClick();
        OptionalRatingFragment rating = shownSheet(complete.getChildFragmentManager(), OptionalRatingFragment.class);
        assertEquals(3, backendBooking(315).get("proStatus").getAsInt());

        View ratingView = rating.requireView();
        ((android.widget.RatingBar) ratingView.findViewById(R.id.ratingBar1)).setRating(4);
        // A rating without a comment only gives the comment toast; the second Done, with the
        // comment filled in, is answered with the thanks toast.
        ratingView.findViewById(R.id.cardViewDone).performClick();
        assertEquals(activity.getString(R.string.please_enter_comment_first), ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) ratingView.findViewById(R.id.commentEditttext)).setText("Friendly and on time");
        ratingView.findViewById(R.id.cardViewDone).performClick();
        waitUntil("the rating", () -> "Thanks for your feedback".equals(ShadowToast.getTextOfLatestToast()));
    }

    // The bookings come back after the dashboard has closed
    @Test
    public void bookingsArrivingAfterTheDashboardHasClosedAreDropped() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        bookingList(activity, null);
        // Takes the dashboard down to destroy before delivering replies, so the booking replies
        // reach a destroyed activity; the test passes if that throws nothing.
        controller.pause().resume().pause().stop().destroy();
        deliverReplies();
    }

    // The completion answer comes after the sheet has gone
    @Test
    public void completionAnsweredAfterTheSheetIsGoneIsDropped() throws IOException {
        writeChecklist(315, true, true);
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        rowOf(bookingList(activity, null), 315).performClick();
        StartWorkingFragment working = shownSheet(activity.getSupportFragmentManager(), StartWorkingFragment.class);
        waitUntil("the whole checklist", () -> "100%".equals(text(working.requireView(), R.id.tvPreviewCheckPercentage)));
        working.requireView().findViewById(R.id.btnComplete).performClick();
        latestDialog().findViewById(R.id.btn_yes).performClick();
        FinalCheckBottomSheetFragment finalCheck = shownSheet(working.getChildFragmentManager(), FinalCheckBottomSheetFragment.class);
        finalCheck.requireView().findViewById(R.id.btnIAmDone).performClick();
        CompleteFragment complete = shownSheet(finalCheck.getChildFragmentManager(), CompleteFragment.class);
        complete.requireView().findViewById(R.id.cardViewRateClient).performClick();
        // Removes CompleteFragment with commitNow right after the rate tap, so the completion
        // answer delivered next reaches a detached fragment.
        finalCheck.getChildFragmentManager().beginTransaction().remove(complete).commitNow();
        deliverReplies();
    }

    // The rental sheet is closed before its booking details fail to load
    @Test
    public void bookingDetailsFailingAfterTheRentalSheetIsClosedAreDropped() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        // Stops the backend before the tap, so the details request for rental booking 314 fails.
        server.stop();
        rowOf(list, 314).performClick();
        // executePendingTransactions commits the sheet's show so it can be found among the
        // fragments.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AirbnbStartWorkingFragment).findFirst().get();
        // The sheet is removed before replies are delivered; afterwards it has no activity, and
        // the failure reply must not throw.
        activity.getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        deliverReplies();
        assertNull(sheet.getActivity());
    }

    // 199 of 200 subtasks done is not the whole checklist: 99%, and Complete tells what is pending
    @Test
    public void nearlyDoneChecklistIsNotComplete() throws IOException {
        // Index 0 stays false and the other 199 are true: 199 of 200 is 99.5%, which must read
        // 99%; the wait also accepts 100% so a rounded-up value fails the assert instead of timing
        // out.
        boolean[] done = new boolean[200];
        java.util.Arrays.fill(done, 1, done.length, true);
        writeChecklist(315, done);
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        rowOf(list, 315).performClick();
        View sheet = shownSheet(activity.getSupportFragmentManager(), StartWorkingFragment.class).requireView();

        waitUntil("the checklist share", () -> text(sheet, R.id.tvPreviewCheckPercentage).matches("(99|100)%"));
        assertEquals("99%", text(sheet, R.id.tvPreviewCheckPercentage));
        sheet.findViewById(R.id.btnComplete).performClick();
        assertEquals(activity.getString(R.string.pending_items_for_complete_job), dialogMessage());
    }

    // A short-term rental job (category 2) opens the Airbnb sheet; pause and resume move
    // the status on the backend and in the Realtime Database
    @Test
    public void pauseAndResumeARentalTurnover() throws IOException {
        // Booking 314 is the rental job that opens AirbnbStartWorkingFragment.
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        RecyclerView list = bookingList(activity, null);
        rowOf(list, 314).performClick();
        AirbnbStartWorkingFragment working = shownSheet(activity.getSupportFragmentManager(), AirbnbStartWorkingFragment.class);
        View sheet = working.requireView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.button_pause).getVisibility());

        // Pause shows resume and sets 4 on the backend and in the database; resume shows pause
        // again and sets 5.
        sheet.findViewById(R.id.button_pause).performClick();
        waitUntil("the pause", () -> sheet.findViewById(R.id.button_resume).getVisibility() == View.VISIBLE);
        assertEquals(4, backendBooking(314).get("proStatus").getAsInt());
        assertEquals("4", databaseValue("booking_details/id_314/status"));

        sheet.findViewById(R.id.button_resume).performClick();
        waitUntil("the resume", () -> sheet.findViewById(R.id.button_pause).getVisibility() == View.VISIBLE);
        assertEquals(5, backendBooking(314).get("proStatus").getAsInt());
        assertEquals("5", databaseValue("booking_details/id_314/status"));
    }

    // The Airbnb sheet shown when the process is killed (the stopped screen is not destroyed)
    // comes back from the saved state, a parcel, with its client, and closes without its
    // caller's listener
    @Test
    public void rentalTurnoverSheetComesBackAfterProcessRestore() throws IOException {
        DashBoradActivity activity = startDashboard("alice.active@example.com", "1234");
        rowOf(bookingList(activity, null), 314).performClick();
        shownSheet(activity.getSupportFragmentManager(), AirbnbStartWorkingFragment.class);
        android.os.Bundle state = new android.os.Bundle();
        // Saves state while stopped, writes the Bundle to a Parcel and reads it back, so the
        // restore sees only what survives parceling, as after process death.
        controller.pause().stop().saveInstanceState(state);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // A new controller is built from that bundle and replaces the old one in the field.
        controller = Robolectric.buildActivity(DashBoradActivity.class).setup(android.os.Bundle.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        AirbnbStartWorkingFragment restored = shownSheet(controller.get().getSupportFragmentManager(), AirbnbStartWorkingFragment.class);
        // The restored sheet still shows its client's name, and dismissing it and idling must not
        // throw without the caller's listener.
        assertEquals("Henry", text(restored.requireView(), R.id.tvUserName));
        restored.dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // The complete-profile sheet leads to email verification, which checks the address
    @Test
    public void completeProfileSheetAndEmailVerification() throws IOException {
        DashBoradActivity activity = startDashboard("bianca.bank@example.com", "4444");
        // This account's dashboard shows the complete-profile sheet, whose email row starts
        // VerifyEmail.
        CompleteProfileFragment sheet = shownSheet(activity.getSupportFragmentManager(), CompleteProfileFragment.class);
        sheet.requireView().findViewById(R.id.llEmailVerification).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyEmail.class.getName(), next.getComponent().getClassName());

        try (ActivityController<VerifyEmail> verify = Robolectric.buildActivity(VerifyEmail.class, next).setup()) {
            android.widget.EditText email = verify.get().findViewById(R.id.editText_user_email);
            // An address with no domain part gets the correct-email toast from the done menu item.
            email.setText("bianca.bank@");
            shadowOf(verify.get()).clickMenuItem(R.id.done);
            assertEquals(verify.get().getString(R.string.plz_enter_correct_email), ShadowToast.getTextOfLatestToast());

            email.setText("bianca.new@example.com");
            shadowOf(verify.get()).clickMenuItem(R.id.done);
            // A valid address gives a toast naming it; the popup and the screen's message then
            // both say the mail was sent.
            waitUntil("the verification mail", () -> "A verification email has been sent to bianca.new@example.com".equals(ShadowToast.getTextOfLatestToast()));
            // once the profile is read back, the popup and the screen both tell that the mail was sent
            waitUntil("the sent popup", () -> latestDialog() != null && latestDialog().findViewById(android.R.id.message) != null
                    && text(latestDialog().getWindow().getDecorView(), android.R.id.message).contains("sent"));
            assertTrue(text(verify.get().getWindow().getDecorView(), R.id.textView_msg).contains("has been sent"));
        }
    }

    /**
     * Counts rows whose bound tvStatus equals status, binding each row through row().
     */
    private static int countStatus(RecyclerView list, String status) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (status.equals(text(row(list, i), R.id.tvStatus))) count++;
        }
        return count;
    }

    /** The row of a booking, found through the bundle its tap hands to the details sheet. */
    private static View rowOf(RecyclerView list, int bookingId) {
        // Rows with an empty tvTime are skipped before the id lookup; the first remaining row
        // whose item has the id is returned, otherwise an AssertionError names the booking.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (text(row, R.id.tvTime).isEmpty()) continue;
            if (bookingIdOf(list, i) == bookingId) return row;
        }
        throw new AssertionError("no row for booking " + bookingId);
    }

    private static int bookingIdOf(RecyclerView list, int position) {
        try {
            // Reads the adapter's private listData by reflection and returns the MDataItem id at
            // position; reflection failures become an AssertionError.
            java.lang.reflect.Field field = list.getAdapter().getClass().getDeclaredField("listData");
            field.setAccessible(true);
            return ((java.util.List<com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem>) field.get(list.getAdapter())).get(position).getId();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
