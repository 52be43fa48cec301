/*
 * Binds the home_check_item_layout views to typed fields so callers skip repeated id lookups.
 * Either inflate overload builds the view tree and hands it to bind. bind resolves the checkbox
 * and tvExtraHeader children, reuses the LinearLayout root as subLinLay, and stops at the first id
 * it cannot find, naming that id in the error. The returned object only holds references, and
 * getRoot gives the view to place on screen.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class HomeCheckItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout subLinLay;

  @NonNull
  public final TextView tvExtraHeader;

  private HomeCheckItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull LinearLayout subLinLay, @NonNull TextView tvExtraHeader) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.subLinLay = subLinLay;
    this.tvExtraHeader = tvExtraHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, while attaching is
    // done by hand below. A true attachToParent therefore needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.home_check_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCheckItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, when the layout's root is
      // not a LinearLayout. It runs only after the checkbox lookup has succeeded.
      LinearLayout subLinLay = (LinearLayout) rootView;

      id = R.id.tvExtraHeader;
      TextView tvExtraHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraHeader == null) {
        break missingId;
      }

      return new HomeCheckItemLayoutBinding((LinearLayout) rootView, checkbox, subLinLay,
          tvExtraHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
