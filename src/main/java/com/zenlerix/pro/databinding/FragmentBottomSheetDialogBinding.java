/*
 * Binds the radio controls of R.layout.fragment_bottom_sheet_dialog: seven RadioButton fields plus
 * a RadioGroup, all found under a LinearLayout root. The inflate overloads build the tree and pass
 * it to bind, which looks up each view by id in a fixed order. It builds the binding only when all
 * eight are present, and otherwise throws a NullPointerException naming the first absent id. No
 * field aliases the root.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class FragmentBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by cast, so a layout whose root has another type
   * fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdo1;

  @NonNull
  public final RadioButton rdo2;

  @NonNull
  public final RadioButton rdo3;

  @NonNull
  public final RadioButton rdo4;

  @NonNull
  public final RadioButton rdo5;

  @NonNull
  public final RadioButton rdo6;

  @NonNull
  public final RadioButton rdo7;

  @NonNull
  public final RadioGroup rdoGroup;

  /**
   * Private; bind is the only caller, so each argument has already passed its null check.
   */
  private FragmentBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rdo1,
      @NonNull RadioButton rdo2, @NonNull RadioButton rdo3, @NonNull RadioButton rdo4,
      @NonNull RadioButton rdo5, @NonNull RadioButton rdo6, @NonNull RadioButton rdo7,
      @NonNull RadioGroup rdoGroup) {
    this.rootView = rootView;
    this.rdo1 = rdo1;
    this.rdo2 = rdo2;
    this.rdo3 = rdo3;
    this.rdo4 = rdo4;
    this.rdo5 = rdo5;
    this.rdo6 = rdo6;
    this.rdo7 = rdo7;
    this.rdoGroup = rdoGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // A break leaves id holding the resource of the first missing view; for example, if rdo3 is
    // absent, id is R.id.rdo3, and rdo4 through rdoGroup are never searched.
    missingId: {
      id = R.id.rdo1;
      RadioButton rdo1 = ViewBindings.findChildViewById(rootView, id);
      if (rdo1 == null) {
        break missingId;
      }

      id = R.id.rdo2;
      RadioButton rdo2 = ViewBindings.findChildViewById(rootView, id);
      if (rdo2 == null) {
        break missingId;
      }

      id = R.id.rdo3;
      RadioButton rdo3 = ViewBindings.findChildViewById(rootView, id);
      if (rdo3 == null) {
        break missingId;
      }

      id = R.id.rdo4;
      RadioButton rdo4 = ViewBindings.findChildViewById(rootView, id);
      if (rdo4 == null) {
        break missingId;
      }

      id = R.id.rdo5;
      RadioButton rdo5 = ViewBindings.findChildViewById(rootView, id);
      if (rdo5 == null) {
        break missingId;
      }

      id = R.id.rdo6;
      RadioButton rdo6 = ViewBindings.findChildViewById(rootView, id);
      if (rdo6 == null) {
        break missingId;
      }

      id = R.id.rdo7;
      RadioButton rdo7 = ViewBindings.findChildViewById(rootView, id);
      if (rdo7 == null) {
        break missingId;
      }

      // The group is looked up by its own id like the buttons; bind does not check that the
      // buttons sit inside it.
      id = R.id.rdoGroup;
      RadioGroup rdoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdoGroup == null) {
        break missingId;
      }

      return new FragmentBottomSheetDialogBinding((LinearLayout) rootView, rdo1, rdo2, rdo3, rdo4,
          rdo5, rdo6, rdo7, rdoGroup);
    }
    // Resolves the id to its resource name so the exception text shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
