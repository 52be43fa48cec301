/*
 * Gives typed access to the views of the item_dashboard_adapter_assign layout, whose root is a
 * RelativeLayout holding two images and a title. The inflate overloads create the layout,
 * optionally add it to a parent, and hand the root to bind. bind finds three children by ID and
 * reuses the root itself as llMain. It returns a complete binding or throws, naming the first
 * missing ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class ItemDashboardAdapterAssignBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout and stores it here; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheckAssign;

  @NonNull
  public final CircleImageView imgProfileAssign;

  /**
   * Holds the same view as rootView, not a separate child, so changes made through llMain affect
   * the whole item.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final TextView txtTitleAssign;

  private ItemDashboardAdapterAssignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCheckAssign, @NonNull CircleImageView imgProfileAssign,
      @NonNull RelativeLayout llMain, @NonNull TextView txtTitleAssign) {
    this.rootView = rootView;
    this.imgCheckAssign = imgCheckAssign;
    this.imgProfileAssign = imgProfileAssign;
    this.llMain = llMain;
    this.txtTitleAssign = txtTitleAssign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardAdapterAssignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAdapterAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root because attachToRoot is false; the parent, when
    // given, supplies layout params, and attaching is done only afterwards if requested.
    View root = inflater.inflate(R.layout.item_dashboard_adapter_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardAdapterAssignBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and throws with its resource name.
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out, id names the view that
    // was missing; img_check_assign is checked before img_profile_assign, so it is reported first
    // if both are absent.
    missingId: {
      id = R.id.img_check_assign;
      ImageView imgCheckAssign = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckAssign == null) {
        break missingId;
      }

      id = R.id.img_profile_assign;
      CircleImageView imgProfileAssign = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileAssign == null) {
        break missingId;
      }

      // No lookup is made for llMain: the root is cast directly, and no ID check can fail here; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.txt_title_assign;
      TextView txtTitleAssign = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAssign == null) {
        break missingId;
      }

      return new ItemDashboardAdapterAssignBinding((RelativeLayout) rootView, imgCheckAssign,
          imgProfileAssign, llMain, txtTitleAssign);
    }
    // Converts the failing ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
