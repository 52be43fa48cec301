/*
 * Holds the door-lock access code dialog's views: a CardView root with the code and title text
 * views and a RelativeLayout inside it. Either inflate method creates the tree and passes it to
 * bind, which looks up all three children by id and throws, naming the first one missing. The
 * private constructor leaves bind as the only way in.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class CustomDialogDoorLockAccessCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAccessCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout upperLinear;

  private CustomDialogDoorLockAccessCodeBinding(@NonNull CardView rootView,
      @NonNull TextView tvAccessCode, @NonNull TextView tvTitle,
      @NonNull RelativeLayout upperLinear) {
    this.rootView = rootView;
    this.tvAccessCode = tvAccessCode;
    this.tvTitle = tvTitle;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDoorLockAccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDoorLockAccessCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the CardView itself is returned; the parent, when given, supplies layout
    // parameters and must be non-null for addView when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_door_lock_access_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDoorLockAccessCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvAccessCode;
      TextView tvAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike in CustomDialogBinding, upperLinear here is a child found by id, not the root, and
      // is a RelativeLayout.
      id = R.id.upper_linear;
      RelativeLayout upperLinear = ViewBindings.findChildViewById(rootView, id);
      if (upperLinear == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new CustomDialogDoorLockAccessCodeBinding((CardView) rootView, tvAccessCode, tvTitle,
          upperLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
