/*
 * Provides typed references into item_co_cleaner, a CardView-rooted row with a circular profile
 * image, a delete icon, a details container and four text views. inflate creates the tree and
 * hands it to bind. bind casts the root first, then looks up seven child ids in order, and builds
 * the holder only if all of them exist. A missing child stops the search, and its resource name is
 * thrown in a NullPointerException. getRoot and cardViewRoot give the same CardView.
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

public final class ItemCoCleanerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewRoot;

  /**
   * Typed as the circleimageview library's CircleImageView, so a view of another type at this id
   * fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final CircleImageView imageViewAudioProfilePicPro;

  @NonNull
  public final ImageView ivDeleteCoCleaner;

  @NonNull
  public final LinearLayout llUserDetails;

  @NonNull
  public final TextView tvAssignRemoveCleaner;

  @NonNull
  public final TextView tvCleanerName;

  @NonNull
  public final TextView tvInvitationStatus;

  @NonNull
  public final TextView tvJoinedOn;

  /**
   * Nine parameters, all supplied by bind after each lookup has succeeded. The first two are the
   * same object.
   */
  private ItemCoCleanerBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull CircleImageView imageViewAudioProfilePicPro, @NonNull ImageView ivDeleteCoCleaner,
      @NonNull LinearLayout llUserDetails, @NonNull TextView tvAssignRemoveCleaner,
      @NonNull TextView tvCleanerName, @NonNull TextView tvInvitationStatus,
      @NonNull TextView tvJoinedOn) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.imageViewAudioProfilePicPro = imageViewAudioProfilePicPro;
    this.ivDeleteCoCleaner = ivDeleteCoCleaner;
    this.llUserDetails = llUserDetails;
    this.tvAssignRemoveCleaner = tvAssignRemoveCleaner;
    this.tvCleanerName = tvCleanerName;
    this.tvInvitationStatus = tvInvitationStatus;
    this.tvJoinedOn = tvJoinedOn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_co_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoCleanerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root cast runs before any id is set, so a root that is not a CardView throws
      // ClassCastException here. id needs no initial value because every break below follows an
      // assignment to it.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.imageViewAudioProfilePicPro;
      CircleImageView imageViewAudioProfilePicPro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioProfilePicPro == null) {
        break missingId;
      }

      id = R.id.ivDeleteCoCleaner;
      ImageView ivDeleteCoCleaner = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCoCleaner == null) {
        break missingId;
      }

      id = R.id.llUserDetails;
      LinearLayout llUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetails == null) {
        break missingId;
      }

      // The four TextView lookups run in the order assign/remove, name, invitation status, joined
      // on. Only the first one missing is reported.
      id = R.id.tvAssignRemoveCleaner;
      TextView tvAssignRemoveCleaner = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignRemoveCleaner == null) {
        break missingId;
      }

      id = R.id.tvCleanerName;
      TextView tvCleanerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanerName == null) {
        break missingId;
      }

      id = R.id.tvInvitationStatus;
      TextView tvInvitationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationStatus == null) {
        break missingId;
      }

      id = R.id.tvJoinedOn;
      TextView tvJoinedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedOn == null) {
        break missingId;
      }

      return new ItemCoCleanerBinding((CardView) rootView, cardViewRoot, imageViewAudioProfilePicPro,
          ivDeleteCoCleaner, llUserDetails, tvAssignRemoveCleaner, tvCleanerName, tvInvitationStatus, tvJoinedOn);
    }
    // For example, a row lacking only tvJoinedOn passes six lookups and reports
    // com.zenlerix.pro:id/tvJoinedOn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
