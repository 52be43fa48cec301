/*
 * Builds the concrete binding for the co-cleaner list layout. mapBindings fills a 9-slot array
 * from the id-to-slot table, and the private constructor casts slots 1 to 8 into the parent's
 * fields. The root, in slot 0, has no public field and is kept privately. As the layout has no
 * variables, the dirty flag only marks a pending rebind that executeBindings clears.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityCoCleanerListBindingImpl extends ActivityCoCleanerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id flToolBar is placed in bindings[1] and passed on as the
        // FrameLayout flToolBar.
        sViewsWithIds.put(R.id.flToolBar, 1);
        sViewsWithIds.put(R.id.backImage, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.rvCoCleanerList, 4);
        sViewsWithIds.put(R.id.rlNothingHereYet, 5);
        sViewsWithIds.put(R.id.imgComplete, 6);
        // The id tv_NoData differs in form from the field name tvNoData; the link between them is
        // only slot 7.
        sViewsWithIds.put(R.id.tv_NoData, 7);
        sViewsWithIds.put(R.id.cardViewInviteCoCleaner, 8);
    }
    /**
     * Holds the root RelativeLayout from slot 0, which the parent class has no field for.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits set at start, so the binding reads as pending before invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCoCleanerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slot 0 for the root plus the eight table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCoCleanerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing here is observed; the cast order must follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag used to find the root during mapping before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, meaning a rebind is pending.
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
        // Ignores any id and value and returns true, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so false is always returned and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since no view values are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
