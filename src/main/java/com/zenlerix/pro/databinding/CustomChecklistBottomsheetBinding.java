/*
 * Declares the typed view fields for the custom_checklist_bottomsheet layout under the data
 * binding library, whose base class tracks pending rebinds. Each inflate and bind overload either
 * takes DataBindingUtil's default component or accepts one, then passes the layout id to
 * ViewDataBinding's inflateInternal or bind and returns the result as this type. The class is
 * abstract and its constructor protected, so instances come only through those calls. Callers get
 * the main checklist views plus a second sub-checklist panel with its own toolbar, titles and
 * list.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;

public abstract class CustomChecklistBottomsheetBinding extends ViewDataBinding {
  /**
   * The layout's root; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final FloatingActionButton fabSubChecklistScrollDown;

  @NonNull
  public final ImageView imageViewBackMainCheckList;

  @NonNull
  public final ImageView imageViewBackSubCheckList;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView ivTranslate;

  /**
   * Typed as a RelativeLayout despite the ll prefix, so a cast to LinearLayout would fail.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llRootCheckList;

  @NonNull
  public final LinearLayout llRootSubCheckList;

  @NonNull
  public final ProgressBar progressBarTranslation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSubCheckList;

  @NonNull
  public final RelativeLayout rlRootTranslate;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlToolbarSubCheckList;

  @NonNull
  public final TextView tvCheckListTitle;

  @NonNull
  public final TextView tvCheckListTitleSubCheckList;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvMainTitleSubCheckList;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; each view argument
   * is stored unchanged, in the order the subclass supplies them.
   */
  protected CustomChecklistBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSheetView, CardView cardBottom,
      FloatingActionButton fabSubChecklistScrollDown, ImageView imageViewBackMainCheckList,
      ImageView imageViewBackSubCheckList, ImageView imageViewIcon, ImageView ivTranslate,
      RelativeLayout llRoot, LinearLayout llRootCheckList, LinearLayout llRootSubCheckList,
      ProgressBar progressBarTranslation, RecyclerView recyclerView,
      RecyclerView recyclerViewSubCheckList, RelativeLayout rlRootTranslate,
      RelativeLayout rlToolbar, RelativeLayout rlToolbarSubCheckList, TextView tvCheckListTitle,
      TextView tvCheckListTitleSubCheckList, TextView tvMainTitle,
      TextView tvMainTitleSubCheckList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetView = bottomSheetView;
    this.cardBottom = cardBottom;
    this.fabSubChecklistScrollDown = fabSubChecklistScrollDown;
    this.imageViewBackMainCheckList = imageViewBackMainCheckList;
    this.imageViewBackSubCheckList = imageViewBackSubCheckList;
    this.imageViewIcon = imageViewIcon;
    this.ivTranslate = ivTranslate;
    this.llRoot = llRoot;
    this.llRootCheckList = llRootCheckList;
    this.llRootSubCheckList = llRootSubCheckList;
    this.progressBarTranslation = progressBarTranslation;
    this.recyclerView = recyclerView;
    this.recyclerViewSubCheckList = recyclerViewSubCheckList;
    this.rlRootTranslate = rlRootTranslate;
    this.rlToolbar = rlToolbar;
    this.rlToolbarSubCheckList = rlToolbarSubCheckList;
    this.tvCheckListTitle = tvCheckListTitle;
    this.tvCheckListTitleSubCheckList = tvCheckListTitleSubCheckList;
    this.tvMainTitle = tvMainTitle;
    this.tvMainTitleSubCheckList = tvMainTitleSubCheckList;
  }

  @NonNull
  public static CustomChecklistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component so callers need not pass one; with attachToRoot true the
    // library adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChecklistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.custom_checklist_bottomsheet fixes which layout is built; the type argument lets
    // inflateInternal return this type without a cast.
    return ViewDataBinding.<CustomChecklistBottomsheetBinding>inflateInternal(inflater, R.layout.custom_checklist_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChecklistBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChecklistBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form but with no parent and no attaching, so the root's layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<CustomChecklistBottomsheetBinding>inflateInternal(inflater, R.layout.custom_checklist_bottomsheet, null, false, component);
  }

  @NonNull
  public static CustomChecklistBottomsheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChecklistBottomsheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from this layout, since the base bind is given only the
    // view and the layout id.
    return (CustomChecklistBottomsheetBinding)bind(component, view, R.layout.custom_checklist_bottomsheet);
  }
}
