/*
 * Gives typed access to the views of one claimed_job_recycerview_layout row: a LinearLayout root
 * with text views, nested layouts, images, a Button, a RecyclerView and two nested bindings. Both
 * inflate overloads build the tree and hand it to bind. bind walks a fixed list of ids, checks
 * each lookup for null and casts it to the declared type, then passes the results to the private
 * constructor. A missing id stops bind with a NullPointerException naming that id, so a layout
 * edit that drops or renames one of these views fails as soon as a row is bound.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClaimedJobRecycerviewLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to LinearLayout, so the layout's root
   * must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout RequestedLinear;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final LinearLayout acceptLinear;

  @NonNull
  public final LinearLayout acceptedLinear;

  /**
   * The declared type comes from the de.hdodenhof circleimageview library, so the layout must use
   * that class for this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView civProfilePic;

  @NonNull
  public final RelativeLayout cvMain;

  @NonNull
  public final ImageView imageViewCatIcon;

  /**
   * Holds a binding built over the item_detail view rather than the view itself; its inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ItemDashboardAdapterDetailsBinding itemDetail;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RelativeLayout linearLay;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCleanerDetails;

  @NonNull
  public final LinearLayout llCoCleaners;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llGuestAndNextCheckin;

  @NonNull
  public final LinearLayout llRoomBathAndCheckin;

  @NonNull
  public final LinearLayout llRoomBathCount;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView mapOpenButton;

  @NonNull
  public final TextView rejectButton;

  /**
   * Like itemDetail, this is a binding wrapped around the rl_assign view, not the view.
   */
  @NonNull
  public final AssignedJobLayoutBinding rlAssign;

  /**
   * Only the reference is stored; nothing here sets an adapter or a layout manager, so the caller
   * must set them before the list can show items.
   */
  @NonNull
  public final RecyclerView rvCoCleaners;

  /**
   * Typed as Button, while acceptButton, rejectButton and mapOpenButton are TextViews; each view
   * in the layout must match its declared type.
   */
  @NonNull
  public final Button startJobButton;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBathroomCount;

  @NonNull
  public final TextView tvBedroomCount;

  @NonNull
  public final TextView tvBeforePhotos;

  @NonNull
  public final TextView tvCancelJob;

  @NonNull
  public final TextView tvClaimed;

  @NonNull
  public final TextView tvCoCleaners;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvGuestCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewHeader;

  @NonNull
  public final TextView tvNextCheckin;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only caller, and it passes a found, non-null view or binding for each
   * parameter. Adding a view therefore means adding a field, a parameter, an assignment and a
   * lookup together.
   */
  private ClaimedJobRecycerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RequestedLinear, @NonNull TextView acceptButton,
      @NonNull LinearLayout acceptLinear, @NonNull LinearLayout acceptedLinear,
      @NonNull CircleImageView civProfilePic, @NonNull RelativeLayout cvMain,
      @NonNull ImageView imageViewCatIcon, @NonNull ItemDashboardAdapterDetailsBinding itemDetail,
      @NonNull ImageView ivArrowRight, @NonNull RelativeLayout linearLay,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCleanerDetails,
      @NonNull LinearLayout llCoCleaners, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llGuestAndNextCheckin, @NonNull LinearLayout llRoomBathAndCheckin,
      @NonNull LinearLayout llRoomBathCount, @NonNull LinearLayout llTime,
      @NonNull TextView mapOpenButton, @NonNull TextView rejectButton,
      @NonNull AssignedJobLayoutBinding rlAssign, @NonNull RecyclerView rvCoCleaners,
      @NonNull Button startJobButton, @NonNull TextView tvAddress, @NonNull TextView tvAmount,
      @NonNull TextView tvBathroomCount, @NonNull TextView tvBedroomCount,
      @NonNull TextView tvBeforePhotos, @NonNull TextView tvCancelJob, @NonNull TextView tvClaimed,
      @NonNull TextView tvCoCleaners, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvGuestCount, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvNewHeader, @NonNull TextView tvNextCheckin, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus1, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.RequestedLinear = RequestedLinear;
    this.acceptButton = acceptButton;
    this.acceptLinear = acceptLinear;
    this.acceptedLinear = acceptedLinear;
    this.civProfilePic = civProfilePic;
    this.cvMain = cvMain;
    this.imageViewCatIcon = imageViewCatIcon;
    this.itemDetail = itemDetail;
    this.ivArrowRight = ivArrowRight;
    this.linearLay = linearLay;
    this.llAddress = llAddress;
    this.llCleanerDetails = llCleanerDetails;
    this.llCoCleaners = llCoCleaners;
    this.llDate = llDate;
    this.llGuestAndNextCheckin = llGuestAndNextCheckin;
    this.llRoomBathAndCheckin = llRoomBathAndCheckin;
    this.llRoomBathCount = llRoomBathCount;
    this.llTime = llTime;
    this.mapOpenButton = mapOpenButton;
    this.rejectButton = rejectButton;
    this.rlAssign = rlAssign;
    this.rvCoCleaners = rvCoCleaners;
    this.startJobButton = startJobButton;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvBathroomCount = tvBathroomCount;
    this.tvBedroomCount = tvBedroomCount;
    this.tvBeforePhotos = tvBeforePhotos;
    this.tvCancelJob = tvCancelJob;
    this.tvClaimed = tvClaimed;
    this.tvCoCleaners = tvCoCleaners;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvGuestCount = tvGuestCount;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNewHeader = tvNewHeader;
    this.tvNextCheckin = tvNextCheckin;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimedJobRecycerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root whose layout_
    // attributes had no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimedJobRecycerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent's layout params apply to the
    // root. It then attaches with addView only on request, which fails if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.claimed_job_recycerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimedJobRecycerviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump to the shared error code below, with id set
    // to the missing view. The return inside the block is the only way out that succeeds.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view. For example, if both
      // llDate and tvTime were absent, only llDate's id would be reported.
      id = R.id.RequestedLinear;
      LinearLayout RequestedLinear = ViewBindings.findChildViewById(rootView, id);
      if (RequestedLinear == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so this assignment casts it. A view of another
      // class under this id throws ClassCastException here rather than a NullPointerException.
      id = R.id.acceptButton;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.acceptLinear;
      LinearLayout acceptLinear = ViewBindings.findChildViewById(rootView, id);
      if (acceptLinear == null) {
        break missingId;
      }

      id = R.id.acceptedLinear;
      LinearLayout acceptedLinear = ViewBindings.findChildViewById(rootView, id);
      if (acceptedLinear == null) {
        break missingId;
      }

      id = R.id.civProfilePic;
      CircleImageView civProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (civProfilePic == null) {
        break missingId;
      }

      // The id is cv_main while the field is cvMain, so search the layout for the id, not the
      // field name. The same applies to linear_Lay, item_detail, rl_assign and tv_new_header.
      id = R.id.cv_main;
      RelativeLayout cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.imageViewCatIcon;
      ImageView imageViewCatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatIcon == null) {
        break missingId;
      }

      // Found only as a plain View. The null check comes before the nested bind so that a missing
      // item_detail is reported under this id.
      id = R.id.item_detail;
      View itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }
      // Hands the lookup of item_detail's own children to ItemDashboardAdapterDetailsBinding.bind,
      // and its result is what the itemDetail field stores.
      ItemDashboardAdapterDetailsBinding binditemDetail = ItemDashboardAdapterDetailsBinding.bind(itemDetail);

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.linear_Lay;
      RelativeLayout linearLay = ViewBindings.findChildViewById(rootView, id);
      if (linearLay == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llCleanerDetails;
      LinearLayout llCleanerDetails = ViewBindings.findChildViewById(rootView, id);
      if (llCleanerDetails == null) {
        break missingId;
      }

      id = R.id.llCoCleaners;
      LinearLayout llCoCleaners = ViewBindings.findChildViewById(rootView, id);
      if (llCoCleaners == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llGuestAndNextCheckin;
      LinearLayout llGuestAndNextCheckin = ViewBindings.findChildViewById(rootView, id);
      if (llGuestAndNextCheckin == null) {
        break missingId;
      }

      id = R.id.llRoomBathAndCheckin;
      LinearLayout llRoomBathAndCheckin = ViewBindings.findChildViewById(rootView, id);
      if (llRoomBathAndCheckin == null) {
        break missingId;
      }

      id = R.id.llRoomBathCount;
      LinearLayout llRoomBathCount = ViewBindings.findChildViewById(rootView, id);
      if (llRoomBathCount == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mapOpenButton;
      TextView mapOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (mapOpenButton == null) {
        break missingId;
      }

      id = R.id.rejectButton;
      TextView rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.rl_assign;
      View rlAssign = ViewBindings.findChildViewById(rootView, id);
      if (rlAssign == null) {
        break missingId;
      }
      // Same pattern as item_detail: AssignedJobLayoutBinding.bind wraps the found view, and that
      // binding, not the view, is passed on as rlAssign.
      AssignedJobLayoutBinding binrlAssign = AssignedJobLayoutBinding.bind(rlAssign);

      id = R.id.rvCoCleaners;
      // The type is the androidx RecyclerView, so the layout must use that class for rvCoCleaners.
      RecyclerView rvCoCleaners = ViewBindings.findChildViewById(rootView, id);
      if (rvCoCleaners == null) {
        break missingId;
      }

      id = R.id.startJobButton;
      Button startJobButton = ViewBindings.findChildViewById(rootView, id);
      if (startJobButton == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBathroomCount;
      TextView tvBathroomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBathroomCount == null) {
        break missingId;
      }

      id = R.id.tvBedroomCount;
      TextView tvBedroomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBedroomCount == null) {
        break missingId;
      }

      id = R.id.tvBeforePhotos;
      TextView tvBeforePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePhotos == null) {
        break missingId;
      }

      id = R.id.tvCancelJob;
      TextView tvCancelJob = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelJob == null) {
        break missingId;
      }

      id = R.id.tvClaimed;
      TextView tvClaimed = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimed == null) {
        break missingId;
      }

      id = R.id.tvCoCleaners;
      TextView tvCoCleaners = ViewBindings.findChildViewById(rootView, id);
      if (tvCoCleaners == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvGuestCount;
      TextView tvGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestCount == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_header;
      TextView tvNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHeader == null) {
        break missingId;
      }

      id = R.id.tvNextCheckin;
      TextView tvNextCheckin = ViewBindings.findChildViewById(rootView, id);
      if (tvNextCheckin == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ClaimedJobRecycerviewLayoutBinding((LinearLayout) rootView, RequestedLinear,
          acceptButton, acceptLinear, acceptedLinear, civProfilePic, cvMain, imageViewCatIcon,
          binditemDetail, ivArrowRight, linearLay, llAddress, llCleanerDetails, llCoCleaners, llDate,
          llGuestAndNextCheckin, llRoomBathAndCheckin, llRoomBathCount, llTime, mapOpenButton,
          rejectButton, binrlAssign, rvCoCleaners, startJobButton, tvAddress, tvAmount,
          tvBathroomCount, tvBedroomCount, tvBeforePhotos, tvCancelJob, tvClaimed, tvCoCleaners,
          tvDate, tvDateTitle, tvGuestCount, tvMessage, tvName, tvNewHeader, tvNextCheckin,
          tvStatus1, tvStatus, tvTime);
    }
    // id still holds the id of the failed lookup, so getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
