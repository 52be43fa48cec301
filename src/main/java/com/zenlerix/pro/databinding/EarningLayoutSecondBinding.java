/*
 * Binds the earning_layout_second layout, whose root is a LinearLayout, to thirteen typed child
 * references: two cards, a ViewPager, a TabLayout, a RelativeLayout under the id toolbar, and
 * eight text views. Building always goes through bind, reached directly or from either inflate
 * overload. bind walks the ids in a fixed order and stops at the first one it can't find, throwing
 * its resource name. Otherwise it passes all thirteen views to the private constructor, which
 * stores them once. getRoot returns the LinearLayout for the caller to show.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenlerix.pro.R;

/**
 * A view binding class for the layout 'earning_layout_second'.
 */
public final class EarningLayoutSecondBinding implements ViewBinding {
  /**
   * The root instance of this view binding class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView cardExpressPay
   */
  @NonNull
  public final CardView cardExpressPay;

  /**
   * CardView mainCard
   */
  @NonNull
  public final CardView mainCard;

  /**
   * ViewPager pager
   */
  @NonNull
  public final ViewPager pager;

  /**
   * TabLayout tablayout
   */
  @NonNull
  public final TabLayout tablayout;

  /**
   * RelativeLayout toolbar
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * TextView tvEstimatedAmt
   */
  @NonNull
  public final TextView tvEstimatedAmt;

  /**
   * TextView tvExpressPay
   */
  @NonNull
  public final TextView tvExpressPay;

  /**
   * TextView tvJobName
   */
  @NonNull
  public final TextView tvJobName;

  /**
   * TextView tvLetsConn
   */
  @NonNull
  public final TextView tvLetsConn;

  /**
   * TextView tvStatus
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * TextView tvTotalAmt
   */
  @NonNull
  public final TextView tvTotalAmt;

  /**
   * TextView tvTransitAmt
   */
  @NonNull
  public final TextView tvTransitAmt;

  /**
   * TextView tvWorkExp
   */
  @NonNull
  public final TextView tvWorkExp;

  /**
   * Private, so bind alone creates instances, and only after each of the thirteen lookups has
   * returned a view.
   */
  private EarningLayoutSecondBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardExpressPay, @NonNull CardView mainCard, @NonNull ViewPager pager,
      @NonNull TabLayout tablayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvEstimatedAmt, @NonNull TextView tvExpressPay,
      @NonNull TextView tvJobName, @NonNull TextView tvLetsConn, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalAmt, @NonNull TextView tvTransitAmt, @NonNull TextView tvWorkExp) {
    // All fields are final and set once, so the binding stays tied to the tree passed to bind.
    this.rootView = rootView;
    this.cardExpressPay = cardExpressPay;
    this.mainCard = mainCard;
    this.pager = pager;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.tvEstimatedAmt = tvEstimatedAmt;
    this.tvExpressPay = tvExpressPay;
    this.tvJobName = tvJobName;
    this.tvLetsConn = tvLetsConn;
    this.tvStatus = tvStatus;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTransitAmt = tvTransitAmt;
    this.tvWorkExp = tvWorkExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root keeps its LinearLayout type, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static EarningLayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningLayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.earning_layout_second, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static EarningLayoutSecondBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The id here is card_ExpressPay while the field is cardExpressPay; renaming the id in the
      // layout must be matched on this line.
      id = R.id.card_ExpressPay;
      CardView cardExpressPay = ViewBindings.findChildViewById(rootView, id);
      if (cardExpressPay == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The result is cast to RelativeLayout on assignment, so if the view under this id is
      // another class, this throws ClassCastException instead of breaking to the missing-id
      // message.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEstimatedAmt;
      TextView tvEstimatedAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedAmt == null) {
        break missingId;
      }

      id = R.id.tvExpressPay;
      TextView tvExpressPay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressPay == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvLetsConn;
      TextView tvLetsConn = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsConn == null) {
        break missingId;
      }

      // Ids are checked in order, so if tvJobName and tvStatus are both missing, tvJobName is the
      // one reported.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.id.tvTransitAmt;
      TextView tvTransitAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTransitAmt == null) {
        break missingId;
      }

      id = R.id.tvWorkExp;
      TextView tvWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExp == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast requires a LinearLayout root and otherwise
      // throws ClassCastException.
      return new EarningLayoutSecondBinding((LinearLayout) rootView, cardExpressPay, mainCard,
          pager, tablayout, toolbar, tvEstimatedAmt, tvExpressPay, tvJobName, tvLetsConn, tvStatus,
          tvTotalAmt, tvTransitAmt, tvWorkExp);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with a fixed prefix plus that name, so no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
