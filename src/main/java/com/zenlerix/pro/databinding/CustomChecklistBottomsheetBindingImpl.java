/*
 * Supplies the concrete checklist binding: it collects the layout's views into an array once,
 * hands them to the parent's fields, and then keeps only a dirty flag, as the layout has no
 * variables and no observed fields. The public constructor runs mapBindings with the id-to-slot
 * table, the private one casts each slot to its field type, and invalidateAll then marks the
 * binding dirty so the rebind pass calls executeBindings, which only clears the flag.
 */
package com.zenlerix.pro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlerix.pro.R;

public class CustomChecklistBottomsheetBindingImpl extends CustomChecklistBottomsheetBinding  {

    /**
     * Null because the layout includes no other layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the
        // values run 1 to 19 and the array needs 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_bottom, 1);
        sViewsWithIds.put(R.id.llRoot, 2);
        sViewsWithIds.put(R.id.llRootCheckList, 3);
        sViewsWithIds.put(R.id.rlToolbar, 4);
        sViewsWithIds.put(R.id.imageViewBackMainCheckList, 5);
        sViewsWithIds.put(R.id.tvMainTitle, 6);
        sViewsWithIds.put(R.id.tvCheckListTitle, 7);
        sViewsWithIds.put(R.id.rlRootTranslate, 8);
        sViewsWithIds.put(R.id.ivTranslate, 9);
        sViewsWithIds.put(R.id.progressBarTranslation, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.llRootSubCheckList, 12);
        sViewsWithIds.put(R.id.rlToolbarSubCheckList, 13);
        sViewsWithIds.put(R.id.imageViewBackSubCheckList, 14);
        sViewsWithIds.put(R.id.tvMainTitleSubCheckList, 15);
        sViewsWithIds.put(R.id.tvCheckListTitleSubCheckList, 16);
        sViewsWithIds.put(R.id.imageViewIcon, 17);
        sViewsWithIds.put(R.id.recyclerViewSubCheckList, 18);
        sViewsWithIds.put(R.id.fabSubChecklistScrollDown, 19);
    }

    public CustomChecklistBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CustomChecklistBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, for example slot 19, the scroll-down button, is
        // the third argument; each index must match its id in the table above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the root's tag once mapping is done, then setRootTag stores this binding on the
        // root so it can be found from the view.
        this.bottomSheetView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the lock on this, since invalidation and the rebind
        // pass may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so both the all-ones start value and
            // invalidateAll's 0x1 report true until executeBindings runs.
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
        // No variables are bound, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
