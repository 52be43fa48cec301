/*
 * Gives typed access to the back image, tutorial list and no-data text of
 * activity_video_tutorials, plus static entry points that produce the binding. Every inflate
 * overload ends in inflateInternal with this layout id, and every bind overload ends in the
 * inherited bind keyed by the same id. The overloads without a component argument fill in
 * DataBindingUtil's default component, which stays null unless one has been set.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_video_tutorials layout that have ids, one final field each, set
 * once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityVideoTutorialsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvVideoTutorials;

  @NonNull
  public final TextView tvNoData;

  /**
   * The three views arrive in field-name order, matching slots 1, 2 and 3 in the implementation.
   * There, imgBack comes from the view with id img_Back and tvNoData from tv_NoData, so a renamed
   * id must be updated in that id map, not here.
   */
  protected ActivityVideoTutorialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, RecyclerView rvVideoTutorials, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvVideoTutorials = rvVideoTutorials;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityVideoTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTutorialsBinding>inflateInternal(inflater, R.layout.activity_video_tutorials, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The layout is inflated without a parent, so the caller
    // must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoTutorialsBinding>inflateInternal(inflater, R.layout.activity_video_tutorials, null, false, component);
  }

  public static ActivityVideoTutorialsBinding bind(@NonNull View view) {
    // Builds the binding over an existing view tree instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoTutorialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_video_tutorials, since the lookup is keyed by that
    // layout id.
    return (ActivityVideoTutorialsBinding)bind(component, view, R.layout.activity_video_tutorials);
  }
}
