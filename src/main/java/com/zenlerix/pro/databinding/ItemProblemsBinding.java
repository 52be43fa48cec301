/*
 * Gives typed access to the id-bearing views of the item_problems layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which give the R.layout.item_problems id to ViewDataBinding. ItemProblemsBindingImpl
 * finds the views and calls the protected constructor with them, so every field is set before any
 * caller can read it.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

/**
 * Holds the views of the item_problems layout that have ids, one final field each, set once in the
 * constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ItemProblemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewProblemPhoto;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvProblemDescription;

  @NonNull
  public final TextView tvProblemTitle;

  /**
   * ItemProblemsBindingImpl passes 0 for _localFieldCount because the layout observes no fields.
   * It passes the views sorted by field name, so tvProblemTitle, which sits in slot 1, arrives as
   * the last argument, while recyclerViewProblemPhoto from slot 4 comes first.
   */
  protected ItemProblemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewProblemPhoto, TextView tvDelete, TextView tvProblemDescription,
      TextView tvProblemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewProblemPhoto = recyclerViewProblemPhoto;
    this.tvDelete = tvDelete;
    this.tvProblemDescription = tvProblemDescription;
    this.tvProblemTitle = tvProblemTitle;
  }

  @NonNull
  public static ItemProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true and root is non-null;
    // otherwise the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<ItemProblemsBinding>inflateInternal(inflater, R.layout.item_problems, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the layout_
    // attributes on the root element are not applied until the caller attaches the view somewhere.
    return ViewDataBinding.<ItemProblemsBinding>inflateInternal(inflater, R.layout.item_problems, null, false, component);
  }

  public static ItemProblemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProblemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_problems, since the lookup is keyed by that
    // layout id.
    return (ItemProblemsBinding)bind(component, view, R.layout.item_problems);
  }
}
