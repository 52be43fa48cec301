/*
 * Builds the concrete binding for the claimed booking details layout. A static table maps view ids
 * to slot numbers, and the public constructor has mapBindings walk the root view tree once to fill
 * a 57-slot array. The private constructor then casts those slots into the parent's typed fields.
 * Slot 0 is the root and becomes bottomSheetView, while slots 1 to 56 come from the table. The
 * layout declares no variables or observed fields, so the dirty flag only records whether a rebind
 * is pending, and executeBindings just clears it.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityClaimedBookingDetailsBindingImpl extends ActivityClaimedBookingDetailsBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array. Each index must be unique and
     * below the 57 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once when the class loads and only read afterwards, by every instance's
        // mapBindings call.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: a view with id card_bottom lands in bindings[1], which the private constructor
        // casts to CardView and passes as cardBottom.
        sViewsWithIds.put(R.id.card_bottom, 1);
        sViewsWithIds.put(R.id.claim_detail_container, 2);
        sViewsWithIds.put(R.id.cardViewTopLine, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.backImage, 5);
        sViewsWithIds.put(R.id.tvjobStatus, 6);
        sViewsWithIds.put(R.id.imageViewChat, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rlRoot, 9);
        sViewsWithIds.put(R.id.rlName, 10);
        sViewsWithIds.put(R.id.profileImage, 11);
        sViewsWithIds.put(R.id.tvUserName, 12);
        sViewsWithIds.put(R.id.tvAmt, 13);
        sViewsWithIds.put(R.id.imageViewCatIcon, 14);
        sViewsWithIds.put(R.id.tvAddressTitle, 15);
        sViewsWithIds.put(R.id.tvAddress, 16);
        sViewsWithIds.put(R.id.llRootDateTime, 17);
        sViewsWithIds.put(R.id.tvBookingDate, 18);
        sViewsWithIds.put(R.id.tvTimeTitle, 19);
        sViewsWithIds.put(R.id.tvBookingTime, 20);
        sViewsWithIds.put(R.id.lineJDetails, 21);
        sViewsWithIds.put(R.id.llNotesRoot, 22);
        sViewsWithIds.put(R.id.rlNotePhoto, 23);
        sViewsWithIds.put(R.id.tvAddPhotos, 24);
        sViewsWithIds.put(R.id.tvPhotoCount, 25);
        sViewsWithIds.put(R.id.llJobDetails, 26);
        sViewsWithIds.put(R.id.rlJobDetails, 27);
        sViewsWithIds.put(R.id.tvBedCount, 28);
        sViewsWithIds.put(R.id.tvBathCount, 29);
        sViewsWithIds.put(R.id.linePaidExtra, 30);
        sViewsWithIds.put(R.id.lg, 31);
        sViewsWithIds.put(R.id.tvSupplies, 32);
        sViewsWithIds.put(R.id.tvSuppliesStatus, 33);
        sViewsWithIds.put(R.id.petsLinear, 34);
        sViewsWithIds.put(R.id.tvPets, 35);
        sViewsWithIds.put(R.id.tvPetsStatus, 36);
        sViewsWithIds.put(R.id.llExtras, 37);
        sViewsWithIds.put(R.id.tvExtras, 38);
        sViewsWithIds.put(R.id.recyclerViewExtras, 39);
        sViewsWithIds.put(R.id.ll_chcecklist_and_property_info, 40);
        sViewsWithIds.put(R.id.tvPreview, 41);
        sViewsWithIds.put(R.id.tvPropertyInfo, 42);
        sViewsWithIds.put(R.id.llRootBootom, 43);
        sViewsWithIds.put(R.id.llAcceptReject, 44);
        sViewsWithIds.put(R.id.acceptLinear, 45);
        sViewsWithIds.put(R.id.rejectButton, 46);
        sViewsWithIds.put(R.id.acceptButton, 47);
        sViewsWithIds.put(R.id.ll3, 48);
        sViewsWithIds.put(R.id.beforePhotosButton, 49);
        sViewsWithIds.put(R.id.tvMessage, 50);
        sViewsWithIds.put(R.id.cardViewOnway, 51);
        sViewsWithIds.put(R.id.cardViewArrived, 52);
        sViewsWithIds.put(R.id.cardViewCompleted, 53);
        sViewsWithIds.put(R.id.acceptedLinear, 54);
        sViewsWithIds.put(R.id.tvCancelJob, 55);
        // Highest slot is 56, so a view added to the table needs slot 57 and the array size of 57
        // in the public constructor raised to match.
        sViewsWithIds.put(R.id.startJobButton, 56);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to the single bit 0x1 used here.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size 57 covers slot 0 for the root plus the 56 table entries.
     */
    public ActivityClaimedBookingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Cast order must follow the parent constructor's parameter order exactly. For example,
     * bindings[47] is acceptButton and bindings[45] is acceptLinear, because the table put those
     * ids at 47 and 45.
     */
    private ActivityClaimedBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Button) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's tag that was used to locate it during mapping. setRootTag then stores
        // this binding on the root, so a later bind call on the same view finds it.
        this.bottomSheetView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded because the flags are read and cleared in other methods that may run from a
        // scheduled rebind rather than the caller's thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings clears it to 0.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
