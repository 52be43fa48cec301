/*
 * Gives typed access to the views of the item_custom_sub_checklist layout: a CardView root holding
 * a CheckBox, a LinearLayout and two RecyclerViews. Both inflate overloads end in bind, which
 * resolves every child by ID. bind returns a binding only when all four children are found;
 * otherwise it throws with the name of the first missing ID. Callers holding an inflated root can
 * use bind on its own.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

@SuppressWarnings("all")
public final class ItemCustomSubChecklistBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to CardView, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final RecyclerView recyclerViewClientPhotos;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  private ItemCustomSubChecklistBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llAddPhoto, @NonNull RecyclerView recyclerViewClientPhotos,
      @NonNull RecyclerView recyclerViewPhotos) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llAddPhoto = llAddPhoto;
    this.recyclerViewClientPhotos = recyclerViewClientPhotos;
    this.recyclerViewPhotos = recyclerViewPhotos;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSubChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSubChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is always the layout root, which bind needs; a given
    // parent supplies layout params, and adding to it is done by hand afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_sub_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSubChecklistBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and throws with its resource name.
    int id;
    // The lookups run in the order checkbox, llAddPhoto, recyclerViewClientPhotos,
    // recyclerViewPhotos, and id is updated before each one, so the exception below reports the
    // earliest missing view.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.llAddPhoto;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.recyclerViewClientPhotos;
      RecyclerView recyclerViewClientPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClientPhotos == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhotos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      return new ItemCustomSubChecklistBinding((CardView) rootView, checkbox, llAddPhoto,
          recyclerViewClientPhotos, recyclerViewPhotos);
    }
    // getResourceName expands the numeric ID into its package, type and entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
