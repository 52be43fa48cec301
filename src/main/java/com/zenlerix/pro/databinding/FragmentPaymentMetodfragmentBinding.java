/*
 * Declares the data-binding type for fragment_payment_metodfragment and exposes its RecyclerView
 * and a TextView as public fields, while the concrete subclass does the binding work. Each inflate
 * and bind overload forwards to ViewDataBinding along with this layout's id. When the caller gives
 * no component, the overloads use DataBindingUtil's default component.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public abstract class FragmentPaymentMetodfragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtAddPayputMethod;

  /**
   * Passes the component, root and local field count up to ViewDataBinding; the subclass supplies
   * the two views it has already located.
   */
  protected FragmentPaymentMetodfragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView txtAddPayputMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtAddPayputMethod = txtAddPayputMethod;
  }

  @NonNull
  public static FragmentPaymentMetodfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMetodfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentPaymentMetodfragmentBinding>inflateInternal(inflater, R.layout.fragment_payment_metodfragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentMetodfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMetodfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentMetodfragmentBinding>inflateInternal(inflater, R.layout.fragment_payment_metodfragment, null, false, component);
  }

  @NonNull
  public static FragmentPaymentMetodfragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentMetodfragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the lookup is made by this
    // layout id.
    return (FragmentPaymentMetodfragmentBinding)bind(component, view, R.layout.fragment_payment_metodfragment);
  }
}
