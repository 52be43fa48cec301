/*
 * Gives typed access to the views of the item_my_customer_assigned_properties layout, whose top
 * view is a CardView. inflate builds the layout and passes its top view to bind. bind first casts
 * that view to CardView, then looks up twelve child views by id in order and hands everything to
 * the private constructor. A missing child stops the lookups and makes bind throw a
 * NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyCustomerAssignedPropertiesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView; bind fills both from one cast, so getRoot() ==
   * cardViewRoot.
   */
  @NonNull
  public final CardView cardViewRoot;

  /**
   * This field and dividerNewPriceChangeRequest are typed as plain View, so any view class
   * carrying these ids passes bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerNewPriceChangeRequest;

  @NonNull
  public final CircleImageView imageViewProfilePic;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rlNewRequest;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBathroom;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCleanerReceive;

  @NonNull
  public final TextView tvNewRequestedBudget;

  @NonNull
  public final TextView tvRoom;

  /**
   * Takes the root twice, once as rootView and once as cardViewRoot; bind always passes the same
   * object for both.
   */
  private ItemMyCustomerAssignedPropertiesBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewRoot, @NonNull View divider1,
      @NonNull View dividerNewPriceChangeRequest, @NonNull CircleImageView imageViewProfilePic,
      @NonNull ImageView ivEdit, @NonNull RelativeLayout rlNewRequest, @NonNull TextView tvAddress,
      @NonNull TextView tvBathroom, @NonNull TextView tvBudget, @NonNull TextView tvCancel,
      @NonNull TextView tvCleanerReceive, @NonNull TextView tvNewRequestedBudget,
      @NonNull TextView tvRoom) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.divider1 = divider1;
    this.dividerNewPriceChangeRequest = dividerNewPriceChangeRequest;
    this.imageViewProfilePic = imageViewProfilePic;
    this.ivEdit = ivEdit;
    this.rlNewRequest = rlNewRequest;
    this.tvAddress = tvAddress;
    this.tvBathroom = tvBathroom;
    this.tvBudget = tvBudget;
    this.tvCancel = tvCancel;
    this.tvCleanerReceive = tvCleanerReceive;
    this.tvNewRequestedBudget = tvNewRequestedBudget;
    this.tvRoom = tvRoom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCustomerAssignedPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCustomerAssignedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView itself, which bind needs for its
    // cast; attaching to parent, when requested, happens on the next lines and requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_my_customer_assigned_properties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCustomerAssignedPropertiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.dividerNewPriceChangeRequest;
      View dividerNewPriceChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (dividerNewPriceChangeRequest == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      // If ivEdit is absent, the three lookups before it succeed, id becomes R.id.ivEdit, and the
      // break skips every later lookup and the return, so the message ends with the ivEdit
      // resource name.
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rlNewRequest;
      RelativeLayout rlNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (rlNewRequest == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBathroom;
      TextView tvBathroom = ViewBindings.findChildViewById(rootView, id);
      if (tvBathroom == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCleanerReceive;
      TextView tvCleanerReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanerReceive == null) {
        break missingId;
      }

      id = R.id.tvNewRequestedBudget;
      TextView tvNewRequestedBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRequestedBudget == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      // Reached only once all twelve child lookups return non-null; the second cast repeats the
      // first and cannot fail here.
      return new ItemMyCustomerAssignedPropertiesBinding((CardView) rootView, cardViewRoot,
          divider1, dividerNewPriceChangeRequest, imageViewProfilePic, ivEdit, rlNewRequest,
          tvAddress, tvBathroom, tvBudget, tvCancel, tvCleanerReceive, tvNewRequestedBudget, tvRoom);
    }
    // For a missing tvRoom the name is "com.zenlerix.pro:id/tvRoom" in package:type/entry form,
    // appended to the fixed prefix below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
