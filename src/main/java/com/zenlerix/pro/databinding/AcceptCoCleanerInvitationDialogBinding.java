/*
 * Binds the accept co-cleaner invitation dialog layout to typed fields: inflate builds the view
 * tree and bind looks up three required TextViews, throwing if any is absent. The layout root must
 * be a LinearLayout, which serves as both the root and upperLinear.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class AcceptCoCleanerInvitationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinearLayout upperLinear;

  private AcceptCoCleanerInvitationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvMessage,
      @NonNull LinearLayout upperLinear) {
    this.rootView = rootView;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvMessage = tvMessage;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptCoCleanerInvitationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptCoCleanerInvitationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, so bind receives that
    // root; adding it to the parent by hand afterwards still honours attachToParent.
    View root = inflater.inflate(R.layout.accept_co_cleaner_invitation_dialog, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptCoCleanerInvitationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found.
    missingId: {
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // upperLinear and rootView are the same object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout upperLinear = (LinearLayout) rootView;

      return new AcceptCoCleanerInvitationDialogBinding((LinearLayout) rootView, tvAccept,
          tvDecline, tvMessage, upperLinear);
    }
    // For example, if tvDecline is missing, id equals R.id.tvDecline and the message ends with
    // that id's resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
