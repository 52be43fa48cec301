/*
 * Binds the payout_dialog layout, whose root is a LinearLayout, into a single holder whose public
 * fields give typed access to its nineteen required descendants. inflate builds the view tree and
 * hands it to bind; callers that inflated the tree themselves can call bind directly. bind checks
 * the ids in a fixed order and stops at the first one missing, so a holder exists only when all
 * nineteen views were found. Every field is final, so a holder stays tied to the one tree it was
 * built from.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class PayoutDialogBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; all other fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * emailLay, expressLay, llBankInfo and subLl are typed LinearLayout, so if the layout gave one
   * of those ids a different view class, the assignment in bind would fail with ClassCastException
   * rather than a null check.
   */
  @NonNull
  public final LinearLayout emailLay;

  @NonNull
  public final LinearLayout expressLay;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout subLl;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateOfTransaection;

  @NonNull
  public final TextView tvEarning;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvOtherPayments;

  @NonNull
  public final TextView tvPayoutStatus;

  @NonNull
  public final TextView tvSTotal;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtTransectionDate;

  /**
   * view and view1 are typed as plain View, so any view class carrying those ids satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private; bind is the only caller and passes the root plus the nineteen views in the same order
   * as the fields.
   */
  private PayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emailLay,
      @NonNull LinearLayout expressLay, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llBankInfo, @NonNull LinearLayout subLl, @NonNull TextView tvAmount,
      @NonNull TextView tvCardNumber, @NonNull TextView tvDate,
      @NonNull TextView tvDateOfTransaection, @NonNull TextView tvEarning,
      @NonNull TextView tvExpressFee, @NonNull TextView tvOtherPayments,
      @NonNull TextView tvPayoutStatus, @NonNull TextView tvSTotal, @NonNull TextView tvTip,
      @NonNull TextView tvTotal, @NonNull TextView txtTransectionDate, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.emailLay = emailLay;
    this.expressLay = expressLay;
    this.imgStatus = imgStatus;
    this.llBankInfo = llBankInfo;
    this.subLl = subLl;
    this.tvAmount = tvAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvDate = tvDate;
    this.tvDateOfTransaection = tvDateOfTransaection;
    this.tvEarning = tvEarning;
    this.tvExpressFee = tvExpressFee;
    this.tvOtherPayments = tvOtherPayments;
    this.tvPayoutStatus = tvPayoutStatus;
    this.tvSTotal = tvSTotal;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.txtTransectionDate = txtTransectionDate;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no parent layout parameters
    // and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attachment is done by hand below; a true
    // attachToParent with a null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.payout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block runs the lookups top to bottom, and each null check leaves it with id still set to
    // the failed lookup. For example, if only view1 is missing, all eighteen earlier lookups
    // succeed, id is then R.id.view1, and the exception names view1; views already found are
    // simply dropped.
    missingId: {
      id = R.id.email_lay;
      LinearLayout emailLay = ViewBindings.findChildViewById(rootView, id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.express_lay;
      LinearLayout expressLay = ViewBindings.findChildViewById(rootView, id);
      if (expressLay == null) {
        break missingId;
      }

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

      id = R.id.sub_ll;
      LinearLayout subLl = ViewBindings.findChildViewById(rootView, id);
      if (subLl == null) {
        break missingId;
      }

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

      id = R.id.tvEarning;
      TextView tvEarning = ViewBindings.findChildViewById(rootView, id);
      if (tvEarning == null) {
        break missingId;
      }

      id = R.id.tvExpressFee;
      TextView tvExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tvOtherPayments;
      TextView tvOtherPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPayments == null) {
        break missingId;
      }

      id = R.id.tvPayoutStatus;
      TextView tvPayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutStatus == null) {
        break missingId;
      }

      id = R.id.tvSTotal;
      TextView tvSTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSTotal == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txt_TransectionDate;
      TextView txtTransectionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTransectionDate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new PayoutDialogBinding((LinearLayout) rootView, emailLay, expressLay, imgStatus,
          llBankInfo, subLl, tvAmount, tvCardNumber, tvDate, tvDateOfTransaection, tvEarning,
          tvExpressFee, tvOtherPayments, tvPayoutStatus, tvSTotal, tvTip, tvTotal,
          txtTransectionDate, view, view1);
    }
    // getResourceName returns the package:type/entry form, so the message reads, for example,
    // "Missing required view with ID: com.zenlerix.pro:id/email_lay".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate forces callers to catch it,
    // and a missing view surfaces at bind time instead of on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
