/*
 * Binds the activity_preview_checklist layout, whose root must be a LinearLayout, and exposes its
 * single RecyclerView. inflate creates the layout detached, optionally adds it to the given
 * parent, and always finishes in bind. bind is the one place the required view is checked, and it
 * fails with a NullPointerException naming the missing id.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ActivityPreviewChecklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView checklistRecyclerview;

  private ActivityPreviewChecklistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView checklistRecyclerview) {
    this.rootView = rootView;
    this.checklistRecyclerview = checklistRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place getRoot() in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below so that the layout
    // root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_preview_checklist, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewChecklistBinding bind(@NonNull View rootView) {
    // The id name checklistRecyclerview is looked up among rootView's descendants; a null result
    // means the layout lacks it.
    RecyclerView checklistRecyclerview = ViewBindings.findChildViewById(rootView, R.id.checklistRecyclerview);
    if (checklistRecyclerview == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.checklistRecyclerview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a LinearLayout, or the cast fails with ClassCastException.
    return new ActivityPreviewChecklistBinding((LinearLayout) rootView, checklistRecyclerview);
  }
}
