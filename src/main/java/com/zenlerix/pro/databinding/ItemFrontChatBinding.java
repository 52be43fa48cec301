/*
 * Holds direct references to the root and child views of R.layout.item_front_chat, so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up twenty-six child views by ID in a fixed order and throws at the first one
 * it cannot find; otherwise it passes them all to the private constructor. That constructor is
 * called only from bind, after every lookup has succeeded, so each public field of a returned
 * instance is non-null and stays fixed for the instance's lifetime.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the row's root
 * through getRoot.
 */
public final class ItemFrontChatBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind rather than looked up, so bind fails with ClassCastException
   * if that view is not a LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, from the matching lookup in bind. The In and Out
   * variants are always bound together, so a layout that lacks either member of a pair fails
   * binding as a whole.
   */
  @androidx.annotation.NonNull
  public final CircleImageView imageViewAudioProfilePicClientIn;

  @androidx.annotation.NonNull
  public final CircleImageView imageViewAudioProfilePicClientOut;

  @androidx.annotation.NonNull
  public final ImageView imageViewPlayAudioClientIn;

  @androidx.annotation.NonNull
  public final ImageView imageViewPlayAudioClientOut;

  @androidx.annotation.NonNull
  public final ImageView imageViewPlayButtonIn;

  @androidx.annotation.NonNull
  public final ImageView imageViewPlayButtonOut;

  /**
   * One of two unpaired views, the other being tvFailedRetryMessage; it is still required, and
   * bind throws if the layout lacks it.
   */
  @androidx.annotation.NonNull
  public final ImageView imageViewTextOutWaiting;

  @androidx.annotation.NonNull
  public final ImageView imageViewVideoThumbIn;

  @androidx.annotation.NonNull
  public final ImageView imageViewVideoThumbOut;

  @androidx.annotation.NonNull
  public final LinearLayout llInnerMessageIn;

  @androidx.annotation.NonNull
  public final LinearLayout llInnerMessageOut;

  @androidx.annotation.NonNull
  public final LinearLayout llMessageIn;

  @androidx.annotation.NonNull
  public final LinearLayout llMessageOut;

  @androidx.annotation.NonNull
  public final LinearLayout llRootAudioClientIn;

  @androidx.annotation.NonNull
  public final LinearLayout llRootAudioClientOut;

  @androidx.annotation.NonNull
  public final RelativeLayout rlVideoThumbIn;

  @androidx.annotation.NonNull
  public final RelativeLayout rlVideoThumbOut;

  /**
   * Binding only locates these SeekBars. Their range, progress and listeners are left to whoever
   * uses this instance.
   */
  @androidx.annotation.NonNull
  public final SeekBar seekBarClientIn;

  @androidx.annotation.NonNull
  public final SeekBar seekBarClientOut;

  @androidx.annotation.NonNull
  public final TextView tvAudioPlayerTimerClientIn;

  @androidx.annotation.NonNull
  public final TextView tvAudioPlayerTimerClientOut;

  /**
   * Like imageViewTextOutWaiting it has no In counterpart, and it is equally mandatory for bind to
   * succeed.
   */
  @androidx.annotation.NonNull
  public final TextView tvFailedRetryMessage;

  @androidx.annotation.NonNull
  public final TextView tvMessageIn;

  @androidx.annotation.NonNull
  public final TextView tvMessageInTime;

  @androidx.annotation.NonNull
  public final TextView tvMessageOut;

  @androidx.annotation.NonNull
  public final TextView tvMessageOutTime;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind to have already rejected any null.
   */
  private ItemFrontChatBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull CircleImageView imageViewAudioProfilePicClientIn,
      @androidx.annotation.NonNull CircleImageView imageViewAudioProfilePicClientOut,
      @androidx.annotation.NonNull ImageView imageViewPlayAudioClientIn,
      @androidx.annotation.NonNull ImageView imageViewPlayAudioClientOut,
      @androidx.annotation.NonNull ImageView imageViewPlayButtonIn,
      @androidx.annotation.NonNull ImageView imageViewPlayButtonOut,
      @androidx.annotation.NonNull ImageView imageViewTextOutWaiting,
      @androidx.annotation.NonNull ImageView imageViewVideoThumbIn,
      @androidx.annotation.NonNull ImageView imageViewVideoThumbOut,
      @androidx.annotation.NonNull LinearLayout llInnerMessageIn,
      @androidx.annotation.NonNull LinearLayout llInnerMessageOut,
      @androidx.annotation.NonNull LinearLayout llMessageIn,
      @androidx.annotation.NonNull LinearLayout llMessageOut,
      @androidx.annotation.NonNull LinearLayout llRootAudioClientIn,
      @androidx.annotation.NonNull LinearLayout llRootAudioClientOut,
      @androidx.annotation.NonNull RelativeLayout rlVideoThumbIn,
      @androidx.annotation.NonNull RelativeLayout rlVideoThumbOut,
      @androidx.annotation.NonNull SeekBar seekBarClientIn,
      @androidx.annotation.NonNull SeekBar seekBarClientOut,
      @androidx.annotation.NonNull TextView tvAudioPlayerTimerClientIn,
      @androidx.annotation.NonNull TextView tvAudioPlayerTimerClientOut,
      @androidx.annotation.NonNull TextView tvFailedRetryMessage,
      @androidx.annotation.NonNull TextView tvMessageIn,
      @androidx.annotation.NonNull TextView tvMessageInTime,
      @androidx.annotation.NonNull TextView tvMessageOut,
      @androidx.annotation.NonNull TextView tvMessageOutTime) {
    this.rootView = rootView;
    this.imageViewAudioProfilePicClientIn = imageViewAudioProfilePicClientIn;
    this.imageViewAudioProfilePicClientOut = imageViewAudioProfilePicClientOut;
    this.imageViewPlayAudioClientIn = imageViewPlayAudioClientIn;
    this.imageViewPlayAudioClientOut = imageViewPlayAudioClientOut;
    this.imageViewPlayButtonIn = imageViewPlayButtonIn;
    this.imageViewPlayButtonOut = imageViewPlayButtonOut;
    this.imageViewTextOutWaiting = imageViewTextOutWaiting;
    this.imageViewVideoThumbIn = imageViewVideoThumbIn;
    this.imageViewVideoThumbOut = imageViewVideoThumbOut;
    this.llInnerMessageIn = llInnerMessageIn;
    this.llInnerMessageOut = llInnerMessageOut;
    this.llMessageIn = llMessageIn;
    this.llMessageOut = llMessageOut;
    this.llRootAudioClientIn = llRootAudioClientIn;
    this.llRootAudioClientOut = llRootAudioClientOut;
    this.rlVideoThumbIn = rlVideoThumbIn;
    this.rlVideoThumbOut = rlVideoThumbOut;
    this.seekBarClientIn = seekBarClientIn;
    this.seekBarClientOut = seekBarClientOut;
    this.tvAudioPlayerTimerClientIn = tvAudioPlayerTimerClientIn;
    this.tvAudioPlayerTimerClientOut = tvAudioPlayerTimerClientOut;
    this.tvFailedRetryMessage = tvFailedRetryMessage;
    this.tvMessageIn = tvMessageIn;
    this.tvMessageInTime = tvMessageInTime;
    this.tvMessageOut = tvMessageOut;
    this.tvMessageOutTime = tvMessageOutTime;
  }

  /**
   * Returns the concrete LinearLayout rather than View, so callers can use layout-specific methods
   * without casting.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFrontChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes are not turned into LayoutParams and
    // the root stays detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemFrontChatBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
    // parent's type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.item_front_chat, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one produced by inflate. It needs rootView to be
   * a LinearLayout and to contain every listed ID beneath it.
   */
  @androidx.annotation.NonNull
  public static ItemFrontChatBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource ID.
    int id;
    // Every failed lookup leaves the labelled block through break, skipping the return and falling
    // through to the throw. A complete pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      // Lookups follow declaration order, so when several views are missing only the first is
      // reported. For example, if seekBarClientIn and tvMessageOut are both absent, the break
      // happens with id holding R.id.seekBarClientIn, and tvMessageOut is never searched.
      id = R.id.imageViewAudioProfilePicClientIn;
      CircleImageView imageViewAudioProfilePicClientIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioProfilePicClientIn == null) {
        break missingId;
      }

      id = R.id.imageViewAudioProfilePicClientOut;
      CircleImageView imageViewAudioProfilePicClientOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioProfilePicClientOut == null) {
        break missingId;
      }

      id = R.id.imageViewPlayAudioClientIn;
      ImageView imageViewPlayAudioClientIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayAudioClientIn == null) {
        break missingId;
      }

      id = R.id.imageViewPlayAudioClientOut;
      ImageView imageViewPlayAudioClientOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayAudioClientOut == null) {
        break missingId;
      }

      id = R.id.imageViewPlayButtonIn;
      ImageView imageViewPlayButtonIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayButtonIn == null) {
        break missingId;
      }

      id = R.id.imageViewPlayButtonOut;
      ImageView imageViewPlayButtonOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayButtonOut == null) {
        break missingId;
      }

      id = R.id.imageViewTextOutWaiting;
      ImageView imageViewTextOutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTextOutWaiting == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumbIn;
      ImageView imageViewVideoThumbIn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbIn == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumbOut;
      ImageView imageViewVideoThumbOut = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbOut == null) {
        break missingId;
      }

      id = R.id.llInnerMessageIn;
      LinearLayout llInnerMessageIn = ViewBindings.findChildViewById(rootView, id);
      if (llInnerMessageIn == null) {
        break missingId;
      }

      id = R.id.llInnerMessageOut;
      LinearLayout llInnerMessageOut = ViewBindings.findChildViewById(rootView, id);
      if (llInnerMessageOut == null) {
        break missingId;
      }

      id = R.id.llMessageIn;
      LinearLayout llMessageIn = ViewBindings.findChildViewById(rootView, id);
      if (llMessageIn == null) {
        break missingId;
      }

      id = R.id.llMessageOut;
      LinearLayout llMessageOut = ViewBindings.findChildViewById(rootView, id);
      if (llMessageOut == null) {
        break missingId;
      }

      id = R.id.llRootAudioClientIn;
      LinearLayout llRootAudioClientIn = ViewBindings.findChildViewById(rootView, id);
      if (llRootAudioClientIn == null) {
        break missingId;
      }

      id = R.id.llRootAudioClientOut;
      LinearLayout llRootAudioClientOut = ViewBindings.findChildViewById(rootView, id);
      if (llRootAudioClientOut == null) {
        break missingId;
      }

      id = R.id.rlVideoThumbIn;
      RelativeLayout rlVideoThumbIn = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoThumbIn == null) {
        break missingId;
      }

      id = R.id.rlVideoThumbOut;
      RelativeLayout rlVideoThumbOut = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoThumbOut == null) {
        break missingId;
      }

      id = R.id.seekBarClientIn;
      SeekBar seekBarClientIn = ViewBindings.findChildViewById(rootView, id);
      if (seekBarClientIn == null) {
        break missingId;
      }

      id = R.id.seekBarClientOut;
      SeekBar seekBarClientOut = ViewBindings.findChildViewById(rootView, id);
      if (seekBarClientOut == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayerTimerClientIn;
      TextView tvAudioPlayerTimerClientIn = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayerTimerClientIn == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayerTimerClientOut;
      TextView tvAudioPlayerTimerClientOut = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayerTimerClientOut == null) {
        break missingId;
      }

      id = R.id.tvFailedRetryMessage;
      TextView tvFailedRetryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedRetryMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageIn;
      TextView tvMessageIn = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageIn == null) {
        break missingId;
      }

      id = R.id.tvMessageInTime;
      TextView tvMessageInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInTime == null) {
        break missingId;
      }

      id = R.id.tvMessageOut;
      TextView tvMessageOut = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOut == null) {
        break missingId;
      }

      id = R.id.tvMessageOutTime;
      TextView tvMessageOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOutTime == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view. The root cast is checked only here,
      // so a root that is not a LinearLayout throws ClassCastException after every child lookup
      // has already succeeded.
      return new ItemFrontChatBinding((LinearLayout) rootView, imageViewAudioProfilePicClientIn,
          imageViewAudioProfilePicClientOut, imageViewPlayAudioClientIn,
          imageViewPlayAudioClientOut, imageViewPlayButtonIn, imageViewPlayButtonOut,
          imageViewTextOutWaiting, imageViewVideoThumbIn, imageViewVideoThumbOut, llInnerMessageIn,
          llInnerMessageOut, llMessageIn, llMessageOut, llRootAudioClientIn, llRootAudioClientOut,
          rlVideoThumbIn, rlVideoThumbOut, seekBarClientIn, seekBarClientOut,
          tvAudioPlayerTimerClientIn, tvAudioPlayerTimerClientOut, tvFailedRetryMessage,
          tvMessageIn, tvMessageInTime, tvMessageOut, tvMessageOutTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Because NullPointerException
    // is unchecked, callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
