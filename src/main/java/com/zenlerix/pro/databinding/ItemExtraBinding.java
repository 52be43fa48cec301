/*
 * Gives typed access to the views of the item_extra layout, a LinearLayout root with two
 * ImageViews and a TextView. The inflate overloads create the layout and pass the root to bind.
 * bind looks up the three children by ID and uses the root itself as llBed. It returns a binding
 * with all fields set or throws for the first missing ID.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

@SuppressWarnings("all")
public final class ItemExtraBinding implements ViewBinding {
  /**
   * Filled by bind with the given view cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewIconInfo;

  /**
   * Same object as rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llBed;

  @NonNull
  public final TextView tvExtraName;

  private ItemExtraBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon,
      @NonNull ImageView imageViewIconInfo, @NonNull LinearLayout llBed,
      @NonNull TextView tvExtraName) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.imageViewIconInfo = imageViewIconInfo;
    this.llBed = llBed;
    this.tvExtraName = tvExtraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; a non-null parent only contributes
    // layout params, and the view is added afterwards only if requested.
    View root = inflater.inflate(R.layout.item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and throws with its resource name.
    int id;
    // Lookups run in the order imageViewIcon, imageViewIconInfo, tvExtraName, each updating id
    // first, so the error names the earliest missing one.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageViewIconInfo;
      ImageView imageViewIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconInfo == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so this step cannot trigger the missing-view
      // path; a root of another type throws ClassCastException.
      LinearLayout llBed = (LinearLayout) rootView;

      id = R.id.tvExtraName;
      TextView tvExtraName = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraName == null) {
        break missingId;
      }

      return new ItemExtraBinding((LinearLayout) rootView, imageViewIcon, imageViewIconInfo, llBed,
          tvExtraName);
    }
    // The exception text uses the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
