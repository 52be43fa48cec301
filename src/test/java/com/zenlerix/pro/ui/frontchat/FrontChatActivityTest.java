/*
 * Drives FrontChatActivity under Robolectric against the test server. Each test signs in first and
 * waits for the two-message conversation to load, then sends a text, a text that fails and is
 * retried, or a picked file. Results are checked in two places: on screen, through rows the
 * helpers force into layout, and on the server, by reading the conversation's messages over HTTP.
 * A send counts as finished when the latest toast reads Sent, and only then is the server's count
 * checked.
 */
package com.zenlerix.pro.ui.frontchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The support chat on the front-chat API: conversation, sending, a failed send retried. */
public class FrontChatActivityTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        // Runs before each test, so every activity below starts with a saved session.
        saveLogin("alice.active@example.com", "1234");
    }

    /** How many messages the support side holds in Alice's conversation. */
    int serverMessages() throws IOException {
        // Goes to the server directly rather than through the app; limit=1000 asks for the whole
        // conversation in one response, and the count is the size of the _results array in the
        // JSON body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "frontchat/conversations/cnv_1/messages?limit=1000").openConnection();
        // The request sends its own bearer token, not the app's session token.
        c.setRequestProperty("Authorization", "Bearer front-stub-token");
        // try-with-resources closes the stream; an error status makes getInputStream throw an
        // IOException, which fails the calling test.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class).getAsJsonArray("_results").size();
        }
    }

    /**
     * Measures the list at exactly 1080 by 20000 pixels and lays it out, so RecyclerView binds a
     * view holder for every row that fits; without a layout pass there may be no bound rows to
     * look up.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Row at adapter position i (0 is the newest). */
    static View row(RecyclerView list, int i) {
        // Layout runs again on every call, so the row matches the adapter's current data; a
        // position with no bound holder gives null here and a NullPointerException on itemView.
        layout(list);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        // The cast is unchecked, so the id must name a TextView inside the row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationShowsAndSentMessageReachesSupport() throws IOException {
        // setup() takes the activity through create, start and resume before the test uses it.
        FrontChatActivity activity = Robolectric.buildActivity(FrontChatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter can still be null before the conversation arrives, so it is null-checked
        // before its count is read.
        waitUntil("the conversation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Newest first: support's answer on the left, Alice's question on the right.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.llMessageIn).getVisibility());
        assertEquals("Open More > Co-cleaners and tap Invite.", text(row(list, 0), R.id.tvMessageIn));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.llMessageOut).getVisibility());
        assertEquals("Hi, how do I add a co-cleaner?", text(row(list, 1), R.id.tvMessageOut));

        // The send button shows only once the box holds text.
        assertEquals(View.GONE, activity.findViewById(R.id.imageViewSend).getVisibility());
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("Where is my payout?");
        // No wait follows the click: the next line expects the new text at position 0 at once,
        // before the server has answered.
        activity.findViewById(R.id.imageViewSend).performClick();
        assertEquals("Where is my payout?", text(row(list, 0), R.id.tvMessageOut));
        // The toast is the signal that the send finished; the server count and the waiting icon
        // are only checked after it.
        waitUntil("the send", () -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        // The two loaded messages plus the new one make 3.
        assertEquals(3, serverMessages());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imageViewTextOutWaiting).getVisibility());

        // The next poll reads the conversation back with the new message.
        activity.getConversation("cnv_1");
        // getConversation is called directly instead of waiting for a poll, and the wait needs
        // both the count of 3 and the new text in the top row.
        waitUntil("the poll", () -> list.getAdapter().getItemCount() == 3 && "Where is my payout?".equals(text(row(list, 0), R.id.tvMessageOut)));
    }

    @Test
    public void failedSendShowsRetryAndRetrySends() throws IOException {
        FrontChatActivity activity = Robolectric.buildActivity(FrontChatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil("the conversation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The port is kept so the server can be restarted at the address the app already uses.
        int port = server.getPort();
        // With the server down, the send below has to fail.
        server.stop();
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("Are you there?");
        activity.findViewById(R.id.imageViewSend).performClick();
        // The failed message stays in the top row and shows its retry link.
        waitUntil("the failed state", () -> row(list, 0).findViewById(R.id.tvFailedRetryMessage).getVisibility() == View.VISIBLE);
        assertEquals("Are you there?", text(row(list, 0), R.id.tvMessageOut));

        // start returns a new instance, so the field is reassigned; later helpers such as
        // serverMessages read it.
        server = StubServer.start(port);
        // Clicking the retry link on that same row sends the message again.
        row(list, 0).findViewById(R.id.tvFailedRetryMessage).performClick();
        waitUntil("the resend", () -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, serverMessages());
        // The count is still 3, matching the server: the retry reused the failed row rather than
        // adding a second one.
        assertEquals(3, list.getAdapter().getItemCount());
        // After the resend, the retry link on that row is no longer visible.
        assertTrue(row(list, 0).findViewById(R.id.tvFailedRetryMessage).getVisibility() != View.VISIBLE);
    }

    @Test
    public void pickedFileWithoutExtensionIsSent() throws IOException {
        // The file name has no extension; the test only checks that such a file is still sent.
        File file = new File(app.getCacheDir(), "receipt");
        Files.write(file.toPath(), "Payout receipt".getBytes(StandardCharsets.UTF_8));
        FrontChatActivity activity = Robolectric.buildActivity(FrontChatActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil("the conversation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // The image button starts a picker for a result, and the shadow answers it with the file's
        // URI, as if the user had picked it.
        activity.findViewById(R.id.imgImage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitUntil("the send", () -> "Sent".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, serverMessages());
    }
}
