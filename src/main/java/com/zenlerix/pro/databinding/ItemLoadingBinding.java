/*
 * Binds R.layout.item_loading, whose root is a RelativeLayout containing a ProgressBar. bind
 * performs a single lookup, for progressCircular, and throws NullPointerException naming that ID
 * if it is absent. The root comes from the view passed in, so no search is needed for it.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ItemLoadingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root into both fields; changes
   * made through mainRl affect the view that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout mainRl;

  @androidx.annotation.NonNull
  public final ProgressBar progressCircular;

  private ItemLoadingBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout mainRl,
      @androidx.annotation.NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.mainRl = mainRl;
    this.progressCircular = progressCircular;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemLoadingBinding bind(@androidx.annotation.NonNull View rootView) {
    // mainRl needs no lookup or null check. The cast throws ClassCastException, before
    // progressCircular is searched, if the root is not a RelativeLayout.
    RelativeLayout mainRl = (RelativeLayout) rootView;

    int id = R.id.progressCircular;
    ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no labelled block; the failure path is handled inline.
    if (progressCircular == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemLoadingBinding((RelativeLayout) rootView, mainRl, progressCircular);
  }
}
