/*
 * Gives typed access to the views of the fragment_schedule2 layout for data binding. Each inflate
 * and bind overload ends in a ViewDataBinding helper keyed by R.layout.fragment_schedule2. The
 * short forms pass DataBindingUtil's default component on to the deprecated forms that take one.
 * Views reach the fields only through the protected constructor, which a subclass calls after
 * finding them, so callers get a binding from these factories.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the fragment_schedule2 layout that have ids, one final field each, set once in
 * the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class FragmentSchedule2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewClaimBooking;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPetsStatus;

  @NonNull
  public final TextView tvSupplies;

  @NonNull
  public final TextView tvSuppliesStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * The views arrive in field-name order, not layout order. Nine of them share the TextView type,
   * so a subclass that passes them in another order still compiles but puts, for example, the date
   * view into tvAmt.
   */
  protected FragmentSchedule2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewClaimBooking, ImageView imgBack, ImageView profileImage, TextView tvAmt,
      TextView tvDate, TextView tvInterior, TextView tvJobName, TextView tvLocation,
      TextView tvPetsStatus, TextView tvSupplies, TextView tvSuppliesStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewClaimBooking = cardViewClaimBooking;
    this.imgBack = imgBack;
    this.profileImage = profileImage;
    this.tvAmt = tvAmt;
    this.tvDate = tvDate;
    this.tvInterior = tvInterior;
    this.tvJobName = tvJobName;
    this.tvLocation = tvLocation;
    this.tvPetsStatus = tvPetsStatus;
    this.tvSupplies = tvSupplies;
    this.tvSuppliesStatus = tvSuppliesStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters, and
    // the inflated view is not added to it.
    return ViewDataBinding.<FragmentSchedule2Binding>inflateInternal(inflater, R.layout.fragment_schedule2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedule2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view that has no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentSchedule2Binding>inflateInternal(inflater, R.layout.fragment_schedule2, null, false, component);
  }

  /**
   * For a view already inflated from fragment_schedule2 by other means; the default component is
   * supplied here.
   */
  public static FragmentSchedule2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchedule2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_schedule2, since the lookup is keyed by that
    // layout id.
    return (FragmentSchedule2Binding)bind(component, view, R.layout.fragment_schedule2);
  }
}
