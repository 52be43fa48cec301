package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the fragment_application3 layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class FragmentApplication3Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final EditText etExperience;

  protected FragmentApplication3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewContinue, EditText etExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewContinue = cardViewContinue;
    this.etExperience = etExperience;
  }

  @NonNull
  public static FragmentApplication3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplication3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplication3Binding>inflateInternal(inflater, R.layout.fragment_application3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplication3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplication3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApplication3Binding>inflateInternal(inflater, R.layout.fragment_application3, null, false, component);
  }

  public static FragmentApplication3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplication3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_application3, since the lookup is keyed by that
    // layout id.
    return (FragmentApplication3Binding)bind(component, view, R.layout.fragment_application3);
  }
}
