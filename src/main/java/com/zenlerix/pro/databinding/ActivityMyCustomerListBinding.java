/*
 * Gives typed access to four id-bearing views of one inflated activity_my_customer_list tree.
 * Inflation goes through inflateInternal with that layout id. Binding an existing view goes
 * through the inherited bind with the same id, so both paths yield an instance of this type.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The fields are final
 * and set once, so a binding keeps referring to the tree it was built for.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_my_customer_list layout that have ids, one final field each, set
 * once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityMyCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CardView cardViewInviteCustomer;

  @NonNull
  public final RelativeLayout rlNothingHereYet;

  @NonNull
  public final RecyclerView rvCustomerList;

  /**
   * Argument order is by field name, and the implementation maps slots out of order to fit it:
   * slot 4 for cardViewInviteCustomer, slot 3 for rlNothingHereYet and slot 2 for rvCustomerList.
   */
  protected ActivityMyCustomerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, CardView cardViewInviteCustomer,
      RelativeLayout rlNothingHereYet, RecyclerView rvCustomerList) {
    // The superclass keeps the component and root; the implementation passes 0 as the count
    // because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cardViewInviteCustomer = cardViewInviteCustomer;
    this.rlNothingHereYet = rlNothingHereYet;
    this.rvCustomerList = rvCustomerList;
  }

  @NonNull
  public static ActivityMyCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCustomerListBinding>inflateInternal(inflater, R.layout.activity_my_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout parameters from a container and is
    // not attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCustomerListBinding>inflateInternal(inflater, R.layout.activity_my_customer_list, null, false, component);
  }

  public static ActivityMyCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_customer_list, since the lookup is keyed by that
    // layout id.
    return (ActivityMyCustomerListBinding)bind(component, view, R.layout.activity_my_customer_list);
  }
}
