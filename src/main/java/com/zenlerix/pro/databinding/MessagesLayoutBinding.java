/*
 * Holds typed references to the views of messages_layout, whose root is a LinearLayout. inflate
 * builds the tree and passes it to bind, which looks up eight required children by id in order and
 * throws, naming the first one that is absent. llTop needs no lookup because it is the root view
 * itself, so getRoot() and llTop return the same object.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civProfilePic;

  /**
   * Found under the id linear_Lay, although the field is linearLay.
   */
  @NonNull
  public final RelativeLayout linearLay;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvClaimed;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Looked up as an ImageView, not a TextView, by bind.
   */
  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final TextView tvTime;

  private MessagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civProfilePic, @NonNull RelativeLayout linearLay,
      @NonNull LinearLayout llTop, @NonNull TextView tvClaimed, @NonNull TextView tvDate,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull ImageView tvStatus,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.civProfilePic = civProfilePic;
    this.linearLay = linearLay;
    this.llTop = llTop;
    this.tvClaimed = tvClaimed;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent still supplies the root's layout params, and then
    // attaches explicitly below.
    View root = inflater.inflate(R.layout.messages_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.civProfilePic;
      // findChildViewById searches below rootView only and returns null when the id is absent,
      // which ends the block.
      CircleImageView civProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (civProfilePic == null) {
        break missingId;
      }

      id = R.id.linear_Lay;
      RelativeLayout linearLay = ViewBindings.findChildViewById(rootView, id);
      if (linearLay == null) {
        break missingId;
      }

      // rootView is taken as llTop directly because findChildViewById skips rootView itself and
      // could not return it. This cast throws ClassCastException if the root is not a
      // LinearLayout, before any later lookup runs.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.tvClaimed;
      TextView tvClaimed = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimed == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so llTop and rootView refer to the same view.
      return new MessagesLayoutBinding((LinearLayout) rootView, civProfilePic, linearLay, llTop,
          tvClaimed, tvDate, tvLocation, tvName, tvStatus, tvTime);
    }
    // id holds the lookup that failed. For example, if civProfilePic, linear_Lay and tvClaimed
    // were found but tvDate was not, id is R.id.tvDate, and the message names tvDate's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
