/*
 * Declares the view references of the activity_create_problem layout as a data binding class. The
 * static inflate and bind methods never call the constructor. Instead they hand the layout id to
 * ViewDataBinding, which maps the layout to a concrete subclass such as
 * ActivityCreateProblemBindingImpl; that subclass collects the views and passes them to the
 * protected constructor. Overloads without a component argument fill it with
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads take it explicitly.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlerix.pro.R;

public abstract class ActivityCreateProblemBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardViewSaveOrUpdateButton;

  @NonNull
  public final TextView divider;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView recyclerViewProblemPhoto;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSaveOrUpdateButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescriptionCharacterCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSaveOrUpdateButton;

  @NonNull
  public final TextView tvTapToAddPhotos;

  @NonNull
  public final TextView tvTitleCharacterCount;

  /**
   * The parameters after _localFieldCount line up one-to-one with the public fields, in
   * alphabetical field order rather than layout order, so a subclass must pass views in exactly
   * this sequence.
   */
  protected ActivityCreateProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView cardViewSaveOrUpdateButton, TextView divider,
      EditText etDescription, EditText etTitle, RecyclerView recyclerViewProblemPhoto,
      RelativeLayout rlMain, RelativeLayout rlSaveOrUpdateButton, Toolbar toolbar, TextView tvAddress,
      TextView tvDescriptionCharacterCount, TextView tvMessage, TextView tvSaveOrUpdateButton,
      TextView tvTapToAddPhotos, TextView tvTitleCharacterCount) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardViewSaveOrUpdateButton = cardViewSaveOrUpdateButton;
    this.divider = divider;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.recyclerViewProblemPhoto = recyclerViewProblemPhoto;
    this.rlMain = rlMain;
    this.rlSaveOrUpdateButton = rlSaveOrUpdateButton;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDescriptionCharacterCount = tvDescriptionCharacterCount;
    this.tvMessage = tvMessage;
    this.tvSaveOrUpdateButton = tvSaveOrUpdateButton;
    this.tvTapToAddPhotos = tvTapToAddPhotos;
    this.tvTitleCharacterCount = tvTitleCharacterCount;
  }

  @NonNull
  public static ActivityCreateProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root and attachToRoot are passed
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateProblemBinding>inflateInternal(inflater, R.layout.activity_create_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<ActivityCreateProblemBinding>inflateInternal(inflater, R.layout.activity_create_problem, null, false, component);
  }

  @NonNull
  public static ActivityCreateProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateProblemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the binding returned for the view is not of this
    // class.
    return (ActivityCreateProblemBinding)bind(component, view, R.layout.activity_create_problem);
  }
}
