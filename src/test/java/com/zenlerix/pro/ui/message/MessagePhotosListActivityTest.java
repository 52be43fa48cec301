/*
 * Opens the full-size photo list the way a booking chat does: three photos, a booking id, and
 * editing allowed. It then drives selection through taps and reads the selection back from the
 * result intent that a back press sets. The tap helper lays the list out at a fixed phone size
 * before each tap, so the row at the tapped position has a bound view holder.
 */
package com.zenlerix.pro.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.message.view.MessagePhotosListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** A chat message's photos, full size, with selection for download. */
public class MessagePhotosListActivityTest extends AppTestCase {

    @Test
    public void photosOfABookingChatSelectTheTappedPhoto() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        ArrayList<MessagePhoto> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) photos.add(new MessagePhoto("file:///tmp/chat-photo-" + i + ".png", 40, 40, false));
        // As the booking chat's adapter opens it.
        Intent intent = new Intent(app, MessagePhotosListActivity.class).putExtra("isViewOnly", false)
                .putParcelableArrayListExtra("photos", photos).putExtra("bookingId", "310");
        // The test expects setup alone to create the booking's download folder under the public
        // Downloads directory, before any photo is selected.
        MessagePhotosListActivity activity = Robolectric.buildActivity(MessagePhotosListActivity.class, intent).setup().get();
        // Downloads go to the booking's own folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Tidy/Chat/310").isDirectory());

        RecyclerView list = activity.findViewById(R.id.recyclerViewPhotos);
        // One row per photo passed in the photos extra.
        assertEquals(3, list.getAdapter().getItemCount());
        // Select, then tap the third photo: that photo is selected, not the first. A second tap
        // on the second photo clears it again.
        activity.findViewById(R.id.tvSelect).performClick();
        // The taps trace as follows. Tapping position 2 selects it. Tapping 1 selects it too.
        // Tapping 1 again clears it. That leaves only position 2 selected, as the three assertions
        // below check.
        tap(list, 2);
        tap(list, 1);
        tap(list, 1);

        // The result intent is read only after the back press, under the key "images", with one
        // entry per photo in list order.
        activity.onBackPressed();
        ArrayList<MessagePhoto> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("images");
        assertFalse(result.get(0).isSelected());
        assertFalse(result.get(1).isSelected());
        assertTrue(result.get(2).isSelected());
    }

    /**
     * Scrolls, then measures and lays the list out at exactly 1080x1920, so the row at the
     * position is attached with a view holder. findViewHolderForAdapterPosition returns null for a
     * row that is not laid out, and the click would then throw.
     */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
