/*
 * Gives typed access to the children of the R.layout.layout_job_claim_success view tree:
 * cardAddCalender, ivAppSubmit, textView2, tvAddCalender, tvDate and tvTitle under a
 * RelativeLayout root. inflate builds the tree and forwards the root to bind, and bind can also
 * take a root inflated elsewhere. bind stops at the first child it cannot find and throws a
 * NullPointerException with that child's resource name. Otherwise it builds the object through the
 * private constructor.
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

public final class LayoutJobClaimSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAddCalender;

  @NonNull
  public final ImageView ivAppSubmit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddCalender;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all six lookups returned non-null, so none of these final
   * fields is null.
   */
  private LayoutJobClaimSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAddCalender, @NonNull ImageView ivAppSubmit,
      @NonNull TextView textView2, @NonNull TextView tvAddCalender, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardAddCalender = cardAddCalender;
    this.ivAppSubmit = ivAppSubmit;
    this.textView2 = textView2;
    this.tvAddCalender = tvAddCalender;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJobClaimSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJobClaimSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params suited to
    // parent without attaching it. The manual addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_job_claim_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJobClaimSuccessBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // The six lookups run in field order. For example, with textView2 and tvDate both absent,
      // the block exits at textView2 and only that id is reported.
      id = R.id.cardAddCalender;
      CardView cardAddCalender = ViewBindings.findChildViewById(rootView, id);
      if (cardAddCalender == null) {
        break missingId;
      }

      id = R.id.ivAppSubmit;
      ImageView ivAppSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSubmit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAddCalender;
      TextView tvAddCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCalender == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutJobClaimSuccessBinding((RelativeLayout) rootView, cardAddCalender,
          ivAppSubmit, textView2, tvAddCalender, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
