/*
 * Concrete binding for activity_problem_list that looks up all its views once, in the constructor,
 * and tracks pending work with one dirty flag. sViewsWithIds assigns each view id a slot in an
 * 11-element array filled by mapBindings. Slot 0 is the root RelativeLayout, and the constructor
 * passes it to the superclass as rlMain. setVariable and onFieldChange ignore their input, so a
 * binding pass only clears the flag.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityProblemListBindingImpl extends ActivityProblemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is reserved for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.recyclerViewPropertyProblems, 5);
        sViewsWithIds.put(R.id.rlNoBookingHere, 6);
        sViewsWithIds.put(R.id.imgComplete, 7);
        // The resource id tv_NoData fills slot 8, which becomes the tvNoData field.
        sViewsWithIds.put(R.id.tv_NoData, 8);
        sViewsWithIds.put(R.id.cardViewAddProblem, 9);
        sViewsWithIds.put(R.id.relativeLayoutAddProblem, 10);
    }

    public ActivityProblemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten mapped ids, and it must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProblemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the layout's view type for that slot. Slot 0, the root, is passed
        // in the rlMain position of the superclass constructor.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // rlMain is the root view, so clearing its tag comes before setRootTag stores this binding
        // on it.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so a fresh binding starts with one pass
        // pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it means a full rebind is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for any variableId and value without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; resetting the flag is the entire pass and makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
