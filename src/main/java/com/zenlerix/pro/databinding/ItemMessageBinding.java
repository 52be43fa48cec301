/*
 * Wraps the views of the item_message layout so callers reach each one through a typed final field
 * instead of repeated id lookups. Both inflate overloads inflate the layout and hand its top view
 * to bind. bind looks up 28 child views by id in a fixed order and passes them, with the root cast
 * to LinearLayout, to the private constructor. The first lookup that returns null stops bind,
 * which throws a NullPointerException naming that id, so a returned binding never holds a null
 * field. Most views come in pairs, a Client or unsuffixed id beside one ending in Pro.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances hold only references: every field is final and set once in the constructor, so a
 * binding stays tied to the view tree it was built from and must be rebuilt with bind or inflate
 * for a new tree.
 */
public final class ItemMessageBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot; bind gets it by casting the
   * view it was given, not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and imageViewAudioProfilePicPro are a Client/Pro pair, like most fields below; each
   * side is looked up under its own id, so a layout that lacks only the Pro variant still fails in
   * bind.
   */
  @NonNull
  public final CircleImageView imageViewAudioProfilePicClient;

  @NonNull
  public final CircleImageView imageViewAudioProfilePicPro;

  @NonNull
  public final ImageView imageViewPlayAudioClient;

  @NonNull
  public final ImageView imageViewPlayAudioPro;

  /**
   * imageViewReadUnread and tvShowDay are the only views here without a Client or Pro counterpart.
   */
  @NonNull
  public final ImageView imageViewReadUnread;

  @NonNull
  public final ImageView imageViewVideoThumb;

  @NonNull
  public final ImageView imageViewVideoThumbPro;

  @NonNull
  public final LinearLayout llRootAudioClient;

  @NonNull
  public final LinearLayout llRootAudioPro;

  @NonNull
  public final LinearLayout llRootClient;

  @NonNull
  public final LinearLayout llRootClientMessage;

  @NonNull
  public final LinearLayout llRootPro;

  @NonNull
  public final LinearLayout llRootProMessage;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RecyclerView recyclerViewImagesPro;

  @NonNull
  public final RelativeLayout rlVideoThumb;

  @NonNull
  public final RelativeLayout rlVideoThumbPro;

  @NonNull
  public final SeekBar seekBarClient;

  @NonNull
  public final SeekBar seekBarPro;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDateTimePro;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimePro;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewMessagePro;

  @NonNull
  public final TextView tvAudioPlayerTimerClient;

  @NonNull
  public final TextView tvAudioPlayerTimerPro;

  @NonNull
  public final TextView tvShowDay;

  /**
   * Private, so instances come only from bind, called directly or through inflate; the parameters
   * arrive in the same order that bind looks them up.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageViewAudioProfilePicClient,
      @NonNull CircleImageView imageViewAudioProfilePicPro,
      @NonNull ImageView imageViewPlayAudioClient, @NonNull ImageView imageViewPlayAudioPro,
      @NonNull ImageView imageViewReadUnread, @NonNull ImageView imageViewVideoThumb,
      @NonNull ImageView imageViewVideoThumbPro, @NonNull LinearLayout llRootAudioClient,
      @NonNull LinearLayout llRootAudioPro, @NonNull LinearLayout llRootClient,
      @NonNull LinearLayout llRootClientMessage, @NonNull LinearLayout llRootPro,
      @NonNull LinearLayout llRootProMessage, @NonNull RecyclerView recyclerViewImages,
      @NonNull RecyclerView recyclerViewImagesPro, @NonNull RelativeLayout rlVideoThumb,
      @NonNull RelativeLayout rlVideoThumbPro, @NonNull SeekBar seekBarClient,
      @NonNull SeekBar seekBarPro, @NonNull TextView textDateTime, @NonNull TextView textDateTimePro,
      @NonNull TextView textTime, @NonNull TextView textTimePro, @NonNull TextView textViewMessage,
      @NonNull TextView textViewMessagePro, @NonNull TextView tvAudioPlayerTimerClient,
      @NonNull TextView tvAudioPlayerTimerPro, @NonNull TextView tvShowDay) {
    this.rootView = rootView;
    this.imageViewAudioProfilePicClient = imageViewAudioProfilePicClient;
    this.imageViewAudioProfilePicPro = imageViewAudioProfilePicPro;
    this.imageViewPlayAudioClient = imageViewPlayAudioClient;
    this.imageViewPlayAudioPro = imageViewPlayAudioPro;
    this.imageViewReadUnread = imageViewReadUnread;
    this.imageViewVideoThumb = imageViewVideoThumb;
    this.imageViewVideoThumbPro = imageViewVideoThumbPro;
    this.llRootAudioClient = llRootAudioClient;
    this.llRootAudioPro = llRootAudioPro;
    this.llRootClient = llRootClient;
    this.llRootClientMessage = llRootClientMessage;
    this.llRootPro = llRootPro;
    this.llRootProMessage = llRootProMessage;
    this.recyclerViewImages = recyclerViewImages;
    this.recyclerViewImagesPro = recyclerViewImagesPro;
    this.rlVideoThumb = rlVideoThumb;
    this.rlVideoThumbPro = rlVideoThumbPro;
    this.seekBarClient = seekBarClient;
    this.seekBarPro = seekBarPro;
    this.textDateTime = textDateTime;
    this.textDateTimePro = textDateTimePro;
    this.textTime = textTime;
    this.textTimePro = textTimePro;
    this.textViewMessage = textViewMessage;
    this.textViewMessagePro = textViewMessagePro;
    this.tvAudioPlayerTimerClient = tvAudioPlayerTimerClient;
    this.tvAudioPlayerTimerPro = tvAudioPlayerTimerPro;
    this.tvShowDay = tvShowDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater.inflate would return the parent instead of the
    // inflated view, so false is passed to get the layout's own top view; the parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // Adding afterwards keeps the layout params built above; when attachToParent is false the
    // caller must add getRoot to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from item_message; rootView must itself be a LinearLayout or
   * the final cast throws ClassCastException, which happens only after all 28 lookups have
   * succeeded.
   */
  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return so control falls
    // through to the throw with id still set to the failing resource.
    missingId: {
      id = R.id.imageViewAudioProfilePicClient;
      // findChildViewById is generic, so a view that has this id but is not a CircleImageView
      // throws ClassCastException on assignment rather than reaching the missing-id report; null
      // comes back only when no view with the id is found.
      CircleImageView imageViewAudioProfilePicClient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioProfilePicClient == null) {
        break missingId;
      }

      id = R.id.imageViewAudioProfilePicPro;
      CircleImageView imageViewAudioProfilePicPro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioProfilePicPro == null) {
        break missingId;
      }

      id = R.id.imageViewPlayAudioClient;
      ImageView imageViewPlayAudioClient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayAudioClient == null) {
        break missingId;
      }

      id = R.id.imageViewPlayAudioPro;
      ImageView imageViewPlayAudioPro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayAudioPro == null) {
        break missingId;
      }

      id = R.id.imageViewReadUnread;
      ImageView imageViewReadUnread = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReadUnread == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumb;
      ImageView imageViewVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumb == null) {
        break missingId;
      }

      id = R.id.imageViewVideoThumbPro;
      ImageView imageViewVideoThumbPro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideoThumbPro == null) {
        break missingId;
      }

      id = R.id.llRootAudioClient;
      LinearLayout llRootAudioClient = ViewBindings.findChildViewById(rootView, id);
      if (llRootAudioClient == null) {
        break missingId;
      }

      id = R.id.llRootAudioPro;
      LinearLayout llRootAudioPro = ViewBindings.findChildViewById(rootView, id);
      if (llRootAudioPro == null) {
        break missingId;
      }

      id = R.id.llRootClient;
      LinearLayout llRootClient = ViewBindings.findChildViewById(rootView, id);
      if (llRootClient == null) {
        break missingId;
      }

      id = R.id.llRootClientMessage;
      LinearLayout llRootClientMessage = ViewBindings.findChildViewById(rootView, id);
      if (llRootClientMessage == null) {
        break missingId;
      }

      id = R.id.llRootPro;
      LinearLayout llRootPro = ViewBindings.findChildViewById(rootView, id);
      if (llRootPro == null) {
        break missingId;
      }

      id = R.id.llRootProMessage;
      LinearLayout llRootProMessage = ViewBindings.findChildViewById(rootView, id);
      if (llRootProMessage == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.recyclerViewImagesPro;
      RecyclerView recyclerViewImagesPro = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImagesPro == null) {
        break missingId;
      }

      id = R.id.rlVideoThumb;
      RelativeLayout rlVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoThumb == null) {
        break missingId;
      }

      id = R.id.rlVideoThumbPro;
      RelativeLayout rlVideoThumbPro = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoThumbPro == null) {
        break missingId;
      }

      id = R.id.seekBarClient;
      SeekBar seekBarClient = ViewBindings.findChildViewById(rootView, id);
      if (seekBarClient == null) {
        break missingId;
      }

      id = R.id.seekBarPro;
      SeekBar seekBarPro = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPro == null) {
        break missingId;
      }

      // Lookups run strictly in order and stop at the first null: if seekBarClient and
      // textDateTime were both absent, id would hold R.id.seekBarClient and only that name would
      // be reported.
      id = R.id.textDateTime;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.textDateTimePro;
      TextView textDateTimePro = ViewBindings.findChildViewById(rootView, id);
      if (textDateTimePro == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimePro;
      TextView textTimePro = ViewBindings.findChildViewById(rootView, id);
      if (textTimePro == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewMessagePro;
      TextView textViewMessagePro = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessagePro == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayerTimerClient;
      TextView tvAudioPlayerTimerClient = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayerTimerClient == null) {
        break missingId;
      }

      id = R.id.tvAudioPlayerTimerPro;
      TextView tvAudioPlayerTimerPro = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPlayerTimerPro == null) {
        break missingId;
      }

      id = R.id.tvShowDay;
      TextView tvShowDay = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDay == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the root cast happens here, so a root
      // that is not a LinearLayout is detected last.
      return new ItemMessageBinding((LinearLayout) rootView, imageViewAudioProfilePicClient,
          imageViewAudioProfilePicPro, imageViewPlayAudioClient, imageViewPlayAudioPro,
          imageViewReadUnread, imageViewVideoThumb, imageViewVideoThumbPro, llRootAudioClient,
          llRootAudioPro, llRootClient, llRootClientMessage, llRootPro, llRootProMessage,
          recyclerViewImages, recyclerViewImagesPro, rlVideoThumb, rlVideoThumbPro, seekBarClient,
          seekBarPro, textDateTime, textDateTimePro, textTime, textTimePro, textViewMessage,
          textViewMessagePro, tvAudioPlayerTimerClient, tvAudioPlayerTimerPro, tvShowDay);
    }
    // getResourceName returns package:type/entry, for example "com.zenlerix.pro:id/tvShowDay" when
    // tvShowDay is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a required id; callers never get a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
