/*
 * Binds the activity_preview_profile layout, with a LinearLayout root, to thirteen required child
 * views: images, text views, nested layouts and a CircleImageView. Both inflate paths inflate the
 * layout detached, attach it to the parent only on request, and pass the root to bind. bind finds
 * each child by id in a fixed order. It stops at the first one that is missing and reports that
 * view's resource name in a NullPointerException. The binding is built only after every lookup
 * succeeds.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPreviewProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final TextView clientCountText;

  @NonNull
  public final TextView lastMonthJobText;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final FrameLayout ll0;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final FrameLayout llBadge;

  @NonNull
  public final TextView totalJobsText;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CircleImageView userProfilePic;

  private ActivityPreviewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImg, @NonNull ImageView badgeImg, @NonNull TextView clientCountText,
      @NonNull TextView lastMonthJobText, @NonNull LinearLayout ll, @NonNull FrameLayout ll0,
      @NonNull LinearLayout ll2, @NonNull FrameLayout llBadge, @NonNull TextView totalJobsText,
      @NonNull TextView tvAddress, @NonNull TextView tvBadge, @NonNull TextView tvUserName,
      @NonNull CircleImageView userProfilePic) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.badgeImg = badgeImg;
    this.clientCountText = clientCountText;
    this.lastMonthJobText = lastMonthJobText;
    this.ll = ll;
    this.ll0 = ll0;
    this.ll2 = ll2;
    this.llBadge = llBadge;
    this.totalJobsText = totalJobsText;
    this.tvAddress = tvAddress;
    this.tvBadge = tvBadge;
    this.tvUserName = tvUserName;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is attached in the next step, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_preview_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewProfileBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies exactly the
    // view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path after it. The
    // return inside is reached only when all thirteen views are found. For example, if backImg is
    // found but badgeImg is not, id equals R.id.badgeImg at the break and the exception names that
    // resource.
    missingId: {
      id = R.id.backImg;
      // findChildViewById returns null when no descendant of rootView has this id.
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.badgeImg;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.clientCountText;
      TextView clientCountText = ViewBindings.findChildViewById(rootView, id);
      if (clientCountText == null) {
        break missingId;
      }

      id = R.id.lastMonthJobText;
      TextView lastMonthJobText = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthJobText == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll0;
      FrameLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // The resource id ll_badge fills the llBadge field.
      id = R.id.ll_badge;
      FrameLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.totalJobsText;
      TextView totalJobsText = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsText == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      // If a view with this id exists but is not a CircleImageView, the typed result fails with
      // ClassCastException rather than being treated as missing.
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the views are passed in the
      // constructor's parameter order.
      return new ActivityPreviewProfileBinding((LinearLayout) rootView, backImg, badgeImg,
          clientCountText, lastMonthJobText, ll, ll0, ll2, llBadge, totalJobsText, tvAddress,
          tvBadge, tvUserName, userProfilePic);
    }
    // Reached only through a break, with id set to the first missing view's id; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
