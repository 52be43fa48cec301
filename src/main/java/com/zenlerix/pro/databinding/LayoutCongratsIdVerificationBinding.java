/*
 * Binds the layout_congrats_id_verification layout, with a RelativeLayout root, to an okay card,
 * an image and two text views. The flow is the same as in LayoutCongratsBinding, except that the
 * first view looked up is cardViewOkay. inflate creates the root detached and passes it to bind.
 * bind checks the four ids in order, then either builds the binding or throws for the first id
 * missing.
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

public final class LayoutCongratsIdVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewOkay;

  @NonNull
  public final ImageView ivAppSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvmsg;

  /**
   * Private; bind is its only caller and supplies four non-null views.
   */
  private LayoutCongratsIdVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewOkay, @NonNull ImageView ivAppSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvmsg) {
    this.rootView = rootView;
    this.cardViewOkay = cardViewOkay;
    this.ivAppSubmit = ivAppSubmit;
    this.tvTitle = tvTitle;
    this.tvmsg = tvmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCongratsIdVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCongratsIdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the new root and not the parent. A
    // true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_congrats_id_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCongratsIdVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardViewOkay;
      CardView cardViewOkay = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOkay == null) {
        break missingId;
      }

      id = R.id.ivAppSubmit;
      ImageView ivAppSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSubmit == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all
      // four views were found.
      return new LayoutCongratsIdVerificationBinding((RelativeLayout) rootView, cardViewOkay,
          ivAppSubmit, tvTitle, tvmsg);
    }
    // Converts the numeric id into its full package:type/name resource name, so that the exception
    // message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
