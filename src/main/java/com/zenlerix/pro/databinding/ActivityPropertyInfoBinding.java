/*
 * Declares the abstract data binding for the activity_property_info layout. Its public final
 * fields expose the toolbar, the back button, the scroll container and the title and detail text
 * views for the access, smart lock, parking, garbage, Wi-Fi, supplies and notes sections. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_property_info,
 * and every bind overload ends in ViewDataBinding.bind with the same layout id. When no component
 * is passed, DataBindingUtil's default component is used. The fields are filled only through the
 * protected constructor, which ActivityPropertyInfoBindingImpl calls with views taken from the
 * mapped view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Abstract, so a subclass supplies the dirty-flag and rebinding methods while callers hold this
 * type and read views from its fields.
 */
public abstract class ActivityPropertyInfoBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final RelativeLayout rlSmartLockAccess;

  @NonNull
  public final RelativeLayout rlWifi;

  @NonNull
  public final TextView tvAccessDetails;

  @NonNull
  public final TextView tvAccessTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGarbageDetails;

  @NonNull
  public final TextView tvGarbageTitle;

  @NonNull
  public final TextView tvOtherNotes;

  @NonNull
  public final TextView tvOtherNotesTitle;

  @NonNull
  public final TextView tvParkingDetails;

  @NonNull
  public final TextView tvParkingDetailsTitle;

  @NonNull
  public final TextView tvPhotosAndVideos;

  @NonNull
  public final TextView tvSmartLockAccess;

  @NonNull
  public final TextView tvSmartLockAccessDetails;

  @NonNull
  public final TextView tvSmartLockAccessTitle;

  @NonNull
  public final TextView tvSuppliesLocation;

  @NonNull
  public final TextView tvSuppliesLocationTitle;

  @NonNull
  public final TextView tvWifiConnect;

  @NonNull
  public final TextView tvWifiDetails;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track, and
   * ActivityPropertyInfoBindingImpl passes 0. The views are stored exactly as passed, so a caller
   * must supply them in this parameter order, which is alphabetical by field name rather than the
   * order the views appear in the layout.
   */
  protected ActivityPropertyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetView, ImageView imageViewBack, RelativeLayout relativeToolbar,
      RelativeLayout rlSmartLockAccess, RelativeLayout rlWifi, TextView tvAccessDetails,
      TextView tvAccessTitle, TextView tvAddress, TextView tvGarbageDetails, TextView tvGarbageTitle,
      TextView tvOtherNotes, TextView tvOtherNotesTitle, TextView tvParkingDetails,
      TextView tvParkingDetailsTitle, TextView tvPhotosAndVideos, TextView tvSmartLockAccess,
      TextView tvSmartLockAccessDetails, TextView tvSmartLockAccessTitle, TextView tvSuppliesLocation,
      TextView tvSuppliesLocationTitle, TextView tvWifiConnect, TextView tvWifiDetails,
      TextView tvWifiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetView = bottomSheetView;
    this.imageViewBack = imageViewBack;
    this.relativeToolbar = relativeToolbar;
    this.rlSmartLockAccess = rlSmartLockAccess;
    this.rlWifi = rlWifi;
    this.tvAccessDetails = tvAccessDetails;
    this.tvAccessTitle = tvAccessTitle;
    this.tvAddress = tvAddress;
    this.tvGarbageDetails = tvGarbageDetails;
    this.tvGarbageTitle = tvGarbageTitle;
    this.tvOtherNotes = tvOtherNotes;
    this.tvOtherNotesTitle = tvOtherNotesTitle;
    this.tvParkingDetails = tvParkingDetails;
    this.tvParkingDetailsTitle = tvParkingDetailsTitle;
    this.tvPhotosAndVideos = tvPhotosAndVideos;
    this.tvSmartLockAccess = tvSmartLockAccess;
    this.tvSmartLockAccessDetails = tvSmartLockAccessDetails;
    this.tvSmartLockAccessTitle = tvSmartLockAccessTitle;
    this.tvSuppliesLocation = tvSuppliesLocation;
    this.tvSuppliesLocationTitle = tvSuppliesLocationTitle;
    this.tvWifiConnect = tvWifiConnect;
    this.tvWifiDetails = tvWifiDetails;
    this.tvWifiTitle = tvWifiTitle;
  }

  @NonNull
  public static ActivityPropertyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and no parent layout parameters
    // are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the caller must place the returned root into a view
    // tree, for example by setting it as the activity content.
    return ViewDataBinding.<ActivityPropertyInfoBinding>inflateInternal(inflater, R.layout.activity_property_info, null, false, component);
  }

  @NonNull
  public static ActivityPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when it is false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPropertyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyInfoBinding>inflateInternal(inflater, R.layout.activity_property_info, root, attachToRoot, component);
  }

  public static ActivityPropertyInfoBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from activity_property_info; it does not
    // inflate anything itself.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPropertyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning, for R.layout.activity_property_info, a
    // binding that is a subclass of this type.
    return (ActivityPropertyInfoBinding)bind(component, view, R.layout.activity_property_info);
  }
}
