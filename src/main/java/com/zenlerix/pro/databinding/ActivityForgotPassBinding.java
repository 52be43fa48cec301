/*
 * Gives typed access to the id-bearing views of the forgot password screen: a back image, an email
 * field, a continue card and a floating chat button. The layout root is a RelativeLayout, unlike
 * the LinearLayout roots of the express pay and checklist screens. Binding instances are created
 * through the inflate overloads or through bind. Each of these goes to the data binding library
 * with R.layout.activity_forgot_pass as the key, and the resulting fields stay fixed for the life
 * of the binding.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_forgot_pass layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityForgotPassBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final FloatingActionButton fabIntercomChat;

  @NonNull
  public final ImageView imgBack;

  /**
   * The implementation supplies these from slots 3, 2, 4 and 1; a new view needs a matching
   * parameter here and a slot in its id map.
   */
  protected ActivityForgotPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewContinue, EditText etEmail, FloatingActionButton fabIntercomChat,
      ImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewContinue = cardViewContinue;
    this.etEmail = etEmail;
    this.fabIntercomChat = fabIntercomChat;
    this.imgBack = imgBack;
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload ends here and the one-argument overload ends in the two-argument
   * variant below, both passing the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPassBinding>inflateInternal(inflater, R.layout.activity_forgot_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPassBinding>inflateInternal(inflater, R.layout.activity_forgot_pass, null, false, component);
  }

  /**
   * Uses the default component; the view must already have been inflated from
   * activity_forgot_pass.
   */
  public static ActivityForgotPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_forgot_pass, since the lookup is keyed by that
    // layout id.
    return (ActivityForgotPassBinding)bind(component, view, R.layout.activity_forgot_pass);
  }
}
