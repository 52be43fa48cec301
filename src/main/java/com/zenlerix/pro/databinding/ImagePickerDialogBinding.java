/*
 * Gives typed access to the image_picker_dialog layout: a CardView root holding camera, gallery
 * and cancel buttons. inflate builds the tree and passes it to bind. bind looks up the three
 * buttons in a fixed order and builds the holder only when all of them are present. This class
 * attaches no listeners and does no dialog handling; it stores the references and returns the root
 * through getRoot.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ImagePickerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cameraPickerBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button galleryPickerBtn;

  private ImagePickerDialogBinding(@NonNull CardView rootView, @NonNull Button cameraPickerBtn,
      @NonNull Button cancelBtn, @NonNull Button galleryPickerBtn) {
    this.rootView = rootView;
    this.cameraPickerBtn = cameraPickerBtn;
    this.cancelBtn = cancelBtn;
    this.galleryPickerBtn = galleryPickerBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The lookups run camera, cancel, gallery, and the first missing one ends the block. For
    // example, if both cancelBtn and gallery_picker_btn are absent, only cancelBtn is reported.
    missingId: {
      id = R.id.camera_picker_btn;
      Button cameraPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraPickerBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.gallery_picker_btn;
      Button galleryPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryPickerBtn == null) {
        break missingId;
      }

      return new ImagePickerDialogBinding((CardView) rootView, cameraPickerBtn, cancelBtn,
          galleryPickerBtn);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // com.zenlerix.pro:id/cancelBtn, so the exception message names the view instead of showing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
