/*
 * Opens the weekly availability screen for a logged-in pro in Robolectric, changes slots and
 * day-off boxes through the UI, and reads the saved week back with ScheduleTest.post. The week
 * list holds one row per day, Monday first, and each row holds its own slot list under the same
 * daysList id, which slots reaches through ScheduleTest.row. Times are set in a bottom sheet
 * opened from a slot, whose start and end fields each open a TimePickerDialog that pick drives.
 */
package com.zenlerix.pro.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.schedule.view.SetAvailabilityActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Weekly availability, its slot rules and the day-off flag. */
public class SetAvailabilityActivityTest extends AppTestCase {

    private SetAvailabilityActivity activity;
    private RecyclerView days;

    @Before
    public void openAvailability() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // setup runs create, start and resume, so the week's request has been sent when the wait
        // begins.
        activity = Robolectric.buildActivity(SetAvailabilityActivity.class).setup().get();
        days = activity.findViewById(R.id.daysList);
        waitUntil("the week", () -> days.getAdapter() != null);
        assertEquals(7, days.getAdapter().getItemCount());
    }

    /** The slot list of a week day, 1 (Monday) to 7 (Sunday). */
    private RecyclerView slots(int weekDay) {
        // The inner list shares the daysList id with the week list, so it is looked up inside the
        // row's itemView; week day 1 is adapter position 0.
        return ScheduleTest.row(days, weekDay - 1).itemView.findViewById(R.id.daysList);
    }

    private CheckBox working(int weekDay) {
        return ScheduleTest.row(days, weekDay - 1).itemView.findViewById(R.id.checkbox);
    }

    /** Picks a time in the picker that the given field of the time sheet opens. */
    private static void pick(Dialog sheet, int field, int hour, int minute) {
        sheet.findViewById(field).performClick();
        // The picker is the latest shown dialog, so the click above must open it; the cast fails
        // if the field opens anything else.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // The sheet gets the time only when the positive button is pressed, and it checks the time
        // then, which is why a toast can be read right after pick.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private JsonArray week() throws IOException {
        // data lists the days in order, Monday at index 0.
        return ScheduleTest.post(server, "getAvailabilityList", new JsonObject()).getAsJsonArray("data");
    }

    @Test
    public void savingSendsChangedSlotsAndDaysOff() throws IOException {
        assertTrue(working(1).isChecked());
        assertFalse(working(7).isChecked());

        ScheduleTest.row(slots(1), 0).itemView.findViewById(R.id.tv_start_time).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        pick(sheet, R.id.tv_start, 8, 0);
        pick(sheet, R.id.tv_end, 18, 30);
        sheet.findViewById(R.id.cardViewSetTime).performClick();
        assertFalse(sheet.isShowing());
        // The row shows 8:00 in 12-hour form as "08:00 AM" once the sheet is saved.
        assertEquals("08:00 AM", ((TextView) ScheduleTest.row(slots(1), 0).itemView.findViewById(R.id.tv_start_time)).getText().toString());

        // Unchecking Saturday turns it into a day off; Sunday already was one, so after saving
        // only days 6 and 7 may be off.
        working(6).performClick();
        assertFalse(working(6).isChecked());

        activity.findViewById(R.id.cardViewSave).performClick();
        waitUntil("the save", () -> activity.getString(R.string.availability_saved).equals(ShadowToast.getTextOfLatestToast()));

        JsonArray week = week();
        for (int day = 1; day <= 7; day++) {
            JsonObject d = week.get(day - 1).getAsJsonObject();
            // day >= 6 holds only for Saturday and Sunday.
            assertEquals("day " + day + " off", day >= 6, d.get("isOffDay").getAsBoolean());
        }
        JsonObject monday = week.get(0).getAsJsonObject().getAsJsonArray("avaibilities").get(0).getAsJsonObject();
        // The backend keeps 24-hour times: 8:00 AM as "08:00" and 6:30 PM as "18:30".
        assertEquals("08:00", monday.get("startTime").getAsString());
        assertEquals("18:30", monday.get("endTime").getAsString());
    }

    @Test
    public void slotsStayWithinWorkingHoursStartBeforeTheEndAndNumberAtMostThree() throws IOException {
        ScheduleTest.row(slots(2), 0).itemView.findViewById(R.id.tv_end_time).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView start = sheet.findViewById(R.id.tv_start);
        TextView end = sheet.findViewById(R.id.tv_end);

        // 06:59 and 20:01 each lie one minute outside the 07:00 to 20:00 window and get the
        // please_select_time_between toast, while the bounds themselves are accepted and shown.
        pick(sheet, R.id.tv_start, 6, 59);
        assertEquals(activity.getString(R.string.please_select_time_between), ShadowToast.getTextOfLatestToast());
        pick(sheet, R.id.tv_end, 20, 1);
        assertEquals(activity.getString(R.string.please_select_time_between), ShadowToast.getTextOfLatestToast());
        pick(sheet, R.id.tv_start, 7, 0);
        pick(sheet, R.id.tv_end, 20, 0);
        assertEquals("07:00 AM", start.getText().toString());
        assertEquals("08:00 PM", end.getText().toString());

        // An end of 07:00 equals the start, so saving the sheet is refused with
        // please_select_valid_time_range and the sheet stays open.
        pick(sheet, R.id.tv_end, 7, 0);
        sheet.findViewById(R.id.cardViewSetTime).performClick();
        assertEquals(activity.getString(R.string.please_select_valid_time_range), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        sheet.dismiss();

        // Four taps on add leave three slots, so the limit of three holds on screen and in what
        // the backend stores.
        for (int i = 0; i < 4; i++) {
            ScheduleTest.row(slots(2), 0).itemView.findViewById(R.id.iv_add).performClick();
        }
        assertEquals(3, slots(2).getAdapter().getItemCount());
        activity.findViewById(R.id.cardViewSave).performClick();
        waitUntil("the save", () -> activity.getString(R.string.availability_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, week().get(1).getAsJsonObject().getAsJsonArray("avaibilities").size());
    }

    @Test
    public void savingBeforeTheWeekHasLoadedLeavesTheWeekAsItWas() throws IOException {
        JsonArray before = week();
        // Tapped as the screen resumes, before the week's answer is handled on the main thread.
        SetAvailabilityActivity early = Robolectric.buildActivity(SetAvailabilityActivity.class).create().start().resume().get();
        early.findViewById(R.id.cardViewSave).performClick();
        waitUntil("the save", () -> early.getString(R.string.availability_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, week());
    }
}
