/*
 * Supplies the concrete binding for activity_property_info. It maps the view tree into an array of
 * 24 slots, hands 23 of them to the abstract parent's fields, and keeps slot 0, the root
 * LinearLayout, for itself. The static sViewsWithIds table fixes which id lands in which slot, and
 * the private constructor reads the slots back by the same indexes. There are no observed fields,
 * so the dirty-flag cycle only records that a rebind is pending, and executeBindings clears that
 * mark without touching any view.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityPropertyInfoBindingImpl extends ActivityPropertyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing to resolve for includes.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; index 0 is not listed because the
        // root takes it. For example, R.id.tvWifiTitle goes to slot 17, which the private
        // constructor passes as the last parent argument, tvWifiTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeToolbar, 1);
        sViewsWithIds.put(R.id.imageViewBack, 2);
        sViewsWithIds.put(R.id.bottom_sheet_view, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.tvAccessTitle, 5);
        sViewsWithIds.put(R.id.tvAccessDetails, 6);
        sViewsWithIds.put(R.id.rlSmartLockAccess, 7);
        sViewsWithIds.put(R.id.tvSmartLockAccessTitle, 8);
        sViewsWithIds.put(R.id.tvSmartLockAccessDetails, 9);
        sViewsWithIds.put(R.id.tvSmartLockAccess, 10);
        sViewsWithIds.put(R.id.tvPhotosAndVideos, 11);
        sViewsWithIds.put(R.id.tvParkingDetailsTitle, 12);
        sViewsWithIds.put(R.id.tvParkingDetails, 13);
        sViewsWithIds.put(R.id.tvGarbageTitle, 14);
        sViewsWithIds.put(R.id.tvGarbageDetails, 15);
        sViewsWithIds.put(R.id.rlWifi, 16);
        sViewsWithIds.put(R.id.tvWifiTitle, 17);
        sViewsWithIds.put(R.id.tvWifiDetails, 18);
        sViewsWithIds.put(R.id.tvWifiConnect, 19);
        sViewsWithIds.put(R.id.tvSuppliesLocationTitle, 20);
        sViewsWithIds.put(R.id.tvSuppliesLocation, 21);
        sViewsWithIds.put(R.id.tvOtherNotesTitle, 22);
        sViewsWithIds.put(R.id.tvOtherNotes, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPropertyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the root at index 0 plus the 23 id entries numbered 1 to 23 in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPropertyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange
        // returning false. Each cast reads the slot set in sViewsWithIds; for example, bindings[3]
        // is bottom_sheet_view and becomes bottomSheetView, so reordering either list breaks the
        // pairing.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is reset to null before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this because executeBindings clears the same flags under the same lock.
        synchronized(this) {
                // Replaces any earlier value with a single bit; any nonzero value makes
                // hasPendingBindings report true.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
