/*
 * Gives typed access to the id-bearing views of the item_staging layout: one list and five text
 * views. Its inflate overloads create the layout and its bind overloads wrap a view that is
 * already inflated. Each convenience overload supplies DataBindingUtil's default component and
 * forwards to a deprecated overload, which calls into ViewDataBinding with R.layout.item_staging.
 * ItemStagingImpl does the slot lookup and feeds the found views into the protected constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the item_staging layout that have ids, one final field each, set once in the
 * constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ItemStaging extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewStagingImagesAndVideos;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPostedByAndDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order differs from slot order. ItemStagingImpl maps tvTitle to slot 1, tvAddress to
   * 2, tvDescription to 3, tvPostedByAndDate to 4, tvPhotoCount to 5 and the list to 6, and passes
   * bindings[6], [2], [3], [5], [4], [1]. As a result tvPhotoCount from slot 5 lands before
   * tvPostedByAndDate from slot 4, and tvTitle from slot 1 comes last.
   */
  protected ItemStaging(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewStagingImagesAndVideos, TextView tvAddress, TextView tvDescription,
      TextView tvPhotoCount, TextView tvPostedByAndDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewStagingImagesAndVideos = recyclerViewStagingImagesAndVideos;
    this.tvAddress = tvAddress;
    this.tvDescription = tvDescription;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPostedByAndDate = tvPostedByAndDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStaging inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaging inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params, and the returned binding's
    // root still has no parent.
    return ViewDataBinding.<ItemStaging>inflateInternal(inflater, R.layout.item_staging, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaging inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStaging inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached view. Root layout_ attributes take effect only once the caller adds it
    // to a parent, for example in a list adapter's view holder.
    return ViewDataBinding.<ItemStaging>inflateInternal(inflater, R.layout.item_staging, null, false, component);
  }

  public static ItemStaging bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStaging bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_staging, since the lookup is keyed by that
    // layout id.
    return (ItemStaging)bind(component, view, R.layout.item_staging);
  }
}
