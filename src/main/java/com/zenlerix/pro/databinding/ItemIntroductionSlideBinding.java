/*
 * Keeps the root and four child views of R.layout.item_introduction_slide together. inflate builds
 * the tree and calls bind, which finds the two ImageViews and two TextViews by ID in order and
 * throws at the first absent one. Otherwise bind creates the instance through the private
 * constructor, so every field of a returned object is non-null.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ItemIntroductionSlideBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a RelativeLayout or binding fails with
   * ClassCastException.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imageViewCenter;

  @androidx.annotation.NonNull
  public final ImageView imageViewIntro;

  @androidx.annotation.NonNull
  public final TextView tvBody;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private ItemIntroductionSlideBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView imageViewCenter,
      @androidx.annotation.NonNull ImageView imageViewIntro, @androidx.annotation.NonNull TextView tvBody,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageViewCenter = imageViewCenter;
    this.imageViewIntro = imageViewIntro;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemIntroductionSlideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemIntroductionSlideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape the root's LayoutParams. Adding happens next, and it needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_introduction_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemIntroductionSlideBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing view breaks out of the block; id then holds its resource ID.
    int id;
    // Same labelled-block scheme as the other bindings: if imageViewIntro and tvTitle are both
    // missing, the break fires at imageViewIntro, and only that name reaches the exception.
    missingId: {
      id = R.id.imageViewCenter;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      id = R.id.imageViewIntro;
      ImageView imageViewIntro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIntro == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the RelativeLayout cast can still throw
      // ClassCastException at this point.
      return new ItemIntroductionSlideBinding((RelativeLayout) rootView, imageViewCenter,
          imageViewIntro, tvBody, tvTitle);
    }
    // Resolves the ID left in id to its resource name, so the message identifies the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
