/*
 * Exposes the six views of the activity_my_customer_assigned_properties_list layout that have ids
 * as public final fields, and offers static factories that inflate the layout or bind a view
 * already inflated from it. Each inflate overload resolves to ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload resolves to the keyed bind lookup; when no component is
 * given, DataBindingUtil's default one is used. A subclass supplies the views through the
 * protected constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_my_customer_assigned_properties_list layout that have ids, one
 * final field each, set once in the constructor. The implementation class fills them from their
 * mapped slots.
 */
public abstract class ActivityMyCustomerAssignedPropertiesListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView imageViewProfilePicPro;

  @NonNull
  public final RelativeLayout rlNothingHereYet;

  /**
   * This class sets no adapter on the list, so the caller must attach one before any rows appear.
   */
  @NonNull
  public final RecyclerView rvCustomerPropertyList;

  @NonNull
  public final TextView tvJoinedOn;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the field names in alphabetical order, so a subclass must pass each view to
   * the parameter of the same name; the two ImageViews, and likewise the two TextViews, share a
   * type and would compile even if swapped.
   */
  protected ActivityMyCustomerAssignedPropertiesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, ImageView imageViewProfilePicPro,
      RelativeLayout rlNothingHereYet, RecyclerView rvCustomerPropertyList, TextView tvJoinedOn,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.imageViewProfilePicPro = imageViewProfilePicPro;
    this.rlNothingHereYet = rlNothingHereYet;
    this.rvCustomerPropertyList = rvCustomerPropertyList;
    this.tvJoinedOn = tvJoinedOn;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMyCustomerAssignedPropertiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerAssignedPropertiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityMyCustomerAssignedPropertiesListBinding>inflateInternal(inflater, R.layout.activity_my_customer_assigned_properties_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCustomerAssignedPropertiesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCustomerAssignedPropertiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes get no layout params until the caller
    // attaches the view.
    return ViewDataBinding.<ActivityMyCustomerAssignedPropertiesListBinding>inflateInternal(inflater, R.layout.activity_my_customer_assigned_properties_list, null, false, component);
  }

  public static ActivityMyCustomerAssignedPropertiesListBinding bind(@NonNull View view) {
    // Expects the root view of this layout and returns the binding stored on it, creating one if
    // none exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCustomerAssignedPropertiesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_my_customer_assigned_properties_list, since the lookup is keyed by that
    // layout id.
    return (ActivityMyCustomerAssignedPropertiesListBinding)bind(component, view, R.layout.activity_my_customer_assigned_properties_list);
  }
}
