/*
 * Opens the dashboard as the signed-in user, switches to the Messages tab and checks that its list
 * holds one row per claimed booking, as counted by a helper in RescheduleActivityTest that asks
 * the server directly. Clicking the first row must then start ChatActivity with that row's name
 * and with numeric booking and client ids.
 */
package com.zenlerix.pro.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.message.view.MessageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** The Messages tab lists the claimed bookings, and a row opens that booking's chat. */
public class MessageFragmentTest extends AppTestCase {

    @Test
    public void messagesTabListsClaimedBookingsAndOpensTheChat() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        DashBoradActivity activity = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        activity.findViewById(R.id.ic_message).performClick();
        // The tab's fragment goes into the dashboard container, and its view must exist before the
        // list inside it can be found.
        waitUntil("the Messages tab", () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.dashborad_Container);
            return f instanceof MessageFragment && f.getView() != null;
        });
        RecyclerView list = activity.findViewById(R.id.messageListview);
        // The expected count comes from the server rather than a fixed number; it must be above
        // zero, or an empty list would pass as well.
        int claimed = RescheduleActivityTest.claimedBookings(server.getBaseUrl(), app).size();
        assertTrue(claimed > 0);
        waitUntil("the claimed bookings", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == claimed);
        // Once rows exist, the empty-list prompt is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvLetsConn).getVisibility());
        // A layout pass 6000 pixels tall binds the rows, so the first child can be read and
        // clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        View first = list.getChildAt(0);
        String name = ((TextView) first.findViewById(R.id.tvName)).getText().toString();
        // Any of these three names is accepted for the first row.
        assertTrue(name.equals("Claire") || name.equals("Henry") || name.equals("Olivia"));

        first.performClick();
        Intent chat = nextStarted(activity);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the same name the row showed.
        assertEquals(name, chat.getStringExtra("name"));
        // The booking and client ids are passed as strings of digits.
        assertTrue(chat.getStringExtra("book_id").matches("\\d+"));
        assertTrue(chat.getStringExtra("client_id").matches("\\d+"));
    }
}
