/*
 * Checks the booking notes sheet and the full-size photo list it opens, with photos kept in
 * Firebase Realtime Database and the screens run under Robolectric. showNotes writes small JPEG
 * files to the app cache and stores their file URIs and sizes under
 * booking_details/id_313/note_images. It then shows NotesPhotosBottomSheetFragment with the
 * booking id and date and waits until the grid holds every photo. The first test taps a photo into
 * NotesPhotosListActivity, selects one and downloads it; the second removes the sheet while a run
 * it started is still going. The database root is emptied before and after each test, so one
 * test's photos never show up in another.
 */
package com.zenlerix.pro.ui.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The client's note photos on a booking, listed full size and downloaded. */
public class NotesPhotosTest extends AppTestCase {

    /**
     * Booking id used in the database path of the note photos and in the sheet's arguments, and it
     * reappears in the download folder name the first test checks.
     */
    private static final int BOOKING = 313;

    @Before
    public void setUp() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Clears the whole database root, so note_images left by an earlier test cannot upset the
        // grid's item count wait.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @After
    public void clearDatabase() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /** Saves small pictures as the booking's note photos and shows the notes sheet over them. */
    private NotesPhotosBottomSheetFragment showNotes(FragmentActivity activity, int photos) throws IOException {
        // One map per photo, in list order; a map's index here is the adapter position the tests
        // tap, and photo i is saved as note i.jpg.
        List<Map<String, Object>> notes = new ArrayList<>();
        for (int i = 0; i < photos; i++) {
            File file = new File(app.getCacheDir(), "note" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8 by 6 bitmap compressed to JPEG gives each file real content; the width and
                // height stored below match these dimensions.
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Map<String, Object> photo = new HashMap<>();
            // The url entry holds a file: URI that points at the cache file just written.
            photo.put("url", Uri.fromFile(file).toString());
            photo.put("width", 8);
            photo.put("height", 6);
            notes.add(photo);
        }
        // Writing the list in one call stores it as an array under note_images, keyed 0 to photos
        // - 1.
        FirebaseDatabase.getInstance().getReference("booking_details/id_" + BOOKING + "/note_images").setValue(notes);

        NotesPhotosBottomSheetFragment sheet = new NotesPhotosBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bookingId", BOOKING);
        // Only the date part reaches the folder name: with id 313 and this value, the first test
        // expects Tidy/note/313-2026-12-18 under Downloads.
        bundle.putString("bookingDate", "2026-12-18 10:00:00");
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), "notes");
        // getView stays null until the fragment manager has created the sheet's view, so the grid
        // lookup has to wait for it.
        waitUntil("the sheet", () -> sheet.getView() != null);
        RecyclerView grid = sheet.getView().findViewById(R.id.recyclerViewNotesPhotos);
        // Waiting for exactly photos items means every saved photo has reached the adapter before
        // a test taps a position.
        waitUntil("the note photos", () -> grid.getAdapter().getItemCount() == photos);
        return sheet;
    }

    @Test
    public void listAndDownloadNotePhotos() throws Exception {
        FragmentActivity activity = BeforeAfterPhotosTest.hostActivity().get();
        NotesPhotosBottomSheetFragment sheet = showNotes(activity, 2);
        RecyclerView grid = sheet.getView().findViewById(R.id.recyclerViewNotesPhotos);
        // With photos present, the no-photos message stays hidden.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.tvNoPhotosUploaded).getVisibility());

        // laidOut gives the grid a layout so view holders exist; findViewHolderForAdapterPosition
        // returns null for a position that has no bound view.
        laidOut(grid).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotesPhotosListActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the second photo passes its index, 1, as the position extra; -1 is only the
        // fallback default.
        assertEquals(1, opened.getIntExtra("position", -1));

        // The list screen is built from the intent the sheet started, passed through
        // BeforeAfterPhotosTest.delivered.
        NotesPhotosListActivity list = Robolectric.buildActivity(NotesPhotosListActivity.class, BeforeAfterPhotosTest.delivered(opened)).setup().get();
        RecyclerView photos = laidOut(list.findViewById(R.id.recyclerViewPhotos));
        assertEquals(2, photos.getAdapter().getItemCount());
        // After tvSelect, the next tap on position 1 counts as a selection rather than an open, as
        // the action mode title then shows.
        list.findViewById(R.id.tvSelect).performClick();
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // mActionMode is private, so reflection reads it to check its title and to run its
        // download item.
        Field field = NotesPhotosListActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        ActionMode mode = (ActionMode) field.get(list);
        assertEquals("1 selected", mode.getTitle().toString());
        // Runs the download item straight from the action mode's menu, as a tap on that item
        // would.
        mode.getMenu().performIdentifierAction(R.id.action_download, 0);

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Tidy/note/" + BOOKING + "-2026-12-18");
        // Expects a non-empty file named after the selected position, 1.jpg.
        waitUntil("the download", () -> new File(folder, "1.jpg").isFile() && new File(folder, "1.jpg").length() > 0);
        waitUntil("the message", () -> app.getString(R.string.photos_downloaded_successfully_in_library).equals(ShadowToast.getTextOfLatestToast()));
        // Only the selected photo is saved; photo 0 was never selected, so 0.jpg must not exist.
        assertFalse(new File(folder, "0.jpg").exists());
    }

    // The sheet is closed while its download runs
    @Test
    public void downloadFinishingAfterTheSheetIsClosedIsDropped() throws Exception {
        FragmentActivity activity = BeforeAfterPhotosTest.hostActivity().get();
        NotesPhotosBottomSheetFragment sheet = showNotes(activity, 1);
        // The click on btnUploadPhotos starts the run whose progress dialog is captured next; one
        // photo is enough here.
        sheet.getView().findViewById(R.id.btnUploadPhotos).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // commitNow removes the sheet at once, while that run is still going.
        activity.getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        // The only check is that the progress dialog stops showing after its sheet is gone.
        waitUntil("the end of the download", () -> !progress.isShowing());
    }
}
