/*
 * Declares the data-binding form of the layout_complete_profile layout as public final references
 * to twenty-two of its views, from the NestedScrollView bottomSheetView to the progress bar and
 * status texts. The class is abstract. Its static inflate and bind methods hand the work to
 * ViewDataBinding, which inflates or maps the layout and returns a binding for it, cast to this
 * type. LayoutCompleteProfileBindingImpl is the subclass that supplies the views. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and those taking one
 * are deprecated.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public abstract class LayoutCompleteProfileBinding extends ViewDataBinding {
  /**
   * This is the layout's root view; LayoutCompleteProfileBindingImpl fills it from slot 0 of its
   * bindings array, the only slot without an id entry.
   */
  @NonNull
  public final NestedScrollView bottomSheetView;

  @NonNull
  public final CardView btnLater;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewDone;

  @NonNull
  public final ImageView imageViewAddPayoutMethod;

  @NonNull
  public final ImageView imageViewCheckBackgroundCheck;

  @NonNull
  public final ImageView imageViewCheckEmailVerification;

  @NonNull
  public final ImageView imageViewCheckUpdateMobileNumber;

  @NonNull
  public final ImageView imageViewCheckUploadProfile;

  @NonNull
  public final LinearLayout llAddPayoutMethod;

  @NonNull
  public final LinearLayout llAddPayoutMethodRoot;

  @NonNull
  public final LinearLayout llBackgroundCheck;

  @NonNull
  public final LinearLayout llBackgroundCheckRoot;

  @NonNull
  public final LinearLayout llEmailVerification;

  @NonNull
  public final LinearLayout llEmailVerificationRoot;

  @NonNull
  public final LinearLayout llUpdateMobileNumber;

  @NonNull
  public final LinearLayout llUpdateMobileNumberRoot;

  @NonNull
  public final LinearLayout llUploadProfilePhoto;

  @NonNull
  public final LinearLayout llUploadProfilePhotoRoot;

  @NonNull
  public final ProgressBar progressBarProfileCompletion;

  @NonNull
  public final TextView tvIdVerificationStatus;

  @NonNull
  public final TextView tvProfileCompletetionPercentage;

  /**
   * Views arrive in field order, not layout order, so a subclass must pass its array entries in
   * exactly this sequence. _localFieldCount is handed straight to ViewDataBinding;
   * LayoutCompleteProfileBindingImpl passes 0.
   */
  protected LayoutCompleteProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetView, CardView btnLater, CardView cardBottom, CardView cardViewDone,
      ImageView imageViewAddPayoutMethod, ImageView imageViewCheckBackgroundCheck,
      ImageView imageViewCheckEmailVerification, ImageView imageViewCheckUpdateMobileNumber,
      ImageView imageViewCheckUploadProfile, LinearLayout llAddPayoutMethod,
      LinearLayout llAddPayoutMethodRoot, LinearLayout llBackgroundCheck,
      LinearLayout llBackgroundCheckRoot, LinearLayout llEmailVerification,
      LinearLayout llEmailVerificationRoot, LinearLayout llUpdateMobileNumber,
      LinearLayout llUpdateMobileNumberRoot, LinearLayout llUploadProfilePhoto,
      LinearLayout llUploadProfilePhotoRoot, ProgressBar progressBarProfileCompletion,
      TextView tvIdVerificationStatus, TextView tvProfileCompletetionPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetView = bottomSheetView;
    this.btnLater = btnLater;
    this.cardBottom = cardBottom;
    this.cardViewDone = cardViewDone;
    this.imageViewAddPayoutMethod = imageViewAddPayoutMethod;
    this.imageViewCheckBackgroundCheck = imageViewCheckBackgroundCheck;
    this.imageViewCheckEmailVerification = imageViewCheckEmailVerification;
    this.imageViewCheckUpdateMobileNumber = imageViewCheckUpdateMobileNumber;
    this.imageViewCheckUploadProfile = imageViewCheckUploadProfile;
    this.llAddPayoutMethod = llAddPayoutMethod;
    this.llAddPayoutMethodRoot = llAddPayoutMethodRoot;
    this.llBackgroundCheck = llBackgroundCheck;
    this.llBackgroundCheckRoot = llBackgroundCheckRoot;
    this.llEmailVerification = llEmailVerification;
    this.llEmailVerificationRoot = llEmailVerificationRoot;
    this.llUpdateMobileNumber = llUpdateMobileNumber;
    this.llUpdateMobileNumberRoot = llUpdateMobileNumberRoot;
    this.llUploadProfilePhoto = llUploadProfilePhoto;
    this.llUploadProfilePhotoRoot = llUploadProfilePhotoRoot;
    this.progressBarProfileCompletion = progressBarProfileCompletion;
    this.tvIdVerificationStatus = tvIdVerificationStatus;
    this.tvProfileCompletetionPercentage = tvProfileCompletetionPercentage;
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; the only difference from the next overload is that the default
    // component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.layout_complete_profile and maps its views; with
    // attachToRoot true, the new views are added to root.
    return ViewDataBinding.<LayoutCompleteProfileBinding>inflateInternal(inflater, R.layout.layout_complete_profile, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the root unattached, like the one-argument inflate of the
    // view-binding classes.
    return ViewDataBinding.<LayoutCompleteProfileBinding>inflateInternal(inflater, R.layout.layout_complete_profile, null, false, component);
  }

  @NonNull
  public static LayoutCompleteProfileBinding bind(@NonNull View view) {
    // For views already inflated from layout_complete_profile; no inflation happens here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind here is ViewDataBinding's static bind(Object, View, int), not one of
    // this class's overloads; the component-first argument list selects it.
    return (LayoutCompleteProfileBinding)bind(component, view, R.layout.layout_complete_profile);
  }
}
