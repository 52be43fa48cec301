/*
 * Holds typed references into the invite_co_cleaner_dialog layout, whose LinearLayout root
 * contains a CardView and an email EditText. inflate produces the tree and delegates to bind. bind
 * checks cardViewInviteCoCleaner first and etEmail second, aliases the root as upperLinear, and
 * throws with the name of the first missing id. The object keeps no state beyond these references.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class InviteCoCleanerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewInviteCoCleaner;

  @NonNull
  public final EditText etEmail;

  /**
   * upperLinear refers to the root LinearLayout itself, so any change made through it applies to
   * the whole dialog view.
   */
  @NonNull
  public final LinearLayout upperLinear;

  private InviteCoCleanerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewInviteCoCleaner, @NonNull EditText etEmail,
      @NonNull LinearLayout upperLinear) {
    this.rootView = rootView;
    this.cardViewInviteCoCleaner = cardViewInviteCoCleaner;
    this.etEmail = etEmail;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCoCleanerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCoCleanerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.invite_co_cleaner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCoCleanerDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cardViewInviteCoCleaner;
      CardView cardViewInviteCoCleaner = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInviteCoCleaner == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // This cast and the one in the return throw ClassCastException rather than the missing-view
      // error when the root is another type. The cast is reached only after both child lookups
      // succeed.
      LinearLayout upperLinear = (LinearLayout) rootView;

      return new InviteCoCleanerDialogBinding((LinearLayout) rootView, cardViewInviteCoCleaner,
          etEmail, upperLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
