/*
 * Binds the activity_edit_image layout: a ConstraintLayout root with five children, which are a
 * Button, a plain View, an ImageView, a CircleImageView and a TextView. inflate inflates without
 * attaching, adds the root to the parent on request and calls bind. bind looks up the five
 * children by id in order and throws a NullPointerException naming the first one not found.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBackBtn;

  /**
   * CircleImageView comes from the hdodenhof circleimageview library. The field keeps the layout
   * id's spelling ivUserIamge, so code must use that spelling too.
   */
  @NonNull
  public final CircleImageView ivUserIamge;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePhoto, @NonNull View divider, @NonNull ImageView ivBackBtn,
      @NonNull CircleImageView ivUserIamge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.divider = divider;
    this.ivBackBtn = ivBackBtn;
    this.ivUserIamge = ivUserIamge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. addView then attaches it, and
    // throws a NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, so if both btnChangePhoto and tvTitle are missing, only
      // btnChangePhoto is reported.
      id = R.id.btnChangePhoto;
      Button btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivUserIamge;
      CircleImageView ivUserIamge = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIamge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all five children were found.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, btnChangePhoto, divider,
          ivBackBtn, ivUserIamge, tvTitle);
    }
    // For a missing divider, id is R.id.divider here and the message ends with its resource name,
    // ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
