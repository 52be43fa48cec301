/*
 * Declares the abstract data binding for the activity_smart_lock_devices layout, with typed fields
 * for an AppBarLayout, a divider view, the device RecyclerView, a Toolbar, a tvNoData text view
 * and a tvTitle text view. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_smart_lock_devices, and every bind overload ends in ViewDataBinding.bind with
 * that layout id. The forms without a component pass DataBindingUtil.getDefaultComponent(). The
 * fields are set only by the protected constructor, which a concrete subclass calls with the views
 * it has mapped.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlerix.pro.R;

/**
 * Abstract; a subclass provides the rebinding and dirty-flag methods, and callers read views
 * through these fields.
 */
public abstract class ActivitySmartLockDevicesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerViewDevices;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the views are stored in this
   * parameter order, which a subclass must match.
   */
  protected ActivitySmartLockDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, View divider, RecyclerView recyclerViewDevices,
      Toolbar toolbar, TextView tvNoData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.divider = divider;
    this.recyclerViewDevices = recyclerViewDevices;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivitySmartLockDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySmartLockDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_smart_lock_devices and returns the binding cast
    // to this type.
    return ViewDataBinding.<ActivitySmartLockDevicesBinding>inflateInternal(inflater, R.layout.activity_smart_lock_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartLockDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySmartLockDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the returned root detached.
    return ViewDataBinding.<ActivitySmartLockDevicesBinding>inflateInternal(inflater, R.layout.activity_smart_lock_devices, null, false, component);
  }

  public static ActivitySmartLockDevicesBinding bind(@NonNull View view) {
    // Binds a view that already holds the inflated activity_smart_lock_devices layout, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySmartLockDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning, for R.layout.activity_smart_lock_devices,
    // a binding that is a subclass of this type.
    return (ActivitySmartLockDevicesBinding)bind(component, view, R.layout.activity_smart_lock_devices);
  }
}
