// Stand-in for ViewTooltip (com.github.florent37.viewtooltip), not served by Maven Central: a small
// rounded text bubble shown above a view, in the activity's window, that can hide itself after a
// delay, on a tap, or when close() is called.
package com.github.florent37.viewtooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewTooltip {

    /**
     * Only TOP exists here, whereas the library's Position also offers other sides such as BOTTOM,
     * LEFT and RIGHT.
     */
    public enum Position {
        TOP
    }

    private final Activity activity;
    private final View anchor;
    private boolean autoHide;
    private long duration;
    private boolean clickToHide = true;
    private int corner;
    private int textColor = 0xFFFFFFFF;
    private int color = 0xFF1976D2;
    private Position position = Position.TOP;
    private CharSequence text = "";

    private ViewTooltip(Activity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    public static ViewTooltip on(Activity activity, View view) {
        return new ViewTooltip(activity, view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    /** Corner radius in pixels. */
    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Bubble colour. */
    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    /**
     * The position is stored but never read: placeNearAnchor always puts the bubble above the
     * anchor, whatever side is asked for.
     */
    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public TooltipView show() {
        TooltipView tooltip = new TooltipView(activity, this);
        tooltip.attach();
        return tooltip;
    }

    /** The bubble: a TextView laid over the activity's content in its decor view. */
    public static class TooltipView extends TextView {
        private final ViewTooltip config;
        private final Runnable hide = this::close;

        TooltipView(Context context, ViewTooltip config) {
            super(context);
            this.config = config;
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            setPadding(2 * padding, padding, 2 * padding, padding);
            setText(config.text);
            setTextColor(config.textColor);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            GradientDrawable background = new GradientDrawable();
            background.setColor(config.color);
            background.setCornerRadius(config.corner);
            setBackground(background);
            setElevation(4 * density);
            if (config.clickToHide) {
                setOnClickListener(v -> close());
            }
        }

        void attach() {
            ViewGroup decor = (ViewGroup) config.activity.getWindow().getDecorView();
            setVisibility(INVISIBLE);
            decor.addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.START));
            // Placed once both the anchor and the bubble have their sizes.
            post(this::placeNearAnchor);
            if (config.autoHide) {
                postDelayed(hide, config.duration);
            }
        }

        private void placeNearAnchor() {
            if (getParent() == null) return;
            int[] anchorInWindow = new int[2];
            config.anchor.getLocationInWindow(anchorInWindow);
            int[] decorInWindow = new int[2];
            ((View) getParent()).getLocationInWindow(decorInWindow);
            int parentWidth = ((View) getParent()).getWidth();
            int anchorCenterX = anchorInWindow[0] - decorInWindow[0] + config.anchor.getWidth() / 2;
            int left = anchorCenterX - getWidth() / 2;
            left = Math.max(0, parentWidth > 0 ? Math.min(left, parentWidth - getWidth()) : left);
            // Position.TOP: just above the anchor, kept inside the window.
            int top = Math.max(0, anchorInWindow[1] - decorInWindow[1] - getHeight());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.leftMargin = left;
            params.topMargin = top;
            setLayoutParams(params);
            setVisibility(VISIBLE);
        }

        /** Removes the bubble; calling it again, or after the auto-hide, does nothing. */
        public void close() {
            removeCallbacks(hide);
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
        }
    }
}
