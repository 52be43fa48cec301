/*
 * Holds the custom_cell layout's root and its two text views, built only through bind after either
 * inflate method creates the tree. The root is exposed twice, as rootView and as customCell, which
 * are the same object.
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

public final class CustomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customCell;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private CustomCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customCell,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.customCell = customCell;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new view, not the parent, comes back; attaching is left to addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is needed because customCell is the root; this cast, like the one in the return,
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout customCell = (LinearLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new CustomCellBinding((LinearLayout) rootView, customCell, tv1, tv2);
    }
    // Only a break reaches here, with id naming the text view that was not found, tv1 being
    // checked before tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
