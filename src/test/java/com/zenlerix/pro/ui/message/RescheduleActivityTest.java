/*
 * Opens the reschedule screen through the booking chat's reschedule button, picks a day on the
 * Caldroid calendar and a row on the time picker, confirms, and checks the stub server. Success is
 * read back by calling getClaimedBookings with the token the app saved. The test waits until the
 * booking's date starts with the picked day and 19:00. A booking the server treats as started
 * produces a dialog holding the server's message, found by walking the dialog's views for their
 * text. The last case only runs the screen through its lifecycle to destruction.
 */
package com.zenlerix.pro.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.message.view.RescheduleActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Reschedule a booking from its chat: ReScheduleCleaningJob moves the date. */
public class RescheduleActivityTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        // Every test needs a saved login, since claimedBookings sends the token the app stores at
        // login.
        saveLogin("alice.active@example.com", "1234");
    }

    /** Alice's claimed bookings as getClaimedBookings now gives them. */
    static com.google.gson.JsonArray claimedBookings(String baseUrl, android.content.Context app) throws IOException {
        // Sends a POST with the fixed body userId 1 and the app's saved token as a header, the
        // same call the app makes.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "getClaimedBookings").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", AppSharedPreferences.getSharedPreferences(app).getString("token", ""));
        c.getOutputStream().write("{\"userId\":1}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // Returns only the data array of the JSON reply. An error status makes getInputStream
            // throw IOException.
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("data");
        }
    }

    /** The booking's date as getClaimedBookings now gives it. */
    String bookingDate(long id) throws IOException {
        // Fetches the list fresh on every call, so repeated checks see the server's latest state.
        // It returns null when no booking has the id.
        for (JsonElement e : claimedBookings(server.getBaseUrl(), app)) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject().get("bookingDate").getAsString();
        }
        return null;
    }

    RescheduleActivity openFromChat(String bookId) {
        // Builds the chat intent from ChatActivityTest.chat(), adds the booking id, and points it
        // explicitly at ChatActivity.
        Intent chatIntent = ChatActivityTest.chat().putExtra("book_id", bookId).setClass(app, ChatActivity.class);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        chat.findViewById(R.id.ivReschedule).performClick();
        // Replays the intent the reschedule button started, so RescheduleActivity gets the same
        // extras the chat passed.
        Intent intent = nextStarted(chat);
        assertEquals(RescheduleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RescheduleActivity.class, intent).setup().get();
    }

    void tapDay(RescheduleActivity activity, Date day) {
        CaldroidFragment calendar = (CaldroidFragment) activity.getSupportFragmentManager().findFragmentById(R.id.calendar1);
        // Calls the calendar's listener directly with the date and a null view, as a tap on that
        // day would. The screen learns the picked day only through this listener.
        calendar.getCaldroidListener().onSelectDate(day, null);
    }

    /** Brings the picker's row at the position to rest in its middle, as a scroll by hand does. */
    void pickTime(RescheduleActivity activity, int position) {
        RecyclerView picker = activity.findViewById(R.id.rv_select_time);
        // Waits until the picker has rows and is not scrolling before positioning it.
        waitUntil("the picker", () -> picker.getChildCount() > 0 && picker.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        LinearLayoutManager manager = (LinearLayoutManager) picker.getLayoutManager();
        // the picker pads its ends, so a row at the start of its padded area rests in the middle
        manager.scrollToPositionWithOffset(position, 0);
        // Measuring and laying out again at the current size applies the scroll at once, with no
        // frame to wait for.
        picker.measure(View.MeasureSpec.makeMeasureSpec(picker.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(picker.getHeight(), View.MeasureSpec.EXACTLY));
        picker.layout(picker.getLeft(), picker.getTop(), picker.getRight(), picker.getBottom());
        // Reports a settled scroll to the layout manager, as the end of a scroll by hand does, so
        // the row now in the middle is taken as the pick.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void rescheduleFromTheChatMovesTheBookingToThePickedDayAndTime() throws IOException {
        RescheduleActivity activity = openFromChat("312");
        Calendar day = Calendar.getInstance();
        // Five days ahead keeps the day in the future whatever day the test runs.
        day.add(Calendar.DATE, 5);
        tapDay(activity, day.getTime());
        // Row 38 of the picker reads 7:00 PM.
        pickTime(activity, 38);
        // Formats the day with ENGLISH locale as yyyy-MM-dd and appends 19:00, the 24-hour form of
        // the 7:00 PM row.
        String expected = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime()) + " 19:00";
        activity.findViewById(R.id.confirmButton).performClick();
        // A failed read counts as not yet moved, so the wait goes on instead of the test failing.
        waitUntil("the booking to move", () -> {
            try {
                return bookingDate(312).startsWith(expected);
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test
    public void aStartedJobCannotBeRescheduled() {
        // Booking 313 is already on its way.
        RescheduleActivity activity = openFromChat("313");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 5);
        tapDay(activity, day.getTime());
        // No time is picked: the refusal is expected from the server for booking 313 whatever the
        // time.
        activity.findViewById(R.id.confirmButton).performClick();
        // Passes once the latest dialog is showing and any of its text views contains the server's
        // sentence.
        waitUntil("the server's message", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && dialogText(ShadowDialog.getLatestDialog()).contains("Only an upcoming job that has not started can be rescheduled"));
    }

    @Test
    public void theScreenCloses() {
        Intent intent = new Intent(app, RescheduleActivity.class).putExtra("book_id", "312");
        // Runs setup, pause, stop and destroy. The test passes when none of these throws.
        Robolectric.buildActivity(RescheduleActivity.class, intent).setup().pause().stop().destroy();
    }

    /**
     * Joins the text of every TextView in the dialog's window, one per line, in depth-first order.
     */
    static String dialogText(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    static void collect(View v, StringBuilder text) {
        // Subclasses of TextView, such as Button, match too, so button labels are collected as
        // well.
        if (v instanceof TextView) text.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), text);
        }
    }
}
