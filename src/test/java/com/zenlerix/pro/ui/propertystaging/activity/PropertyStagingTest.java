/*
 * Runs the staging screens end to end under Robolectric. It seeds the Firebase database with two
 * staging entries whose photos are small real JPEG files in the app cache. It then opens the
 * property's staging list, narrows it with a search and opens the second photo of the remaining
 * entry into the full photo list. There it selects that photo in action mode and downloads it.
 * setUp and clearDatabase both clear the root reference, so the test starts and ends with an empty
 * database. photo and staging build the plain maps Firebase stores, so entries are written as
 * lists of maps rather than as DTO objects.
 */
package com.zenlerix.pro.ui.propertystaging.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.support.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A property's staging photos, searched, selected and downloaded. */
public class PropertyStagingTest extends AppTestCase {

    @Before
    public void setUp() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Storage permissions are granted up front so the download step does not stop at a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clearing here as well as in clearDatabase means leftovers from any earlier run cannot
        // add rows to the counts asserted below.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @After
    public void clearDatabase() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /**
     * Writes a real 8x6 JPEG into the cache directory and returns its file URI with a matching
     * width and height. The photo list then loads a decodable file, and the download has bytes to
     * copy. Calling it twice with the same name overwrites the file.
     */
    Map<String, Object> photo(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, Object> image = new HashMap<>();
        image.put("url", Uri.fromFile(file).toString());
        image.put("width", 8);
        image.put("height", 6);
        return image;
    }

    /**
     * Builds one entry in the shape the staging list reads: title, a description derived from the
     * title, an update time, the adder's name and uid, and the image maps in the given order. For
     * example, "Kitchen" gets the description "Kitchen as the guests should find it".
     */
    Map<String, Object> staging(String title, List<Map<String, Object>> images) {
        Map<String, Object> addedBy = new HashMap<>();
        addedBy.put("firstName", "Carol");
        addedBy.put("lastName", "Client");
        addedBy.put("uid", 202);
        Map<String, Object> staging = new HashMap<>();
        staging.put("Title", title);
        staging.put("Description", title + " as the guests should find it");
        staging.put("date_updated", "2026-12-15 09:00:00");
        staging.put("added_by", addedBy);
        staging.put("property_images", images);
        return staging;
    }

    @Test
    public void searchSelectAndDownloadStagingPhotos() throws Exception {
        // The property of booking 313 (202, client 102), with the staging the client wrote.
        PropertyDetails property = new Gson().fromJson("{\"id\":202,\"userId\":102,\"street\":\"88 Harbour St\"}", PropertyDetails.class);
        // Order matters: Kitchen is entry 0 with two photos and Living room is entry 1 with one,
        // which the counts and positions below rely on.
        List<Object> entries = new ArrayList<>();
        entries.add(staging("Kitchen", Arrays.asList(photo("k0.jpg"), photo("k1.jpg"))));
        entries.add(staging("Living room", Arrays.asList(photo("l0.jpg"))));
        // The path carries the property's userId 102 and id 202 from the JSON above, so these
        // entries sit under the property passed to the activity.
        FirebaseDatabase.getInstance().getReference("user_details/tidy_id_102/property_info/property_id_202/property_images_with_info").setValue(entries);

        Intent intent = new Intent(app, PropertyStagingListActivity.class).putExtra("propertyDetails", property);
        PropertyStagingListActivity list = Robolectric.buildActivity(PropertyStagingListActivity.class, delivered(intent)).setup().get();
        RecyclerView staging = list.findViewById(R.id.recyclerViewStaging);
        // Firebase value events arrive asynchronously, so the count is polled rather than read
        // right after setup.
        waitUntil("the staging entries", () -> staging.getAdapter().getItemCount() == 2);

        EditText search = list.findViewById(R.id.etSearch);
        // "kit" is lower case yet still keeps "Kitchen", so the count drops from 2 to 1 and the
        // filter must ignore case.
        search.setText("kit");
        waitUntil("the search", () -> staging.getAdapter().getItemCount() == 1);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has been laid out,
        // hence laidOut before each lookup.
        View kitchen = laidOut(staging).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Kitchen", ((TextView) kitchen.findViewById(R.id.tvTitle)).getText().toString());

        RecyclerView photos = kitchen.findViewById(R.id.recyclerViewStagingImagesAndVideos);
        // Position 1 of the nested list is the second kitchen photo, k1.jpg.
        laidOut(photos).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The photo list is started for a result, so it is read from the started-for-result queue
        // and checked by class name.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PropertyStagingPhotosListActivity.class.getName(), opened.intent.getComponent().getClassName());

        PropertyStagingPhotosListActivity big = Robolectric.buildActivity(PropertyStagingPhotosListActivity.class, delivered(opened.intent)).setup().get();
        RecyclerView bigPhotos = laidOut(big.findViewById(R.id.recyclerViewPhotos));
        // The full list holds both kitchen photos, not only the one that was tapped.
        assertEquals(2, bigPhotos.getAdapter().getItemCount());
        // Tapping Select first makes the following item tap count as a selection, as the "1
        // selected" title then shows.
        big.findViewById(R.id.tvSelect).performClick();
        bigPhotos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // mActionMode is private, so reflection reads it to reach the title and the action menu.
        Field field = PropertyStagingPhotosListActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        ActionMode mode = (ActionMode) field.get(big);
        assertEquals("1 selected", mode.getTitle().toString());
        // Fires the download action directly from the action mode's menu, as tapping the toolbar
        // item would.
        mode.getMenu().performIdentifierAction(R.id.action_download, 0);

        // The folder is named after property id 202 inside the public Downloads directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Tidy/202");
        // The file is named after its list position 1. The test waits for a non-empty file,
        // because the copy finishes after the action returns.
        waitUntil("the download", () -> new File(folder, "1.jpg").isFile() && new File(folder, "1.jpg").length() > 0);
        waitUntil("the message", () -> app.getString(R.string.photos_downloaded_successfully_in_library).equals(ShadowToast.getTextOfLatestToast()));
        // The absence of 0.jpg shows that only the selected photo was downloaded.
        assertEquals(false, new File(folder, "0.jpg").exists());
    }
}
