/*
 * Binds the fragment_application2 view tree, a RelativeLayout root holding sixteen id-bearing
 * views, to the typed fields of its abstract parent. The public constructor first fills a 17-slot
 * array with mapBindings using the id-to-slot table. The private constructor then casts each slot
 * in the parent's parameter order, clears the root's plain tag, stores this binding on the root
 * and invalidates. invalidateAll, hasPendingBindings and executeBindings all read or write one
 * dirty-flag long under the object's monitor, which is set when a rebind is requested and cleared
 * when it runs.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Concrete binding for fragment_application2. The layout has no variables or expressions, so the
 * dirty-flag methods only track whether a rebind is pending.
 */
public class FragmentApplication2BindingImpl extends FragmentApplication2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so no nested bindings are built.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers only index the bindings array; they need not match the order of the
        // superclass parameters.
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.etFName, 2);
        sViewsWithIds.put(R.id.etLName, 3);
        sViewsWithIds.put(R.id.llCountrySelect, 4);
        sViewsWithIds.put(R.id.imageContryFlag, 5);
        sViewsWithIds.put(R.id.tvCountryCode, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.tvPassword, 8);
        sViewsWithIds.put(R.id.etStreetAddress, 9);
        sViewsWithIds.put(R.id.searchResultLV, 10);
        sViewsWithIds.put(R.id.etApartment, 11);
        sViewsWithIds.put(R.id.etCity, 12);
        sViewsWithIds.put(R.id.etState, 13);
        sViewsWithIds.put(R.id.etPostalCode, 14);
        sViewsWithIds.put(R.id.etCountry, 15);
        sViewsWithIds.put(R.id.cardViewContinue, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The array must be filled before this(...) runs, which is why mapBindings is called inside
     * the argument list.
     */
    public FragmentApplication2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of slots: the root plus every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * For example, etFName is in slot 2 but is the fifth argument to super, because etFName is
     * fifth in the parent's field-name order.
     */
    private FragmentApplication2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (by field name), not slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ListView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        // The cast needs slot 0 to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tag on the root has already been read while mapping, so it is cleared once the
        // views are in hand.
        this.mboundView0.setTag(null);
        // Keyed on the root, so binding that same view again returns this instance.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled executeBindings sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 1 is enough, because the rest of the class only tests whether the
                // value is zero.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block and leaves the timing of
        // executeBindings to the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it never
            // sees a half-written long.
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
        // No fields are observed, so this returns false whatever the field id or object.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole of the work: there are no variables or expressions to
            // push into the views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
