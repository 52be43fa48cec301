/*
 * Exposes the views of the activity_problem_list layout as typed, non-null fields: app bar and
 * toolbar, an address text, a RecyclerView of property problems, a no-data panel with image and
 * text, and an add-problem card. The static factories route to the AndroidX data binding library.
 * Overloads without a component argument pass DataBindingUtil's default component. The component
 * overloads call inflateInternal or the inherited bind with this layout's id, and the library
 * supplies the concrete subclass that fills the fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenlerix.pro.R;

public abstract class ActivityProblemListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardViewAddProblem;

  @NonNull
  public final TextView divider;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final RecyclerView recyclerViewPropertyProblems;

  @NonNull
  public final RelativeLayout relativeLayoutAddProblem;

  /**
   * In the concrete subclass this field is the layout's root view, so it is the same object as the
   * binding's root.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlNoBookingHere;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNoData;

  /**
   * Views are stored exactly as passed, so a subclass must supply them in this parameter order.
   * _localFieldCount is handed to ViewDataBinding for observable-field tracking.
   */
  protected ActivityProblemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CardView cardViewAddProblem, TextView divider, ImageView imgComplete,
      RecyclerView recyclerViewPropertyProblems, RelativeLayout relativeLayoutAddProblem,
      RelativeLayout rlMain, RelativeLayout rlNoBookingHere, Toolbar toolbar, TextView tvAddress,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardViewAddProblem = cardViewAddProblem;
    this.divider = divider;
    this.imgComplete = imgComplete;
    this.recyclerViewPropertyProblems = recyclerViewPropertyProblems;
    this.relativeLayoutAddProblem = relativeLayoutAddProblem;
    this.rlMain = rlMain;
    this.rlNoBookingHere = rlNoBookingHere;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; a null root means no parent
    // layout parameters are applied.
    return ViewDataBinding.<ActivityProblemListBinding>inflateInternal(inflater, R.layout.activity_problem_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the returned root is not in any view tree yet.
    return ViewDataBinding.<ActivityProblemListBinding>inflateInternal(inflater, R.layout.activity_problem_list, null, false, component);
  }

  public static ActivityProblemListBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an activity_problem_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning a binding for this layout id, which holds only if
    // view was inflated from activity_problem_list.
    return (ActivityProblemListBinding)bind(component, view, R.layout.activity_problem_list);
  }
}
