/*
 * Wraps the view tree inflated from R.layout.fragment_arrived and exposes its views as final
 * fields, so callers reach them without repeated id lookups. Both inflate overloads funnel into
 * bind, which finds each required child by id and hands them all to the private constructor; bind
 * can also be called directly on a tree inflated elsewhere. A missing child stops construction
 * with a NullPointerException naming that resource, so any binding that is returned has every
 * field set. The instance keeps no state beyond these view references.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentArrivedBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout, returned by getRoot; bind casts the same root for detailLay,
   * so both fields refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardOnMyWay;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout detailLay;

  @NonNull
  public final LinearLayout idButton;

  @NonNull
  public final ImageView imgAssignBtn;

  @NonNull
  public final ImageView imgCallBtn;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final CircleImageView imgProfileDetails;

  @NonNull
  public final LinearLayout llJobDetails;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final RelativeLayout rlAssignButton;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvLetsConn;

  @NonNull
  public final TextView txtAssign;

  @NonNull
  public final RelativeLayout txtCall;

  @NonNull
  public final TextView txtJobDetails;

  private FragmentArrivedBinding(@NonNull LinearLayout rootView, @NonNull CardView cardOnMyWay,
      @NonNull CardView cvMain, @NonNull LinearLayout detailLay, @NonNull LinearLayout idButton,
      @NonNull ImageView imgAssignBtn, @NonNull ImageView imgCallBtn,
      @NonNull ImageView imgDownArrow, @NonNull CircleImageView imgProfileDetails,
      @NonNull LinearLayout llJobDetails, @NonNull RelativeLayout mainLay,
      @NonNull RelativeLayout rlAssignButton, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvLetsConn, @NonNull TextView txtAssign, @NonNull RelativeLayout txtCall,
      @NonNull TextView txtJobDetails) {
    this.rootView = rootView;
    this.cardOnMyWay = cardOnMyWay;
    this.cvMain = cvMain;
    this.detailLay = detailLay;
    this.idButton = idButton;
    this.imgAssignBtn = imgAssignBtn;
    this.imgCallBtn = imgCallBtn;
    this.imgDownArrow = imgDownArrow;
    this.imgProfileDetails = imgProfileDetails;
    this.llJobDetails = llJobDetails;
    this.mainLay = mainLay;
    this.rlAssignButton = rlAssignButton;
    this.toolbar = toolbar;
    this.tvLetsConn = tvLetsConn;
    this.txtAssign = txtAssign;
    this.txtCall = txtCall;
    this.txtJobDetails = txtJobDetails;
  }

  /**
   * Returns the LinearLayout stored at construction; callers attach or return this view, while the
   * public fields only reference views inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and no container is available to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArrivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it, while attaching is left to the explicit addView below; attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_arrived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArrivedBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Each lookup sets id before searching, so a break carries the id of the view that was not
    // found; checks run in this fixed order and only the first missing view is reported.
    missingId: {
      id = R.id.card_OnMyWay;
      CardView cardOnMyWay = ViewBindings.findChildViewById(rootView, id);
      if (cardOnMyWay == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      // detailLay is the root itself, taken by cast with no lookup, so it can never trigger the
      // missing-id error; a root that is not a LinearLayout fails here with ClassCastException
      // instead.
      LinearLayout detailLay = (LinearLayout) rootView;

      id = R.id.id_button;
      LinearLayout idButton = ViewBindings.findChildViewById(rootView, id);
      if (idButton == null) {
        break missingId;
      }

      id = R.id.img_assign_btn;
      ImageView imgAssignBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgAssignBtn == null) {
        break missingId;
      }

      id = R.id.img_call_btn;
      ImageView imgCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCallBtn == null) {
        break missingId;
      }

      id = R.id.imgDownArrow;
      ImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.img_profile_details;
      CircleImageView imgProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileDetails == null) {
        break missingId;
      }

      id = R.id.ll_JobDetails;
      LinearLayout llJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (llJobDetails == null) {
        break missingId;
      }

      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.rl_assign_button;
      RelativeLayout rlAssignButton = ViewBindings.findChildViewById(rootView, id);
      if (rlAssignButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLetsConn;
      TextView tvLetsConn = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsConn == null) {
        break missingId;
      }

      id = R.id.txt_assign;
      TextView txtAssign = ViewBindings.findChildViewById(rootView, id);
      if (txtAssign == null) {
        break missingId;
      }

      id = R.id.txt_call;
      RelativeLayout txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_jobDetails;
      TextView txtJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDetails == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again for rootView, so
      // rootView and detailLay stay the same object.
      return new FragmentArrivedBinding((LinearLayout) rootView, cardOnMyWay, cvMain, detailLay,
          idButton, imgAssignBtn, imgCallBtn, imgDownArrow, imgProfileDetails, llJobDetails,
          mainLay, rlAssignButton, toolbar, tvLetsConn, txtAssign, txtCall, txtJobDetails);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException itself if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
