/*
 * Binds the fragment_application1 view tree to typed fields. It maps fifteen view ids to array
 * slots, then casts each slot to its view type and passes it to the superclass constructor. The
 * public constructor runs mapBindings over the root first, and the private constructor then takes
 * the filled array, tags the root and marks the binding dirty. A single long of dirty flags is
 * shared, under the object's monitor, by invalidateAll, hasPendingBindings and executeBindings:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Concrete binding for fragment_application1. The layout has no variables or expressions, so the
 * dirty-flag methods only track whether a rebind is pending.
 */
public class FragmentApplication1BindingImpl extends FragmentApplication1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build for this tree.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // An id that is absent from the inflated tree leaves its slot null, and the private
        // constructor then passes that null on to a @NonNull field.
        sViewsWithIds.put(R.id.relativeLayoutRoot, 1);
        sViewsWithIds.put(R.id.tvLetsConn, 2);
        sViewsWithIds.put(R.id.rlSignup, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.cardViewContinue, 5);
        sViewsWithIds.put(R.id.cardViewBottomLine, 6);
        sViewsWithIds.put(R.id.tvOr, 7);
        sViewsWithIds.put(R.id.llSocial, 8);
        sViewsWithIds.put(R.id.linearGoogleLogin, 9);
        sViewsWithIds.put(R.id.linearFacebookLogin, 10);
        sViewsWithIds.put(R.id.linearAceByLogin, 11);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 12);
        sViewsWithIds.put(R.id.termsText, 13);
        sViewsWithIds.put(R.id.privacyText, 14);
        sViewsWithIds.put(R.id.fabIntercomChat, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the tree under root and stores each view whose id is mapped at that id's
     * slot, so the array is complete before the private constructor reads it.
     */
    public FragmentApplication1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of slots: the root plus every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * bindings has 16 entries, and slot 0 is the root view; for example, etEmail sits in slot 4
     * and is the third argument passed to super.
     */
    private FragmentApplication1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (by field name), not slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Slot 0 must be a RelativeLayout, or this cast throws ClassCastException while the
        // binding is being built.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind or getBinding on that view returns
        // this object instead of building a new one.
        setRootTag(root);
        // The flags are nonzero from here on, so hasPendingBindings is true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the zero or nonzero test matters, so the single bit 1 is enough to mark a
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind lets the base class schedule
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views, so executing only clears the flags,
            // and hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
