/*
 * Binds child_ask_ontheway, a LinearLayout holding a message text and yes and no buttons made of
 * TextViews, into typed fields. inflate builds the view and passes it to bind, which can also wrap
 * a view inflated elsewhere. bind requires all three text children and reuses the root for
 * upperLinear. A missing child ends in a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class ChildAskOnthewayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView msgText;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout upperLinear;

  private ChildAskOnthewayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView msgText, @NonNull LinearLayout upperLinear) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.msgText = msgText;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAskOnthewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAskOnthewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so a true value with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.child_ask_ontheway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAskOnthewayBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it
    int id;
    missingId: {
      // btn_no is checked first, so it is the id reported when several children are missing.
      id = R.id.btn_no;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      LinearLayout upperLinear = (LinearLayout) rootView;

      return new ChildAskOnthewayBinding((LinearLayout) rootView, btnNo, btnYes, msgText,
          upperLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
