/*
 * Gives typed access to the item_day_selector layout: a LinearLayout root holding three TextViews
 * for date, time and time prefix. Both inflate overloads end in bind, which casts the root to
 * serve as llPickerItemMain and resolves the three text views by ID. bind returns a complete
 * binding, or throws with the name of the first text view it could not find.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

@SuppressWarnings("all")
public final class ItemDaySelectorBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llPickerItemMain;

  @NonNull
  public final TextView txtSelectDate;

  @NonNull
  public final TextView txtSelectTime;

  @NonNull
  public final TextView txtSelectTimePrefix;

  private ItemDaySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPickerItemMain, @NonNull TextView txtSelectDate,
      @NonNull TextView txtSelectTime, @NonNull TextView txtSelectTimePrefix) {
    this.rootView = rootView;
    this.llPickerItemMain = llPickerItemMain;
    this.txtSelectDate = txtSelectDate;
    this.txtSelectTime = txtSelectTime;
    this.txtSelectTimePrefix = txtSelectTimePrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root of the new layout is returned, which bind requires;
    // attaching is done by addView below only when asked.
    View root = inflater.inflate(R.layout.item_day_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySelectorBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out and throws with its resource name.
    int id;
    missingId: {
      // The root is reused here instead of looked up, so the first check that can fail is
      // txt_select_date; a non-LinearLayout root throws ClassCastException before any lookup.
      LinearLayout llPickerItemMain = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it holds the failing ID; the order date,
      // time, prefix decides which one is reported when several are missing.
      id = R.id.txt_select_date;
      TextView txtSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDate == null) {
        break missingId;
      }

      id = R.id.txt_select_time;
      TextView txtSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTime == null) {
        break missingId;
      }

      id = R.id.txt_select_time_prefix;
      TextView txtSelectTimePrefix = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectTimePrefix == null) {
        break missingId;
      }

      return new ItemDaySelectorBinding((LinearLayout) rootView, llPickerItemMain, txtSelectDate,
          txtSelectTime, txtSelectTimePrefix);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
