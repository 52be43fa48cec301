/*
 * Builds the view holder for the activate-profile screen. The static id table tells mapBindings
 * which array slot each found view goes into. The public constructor passes the filled array to
 * the private one, which hands the typed views to the superclass, ties the root view to this
 * binding and marks it dirty. After that, one dirty bit is the only state: invalidateAll sets it
 * and asks for a rebind, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Concrete binding for activity_activate_profile. The layout has no variables or expressions, so
 * the dirty-flag methods only track whether a rebind is pending.
 */
public class ActivityActivateProfileBindingImpl extends ActivityActivateProfileBinding {

    /**
     * Null, so mapBindings looks for no included child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.containerActivate, 4);
        sViewsWithIds.put(R.id.cardViewHeader, 5);
        sViewsWithIds.put(R.id.imageViewIcCard, 6);
        sViewsWithIds.put(R.id.tvContent, 7);
        sViewsWithIds.put(R.id.relativeLayoutApplication, 8);
        sViewsWithIds.put(R.id.imageViewApplication, 9);
        sViewsWithIds.put(R.id.textViewApplication, 10);
        sViewsWithIds.put(R.id.tvApplication, 11);
        sViewsWithIds.put(R.id.relativeLayoutBackgroundCheck, 12);
        sViewsWithIds.put(R.id.imageViewBackgroundCheck, 13);
        sViewsWithIds.put(R.id.textViewBackgroundCheck, 14);
        sViewsWithIds.put(R.id.tvIdBackgroundCheckStatus, 15);
        sViewsWithIds.put(R.id.relativeLayoutBankAccount, 16);
        sViewsWithIds.put(R.id.imageViewBankAccount, 17);
        sViewsWithIds.put(R.id.textViewBankAccount, 18);
        sViewsWithIds.put(R.id.tvBankAccountStatus, 19);
        sViewsWithIds.put(R.id.cardViewContinue, 20);
        sViewsWithIds.put(R.id.btnNext, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The root must come from inflating activity_activate_profile. mapBindings walks its tree and
     * returns a 22-element array whose slot i holds the view mapped to i.
     */
    public ActivityActivateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of slots: the root plus every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityActivateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (by field name), not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // The cast fails with a ClassCastException if the root of the layout is not a
        // LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that root can find it.
        setRootTag(root);
        // Called last, so the first rebind is only requested after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field starts as all ones, then the constructor sets it
                // to 1 here, executeBindings sets it to 0, and hasPendingBindings then returns
                // false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as the writes in invalidateAll and executeBindings, so the
        // read sees their latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, so the caller is told the value was taken even though nothing
     * changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, clearing the flag is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
