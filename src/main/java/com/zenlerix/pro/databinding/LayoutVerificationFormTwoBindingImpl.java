/*
 * Fills every view field of LayoutVerificationFormTwoBinding by walking the inflated tree once
 * with an id-to-slot table, then takes part in the rebind cycle without updating any view.
 * mDirtyFlags is the shared state: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, each under the object's lock.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class LayoutVerificationFormTwoBindingImpl extends LayoutVerificationFormTwoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
   * slots run from 1 to 22.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rlBackgroundCheck, 1);
    sViewsWithIds.put(R.id.imageViewIcCardBig, 2);
    sViewsWithIds.put(R.id.llMiddleContent, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.llDeferred, 5);
    sViewsWithIds.put(R.id.dividerTop, 6);
    sViewsWithIds.put(R.id.imageViewClose, 7);
    sViewsWithIds.put(R.id.tvTitleDeferred, 8);
    sViewsWithIds.put(R.id.tvMessageDeferred, 9);
    sViewsWithIds.put(R.id.dividerbottom, 10);
    sViewsWithIds.put(R.id.btnGetStarted, 11);
    sViewsWithIds.put(R.id.rlAccountVerified, 12);
    sViewsWithIds.put(R.id.tvSkipForNow, 13);
    sViewsWithIds.put(R.id.rlBackgroundCheckPayment, 14);
    sViewsWithIds.put(R.id.tvMessage1, 15);
    sViewsWithIds.put(R.id.tvMessage2, 16);
    sViewsWithIds.put(R.id.tvMessage3, 17);
    sViewsWithIds.put(R.id.tvMessage4, 18);
    sViewsWithIds.put(R.id.imageViewBackgroundCheck, 19);
    sViewsWithIds.put(R.id.tvPaymentDetails, 20);
    sViewsWithIds.put(R.id.cardViewPay, 21);
    sViewsWithIds.put(R.id.cardViewChatWithUs, 22);
  }
  /**
   * Starts as -1L (all bits set), so bindings count as pending even before the constructor's
   * invalidateAll replaces the value with 1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LayoutVerificationFormTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 23 slots: the root at 0 plus the 22 ids in sViewsWithIds. sIncludes is null,
    // so no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private LayoutVerificationFormTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in superclass field order, not slot order, so each cast picks the slot
    // sViewsWithIds gave that id; for example, btnGetStarted comes from slot 11 and
    // cardViewChatWithUs from slot 22.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[22]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on root so it can be found from
    // the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1L, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is handled: every id is reported as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered, and this never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the dirty flag; no view is updated, so a rebind leaves every view as it is.
        mDirtyFlags = 0;
    }
  }
}
