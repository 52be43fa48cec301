package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_venmo layout that have ids, one final field each, set once in the
 * constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityVenmoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVenmoNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddVenmo;

  protected ActivityVenmoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVenmoNumber, Toolbar toolbar, TextView tvAddVenmo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVenmoNumber = etVenmoNumber;
    this.toolbar = toolbar;
    this.tvAddVenmo = tvAddVenmo;
  }

  @NonNull
  public static ActivityVenmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVenmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVenmoBinding>inflateInternal(inflater, R.layout.activity_venmo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVenmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVenmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVenmoBinding>inflateInternal(inflater, R.layout.activity_venmo, null, false, component);
  }

  public static ActivityVenmoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVenmoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_venmo, since the lookup is keyed by that
    // layout id.
    return (ActivityVenmoBinding)bind(component, view, R.layout.activity_venmo);
  }
}
