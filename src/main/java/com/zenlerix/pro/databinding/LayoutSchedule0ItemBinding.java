/*
 * Wraps the R.layout.layout_schedule0_item view tree, a CardView root with nine required children,
 * including a CircleImageView from the de.hdodenhof library. inflate creates the tree and hands
 * its root to bind, and bind can also be called directly on an existing root. bind resolves the
 * nine ids one after another and only builds the object when all are present, so its public fields
 * are non-null for the life of the instance. A missing child ends the lookups early and raises a
 * NullPointerException carrying that child's resource name.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSchedule0ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewCatIcon;

  @NonNull
  public final LinearLayout subLinLay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView userProf;

  /**
   * Typed as CircleImageView rather than ImageView, so the view with this id must be of that
   * class.
   */
  @NonNull
  public final CircleImageView userProfilePic;

  private LayoutSchedule0ItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewCatIcon, @NonNull LinearLayout subLinLay,
      @NonNull TextView tvAmount, @NonNull TextView tvJob, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull ImageView userProf,
      @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.imageViewCatIcon = imageViewCatIcon;
    this.subLinLay = subLinLay;
    this.tvAmount = tvAmount;
    this.tvJob = tvJob;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userProf = userProf;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedule0ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedule0ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only shapes the root's layout params. When
    // attachToParent is true, addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_schedule0_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedule0ItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Ids are tried in this order: imageViewCatIcon, subLinLay, tvAmount, tvJob, tvLocation,
      // tvName, tvTime, userProf, userProfilePic. The first null stops the block with id still set
      // to that entry.
      id = R.id.imageViewCatIcon;
      ImageView imageViewCatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatIcon == null) {
        break missingId;
      }

      id = R.id.subLinLay;
      LinearLayout subLinLay = ViewBindings.findChildViewById(rootView, id);
      if (subLinLay == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userProf;
      ImageView userProf = ViewBindings.findChildViewById(rootView, id);
      if (userProf == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      // The generic result is cast on assignment, so a view with this id that is not a
      // CircleImageView fails with ClassCastException instead of the missing-view error.
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with another root class fails here.
      return new LayoutSchedule0ItemBinding((CardView) rootView, imageViewCatIcon, subLinLay,
          tvAmount, tvJob, tvLocation, tvName, tvTime, userProf, userProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
