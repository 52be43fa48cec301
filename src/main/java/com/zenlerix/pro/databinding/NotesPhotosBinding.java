/*
 * Exposes typed references to the views of the notes_photos layout, including the NestedScrollView
 * bottomSheetView and the RecyclerView recyclerViewNotesPhotos, together with static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, using R.layout.notes_photos. The runtime builds the concrete subclass,
 * which passes each located view into the protected constructor. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public abstract class NotesPhotosBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView bottomSheetView;

  @NonNull
  public final androidx.cardview.widget.CardView btnUploadPhotos;

  @NonNull
  public final androidx.cardview.widget.CardView cardBottom;

  @NonNull
  public final androidx.cardview.widget.CardView cardViewLine;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RecyclerView recyclerViewNotesPhotos;

  @NonNull
  public final TextView tvBeforePhotos;

  @NonNull
  public final TextView tvNoPhotosUploaded;

  /**
   * Stores each view passed in, unchanged; the arguments follow field order, and _localFieldCount
   * goes to the base class.
   */
  protected NotesPhotosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView bottomSheetView,
      androidx.cardview.widget.CardView btnUploadPhotos,
      androidx.cardview.widget.CardView cardBottom, androidx.cardview.widget.CardView cardViewLine,
      RelativeLayout llRoot, RecyclerView recyclerViewNotesPhotos, TextView tvBeforePhotos,
      TextView tvNoPhotosUploaded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetView = bottomSheetView;
    this.btnUploadPhotos = btnUploadPhotos;
    this.cardBottom = cardBottom;
    this.cardViewLine = cardViewLine;
    this.llRoot = llRoot;
    this.recyclerViewNotesPhotos = recyclerViewNotesPhotos;
    this.tvBeforePhotos = tvBeforePhotos;
    this.tvNoPhotosUploaded = tvNoPhotosUploaded;
  }

  @NonNull
  public static NotesPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates notes_photos into root, attaching it only when attachToRoot is true, and returns
    // the binding the runtime creates for it.
    return ViewDataBinding.<NotesPhotosBinding>inflateInternal(inflater, R.layout.notes_photos, root, attachToRoot, component);
  }

  @NonNull
  public static NotesPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from XML are not applied, and the caller adds
    // the returned root to its container.
    return ViewDataBinding.<NotesPhotosBinding>inflateInternal(inflater, R.layout.notes_photos, null, false, component);
  }

  @NonNull
  public static NotesPhotosBinding bind(@NonNull View view) {
    // view must be the root of an inflated notes_photos tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesPhotosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding made for this layout id.
    return (NotesPhotosBinding)bind(component, view, R.layout.notes_photos);
  }
}
