/*
 * Gives typed access to thirty views of the activity_mark_unavailability layout, among them six
 * ImageViews, six RelativeLayouts, fourteen TextViews, two LinearLayouts, a CardView and a
 * framework Switch. A binding comes from the static factories: the inflate overloads create the
 * view tree from R.layout.activity_mark_unavailability, while bind attaches to a tree already
 * inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated ones, which call into ViewDataBinding. The class is
 * abstract, and a concrete subclass passes every found view through the protected constructor in
 * one call.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public abstract class ActivityMarkUnavailabilityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivDate1;

  @NonNull
  public final ImageView ivDate2;

  @NonNull
  public final ImageView ivTime1;

  @NonNull
  public final ImageView ivTime2;

  @NonNull
  public final TextView lineVer;

  @NonNull
  public final LinearLayout llLayoutRoot;

  /**
   * android.widget.Switch is the framework widget, so code using this field gets its API rather
   * than an AppCompat or Material switch.
   */
  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlEvery;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlStarted;

  @NonNull
  public final RelativeLayout rlUntil;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDateTimeEnd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFillCircle;

  @NonNull
  public final TextView tvFillCircleEnd;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTill;

  @NonNull
  public final TextView txtDone;

  /**
   * The thirty views must arrive in this alphabetical order; because fourteen parameters share
   * TextView and six share ImageView or RelativeLayout, swapping two of the same type compiles yet
   * points fields such as tvStart and tvEnd at each other's views.
   */
  protected ActivityMarkUnavailabilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, CardView cardViewContinue, ImageView imgBack,
      ImageView ivDate1, ImageView ivDate2, ImageView ivTime1, ImageView ivTime2, TextView lineVer,
      LinearLayout llLayoutRoot, Switch mySwitch, RelativeLayout relativeLayoutRoot,
      RelativeLayout rlEnd, RelativeLayout rlEvery, RelativeLayout rlRepeat,
      RelativeLayout rlStarted, RelativeLayout rlUntil, LinearLayout toolbar, TextView tvDateTime,
      TextView tvDateTimeEnd, TextView tvDay, TextView tvEnd, TextView tvFillCircle,
      TextView tvFillCircleEnd, TextView tvLetsConn, TextView tvStart, TextView tvText2,
      TextView tvText3, TextView tvText4, TextView tvTill, TextView txtDone) {
    // _localFieldCount goes to ViewDataBinding unchanged; the assignments below then set each
    // final field once, so none can be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.cardViewContinue = cardViewContinue;
    this.imgBack = imgBack;
    this.ivDate1 = ivDate1;
    this.ivDate2 = ivDate2;
    this.ivTime1 = ivTime1;
    this.ivTime2 = ivTime2;
    this.lineVer = lineVer;
    this.llLayoutRoot = llLayoutRoot;
    this.mySwitch = mySwitch;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.rlEnd = rlEnd;
    this.rlEvery = rlEvery;
    this.rlRepeat = rlRepeat;
    this.rlStarted = rlStarted;
    this.rlUntil = rlUntil;
    this.toolbar = toolbar;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeEnd = tvDateTimeEnd;
    this.tvDay = tvDay;
    this.tvEnd = tvEnd;
    this.tvFillCircle = tvFillCircle;
    this.tvFillCircleEnd = tvFillCircleEnd;
    this.tvLetsConn = tvLetsConn;
    this.tvStart = tvStart;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTill = tvTill;
    this.txtDone = txtDone;
  }

  @NonNull
  public static ActivityMarkUnavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: true adds the inflated tree to root, false only
    // uses root to create layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkUnavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding matched to it, cast to this
    // type.
    return ViewDataBinding.<ActivityMarkUnavailabilityBinding>inflateInternal(inflater, R.layout.activity_mark_unavailability, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarkUnavailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, yielding views that have no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMarkUnavailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned root has no parent, so the caller attaches it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityMarkUnavailabilityBinding>inflateInternal(inflater, R.layout.activity_mark_unavailability, null, false, component);
  }

  public static ActivityMarkUnavailabilityBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarkUnavailabilityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the result is
    // narrowed to this abstract type.
    return (ActivityMarkUnavailabilityBinding)bind(component, view, R.layout.activity_mark_unavailability);
  }
}
