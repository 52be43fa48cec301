/*
 * Binds R.layout.fragment_layout, a LinearLayout tree of cards, text views, frame containers and
 * plain View elements. It exposes thirty child views found by id, plus bottomSheetView, which is
 * the root itself. Both inflate overloads create the tree and hand it to bind, which looks up each
 * required view in a fixed order; the first id not found aborts the lookups and is reported by
 * name in a NullPointerException. The root is stored twice, as rootView and as bottomSheetView,
 * both from casts of the same object. Instances are immutable holders created only by bind through
 * the private constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bottomSheetView refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout EarningsLay;

  @NonNull
  public final TextView RedDot;

  @NonNull
  public final TextView Tips;

  @NonNull
  public final TextView Total;

  @NonNull
  public final TextView blueDot;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewEarnings;

  @NonNull
  public final CardView cardViewLine;

  @NonNull
  public final CardView cardViewMap;

  @NonNull
  public final CardView cardViewRateClient;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView earningsHours;

  @NonNull
  public final TextView earningsText;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout map;

  /**
   * A child RelativeLayout found by R.id.rlRoot; despite the name it is not the binding's root,
   * which is rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout startTimeendTimeLay;

  @NonNull
  public final TextView startedTime;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGetHelp;

  @NonNull
  public final TextView tvHoursCount;

  @NonNull
  public final TextView tvRateClient;

  @NonNull
  public final TextView tvViewIdBreakdown;

  @NonNull
  public final View v;

  @NonNull
  public final View v1;

  /**
   * Arguments from the bind call must follow this parameter order exactly; many neighbouring
   * parameters share a type (TextView, CardView, View), so a swapped pair would still compile and
   * put the wrong view in a field.
   */
  private FragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout EarningsLay,
      @NonNull TextView RedDot, @NonNull TextView Tips, @NonNull TextView Total,
      @NonNull TextView blueDot, @NonNull LinearLayout bottomSheetView,
      @NonNull CardView cardBottom, @NonNull CardView cardViewEarnings,
      @NonNull CardView cardViewLine, @NonNull CardView cardViewMap,
      @NonNull CardView cardViewRateClient, @NonNull View divider2, @NonNull TextView earningsHours,
      @NonNull TextView earningsText, @NonNull TextView endTime, @NonNull FrameLayout header,
      @NonNull ImageView imageViewChat, @NonNull View line, @NonNull FrameLayout map,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout startTimeendTimeLay,
      @NonNull TextView startedTime, @NonNull TextView tipsText, @NonNull TextView totalText,
      @NonNull TextView tvDateTime, @NonNull TextView tvGetHelp, @NonNull TextView tvHoursCount,
      @NonNull TextView tvRateClient, @NonNull TextView tvViewIdBreakdown, @NonNull View v,
      @NonNull View v1) {
    this.rootView = rootView;
    this.EarningsLay = EarningsLay;
    this.RedDot = RedDot;
    this.Tips = Tips;
    this.Total = Total;
    this.blueDot = blueDot;
    this.bottomSheetView = bottomSheetView;
    this.cardBottom = cardBottom;
    this.cardViewEarnings = cardViewEarnings;
    this.cardViewLine = cardViewLine;
    this.cardViewMap = cardViewMap;
    this.cardViewRateClient = cardViewRateClient;
    this.divider2 = divider2;
    this.earningsHours = earningsHours;
    this.earningsText = earningsText;
    this.endTime = endTime;
    this.header = header;
    this.imageViewChat = imageViewChat;
    this.line = line;
    this.map = map;
    this.rlRoot = rlRoot;
    this.startTimeendTimeLay = startTimeendTimeLay;
    this.startedTime = startedTime;
    this.tipsText = tipsText;
    this.totalText = totalText;
    this.tvDateTime = tvDateTime;
    this.tvGetHelp = tvGetHelp;
    this.tvHoursCount = tvHoursCount;
    this.tvRateClient = tvRateClient;
    this.tvViewIdBreakdown = tvViewIdBreakdown;
    this.v = v;
    this.v1 = v1;
  }

  /**
   * Returns the LinearLayout stored at construction, never null for a binding that bind returned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root from it;
    // attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.fragment_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires parent to be non-null; otherwise the
      // caller is responsible for placing the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in this order and set id before each search; if, say, both tipsText and v are
    // absent, only tipsText is named, because the block is left at the first null.
    missingId: {
      // The field EarningsLay comes from R.id.Earnings_lay; field and id spellings differ here, so
      // search by the id when tracing a failure message.
      id = R.id.Earnings_lay;
      RelativeLayout EarningsLay = ViewBindings.findChildViewById(rootView, id);
      if (EarningsLay == null) {
        break missingId;
      }

      id = R.id.RedDot;
      TextView RedDot = ViewBindings.findChildViewById(rootView, id);
      if (RedDot == null) {
        break missingId;
      }

      id = R.id.Tips;
      TextView Tips = ViewBindings.findChildViewById(rootView, id);
      if (Tips == null) {
        break missingId;
      }

      id = R.id.Total;
      TextView Total = ViewBindings.findChildViewById(rootView, id);
      if (Total == null) {
        break missingId;
      }

      id = R.id.blueDot;
      TextView blueDot = ViewBindings.findChildViewById(rootView, id);
      if (blueDot == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, between blueDot and card_bottom; a root
      // that is not a LinearLayout throws ClassCastException here, before the remaining lookups
      // run.
      LinearLayout bottomSheetView = (LinearLayout) rootView;

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cardViewEarnings;
      CardView cardViewEarnings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEarnings == null) {
        break missingId;
      }

      id = R.id.cardViewLine;
      CardView cardViewLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLine == null) {
        break missingId;
      }

      id = R.id.cardViewMap;
      CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.cardViewRateClient;
      CardView cardViewRateClient = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRateClient == null) {
        break missingId;
      }

      id = R.id.divider2;
      // Typed as plain View, so any widget carrying this id passes the check; the same holds for
      // line, v and v1.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.earnings_hours;
      TextView earningsHours = ViewBindings.findChildViewById(rootView, id);
      if (earningsHours == null) {
        break missingId;
      }

      id = R.id.earningsText;
      TextView earningsText = ViewBindings.findChildViewById(rootView, id);
      if (earningsText == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageViewChat;
      ImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.startTimeendTimeLay;
      RelativeLayout startTimeendTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (startTimeendTimeLay == null) {
        break missingId;
      }

      id = R.id.startedTime;
      TextView startedTime = ViewBindings.findChildViewById(rootView, id);
      if (startedTime == null) {
        break missingId;
      }

      id = R.id.tipsText;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvGetHelp;
      TextView tvGetHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetHelp == null) {
        break missingId;
      }

      id = R.id.tvHoursCount;
      TextView tvHoursCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursCount == null) {
        break missingId;
      }

      id = R.id.tvRateClient;
      TextView tvRateClient = ViewBindings.findChildViewById(rootView, id);
      if (tvRateClient == null) {
        break missingId;
      }

      id = R.id.tvViewIdBreakdown;
      TextView tvViewIdBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (tvViewIdBreakdown == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the second cast of the same root fills
      // rootView, so rootView and bottomSheetView stay identical.
      return new FragmentLayoutBinding((LinearLayout) rootView, EarningsLay, RedDot, Tips, Total,
          blueDot, bottomSheetView, cardBottom, cardViewEarnings, cardViewLine, cardViewMap,
          cardViewRateClient, divider2, earningsHours, earningsText, endTime, header,
          imageViewChat, line, map, rlRoot, startTimeendTimeLay, startedTime, tipsText, totalText,
          tvDateTime, tvGetHelp, tvHoursCount, tvRateClient, tvViewIdBreakdown, v, v1);
    }
    // getResourceName yields the full package:type/entry form for the message, and throws
    // Resources.NotFoundException itself if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
