/*
 * Turns the dash_board_fragment layout, rooted in a RelativeLayout, into one object holding
 * sixteen typed child references: layouts, recycler views, text views, an image view and a
 * floating action button. Control always flows the same way: inflate builds the tree, bind checks
 * each required id in turn, and only a complete set reaches the private constructor. If any id is
 * absent, no binding is produced; bind throws with that id's resource name. The finished object
 * has no mutable state, and getRoot hands back the root for the fragment to display.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;

/**
 * A view binding class for the layout 'dash_board_fragment'.
 */
public final class DashBoardFragmentBinding implements ViewBinding {
  /**
   * The root instance of this view binding class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LinearLayout NowLinear
   */
  @NonNull
  public final LinearLayout NowLinear;

  /**
   * LinearLayout RequestedLinear
   */
  @NonNull
  public final LinearLayout RequestedLinear;

  /**
   * LinearLayout acceptedLinear
   */
  @NonNull
  public final LinearLayout acceptedLinear;

  /**
   * RecyclerView claimedJobRecyclerview
   */
  @NonNull
  public final RecyclerView claimedJobRecyclerview;

  /**
   * FloatingActionButton fabHelp
   */
  @NonNull
  public final FloatingActionButton fabHelp;

  /**
   * FrameLayout frameToolbar
   */
  @NonNull
  public final FrameLayout frameToolbar;

  /**
   * FrameLayout imageWish
   */
  @NonNull
  public final FrameLayout imageWish;

  /**
   * LinearLayout notFoundLinear
   */
  @NonNull
  public final LinearLayout notFoundLinear;

  /**
   * TextView notYetText
   */
  @NonNull
  public final TextView notYetText;

  /**
   * ImageView notificationImage
   */
  @NonNull
  public final ImageView notificationImage;

  /**
   * TextView notnowYetText
   */
  @NonNull
  public final TextView notnowYetText;

  /**
   * TextView notrequestedYetText
   */
  @NonNull
  public final TextView notrequestedYetText;

  /**
   * RecyclerView nowRecyclerview
   */
  @NonNull
  public final RecyclerView nowRecyclerview;

  /**
   * RecyclerView requestedRecyclerview
   */
  @NonNull
  public final RecyclerView requestedRecyclerview;

  /**
   * TextView tvClaimedJob
   */
  @NonNull
  public final TextView tvClaimedJob;

  /**
   * TextView txtUnreadCount
   */
  @NonNull
  public final TextView txtUnreadCount;

