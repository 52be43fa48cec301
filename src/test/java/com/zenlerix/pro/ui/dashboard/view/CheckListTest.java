/*
 * One Robolectric test covers the client checklist bottom sheet for a booking. It seeds a
 * checklist of one task with two subtasks in the Realtime Database, opens the sheet in the host
 * activity built by BeforeAfterPhotosTest, and ticks both subtasks. A plain subtask's tick is
 * written back to task_completed. A subtask flagged to request photos stays unticked and shows a
 * message whose button opens CheckListPhotoUploadActivity for that subtask's cleaner_photos path;
 * it is ticked once that screen's result reports a photo. The database root is cleared before and
 * after, so the seeded checklist is the only data present.
 */
package com.zenlerix.pro.ui.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The client's checklist on a booking. */
public class CheckListTest extends AppTestCase {

    /**
     * Booking id used both in the sheet's arguments and in every database path the test reads.
     */
    private static final int BOOKING = 313;
    /**
     * Path of the only task's subtask list; the indexes 0 and 1 used below are appended to it.
     */
    private static final String SUBTASKS = "booking_details/id_" + BOOKING + "/client_checklist/tasks/0/subtasks";

    @Before
    public void setUp() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Starts from an empty tree so the checklist written in the test is the only one the sheet
        // can find.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @After
    public void clearDatabase() {
        // Clears the tree again so this booking's checklist is not left for other tests.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /**
     * Builds one subtask in the client's stored shape, always unfinished; requestPhotos sets the
     * flag that makes the sheet refuse a tick without a photo.
     */
    static Map<String, Object> subtask(String description, boolean requestPhotos) {
        Map<String, Object> subtask = new HashMap<>();
        subtask.put("description", description);
        subtask.put("task_completed", false);
        subtask.put("flag_request_photos", requestPhotos);
        return subtask;
    }

    @Test
    public void tickTasksButRequestedPhotoFirst() {
        // The client's checklist as the client side stores it with the booking.
        Map<String, Object> task = new HashMap<>();
        task.put("title", "Bedroom");
        task.put("image_name", "bedroom");
        task.put("subtasks", Arrays.asList(subtask("Change the sheets", false), subtask("Photo of the made bed", true)));
        Map<String, Object> checklist = new HashMap<>();
        checklist.put("id", 9);
        checklist.put("is_default", false);
        checklist.put("title", "Guest ready");
        checklist.put("type", "custom");
        checklist.put("tasks", Collections.singletonList(task));
        // Written before the sheet opens, so the sheet's first read of the booking already finds
        // the task.
        FirebaseDatabase.getInstance().getReference("booking_details/id_" + BOOKING + "/client_checklist").setValue(checklist);

        FragmentActivity activity = BeforeAfterPhotosTest.hostActivity().get();
        CheckListBottomSheetFragment sheet = new CheckListBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookingId", BOOKING);
        // isDisabled false leaves the checkboxes usable.
        bundle.putBoolean("isDisabled", false);
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), "checklist");
        waitUntil("the sheet", () -> sheet.getView() != null);
        RecyclerView tasks = sheet.getView().findViewById(R.id.recyclerView);
        // The wait accepts only an adapter holding exactly one row, the single seeded task.
        waitUntil("the task", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 1);
        // laidOut comes before findViewHolderForAdapterPosition because holders exist only for
        // rows that have been laid out.
        View bedroom = laidOut(tasks).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bedroom", ((TextView) bedroom.findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the task row fills the subtask list under it.
        bedroom.performClick();

        RecyclerView subtasks = laidOut(sheet.getView().findViewById(R.id.recyclerViewSubCheckList));
        assertEquals(2, subtasks.getAdapter().getItemCount());
        CheckBox sheets = subtasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox);
        sheets.performClick();
        // The first subtask requests no photo, so its tick is stored as true at index 0.
        waitUntil("the tick stored", () -> Boolean.TRUE.equals(databaseValue(SUBTASKS + "/0/task_completed")));

        // The bed photo was requested: the tick is refused until a photo is uploaded.
        CheckBox bed = laidOut(subtasks).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox);
        // The click is refused: the box stays unchecked and index 1 keeps false in the database.
        bed.performClick();
        assertFalse(bed.isChecked());
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.client_has_requested_photos_for_this_task_please_upload_photo),
                ((TextView) message.findViewById(R.id.msgText)).getText().toString());
        assertEquals(Boolean.FALSE, databaseValue(SUBTASKS + "/1/task_completed"));
        // Its button leads to the photo upload for that subtask.
        message.findViewById(R.id.llRootOk).performClick();
        // The upload screen is started for a result with the full path of subtask 1's
        // cleaner_photos, including the leading slash.
        ShadowActivity.IntentForResult upload = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckListPhotoUploadActivity.class.getName(), upload.intent.getComponent().getClassName());
        assertEquals("/" + SUBTASKS + "/1/cleaner_photos", upload.intent.getStringExtra("firebasePath"));

        // Once the upload screen returns the uploaded photo, the subtask counts as done.
        Intent uploaded = new Intent().putExtra("subtask_position", 1)
                .putStringArrayListExtra("photos", new ArrayList<>(Collections.singletonList("file:///bed.jpg")));
        // Replays the upload screen's answer, subtask_position 1 and one photo URL, against the
        // request the sheet made.
        shadowOf(activity).receiveResult(upload.intent, Activity.RESULT_OK, uploaded);
        // Lays the list out again on each check, so the holder read reflects the latest binding.
        waitUntil("the bed ticked", () -> ((CheckBox) laidOut(subtasks).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox)).isChecked());
    }
}
