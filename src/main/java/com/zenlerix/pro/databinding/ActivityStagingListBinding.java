/*
 * Declares the typed view holder for the activity_staging_list layout, with six final view fields
 * that the protected constructor sets once, after an implementation subclass has mapped the views.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that already exists. Each overload without a component argument
 * passes DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_staging_list layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityStagingListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageViewSearchClose;

  @NonNull
  public final RecyclerView recyclerViewStaging;

  @NonNull
  public final RelativeLayout rlNothingHere;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow field-name order, so an implementation must pass each view in this order,
   * whichever slot it was mapped to.
   */
  protected ActivityStagingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imageViewSearchClose, RecyclerView recyclerViewStaging,
      RelativeLayout rlNothingHere, RelativeLayout rlSearch, Toolbar toolbar) {
    // The superclass is set up first; the local field count is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imageViewSearchClose = imageViewSearchClose;
    this.recyclerViewStaging = recyclerViewStaging;
    this.rlNothingHere = rlNothingHere;
    this.rlSearch = rlSearch;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStagingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStagingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; root may be null.
    return ViewDataBinding.<ActivityStagingListBinding>inflateInternal(inflater, R.layout.activity_staging_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStagingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStagingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityStagingListBinding>inflateInternal(inflater, R.layout.activity_staging_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static ActivityStagingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStagingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_staging_list, since the lookup is keyed by that
    // layout id.
    return (ActivityStagingListBinding)bind(component, view, R.layout.activity_staging_list);
  }
}
