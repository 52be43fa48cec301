/*
 * Tests ChatActivity for booking 310 with client 101, seeding and reading the Firebase Realtime
 * Database tree under Chat/310 and using a temporary folder for uploaded files. Before each test
 * the database root is cleared, the folder's path is set as the stubs.storage.dir system property,
 * and camera, audio and storage permissions are granted. Helpers turn a database node into a list
 * of message maps, find the one message that has a given key, build seed messages with the field
 * names the chat reads, and collect the visible texts from a laid-out RecyclerView. The tests
 * cover message history, read marks and digit masking, photo and video uploads with their Slack
 * post, and voice-message rows.
 */
package com.zenlerix.pro.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** The booking chat on the Realtime Database stand-in, with text, photos and videos. */
public class ChatActivityTest extends AppTestCase {

    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @Before
    public void logIn() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Clearing the whole tree keeps earlier tests' messages out of Chat/310, so the counts
        // below start from the seeded data alone.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // Uploads go under this test's folder, which the photo test checks by path prefix.
        System.setProperty("stubs.storage.dir", storage.getRoot().getAbsolutePath());
        // Granted up front, so the chat's media actions find the permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The chat's messages (object children) in key order. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> messages(String path) {
        List<Map<String, Object>> list = new ArrayList<>();
        Object node = databaseValue(path);
        // A missing path gives an empty list, and a child that is not a map, such as the
        // --Client_status string, is skipped, so status values never count as messages.
        if (node instanceof Map) {
            for (Object child : ((Map<String, Object>) node).values()) {
                if (child instanceof Map) list.add((Map<String, Object>) child);
            }
        }
        return list;
    }

    /** The one message that has the given key. */
    public static Map<String, Object> withKey(List<Map<String, Object>> messages, String key) {
        Map<String, Object> found = null;
        for (Map<String, Object> m : messages) {
            if (m.containsKey(key)) {
                // A second match fails here and a missing one fails below, so a lookup both finds
                // the message and proves it is the only one.
                assertEquals(null, found);
                found = m;
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * Builds a seed message with the field names the chat reads, including the ReciverId spelling;
     * isRead starts false, so the history test can see it change to true.
     */
    public static Map<String, Object> message(String sender, String receiver, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("SenderId", sender);
        m.put("ReciverId", receiver);
        m.put("MessageText", text);
        m.put("isRead", false);
        m.put("timestamp", "01 Dec 2026, 10:00 AM");
        return m;
    }

    /** The texts the list shows, top to bottom. */
    public static List<String> shownTexts(RecyclerView list, int... textIds) {
        // The same forced layout as in the other chat tests, so the rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        // Reads laid-out children in screen order; within a row the ids are tried in the order
        // given, and hidden or empty TextViews are skipped, so a row adds only the side it
        // actually shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : textIds) {
                View v = list.getChildAt(i).findViewById(id);
                if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
                    texts.add(((TextView) v).getText().toString());
                }
            }
        }
        return texts;
    }

    /**
     * book_id 310 selects the Chat/310 node the tests seed and read; profile_url is left empty.
     */
    static Intent chat() {
        return new Intent().putExtra("name", "Claire").putExtra("book_id", "310").putExtra("client_id", "101")
                .putExtra("profile_url", "");
    }

    ChatActivity open() {
        // setClass turns the shared extras into an explicit intent for ChatActivity.
        Intent intent = chat().setClass(app, ChatActivity.class);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void historyInOrderClientMessagesMarkedReadAndTextSentMasked() {
        FirebaseDatabase.getInstance().getReference("Chat/310/m1").setValue(message("C101", "P1", "Hello, are you coming?"));
        FirebaseDatabase.getInstance().getReference("Chat/310/m2").setValue(message("P1", "C101", "On my way"));
        // m3 is sent by P6, which is neither side of this chat, and --Client_status is a plain
        // string; neither becomes a row, so 2 of the 4 children are shown.
        FirebaseDatabase.getInstance().getReference("Chat/310/m3").setValue(message("P6", "C101", "Someone else's chat"));
        FirebaseDatabase.getInstance().getReference("Chat/310/--Client_status").setValue("Online");

        ChatActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Claire", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        List<String> shown = shownTexts(list, R.id.textViewMessage, R.id.textViewMessagePro);
        // The client's m1 is shown first, then the pro's m2.
        assertEquals(List.of("Hello, are you coming?", "On my way"), shown);
        // The client's message is marked read; the pro's own stays as it was.
        waitUntil("the read mark", () -> Boolean.TRUE.equals(databaseValue("Chat/310/m1/isRead")));
        // Only the client's message is marked read; m2, sent by P1, keeps its false.
        assertEquals(false, databaseValue("Chat/310/m2/isRead"));

        // An empty box sends nothing.
        activity.findViewById(R.id.btn_send).performClick();
        // Still 3, because messages() counts m1 to m3 and skips the status string.
        assertEquals(3, messages("Chat/310").size());

        // Runs of five or more digits (spaces between digits joined first) are masked.
        EditText box = activity.findViewById(R.id.editTextMessage);
        // 555 12345 is joined into 55512345, eight digits, and becomes XXXXX, which is five X
        // however long the run; 1234 has only four digits and stays as it is.
        box.setText("Call me at 555 12345, gate code 1234");
        activity.findViewById(R.id.btn_send).performClick();
        // The box is cleared as soon as the message is sent.
        assertEquals("", box.getText().toString());
        waitUntil("the new message", () -> messages("Chat/310").size() == 4);
        // Only the new message has OriginalText, which holds the unmasked text next to the masked
        // MessageText.
        Map<String, Object> sent = withKey(messages("Chat/310"), "OriginalText");
        assertEquals("Call me at XXXXX, gate code 1234", sent.get("MessageText"));
        assertEquals("Call me at 555 12345, gate code 1234", sent.get("OriginalText"));
        // The sent message uses the same id forms as the seeded ones: P1 for this pro, C101 for
        // client 101.
        assertEquals("P1", sent.get("SenderId"));
        assertEquals("C101", sent.get("ReciverId"));
        // The live listener adds it to the list.
        waitUntil("the sent message on screen", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(shownTexts(list, R.id.textViewMessage, R.id.textViewMessagePro).contains("Call me at XXXXX, gate code 1234"));
    }

    @Test
    public void pickedPhotoAndVideoGoToStorageAndIntoTheMessage() throws IOException {
        ChatActivity activity = open();
        // Only the adapter is awaited, since this chat starts with no messages.
        waitUntil("the chat", () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() != null);

        // Photo from the gallery
        File photo = picture("photo.png");
        // The gallery button opens a choice dialog, and its photo item starts a chooser for a
        // result.
        activity.findViewById(R.id.galleryImage).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_gallery_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The count is 1 because the tree was cleared before the test.
        waitUntil("the photo message", () -> messages("Chat/310").size() == 1);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> images = (List<Map<String, Object>>) withKey(messages("Chat/310"), "ImageUrls").get("ImageUrls");
        assertEquals(1, images.size());
        // The URL is a file URI whose path must be an existing file under the images folder of
        // this test's storage directory.
        File stored = new File(Uri.parse((String) images.get(0).get("imageurl")).getPath());
        assertTrue(stored.isFile());
        assertTrue(stored.getAbsolutePath().startsWith(new File(storage.getRoot(), "images").getAbsolutePath()));
        // The post, with an empty caption, reaches the Slack route with the photo attached.
        waitUntil("the Slack post", () -> slackPosts().size() == 1);
        assertEquals("image", slackPosts().get(0).getAsJsonArray("attachments").get(0).getAsJsonObject().get("type").getAsString());

        // Video from the gallery, with its thumbnail
        File video = new File(storage.newFolder("picked"), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Uri videoUri = Uri.fromFile(video);
        // Registers a 32 by 32 frame at time 1000 for this URI with Robolectric's media retriever
        // shadow, so taking a thumbnail from the video succeeds.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(activity, videoUri), 1000,
                Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.galleryImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery_video).performClick();
        Intent pickVideo = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pickVideo, Activity.RESULT_OK, new Intent().setData(videoUri));
        // Two messages now: the photo and this video.
        waitUntil("the video message", () -> messages("Chat/310").size() == 2);
        Map<String, Object> videoMessage = withKey(messages("Chat/310"), "VideoUrls");
        // VideoUrls holds a single file URI string, not a list like ImageUrls, and video_thumb
        // points to a stored thumbnail file.
        assertTrue(new File(Uri.parse((String) videoMessage.get("VideoUrls")).getPath()).isFile());
        assertNotNull(videoMessage.get("video_thumb"));
        assertTrue(new File(Uri.parse((String) videoMessage.get("video_thumb")).getPath()).isFile());
    }

    @Test
    public void voiceMessagesShowTheirPlayerAndLength() {
        Map<String, Object> own = message("P1", "C101", "");
        own.put("sound_url", "file:///own.m4a");
        // Durations are stored as seconds: 75 is shown as 01:15 and 5 as 00:05.
        own.put("duration", 75L);
        Map<String, Object> client = message("C101", "P1", "");
        client.put("sound_url", "file:///client.m4a");
        client.put("duration", 5L);
        FirebaseDatabase.getInstance().getReference("Chat/310/m1").setValue(own);
        FirebaseDatabase.getInstance().getReference("Chat/310/m2").setValue(client);

        RecyclerView list = open().findViewById(R.id.recycler_view);
        waitUntil("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row order follows m1 then m2, and each row shows only the timer for its own side, pro or
        // client.
        assertEquals(List.of("01:15", "00:05"), shownTexts(list, R.id.tvAudioPlayerTimerPro, R.id.tvAudioPlayerTimerClient));
        assertTrue(list.getChildAt(0).findViewById(R.id.imageViewPlayAudioPro).isShown());
        // Each row's play button is the one for its sender's side.
        assertTrue(list.getChildAt(1).findViewById(R.id.imageViewPlayAudioClient).isShown());
    }

    /** The posts the backend's Slack route has taken (its store, read reflectively). */
    @SuppressWarnings("unchecked")
    List<JsonObject> slackPosts() {
        try {
            // Reaches the server's private store field and its where method by reflection; if
            // either is renamed, the lookup fails with an AssertionError.
            Field field = StubServer.class.getDeclaredField("store");
            field.setAccessible(true);
            Object store = field.get(server);
            Method where = store.getClass().getDeclaredMethod("where", String.class, Predicate.class);
            where.setAccessible(true);
            // The predicate accepts every entry, so all stored slackMessages are returned.
            return (List<JsonObject>) where.invoke(store, "slackMessages", (Predicate<JsonObject>) m -> true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    File picture(String name) throws IOException {
        // newFolder() gives each picture its own folder, so the same name can be reused without
        // clashing.
        File file = new File(storage.newFolder(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 30 bitmap written as a PNG gives a real image file to pick and upload.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
