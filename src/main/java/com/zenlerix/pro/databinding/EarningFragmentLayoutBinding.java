/*
 * Wraps the earning_fragment_layout tree, rooted in a NestedScrollView, in an object with six
 * typed references: two cards, a ViewPager, a TabLayout and two text views. inflate builds the
 * tree and hands it to bind. bind checks each id in order and builds the binding only if all six
 * are present; otherwise it throws, naming the first id that is missing.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenlerix.pro.R;

/**
 * A view binding class for the layout 'earning_fragment_layout'.
 */
public final class EarningFragmentLayoutBinding implements ViewBinding {
  /**
   * The root instance of this view binding class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * CardView cardViewContinue
   */
  @NonNull
  public final CardView cardViewContinue;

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
   * TextView tvLetsConn
   */
  @NonNull
  public final TextView tvLetsConn;

  /**
   * TextView tvWorkExp
   */
  @NonNull
  public final TextView tvWorkExp;

  /**
   * Private and fed only by bind, which has already rejected any null view, so every field is
   * guaranteed non-null.
   */
  private EarningFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardViewContinue, @NonNull CardView mainCard, @NonNull ViewPager pager,
      @NonNull TabLayout tablayout, @NonNull TextView tvLetsConn, @NonNull TextView tvWorkExp) {
    this.rootView = rootView;
    this.cardViewContinue = cardViewContinue;
    this.mainCard = mainCard;
    this.pager = pager;
    this.tablayout = tablayout;
    this.tvLetsConn = tvLetsConn;
    this.tvWorkExp = tvWorkExp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView, so scroll calls need no cast.
    return rootView;
  }

  @NonNull
  public static EarningFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached below only if attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.earning_fragment_layout, parent, false);
    if (attachToParent) {
      // Runs before bind, so a failed lookup leaves the root already added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in this fixed order; for example, if pager and tvWorkExp are both missing, the
      // exception names pager.
      id = R.id.cardViewContinue;
      CardView cardViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContinue == null) {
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

      id = R.id.tvLetsConn;
      TextView tvLetsConn = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsConn == null) {
        break missingId;
      }

      id = R.id.tvWorkExp;
      TextView tvWorkExp = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExp == null) {
        break missingId;
      }

      // The root cast needs a NestedScrollView; any other root type throws ClassCastException even
      // after every child lookup has passed.
      return new EarningFragmentLayoutBinding((NestedScrollView) rootView, cardViewContinue,
          mainCard, pager, tablayout, tvLetsConn, tvWorkExp);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
