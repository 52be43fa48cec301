/*
 * Exposes the views of the activity_login layout that have ids as eleven public final fields, and
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in the
 * keyed bind lookup, both with R.layout.activity_login, using either the caller's component or
 * DataBindingUtil's default one. ActivityLoginBindingImpl fills the fields from its mapped slots,
 * and since the layout declares no variables, this type carries only views.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_login layout that have ids, one final field each, set once in the
 * constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * etEmail and etPassword are the only editable views here, and no two-way binding writes their
   * text anywhere, so callers read it from these fields directly.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final FloatingActionButton fabIntercomChat;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linearAceByLogin;

  @NonNull
  public final LinearLayout linearFacebookLogin;

  @NonNull
  public final LinearLayout linearGoogleLogin;

  @NonNull
  public final LinearLayout llCenterContent;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView txtForgotPass;

  @NonNull
  public final TextView txtSignIn;

  /**
   * Parameters are sorted by field name, and ActivityLoginBindingImpl passes slots to match:
   * etEmail gets slot 4 and txtSignIn slot 7. Swapping two arguments of the same type, such as the
   * three TextViews or four LinearLayouts, would still compile but wire the wrong view to a field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etPassword, FloatingActionButton fabIntercomChat,
      ImageView imgClose, LinearLayout linearAceByLogin, LinearLayout linearFacebookLogin,
      LinearLayout linearGoogleLogin, LinearLayout llCenterContent, TextView tvLetsConn,
      TextView txtForgotPass, TextView txtSignIn) {
    // ActivityLoginBindingImpl passes 0 here, which matches its onFieldChange never reacting to
    // any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.fabIntercomChat = fabIntercomChat;
    this.imgClose = imgClose;
    this.linearAceByLogin = linearAceByLogin;
    this.linearFacebookLogin = linearFacebookLogin;
    this.linearGoogleLogin = linearGoogleLogin;
    this.llCenterContent = llCenterContent;
    this.tvLetsConn = tvLetsConn;
    this.txtForgotPass = txtForgotPass;
    this.txtSignIn = txtSignIn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Does not inflate; it returns the binding for a view already inflated from activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_login, since the lookup is keyed by that
    // layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
