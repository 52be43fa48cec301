/*
 * Holds typed references to the views of the activity_claimed_booking_details layout and offers
 * static factories that inflate that layout or attach to an already inflated view. Each inflate
 * and bind overload without a component argument fetches DataBindingUtil's default component and
 * delegates to the overload that takes one. As a result, every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. The view
 * fields are final and set once in the protected constructor by a concrete subclass, and callers
 * read them directly instead of searching the view tree.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so a subclass must look up each view and pass it to the constructor; the class itself
 * never searches the view tree.
 */
public abstract class ActivityClaimedBookingDetailsBinding extends ViewDataBinding {
  /**
   * acceptButton and rejectButton are TextViews, not Buttons, so only TextView methods are
   * available on them without a cast; startJobButton is the only field typed as Button.
   */
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final LinearLayout acceptLinear;

  @NonNull
  public final LinearLayout acceptedLinear;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView beforePhotosButton;

  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewArrived;

  @NonNull
  public final CardView cardViewCompleted;

  @NonNull
  public final CardView cardViewOnway;

  @NonNull
  public final CardView cardViewTopLine;

  @NonNull
  public final RelativeLayout claimDetailContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageViewCatIcon;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final LinearLayout lg;

  /**
   * lineJDetails and linePaidExtra are typed as plain View, so only View methods such as
   * visibility changes are available on them without a cast.
   */
  @NonNull
  public final View lineJDetails;

  @NonNull
  public final View linePaidExtra;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llAcceptReject;

  @NonNull
  public final LinearLayout llChcecklistAndPropertyInfo;

  @NonNull
  public final LinearLayout llExtras;

  @NonNull
  public final RelativeLayout llJobDetails;

  @NonNull
  public final LinearLayout llNotesRoot;

  @NonNull
  public final LinearLayout llRootBootom;

  @NonNull
  public final LinearLayout llRootDateTime;

  @NonNull
  public final LinearLayout petsLinear;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * recyclerViewExtras is only a reference here; its adapter and layout manager must be set by the
   * caller before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewExtras;

  @NonNull
  public final TextView rejectButton;

  @NonNull
  public final LinearLayout rlJobDetails;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNotePhoto;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button startJobButton;

  @NonNull
  public final TextView tvAddPhotos;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvBathCount;

  @NonNull
  public final TextView tvBedCount;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvCancelJob;

  @NonNull
  public final TextView tvExtras;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPets;

  @NonNull
  public final TextView tvPetsStatus;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPropertyInfo;

  @NonNull
  public final TextView tvSupplies;

  @NonNull
  public final TextView tvSuppliesStatus;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvjobStatus;

