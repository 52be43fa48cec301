/*
 * Gives typed access to the views of the item_custom_checklist layout, whose root is a CardView
 * holding two ImageViews and two TextViews. The two inflate methods build the layout and pass its
 * root to bind. A caller with an already inflated root can call bind directly. bind looks up each
 * required child by ID and either returns a binding with every field set or throws, naming the
 * first ID it could not find.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

@SuppressWarnings("all")
public final class ItemCustomChecklistBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind casts the view it is given to CardView, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewCheckCompleted;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTitle;

  private ItemCustomChecklistBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewCheckCompleted, @NonNull ImageView imageViewIcon,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageViewCheckCompleted = imageViewCheckCompleted;
    this.imageViewIcon = imageViewIcon;
    this.tvTaskCount = tvTaskCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the inflated root, not the parent; the
    // parent only helps the inflater build layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_custom_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomChecklistBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and throws with its resource name.
    int id;
    // id is assigned before each lookup so that after an early break it still holds the ID that
    // failed; the checks run in field order, so if both icons are missing only
    // imageViewCheckCompleted is reported.
    missingId: {
      id = R.id.imageViewCheckCompleted;
      ImageView imageViewCheckCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckCompleted == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCustomChecklistBinding((CardView) rootView, imageViewCheckCompleted,
          imageViewIcon, tvTaskCount, tvTitle);
    }
    // The ID is turned into its full resource name only to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
