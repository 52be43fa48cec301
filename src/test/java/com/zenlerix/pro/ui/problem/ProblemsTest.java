/*
 * Covers a property's problem list, kept in Firebase under the property owner's user node, and the
 * screens it opens. The property comes from the stub server's getBookingsDetailsForPro for booking
 * 313, parsed with the model the app uses, so its user id and address match what the app sees. The
 * first test seeds another cleaner's problem, adds one through CreateNewProblemActivity with its
 * empty-field checks, confirms the backend got the report, and deletes only the pro's own problem.
 * The second seeds a problem with one local photo, selects and downloads it in the viewer, and
 * checks the file lands in a folder named by the property id. Each test starts and ends with an
 * empty database.
 */
package com.zenlerix.pro.ui.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.schedule.ScheduleTest;
import com.zenlerix.pro.ui.schedule.model.MBookingDetails;
import com.zenlerix.stubserver.StubServer;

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
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** A property's problems, add and delete, and the client notification. */
public class ProblemsTest extends AppTestCase {

    @Before
    public void setUp() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Grants camera and storage permissions up front, so permission checks in the screens
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Empties the database, so only what each test seeds is listed.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    @After
    public void clearDatabase() {
        // Clears again after each test, so seeded problems do not reach other tests that share the
        // database.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    JsonObject post(String path, JsonObject body) throws IOException {
        // Uses ScheduleTest's POST helper against this test's server.
        return ScheduleTest.post(server, path, body);
    }

