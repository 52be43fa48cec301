/*
 * Wraps the layout_checklist_detail layout, whose root is a LinearLayout, and keeps final
 * references to eight of its child views so callers need no lookups of their own. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order, and it either
 * builds the binding or throws, naming the first id it could not find. An instance exists only
 * when all eight views were found, so none of its public fields is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class LayoutChecklistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final CardView cardViewLine;

  @NonNull
  public final RecyclerView checklistdetailRecyclerview;

  @NonNull
  public final FrameLayout frameLayoutToolbar;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvViewPhotoGuide;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private LayoutChecklistDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImage,
      @NonNull CardView cardViewLine, @NonNull RecyclerView checklistdetailRecyclerview,
      @NonNull FrameLayout frameLayoutToolbar, @NonNull TextView headingText,
      @NonNull ImageView imageViewChat, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvViewPhotoGuide) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cardViewLine = cardViewLine;
    this.checklistdetailRecyclerview = checklistdetailRecyclerview;
    this.frameLayoutToolbar = frameLayoutToolbar;
    this.headingText = headingText;
    this.imageViewChat = imageViewChat;
    this.rlRoot = rlRoot;
    this.tvViewPhotoGuide = tvViewPhotoGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without a container's layout params and stays detached;
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutChecklistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChecklistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is wanted. With true, inflate would
    // return the parent instead of the new root, and bind would then search and cast the wrong
    // view. The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_checklist_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree below rootView, not only its direct children.
   */
  @NonNull
  public static LayoutChecklistDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cardViewLine;
      CardView cardViewLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLine == null) {
        break missingId;
      }

      id = R.id.checklistdetailRecyclerview;
      RecyclerView checklistdetailRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (checklistdetailRecyclerview == null) {
        break missingId;
      }

      // This id resource is named in snake_case, unlike the camelCase field it fills.
      id = R.id.frame_layout_toolbar;
      FrameLayout frameLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutToolbar == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.imageViewChat;
      ImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvViewPhotoGuide;
      TextView tvViewPhotoGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPhotoGuide == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException, but only after all
      // eight ids were found.
      return new LayoutChecklistDetailBinding((LinearLayout) rootView, backImage, cardViewLine,
          checklistdetailRecyclerview, frameLayoutToolbar, headingText, imageViewChat, rlRoot,
          tvViewPhotoGuide);
    }
    // The id is reported by its full resource name, for example com.zenlerix.pro:id/headingText,
    // not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rlRoot is the first view missing, the six checks before it pass and id still
    // holds R.id.rlRoot at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
