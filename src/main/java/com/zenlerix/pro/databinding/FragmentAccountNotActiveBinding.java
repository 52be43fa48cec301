package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the fragment_account_not_active layout that have ids, one final field each,
 * set once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class FragmentAccountNotActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  protected FragmentAccountNotActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAccountNotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountNotActiveBinding>inflateInternal(inflater, R.layout.fragment_account_not_active, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountNotActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNotActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountNotActiveBinding>inflateInternal(inflater, R.layout.fragment_account_not_active, null, false, component);
  }

  public static FragmentAccountNotActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountNotActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_account_not_active, since the lookup is keyed by that
    // layout id.
    return (FragmentAccountNotActiveBinding)bind(component, view, R.layout.fragment_account_not_active);
  }
}
