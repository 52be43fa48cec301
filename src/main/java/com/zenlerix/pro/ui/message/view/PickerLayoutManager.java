/*
 * Extends LinearLayoutManager so that every layout and scroll along its orientation restyles the
 * visible children. onLayoutChildren measures the first and last items, and the padding getters
 * turn those sizes into end padding. scaleDownView then sets each child's scale and alpha from its
 * distance to the middle. When scrolling goes idle, onScrollStateChanged picks the attached child
 * whose centre is nearest the middle and passes it to the listener. The setters only change fields
 * that are read on the next layout or scroll, not the views already shown.
 */
package com.zenlerix.pro.ui.message.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal (or vertical) wheel picker: items shrink, and optionally fade, the further they are
 * from the middle of the list, and when a scroll comes to rest the item nearest the middle is
 * handed to the scroll stop listener.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Fraction of its size an item loses at the full distance: with 0.66, a far item is drawn at
     * 0.34 of its size.
     */
    private float scaleDownBy = 0.66f;
    /**
     * Distance, as a fraction of half the list size, at which the shrink reaches its maximum. A
     * value of 0 or less leaves every item at full size, because scaleDownView then skips the
     * formula.
     */
    private float scaleDownDistance = 0.9f;
    /**
     * When true, alpha takes the same value as the scale, so with the defaults a far item is 0.34
     * opaque.
     */
    private boolean changeAlpha = true;
    private onScrollStopListener onScrollStopListener;
    // Sizes of the first and the last item, so that each can be scrolled to the middle
    private int firstItemSize, lastItemSize;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Both sizes are taken before super lays the children out, because super reads the padding
        // getters, which depend on them. With no items, the sizes from the last non-empty layout
        // stay.
        if (state.getItemCount() > 0) {
            firstItemSize = measuredSize(recycler, 0);
            lastItemSize = measuredSize(recycler, state.getItemCount() - 1);
        }
        super.onLayoutChildren(recycler, state);
        // Applied after layout so that newly placed children get their scale too.
        scaleDownView();
    }

    private int measuredSize(RecyclerView.Recycler recycler, int position) {
        // The view is taken from the recycler, measured with no extra used space and given back,
        // so positions 0 and last are measured once more on each layout. Only the size along the
        // orientation is kept.
        View view = recycler.getViewForPosition(position);
        measureChildWithMargins(view, 0, 0);
        int size = getOrientation() == HORIZONTAL ? getDecoratedMeasuredWidth(view) : getDecoratedMeasuredHeight(view);
        recycler.recycleView(view);
        return size;
    }

    /** The list is padded at each end so that its first and last items reach the middle. */
    private int endPadding(int padding, int itemSize) {
        int size = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        // Example: a 1080-pixel-wide horizontal list with a 200-pixel first item gets a left
        // padding of (1080 - 200) / 2 = 440, unless the view's own padding is larger. Before the
        // first layout both sizes are 0, which gives half the list size.
        return Math.max(padding, (size - itemSize) / 2);
    }

    @Override
    public int getPaddingLeft() {
        // Only the padding along the orientation is widened; the cross-axis padding stays the
        // view's own.
        return getOrientation() == HORIZONTAL ? endPadding(super.getPaddingLeft(), firstItemSize) : super.getPaddingLeft();
    }

    @Override
    public int getPaddingRight() {
        return getOrientation() == HORIZONTAL ? endPadding(super.getPaddingRight(), lastItemSize) : super.getPaddingRight();
    }

    @Override
    public int getPaddingTop() {
        return getOrientation() == VERTICAL ? endPadding(super.getPaddingTop(), firstItemSize) : super.getPaddingTop();
    }

    @Override
    public int getPaddingBottom() {
        return getOrientation() == VERTICAL ? endPadding(super.getPaddingBottom(), lastItemSize) : super.getPaddingBottom();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Restyling after super uses the children's positions after this scroll. In vertical
        // orientation this only passes super's result through.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        if (getOrientation() == HORIZONTAL)
            scaleDownView();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        if (getOrientation() == VERTICAL)
            scaleDownView();
        return scrolled;
    }

    /**
     * An item at the middle keeps its full size; one scaleDownDistance times half the list size
     * away (or further) is scaled by 1 - scaleDownBy.
     */
    private void scaleDownView() {
        // Example for a 1000-pixel list with the defaults: mid is 500 and the full-shrink distance
        // is 450. A child centred 225 pixels off the middle gets 1 - 0.66 × 225 / 450 = 0.67, and
        // any child 450 or more away gets 0.34.
        float mid = (getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / 2.0f;
        float unitScaleDownDist = scaleDownDistance * mid;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null)
                continue;
            // Decorated edges include item decorations, so this is the centre of the decorated
            // bounds.
            float childMid = getOrientation() == HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            float scale = 1.0f;
            if (unitScaleDownDist > 0)
                scale = 1.0f - scaleDownBy * Math.min(unitScaleDownDist, Math.abs(mid - childMid)) / unitScaleDownDist;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha)
                child.setAlpha(scale);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Runs only when the scroll has come to rest, a listener is set and at least one child is
        // attached; otherwise nothing is reported.
        if (state == RecyclerView.SCROLL_STATE_IDLE && onScrollStopListener != null && getChildCount() > 0) {
            float mid = (getOrientation() == HORIZONTAL ? getWidth() : getHeight()) / 2.0f;
            View selected = null;
            float minDistance = Float.MAX_VALUE;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child == null)
                    continue;
                float childMid = getOrientation() == HORIZONTAL
                        ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
                        : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                float distance = Math.abs(mid - childMid);
                // Strict less-than keeps the earlier child on a tie, so of two children equally
                // far from the middle, the first in child order is chosen.
                if (distance < minDistance) {
                    minDistance = distance;
                    selected = child;
                }
            }
            // The listener gets the View itself, not an adapter position.
            if (selected != null)
                onScrollStopListener.selectedView(selected);
        }
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setOnScrollStopListener(onScrollStopListener onScrollStopListener) {
        this.onScrollStopListener = onScrollStopListener;
    }

    public interface onScrollStopListener {
        void selectedView(View view);
    }
}
