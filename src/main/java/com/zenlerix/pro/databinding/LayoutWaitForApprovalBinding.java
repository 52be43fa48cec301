/*
 * Holds typed references to the views of layout_wait_for_approval, with the RelativeLayout root
 * returned by getRoot. inflate creates the view tree and hands it to bind. bind looks up six
 * required children by id in a fixed order and calls the private constructor only when all six are
 * found; otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class LayoutWaitForApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewCheckStatus;

  @NonNull
  public final ImageView ivAppSubmit;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvmsg;

  private LayoutWaitForApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewCheckStatus, @NonNull ImageView ivAppSubmit,
      @NonNull TextView tvLogout, @NonNull TextView tvThankYou, @NonNull TextView tvTitle,
      @NonNull TextView tvmsg) {
    this.rootView = rootView;
    this.cardViewCheckStatus = cardViewCheckStatus;
    this.ivAppSubmit = ivAppSubmit;
    this.tvLogout = tvLogout;
    this.tvThankYou = tvThankYou;
    this.tvTitle = tvTitle;
    this.tvmsg = tvmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaitForApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaitForApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent still supplies the root's layout params, and then
    // attaches explicitly below.
    View root = inflater.inflate(R.layout.layout_wait_for_approval, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaitForApprovalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cardViewCheckStatus;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id.
      CardView cardViewCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivAppSubmit;
      ImageView ivAppSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSubmit == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvmsg;
      TextView tvmsg = ViewBindings.findChildViewById(rootView, id);
      if (tvmsg == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutWaitForApprovalBinding((RelativeLayout) rootView, cardViewCheckStatus,
          ivAppSubmit, tvLogout, tvThankYou, tvTitle, tvmsg);
    }
    // id still holds the last id tried, so the message names the view that was not found, as a
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
