/*
 * Exposes the five views of activity_main that are reached from code, including a material
 * BottomNavigationView, and static factories that inflate the layout or attach to an inflated
 * view. Factories without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which hand R.layout.activity_main to ViewDataBinding. The
 * protected constructor lets a concrete subclass supply the found views.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlerix.pro.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearRootBottom;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final View viewSpace;

  /**
   * divider and viewSpace are both View, so their order here matters: swapping the two arguments
   * compiles but binds each field to the other view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout frameLayout, LinearLayout linearRootBottom,
      BottomNavigationView navigation, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.linearRootBottom = linearRootBottom;
    this.navigation = navigation;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the inflated tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the result is narrowed to
    // this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
