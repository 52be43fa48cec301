/*
 * Gives typed access to the item_dashboard_adapter_details layout: a LinearLayout root and one
 * CircleImageView child. The inflate overloads build the layout and pass its root to bind. bind
 * treats the root as detailLay and looks up only the image by ID, throwing if it is not found.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class ItemDashboardAdapterDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout detailLay;

  @NonNull
  public final CircleImageView imgProfileDetails;

  private ItemDashboardAdapterDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailLay, @NonNull CircleImageView imgProfileDetails) {
    this.rootView = rootView;
    this.detailLay = detailLay;
    this.imgProfileDetails = imgProfileDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAdapterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAdapterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; the parent only shapes
    // layout params, and it is added afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dashboard_adapter_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAdapterDetailsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the image is checked.
    LinearLayout detailLay = (LinearLayout) rootView;

    // The only child looked up, so no labeled block is needed; a single null check decides between
    // throwing and returning.
    int id = R.id.img_profile_details;
    CircleImageView imgProfileDetails = ViewBindings.findChildViewById(rootView, id);
    if (imgProfileDetails == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemDashboardAdapterDetailsBinding((LinearLayout) rootView, detailLay, imgProfileDetails);
  }
}
