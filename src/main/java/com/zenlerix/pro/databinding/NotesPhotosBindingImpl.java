/*
 * Fills an 8-slot array from the inflated notes_photos tree through mapBindings; the constructor
 * then hands those views to NotesPhotosBinding, and the rebind cycle only toggles mDirtyFlags.
 * invalidateAll sets the flag and schedules a rebind, hasPendingBindings reports any nonzero
 * value, and executeBindings clears it.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class NotesPhotosBindingImpl extends NotesPhotosBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids take slots 1 to 7; slot 0 is the root, which is bottomSheetView.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_bottom, 1);
    sViewsWithIds.put(R.id.llRoot, 2);
    sViewsWithIds.put(R.id.cardViewLine, 3);
    sViewsWithIds.put(R.id.tvBeforePhotos, 4);
    sViewsWithIds.put(R.id.recyclerViewNotesPhotos, 5);
    sViewsWithIds.put(R.id.tvNoPhotosUploaded, 6);
    sViewsWithIds.put(R.id.btnUploadPhotos, 7);
  }
  private long mDirtyFlags = -1L;

  public NotesPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven ids above; sIncludes is null, so no included layouts are
    // mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private NotesPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow field order, not slot order: bottomSheetView is slot 0, the root
    // NestedScrollView, and btnUploadPhotos is slot 7.
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    // bottomSheetView is the root, so this clears the root's tag before setRootTag records this
    // binding on it.
    this.bottomSheetView.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Every variable id is reported as set, and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind; no view is changed.
        mDirtyFlags = 0;
    }
  }
}
