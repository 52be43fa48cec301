/*
 * Declares the data-binding class for the activate-profile screen, with public final fields for
 * the app bar, toolbar, header and continue cards, and the rows that carry status texts and icons.
 * It extends ViewDataBinding and is abstract, so instances are built through
 * ViewDataBinding.inflateInternal or bind, which pick the concrete class for the
 * activity_activate_profile layout. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), and the overloads that take one are marked deprecated.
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

import com.google.android.material.appbar.AppBarLayout;
import com.zenlerix.pro.R;

public abstract class ActivityActivateProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final CardView cardViewHeader;

  @NonNull
  public final RelativeLayout containerActivate;

  @NonNull
  public final ImageView imageViewApplication;

  @NonNull
  public final ImageView imageViewBackgroundCheck;

  @NonNull
  public final ImageView imageViewBankAccount;

  @NonNull
  public final ImageView imageViewIcCard;

  @NonNull
  public final RelativeLayout relativeLayoutApplication;

  @NonNull
  public final RelativeLayout relativeLayoutBackgroundCheck;

  @NonNull
  public final RelativeLayout relativeLayoutBankAccount;

  @NonNull
  public final TextView textViewApplication;

  @NonNull
  public final TextView textViewBackgroundCheck;

  @NonNull
  public final TextView textViewBankAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApplication;

  @NonNull
  public final TextView tvBankAccountStatus;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdBackgroundCheckStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only subclasses construct it; the component, root view and local field count go
   * up to ViewDataBinding unchanged before the views are stored.
   */
  protected ActivityActivateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView btnNext, CardView cardViewContinue, CardView cardViewHeader,
      RelativeLayout containerActivate, ImageView imageViewApplication,
      ImageView imageViewBackgroundCheck, ImageView imageViewBankAccount,
      ImageView imageViewIcCard, RelativeLayout relativeLayoutApplication,
      RelativeLayout relativeLayoutBackgroundCheck, RelativeLayout relativeLayoutBankAccount,
      TextView textViewApplication, TextView textViewBackgroundCheck, TextView textViewBankAccount,
      Toolbar toolbar, TextView tvApplication, TextView tvBankAccountStatus, TextView tvContent,
      TextView tvIdBackgroundCheckStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.cardViewContinue = cardViewContinue;
    this.cardViewHeader = cardViewHeader;
    this.containerActivate = containerActivate;
    this.imageViewApplication = imageViewApplication;
    this.imageViewBackgroundCheck = imageViewBackgroundCheck;
    this.imageViewBankAccount = imageViewBankAccount;
    this.imageViewIcCard = imageViewIcCard;
    this.relativeLayoutApplication = relativeLayoutApplication;
    this.relativeLayoutBackgroundCheck = relativeLayoutBackgroundCheck;
    this.relativeLayoutBankAccount = relativeLayoutBankAccount;
    this.textViewApplication = textViewApplication;
    this.textViewBackgroundCheck = textViewBackgroundCheck;
    this.textViewBankAccount = textViewBankAccount;
    this.toolbar = toolbar;
    this.tvApplication = tvApplication;
    this.tvBankAccountStatus = tvBankAccountStatus;
    this.tvContent = tvContent;
    this.tvIdBackgroundCheckStatus = tvIdBackgroundCheckStatus;
    this.tvTitle = tvTitle;
  }

  /**
   * Unlike the view-binding classes, attachToRoot is passed through to inflateInternal rather than
   * handled by adding the view by hand.
   */
  @NonNull
  public static ActivityActivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of inflateInternal to this binding class.
    return ViewDataBinding.<ActivityActivateProfileBinding>inflateInternal(inflater, R.layout.activity_activate_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityActivateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityActivateProfileBinding>inflateInternal(inflater, R.layout.activity_activate_profile, null, false, component);
  }

  /**
   * Binds a view that is already inflated, which should come from activity_activate_profile.
   */
  public static ActivityActivateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the result
    // is cast to this type.
    return (ActivityActivateProfileBinding)bind(component, view, R.layout.activity_activate_profile);
  }
}
