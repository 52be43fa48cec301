/*
 * Concrete binding for activity_main that gathers its views with one mapBindings walk over the
 * inflated tree, using a table from view id to array slot. The private constructor casts those
 * slots into the parent's fields, and the dirty flag marks whether a pass is pending, since the
 * layout has nothing to bind.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1; R.id.navigation at 5 is later cast to
        // BottomNavigationView.
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.viewSpace, 2);
        sViewsWithIds.put(R.id.linearRootBottom, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.navigation, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, so divider takes slot 4 and viewSpace
        // slot 2; both are plain View, so a wrong index would not be caught by the cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Here the root is a RelativeLayout; the cast fails at runtime if the layout's root tag is
        // a different class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing else is tracked; any non-zero value means
                // a pass is pending.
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
        // Returns true for any id without storing the value, so variable setters have no visible
        // effect.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is touched.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