    /** The property of booking 313 as the working sheet receives it from getBookingsDetailsForPro. */
    PropertyDetails property() throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("id", 313);
        // Parses the reply with MBookingDetails, the shape the app reads, and keeps only the
        // property details.
        return new Gson().fromJson(post("getBookingsDetailsForPro", body), MBookingDetails.class).getData().getPropertyDetails();
    }

    @Test
    public void addProblemWithItsChecksThenDeleteOnlyOwn() throws IOException {
        PropertyDetails property = property();
        // Keyed by the owner's user id and property 202. The list screen reads from here and the
        // create screen writes here.
        String node = "user_details/tidy_id_" + property.getUserId() + "/property_problems/property_id_202";
        // A problem another cleaner reported earlier, stored the way CreateNewProblemActivity stores it.
        Map<String, Object> other = new HashMap<>();
        other.put("Title", "Broken tap");
        other.put("Description", "Kitchen tap leaks");
        other.put("is_resolved", false);
        other.put("Creation_time", "2026-12-16 10:00:00");
        Map<String, Object> otherCleaner = new HashMap<>();
        // Cleaner id 2 differs from the logged-in pro's id 1, checked at the save below, and that
        // difference hides this problem's delete control.
        otherCleaner.put("id", 2);
        otherCleaner.put("firstName", "Victor");
        other.put("Cleaner_info", otherCleaner);
        Map<String, Object> info = new HashMap<>();
        info.put("id", 202);
        Map<String, Object> stored = new HashMap<>();
        stored.put("property_info", info);
        // A one-element list is stored by Firebase as child 0, so the new problem is expected at
        // index 1.
        stored.put("problems", java.util.Collections.singletonList(other));
        FirebaseDatabase.getInstance().getReference(node).setValue(stored);

        Intent listIntent = new Intent(app, ProblemListActivity.class).putExtra("propertyDetails", property);
        ProblemListActivity list = Robolectric.buildActivity(ProblemListActivity.class, delivered(listIntent)).setup().get();
        RecyclerView problems = list.findViewById(R.id.recyclerViewPropertyProblems);
        waitUntil("the stored problem", () -> problems.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) list.findViewById(R.id.tvAddress)).getText().toString().contains("88 Harbour St"));
        // Another cleaner's problem cannot be deleted.
        assertEquals(View.GONE, laidOut(problems).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete).getVisibility());

        list.findViewById(R.id.cardViewAddProblem).performClick();
        // The add card starts CreateNewProblemActivity for a result. The intent is replayed, so
        // the create screen gets the property.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CreateNewProblemActivity.class.getName(), add.intent.getComponent().getClassName());
        CreateNewProblemActivity create = Robolectric.buildActivity(CreateNewProblemActivity.class, delivered(add.intent)).setup().get();
        EditText title = create.findViewById(R.id.etTitle);
        EditText description = create.findViewById(R.id.etDescription);
        View save = create.findViewById(R.id.cardViewSaveOrUpdateButton);

        // Saving with both fields empty checks the title first, then the description, each with
        // its own toast.
        save.performClick();
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        title.setText("Window cracked");
        save.performClick();
        assertEquals("Please enter Description", ShadowToast.getTextOfLatestToast());
        description.setText("Bedroom window has a crack");
        save.performClick();
        // The screen finishes after a successful save and sets RESULT_OK.
        waitUntil("the problem saved", () -> create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("Window cracked", databaseValue(node + "/problems/1/Title"));
        // Firebase hands back whole numbers as Long, so the id is compared with 1L.
        assertEquals(1L, databaseValue(node + "/problems/1/Cleaner_info/id"));
        // The client is told through the backend.
        waitUntil("the client notified", () -> reportedTitles().contains("Window cracked"));

        // Feeds RESULT_OK back to the list as if the create screen had returned, after which the
        // list is expected to show both problems.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitUntil("both problems listed", () -> problems.getAdapter().getItemCount() == 2);
        View own = laidOut(problems).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Window cracked", ((TextView) own.findViewById(R.id.tvProblemTitle)).getText().toString());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tvDelete).getVisibility());
        own.findViewById(R.id.tvDelete).performClick();
        // Deleting removes index 1 only, leaving the other cleaner's problem at index 0.
        waitUntil("the own problem deleted", () -> databaseValue(node + "/problems/1") == null);
        assertEquals("Broken tap", databaseValue(node + "/problems/0/Title"));
        assertEquals(1, problems.getAdapter().getItemCount());
    }

    @Test
    public void problemPhotoDownloadsIntoThePropertyFolder() throws Exception {
        PropertyDetails property = property();
        File picture = new File(app.getCacheDir(), "tap.jpg");
        // Writes an 8x6 JPEG to the cache directory. Its byte length is the target size for the
        // downloaded copy.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, Object> image = new HashMap<>();
        // The photo URL is a file URI pointing at that JPEG.
        image.put("url", Uri.fromFile(picture).toString());
        image.put("width", 8);
        image.put("height", 6);
        Map<String, Object> problem = new HashMap<>();
        problem.put("Title", "Broken tap");
        problem.put("Description", "Kitchen tap leaks");
        problem.put("is_resolved", false);
        problem.put("Problem_images", Collections.singletonList(image));
        // Writes the problems list directly, with no property_info: one problem with one photo.
        FirebaseDatabase.getInstance().getReference("user_details/tidy_id_" + property.getUserId()
                + "/property_problems/property_id_202/problems").setValue(Collections.singletonList(problem));

        Intent listIntent = new Intent(app, ProblemListActivity.class).putExtra("propertyDetails", property);
        ProblemListActivity list = Robolectric.buildActivity(ProblemListActivity.class, delivered(listIntent)).setup().get();
        RecyclerView problems = list.findViewById(R.id.recyclerViewPropertyProblems);
        waitUntil("the stored problem", () -> problems.getAdapter().getItemCount() == 1);
        RecyclerView photos = laidOut(problems).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewProblemPhoto);
        // Tapping the first thumbnail starts the photo and video viewer for a result.
        laidOut(photos).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult media = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ReportProblemPhotosAndVideosListActivity.class.getName(), media.intent.getComponent().getClassName());

        ReportProblemPhotosAndVideosListActivity viewer = Robolectric.buildActivity(ReportProblemPhotosAndVideosListActivity.class,
                delivered(media.intent)).setup().get();
        // Turns on selection, so the tap below selects the photo.
        viewer.findViewById(R.id.tvSelect).performClick();
        RecyclerView big = laidOut(viewer.findViewById(R.id.recyclerViewPhotos));
        big.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The action mode is a private field of the viewer, so reflection reads it to check its
        // title and fire the download item.
        Field field = ReportProblemPhotosAndVideosListActivity.class.getDeclaredField("mActionMode");
        field.setAccessible(true);
        ActionMode mode = (ActionMode) field.get(viewer);
        // One selected photo gives the title "1 selected".
        assertEquals("1 selected", mode.getTitle().toString());
        mode.getMenu().performIdentifierAction(R.id.action_download, 0);

        // Saved under the property's own folder, named by its place in the list.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Tidy/202/0.jpg");
        // The file is named by its list index 0 with a .jpg ending, under folder 202. A length
        // equal to the source's shows the whole file was copied.
        waitUntil("the download", () -> saved.isFile() && saved.length() == picture.length());
        waitUntil("the message", () -> app.getString(R.string.photos_downloaded_successfully_in_library).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The titles of the problem reports the backend now holds (its store, read reflectively). */
    @SuppressWarnings("unchecked")
    List<String> reportedTitles() {
        // Takes the first StubServer field whose type's simple name is Store and calls its where
        // method with an accept-all filter on problemReports. It keeps the titles of reports whose
        // addressId is 202, the property seeded here. Both the field and the method are reached
        // with setAccessible.
        try {
            for (Field field : StubServer.class.getDeclaredFields()) {
                if (!field.getType().getSimpleName().equals("Store")) continue;
                field.setAccessible(true);
                Object store = field.get(server);
                Method where = store.getClass().getDeclaredMethod("where", String.class, Predicate.class);
                where.setAccessible(true);
                List<String> titles = new ArrayList<>();
                for (JsonObject report : (List<JsonObject>) where.invoke(store, "problemReports", (Predicate<JsonObject>) r -> true)) {
                    if (report.get("addressId").getAsLong() == 202) titles.add(report.get("title").getAsString());
                }
                return titles;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Reached only when StubServer declares no field of a type named Store.
        throw new AssertionError("no store");
    }
}
