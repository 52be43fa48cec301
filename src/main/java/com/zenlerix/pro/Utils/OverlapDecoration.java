/*
 * Gives every RecyclerView item a right offset of -5 pixels. The item to its right is placed 5
 * pixels further left and overlaps it by that much.
 */
package com.zenlerix.pro.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OverlapDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used as the right offset in pixels, not the top or bottom offset.
     */
    private final static int vertOverlap = -5;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        outRect.set(0, 0, vertOverlap, 0);
    }
}
