/*
 * Exposes the get started screen's chat button and holds the splashClick handler that the screen's
 * two text views call when clicked. The handler lives in mSplashClick. The implementation's
 * setSplashClick stores it, marks it dirty and requests a rebind. Its click callbacks read the
 * field at click time and call onRegisterClick or onLoginClick, doing nothing while it is null.
 * Instances come from the inflate overloads or from bind, as for the other screens.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.splash.presenter.ISplashClick;

/**
 * Holds the views of the activity_get_started layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityGetStartedBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabIntercomChat;

  /**
   * Read when a click happens rather than copied into the listeners, so replacing it takes effect
   * on the next click; it is protected so the implementation can assign it.
   */
  @Bindable
  protected ISplashClick mSplashClick;

  protected ActivityGetStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabIntercomChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabIntercomChat = fabIntercomChat;
  }

  /**
   * Also reachable through setVariable with BR.splashClick, which casts the argument to
   * ISplashClick.
   */
  public abstract void setSplashClick(@Nullable ISplashClick splashClick);

  /**
   * Null until a handler is set, and while it is null both clicks have no effect.
   */
  @Nullable
  public ISplashClick getSplashClick() {
    return mSplashClick;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartedBinding>inflateInternal(inflater, R.layout.activity_get_started, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetStartedBinding>inflateInternal(inflater, R.layout.activity_get_started, null, false, component);
  }

  public static ActivityGetStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_get_started, since the lookup is keyed by that
    // layout id.
    return (ActivityGetStartedBinding)bind(component, view, R.layout.activity_get_started);
  }
}
