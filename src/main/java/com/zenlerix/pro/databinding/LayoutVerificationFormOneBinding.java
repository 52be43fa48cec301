/*
 * Holds typed references into the R.layout.layout_verification_form_one view tree: btnNext,
 * cardViewBottomLine, cardViewContinue and tvTitle under a RelativeLayout root. inflate creates
 * the tree and passes the root on to bind, which finds each child by id and constructs the object
 * only if all four are present. A missing child stops bind with a NullPointerException that names
 * its resource id.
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

public final class LayoutVerificationFormOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the view with id btnNext must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardViewBottomLine;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final TextView tvTitle;

  private LayoutVerificationFormOneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNext, @NonNull CardView cardViewBottomLine,
      @NonNull CardView cardViewContinue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardViewBottomLine = cardViewBottomLine;
    this.cardViewContinue = cardViewContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerificationFormOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerificationFormOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. parent, if given, only
    // supplies layout params, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.layout_verification_form_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerificationFormOneBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Order is btnNext, cardViewBottomLine, cardViewContinue, tvTitle. If cardViewBottomLine is
      // missing, the error names it and the last two are not checked.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardViewBottomLine;
      CardView cardViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottomLine == null) {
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

      return new LayoutVerificationFormOneBinding((RelativeLayout) rootView, btnNext,
          cardViewBottomLine, cardViewContinue, tvTitle);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
