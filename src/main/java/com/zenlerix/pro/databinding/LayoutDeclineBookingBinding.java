/*
 * Holds direct references to the children of the R.layout.layout_decline_booking view tree so
 * callers can reach them without their own id lookups. Either inflate builds the tree and hands
 * its root to bind, or a caller passes an existing root straight to bind. bind resolves
 * imageViewInfo, tvOk, tvTitle and tvcancel in that order and only then calls the private
 * constructor, so an instance exists only when all four were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class LayoutDeclineBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvcancel;

  private LayoutDeclineBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewInfo, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull TextView tvcancel) {
    this.rootView = rootView;
    this.imageViewInfo = imageViewInfo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvcancel = tvcancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeclineBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeclineBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here: parent only supplies layout params that match its
    // type, and attaching is done by hand below. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_decline_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeclineBookingBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.imageViewInfo;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvcancel;
      TextView tvcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvcancel == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout at the root; any other root class fails here with
      // ClassCastException.
      return new LayoutDeclineBookingBinding((RelativeLayout) rootView, imageViewInfo, tvOk,
          tvTitle, tvcancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
