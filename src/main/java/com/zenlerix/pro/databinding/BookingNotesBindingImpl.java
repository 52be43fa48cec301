/*
 * Concrete booking_notes binding that resolves its sixteen view slots once and keeps a single
 * dirty flag for rebinding. mapBindings fills the array using sViewsWithIds, with the root in slot
 * 0, and the private constructor casts each slot into the matching superclass field.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock:
 * invalidation sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class BookingNotesBindingImpl extends BookingNotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here are what the constructor reads, not the field order: tvAddPhotos is
        // the eleventh view argument yet reads bindings[14], and ivClose reads bindings[5].
        sViewsWithIds.put(R.id.card_bottom, 1);
        sViewsWithIds.put(R.id.llRoot, 2);
        sViewsWithIds.put(R.id.cardViewLine, 3);
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
        sViewsWithIds.put(R.id.rlRootTranslate, 6);
        sViewsWithIds.put(R.id.ivTranslate, 7);
        sViewsWithIds.put(R.id.progressBarTranslation, 8);
        sViewsWithIds.put(R.id.viewTopDivider, 9);
        sViewsWithIds.put(R.id.tvNoteTitle, 10);
        sViewsWithIds.put(R.id.tvNote, 11);
        sViewsWithIds.put(R.id.rlNotePhoto, 12);
        sViewsWithIds.put(R.id.viewDividerNotes, 13);
        sViewsWithIds.put(R.id.tvAddPhotos, 14);
        sViewsWithIds.put(R.id.tvPhotoCount, 15);
    }
    /**
     * -1 sets all bits, so a binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public BookingNotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus slots 1 to 15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BookingNotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (ProgressBar) bindings[8]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (View) bindings[13]
            , (View) bindings[9]
            );
        // The root's tag is cleared once mapping is done, then replaced by setRootTag with this
        // binding so the view can be mapped back to it.
        this.bottomSheetView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass got a local field count of 0,
        // so any change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
