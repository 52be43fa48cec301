/*
 * Concrete binding for activity_login_with_ace_by that finds its views with one walk of the
 * inflated tree and then keeps a bind cycle with nothing to apply. The static table maps view ids
 * to slots in the array built by mapBindings, and the private constructor casts those slots into
 * the parent's fields. mDirtyFlags, read and written under synchronized(this), only records
 * whether a pass is pending: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package com.zenlerix.pro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public class ActivityLoginWithAceByBindingImpl extends ActivityLoginWithAceByBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root view, so ids start at 1; for example R.id.etEmail maps to
        // slot 6, which the private constructor casts to EditText for etEmail.
        sViewsWithIds.put(R.id.img_Close, 1);
        sViewsWithIds.put(R.id.relativeLayoutRoot, 2);
        sViewsWithIds.put(R.id.image_aceby, 3);
        sViewsWithIds.put(R.id.tvLetsConn, 4);
        sViewsWithIds.put(R.id.center_lay, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
        sViewsWithIds.put(R.id.cardViewContinue, 8);
        sViewsWithIds.put(R.id.txt_SignIn, 9);
        sViewsWithIds.put(R.id.cardViewBottomLine, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLoginWithAceByBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginWithAceByBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the first
        // view passed comes from slot 10; renumbering the table needs matching index changes here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag stores this binding on the
        // root view, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is a single flag; any non-zero value makes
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
        // Accepts any id and stores nothing, so setting a variable reports success with no effect
        // on the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
