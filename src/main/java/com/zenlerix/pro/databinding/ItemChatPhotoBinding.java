/*
 * Binds item_chat_photo, a RelativeLayout holding an ImageView and an overlay TextView, to typed
 * fields. inflate creates the view tree and calls bind. bind requires both children by id and
 * reuses the root as rlRoot, and throws NullPointerException with the missing id's resource name
 * otherwise.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ItemChatPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * rlRoot and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvOverlay;

  private ItemChatPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvOverlay) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlRoot = rlRoot;
    this.tvOverlay = tvOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so setting attachToParent to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast comes between the two lookups. A root that is not a RelativeLayout passes
      // the imageView check, then throws ClassCastException before tvOverlay is looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvOverlay;
      TextView tvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOverlay == null) {
        break missingId;
      }

      return new ItemChatPhotoBinding((RelativeLayout) rootView, imageView, rlRoot, tvOverlay);
    }
    // For example, a layout without the overlay text reports com.zenlerix.pro:id/tvOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
