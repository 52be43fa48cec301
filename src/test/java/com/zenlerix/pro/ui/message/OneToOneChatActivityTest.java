/*
 * Drives the direct chat with client 102 against an emptied Firebase database seeded under a
 * single chat node. It checks that the title and history load, that opening the chat marks the
 * client's message read, and that a sent message is stored with its phone number masked. Message
 * maps, stored messages and shown texts all come from ChatActivityTest helpers, so keys and row
 * views follow that test. The second case checks that a message with no timestamp still renders.
 */
package com.zenlerix.pro.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.message.view.OneToOneChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The direct chat with a client: getClientInformation, then history and sending. */
public class OneToOneChatActivityTest extends AppTestCase {

    @Test
    public void directChatShowsTheClientAndHistoryAndSends() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Empties the whole database first, so only the seeded message exists and the counts of 1
        // and then 2 below hold.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // The test expects clientId 102, for the logged-in pro with id 1, to read this node. A
        // message seeded under any other node would not appear.
        String node = "Chat/pro_1_client_102";
        FirebaseDatabase.getInstance().getReference(node + "/m1").setValue(ChatActivityTest.message("C102", "P1", "Can you come on Friday?"));

        Intent intent = new Intent(app, OneToOneChatActivity.class).putExtra("clientId", 102L);
        OneToOneChatActivity activity = Robolectric.buildActivity(OneToOneChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter can still be null while the client information and history load, so the
        // check guards it before counting.
        waitUntil("the client and the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Henry Host", ((TextView) activity.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals(List.of("Can you come on Friday?"), ChatActivityTest.shownTexts(list, R.id.textViewMessage, R.id.textViewMessagePro));
        // Opening the chat is expected to write isRead true onto the client's seeded message.
        waitUntil("the read mark", () -> Boolean.TRUE.equals(databaseValue(node + "/m1/isRead")));

        EditText box = activity.findViewById(R.id.editTextMessage);
        box.setText("Yes, my number is 416 555 0199");
        activity.findViewById(R.id.btn_send).performClick();
        // Two messages: the seeded one and the reply.
        waitUntil("the reply", () -> ChatActivityTest.messages(node).size() == 2);
        // The reply is picked out by its OriginalText key. MessageText holds the text with the
        // phone number replaced by XXXXX.
        Map<String, Object> sent = ChatActivityTest.withKey(ChatActivityTest.messages(node), "OriginalText");
        assertEquals("Yes, my number is XXXXX", sent.get("MessageText"));
        // The receiver is the sender id of the seeded client message.
        assertEquals("C102", sent.get("ReciverId"));
        waitUntil("the reply on screen", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(ChatActivityTest.shownTexts(list, R.id.textViewMessage, R.id.textViewMessagePro).contains("Yes, my number is XXXXX"));
    }

    @Test
    public void ownMessageWithoutTimestampShows() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Map<String, Object> own = ChatActivityTest.message("P1", "C102", "Running ten minutes late");
        // Dropping the timestamp is the case under test: the row must still show with no time
        // value.
        own.remove("timestamp");
        FirebaseDatabase.getInstance().getReference("Chat/pro_1_client_102/m1").setValue(own);

        Intent intent = new Intent(app, OneToOneChatActivity.class).putExtra("clientId", 102L);
        OneToOneChatActivity activity = Robolectric.buildActivity(OneToOneChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitUntil("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(List.of("Running ten minutes late"), ChatActivityTest.shownTexts(list, R.id.textViewMessage, R.id.textViewMessagePro));
    }
}
