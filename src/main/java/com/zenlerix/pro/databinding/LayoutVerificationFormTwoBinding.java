/*
 * Exposes typed references to the views of the layout_verification_form_two layout, together with
 * the static factories that create them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, using
 * R.layout.layout_verification_form_two. The data binding runtime then builds the concrete
 * subclass, which passes each view it located into the protected constructor. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(), so callers that pass no
 * component get the process-wide default.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Instances are obtained through the static inflate and bind factories below, which return a
 * subclass built by the data binding runtime. Every view field is final and is set once in the
 * constructor.
 */
public abstract class LayoutVerificationFormTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final CardView cardViewChatWithUs;

  @NonNull
  public final CardView cardViewPay;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerbottom;

  @NonNull
  public final ImageView imageViewBackgroundCheck;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewIcCardBig;

  @NonNull
  public final LinearLayout llDeferred;

  @NonNull
  public final LinearLayout llMiddleContent;

  @NonNull
  public final RelativeLayout rlAccountVerified;

  @NonNull
  public final RelativeLayout rlBackgroundCheck;

  @NonNull
  public final RelativeLayout rlBackgroundCheckPayment;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView tvMessage4;

  @NonNull
  public final TextView tvMessageDeferred;

  @NonNull
  public final TextView tvPaymentDetails;

  @NonNull
  public final TextView tvSkipForNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDeferred;

  /**
   * Receives each view already located in the inflated tree and stores it unchanged; the arguments
   * follow field order. _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  protected LayoutVerificationFormTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetStarted, CardView cardViewChatWithUs,
      CardView cardViewPay, View dividerTop, View dividerbottom, ImageView imageViewBackgroundCheck,
      ImageView imageViewClose, ImageView imageViewIcCardBig, LinearLayout llDeferred,
      LinearLayout llMiddleContent, RelativeLayout rlAccountVerified,
      RelativeLayout rlBackgroundCheck, RelativeLayout rlBackgroundCheckPayment,
      TextView tvMessage1, TextView tvMessage2, TextView tvMessage3, TextView tvMessage4,
      TextView tvMessageDeferred, TextView tvPaymentDetails, TextView tvSkipForNow,
      TextView tvTitle, TextView tvTitleDeferred) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.cardViewChatWithUs = cardViewChatWithUs;
    this.cardViewPay = cardViewPay;
    this.dividerTop = dividerTop;
    this.dividerbottom = dividerbottom;
    this.imageViewBackgroundCheck = imageViewBackgroundCheck;
    this.imageViewClose = imageViewClose;
    this.imageViewIcCardBig = imageViewIcCardBig;
    this.llDeferred = llDeferred;
    this.llMiddleContent = llMiddleContent;
    this.rlAccountVerified = rlAccountVerified;
    this.rlBackgroundCheck = rlBackgroundCheck;
    this.rlBackgroundCheckPayment = rlBackgroundCheckPayment;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.tvMessage4 = tvMessage4;
    this.tvMessageDeferred = tvMessageDeferred;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvSkipForNow = tvSkipForNow;
    this.tvTitle = tvTitle;
    this.tvTitleDeferred = tvTitleDeferred;
  }

  @NonNull
  public static LayoutVerificationFormTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerificationFormTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding the runtime creates for the inflated view.
    return ViewDataBinding.<LayoutVerificationFormTwoBinding>inflateInternal(inflater, R.layout.layout_verification_form_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerificationFormTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component, exactly as the three-argument overload does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVerificationFormTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from XML are not applied, and the caller must
    // add the returned root to its container itself.
    return ViewDataBinding.<LayoutVerificationFormTwoBinding>inflateInternal(inflater, R.layout.layout_verification_form_two, null, false, component);
  }

  @NonNull
  public static LayoutVerificationFormTwoBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_verification_form_two tree, since the runtime
    // maps it by this layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerificationFormTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a binding made for this layout id; the component is
    // passed through to it unchanged.
    return (LayoutVerificationFormTwoBinding)bind(component, view, R.layout.layout_verification_form_two);
  }
}
