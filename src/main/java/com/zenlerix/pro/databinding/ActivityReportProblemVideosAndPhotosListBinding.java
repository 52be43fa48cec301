/*
 * Binds the activity_report_problem_videos_and_photos_list layout to typed fields: the
 * LinearLayout root, a RecyclerView for photos, a Toolbar inside a RelativeLayout, and a tvSelect
 * text view. Inflation and binding are one path, since both inflate overloads hand the new root to
 * bind. bind finds the four child views by id in a fixed order and throws on the first one that is
 * absent.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ActivityReportProblemVideosAndPhotosListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelect;

  /**
   * Reachable only through bind, so the fields are all non-null by construction.
   */
  private ActivityReportProblemVideosAndPhotosListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewPhotos, @NonNull RelativeLayout rlToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportProblemVideosAndPhotosListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportProblemVideosAndPhotosListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root itself; with
    // attachToParent true the root is then added to parent.
    View root = inflater.inflate(R.layout.activity_report_problem_videos_and_photos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportProblemVideosAndPhotosListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by the first null lookup, and id keeps that view's id. For
    // example, a layout lacking toolbar fails after recyclerViewPhotos and rl_toolbar are found,
    // with id equal to R.id.toolbar.
    missingId: {
      id = R.id.recyclerViewPhotos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; any other root type fails this cast.
      return new ActivityReportProblemVideosAndPhotosListBinding((LinearLayout) rootView,
          recyclerViewPhotos, rlToolbar, toolbar, tvSelect);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
