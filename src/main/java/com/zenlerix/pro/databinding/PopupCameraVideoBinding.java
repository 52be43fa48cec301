/*
 * Binds the popup_camera_video layout, a RelativeLayout root with seven required TextViews, into
 * typed fields. inflate builds the tree and hands it to bind, which looks each TextView up in a
 * fixed order. If any is missing, bind throws a NullPointerException naming the first missing id
 * instead of returning a holder.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class PopupCameraVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the seven TextView fields are all found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCameraPhoto;

  @NonNull
  public final TextView tvCameraVideo;

  @NonNull
  public final TextView tvGalleryPhoto;

  @NonNull
  public final TextView tvGalleryVideo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvcancel;

  /**
   * Private; only bind creates instances, after confirming each TextView is present.
   */
  private PopupCameraVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCameraPhoto, @NonNull TextView tvCameraVideo,
      @NonNull TextView tvGalleryPhoto, @NonNull TextView tvGalleryVideo, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull TextView tvcancel) {
    this.rootView = rootView;
    this.tvCameraPhoto = tvCameraPhoto;
    this.tvCameraVideo = tvCameraVideo;
    this.tvGalleryPhoto = tvGalleryPhoto;
    this.tvGalleryVideo = tvGalleryVideo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvcancel = tvcancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, so attachToParent true requires a non-null
    // parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_camera_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCameraVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search, so a break leaves id on the failed lookup. For example,
    // if tvOk is missing, the four camera and gallery views were found, id is R.id.tvOk, and
    // tvTitle and tvcancel are never searched.
    missingId: {
      id = R.id.tv_camera_photo;
      TextView tvCameraPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPhoto == null) {
        break missingId;
      }

      id = R.id.tv_camera_video;
      TextView tvCameraVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraVideo == null) {
        break missingId;
      }

      id = R.id.tv_gallery_photo;
      TextView tvGalleryPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryPhoto == null) {
        break missingId;
      }

      id = R.id.tv_gallery_video;
      TextView tvGalleryVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryVideo == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvcancel;
      TextView tvcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvcancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new PopupCameraVideoBinding((RelativeLayout) rootView, tvCameraPhoto, tvCameraVideo,
          tvGalleryPhoto, tvGalleryVideo, tvOk, tvTitle, tvcancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the id's resource name, so it shows which of the seven lookups failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
