package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Concrete binding for activity_add_bank_account. The included layouts are bound as child bindings
 * and are invalidated, checked and executed together with this one.
 */
public class ActivityAddBankAccountBindingImpl extends ActivityAddBankAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts hang on the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_bankaccount_ca", "layout_bankaccount_us", "layout_bankaccount_uk"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_bankaccount_ca, R.layout.layout_bankaccount_us, R.layout.layout_bankaccount_uk});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_Back, 1);
        sViewsWithIds.put(R.id.btnAddBankDetails, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots: the root plus every mapped view and include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (by field name), not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.zenlerix.pro.databinding.LayoutBankaccountCaBinding) bindings[2]
            , (com.zenlerix.pro.databinding.LayoutBankaccountUkBinding) bindings[4]
            , (com.zenlerix.pro.databinding.LayoutBankaccountUsBinding) bindings[3]
            );
        setContainedBinding(this.layoutCA);
        setContainedBinding(this.layoutUS);
        setContainedBinding(this.layoutUK);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        layoutCA.invalidateAll();
        layoutUS.invalidateAll();
        layoutUK.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCA.hasPendingBindings()) {
            return true;
        }
        if (layoutUS.hasPendingBindings()) {
            return true;
        }
        if (layoutUK.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCA.setLifecycleOwner(lifecycleOwner);
        layoutUS.setLifecycleOwner(lifecycleOwner);
        layoutUK.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCA);
        executeBindingsOn(layoutUS);
        executeBindingsOn(layoutUK);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
