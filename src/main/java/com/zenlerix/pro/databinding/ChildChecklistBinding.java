/*
 * Gives typed access to the views of the child_checklist layout, whose root is a RelativeLayout
 * holding a card, a text and two images. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by id and creates the holder only if every child is present;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ChildChecklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView tickImage;

  private ChildChecklistBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView imageText, @NonNull ImageView mainImage, @NonNull ImageView tickImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageText = imageText;
    this.mainImage = mainImage;
    this.tickImage = tickImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // root. addView then does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.child_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildChecklistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still set to its value. For example, if cardView
    // is found but imageText is not, the message names the imageText id and the later lookups
    // never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageText;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and it is reached only after
      // all lookups succeed.
      return new ChildChecklistBinding((RelativeLayout) rootView, cardView, imageText, mainImage,
          tickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
