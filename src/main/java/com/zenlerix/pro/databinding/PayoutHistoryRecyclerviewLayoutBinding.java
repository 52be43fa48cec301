/*
 * Binds the payout_history_recyclerview_layout resource, whose root is a RelativeLayout, to typed
 * fields. inflate creates the view tree and passes it to bind. bind searches for nine descendants
 * in a fixed order and throws on the first missing id, while the tenth field, mainRl, is simply
 * the root cast to RelativeLayout. A holder therefore exists only when every one of the nine
 * lookups succeeded.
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

public final class PayoutHistoryRecyclerviewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; refers to the same object as mainRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llBankInfo;

  /**
   * mainRl and rootView hold the same object, so reading mainRl or calling getRoot() gives the
   * same view.
   */
  @NonNull
  public final RelativeLayout mainRl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateOfTransaection;

  @NonNull
  public final TextView tvPayoutMethod;

  @NonNull
  public final TextView tvPayoutStatus;

  @NonNull
  public final TextView txtTransectionDate;

  /**
   * Private; bind passes the root twice, once as rootView and once as mainRl.
   */
  private PayoutHistoryRecyclerviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llBankInfo,
      @NonNull RelativeLayout mainRl, @NonNull TextView tvAmount, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDate, @NonNull TextView tvDateOfTransaection,
      @NonNull TextView tvPayoutMethod, @NonNull TextView tvPayoutStatus,
      @NonNull TextView txtTransectionDate) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llBankInfo = llBankInfo;
    this.mainRl = mainRl;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvDate = tvDate;
    this.tvDateOfTransaection = tvDateOfTransaection;
    this.tvPayoutMethod = tvPayoutMethod;
    this.tvPayoutStatus = tvPayoutStatus;
    this.txtTransectionDate = txtTransectionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutHistoryRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the caller to add the returned root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutHistoryRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; attaching happens below, and attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.payout_history_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutHistoryRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search so that a break leaves it on the failed lookup; lookups after
    // the failure never run.
    missingId: {
      id = R.id.img_Status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_bankInfo;
      LinearLayout llBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBankInfo == null) {
        break missingId;
      }

      // The root is reused as mainRl without a lookup, so this step cannot break out of the block;
      // it throws ClassCastException if the root is not a RelativeLayout, which happens before the
      // tvAmount lookup and the ones after it run.
      RelativeLayout mainRl = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateOfTransaection;
      TextView tvDateOfTransaection = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfTransaection == null) {
        break missingId;
      }

      id = R.id.tvPayoutMethod;
      TextView tvPayoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutMethod == null) {
        break missingId;
      }

      id = R.id.tvPayoutStatus;
      TextView tvPayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutStatus == null) {
        break missingId;
      }

      id = R.id.txt_TransectionDate;
      TextView txtTransectionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransectionDate == null) {
        break missingId;
      }

      // Casts the same root again; by this point the earlier cast has already succeeded, so this
      // one cannot fail.
      return new PayoutHistoryRecyclerviewLayoutBinding((RelativeLayout) rootView, imgStatus,
          llBankInfo, mainRl, tvAmount, tvCardNumber, tvDate, tvDateOfTransaection, tvPayoutMethod,
          tvPayoutStatus, txtTransectionDate);
    }
    // The message names the id in package:type/entry form, for example
    // "com.zenlerix.pro:id/tvAmount".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break. For example, if tvPayoutMethod is missing, imgStatus through
    // tvDateOfTransaection were found, id is R.id.tvPayoutMethod, and the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
