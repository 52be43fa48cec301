/*
 * Binds the R.layout.layout_front_chat_guest view tree to seven typed fields: two CardViews, two
 * EditTexts, an ImageView and two TextViews. inflate creates the tree and forwards the root to
 * bind, which looks each child up by id and constructs the object only when all seven exist. The
 * constructor is private and fed solely by bind, so a caller holding an instance can use every
 * field without null checks.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class LayoutFrontChatGuestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewCancel;

  @NonNull
  public final CardView cardViewOk;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutFrontChatGuestBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewCancel, @NonNull CardView cardViewOk, @NonNull EditText etEmail,
      @NonNull EditText etFullName, @NonNull ImageView imgWarning, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardViewCancel = cardViewCancel;
    this.cardViewOk = cardViewOk;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.imgWarning = imgWarning;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrontChatGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrontChatGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. attachToRoot stays false so the
    // inflater returns the layout's root, and attaching happens manually when asked. Passing
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_front_chat_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrontChatGuestBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Lookup order is cardViewCancel, cardViewOk, etEmail, etFullName, imgWarning, tvDesc,
      // tvTitle. id is reassigned before each lookup so that, after a break, it still holds the id
      // that failed.
      id = R.id.cardViewCancel;
      CardView cardViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancel == null) {
        break missingId;
      }

      id = R.id.cardViewOk;
      CardView cardViewOk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOk == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException even after all seven
      // children were found.
      return new LayoutFrontChatGuestBinding((CardView) rootView, cardViewCancel, cardViewOk,
          etEmail, etFullName, imgWarning, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing etEmail
    // yields a message ending in "id/etEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
