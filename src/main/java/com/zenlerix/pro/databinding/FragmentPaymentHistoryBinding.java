/*
 * Wraps the fragment_payment_history layout: a RelativeLayout root holding one RecyclerView found
 * by id. Both inflate overloads end in bind, which returns an instance only when that RecyclerView
 * exists and otherwise throws a NullPointerException carrying its resource name.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class FragmentPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView payoutHistoryRecyclerview;

  private FragmentPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView payoutHistoryRecyclerview) {
    this.rootView = rootView;
    this.payoutHistoryRecyclerview = payoutHistoryRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; a true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.payoutHistoryRecyclerview;
      RecyclerView payoutHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payoutHistoryRecyclerview == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a RelativeLayout.
      return new FragmentPaymentHistoryBinding((RelativeLayout) rootView,
          payoutHistoryRecyclerview);
    }
    // Reached only when the lookup found nothing; the name built here replaces the bare int id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
