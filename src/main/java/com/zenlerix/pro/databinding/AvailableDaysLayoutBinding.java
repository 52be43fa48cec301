/*
 * Gives typed access to the views of available_days_layout: a day label, a checkbox, start and end
 * time texts, an add icon and a nested list. The inflate overload that takes a parent inflates
 * against that parent and attaches only when asked, and both inflate overloads pass the new view
 * to bind. bind resolves six children by id in declaration order, aborting at the first one
 * absent, and reuses the root itself for the subLinLay field. An instance keeps no state beyond
 * these final references.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class AvailableDaysLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout subLinLay;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private AvailableDaysLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RecyclerView daysList, @NonNull ImageView ivAdd, @NonNull LinearLayout subLinLay,
      @NonNull TextView tvDay, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.daysList = daysList;
    this.ivAdd = ivAdd;
    this.subLinLay = subLinLay;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout parameters for the root, so the container
    // that later receives it must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.available_days_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableDaysLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it
    int id;
    missingId: {
      // The order of these lookups decides the reported id: a view missing both checkbox and
      // tv_start_time reports checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.daysList;
      RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot trigger the missing-id path; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout subLinLay = (LinearLayout) rootView;

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new AvailableDaysLayoutBinding((LinearLayout) rootView, checkbox, daysList, ivAdd,
          subLinLay, tvDay, tvEndTime, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
