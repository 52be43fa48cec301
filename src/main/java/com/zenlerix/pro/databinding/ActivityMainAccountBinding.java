/*
 * Holds five views of the activity_main_account layout as final typed fields and offers static
 * inflate and bind factories for that layout. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.activity_main_account to ViewDataBinding. A concrete subclass fills the fields through
 * the protected constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public abstract class ActivityMainAccountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAccount;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is alphabetical by field name, and two parameters share the TextView type, so
   * a caller that swaps tvLetsConn and tvTitle still compiles but binds the wrong views.
   */
  protected ActivityMainAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAccount, ImageView imgBack, ProgressBar progressBar, TextView tvLetsConn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAccount = frAccount;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tvLetsConn = tvLetsConn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the inflated tree to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainAccountBinding>inflateInternal(inflater, R.layout.activity_main_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<ActivityMainAccountBinding>inflateInternal(inflater, R.layout.activity_main_account, null, false, component);
  }

  public static ActivityMainAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's result to this type; view must come from activity_main_account for the
    // layout id to match.
    return (ActivityMainAccountBinding)bind(component, view, R.layout.activity_main_account);
  }
}
