/*
 * Concrete binding for layout_complete_profile. It maps the inflated views into a 22-slot array
 * and passes them to the abstract parent's constructor, which fills its fields, then starts the
 * rebind cycle. executeBindings sets no view property. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them reads or writes it while holding this
 * object's lock.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlerix.pro.R;

public class LayoutCompleteProfileBindingImpl extends LayoutCompleteProfileBinding {

    /**
     * Being null, it tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array from mapBindings. Slots 1 to
        // 21 are listed here, and slot 0 is left for the root. Example: R.id.btnLater maps to 21,
        // so bindings[21] becomes the btnLater card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_bottom, 1);
        sViewsWithIds.put(R.id.progressBarProfileCompletion, 2);
        sViewsWithIds.put(R.id.tvProfileCompletetionPercentage, 3);
        sViewsWithIds.put(R.id.llEmailVerificationRoot, 4);
        sViewsWithIds.put(R.id.llEmailVerification, 5);
        sViewsWithIds.put(R.id.imageViewCheckEmailVerification, 6);
        sViewsWithIds.put(R.id.llAddPayoutMethodRoot, 7);
        sViewsWithIds.put(R.id.llAddPayoutMethod, 8);
        sViewsWithIds.put(R.id.imageViewAddPayoutMethod, 9);
        sViewsWithIds.put(R.id.llUploadProfilePhotoRoot, 10);
        sViewsWithIds.put(R.id.llUploadProfilePhoto, 11);
        sViewsWithIds.put(R.id.imageViewCheckUploadProfile, 12);
        sViewsWithIds.put(R.id.llBackgroundCheckRoot, 13);
        sViewsWithIds.put(R.id.llBackgroundCheck, 14);
        sViewsWithIds.put(R.id.imageViewCheckBackgroundCheck, 15);
        sViewsWithIds.put(R.id.tvIdVerificationStatus, 16);
        sViewsWithIds.put(R.id.llUpdateMobileNumberRoot, 17);
        sViewsWithIds.put(R.id.llUpdateMobileNumber, 18);
        sViewsWithIds.put(R.id.imageViewCheckUpdateMobileNumber, 19);
        sViewsWithIds.put(R.id.cardViewDone, 20);
        sViewsWithIds.put(R.id.btnLater, 21);
    }

    public LayoutCompleteProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the 21 id slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. bindings[21]
        // comes second because btnLater is the second view parameter, and bindings[0], the
        // NestedScrollView root, comes first.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on bottomSheetView; setRootTag then stores this binding on root, where
        // DataBindingUtil can find it from the view later.
        this.bottomSheetView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; requestRebind runs after the lock is
                // released.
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
        // Zeroing the flags is what makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
