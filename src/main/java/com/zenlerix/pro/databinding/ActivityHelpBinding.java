/*
 * Wraps the views of one inflated activity_help tree so callers reach them as typed fields instead
 * of by lookups. Each inflate overload ends in inflateInternal with the activity_help layout id.
 * Each bind overload ends in the inherited bind keyed by the same id. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The implementation subclass maps view
 * ids to slots and hands the matching views to the constructor.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_help layout that have ids, one final field each, set once in the
 * constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlHelpCenter;

  @NonNull
  public final RelativeLayout rlMessageUs;

  @NonNull
  public final RelativeLayout rlSupportChat;

  /**
   * Parameters are ordered by field name, not by slot, so the implementation passes slot 4 for
   * rlMessageUs and slot 3 for rlSupportChat.
   */
  protected ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RelativeLayout rlHelpCenter, RelativeLayout rlMessageUs,
      RelativeLayout rlSupportChat) {
    // The implementation passes 0 as the observed-field count, since this layout tracks no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rlHelpCenter = rlHelpCenter;
    this.rlMessageUs = rlMessageUs;
    this.rlSupportChat = rlSupportChat;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_help, since the lookup is keyed by that
    // layout id.
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
