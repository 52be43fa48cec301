/*
 * Gives typed access to the three id-bearing image views of the item_problem_photo_big layout,
 * plus static entry points that create or look up its binding. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. That twin hands the
 * layout id to ViewDataBinding.inflateInternal, or for bind, to the lookup over an existing view.
 * A subclass such as ItemProblemPhotoBigBindingImpl fills the fields through the protected
 * constructor.
 */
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
 * Holds the views of the item_problem_photo_big layout that have ids, one final field each, set
 * once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ItemProblemPhotoBigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewDelete;

  @NonNull
  public final ImageView imageViewVideoThumb;

  /**
   * Parameters follow field-name order, not layout slot order: the subclass passes slots 1, 3, 2
   * for imageView, imageViewDelete and imageViewVideoThumb, so a new view must be placed by name.
   */
  protected ItemProblemPhotoBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageViewDelete, ImageView imageViewVideoThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
    this.imageViewVideoThumb = imageViewVideoThumb;
  }

  @NonNull
  public static ItemProblemPhotoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemPhotoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProblemPhotoBigBinding>inflateInternal(inflater, R.layout.item_problem_photo_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemPhotoBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemPhotoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no parent layout params and the
    // caller must attach it.
    return ViewDataBinding.<ItemProblemPhotoBigBinding>inflateInternal(inflater, R.layout.item_problem_photo_big, null, false, component);
  }

  public static ItemProblemPhotoBigBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemPhotoBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_problem_photo_big, since the lookup is keyed by that
    // layout id.
    return (ItemProblemPhotoBigBinding)bind(component, view, R.layout.item_problem_photo_big);
  }
}
