/*
 * Exposes the six id-bearing views of the fragment_schedule1 layout as public final fields,
 * including a HorizontalCalendarView from the horizontalcalendar library and a Switch. Static
 * factories inflate or bind that layout. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal, or the base bind lookup, with R.layout.fragment_schedule1. Only
 * the protected constructor assigns the fields, so each keeps the view it was given for the life
 * of the binding.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * Holds the views of the fragment_schedule1 layout that have ids, one final field each, set once in
 * the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class FragmentSchedule1Binding extends ViewDataBinding {
  /**
   * Third-party view type; the layout must declare this same class at the mapped id, or the
   * subclass cast fails.
   */
  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final CardView cardViewInviteCustomer;

  @NonNull
  public final ImageView ivDate2;

  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final LinearLayout notFoundLinear;

  @NonNull
  public final RecyclerView rvSchedule1;

  /**
   * Parameters follow field-name order, and a subclass must pass the views from its mapped slots
   * in exactly this order.
   */
  protected FragmentSchedule1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalCalendarView calendarView, CardView cardViewInviteCustomer, ImageView ivDate2,
      Switch mySwitch, LinearLayout notFoundLinear, RecyclerView rvSchedule1) {
    // The superclass is built first, before any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.cardViewInviteCustomer = cardViewInviteCustomer;
    this.ivDate2 = ivDate2;
    this.mySwitch = mySwitch;
    this.notFoundLinear = notFoundLinear;
    this.rvSchedule1 = rvSchedule1;
  }

  /**
   * root and attachToRoot keep their LayoutInflater meaning: true adds the view to root, false
   * uses root only for layout params.
   */
  @NonNull
  public static FragmentSchedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_schedule1 and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentSchedule1Binding>inflateInternal(inflater, R.layout.fragment_schedule1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSchedule1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSchedule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached and without parent layout params.
    return ViewDataBinding.<FragmentSchedule1Binding>inflateInternal(inflater, R.layout.fragment_schedule1, null, false, component);
  }

  public static FragmentSchedule1Binding bind(@NonNull View view) {
    // view has to be the root of a fragment_schedule1 tree, since the lookup is keyed by that
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSchedule1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_schedule1, since the lookup is keyed by that
    // layout id.
    return (FragmentSchedule1Binding)bind(component, view, R.layout.fragment_schedule1);
  }
}
