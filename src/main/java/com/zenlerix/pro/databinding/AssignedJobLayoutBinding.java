/*
 * Binds the views of the assigned_job_layout resource into typed fields, so callers reach the
 * header text and the list without repeated lookups. An instance comes from one of the two inflate
 * methods or from bind on a view that is already inflated. Both inflate paths end in bind, which
 * checks each required child and either returns a filled binding or throws naming the first
 * missing id.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class AssignedJobLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout assignLay;

  @NonNull
  public final TextView headertv;

  @NonNull
  public final RecyclerView rcvAssign;

  private AssignedJobLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout assignLay, @NonNull TextView headertv,
      @NonNull RecyclerView rcvAssign) {
    this.rootView = rootView;
    this.assignLay = assignLay;
    this.headertv = headertv;
    this.rcvAssign = rcvAssign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout parameters during
    // inflation while attachment stays explicit; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.assigned_job_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedJobLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it
    int id;
    missingId: {
      // A root that is not a RelativeLayout makes this cast throw ClassCastException before any id
      // is checked.
      RelativeLayout assignLay = (RelativeLayout) rootView;

      id = R.id.headertv;
      TextView headertv = ViewBindings.findChildViewById(rootView, id);
      if (headertv == null) {
        break missingId;
      }

      id = R.id.rcv_assign;
      RecyclerView rcvAssign = ViewBindings.findChildViewById(rootView, id);
      if (rcvAssign == null) {
        break missingId;
      }

      return new AssignedJobLayoutBinding((RelativeLayout) rootView, assignLay, headertv,
          rcvAssign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
