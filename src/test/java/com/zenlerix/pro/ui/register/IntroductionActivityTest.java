/*
 * Checks the three-slide introduction. Two Continue taps move the pager to the last slide, index
 * 2, with the introduction still not marked done. A third tap sets the flag read through
 * AppConstants and finishes the activity. The controller is closed by try-with-resources when the
 * test ends.
 */
package com.zenlerix.pro.ui.register;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.register.view.IntroductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The three intro slides; continuing past the last marks the introduction done. */
public class IntroductionActivityTest extends AppTestCase {

    @Test
    public void continuingThroughTheSlidesMarksTheIntroDone() {
        try (ActivityController<IntroductionActivity> controller = Robolectric.buildActivity(IntroductionActivity.class).setup()) {
            IntroductionActivity activity = controller.get();
            ViewPager pager = activity.findViewById(R.id.pager);
            View next = activity.findViewById(R.id.btnContinue);
            assertEquals(3, pager.getAdapter().getCount());
            // The flag starts false, so the later true can only come from the final tap.
            assertFalse(AppConstants.getIsIntroductionDone(activity));

            next.performClick();
            next.performClick();
            // The pager may settle on a page after the tap returns, so the position is polled.
            waitUntil("the last slide", () -> pager.getCurrentItem() == 2);
            // Reaching the last slide does not set the flag; only continuing past it does.
            assertFalse(AppConstants.getIsIntroductionDone(activity));

            next.performClick();
            assertTrue(AppConstants.getIsIntroductionDone(activity));
            assertTrue(activity.isFinishing());
        }
    }
}
