/*
 * Binds item_co_cleaner_photo, a RelativeLayout holding one CircleImageView, to typed fields.
 * inflate creates the tree and calls bind. bind needs only the imageView id and reuses the root as
 * rlRoot, so a layout lacking that id fails with a NullPointerException naming it.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCoCleanerPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ItemCoCleanerPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoCleanerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoCleanerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_co_cleaner_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoCleanerPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, the error path can only report imageView. A root of the wrong type
    // instead throws ClassCastException at the cast after it.
    missingId: {
      id = R.id.imageView;
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ItemCoCleanerPhotoBinding((RelativeLayout) rootView, imageView, rlRoot);
    }
    // The reported name takes the package:type/entry form, here com.zenlerix.pro:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
