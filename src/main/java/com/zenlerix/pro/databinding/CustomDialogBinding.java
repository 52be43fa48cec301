/*
 * Holds the custom_dialog layout's root and three of its children, found by id in bind after
 * either inflate method creates the tree. Bind throws on the first missing child and is the only
 * way to get an instance. upperLinear is not looked up but is the root itself, so it and getRoot
 * return the same view.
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

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llRootOk;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final LinearLayout upperLinear;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout llRootOk, @NonNull TextView msgText,
      @NonNull LinearLayout upperLinear) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llRootOk = llRootOk;
    this.msgText = msgText;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new view rather than the parent; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in the order btnOk, llRootOk, msgText, so with both llRootOk and
      // msgText absent the message names llRootOk.
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llRootOk;
      LinearLayout llRootOk = ViewBindings.findChildViewById(rootView, id);
      if (llRootOk == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // Both casts of rootView need the root to be a LinearLayout.
      LinearLayout upperLinear = (LinearLayout) rootView;

      return new CustomDialogBinding((LinearLayout) rootView, btnOk, llRootOk, msgText,
          upperLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
