/*
 * Gives typed access to btnNext, cardViewContinue and tvTitle inside the
 * R.layout.layout_verification_form_three view tree, whose root is a RelativeLayout. inflate
 * creates the tree and hands the root to bind. bind looks the three children up by id and builds
 * the object through the private constructor only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutVerificationFormThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final TextView tvTitle;

  private LayoutVerificationFormThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNext, @NonNull CardView cardViewContinue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardViewContinue = cardViewContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationFormThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationFormThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attachToRoot stays false. If attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_verification_form_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationFormThreeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Checked in the order btnNext, cardViewContinue, tvTitle. With cardViewContinue absent,
      // tvTitle is skipped and the message names cardViewContinue.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardViewContinue;
      CardView cardViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContinue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new LayoutVerificationFormThreeBinding((RelativeLayout) rootView, btnNext,
          cardViewContinue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
