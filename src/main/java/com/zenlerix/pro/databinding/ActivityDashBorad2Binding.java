/*
 * Binds the activity_dash_borad2 layout, whose only reference is its ConstraintLayout root.
 * inflate adds the root to a parent only when asked, and bind wraps it.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlerix.pro.R;

public final class ActivityDashBorad2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityDashBorad2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBorad2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBorad2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dash_borad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBorad2Binding bind(@NonNull View rootView) {
    // The check is explicit because the cast below accepts null, which would otherwise yield a
    // binding with a null root. A root that is not a ConstraintLayout still fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDashBorad2Binding((ConstraintLayout) rootView);
  }
}
