/*
 * Holds the views of the activity_property_photos_list layout: a LinearLayout root, a photo
 * RecyclerView, a toolbar, the RelativeLayout around it and a tvSelect text view. Both inflate
 * overloads finish in bind, which looks up each view by id under the given root and builds the
 * binding only when all four are found. The first id that is not found is turned into an exception
 * naming that resource.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ActivityPropertyPhotosListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private ActivityPropertyPhotosListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPhotos, @NonNull RelativeLayout rlToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropertyPhotosListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyPhotosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.activity_property_photos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyPhotosListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so only
    // the first missing view is reported. For example, if recyclerViewPhotos is found but
    // rl_toolbar is not, id is R.id.rl_toolbar when control reaches the throw.
    missingId: {
      id = R.id.recyclerViewPhotos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityPropertyPhotosListBinding((LinearLayout) rootView, recyclerViewPhotos,
          rlToolbar, toolbar, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
