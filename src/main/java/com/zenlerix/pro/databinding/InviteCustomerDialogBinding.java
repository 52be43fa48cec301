/*
 * Binds invite_customer_dialog, whose root is a CardView, to typed fields for an inner CardView
 * and an email EditText. inflate builds the views and then calls bind. bind finds each child by
 * id, reuses the root as upperLinear, and throws NullPointerException naming the first id it
 * misses. The ids match those in the co-cleaner invite dialog, but here the root and upperLinear
 * are CardView rather than LinearLayout.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class InviteCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewInviteCoCleaner;

  @NonNull
  public final EditText etEmail;

  /**
   * This field is the root CardView itself, not a child of it.
   */
  @NonNull
  public final CardView upperLinear;

  private InviteCustomerDialogBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewInviteCoCleaner, @NonNull EditText etEmail,
      @NonNull CardView upperLinear) {
    this.rootView = rootView;
    this.cardViewInviteCoCleaner = cardViewInviteCoCleaner;
    this.etEmail = etEmail;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches on its own. Setting attachToParent to true with a null
    // parent therefore fails at addView.
    View root = inflater.inflate(R.layout.invite_customer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCustomerDialogBinding bind(@NonNull View rootView) {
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

      CardView upperLinear = (CardView) rootView;

      return new InviteCustomerDialogBinding((CardView) rootView, cardViewInviteCoCleaner, etEmail,
          upperLinear);
    }
    // The name comes from the id left in place by the failing lookup, for example
    // com.zenlerix.pro:id/etEmail when only the EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