  /**
   * Only bind calls this, after proving every argument non-null, so no field of a constructed
   * binding is ever null.
   */
  private DashBoardFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout NowLinear, @NonNull LinearLayout RequestedLinear,
      @NonNull LinearLayout acceptedLinear, @NonNull RecyclerView claimedJobRecyclerview,
      @NonNull FloatingActionButton fabHelp, @NonNull FrameLayout frameToolbar,
      @NonNull FrameLayout imageWish, @NonNull LinearLayout notFoundLinear,
      @NonNull TextView notYetText, @NonNull ImageView notificationImage,
      @NonNull TextView notnowYetText, @NonNull TextView notrequestedYetText,
      @NonNull RecyclerView nowRecyclerview, @NonNull RecyclerView requestedRecyclerview,
      @NonNull TextView tvClaimedJob, @NonNull TextView txtUnreadCount) {
    // Every assignment is to a final field, so references can't be swapped later; to show a
    // different tree, make a new binding with bind or inflate.
    this.rootView = rootView;
    this.NowLinear = NowLinear;
    this.RequestedLinear = RequestedLinear;
    this.acceptedLinear = acceptedLinear;
    this.claimedJobRecyclerview = claimedJobRecyclerview;
    this.fabHelp = fabHelp;
    this.frameToolbar = frameToolbar;
    this.imageWish = imageWish;
    this.notFoundLinear = notFoundLinear;
    this.notYetText = notYetText;
    this.notificationImage = notificationImage;
    this.notnowYetText = notnowYetText;
    this.notrequestedYetText = notrequestedYetText;
    this.nowRecyclerview = nowRecyclerview;
    this.requestedRecyclerview = requestedRecyclerview;
    this.tvClaimedJob = tvClaimedJob;
    this.txtUnreadCount = txtUnreadCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout is returned as the narrower type, which still satisfies the View return
    // type in ViewBinding.
    return rootView;
  }

  @NonNull
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashBoardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches; the parent, if any,
    // only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dash_board_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here; attaching requires a real
      // parent.
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind then throws, the parent is left holding a
    // view with no binding.
    return bind(root);
  }

  @NonNull
  public static DashBoardFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Field and id names match exactly here, including the capital N, so renaming either side
      // without the other stops this from compiling.
      id = R.id.NowLinear;
      LinearLayout NowLinear = ViewBindings.findChildViewById(rootView, id);
      if (NowLinear == null) {
        break missingId;
      }

      id = R.id.RequestedLinear;
      LinearLayout RequestedLinear = ViewBindings.findChildViewById(rootView, id);
      if (RequestedLinear == null) {
        break missingId;
      }

      id = R.id.acceptedLinear;
      LinearLayout acceptedLinear = ViewBindings.findChildViewById(rootView, id);
      if (acceptedLinear == null) {
        break missingId;
      }

      id = R.id.claimedJobRecyclerview;
      RecyclerView claimedJobRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (claimedJobRecyclerview == null) {
        break missingId;
      }

      // The order of checks sets the reported id: if fabHelp and txtUnreadCount are both missing,
      // only fabHelp shows in the message, because the block exits at the first null.
      id = R.id.fabHelp;
      FloatingActionButton fabHelp = ViewBindings.findChildViewById(rootView, id);
      if (fabHelp == null) {
        break missingId;
      }

      id = R.id.frameToolbar;
      FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.imageWish;
      FrameLayout imageWish = ViewBindings.findChildViewById(rootView, id);
      if (imageWish == null) {
        break missingId;
      }

      id = R.id.notFoundLinear;
      LinearLayout notFoundLinear = ViewBindings.findChildViewById(rootView, id);
      if (notFoundLinear == null) {
        break missingId;
      }

      id = R.id.notYetText;
      TextView notYetText = ViewBindings.findChildViewById(rootView, id);
      if (notYetText == null) {
        break missingId;
      }

      // Each lookup is cast to its declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-id path.
      id = R.id.notificationImage;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notnowYetText;
      TextView notnowYetText = ViewBindings.findChildViewById(rootView, id);
      if (notnowYetText == null) {
        break missingId;
      }

      id = R.id.notrequestedYetText;
      TextView notrequestedYetText = ViewBindings.findChildViewById(rootView, id);
      if (notrequestedYetText == null) {
        break missingId;
      }

      id = R.id.nowRecyclerview;
      RecyclerView nowRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (nowRecyclerview == null) {
        break missingId;
      }

      id = R.id.requestedRecyclerview;
      RecyclerView requestedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (requestedRecyclerview == null) {
        break missingId;
      }

      id = R.id.tvClaimedJob;
      TextView tvClaimedJob = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedJob == null) {
        break missingId;
      }

      id = R.id.txtUnreadCount;
      TextView txtUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadCount == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast assumes a RelativeLayout root and
      // throws ClassCastException otherwise.
      return new DashBoardFragmentBinding((RelativeLayout) rootView, NowLinear, RequestedLinear,
          acceptedLinear, claimedJobRecyclerview, fabHelp, frameToolbar, imageWish, notFoundLinear,
          notYetText, notificationImage, notnowYetText, notrequestedYetText, nowRecyclerview,
          requestedRecyclerview, tvClaimedJob, txtUnreadCount);
    }
    // Reached only through a break, so id holds a real resource id that getResourceName can turn
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
