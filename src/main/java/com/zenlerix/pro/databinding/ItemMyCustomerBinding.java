/*
 * Gives typed access to the views of the item_my_customer layout, rooted at a CardView. Inflation
 * hands the top view to bind, which casts it to CardView and looks up thirteen child views by id
 * one after another. It passes them to the private constructor only if none is null; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView; both come from the single cast in bind.
   */
  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final View divider1;

  @NonNull
  public final CircleImageView imageViewAudioProfilePicPro;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llUserDetails;

  /**
   * Typed as SwitchCompat, so the layout must use that class or a subclass under
   * switchAllowDirect; a plain android.widget.Switch with this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchAllowDirect;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvInvitationStatus;

  @NonNull
  public final TextView tvJoinedOn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProperties;

  /**
   * Private; instances come only from bind, which supplies every argument non-null and the root in
   * both of the first two positions.
   */
  private ItemMyCustomerBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
      @NonNull View divider1, @NonNull CircleImageView imageViewAudioProfilePicPro,
      @NonNull ImageView ivChat, @NonNull ImageView ivDelete, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llUserDetails, @NonNull SwitchCompat switchAllowDirect,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvInvitationStatus,
      @NonNull TextView tvJoinedOn, @NonNull TextView tvName, @NonNull TextView tvProperties) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.divider1 = divider1;
    this.imageViewAudioProfilePicPro = imageViewAudioProfilePicPro;
    this.ivChat = ivChat;
    this.ivDelete = ivDelete;
    this.llActions = llActions;
    this.llUserDetails = llUserDetails;
    this.switchAllowDirect = switchAllowDirect;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvInvitationStatus = tvInvitationStatus;
    this.tvJoinedOn = tvJoinedOn;
    this.tvName = tvName;
    this.tvProperties = tvProperties;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView itself rather than the parent; when
    // attachToParent is true the view is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added on the previous step stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemMyCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Cast first: a root that is not a CardView fails with ClassCastException before any lookup
      // runs, so it never reaches the missing-id message.
      CardView cardViewRoot = (CardView) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.imageViewAudioProfilePicPro;
      // findChildViewById returns null only when no view has this id; a view with the id but a
      // different class throws ClassCastException at this assignment because the generic result is
      // cast to the variable's type.
      CircleImageView imageViewAudioProfilePicPro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioProfilePicPro == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llUserDetails;
      LinearLayout llUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (llUserDetails == null) {
        break missingId;
      }

      id = R.id.switchAllowDirect;
      SwitchCompat switchAllowDirect = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowDirect == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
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

      // When every earlier lookup succeeds and tvName is absent, id is R.id.tvName at the break,
      // and tvProperties is never looked up.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProperties;
      TextView tvProperties = ViewBindings.findChildViewById(rootView, id);
      if (tvProperties == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded, so every field of the new binding is
      // non-null.
      return new ItemMyCustomerBinding((CardView) rootView, cardViewRoot, divider1,
          imageViewAudioProfilePicPro, ivChat, ivDelete, llActions, llUserDetails,
          switchAllowDirect, tvAccept, tvDecline, tvInvitationStatus, tvJoinedOn, tvName,
          tvProperties);
    }
    // getResourceName gives package:type/entry, for example "com.zenlerix.pro:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding; the message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
