/*
 * Holds typed references to the views of the fragment_mark_as_unavialable layout, whose top view
 * is a RelativeLayout with many descendant views reached by id. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up every view in a fixed order and builds an instance only when all
 * of them are found; otherwise it throws, naming the first id it could not find. All fields are
 * final, so each instance stays tied to one inflated view tree.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class FragmentMarkAsUnavialableBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed only through getRoot; bind
   * casts it to RelativeLayout, so binding a view of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewContinue;

  /**
   * Bound from the id img_Back, whose spelling differs from the field name, so look for that id in
   * the layout rather than imgBack.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivDate1;

  @NonNull
  public final ImageView ivDate2;

  @NonNull
  public final ImageView ivTime1;

  @NonNull
  public final ImageView ivTime2;

  @NonNull
  public final TextView lineVer;

  @NonNull
  public final LinearLayout llLayoutRoot;

  /**
   * Typed as the framework android.widget.Switch, so the view with this id must be that class or a
   * subclass; SwitchCompat does not extend it and would fail the cast in bind.
   */
  @NonNull
  public final Switch mySwitch;

  /**
   * A descendant found by id, not the root itself; the root is held separately in rootView and
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relativeLayoutRoot;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlEvery;

  @NonNull
  public final RelativeLayout rlRepeat;

  @NonNull
  public final RelativeLayout rlStarted;

  @NonNull
  public final RelativeLayout rlUntil;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDateTimeEnd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFillCircle;

  @NonNull
  public final TextView tvFillCircleEnd;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvTill;

  /**
   * Bound from the id txt_Done, spelled differently from the field.
   */
  @NonNull
  public final TextView txtDone;

  /**
   * Private so that instances come only from bind, after every view has been found; it just stores
   * the references it receives.
   */
  private FragmentMarkAsUnavialableBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewContinue, @NonNull ImageView imgBack, @NonNull ImageView ivDate1,
      @NonNull ImageView ivDate2, @NonNull ImageView ivTime1, @NonNull ImageView ivTime2,
      @NonNull TextView lineVer, @NonNull LinearLayout llLayoutRoot, @NonNull Switch mySwitch,
      @NonNull RelativeLayout relativeLayoutRoot, @NonNull RelativeLayout rlEnd,
      @NonNull RelativeLayout rlEvery, @NonNull RelativeLayout rlRepeat,
      @NonNull RelativeLayout rlStarted, @NonNull RelativeLayout rlUntil,
      @NonNull LinearLayout toolbar, @NonNull TextView tvDateTime, @NonNull TextView tvDateTimeEnd,
      @NonNull TextView tvDay, @NonNull TextView tvEnd, @NonNull TextView tvFillCircle,
      @NonNull TextView tvFillCircleEnd, @NonNull TextView tvLetsConn, @NonNull TextView tvStart,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4,
      @NonNull TextView tvTill, @NonNull TextView txtDone) {
    this.rootView = rootView;
    this.cardViewContinue = cardViewContinue;
    this.imgBack = imgBack;
    this.ivDate1 = ivDate1;
    this.ivDate2 = ivDate2;
    this.ivTime1 = ivTime1;
    this.ivTime2 = ivTime2;
    this.lineVer = lineVer;
    this.llLayoutRoot = llLayoutRoot;
    this.mySwitch = mySwitch;
    this.relativeLayoutRoot = relativeLayoutRoot;
    this.rlEnd = rlEnd;
    this.rlEvery = rlEvery;
    this.rlRepeat = rlRepeat;
    this.rlStarted = rlStarted;
    this.rlUntil = rlUntil;
    this.toolbar = toolbar;
    this.tvDateTime = tvDateTime;
    this.tvDateTimeEnd = tvDateTimeEnd;
    this.tvDay = tvDay;
    this.tvEnd = tvEnd;
    this.tvFillCircle = tvFillCircle;
    this.tvFillCircleEnd = tvFillCircleEnd;
    this.tvLetsConn = tvLetsConn;
    this.tvStart = tvStart;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvTill = tvTill;
    this.txtDone = txtDone;
  }

  /**
   * Returns the view that was passed to bind, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkAsUnavialableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent, when given, still supplies layout parameters,
   * then adds the view by hand only when attachToParent is true; a true flag therefore needs a
   * non-null parent, since addView is called on it. Either way the result goes through bind, so a
   * layout missing any required id throws here.
   */
  @NonNull
  public static FragmentMarkAsUnavialableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mark_as_unavialable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView with ViewBindings.findChildViewById, writing its id
   * into id before every lookup so the failure path knows which one failed. Each result is cast to
   * the field's type, so a view of the wrong class raises ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentMarkAsUnavialableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block gives one exit for every failed lookup: each break lands after the block,
    // where id still holds the id just tried. Example: if both ivDate1 and tvDay are absent, the
    // search stops at R.id.ivDate1 and tvDay is never looked up.
    missingId: {
      id = R.id.cardViewContinue;
      CardView cardViewContinue = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContinue == null) {
        break missingId;
      }

      id = R.id.img_Back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivDate1;
      ImageView ivDate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDate1 == null) {
        break missingId;
      }

      id = R.id.ivDate2;
      ImageView ivDate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDate2 == null) {
        break missingId;
      }

      id = R.id.ivTime1;
      ImageView ivTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime1 == null) {
        break missingId;
      }

      id = R.id.ivTime2;
      ImageView ivTime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTime2 == null) {
        break missingId;
      }

      id = R.id.lineVer;
      TextView lineVer = ViewBindings.findChildViewById(rootView, id);
      if (lineVer == null) {
        break missingId;
      }

      id = R.id.llLayoutRoot;
      LinearLayout llLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutRoot == null) {
        break missingId;
      }

      id = R.id.mySwitch;
      Switch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.relativeLayoutRoot;
      RelativeLayout relativeLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutRoot == null) {
        break missingId;
      }

      id = R.id.rlEnd;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rlEvery;
      RelativeLayout rlEvery = ViewBindings.findChildViewById(rootView, id);
      if (rlEvery == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rlStarted;
      RelativeLayout rlStarted = ViewBindings.findChildViewById(rootView, id);
      if (rlStarted == null) {
        break missingId;
      }

      id = R.id.rlUntil;
      RelativeLayout rlUntil = ViewBindings.findChildViewById(rootView, id);
      if (rlUntil == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDateTimeEnd;
      TextView tvDateTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvFillCircle;
      TextView tvFillCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvFillCircle == null) {
        break missingId;
      }

      id = R.id.tvFillCircleEnd;
      TextView tvFillCircleEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFillCircleEnd == null) {
        break missingId;
      }

      id = R.id.tvLetsConn;
      TextView tvLetsConn = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsConn == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvText4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tvTill;
      TextView tvTill = ViewBindings.findChildViewById(rootView, id);
      if (tvTill == null) {
        break missingId;
      }

      id = R.id.txt_Done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to RelativeLayout is where a root of
      // another type fails.
      return new FragmentMarkAsUnavialableBinding((RelativeLayout) rootView, cardViewContinue,
          imgBack, ivDate1, ivDate2, ivTime1, ivTime2, lineVer, llLayoutRoot, mySwitch,
          relativeLayoutRoot, rlEnd, rlEvery, rlRepeat, rlStarted, rlUntil, toolbar, tvDateTime,
          tvDateTimeEnd, tvDay, tvEnd, tvFillCircle, tvFillCircleEnd, tvLetsConn, tvStart, tvText2,
          tvText3, tvText4, tvTill, txtDone);
    }
    // getResourceName turns the int id into its package:type/name form, so the error names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing img_Back gives a message ending in com.zenlerix.pro:id/img_Back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
