package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the item_staging_images layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ItemStagingImages extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewVideoPlay;

  protected ItemStagingImages(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageViewVideoPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageViewVideoPlay = imageViewVideoPlay;
  }

  @NonNull
  public static ItemStagingImages inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStagingImages inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStagingImages>inflateInternal(inflater, R.layout.item_staging_images, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStagingImages inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStagingImages inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStagingImages>inflateInternal(inflater, R.layout.item_staging_images, null, false, component);
  }

  public static ItemStagingImages bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStagingImages bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_staging_images, since the lookup is keyed by that
    // layout id.
    return (ItemStagingImages)bind(component, view, R.layout.item_staging_images);
  }
}
