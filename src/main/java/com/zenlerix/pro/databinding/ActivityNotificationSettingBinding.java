/*
 * Exposes the back image and three Switch views of one inflated activity_notification_setting tree
 * as typed final fields. Every inflate overload reaches inflateInternal with the
 * activity_notification_setting id. Each bind overload reaches the inherited lookup with that same
 * id. The shorter overloads only add DataBindingUtil.getDefaultComponent() as the component before
 * delegating. The implementation subclass binds no variables, so these fields are the only link
 * between callers and the switches.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the activity_notification_setting layout that have ids, one final field each,
 * set once in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Switch switchEmailNotification;

  @NonNull
  public final Switch switchPushNotification;

  @NonNull
  public final Switch switchSmsNotification;

  /**
   * Parameters follow field names alphabetically. The implementation therefore passes slot 3 to
   * switchEmailNotification and slot 2 to switchPushNotification, even though the push switch is
   * mapped first.
   */
  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, Switch switchEmailNotification,
      Switch switchPushNotification, Switch switchSmsNotification) {
    // Passes the component, root and observed-field count to ViewDataBinding before any field is
    // assigned; the implementation supplies 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.switchEmailNotification = switchEmailNotification;
    this.switchPushNotification = switchPushNotification;
    this.switchSmsNotification = switchSmsNotification;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot true then has no parent to attach to, and the tree is
    // returned detached.
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
  }

  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    // Use this on a view already inflated from activity_notification_setting, such as a content
    // view set without going through inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_notification_setting, since the lookup is keyed by that
    // layout id.
    return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
  }
}
