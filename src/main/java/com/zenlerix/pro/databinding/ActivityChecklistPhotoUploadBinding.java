/*
 * Gives typed access to the id-bearing views of the checklist photo upload screen: a toolbar, an
 * image view, a bottom row and two card buttons. Callers get an instance in one of two ways. They
 * can inflate the layout through one of the inflate overloads, or wrap an already inflated view
 * with bind. Both routes end in the data binding library, which builds
 * ActivityChecklistPhotoUploadBindingImpl and returns it typed as this class. The views are fixed
 * at construction, so holding the binding is enough to reach them without further lookups.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_checklist_photo_upload layout that have ids, one final field
 * each, set once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityChecklistPhotoUploadBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewClear;

  @NonNull
  public final CardView cardViewUpload;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0, because this
   * layout watches none.
   */
  protected ActivityChecklistPhotoUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewClear, CardView cardViewUpload, ImageView imageView,
      LinearLayout llBottomRoot, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewClear = cardViewClear;
    this.cardViewUpload = cardViewUpload;
    this.imageView = imageView;
    this.llBottomRoot = llBottomRoot;
    this.toolbar = toolbar;
  }

  /**
   * Supplies the default component and then takes the same path as the four-argument overload; the
   * inflated view joins root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityChecklistPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistPhotoUploadBinding>inflateInternal(inflater, R.layout.activity_checklist_photo_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach binding.getRoot()
   * itself.
   */
  @NonNull
  public static ActivityChecklistPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChecklistPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistPhotoUploadBinding>inflateInternal(inflater, R.layout.activity_checklist_photo_upload, null, false, component);
  }

  public static ActivityChecklistPhotoUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistPhotoUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_checklist_photo_upload, since the lookup is keyed by that
    // layout id.
    return (ActivityChecklistPhotoUploadBinding)bind(component, view, R.layout.activity_checklist_photo_upload);
  }
}
