/*
 * Binds the layout_congrats layout, with a RelativeLayout root, to its continue card, image and
 * two text views. inflate creates the root detached and passes it to bind. bind resolves the four
 * ids in field order and builds the binding only after all are found; otherwise it throws with the
 * first missing id. A constructed binding therefore holds four non-null views besides the root.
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

public final class LayoutCongratsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final ImageView ivAppSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvmsg;

  /**
   * Called only from bind, after each lookup succeeded.
   */
  private LayoutCongratsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewContinue, @NonNull ImageView ivAppSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvmsg) {
    this.rootView = rootView;
    this.cardViewContinue = cardViewContinue;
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
  public static LayoutCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so the caller must attach it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated RelativeLayout as the returned view, which bind needs. Attaching
    // happens separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCongratsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if cardViewContinue is missing, the first check breaks out at once, and the later
      // ids are never looked up.
      id = R.id.cardViewContinue;
      CardView cardViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContinue == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutCongratsBinding((RelativeLayout) rootView, cardViewContinue, ivAppSubmit,
          tvTitle, tvmsg);
    }
    // The message carries the full resource name, for example com.zenlerix.pro:id/tvmsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
