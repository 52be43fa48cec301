/*
 * Binds the activity_mark_unavailability layout, whose views are all reached through id slots and
 * none through expressions. mapBindings walks the root view once and fills a 30-slot array from
 * sViewsWithIds; the constructor hands those slots to the superclass, clears the root's tag, and
 * calls invalidateAll so that one rebind is queued. Because there are no variables,
 * executeBindings only resets mDirtyFlags, and hasPendingBindings reports whether that reset has
 * happened yet.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Concrete binding for activity_mark_unavailability. The layout has no variables or expressions, so
 * the dirty-flag methods only track whether a rebind is pending.
 */
public class ActivityMarkUnavailabilityBindingImpl extends ActivityMarkUnavailabilityBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 29 are dense with no gap, so the array size passed to mapBindings must grow
        // by one for each id added here.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.img_Back, 2);
        sViewsWithIds.put(R.id.tvLetsConn, 3);
        sViewsWithIds.put(R.id.txt_Done, 4);
        sViewsWithIds.put(R.id.llLayoutRoot, 5);
        sViewsWithIds.put(R.id.rlStarted, 6);
        sViewsWithIds.put(R.id.tvFillCircle, 7);
        sViewsWithIds.put(R.id.tvStart, 8);
        sViewsWithIds.put(R.id.tvDateTime, 9);
        sViewsWithIds.put(R.id.ivTime1, 10);
        sViewsWithIds.put(R.id.ivDate1, 11);
        sViewsWithIds.put(R.id.lineVer, 12);
        sViewsWithIds.put(R.id.rlEnd, 13);
        sViewsWithIds.put(R.id.tvFillCircleEnd, 14);
        sViewsWithIds.put(R.id.tvEnd, 15);
        sViewsWithIds.put(R.id.tvDateTimeEnd, 16);
        sViewsWithIds.put(R.id.ivTime2, 17);
        sViewsWithIds.put(R.id.ivDate2, 18);
        sViewsWithIds.put(R.id.rlRepeat, 19);
        sViewsWithIds.put(R.id.tvText2, 20);
        sViewsWithIds.put(R.id.mySwitch, 21);
        sViewsWithIds.put(R.id.rlEvery, 22);
        sViewsWithIds.put(R.id.tvText3, 23);
        sViewsWithIds.put(R.id.tvDay, 24);
        sViewsWithIds.put(R.id.arrow, 25);
        sViewsWithIds.put(R.id.rlUntil, 26);
        sViewsWithIds.put(R.id.tvText4, 27);
        sViewsWithIds.put(R.id.tvTill, 28);
        sViewsWithIds.put(R.id.cardViewContinue, 29);
    }

    /**
     * This is the public entry point; the three-argument constructor is private, so the slot array
     * always comes from mapBindings.
     */
    public ActivityMarkUnavailabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the number of slots: the root plus every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[0], the root, is passed as the eleventh view argument, so the root is exposed
     * through the superclass and this class keeps no view field of its own.
     */
    private ActivityMarkUnavailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (by field name), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Switch) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            );
        // The root is relativeLayoutRoot; its mapping tag is cleared before setRootTag stores this
        // binding there.
        this.relativeLayoutRoot.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view finds it
        // instead of mapping again.
        setRootTag(root);
        // mDirtyFlags starts as all ones; invalidateAll narrows it to 0x1 and queues the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses to clear them, so a
            // check never sees a half-written long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId, including ids this layout never declares.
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
        synchronized(this) {
            // Clearing the flags is the whole pass and no view is touched; afterward
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
