/*
 * Holds typed references to the eight views of the activity_co_cleaner_list layout and offers
 * static factories that inflate that layout or attach to an existing root view. Overloads without
 * a component argument fetch DataBindingUtil's default component and delegate to the overload that
 * takes one. The fields are final and set once by a subclass through the protected constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public abstract class ActivityCoCleanerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CardView cardViewInviteCoCleaner;

  /**
   * divider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final RelativeLayout rlNothingHereYet;

  @NonNull
  public final RecyclerView rvCoCleanerList;

  @NonNull
  public final TextView tvNoData;

  /**
   * The parameter order must match the field list; a subclass passing views in another order would
   * store them in the wrong fields wherever the types agree.
   */
  protected ActivityCoCleanerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, CardView cardViewInviteCoCleaner, View divider,
      FrameLayout flToolBar, ImageView imgComplete, RelativeLayout rlNothingHereYet,
      RecyclerView rvCoCleanerList, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cardViewInviteCoCleaner = cardViewInviteCoCleaner;
    this.divider = divider;
    this.flToolBar = flToolBar;
    this.imgComplete = imgComplete;
    this.rlNothingHereYet = rlNothingHereYet;
    this.rvCoCleanerList = rvCoCleanerList;
    this.tvNoData = tvNoData;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned binding's root itself.
   */
  @NonNull
  public static ActivityCoCleanerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoCleanerListBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    return (ActivityCoCleanerListBinding)ViewDataBinding.<ActivityCoCleanerListBinding>inflateInternal(inflater, R.layout.activity_co_cleaner_list, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityCoCleanerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is null, attachToRoot has no effect and no parent layout params are applied.
   */
  @Deprecated
  @NonNull
  public static ActivityCoCleanerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ActivityCoCleanerListBinding)ViewDataBinding.<ActivityCoCleanerListBinding>inflateInternal(inflater, R.layout.activity_co_cleaner_list, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_co_cleaner_list layout; the result is the
   * binding attached to it or a new one.
   */
  public static ActivityCoCleanerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoCleanerListBinding bind(@NonNull View view, Object _bindingComponent) {
    // The layout id lets the lookup match the view before the result is cast to this type.
    return (ActivityCoCleanerListBinding)bind(_bindingComponent, view, R.layout.activity_co_cleaner_list);
  }
}
