/*
 * Wraps the autocomplete_row layout, exposing its location icon and two text views as fields typed
 * to their widget classes. Each inflate overload inflates the resource and hands the result to
 * bind, which is also the entry point for a row view that already exists. bind looks up the three
 * children in a fixed order and stops at the first one that is absent, so the error names only
 * that one id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class AutocompleteRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView placeDetail;

  @NonNull
  public final TextView placeName;

  private AutocompleteRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icLocation,
      @NonNull TextView placeDetail, @NonNull TextView placeName) {
    this.rootView = rootView;
    this.icLocation = icLocation;
    this.placeDetail = placeDetail;
    this.placeName = placeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.autocomplete_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompleteRowBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it
    int id;
    missingId: {
      // Checked first, so a row missing both the icon and place_name reports ic_location.
      id = R.id.ic_location;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.place_detail;
      TextView placeDetail = ViewBindings.findChildViewById(rootView, id);
      if (placeDetail == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = ViewBindings.findChildViewById(rootView, id);
      if (placeName == null) {
        break missingId;
      }

      // The root is cast without a check; a root other than a RelativeLayout throws
      // ClassCastException only after all three children are found.
      return new AutocompleteRowBinding((RelativeLayout) rootView, icLocation, placeDetail,
          placeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
