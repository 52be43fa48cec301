/*
 * Binds the layout_claim_jobs layout, whose root is a RelativeLayout, to final references for six
 * of its child views. inflate creates the root detached and hands it to bind. bind resolves
 * cancelImage, tvClaimAll, tvThisJob, tvThisJobCardview, tvTitle and tvmsg in that order and
 * throws on the first one that is absent. A binding is created only when all six were found.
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

public final class LayoutClaimJobsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final TextView tvClaimAll;

  @NonNull
  public final TextView tvThisJob;

  @NonNull
  public final CardView tvThisJobCardview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvmsg;

  /**
   * Private and reachable only through bind, which passes six non-null views plus the cast root.
   */
  private LayoutClaimJobsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelImage,
      @NonNull TextView tvClaimAll, @NonNull TextView tvThisJob,
      @NonNull CardView tvThisJobCardview, @NonNull TextView tvTitle, @NonNull TextView tvmsg) {
    this.rootView = rootView;
    this.cancelImage = cancelImage;
    this.tvClaimAll = tvClaimAll;
    this.tvThisJob = tvThisJob;
    this.tvThisJobCardview = tvThisJobCardview;
    this.tvTitle = tvTitle;
    this.tvmsg = tvmsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the new RelativeLayout rather than the parent.
    // addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_claim_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimJobsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelImage;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.tvClaimAll;
      TextView tvClaimAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimAll == null) {
        break missingId;
      }

      id = R.id.tvThisJob;
      TextView tvThisJob = ViewBindings.findChildViewById(rootView, id);
      if (tvThisJob == null) {
        break missingId;
      }

      id = R.id.tvThisJobCardview;
      CardView tvThisJobCardview = ViewBindings.findChildViewById(rootView, id);
      if (tvThisJobCardview == null) {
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

      // A rootView that is not a RelativeLayout fails here with ClassCastException, after every
      // lookup succeeded.
      return new LayoutClaimJobsBinding((RelativeLayout) rootView, cancelImage, tvClaimAll,
          tvThisJob, tvThisJobCardview, tvTitle, tvmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
