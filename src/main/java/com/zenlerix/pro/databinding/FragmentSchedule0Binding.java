/*
 * Exposes the eight id-bearing views of the fragment_schedule0 layout, among them a RecyclerView,
 * a ProgressBar and a FrameLayout, as public final fields. Static factories inflate or bind that
 * layout. Overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads call ViewDataBinding.inflateInternal, or the base bind lookup,
 * with R.layout.fragment_schedule0 and cast the result to this type. The fields are assigned once,
 * in the protected constructor, by a subclass that has already mapped and cast each view.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the fragment_schedule0 layout that have ids, one final field each, set once in
 * the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class FragmentSchedule0Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout calendar1;

  @NonNull
  public final CardView cardViewInviteCustomer;

  @NonNull
  public final ImageView ivAvailability;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final LinearLayout notFoundLinear;

  @NonNull
  public final ProgressBar progressBarBookings;

  @NonNull
  public final RecyclerView rvSchedule0;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in field-name order; ivAvailability and ivCalender are both ImageView,
   * so swapping them would compile and bind each to the other's field.
   */
  protected FragmentSchedule0Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout calendar1, CardView cardViewInviteCustomer, ImageView ivAvailability,
      ImageView ivCalender, LinearLayout notFoundLinear, ProgressBar progressBarBookings,
      RecyclerView rvSchedule0, TextView tvTitle) {
    // The base class is set up before any view field is assigned, so it cannot read these fields
    // during its own construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar1 = calendar1;
    this.cardViewInviteCustomer = cardViewInviteCustomer;
    this.ivAvailability = ivAvailability;
    this.ivCalender = ivCalender;
    this.notFoundLinear = notFoundLinear;
    this.progressBarBookings = progressBarBookings;
    this.rvSchedule0 = rvSchedule0;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only provides
   * layout params.
   */
  @NonNull
  public static FragmentSchedule0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedule0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_schedule0 and returns the binding created for it.
    return ViewDataBinding.<FragmentSchedule0Binding>inflateInternal(inflater, R.layout.fragment_schedule0, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchedule0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedule0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is detached and has no parent layout params until the
    // caller adds it.
    return ViewDataBinding.<FragmentSchedule0Binding>inflateInternal(inflater, R.layout.fragment_schedule0, null, false, component);
  }

  public static FragmentSchedule0Binding bind(@NonNull View view) {
    // The view must be the root of a fragment_schedule0 tree for the lookup to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchedule0Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_schedule0, since the lookup is keyed by that
    // layout id.
    return (FragmentSchedule0Binding)bind(component, view, R.layout.fragment_schedule0);
  }
}
