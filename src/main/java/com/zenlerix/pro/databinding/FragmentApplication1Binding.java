/*
 * Declares typed fields for the views of a data-binding layout and provides static factories that
 * create or attach the binding. Each `inflate` and `bind` overload without a component argument
 * fetches `DataBindingUtil.getDefaultComponent()` and forwards it to the matching deprecated
 * overload. Those overloads call `ViewDataBinding.inflateInternal` or the base `bind`, which picks
 * the binding for `R.layout.fragment_application1` and casts the result to this type. The
 * constructor passes the component, root and local field count to `ViewDataBinding` before storing
 * the views.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;

public abstract class FragmentApplication1Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewBottomLine;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final FloatingActionButton fabIntercomChat;

  @NonNull
  public final LinearLayout linearAceByLogin;

  @NonNull
  public final LinearLayout linearFacebookLogin;

  @NonNull
  public final LinearLayout linearGoogleLogin;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final RelativeLayout rlSignup;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final LinearLayout txtPrivacyPolicy;

  /**
   * `_localFieldCount` is handed to `ViewDataBinding`, which sizes its tracking of observable
   * variables from it. The fields after the call are only stored, so they keep whatever views the
   * caller supplies.
   */
  protected FragmentApplication1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewBottomLine, CardView cardViewContinue, EditText etEmail,
      FloatingActionButton fabIntercomChat, LinearLayout linearAceByLogin,
      LinearLayout linearFacebookLogin, LinearLayout linearGoogleLogin, LinearLayout llSocial,
      TextView privacyText, RelativeLayout relativeLayoutRoot, RelativeLayout rlSignup,
      TextView termsText, TextView tvLetsConn, TextView tvOr, LinearLayout txtPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewBottomLine = cardViewBottomLine;
    this.cardViewContinue = cardViewContinue;
    this.etEmail = etEmail;
    this.fabIntercomChat = fabIntercomChat;
    this.linearAceByLogin = linearAceByLogin;
    this.linearFacebookLogin = linearFacebookLogin;
    this.linearGoogleLogin = linearGoogleLogin;
    this.llSocial = llSocial;
    this.privacyText = privacyText;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.rlSignup = rlSignup;
    this.termsText = termsText;
    this.tvLetsConn = tvLetsConn;
    this.tvOr = tvOr;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @NonNull
  public static FragmentApplication1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one; the
    // four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplication1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout by its id and returns the binding built for it. When
    // `attachToRoot` is true, the inflated views are added to `root`.
    return ViewDataBinding.<FragmentApplication1Binding>inflateInternal(inflater, R.layout.fragment_application1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplication1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplication1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the result is a detached hierarchy whose root has no layout
    // params from a container.
    return ViewDataBinding.<FragmentApplication1Binding>inflateInternal(inflater, R.layout.fragment_application1, null, false, component);
  }

  public static FragmentApplication1Binding bind(@NonNull View view) {
    // Wraps an already inflated view. The view should come from `fragment_application1`, because
    // the binding is chosen by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplication1Binding bind(@NonNull View view, @Nullable Object component) {
    // Calls the base class's protected static `bind`, which resolves the binding for the layout
    // id. The cast assumes that result is an instance of this class.
    return (FragmentApplication1Binding)bind(component, view, R.layout.fragment_application1);
  }
}
