/*
 * Concrete binding for activity_create_problem. mapBindings walks the inflated views and stores
 * each one at the slot that sViewsWithIds gives its id, and the private constructor casts those
 * slots into the parent's fields. Slot 0 holds the root, which is why 15 slots are requested for
 * 14 ids and rlMain comes from bindings[0]. The layout binds no variables or observables, so the
 * dirty-flag methods only record whether the initial rebind has run.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityCreateProblemBindingImpl extends ActivityCreateProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indices read in the private constructor; for example
        // R.id.etTitle at 5 is cast from bindings[5] to EditText. Renumbering one side alone hands
        // the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.etTitle, 5);
        sViewsWithIds.put(R.id.tvTitleCharacterCount, 6);
        sViewsWithIds.put(R.id.etDescription, 7);
        sViewsWithIds.put(R.id.tvDescriptionCharacterCount, 8);
        sViewsWithIds.put(R.id.tvAddress, 9);
        sViewsWithIds.put(R.id.recyclerViewProblemPhoto, 10);
        sViewsWithIds.put(R.id.tvTapToAddPhotos, 11);
        sViewsWithIds.put(R.id.cardViewSaveOrUpdateButton, 12);
        sViewsWithIds.put(R.id.rlSaveOrUpdateButton, 13);
        sViewsWithIds.put(R.id.tvSaveOrUpdateButton, 14);
    }

    public ActivityCreateProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCreateProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the only rebind to track is the initial pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound, so a rebind only clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