  /**
   * Parameters arrive in a fixed order that matches the field list. Many slots share the type
   * TextView or LinearLayout, so a subclass that passes them in a different order still compiles
   * but stores the wrong view in a field. _localFieldCount is handed to ViewDataBinding, which
   * uses it to track observable fields.
   */
  protected ActivityClaimedBookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView acceptButton, LinearLayout acceptLinear,
      LinearLayout acceptedLinear, ImageView backImage, TextView beforePhotosButton,
      LinearLayout bottomSheetView, CardView cardBottom, CardView cardViewArrived,
      CardView cardViewCompleted, CardView cardViewOnway, CardView cardViewTopLine,
      RelativeLayout claimDetailContainer, FrameLayout frame, ImageView imageViewCatIcon,
      ImageView imageViewChat, LinearLayout lg, View lineJDetails, View linePaidExtra,
      LinearLayout ll3, LinearLayout llAcceptReject, LinearLayout llChcecklistAndPropertyInfo,
      LinearLayout llExtras, RelativeLayout llJobDetails, LinearLayout llNotesRoot,
      LinearLayout llRootBootom, LinearLayout llRootDateTime, LinearLayout petsLinear,
      CircleImageView profileImage, RecyclerView recyclerViewExtras, TextView rejectButton,
      LinearLayout rlJobDetails, RelativeLayout rlName, RelativeLayout rlNotePhoto,
      RelativeLayout rlRoot, NestedScrollView scrollView, Button startJobButton,
      TextView tvAddPhotos, TextView tvAddress, TextView tvAddressTitle, TextView tvAmt,
      TextView tvBathCount, TextView tvBedCount, TextView tvBookingDate, TextView tvBookingTime,
      TextView tvCancelJob, TextView tvExtras, TextView tvMessage, TextView tvPets,
      TextView tvPetsStatus, TextView tvPhotoCount, TextView tvPreview, TextView tvPropertyInfo,
      TextView tvSupplies, TextView tvSuppliesStatus, TextView tvTimeTitle, TextView tvUserName,
      TextView tvjobStatus) {
    // The superclass must be set up first, before any field assignment, because Java requires the
    // super call to come first in a constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.acceptLinear = acceptLinear;
    this.acceptedLinear = acceptedLinear;
    this.backImage = backImage;
    this.beforePhotosButton = beforePhotosButton;
    this.bottomSheetView = bottomSheetView;
    this.cardBottom = cardBottom;
    this.cardViewArrived = cardViewArrived;
    this.cardViewCompleted = cardViewCompleted;
    this.cardViewOnway = cardViewOnway;
    this.cardViewTopLine = cardViewTopLine;
    this.claimDetailContainer = claimDetailContainer;
    this.frame = frame;
    this.imageViewCatIcon = imageViewCatIcon;
    this.imageViewChat = imageViewChat;
    this.lg = lg;
    this.lineJDetails = lineJDetails;
    this.linePaidExtra = linePaidExtra;
    this.ll3 = ll3;
    this.llAcceptReject = llAcceptReject;
    this.llChcecklistAndPropertyInfo = llChcecklistAndPropertyInfo;
    this.llExtras = llExtras;
    this.llJobDetails = llJobDetails;
    this.llNotesRoot = llNotesRoot;
    this.llRootBootom = llRootBootom;
    this.llRootDateTime = llRootDateTime;
    this.petsLinear = petsLinear;
    this.profileImage = profileImage;
    this.recyclerViewExtras = recyclerViewExtras;
    this.rejectButton = rejectButton;
    this.rlJobDetails = rlJobDetails;
    this.rlName = rlName;
    this.rlNotePhoto = rlNotePhoto;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.startJobButton = startJobButton;
    this.tvAddPhotos = tvAddPhotos;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAmt = tvAmt;
    this.tvBathCount = tvBathCount;
    this.tvBedCount = tvBedCount;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingTime = tvBookingTime;
    this.tvCancelJob = tvCancelJob;
    this.tvExtras = tvExtras;
    this.tvMessage = tvMessage;
    this.tvPets = tvPets;
    this.tvPetsStatus = tvPetsStatus;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPreview = tvPreview;
    this.tvPropertyInfo = tvPropertyInfo;
    this.tvSupplies = tvSupplies;
    this.tvSuppliesStatus = tvSuppliesStatus;
    this.tvTimeTitle = tvTimeTitle;
    this.tvUserName = tvUserName;
    this.tvjobStatus = tvjobStatus;
  }

  /**
   * Inflates with no parent and without attaching. The inflated root therefore gets no layout
   * params from a parent, and the caller must add it to a window or container, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityClaimedBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload kept for callers that pass their own binding component; the component is
   * forwarded unchanged.
   */
  @Deprecated
  @NonNull
  public static ActivityClaimedBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // Passing null as the root and false as attachToRoot makes this equivalent to the parent-aware
    // overload called with (inflater, null, false).
    return (ActivityClaimedBookingDetailsBinding)ViewDataBinding.<ActivityClaimedBookingDetailsBinding>inflateInternal(inflater, R.layout.activity_claimed_booking_details, null, false, _bindingComponent);
  }

  /**
   * With a non-null root, the layout params come from that parent. attachToRoot decides whether
   * the inflated view is also added to it, and when root is null, LayoutInflater ignores
   * attachToRoot.
   */
  @NonNull
  public static ActivityClaimedBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClaimedBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast assumes inflateInternal returns the binding registered for this layout resource,
    // which is a subclass of this type.
    return (ActivityClaimedBookingDetailsBinding)ViewDataBinding.<ActivityClaimedBookingDetailsBinding>inflateInternal(inflater, R.layout.activity_claimed_booking_details, root, attachToRoot, _bindingComponent);
  }

  /**
   * The view must be the root of an inflated activity_claimed_booking_details layout. It is looked
   * up through ViewDataBinding.bind, which returns the binding already attached to the view or
   * creates one for it.
   */
  public static ActivityClaimedBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimedBookingDetailsBinding bind(@NonNull View view,
      Object _bindingComponent) {
    // The layout id is passed so the lookup can match the view to this layout before the result is
    // cast to this type.
    return (ActivityClaimedBookingDetailsBinding)bind(_bindingComponent, view, R.layout.activity_claimed_booking_details);
  }
}
