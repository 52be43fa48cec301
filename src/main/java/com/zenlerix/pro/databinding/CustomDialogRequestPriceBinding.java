/*
 * Binds the custom_dialog_request_price layout, whose root is a CardView, to typed references for
 * sixteen of its child views, so callers can reach them without doing their own lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind is the only path to the private
 * constructor. It looks up each required id in a fixed order, then either builds the binding from
 * all of them or throws, naming the first id it could not find. After that, the object holds
 * nothing but these final references and the root that getRoot returns.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout 'custom_dialog_request_price'.
 */
public final class CustomDialogRequestPriceBinding implements ViewBinding {
  /**
   * The root instance of this view binding class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * EditText etBudget
   */
  @NonNull
  public final EditText etBudget;

  /**
   * EditText etMessage
   */
  @NonNull
  public final EditText etMessage;

  /**
   * CircleImageView imageViewProfilePic
   */
  @NonNull
  public final CircleImageView imageViewProfilePic;

  /**
   * LinearLayout llActiveSwitch
   */
  @NonNull
  public final LinearLayout llActiveSwitch;

  /**
   * LinearLayout llBudget
   */
  @NonNull
  public final LinearLayout llBudget;

  /**
   * LinearLayout llSwitch
   */
  @NonNull
  public final LinearLayout llSwitch;

  /**
   * RelativeLayout rlSwitch
   */
  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * TextView tvActive
   */
  @NonNull
  public final TextView tvActive;

  /**
   * TextView tvAddress
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * TextView tvBathroom
   */
  @NonNull
  public final TextView tvBathroom;

  /**
   * TextView tvBudget
   */
  @NonNull
  public final TextView tvBudget;

  /**
   * TextView tvPerHour
   */
  @NonNull
  public final TextView tvPerHour;

  /**
   * TextView tvPerProject
   */
  @NonNull
  public final TextView tvPerProject;

  /**
   * TextView tvRoom
   */
  @NonNull
  public final TextView tvRoom;

  /**
   * TextView tvSendRequest
   */
  @NonNull
  public final TextView tvSendRequest;

  /**
   * LinearLayout upperLinear
   */
  @NonNull
  public final LinearLayout upperLinear;

  private CustomDialogRequestPriceBinding(@NonNull CardView rootView, @NonNull EditText etBudget,
      @NonNull EditText etMessage, @NonNull CircleImageView imageViewProfilePic,
      @NonNull LinearLayout llActiveSwitch, @NonNull LinearLayout llBudget,
      @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlSwitch, @NonNull TextView tvActive,
      @NonNull TextView tvAddress, @NonNull TextView tvBathroom, @NonNull TextView tvBudget,
      @NonNull TextView tvPerHour, @NonNull TextView tvPerProject, @NonNull TextView tvRoom,
      @NonNull TextView tvSendRequest, @NonNull LinearLayout upperLinear) {
    // Each reference is final and assigned once here, so a binding always describes the one view
    // tree it was built from; inflating again gives a new binding, not an updated one.
    this.rootView = rootView;
    this.etBudget = etBudget;
    this.etMessage = etMessage;
    this.imageViewProfilePic = imageViewProfilePic;
    this.llActiveSwitch = llActiveSwitch;
    this.llBudget = llBudget;
    this.llSwitch = llSwitch;
    this.rlSwitch = rlSwitch;
    this.tvActive = tvActive;
    this.tvAddress = tvAddress;
    this.tvBathroom = tvBathroom;
    this.tvBudget = tvBudget;
    this.tvPerHour = tvPerHour;
    this.tvPerProject = tvPerProject;
    this.tvRoom = tvRoom;
    this.tvSendRequest = tvSendRequest;
    this.upperLinear = upperLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView type, not a plain View, so callers that need card-specific calls don't
    // have to cast.
    return rootView;
  }

  @NonNull
  public static CustomDialogRequestPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built without parent layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRequestPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root below if asked; a given parent
    // only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.custom_dialog_request_price, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CustomDialogRequestPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if both etMessage and tvRoom are
      // absent, the break happens at etMessage and tvRoom is never looked up.
      id = R.id.etBudget;
      EditText etBudget = ViewBindings.findChildViewById(rootView, id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.llActiveSwitch;
      LinearLayout llActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSwitch == null) {
        break missingId;
      }

      id = R.id.llBudget;
      LinearLayout llBudget = ViewBindings.findChildViewById(rootView, id);
      if (llBudget == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rlSwitch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBathroom;
      TextView tvBathroom = ViewBindings.findChildViewById(rootView, id);
      if (tvBathroom == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tvPerHour;
      TextView tvPerHour = ViewBindings.findChildViewById(rootView, id);
      if (tvPerHour == null) {
        break missingId;
      }

      id = R.id.tvPerProject;
      TextView tvPerProject = ViewBindings.findChildViewById(rootView, id);
      if (tvPerProject == null) {
        break missingId;
      }

      id = R.id.tvRoom;
      TextView tvRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvRoom == null) {
        break missingId;
      }

      id = R.id.tvSendRequest;
      TextView tvSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRequest == null) {
        break missingId;
      }

      // The layout id is upper_linear while the field is upperLinear; renaming the id in the
      // layout changes this R.id name, and this line must change to match.
      id = R.id.upper_linear;
      LinearLayout upperLinear = ViewBindings.findChildViewById(rootView, id);
      if (upperLinear == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast expects the layout root to be a
      // CardView and throws ClassCastException if bind is given any other view.
      return new CustomDialogRequestPriceBinding((CardView) rootView, etBudget, etMessage,
          imageViewProfilePic, llActiveSwitch, llBudget, llSwitch, rlSwitch, tvActive, tvAddress,
          tvBathroom, tvBudget, tvPerHour, tvPerProject, tvRoom, tvSendRequest, upperLinear);
    }
    // getResourceName returns the full package:type/entry name, so the error points at the layout
    // entry instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
