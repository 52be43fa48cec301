/*
 * Gives typed access to the activity_add_bank_account layout and creates it. Each inflate and bind
 * overload without a component takes DataBindingUtil's default component and forwards to a
 * deprecated overload. That overload hands the layout id to ViewDataBinding's inflateInternal or
 * bind, whose lookup builds the implementation subclass, and the subclass calls the protected
 * constructor. The three layout fields hold nested bindings rather than plain views.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_add_bank_account layout that have ids, one final field each, set
 * once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityAddBankAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBankDetails;

  @NonNull
  public final ImageView imgBack;

  /**
   * A nested binding, not a view; its own fields reach the views inside that included layout, and
   * the same holds for layoutUK and layoutUS.
   */
  @NonNull
  public final LayoutBankaccountCaBinding layoutCA;

  @NonNull
  public final LayoutBankaccountUkBinding layoutUK;

  @NonNull
  public final LayoutBankaccountUsBinding layoutUS;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The language makes super run
   * first, and only then is each view stored.
   */
  protected ActivityAddBankAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddBankDetails, ImageView imgBack,
      LayoutBankaccountCaBinding layoutCA, LayoutBankaccountUkBinding layoutUK,
      LayoutBankaccountUsBinding layoutUS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBankDetails = btnAddBankDetails;
    this.imgBack = imgBack;
    this.layoutCA = layoutCA;
    this.layoutUK = layoutUK;
    this.layoutUS = layoutUS;
  }

  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankAccountBinding>inflateInternal(inflater, R.layout.activity_add_bank_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root view takes no layout params from a parent,
    // so the caller attaches it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddBankAccountBinding>inflateInternal(inflater, R.layout.activity_add_bank_account, null, false, component);
  }

  public static ActivityAddBankAccountBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_add_bank_account, since the lookup is keyed by that
    // layout id.
    return (ActivityAddBankAccountBinding)bind(component, view, R.layout.activity_add_bank_account);
  }
}
