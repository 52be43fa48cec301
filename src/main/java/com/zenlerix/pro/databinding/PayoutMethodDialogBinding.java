/*
 * Binds the payout_method_dialog layout, a LinearLayout root holding three RelativeLayout groups,
 * six ImageViews, a CardView and a TextView, into typed fields. Both inflate overloads finish in
 * bind, which looks up the eleven children in a fixed order. The first missing id stops the
 * lookups and becomes the subject of a NullPointerException, so a holder is built only when all
 * eleven are present. The fields are final and point into the single tree passed to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class PayoutMethodDialogBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the eleven public fields are views found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bankLay, intracterLay and paypalLay are typed RelativeLayout, and the lookup's result is cast
   * to that type on assignment, so a different view class under those ids throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout bankLay;

  @NonNull
  public final CardView cardViewLine;

  @NonNull
  public final ImageView imageViewBank;

  @NonNull
  public final ImageView imageViewInterac;

  @NonNull
  public final ImageView imageViewPaypal;

  @NonNull
  public final RelativeLayout intracterLay;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivIntracter;

  @NonNull
  public final ImageView ivPaypal;

  @NonNull
  public final RelativeLayout paypalLay;

  @NonNull
  public final TextView txtChoose;

  /**
   * Private; bind calls it once every lookup has returned non-null, so no field is ever null.
   */
  private PayoutMethodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bankLay, @NonNull CardView cardViewLine,
      @NonNull ImageView imageViewBank, @NonNull ImageView imageViewInterac,
      @NonNull ImageView imageViewPaypal, @NonNull RelativeLayout intracterLay,
      @NonNull ImageView ivBank, @NonNull ImageView ivIntracter, @NonNull ImageView ivPaypal,
      @NonNull RelativeLayout paypalLay, @NonNull TextView txtChoose) {
    this.rootView = rootView;
    this.bankLay = bankLay;
    this.cardViewLine = cardViewLine;
    this.imageViewBank = imageViewBank;
    this.imageViewInterac = imageViewInterac;
    this.imageViewPaypal = imageViewPaypal;
    this.intracterLay = intracterLay;
    this.ivBank = ivBank;
    this.ivIntracter = ivIntracter;
    this.ivPaypal = ivPaypal;
    this.paypalLay = paypalLay;
    this.txtChoose = txtChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout parameters only; attaching is the explicit addView
    // below, which throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.payout_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutMethodDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and stop at the first null. For example, if cardViewLine is
    // missing, bankLay has already been found but is discarded, id is R.id.cardViewLine, and none
    // of the nine later views are searched.
    missingId: {
      id = R.id.bank_lay;
      RelativeLayout bankLay = ViewBindings.findChildViewById(rootView, id);
      if (bankLay == null) {
        break missingId;
      }

      id = R.id.cardViewLine;
      CardView cardViewLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLine == null) {
        break missingId;
      }

      id = R.id.imageViewBank;
      ImageView imageViewBank = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBank == null) {
        break missingId;
      }

      id = R.id.imageViewInterac;
      ImageView imageViewInterac = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInterac == null) {
        break missingId;
      }

      id = R.id.imageViewPaypal;
      ImageView imageViewPaypal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaypal == null) {
        break missingId;
      }

      id = R.id.intracter_lay;
      RelativeLayout intracterLay = ViewBindings.findChildViewById(rootView, id);
      if (intracterLay == null) {
        break missingId;
      }

      id = R.id.iv_bank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.iv_intracter;
      ImageView ivIntracter = ViewBindings.findChildViewById(rootView, id);
      if (ivIntracter == null) {
        break missingId;
      }

      id = R.id.iv_paypal;
      ImageView ivPaypal = ViewBindings.findChildViewById(rootView, id);
      if (ivPaypal == null) {
        break missingId;
      }

      id = R.id.paypal_lay;
      RelativeLayout paypalLay = ViewBindings.findChildViewById(rootView, id);
      if (paypalLay == null) {
        break missingId;
      }

      id = R.id.txt_choose;
      TextView txtChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtChoose == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new PayoutMethodDialogBinding((LinearLayout) rootView, bankLay, cardViewLine,
          imageViewBank, imageViewInterac, imageViewPaypal, intracterLay, ivBank, ivIntracter,
          ivPaypal, paypalLay, txtChoose);
    }
    // This only runs after a break, with id holding the failed lookup. For example, the message
    // ends in "com.zenlerix.pro:id/bank_lay".
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this exception reaches callers of inflate as well as bind without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
