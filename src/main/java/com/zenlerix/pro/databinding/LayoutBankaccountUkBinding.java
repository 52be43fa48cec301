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
 * Holds the views of the layout_bankaccount_uk layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class LayoutBankaccountUkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etSortCode;

  protected LayoutBankaccountUkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccountNumber, EditText etSortCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccountNumber = etAccountNumber;
    this.etSortCode = etSortCode;
  }

  @NonNull
  public static LayoutBankaccountUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBankaccountUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBankaccountUkBinding>inflateInternal(inflater, R.layout.layout_bankaccount_uk, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBankaccountUkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBankaccountUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBankaccountUkBinding>inflateInternal(inflater, R.layout.layout_bankaccount_uk, null, false, component);
  }

  public static LayoutBankaccountUkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBankaccountUkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_bankaccount_uk, since the lookup is keyed by that
    // layout id.
    return (LayoutBankaccountUkBinding)bind(component, view, R.layout.layout_bankaccount_uk);
  }
}
