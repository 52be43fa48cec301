/*
 * Gives typed access to the three text inputs of the layout_bankaccount_ca layout, with factories
 * that inflate it or bind to an existing view. Calls without a component argument take
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.layout_bankaccount_ca to ViewDataBinding. LayoutBankaccountCaBindingImpl locates the
 * views and passes them to the protected constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the layout_bankaccount_ca layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class LayoutBankaccountCaBinding extends ViewDataBinding {
  /**
   * Each field points to a live view, so getText() returns whatever the user has typed at the
   * moment of the call.
   */
  @NonNull
  public final EditText etBankAccount;

  @NonNull
  public final EditText etBankInstitution;

  @NonNull
  public final EditText etBankTransit;

  /**
   * LayoutBankaccountCaBindingImpl maps etBankTransit to slot 1, etBankInstitution to slot 2 and
   * etBankAccount to slot 3. It passes bindings[3], [2], [1], so the arguments run in the reverse
   * of slot order, alphabetically by field name.
   */
  protected LayoutBankaccountCaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBankAccount, EditText etBankInstitution, EditText etBankTransit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankAccount = etBankAccount;
    this.etBankInstitution = etBankInstitution;
    this.etBankTransit = etBankTransit;
  }

  @NonNull
  public static LayoutBankaccountCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBankaccountCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view becomes a child of root only if attachToRoot is true and root is non-null.
    return ViewDataBinding.<LayoutBankaccountCaBinding>inflateInternal(inflater, R.layout.layout_bankaccount_ca, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBankaccountCaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBankaccountCaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached here. The caller places binding.getRoot() into the view tree, and any
    // layout_ attributes on the root element apply from then on.
    return ViewDataBinding.<LayoutBankaccountCaBinding>inflateInternal(inflater, R.layout.layout_bankaccount_ca, null, false, component);
  }

  public static LayoutBankaccountCaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBankaccountCaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_bankaccount_ca, since the lookup is keyed by that
    // layout id.
    return (LayoutBankaccountCaBinding)bind(component, view, R.layout.layout_bankaccount_ca);
  }
}
