/*
 * Holds typed references to the views of the notification_layout resource so callers can use them
 * without their own lookups. Both inflate overloads build the view tree and finish in bind. bind
 * searches for each required child under the root in a fixed order, and either builds the holder
 * or throws naming the first id it could not find. All seven child fields are set once in the
 * constructor and never reassigned.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NotificationLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; every public field below is a view that bind found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FloatingActionButton fabCheckImages;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CircleImageView userProfilePic;

  /**
   * Private, so instances only come from bind, which reaches this call only after each parameter
   * has been found non-null.
   */
  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewRoot, @NonNull FloatingActionButton fabCheckImages,
      @NonNull TextView tvBody, @NonNull TextView tvDate, @NonNull TextView tvDateHeader,
      @NonNull TextView tvTitle, @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.cardViewRoot = cardViewRoot;
    this.fabCheckImages = fabCheckImages;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvDateHeader = tvDateHeader;
    this.tvTitle = tvTitle;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters for that
    // parent while leaving attachment to the next step; attachToParent true with a null parent
    // makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that failed.
    // For example, if cardViewRoot, fabCheckImages and tvBody are found but tvDate is not, control
    // leaves the block with id equal to R.id.tvDate, and tvDateHeader, tvTitle and userProfilePic
    // are never searched.
    missingId: {
      id = R.id.cardViewRoot;
      CardView cardViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoot == null) {
        break missingId;
      }

      id = R.id.fabCheckImages;
      FloatingActionButton fabCheckImages = ViewBindings.findChildViewById(rootView, id);
      if (fabCheckImages == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateHeader;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // every child was found.
      return new NotificationLayoutBinding((LinearLayout) rootView, cardViewRoot, fabCheckImages,
          tvBody, tvDate, tvDateHeader, tvTitle, userProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
