/*
 * Gives typed access to contact_list_recyclerview_layout, a RelativeLayout root holding a circular
 * contact image and a name TextView. Both inflate overloads build the tree and pass it to bind.
 * bind looks up both views in turn and builds the holder only when both are present; if one is
 * missing, it throws a NullPointerException naming that id.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactListRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the de.hdodenhof CircleImageView, so the layout view under ivSelectContact must be
   * of that class.
   */
  @NonNull
  public final CircleImageView ivSelectContact;

  @NonNull
  public final TextView userName;

  private ContactListRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivSelectContact, @NonNull TextView userName) {
    this.rootView = rootView;
    this.ivSelectContact = ivSelectContact;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then attaches with addView only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_list_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If ivSelectContact is missing, userName is never looked up and the message names
    // ivSelectContact.
    missingId: {
      id = R.id.ivSelectContact;
      CircleImageView ivSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectContact == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ContactListRecyclerviewLayoutBinding((RelativeLayout) rootView, ivSelectContact,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
