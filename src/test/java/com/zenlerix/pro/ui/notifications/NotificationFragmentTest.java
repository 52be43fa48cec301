/*
 * Opens the notification feed from the dashboard's bell and checks paging, tap routing, and a page
 * that fails after the feed has closed. feed lays the list out at a given height. The default of
 * 600 pixels is short enough for a scroll to reach the end and ask for another page. A taller
 * height lays out every row so row can search them by title. Counts come from the pro's 12 seeded
 * notifications: a first page of 10 plus a loading row, then the full 12.
 */
package com.zenlerix.pro.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.notifications.view.NotificationFragment;
import com.zenlerix.pro.ui.schedule.view.SetAvailabilityActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The notification feed, paged, and what a tap opens through the dashboard. */
public class NotificationFragmentTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        saveLogin("alice.active@example.com", "1234");
    }

    static RecyclerView feed(Activity activity) {
        // At 600 pixels only part of the feed is laid out, so reaching the end takes a scroll.
        return feed(activity, 600);
    }

    /** The feed laid out in a window of the given height, small enough to scroll or tall enough to show all. */
    static RecyclerView feed(Activity activity, int height) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewNotification);
        // The list is null until the fragment's view exists, and the openFeed wait relies on that.
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, height);
        }
        return list;
    }

    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvTitle = list.getChildAt(i).findViewById(R.id.tvTitle);
            // Rows with no title view are skipped instead of failing.
            if (tvTitle != null && tvTitle.getText().toString().equals(title)) return list.getChildAt(i);
        }
        return null;
    }

    DashBoradActivity openFeed() {
        DashBoradActivity activity = Robolectric.buildActivity(DashBoradActivity.class).setup().get();
        waitUntil("the dashboard's bell", () -> activity.findViewById(R.id.notificationImage) != null);
        activity.findViewById(R.id.notificationImage).performClick();
        // Accepts the fragment either under its tag or anywhere in the fragment manager.
        waitUntil("the notification feed", () -> activity.getSupportFragmentManager().findFragmentByTag("Notification") instanceof NotificationFragment
                || activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NotificationFragment));
        // The first page counts as loaded once the adapter has at least one item.
        waitUntil("the first page", () -> feed(activity) != null && feed(activity).getAdapter() != null && feed(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    @Test
    public void feedIsPagedAsItScrolls() {
        DashBoradActivity activity = openFeed();
        // Alice has 12 notifications; the first page holds 10 and a loading row.
        RecyclerView list = feed(activity);
        // 10 notifications plus a loading row give 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(R.id.tvTitle, list.getChildAt(0).findViewById(R.id.tvTitle).getId());
        assertEquals("New job request", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // Scrolling to the end asks for the next page.
        waitUntil("the last page", () -> {
            RecyclerView l = feed(activity);
            // Each check scrolls far past the end, which asks for the next page. The wait ends at
            // 12 items with index 11 no longer of view type 0.
            l.scrollBy(0, 20000);
            return l.getAdapter().getItemCount() == 12 && l.getAdapter().getItemViewType(11) != 0;
        });
        assertTrue(row(feed(activity), "Account update") != null);
    }

    @Test
    public void tapRoutesThroughTheJobStatus() {
        DashBoradActivity activity = openFeed();
        // A cancelled booking: getJobStatus says so and the dashboard tells the pro.
        row(feed(activity, 6000), "Booking cancelled").performClick();
        // The tap asks the server for the job status, and a cancelled job shows this toast instead
        // of opening the booking.
        waitUntil("the job status", () -> activity.getString(R.string.oh_no_the_client_cancelled_this_job).equals(ShadowToast.getTextOfLatestToast()));

        // A notification without a booking routes on its type alone.
        row(feed(activity, 6000), "Set your availability").performClick();
        // With no booking there is no status call, and the notification type alone opens the
        // availability screen.
        assertEquals(SetAvailabilityActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aPageFailingAfterTheFeedIsClosedIsDropped() {
        DashBoradActivity activity = openFeed();
        // With the server stopped, the next-page request fails. The feed is popped before
        // deliverReplies runs, and the test passes if that late failure does not throw.
        server.stop();
        feed(activity).scrollBy(0, 20000);
        activity.getSupportFragmentManager().popBackStackImmediate();
        deliverReplies();
    }
}
