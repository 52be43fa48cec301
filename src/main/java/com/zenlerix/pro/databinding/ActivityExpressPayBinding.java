/*
 * Gives typed access to the id-bearing views of the express pay screen. These are a back image,
 * five text views for earnings, tips, other payments, the express fee and the total, and a card
 * that confirms the deposit. The fields only expose views, and no binding expression writes into
 * them. Instances come from an inflate overload or from bind on a view already inflated from
 * activity_express_pay. The data binding library supplies the ActivityExpressPayBindingImpl behind
 * the returned reference.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_express_pay layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityExpressPayBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardConfirmDeposit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvOtherPayments;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotal;

  /**
   * Arguments arrive in field-name order, so imgBack comes from slot 1 and cardConfirmDeposit from
   * slot 7 of the implementation's array; adding a view means changing both this parameter list
   * and that mapping.
   */
  protected ActivityExpressPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardConfirmDeposit, ImageView imgBack, TextView tvEarnings, TextView tvExpressFee,
      TextView tvOtherPayments, TextView tvTips, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardConfirmDeposit = cardConfirmDeposit;
    this.imgBack = imgBack;
    this.tvEarnings = tvEarnings;
    this.tvExpressFee = tvExpressFee;
    this.tvOtherPayments = tvOtherPayments;
    this.tvTips = tvTips;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityExpressPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed unchanged to inflateInternal; the non-deprecated overloads
   * supply DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ActivityExpressPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressPayBinding>inflateInternal(inflater, R.layout.activity_express_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExpressPayBinding>inflateInternal(inflater, R.layout.activity_express_pay, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere, for example by setContentView, in this binding using the
   * default component.
   */
  public static ActivityExpressPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_express_pay, since the lookup is keyed by that
    // layout id.
    return (ActivityExpressPayBinding)bind(component, view, R.layout.activity_express_pay);
  }
}
