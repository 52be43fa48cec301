/*
 * Holds typed references to the root and named descendants of the fragment_start_working layout,
 * so callers reach them through fields instead of repeated lookups. Control always ends in bind:
 * the inflate overloads build the tree with LayoutInflater and pass its root on, and bind looks up
 * each required child by id, then hands them all to the private constructor. Because bind stops at
 * the first id it cannot find and throws, an instance exists only when every field is non-null.
 * The bottomSheetView field and the view returned by getRoot are the same LinearLayout object.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStartWorkingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind passes this same object again as bottomSheetView, so both fields
   * and getRoot refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no text, listeners or state on any field. It only holds references, and all
   * behaviour must be wired by the caller after binding.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Not a looked-up child: bind takes it straight from the root view. It is never searched for by
   * id, so it can never be the view named in the missing-view exception.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final CardView btnComplete;

  @NonNull
  public final TextView buttonPause;

  @NonNull
  public final TextView buttonResume;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewTopLine;

  /**
   * The checked state is neither read nor written here. It stays as the layout declares it until a
   * caller changes it.
   */
  @NonNull
  public final CheckBox checkboxBath;

  @NonNull
  public final CheckBox checkboxBed;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout idButton;

  @NonNull
  public final ImageView imageViewAfterPhotosTick;

  @NonNull
  public final ImageView imageViewBeforePhotosTick;

  @NonNull
  public final ImageView imageViewCatIcon;

  @NonNull
  public final ImageView imageViewCatogoryIcon;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final ImageView imageViewPreviewCheckTick;

  @NonNull
  public final ImageView imageViewPropertyInformationTick;

  @NonNull
  public final ImageView imageViewReportProblem;

  @NonNull
  public final ImageView imgCallBtn;

  @NonNull
  public final LinearLayout llBath;

  @NonNull
  public final LinearLayout llBed;

  @NonNull
  public final LinearLayout llBedBath;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * Declared as RelativeLayout, so the view carrying this id in the layout must be a
   * RelativeLayout too. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llNotesRoot;

  @NonNull
  public final RelativeLayout messageButton;

  @NonNull
  public final LinearLayout mmRel;

  /**
   * Its type comes from the de.hdodenhof circleimageview library, so that library must be on the
   * classpath for this class to load. The view with this id must be that exact class or a subclass
   * of it.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Only the reference is held. No adapter or layout manager is set here, so a caller must attach
   * both before the list can show any items.
   */
  @NonNull
  public final RecyclerView recyclerViewExtras;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNotePhoto;

  @NonNull
  public final RelativeLayout rlReportAProblem;

  @NonNull
  public final TextView tvAddPhotos;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAfterPhotoCount;

  @NonNull
  public final TextView tvAfterPhotos;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvBeforePhotoCount;

  @NonNull
  public final TextView tvBeforePhotos;

  @NonNull
  public final TextView tvBookingDate;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvBottomMessage;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvMapOpenButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPreviewCheck;

  @NonNull
  public final TextView tvPreviewCheckPercentage;

  @NonNull
  public final TextView tvPropertyInfo;

  @NonNull
  public final TextView tvPropertyInformation;

  @NonNull
  public final TextView tvReportProblem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvToDOList;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtAssign;

  @NonNull
  public final RelativeLayout txtCall;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument without checks
   * and relies on bind to have rejected nulls. Many parameters share a type and all are
   * positional, so swapping two TextView arguments here or at the call in bind would still compile
   * but bind the wrong views.
   */
  private FragmentStartWorkingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull LinearLayout bottomSheetView, @NonNull CardView btnComplete,
      @NonNull TextView buttonPause, @NonNull TextView buttonResume, @NonNull CardView cardBottom,
      @NonNull CardView cardViewTopLine, @NonNull CheckBox checkboxBath,
      @NonNull CheckBox checkboxBed, @NonNull FrameLayout header, @NonNull TextView headerText,
      @NonNull LinearLayout idButton, @NonNull ImageView imageViewAfterPhotosTick,
      @NonNull ImageView imageViewBeforePhotosTick, @NonNull ImageView imageViewCatIcon,
      @NonNull ImageView imageViewCatogoryIcon, @NonNull ImageView imageViewChat,
      @NonNull ImageView imageViewPreviewCheckTick,
      @NonNull ImageView imageViewPropertyInformationTick, @NonNull ImageView imageViewReportProblem,
      @NonNull ImageView imgCallBtn, @NonNull LinearLayout llBath, @NonNull LinearLayout llBed,
      @NonNull LinearLayout llBedBath, @NonNull LinearLayout llDetails,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llNotesRoot,
      @NonNull RelativeLayout messageButton, @NonNull LinearLayout mmRel,
      @NonNull CircleImageView profileImage, @NonNull RecyclerView recyclerViewExtras,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNotePhoto,
      @NonNull RelativeLayout rlReportAProblem, @NonNull TextView tvAddPhotos,
      @NonNull TextView tvAddress, @NonNull TextView tvAfterPhotoCount,
      @NonNull TextView tvAfterPhotos, @NonNull TextView tvAmt,
      @NonNull TextView tvBeforePhotoCount, @NonNull TextView tvBeforePhotos,
      @NonNull TextView tvBookingDate, @NonNull TextView tvBookingTime,
      @NonNull TextView tvBottomMessage, @NonNull TextView tvDateTitle,
      @NonNull TextView tvExtra, @NonNull TextView tvInterior, @NonNull TextView tvMapOpenButton,
      @NonNull TextView tvNote, @NonNull TextView tvPhotoCount, @NonNull TextView tvPreviewCheck,
      @NonNull TextView tvPreviewCheckPercentage, @NonNull TextView tvPropertyInfo,
      @NonNull TextView tvPropertyInformation, @NonNull TextView tvReportProblem,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvToDOList,
      @NonNull TextView tvUserName, @NonNull TextView txtAssign,
      @NonNull RelativeLayout txtCall) {
    // bind passes the cast root both here and as bottomSheetView, so these two fields always hold
    // the same object.
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomSheetView = bottomSheetView;
    this.btnComplete = btnComplete;
    this.buttonPause = buttonPause;
    this.buttonResume = buttonResume;
    this.cardBottom = cardBottom;
    this.cardViewTopLine = cardViewTopLine;
    this.checkboxBath = checkboxBath;
    this.checkboxBed = checkboxBed;
    this.header = header;
    this.headerText = headerText;
    this.idButton = idButton;
    this.imageViewAfterPhotosTick = imageViewAfterPhotosTick;
    this.imageViewBeforePhotosTick = imageViewBeforePhotosTick;
    this.imageViewCatIcon = imageViewCatIcon;
    this.imageViewCatogoryIcon = imageViewCatogoryIcon;
    this.imageViewChat = imageViewChat;
    this.imageViewPreviewCheckTick = imageViewPreviewCheckTick;
    this.imageViewPropertyInformationTick = imageViewPropertyInformationTick;
    this.imageViewReportProblem = imageViewReportProblem;
    this.imgCallBtn = imgCallBtn;
    this.llBath = llBath;
    this.llBed = llBed;
    this.llBedBath = llBedBath;
    this.llDetails = llDetails;
    this.llHeader = llHeader;
    this.llNotesRoot = llNotesRoot;
    this.messageButton = messageButton;
    this.mmRel = mmRel;
    this.profileImage = profileImage;
    this.recyclerViewExtras = recyclerViewExtras;
    this.rlName = rlName;
    this.rlNotePhoto = rlNotePhoto;
    this.rlReportAProblem = rlReportAProblem;
    this.tvAddPhotos = tvAddPhotos;
    this.tvAddress = tvAddress;
    this.tvAfterPhotoCount = tvAfterPhotoCount;
    this.tvAfterPhotos = tvAfterPhotos;
    this.tvAmt = tvAmt;
    this.tvBeforePhotoCount = tvBeforePhotoCount;
    this.tvBeforePhotos = tvBeforePhotos;
    this.tvBookingDate = tvBookingDate;
    this.tvBookingTime = tvBookingTime;
    this.tvBottomMessage = tvBottomMessage;
    this.tvDateTitle = tvDateTitle;
    this.tvExtra = tvExtra;
    this.tvInterior = tvInterior;
    this.tvMapOpenButton = tvMapOpenButton;
    this.tvNote = tvNote;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPreviewCheck = tvPreviewCheck;
    this.tvPreviewCheckPercentage = tvPreviewCheckPercentage;
    this.tvPropertyInfo = tvPropertyInfo;
    this.tvPropertyInformation = tvPropertyInformation;
    this.tvReportProblem = tvReportProblem;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvToDOList = tvToDOList;
    this.tvUserName = tvUserName;
    this.txtAssign = txtAssign;
    this.txtCall = txtCall;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which Java allows as a covariant
   * override, so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent the inflater cannot build LayoutParams from the
   * root's layout_ attributes, so those attributes take no effect until the view is added to a
   * container that supplies its own params.
   */
  @NonNull
  public static FragmentStartWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout_
    // attributes. attachToRoot stays false because with true the inflater returns the parent
    // instead of the layout root, and bind would then search the wrong tree. If attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException. A null parent is fine
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_start_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the tree always goes through bind. A layout missing any required id
    // therefore fails here, after the view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, including one inflated elsewhere. rootView
   * must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentStartWorkingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    // The labeled block acts as a forward jump. Each break goes straight to the error code after
    // the block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // id is overwritten before each lookup, so when a break leaves the block it still holds the
      // failing id. Example: if backImage is found but no view has id btnComplete, id equals
      // R.id.btnComplete at the break, and the message names that entry.
      id = R.id.backImage;
      // findChildViewById infers its return type from the declared variable. If the view under
      // this id is not an ImageView, the assignment throws ClassCastException instead of taking
      // the missing-view path.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Takes the root itself rather than doing a lookup. This cast runs after backImage's check,
      // so a missing backImage is reported before a root of the wrong type is detected.
      LinearLayout bottomSheetView = (LinearLayout) rootView;

      id = R.id.btnComplete;
      CardView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // Lookups follow field order, and only the first absent id is reported. A layout missing
      // several of these views reveals them one per run, as each one is added back.
      id = R.id.button_pause;
      TextView buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_resume;
      TextView buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cardViewTopLine;
      CardView cardViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopLine == null) {
        break missingId;
      }

      id = R.id.checkboxBath;
      CheckBox checkboxBath = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBath == null) {
        break missingId;
      }

      id = R.id.checkboxBed;
      CheckBox checkboxBed = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBed == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.id_button;
      LinearLayout idButton = ViewBindings.findChildViewById(rootView, id);
      if (idButton == null) {
        break missingId;
      }

      id = R.id.imageViewAfterPhotosTick;
      ImageView imageViewAfterPhotosTick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAfterPhotosTick == null) {
        break missingId;
      }

      id = R.id.imageViewBeforePhotosTick;
      ImageView imageViewBeforePhotosTick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBeforePhotosTick == null) {
        break missingId;
      }

      id = R.id.imageViewCatIcon;
      ImageView imageViewCatIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatIcon == null) {
        break missingId;
      }

      id = R.id.imageViewCatogoryIcon;
      ImageView imageViewCatogoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCatogoryIcon == null) {
        break missingId;
      }

      id = R.id.imageViewChat;
      ImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.imageViewPreviewCheckTick;
      ImageView imageViewPreviewCheckTick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviewCheckTick == null) {
        break missingId;
      }

      id = R.id.imageViewPropertyInformationTick;
      ImageView imageViewPropertyInformationTick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPropertyInformationTick == null) {
        break missingId;
      }

      id = R.id.imageViewReportProblem;
      ImageView imageViewReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReportProblem == null) {
        break missingId;
      }

      id = R.id.img_call_btn;
      ImageView imgCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgCallBtn == null) {
        break missingId;
      }

      id = R.id.llBath;
      LinearLayout llBath = ViewBindings.findChildViewById(rootView, id);
      if (llBath == null) {
        break missingId;
      }

      id = R.id.llBed;
      LinearLayout llBed = ViewBindings.findChildViewById(rootView, id);
      if (llBed == null) {
        break missingId;
      }

      id = R.id.llBedBath;
      LinearLayout llBedBath = ViewBindings.findChildViewById(rootView, id);
      if (llBedBath == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      // The declared type is RelativeLayout, matching the field. The cast rule from the first
      // lookup applies, so a LinearLayout with this id would throw ClassCastException here.
      id = R.id.llHeader;
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llNotesRoot;
      LinearLayout llNotesRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNotesRoot == null) {
        break missingId;
      }

      id = R.id.messageButton;
      RelativeLayout messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.mmRel;
      LinearLayout mmRel = ViewBindings.findChildViewById(rootView, id);
      if (mmRel == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The inferred type is the library's CircleImageView. A plain ImageView with this id would
      // pass the null check's place in the order but fail at this cast.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewExtras;
      RecyclerView recyclerViewExtras = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExtras == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlNotePhoto;
      RelativeLayout rlNotePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlNotePhoto == null) {
        break missingId;
      }

      id = R.id.rlReportAProblem;
      RelativeLayout rlReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (rlReportAProblem == null) {
        break missingId;
      }

      id = R.id.tvAddPhotos;
      TextView tvAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotos == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAfterPhotoCount;
      TextView tvAfterPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvAfterPhotos;
      TextView tvAfterPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterPhotos == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tvBeforePhotoCount;
      TextView tvBeforePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePhotoCount == null) {
        break missingId;
      }

      id = R.id.tvBeforePhotos;
      TextView tvBeforePhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforePhotos == null) {
        break missingId;
      }

      id = R.id.tvBookingDate;
      TextView tvBookingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDate == null) {
        break missingId;
      }

      id = R.id.tvBookingTime;
      TextView tvBookingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tvBottomMessage;
      TextView tvBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessage == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tvInterior;
      TextView tvInterior = ViewBindings.findChildViewById(rootView, id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tvMapOpenButton;
      TextView tvMapOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMapOpenButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvPreviewCheck;
      TextView tvPreviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCheck == null) {
        break missingId;
      }

      id = R.id.tvPreviewCheckPercentage;
      TextView tvPreviewCheckPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCheckPercentage == null) {
        break missingId;
      }

      id = R.id.tvPropertyInfo;
      TextView tvPropertyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyInfo == null) {
        break missingId;
      }

      id = R.id.tvPropertyInformation;
      TextView tvPropertyInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyInformation == null) {
        break missingId;
      }

      id = R.id.tvReportProblem;
      TextView tvReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvReportProblem == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvToDOList;
      TextView tvToDOList = ViewBindings.findChildViewById(rootView, id);
      if (tvToDOList == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txt_assign;
      TextView txtAssign = ViewBindings.findChildViewById(rootView, id);
      if (txtAssign == null) {
        break missingId;
      }

      id = R.id.txt_call;
      // Last lookup. Only when it succeeds does control reach the constructor call below.
      RelativeLayout txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. The root is cast
      // again here and is also passed as bottomSheetView, so the two end up as one object.
      return new FragmentStartWorkingBinding((LinearLayout) rootView, backImage, bottomSheetView,
          btnComplete, buttonPause, buttonResume, cardBottom, cardViewTopLine, checkboxBath,
          checkboxBed, header, headerText, idButton, imageViewAfterPhotosTick,
          imageViewBeforePhotosTick, imageViewCatIcon, imageViewCatogoryIcon, imageViewChat,
          imageViewPreviewCheckTick, imageViewPropertyInformationTick, imageViewReportProblem,
          imgCallBtn, llBath, llBed, llBedBath, llDetails, llHeader, llNotesRoot, messageButton,
          mmRel, profileImage, recyclerViewExtras, rlName, rlNotePhoto, rlReportAProblem,
          tvAddPhotos, tvAddress, tvAfterPhotoCount, tvAfterPhotos, tvAmt, tvBeforePhotoCount,
          tvBeforePhotos, tvBookingDate, tvBookingTime, tvBottomMessage, tvDateTitle, tvExtra,
          tvInterior, tvMapOpenButton, tvNote, tvPhotoCount, tvPreviewCheck,
          tvPreviewCheckPercentage, tvPropertyInfo, tvPropertyInformation, tvReportProblem, tvTime,
          tvTimeTitle, tvToDOList, tvUserName, txtAssign, txtCall);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor inflate declares it. It propagates out
    // through inflate to whichever code requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
