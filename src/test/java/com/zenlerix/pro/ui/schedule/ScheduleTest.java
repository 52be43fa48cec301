/*
 * Drives the Schedule tab's fragments in Robolectric against the stub server, then checks what
 * they show and what the backend holds afterwards. host puts a fragment in a bare FragmentActivity
 * under the container id the dashboard uses, so when the list replaces itself with the job detail,
 * findFragmentById shows the change. row, layOut and shows force layout passes and search rendered
 * text; they are static so SetAvailabilityActivityTest reuses them. post and openJobsOn read
 * backend state directly with the pro's token, apart from the app's own network code.
 */
package com.zenlerix.pro.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.schedule.view.Schedule0Fragment;
import com.zenlerix.pro.ui.schedule.view.Schedule1Fragment;
import com.zenlerix.pro.ui.schedule.view.Schedule2Fragment;
import com.zenlerix.stubserver.StubServer;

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
import java.time.LocalDate;

/** The Schedule tab's calendar, day strip, open-job detail with claim, and invite. */
public class ScheduleTest extends AppTestCase {

    /**
     * Runs before every test, so each fragment finds a saved login when it makes its first
     * request.
     */
    @Before
    public void logIn() throws IOException {
        saveLogin("alice.active@example.com", "1234");
    }

    /** Hosts a tab fragment in the container the dashboard gives its tabs. */
    public static FragmentActivity host(Fragment fragment) {
        // setup() drives the activity through create, start and resume, so the fragment added
        // below joins a resumed host and moves straight to its resumed state.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is applied before any fragment inflates, so its layouts can resolve theme
        // attributes.
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        // The id must match the one the fragments use for their own transactions; the claim tests
        // find Schedule2Fragment under this id after the list hands over to it.
        container.setId(R.id.dashborad_Container);
        activity.setContentView(container);
        // commitNow runs the transaction synchronously, so the fragment's view exists when host
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.dashborad_Container, fragment).commitNow();
        return activity;
    }

    /** Calls the backend as the logged-in pro would, to read what it now holds. */
    public static JsonObject post(StubServer server, String path, JsonObject body) throws IOException {
        // The path is appended straight to the base URL, so callers pass it without a leading
        // slash, for example "getOpenBookings".
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token is a fixed header rather than one read from the app's session, so these reads
        // never go through the app's code.
        connection.setRequestProperty("token", "seed-token-alice");
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException on an error status, so a failing backend call fails
        // the test instead of returning an empty object.
        try (InputStream in = connection.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    /**
     * Returns the "data" array of open bookings for the day dayOffset days after today; the claim
     * tests check offsets 1, 8 and 15, the three jobs that claiming all takes.
     */
    private JsonArray openJobsOn(int dayOffset) throws IOException {
        JsonObject body = new JsonObject();
        // LocalDate.toString gives the yyyy-MM-dd form sent as the date.
        body.addProperty("date", LocalDate.now().plusDays(dayOffset).toString());
        return post(server, "getOpenBookings", body).getAsJsonArray("data");
    }

    /**
     * Depth-first search that returns true at the first TextView whose text contains text as a
     * substring and that isShown, which requires it and all its ancestors to be visible; text in a
     * hidden row or a GONE container does not count, and a longer label holding the text does.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs a layout pass over the window the view is in, as the next frame would. */
    public static void layOut(View view) {
        // Measuring from the root rather than from view lays out the whole window, so
        // RecyclerViews bind and place children whose positions depend on their parents' sizes.
        View root = view.getRootView();
        // EXACTLY specs give the window the same 1080 by 1920 pixel size on every pass, so a list
        // shows the same rows each time it is laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Returns the holder bound at the adapter position, scrolling there and laying out again on
     * each try until one is bound.
     */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            // Scrolling is requested only while the holder is missing, so a row already on screen
            // does not move the list.
            if (list.findViewHolderForAdapterPosition(position) == null) list.scrollToPosition(position);
            layOut(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again after the wait, because the lambda can only report whether the holder
        // exists.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Opens tomorrow in the day strip and waits for its open jobs (the seed's series S-202 starts then). */
    private static RecyclerView pickTomorrow(FragmentActivity activity) {
        // The strip's job list must hold exactly today's single job before the strip is touched,
        // so the later wait sees tomorrow's jobs replace it rather than the first load.
        RecyclerView jobs = activity.findViewById(R.id.rvSchedule1);
        waitUntil("today's jobs", () -> jobs.getVisibility() == View.VISIBLE && jobs.getAdapter().getItemCount() == 1);
        ViewGroup strip = activity.findViewById(R.id.calendarView);
        // The calendar view is used itself if it is a RecyclerView; otherwise its first child is
        // taken as the strip's list.
        RecyclerView days = strip instanceof RecyclerView ? (RecyclerView) strip : (RecyclerView) strip.getChildAt(0);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the selected child back out.
        View[] today = new View[1];
        waitUntil("today in the strip", () -> {
            layOut(days);
            for (int i = 0; i < days.getChildCount(); i++) {
                // The selected cell is taken as today; if several are selected, the last in child
                // order wins.
                if (days.getChildAt(i).isSelected()) today[0] = days.getChildAt(i);
            }
            return today[0] != null;
        });
        // Today's adapter position plus one is tomorrow's cell; row scrolls it into place first,
        // since it may lie off screen.
        row(days, days.getChildAdapterPosition(today[0]) + 1).itemView.performClick();
        // The recurring job's title appears for tomorrow but not for today, so its presence shows
        // the list has switched days.
        waitUntil("tomorrow's jobs", () -> { layOut(jobs); return shows(jobs, "Short-term rental turnover"); });
        return jobs;
    }

    @Test
    public void demandCalendarMarksBusyDaysAndListsTodaysOpenJobs() {
        FragmentActivity activity = host(new Schedule0Fragment());
        RecyclerView list = activity.findViewById(R.id.rvSchedule0);
        // The list becomes visible and gets an adapter only once the fragment has handled the
        // day's answer.
        waitUntil("today's open jobs", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder job = row(list, 0);
        assertTrue(shows(job.itemView, "One-time cleaning"));
        assertTrue(shows(job.itemView, "$105"));
        // Today's open job shows as one dot under today's date in the month grid.
        waitUntil("the demand dots", () -> { layOut(list); return shows(activity.findViewById(R.id.calendar1), "\u25CF"); });
    }

    @Test
    public void dayStripListsTheChosenDaysJobsAndNotifyMeIsSaved() {
        FragmentActivity activity = host(new Schedule1Fragment());
        pickTomorrow(activity);

        // The switch starts unchecked; one click turns it on, and the answer is both a toast and a
        // saved preference.
        CompoundButton notify = activity.findViewById(R.id.mySwitch);
        assertFalse(notify.isChecked());
        notify.performClick();
        waitUntil("the notify-me answer", () -> "You will be notified about new jobs".equals(ShadowToast.getTextOfLatestToast()));
        // Reads NotifyMe from the NotifyJob preferences with a default of false, so a missing key
        // fails the assertion.
        assertTrue(activity.getSharedPreferences("NotifyJob", Context.MODE_PRIVATE).getBoolean("NotifyMe", false));
    }

    @Test
    public void claimingAllTakesTheWholeRecurringSeries() throws IOException {
        FragmentActivity activity = host(new Schedule1Fragment());
        RecyclerView jobs = pickTomorrow(activity);
        // The click goes to subLinLay inside the row, which is what opens the detail.
        row(jobs, 0).itemView.findViewById(R.id.subLinLay).performClick();
        // Opening the detail replaces the day strip in the same container, so the fragment found
        // there becomes a Schedule2Fragment.
        waitUntil("the job detail", () -> activity.getSupportFragmentManager().findFragmentById(R.id.dashborad_Container) instanceof Schedule2Fragment);
        View detail = activity.getSupportFragmentManager().findFragmentById(R.id.dashborad_Container).requireView();
        assertTrue(shows(detail, "Short-term rental turnover"));

        detail.findViewById(R.id.cardViewClaimBooking).performClick();
        // getLatestDialog gives the most recently shown dialog, here the choice between claiming
        // this job and claiming all.
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tvClaimAll).performClick();
        // Claiming all takes three jobs, so the three dates checked below must then list no open
        // jobs.
        waitUntil("the claim answer", () -> "3 jobs claimed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, openJobsOn(1).size());
        assertEquals(0, openJobsOn(8).size());
        assertEquals(0, openJobsOn(15).size());
    }

    @Test
    public void claimingThisJobOnlyLeavesTheRestOfTheSeriesOpen() throws IOException {
        FragmentActivity activity = host(new Schedule1Fragment());
        row(pickTomorrow(activity), 0).itemView.findViewById(R.id.subLinLay).performClick();
        waitUntil("the job detail", () -> activity.getSupportFragmentManager().findFragmentById(R.id.dashborad_Container) instanceof Schedule2Fragment);
        View detail = activity.getSupportFragmentManager().findFragmentById(R.id.dashborad_Container).requireView();

        detail.findViewById(R.id.cardViewClaimBooking).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvThisJobCardview).performClick();
        // Only tomorrow's job is claimed, so the dates a week and two weeks on still list one open
        // job each.
        waitUntil("the claim answer", () -> "Job claimed successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, openJobsOn(1).size());
        assertEquals(1, openJobsOn(8).size());
        assertEquals(1, openJobsOn(15).size());
    }

    @Test
    public void aClaimAnsweredAfterLeavingTheJobIsDropped() throws IOException {
        // The detail gets the first open job for tomorrow, read straight from the backend, in the
        // arguments it takes from the list: the integer under "ID" and the whole job as JSON under
        // "json".
        JsonObject job = openJobsOn(1).get(0).getAsJsonObject();
        Schedule2Fragment detail = new Schedule2Fragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putInt("ID", job.get("id").getAsInt());
        arguments.putString("json", job.toString());
        detail.setArguments(arguments);
        FragmentActivity activity = host(detail);

        detail.requireView().findViewById(R.id.cardViewClaimBooking).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvThisJobCardview).performClick();
        // The fragment is removed synchronously right after the claim is sent, so the claim's
        // answer can only reach a fragment that has no activity.
        activity.getSupportFragmentManager().beginTransaction().remove(detail).commitNow();
        deliverReplies();
        // A null activity after the replies confirms the fragment stayed detached while the answer
        // was handled.
        assertNull(detail.getActivity());
    }

    @Test
    public void visibilityHintsRefreshTheDayShown() {
        // A pager hints a page that it has added before the page's view exists.
        Schedule0Fragment early = new Schedule0Fragment();
        // The transaction is built but never committed, so early has no view when it gets its
        // hint, and the test passes only if the hint is handled without one.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction().add(early, null);
        early.setUserVisibleHint(false);

        Schedule0Fragment month = new Schedule0Fragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // selectedDate is tomorrow's yyyy-MM-dd date, a space and 09:00:00; the list must then
        // show tomorrow's job, not today's.
        arguments.putString("selectedDate", LocalDate.now().plusDays(1) + " 09:00:00");
        month.setArguments(arguments);
        RecyclerView list = host(month).findViewById(R.id.rvSchedule0);
        waitUntil("tomorrow's open job", () -> list.getVisibility() == View.VISIBLE && shows(row(list, 0).itemView, "Short-term rental turnover"));
        // A visible hint after loading makes the page refresh; once replies are handled it must
        // still show the chosen day's job.
        month.setUserVisibleHint(true);
        deliverReplies();
        assertTrue(shows(row(list, 0).itemView, "Short-term rental turnover"));
    }

    @Test
    public void failuresAfterLeavingTheScheduleScreensAreDropped() {
        // With the server stopped, every request the fragments make on start fails.
        server.stop();
        Schedule0Fragment month = new Schedule0Fragment();
        Schedule1Fragment days = new Schedule1Fragment();
        // Each host call builds its own activity, and each fragment is removed at once, so its
        // failure is handled after it has left that activity.
        host(month).getSupportFragmentManager().beginTransaction().remove(month).commitNow();
        host(days).getSupportFragmentManager().beginTransaction().remove(days).commitNow();
        deliverReplies();
        assertNull(month.getActivity());
        assertNull(days.getActivity());
    }

    @Test
    public void invitingAClientChecksTheEmail() {
        FragmentActivity activity = host(new Schedule0Fragment());
        activity.findViewById(R.id.cardViewInviteCustomer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.etEmail);

        // A value with no @ is refused with the please_enter_email toast, and the dialog stays
        // open.
        email.setText("nina.newcomer");
        dialog.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        assertEquals(activity.getString(R.string.please_enter_email), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        email.setText("nina.newcomer@example.com");
        dialog.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        // A valid address closes the dialog at once, before the backend answers; the toast naming
        // the address comes with the answer.
        assertFalse(dialog.isShowing());
        waitUntil("the invitation", () -> "Invitation sent to nina.newcomer@example.com".equals(ShadowToast.getTextOfLatestToast()));

        // An address with no client account gets the backend's message.
        activity.findViewById(R.id.cardViewInviteCustomer).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.etEmail)).setText("nobody@example.com");
        again.findViewById(R.id.cardViewInviteCoCleaner).performClick();
        // The refusal comes in a new dialog, so the wait needs a dialog other than again and
        // searches its decor view for the message.
        waitUntil("the backend's message", () -> ShadowDialog.getLatestDialog() != again
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No client account found with this email"));
    }
}
