package com.zenlerix.pro.Utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes, judged from how much of the window the
 * keyboard covers.
 */
public class KeyboardUtils {

    /**
     * Callers pass a lambda: isShown is true when the keyboard has just opened, false when it has
     * just closed.
     */
    public interface SoftKeyboardToggleListener {
        void onToggleSoftKeyboard(boolean isShown);
    }

    /**
     * The keyboard counts as shown when it covers more than 100 dp of the window. The listener is
     * called only on a change, not on every layout pass. A null activity is ignored.
     */
    public static void addKeyboardToggleListener(Activity activity, final SoftKeyboardToggleListener listener) {
        if (activity == null || listener == null)
            return;
        final View rootView = activity.findViewById(android.R.id.content);
        if (rootView == null)
            return;
        final float density = activity.getResources().getDisplayMetrics().density;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The keyboard starts out hidden.
            private boolean wasShown = false;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                rootView.getWindowVisibleDisplayFrame(visible);
                int covered = rootView.getRootView().getHeight() - visible.height();
                boolean isShown = covered / density > 100;
                if (isShown != wasShown) {
                    wasShown = isShown;
                    listener.onToggleSoftKeyboard(isShown);
                }
            }
        });
    }
}
