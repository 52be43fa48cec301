/*
 * Exposes ten views of the activity_login_with_ace_by layout as final typed fields, with static
 * factories that build a binding either by inflating that layout or by attaching to a view already
 * inflated from it. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * The class is abstract, so a concrete subclass hands in the views through the protected
 * constructor, and callers read the fields after a factory returns.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityLoginWithAceByBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewBottomLine;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final LinearLayout centerLay;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imageAceby;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView txtSignIn;

  /**
   * Each view arrives already found in the inflated tree, and each final field is assigned once
   * here, so a binding stays tied to one view hierarchy for its lifetime; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityLoginWithAceByBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewBottomLine, CardView cardViewContinue, LinearLayout centerLay,
      EditText etEmail, EditText etPassword, ImageView imageAceby, ImageView imgClose,
      RelativeLayout relativeLayoutRoot, TextView tvLetsConn, TextView txtSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewBottomLine = cardViewBottomLine;
    this.cardViewContinue = cardViewContinue;
    this.centerLay = centerLay;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.imageAceby = imageAceby;
    this.imgClose = imgClose;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.tvLetsConn = tvLetsConn;
    this.txtSignIn = txtSignIn;
  }

  @NonNull
  public static ActivityLoginWithAceByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater's rule: true adds the inflated tree to root, while false
    // only uses root to produce layout parameters for the new views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWithAceByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginWithAceByBinding>inflateInternal(inflater, R.layout.activity_login_with_ace_by, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginWithAceByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginWithAceByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the views come back without a parent, so the caller attaches
    // binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityLoginWithAceByBinding>inflateInternal(inflater, R.layout.activity_login_with_ace_by, null, false, component);
  }

  public static ActivityLoginWithAceByBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginWithAceByBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view; the result is then
    // narrowed to this abstract type.
    return (ActivityLoginWithAceByBinding)bind(component, view, R.layout.activity_login_with_ace_by);
  }
}
