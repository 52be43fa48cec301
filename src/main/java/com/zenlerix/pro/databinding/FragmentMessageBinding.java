/*
 * Holds typed references to the views of the fragment_message layout: a LinearLayout root with a
 * RecyclerView, a TextView and an ImageView found by id. Both inflate methods end in bind, which
 * looks the views up in a fixed order and either builds the instance or throws, naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView messageListview;

  @NonNull
  public final TextView tvLetsConn;

  /**
   * An ImageView despite its tv prefix, so code must treat it as an image and cannot set text on
   * it.
   */
  @NonNull
  public final ImageView tvStatus;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageListview, @NonNull TextView tvLetsConn,
      @NonNull ImageView tvStatus) {
    this.rootView = rootView;
    this.messageListview = messageListview;
    this.tvLetsConn = tvLetsConn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the view is added by
    // hand below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.messageListview;
      RecyclerView messageListview = ViewBindings.findChildViewById(rootView, id);
      if (messageListview == null) {
        break missingId;
      }

      id = R.id.tvLetsConn;
      TextView tvLetsConn = ViewBindings.findChildViewById(rootView, id);
      if (tvLetsConn == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentMessageBinding((LinearLayout) rootView, messageListview, tvLetsConn,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
