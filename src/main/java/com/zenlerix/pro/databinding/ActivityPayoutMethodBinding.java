/*
 * Lets callers reach the back image and four RelativeLayout rows of an inflated
 * activity_payout_method tree as typed fields. inflate builds a new tree through inflateInternal
 * with the activity_payout_method id. bind wraps a tree that already exists, using the same id. In
 * both cases an overload without a component supplies DataBindingUtil.getDefaultComponent(). The
 * implementation subclass resolves the views once and passes them to the constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_payout_method layout that have ids, one final field each, set
 * once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityPayoutMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlInterac;

  @NonNull
  public final RelativeLayout rlPaypal;

  @NonNull
  public final RelativeLayout rlVenmo;

  /**
   * Field-name order matches slot order here, so the implementation passes slots 1 through 5
   * straight across, ivBack first and rlVenmo last.
   */
  protected ActivityPayoutMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlBank, RelativeLayout rlInterac, RelativeLayout rlPaypal,
      RelativeLayout rlVenmo) {
    // This call must come before the field assignments, as Java requires; the implementation
    // passes 0 for the count because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlBank = rlBank;
    this.rlInterac = rlInterac;
    this.rlPaypal = rlPaypal;
    this.rlVenmo = rlVenmo;
  }

  @NonNull
  public static ActivityPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayoutMethodBinding>inflateInternal(inflater, R.layout.activity_payout_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayoutMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayoutMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Acts like the four-argument form with a null root and attachToRoot false, so the result
    // carries no parent layout parameters.
    return ViewDataBinding.<ActivityPayoutMethodBinding>inflateInternal(inflater, R.layout.activity_payout_method, null, false, component);
  }

  public static ActivityPayoutMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayoutMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_payout_method, since the lookup is keyed by that
    // layout id.
    return (ActivityPayoutMethodBinding)bind(component, view, R.layout.activity_payout_method);
  }
}
