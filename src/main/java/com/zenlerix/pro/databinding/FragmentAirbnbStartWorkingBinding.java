/*
 * Gives typed, final references to the views of one inflated layout, so callers reach each child
 * without repeated id lookups. Each `inflate` overload inflates the layout, may attach the root to
 * a parent, and then passes the root to `bind`. `bind` resolves every required child by id in a
 * fixed order. If all of them are found, it builds the holder through the private constructor, so
 * the fields never change afterwards. If any lookup fails, it throws with the resource name of the
 * first missing id. The layout root must be a `LinearLayout`, because `bind` casts it twice.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAirbnbStartWorkingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by `getRoot`. `bind` fills it and `bottomSheetView` with
   * the same cast root, so both fields refer to one view object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Not looked up by id like the other fields; it is the layout root itself, so changes made
   * through it affect `getRoot()` too.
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
  public final FrameLayout header;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewAfterPhotosTick;

  @NonNull
  public final ImageView imageViewBeforePhotosTick;

  @NonNull
  public final ImageView imageViewCatogoryIcon;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final ImageView imageViewMessage;

  @NonNull
  public final ImageView imageViewNotesTick;

  @NonNull
  public final ImageView imageViewPreviewCheckTick;

  @NonNull
  public final ImageView imageViewPropertyInformationTick;

  @NonNull
  public final ImageView imageViewReportProblem;

  /**
   * Declared as a `TextView`, so whatever the layout gives this id must be a `TextView` or a
   * subclass, or the assignment in `bind` fails.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llBottomButton;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llNotesRoot;

  /**
   * Type comes from the circle image view library, so the layout element with this id must be that
   * widget or a subclass of it.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNotePhoto;

  @NonNull
  public final RelativeLayout rlPauseOrResume;

  @NonNull
  public final RelativeLayout rlReportAProblem;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAddPhotos;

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
  public final TextView tvBottomMessage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMapOpenButton;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPreviewCheckPercentage;

  @NonNull
  public final TextView tvPropertyInfo;

  @NonNull
  public final TextView tvReportProblem;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from `bind`, which passes non-null views found under the same
   * root. The parameter order must match the argument list at the end of `bind` exactly, because
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentAirbnbStartWorkingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout bottomSheetView,
      @NonNull CardView btnComplete, @NonNull TextView buttonPause, @NonNull TextView buttonResume,
      @NonNull CardView cardBottom, @NonNull FrameLayout header, @NonNull TextView headerText,
      @NonNull ImageView imageViewAfterPhotosTick, @NonNull ImageView imageViewBeforePhotosTick,
      @NonNull ImageView imageViewCatogoryIcon, @NonNull ImageView imageViewChat,
      @NonNull ImageView imageViewMessage, @NonNull ImageView imageViewNotesTick,
      @NonNull ImageView imageViewPreviewCheckTick,
      @NonNull ImageView imageViewPropertyInformationTick,
      @NonNull ImageView imageViewReportProblem, @NonNull TextView line, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout llBottomButton,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llNotesRoot,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNotePhoto, @NonNull RelativeLayout rlPauseOrResume,
      @NonNull RelativeLayout rlReportAProblem, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvAddPhotos, @NonNull TextView tvAfterPhotoCount,
      @NonNull TextView tvAfterPhotos, @NonNull TextView tvAmt,
      @NonNull TextView tvBeforePhotoCount, @NonNull TextView tvBeforePhotos,
      @NonNull TextView tvBottomMessage, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvMapOpenButton, @NonNull TextView tvPhotoCount, @NonNull TextView tvPreview,
      @NonNull TextView tvPreviewCheckPercentage, @NonNull TextView tvPropertyInfo,
      @NonNull TextView tvReportProblem, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    // Plain field copies with no checks: non-null values are guaranteed by the caller, not
    // verified here.
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomSheetView = bottomSheetView;
    this.btnComplete = btnComplete;
    this.buttonPause = buttonPause;
    this.buttonResume = buttonResume;
    this.cardBottom = cardBottom;
    this.header = header;
    this.headerText = headerText;
    this.imageViewAfterPhotosTick = imageViewAfterPhotosTick;
    this.imageViewBeforePhotosTick = imageViewBeforePhotosTick;
    this.imageViewCatogoryIcon = imageViewCatogoryIcon;
    this.imageViewChat = imageViewChat;
    this.imageViewMessage = imageViewMessage;
    this.imageViewNotesTick = imageViewNotesTick;
    this.imageViewPreviewCheckTick = imageViewPreviewCheckTick;
    this.imageViewPropertyInformationTick = imageViewPropertyInformationTick;
    this.imageViewReportProblem = imageViewReportProblem;
    this.line = line;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBottomButton = llBottomButton;
    this.llDetails = llDetails;
    this.llNotesRoot = llNotesRoot;
    this.profileImage = profileImage;
    this.rlName = rlName;
    this.rlNotePhoto = rlNotePhoto;
    this.rlPauseOrResume = rlPauseOrResume;
    this.rlReportAProblem = rlReportAProblem;
    this.rlRoot = rlRoot;
    this.tvAddPhotos = tvAddPhotos;
    this.tvAfterPhotoCount = tvAfterPhotoCount;
    this.tvAfterPhotos = tvAfterPhotos;
    this.tvAmt = tvAmt;
    this.tvBeforePhotoCount = tvBeforePhotoCount;
    this.tvBeforePhotos = tvBeforePhotos;
    this.tvBottomMessage = tvBottomMessage;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvMapOpenButton = tvMapOpenButton;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPreview = tvPreview;
    this.tvPreviewCheckPercentage = tvPreviewCheckPercentage;
    this.tvPropertyInfo = tvPropertyInfo;
    this.tvReportProblem = tvReportProblem;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as `bottomSheetView`, since `bind` stores the one cast root in both
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentAirbnbStartWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated views get no layout params from a container, and the
    // root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirbnbStartWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; `bind` needs that root. The parent is still passed so the root's layout
    // params are built for that container type.
    View root = inflater.inflate(R.layout.fragment_airbnb_start_working, parent, false);
    // Attaches manually after inflation. When `attachToParent` is true, `parent` must be non-null,
    // or `addView` throws `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id surfaces here as the exception thrown by `bind`, after the root may
    // already have been added to `parent`.
    return bind(root);
  }

  @NonNull
  public static FragmentAirbnbStartWorkingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: every failed lookup jumps past the `return` to the throw below. `id` always
    // holds the last id tried, so the error names exactly the first view not found.
    missingId: {
      // Each step stores the id first and then searches. The order of these steps decides which id
      // is reported when several are missing.
      id = R.id.backImage;
      // `ViewBindings.findChildViewById` searches the root's descendants and returns null when
      // none has the id. The generic return type infers the cast from the local variable, so a
      // wrong widget type fails with `ClassCastException`, not null.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. It throws `ClassCastException` if the layout
      // root is not a `LinearLayout`, before any later lookup runs.
      LinearLayout bottomSheetView = (LinearLayout) rootView;

      id = R.id.btnComplete;
      CardView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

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

      // Example of how failure is reported: if `header` is found but `headerText` is not, `id`
      // still holds `R.id.headerText` at the break, and the message ends with its full resource
      // name, `com.zenlerix.pro:id/headerText`.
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

      id = R.id.imageViewMessage;
      ImageView imageViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMessage == null) {
        break missingId;
      }

      id = R.id.imageViewNotesTick;
      ImageView imageViewNotesTick = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotesTick == null) {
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

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.llBottomButton;
      LinearLayout llBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButton == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llNotesRoot;
      LinearLayout llNotesRoot = ViewBindings.findChildViewById(rootView, id);
      if (llNotesRoot == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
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

      id = R.id.rlPauseOrResume;
      RelativeLayout rlPauseOrResume = ViewBindings.findChildViewById(rootView, id);
      if (rlPauseOrResume == null) {
        break missingId;
      }

      id = R.id.rlReportAProblem;
      RelativeLayout rlReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (rlReportAProblem == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvAddPhotos;
      TextView tvAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhotos == null) {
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

      id = R.id.tvBottomMessage;
      TextView tvBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMapOpenButton;
      TextView tvMapOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (tvMapOpenButton == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every constructor argument
      // satisfies its `@NonNull` contract. The root is cast again here for the `rootView` field.
      return new FragmentAirbnbStartWorkingBinding((LinearLayout) rootView, backImage,
          bottomSheetView, btnComplete, buttonPause, buttonResume, cardBottom, header, headerText,
          imageViewAfterPhotosTick, imageViewBeforePhotosTick, imageViewCatogoryIcon, imageViewChat,
          imageViewMessage, imageViewNotesTick, imageViewPreviewCheckTick,
          imageViewPropertyInformationTick, imageViewReportProblem, line, ll, ll1, ll2,
          llBottomButton, llDetails, llNotesRoot, profileImage, rlName, rlNotePhoto,
          rlPauseOrResume, rlReportAProblem, rlRoot, tvAddPhotos, tvAfterPhotoCount, tvAfterPhotos,
          tvAmt, tvBeforePhotoCount, tvBeforePhotos, tvBottomMessage, tvDate, tvLocation,
          tvMapOpenButton, tvPhotoCount, tvPreview, tvPreviewCheckPercentage, tvPropertyInfo,
          tvReportProblem, tvTime, tvUserName);
    }
    // Converts the numeric id into its "package:type/entry" name for a readable message;
    // `getResourceName` itself throws `Resources.NotFoundException` if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message with `concat`, which needs a non-null argument; `getResourceName` either
    // returns a name or throws, so this holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
