/*
 * Declares the data-binding holder for the before_after_photos layout: a bottom sheet scroll view
 * with a header, a photo list, an empty-state text, a guide text and an upload button card. The
 * class is abstract; inflate and bind route through ViewDataBinding, which creates the binding
 * instance for the layout id and fills these fields. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, so every path ends with the
 * layout id and a component. The fields are final and set once, so views are found a single time
 * per instance.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public abstract class BeforeAfterPhotosBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  /**
   * In BeforeAfterPhotosBindingImpl this field receives the layout's root view.
   */
  @NonNull
  public final NestedScrollView bottomSheetView;

  @NonNull
  public final CardView btnUploadPhotos;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewLine;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView recyclerViewBeforeAfterPhotos;

  @NonNull
  public final TextView tvNoPhotosUploaded;

  @NonNull
  public final TextView tvViewPhotoGuide;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0.
   */
  protected BeforeAfterPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, NestedScrollView bottomSheetView, CardView btnUploadPhotos,
      CardView cardBottom, CardView cardViewLine, FrameLayout header, TextView headerText,
      ImageView imageViewChat, RelativeLayout llRoot, RecyclerView recyclerViewBeforeAfterPhotos,
      TextView tvNoPhotosUploaded, TextView tvViewPhotoGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomSheetView = bottomSheetView;
    this.btnUploadPhotos = btnUploadPhotos;
    this.cardBottom = cardBottom;
    this.cardViewLine = cardViewLine;
    this.header = header;
    this.headerText = headerText;
    this.imageViewChat = imageViewChat;
    this.llRoot = llRoot;
    this.recyclerViewBeforeAfterPhotos = recyclerViewBeforeAfterPhotos;
    this.tvNoPhotosUploaded = tvNoPhotosUploaded;
    this.tvViewPhotoGuide = tvViewPhotoGuide;
  }

  @NonNull
  public static BeforeAfterPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set with DataBindingUtil.setDefaultComponent, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeforeAfterPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, attaching to root only when attachToRoot
    // is true.
    return ViewDataBinding.<BeforeAfterPhotosBinding>inflateInternal(inflater, R.layout.before_after_photos, root, attachToRoot, component);
  }

  @NonNull
  public static BeforeAfterPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeforeAfterPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the layout is neither attached nor given parent-derived layout parameters.
    return ViewDataBinding.<BeforeAfterPhotosBinding>inflateInternal(inflater, R.layout.before_after_photos, null, false, component);
  }

  /**
   * Expects a view inflated from before_after_photos; the cast in the two-argument form fails if
   * the binding found for the view is of another class.
   */
  public static BeforeAfterPhotosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeforeAfterPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding resolves the view against this layout id, and
    // the result is narrowed to this type.
    return (BeforeAfterPhotosBinding)bind(component, view, R.layout.before_after_photos);
  }
}
