/*
 * Binds invite_customer_dialog_for_schedule_page to typed fields: a CardView root, an inner
 * CardView and an email EditText. inflate creates the tree and delegates to bind. bind requires
 * both children by id and reuses the root as upperLinear. The first missing id is reported in a
 * NullPointerException, and a root that is not a CardView fails at the cast.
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

public final class InviteCustomerDialogForSchedulePageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewInviteCoCleaner;

  @NonNull
  public final EditText etEmail;

  /**
   * Same object as rootView, typed CardView.
   */
  @NonNull
  public final CardView upperLinear;

  private InviteCustomerDialogForSchedulePageBinding(@NonNull CardView rootView,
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
  public static InviteCustomerDialogForSchedulePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from the XML are not turned into
    // LayoutParams at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCustomerDialogForSchedulePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_customer_dialog_for_schedule_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCustomerDialogForSchedulePageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // cardViewInviteCoCleaner is checked before etEmail, so a layout missing both reports only
    // cardViewInviteCoCleaner.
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

      return new InviteCustomerDialogForSchedulePageBinding((CardView) rootView,
          cardViewInviteCoCleaner, etEmail, upperLinear);
    }
    // getResourceName yields the package:type/entry form, such as
    // com.zenlerix.pro:id/cardViewInviteCoCleaner, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
