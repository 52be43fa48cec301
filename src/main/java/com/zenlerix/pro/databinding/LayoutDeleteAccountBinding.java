/*
 * Holds typed references to the children of the R.layout.layout_delete_account view tree: a
 * message text, three radio buttons, two text views, and upperLinear. inflate builds the tree and
 * passes its root to bind, and a caller with an existing root can call bind directly. bind finds
 * the six children by id in a fixed order and reuses the root as upperLinear. If a child is
 * missing, it fails with a NullPointerException naming the first id it could not find.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class LayoutDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final RadioButton radioCheckOne;

  @NonNull
  public final RadioButton radioCheckThree;

  @NonNull
  public final RadioButton radioCheckTwo;

  @NonNull
  public final TextView textViewCancelAccount;

  @NonNull
  public final TextView textViewGoBack;

  @NonNull
  public final CardView upperLinear;

  /**
   * Reached only through bind, so each field holds either a view that was found or, for rootView
   * and upperLinear, the root itself.
   */
  private LayoutDeleteAccountBinding(@NonNull CardView rootView, @NonNull TextView msgText,
      @NonNull RadioButton radioCheckOne, @NonNull RadioButton radioCheckThree,
      @NonNull RadioButton radioCheckTwo, @NonNull TextView textViewCancelAccount,
      @NonNull TextView textViewGoBack, @NonNull CardView upperLinear) {
    this.rootView = rootView;
    this.msgText = msgText;
    this.radioCheckOne = radioCheckOne;
    this.radioCheckThree = radioCheckThree;
    this.radioCheckTwo = radioCheckTwo;
    this.textViewCancelAccount = textViewCancelAccount;
    this.textViewGoBack = textViewGoBack;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than
    // parent. When attachToParent is true, the root is added to parent here, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Checks run msgText, radioCheckOne, radioCheckThree, radioCheckTwo, textViewCancelAccount,
      // textViewGoBack. If radioCheckThree is absent, radioCheckTwo and the rest are not looked up
      // and the error names radioCheckThree.
      id = R.id.msgText;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.radioCheckOne;
      RadioButton radioCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (radioCheckOne == null) {
        break missingId;
      }

      id = R.id.radioCheckThree;
      RadioButton radioCheckThree = ViewBindings.findChildViewById(rootView, id);
      if (radioCheckThree == null) {
        break missingId;
      }

      id = R.id.radioCheckTwo;
      RadioButton radioCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioCheckTwo == null) {
        break missingId;
      }

      id = R.id.textViewCancelAccount;
      TextView textViewCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelAccount == null) {
        break missingId;
      }

      id = R.id.textViewGoBack;
      TextView textViewGoBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoBack == null) {
        break missingId;
      }

      // No lookup here: upperLinear is the root cast to CardView, so it is the same object getRoot
      // returns and cannot cause the missing-view error.
      CardView upperLinear = (CardView) rootView;

      return new LayoutDeleteAccountBinding((CardView) rootView, msgText, radioCheckOne,
          radioCheckThree, radioCheckTwo, textViewCancelAccount, textViewGoBack, upperLinear);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing textViewGoBack
    // produces a message ending in "id/textViewGoBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
