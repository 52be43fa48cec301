/*
 * Robolectric tests drive the before/after photos bottom sheet from picking a picture through to
 * storage. Each test builds a themed FragmentActivity host, shows the sheet with booking arguments
 * and feeds it gallery picks by replaying the chooser's result. It then checks both the Realtime
 * Database under the booking's before_images or after_images node and the sheet's RecyclerView.
 * The first test goes on into BeforeAfterPhotosListActivity, deletes the photo in action mode and
 * hands the list's result back to the sheet. setUp and the @After hook both clear the database
 * root, so every test starts from an empty tree.
 */
package com.zenlerix.pro.ui.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.model.Photos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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

/** Before/after photos sheet and its full-size list. */
public class BeforeAfterPhotosTest extends AppTestCase {

    /**
     * Booking id put into the sheet's arguments and into the parsed MDataItem; every database path
     * the tests read is built from it, so changing it moves all of them together.
     */
    private static final int BOOKING = 4242;

    @Before
    public void setUp() throws IOException {
        // Stores a login through the base class before any screen is built.
        saveLogin("alice.active@example.com", "1234");
        // Grants the camera and storage permissions on the shadow application before the sheet
        // exists.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Points the storage stub at a folder in the app cache;
        // secondPickDuringAnUploadUploadsEachPhotoOnce reads this same property back to count the
        // files written under booking_images.
        System.setProperty("stubs.storage.dir", new File(app.getCacheDir(), "storage").getPath());
        // Empties the whole tree so before_images and after_images start absent; the empty-state
        // label check at the start of the upload test relies on that.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @After
    public void clearDatabase() {
        // Clears again after each test so data written here, such as the 100 stored after photos,
        // is not left for the next test.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /**
     * Builds a bare FragmentActivity and sets AppTheme before setup() creates it, so the sheet's
     * views inflate under the app theme rather than the platform default; CheckListTest reuses
     * this host.
     */
    static ActivityController<FragmentActivity> hostActivity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup();
    }

    /**
     * Shows the sheet for BOOKING with the arguments it reads: after photos not hidden, the
     * booking id, which side is selected (true for before, false for after) and an MDataItem
     * parsed by Gson from JSON holding only the id.
     */
    static BeforeAfterPhotosBottomSheetFragment showSheet(FragmentActivity activity, boolean before) {
        BeforeAfterPhotosBottomSheetFragment fragment = new BeforeAfterPhotosBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedToHideAfterPhotos", false);
        bundle.putInt("bookingId", BOOKING);
        bundle.putBoolean("isBeforeButtonSelected", before);
        MDataItem item = new Gson().fromJson("{\"id\":" + BOOKING + "}", MDataItem.class);
        bundle.putParcelable("mDataItem", item);
        fragment.setArguments(bundle);
        // DialogFragment.show() only commits a transaction, so the view is not there at once; the
        // wait below makes the returned fragment ready for findViewById.
        fragment.show(activity.getSupportFragmentManager(), "photos");
        waitUntil("the sheet", () -> fragment.getView() != null);
        return fragment;
    }

    /** A small real image in the app's cache, modified the given number of hours ago. */
    File picture(String name, int hoursAgo) throws IOException {
        // Writes an 8 by 6 pixel JPEG, then backdates it; hoursAgo 13 gives now minus 13 ×
        // 3,600,000 = 46,800,000 ms, and the L suffix keeps the product in long arithmetic.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // setLastModified reports false when the time is not applied, and the assert turns that
        // into a failure instead of a file that looks fresh.
        assertTrue(file.setLastModified(System.currentTimeMillis() - hoursAgo * 3_600_000L));
        return file;
    }

    /** Taps Upload, then Gallery in the chooser, and hands back the file(s) as the picker would. */
    static void pickFromGallery(FragmentActivity activity, BeforeAfterPhotosBottomSheetFragment fragment, File file) {
        // Wraps a single file as the picked intent's data URI; picks of several photos use the
        // Intent overload with ClipData instead.
        pickFromGallery(activity, fragment, new Intent().setData(Uri.fromFile(file)));
    }

    static void pickFromGallery(FragmentActivity activity, BeforeAfterPhotosBottomSheetFragment fragment, Intent picked) {
        // Taps Upload, takes the chooser the tap opened as the latest dialog and taps its Gallery
        // entry.
        fragment.getView().findViewById(R.id.btnUploadPhotos).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tv_gallery_photo).performClick();
        // The request started for a result must be an ACTION_CHOOSER; receiveResult then replays
        // RESULT_OK with the picked intent against that exact request, as the system does once the
        // user has chosen.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    }

    /**
     * Looks the RecyclerView up afresh on each call, so it can sit inside wait conditions.
     */
    static RecyclerView.Adapter<?> adapterOf(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    @Test
    public void uploadListAndDeleteBeforePhoto() throws Exception {
        ActivityController<FragmentActivity> host = hostActivity();
        FragmentActivity activity = host.get();
        BeforeAfterPhotosBottomSheetFragment fragment = showSheet(activity, true);
        View sheet = fragment.getView();
        // Before any pick the empty-state label is visible; that same label going GONE later shows
        // that the grid holds a photo.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tvNoPhotosUploaded).getVisibility());

        // A picture modified one hour ago is inside the sheet's 12-hour window.
        pickFromGallery(activity, fragment, picture("fresh.jpg", 1));

        // Slot 0 of before_images appearing shows that the first photo lands at the start of the
        // list.
        waitUntil("the photo stored with the booking", () -> databaseValue("booking_details/id_" + BOOKING + "/before_images/0/url") != null);
        String url = (String) databaseValue("booking_details/id_" + BOOKING + "/before_images/0/url");
        // The stored URL is a file: URI whose path exists, and width 8 matches the bitmap written
        // by picture(); the database hands integers back as Long, hence 8L.
        assertTrue(url, url.startsWith("file:"));
        assertTrue(new File(Uri.parse(url).getPath()).isFile());
        assertEquals(8L, databaseValue("booking_details/id_" + BOOKING + "/before_images/0/width"));
        waitUntil("the photo listed", () -> adapterOf(sheet, R.id.recyclerViewBeforeAfterPhotos).getItemCount() == 1);
        assertEquals(View.GONE, sheet.findViewById(R.id.tvNoPhotosUploaded).getVisibility());

        // Tapping the photo opens the full-size list of the before side.
        RecyclerView grid = sheet.findViewById(R.id.recyclerViewBeforeAfterPhotos);
        // The grid is measured and laid out by hand at 1000 by 1000 px so that
        // findViewHolderForAdapterPosition has a bound holder to return; a RecyclerView that was
        // never laid out has none.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap starts the list activity for a result, carrying the booking id and the
        // before-side title.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BeforeAfterPhotosListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(BOOKING, opened.intent.getIntExtra("bookingId", 0));
        assertEquals("Before photos", opened.intent.getStringExtra("title"));

        // The list covers the sheet's activity, which stops.
        host.pause().stop();
        // Builds the list activity from the intent the sheet sent, after the host has been paused
        // and stopped, as when a new activity covers it.
        BeforeAfterPhotosListActivity list = Robolectric.buildActivity(BeforeAfterPhotosListActivity.class, delivered(opened.intent)).setup().get();
        assertEquals("Before photos", list.getSupportActionBar().getTitle());
        RecyclerView photos = list.findViewById(R.id.recyclerViewPhotos);
        assertEquals(1, photos.getAdapter().getItemCount());

        // Select, then tap the photo and delete it.
        list.findViewById(R.id.tvSelect).performClick();
        // Same manual layout as the grid, so position 0 has a holder to tap once select mode is
        // on.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1000, 1000);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap in select mode selects the photo and starts the action mode, read through the
        // activity's private field.
        ActionMode mode = actionMode(list);
        assertEquals("1 selected", mode.getTitle().toString());
        // Fires the delete item straight from the action mode's menu; since the node held a single
        // photo, the wait expects the whole before_images node to go.
        mode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        waitUntil("the photo removed", () -> databaseValue("booking_details/id_" + BOOKING + "/before_images") == null);
        // A null mActionMode shows that the action mode ended after the delete.
        assertNull(actionMode(list));
        assertEquals(0, photos.getAdapter().getItemCount());

        // Back finishes the list with RESULT_OK and an images extra listing the photos left, none
        // here.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        List<Photos> images = result.getParcelableArrayListExtra("images");
        assertTrue(images.isEmpty());
        // Restarts the host, then replays the list's result to the sheet against the request it
        // opened; the empty label coming back shows the sheet used the empty images list.
        host.start().resume();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, delivered(result));
        waitUntil("the sheet emptied", () -> sheet.findViewById(R.id.tvNoPhotosUploaded).getVisibility() == View.VISIBLE);
    }

    // Two photos picked in one go each land in their own slot
    @Test
    public void twoPhotosPickedAtOnceBothLand() throws Exception {
        FragmentActivity activity = hostActivity().get();
        BeforeAfterPhotosBottomSheetFragment fragment = showSheet(activity, true);
        // ClipData starts with the first URI and gets the second appended; the intent carries no
        // data URI, so only the clip items hold the photos.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("one.jpg", 1)));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("two.jpg", 1))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        pickFromGallery(activity, fragment, picked);

        // Waiting on slot 1 and then checking slot 0 shows the two photos went to separate indexes
        // rather than one overwriting the other.
        waitUntil("the second photo stored", () -> databaseValue("booking_details/id_" + BOOKING + "/before_images/1/url") != null);
        assertNotNull(databaseValue("booking_details/id_" + BOOKING + "/before_images/0/url"));
        waitUntil("both photos listed", () -> adapterOf(fragment.getView(), R.id.recyclerViewBeforeAfterPhotos).getItemCount() == 2);
    }

    // A second pick while the first photo is still uploading waits its turn; each photo is uploaded once
    @Test
    public void secondPickDuringAnUploadUploadsEachPhotoOnce() throws Exception {
        FragmentActivity activity = hostActivity().get();
        BeforeAfterPhotosBottomSheetFragment fragment = showSheet(activity, true);
        // Two picks back to back with no wait between them, so the second arrives while the first
        // may still be uploading.
        pickFromGallery(activity, fragment, picture("one.jpg", 1));
        pickFromGallery(activity, fragment, picture("two.jpg", 1));

        waitUntil("both photos listed", () -> adapterOf(fragment.getView(), R.id.recyclerViewBeforeAfterPhotos).getItemCount() == 2
                && databaseValue("booking_details/id_" + BOOKING + "/before_images/1/url") != null);
        // Drains the main looper so that any queued extra upload would already have run before the
        // files are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Counts what the storage stub wrote under booking_images, skipping its .token files;
        // exactly two means each photo was uploaded once.
        File[] uploads = new File(System.getProperty("stubs.storage.dir"), "booking_images").listFiles((dir, name) -> !name.endsWith(".token"));
        assertEquals(2, uploads.length);
    }

    /**
     * Reads the list activity's private mActionMode by reflection, the test's only handle on the
     * current action mode; null means none is active.
     */
    static ActionMode actionMode(BeforeAfterPhotosListActivity list) throws Exception {
        Field field = BeforeAfterPhotosListActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        return (ActionMode) field.get(list);
    }

    @Test
    public void onlyRecentPhotosAndAtMostHundred() throws Exception {
        FragmentActivity activity = hostActivity().get();
        // Opens the sheet on the after side (before=false), so the node checked below is
        // after_images.
        BeforeAfterPhotosBottomSheetFragment fragment = showSheet(activity, false);

        // A photo taken 13 hours ago is refused with the 12-hour message and not uploaded.
        pickFromGallery(activity, fragment, picture("old.jpg", 13));
        // The refusal shows as a dialog whose msgText holds the 12-hour string.
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.you_can_only_upload_the_most_recent_photos_or_videos_in_the_past_12_hrs),
                ((TextView) message.findViewById(R.id.msgText)).getText().toString());
        // After the looper drains, nothing has been written under after_images and the grid stays
        // empty.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(databaseValue("booking_details/id_" + BOOKING + "/after_images"));
        assertEquals(0, adapterOf(fragment.getView(), R.id.recyclerViewBeforeAfterPhotos).getItemCount());

        // With 100 after photos stored, Upload shows the limit instead of the chooser.
        List<Map<String, Object>> stored = new ArrayList<>();
        // Builds exactly 100 photo maps, written as one list by setValue, so they take indexes 0
        // to 99.
        for (int i = 0; i < 100; i++) {
            Map<String, Object> photo = new HashMap<>();
            photo.put("url", "file:///photo" + i + ".jpg");
            photo.put("width", 10);
            photo.put("height", 10);
            photo.put("creation_date", "2026-12-17 06:00:00");
            stored.add(photo);
        }
        FirebaseDatabase.getInstance().getReference("booking_details/id_" + BOOKING + "/after_images").setValue(stored);
        waitUntil("100 photos listed", () -> adapterOf(fragment.getView(), R.id.recyclerViewBeforeAfterPhotos).getItemCount() == 100);
        // Remembers the latest dialog before the tap, so a chooser shown by the tap could be told
        // apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        fragment.getView().findViewById(R.id.btnUploadPhotos).performClick();
        // At 100 stored photos the tap gives a toast formatted with 100, shows no new dialog and
        // starts no activity for a result.
        assertEquals(app.getString(R.string.photo_limit_exceeded, 100), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
