/*
 * Wraps the activity_set_availability layout, whose root is a RelativeLayout holding a save
 * CardView and its saveText label, a daysList RecyclerView, a back ImageView, a toolbar
 * RelativeLayout, a tvTitle, and two text views named txt and txt1. Both inflate overloads produce
 * a root and pass it to bind. bind checks all eight child ids in a fixed order before constructing
 * the binding, and the first absent id becomes the exception message. getRoot returns that same
 * RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

/**
 * Final, and its constructor is private, so bind is the only way to obtain an instance.
 */
public final class ActivitySetAvailabilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewSave;

  @NonNull
  public final RecyclerView daysList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt1;

  /**
   * Stores the views exactly as bind found them; the parameter order matches the order of bind's
   * lookups.
   */
  private ActivitySetAvailabilityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewSave, @NonNull RecyclerView daysList, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView saveText, @NonNull TextView tvTitle,
      @NonNull TextView txt, @NonNull TextView txt1) {
    this.rootView = rootView;
    this.cardViewSave = cardViewSave;
    this.daysList = daysList;
    this.ivBack = ivBack;
    this.rlToolbar = rlToolbar;
    this.saveText = saveText;
    this.tvTitle = tvTitle;
    this.txt = txt;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind casts the root to that class.
    return rootView;
  }

  @NonNull
  public static ActivitySetAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root, not the parent, so bind receives
    // the right view; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_set_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAvailabilityBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence, and the block breaks at the first null with id holding that
    // view's id. For example, if cardViewSave and daysList are found but ivBack is not, the
    // exception names ivBack and the remaining five ids are never looked up.
    missingId: {
      id = R.id.cardViewSave;
      CardView cardViewSave = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSave == null) {
        break missingId;
      }

      id = R.id.daysList;
      RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all eight
      // lookups have succeeded.
      return new ActivitySetAvailabilityBinding((RelativeLayout) rootView, cardViewSave, daysList,
          ivBack, rlToolbar, saveText, tvTitle, txt, txt1);
    }
    // Turns the failing numeric id into its resource name, so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
