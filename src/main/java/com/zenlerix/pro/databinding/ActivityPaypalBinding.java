/*
 * Exposes the views of the activity_paypal layout as typed, non-null final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * component-taking overloads. Those overloads use the AndroidX data binding library's
 * inflateInternal or its inherited bind with this layout's id. The library chooses the concrete
 * subclass that fills the fields, so callers only ever see this abstract type.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlerix.pro.R;

public abstract class ActivityPaypalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText editTextPaypal;

  @NonNull
  public final ImageView imageViewPayoutMethodLogo;

  @NonNull
  public final TextView textViewAddPaypal;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each view argument is stored exactly as passed, so a subclass must pass the views in this
   * parameter order. _localFieldCount goes to ViewDataBinding for observable-field tracking.
   */
  protected ActivityPaypalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, EditText editTextPaypal, ImageView imageViewPayoutMethodLogo,
      TextView textViewAddPaypal, TextView textViewMessage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.editTextPaypal = editTextPaypal;
    this.imageViewPayoutMethodLogo = imageViewPayoutMethodLogo;
    this.textViewAddPaypal = textViewAddPaypal;
    this.textViewMessage = textViewMessage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form keeps the caller's root and attach choice and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when root is null no parent
    // layout parameters are applied.
    return ViewDataBinding.<ActivityPaypalBinding>inflateInternal(inflater, R.layout.activity_paypal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityPaypalBinding>inflateInternal(inflater, R.layout.activity_paypal, null, false, component);
  }

  public static ActivityPaypalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaypalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_paypal layout, because the cast relies on the
    // library returning a binding for that layout id.
    return (ActivityPaypalBinding)bind(component, view, R.layout.activity_paypal);
  }
}
