/*
 * Concrete binding for before_after_photos that locates its views once and tracks pending rebinds
 * with a dirty flag. The public constructor has mapBindings walk the view tree into a 12-slot
 * array, using sViewsWithIds to place each id-bearing view, and the private constructor casts the
 * slots into the superclass fields. With no bound expressions, rebinding only clears the flag.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public class BeforeAfterPhotosBindingImpl extends BeforeAfterPhotosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; the slot numbers, not the field order, decide which
        // bindings entry each constructor argument reads, so R.id.backImage at 5 makes backImage
        // read bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_bottom, 1);
        sViewsWithIds.put(R.id.llRoot, 2);
        sViewsWithIds.put(R.id.cardViewLine, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.backImage, 5);
        sViewsWithIds.put(R.id.headerText, 6);
        sViewsWithIds.put(R.id.imageViewChat, 7);
        sViewsWithIds.put(R.id.recyclerViewBeforeAfterPhotos, 8);
        sViewsWithIds.put(R.id.tvNoPhotosUploaded, 9);
        sViewsWithIds.put(R.id.tvViewPhotoGuide, 10);
        sViewsWithIds.put(R.id.btnUploadPhotos, 11);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BeforeAfterPhotosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus the slots 1 to 11 listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BeforeAfterPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (NestedScrollView) bindings[0]
            , (CardView) bindings[11]
            , (CardView) bindings[1]
            , (CardView) bindings[3]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the root's tag after mapping, and setRootTag then stores this binding on the root
        // so a later bind call on the same view can find it.
        this.bottomSheetView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set under the lock, asking the framework to call executeBindings
        // later rather than now.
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
        // Accepts any variable id and discards the value while reporting success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
