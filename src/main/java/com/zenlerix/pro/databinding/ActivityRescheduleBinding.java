/*
 * Collects the views of the activity_reschedule layout: the LinearLayout root, a calendar1
 * container, a confirmButton text view and the rv_select_time list. bind looks up the three child
 * views in that order and throws with the first missing id. bottomSheet is never looked up; it is
 * the root itself, so bottomSheet and getRoot() return the same object.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ActivityRescheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout calendar1;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView rvSelectTime;

  /**
   * Private; only bind creates instances, once every lookup has produced a view.
   */
  private ActivityRescheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout calendar1,
      @NonNull TextView confirmButton, @NonNull RecyclerView rvSelectTime) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.calendar1 = calendar1;
    this.confirmButton = confirmButton;
    this.rvSelectTime = rvSelectTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; addView
    // then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescheduleBinding bind(@NonNull View rootView) {
    // The root view itself is the bottom sheet
    LinearLayout bottomSheet = (LinearLayout) rootView;

    int id;
    // The first lookup that returns null breaks out with id set to that view's id. For example, if
    // calendar1 and confirmButton exist but rv_select_time does not, the message names
    // rv_select_time.
    missingId: {
      id = R.id.calendar1;
      LinearLayout calendar1 = ViewBindings.findChildViewById(rootView, id);
      if (calendar1 == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.rv_select_time;
      RecyclerView rvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectTime == null) {
        break missingId;
      }

      // This is the second cast of rootView to LinearLayout; the first, for bottomSheet, runs
      // before any lookup, so a root of another type fails with ClassCastException before any id
      // is checked.
      return new ActivityRescheduleBinding((LinearLayout) rootView, bottomSheet, calendar1,
          confirmButton, rvSelectTime);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
