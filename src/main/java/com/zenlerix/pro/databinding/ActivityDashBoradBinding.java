/*
 * Gives typed references to the seventeen child views of the activity_dash_borad layout plus its
 * RelativeLayout root. inflate inflates the layout without attaching, adds it to the parent only
 * on request, and calls bind. bind looks up each child by id in field order and returns a binding
 * only if all are found. The first failed lookup ends the search and is reported by resource name
 * in a NullPointerException, so every id listed in bind must remain in the layout for this class
 * to be usable.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ActivityDashBoradBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dashboradContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLay;

  @NonNull
  public final ImageView icAccount;

  @NonNull
  public final ImageView icAccountPink;

  @NonNull
  public final ImageView icDashboard;

  @NonNull
  public final ImageView icEarning;

  /**
   * Typed RelativeLayout, unlike the ImageView ic_ fields, so image methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final RelativeLayout icMessage;

  @NonNull
  public final ImageView icSchedule;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final ImageView messageImagePink;

  @NonNull
  public final RelativeLayout moreLinear;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView txtDashboard;

  @NonNull
  public final TextView txtEarnings;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSchedule;

  /**
   * Private, so bind is the only way to build one; the arguments follow field order, which bind
   * also uses for its lookups.
   */
  private ActivityDashBoradBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dashboradContainer, @NonNull View divider,
      @NonNull LinearLayout footerLay, @NonNull ImageView icAccount,
      @NonNull ImageView icAccountPink, @NonNull ImageView icDashboard,
      @NonNull ImageView icEarning, @NonNull RelativeLayout icMessage,
      @NonNull ImageView icSchedule, @NonNull ImageView messageImage,
      @NonNull ImageView messageImagePink, @NonNull RelativeLayout moreLinear,
      @NonNull TextView moreText, @NonNull TextView txtDashboard, @NonNull TextView txtEarnings,
      @NonNull TextView txtMessage, @NonNull TextView txtSchedule) {
    this.rootView = rootView;
    this.dashboradContainer = dashboradContainer;
    this.divider = divider;
    this.footerLay = footerLay;
    this.icAccount = icAccount;
    this.icAccountPink = icAccountPink;
    this.icDashboard = icDashboard;
    this.icEarning = icEarning;
    this.icMessage = icMessage;
    this.icSchedule = icSchedule;
    this.messageImage = messageImage;
    this.messageImagePink = messageImagePink;
    this.moreLinear = moreLinear;
    this.moreText = moreText;
    this.txtDashboard = txtDashboard;
    this.txtEarnings = txtEarnings;
    this.txtMessage = txtMessage;
    this.txtSchedule = txtSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoradBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoradBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the RelativeLayout root itself.
    // Attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_dash_borad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoradBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and the block stops at the first null, so a layout missing
      // several ids reports only the earliest of them in this sequence.
      id = R.id.dashborad_Container;
      FrameLayout dashboradContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboradContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_lay;
      LinearLayout footerLay = ViewBindings.findChildViewById(rootView, id);
      if (footerLay == null) {
        break missingId;
      }

      id = R.id.ic_account;
      ImageView icAccount = ViewBindings.findChildViewById(rootView, id);
      if (icAccount == null) {
        break missingId;
      }

      id = R.id.ic_account_pink;
      ImageView icAccountPink = ViewBindings.findChildViewById(rootView, id);
      if (icAccountPink == null) {
        break missingId;
      }

      id = R.id.ic_dashboard;
      ImageView icDashboard = ViewBindings.findChildViewById(rootView, id);
      if (icDashboard == null) {
        break missingId;
      }

      id = R.id.ic_earning;
      ImageView icEarning = ViewBindings.findChildViewById(rootView, id);
      if (icEarning == null) {
        break missingId;
      }

      id = R.id.ic_message;
      RelativeLayout icMessage = ViewBindings.findChildViewById(rootView, id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.ic_schedule;
      ImageView icSchedule = ViewBindings.findChildViewById(rootView, id);
      if (icSchedule == null) {
        break missingId;
      }

      id = R.id.messageImage;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.messageImagePink;
      ImageView messageImagePink = ViewBindings.findChildViewById(rootView, id);
      if (messageImagePink == null) {
        break missingId;
      }

      id = R.id.moreLinear;
      RelativeLayout moreLinear = ViewBindings.findChildViewById(rootView, id);
      if (moreLinear == null) {
        break missingId;
      }

      id = R.id.moreText;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.txtDashboard;
      TextView txtDashboard = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboard == null) {
        break missingId;
      }

      id = R.id.txtEarnings;
      TextView txtEarnings = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnings == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSchedule;
      TextView txtSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedule == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a root of another
      // type surfaces as ClassCastException rather than as a missing-id error.
      return new ActivityDashBoradBinding((RelativeLayout) rootView, dashboradContainer, divider,
          footerLay, icAccount, icAccountPink, icDashboard, icEarning, icMessage, icSchedule,
          messageImage, messageImagePink, moreLinear, moreText, txtDashboard, txtEarnings,
          txtMessage, txtSchedule);
    }
    // Example: if txtMessage is not in the layout, the first fifteen lookups succeed and id stops
    // at R.id.txtMessage. The exception then reads Missing required view with ID: followed by that
    // id's full resource name, ending in id/txtMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
