/*
 * Holds typed references to the views of the fragment_optional_rating layout, whose LinearLayout
 * root also serves as the bottomSheetView field. The inflate methods inflate the layout and hand
 * its root to bind; bind takes the root itself by cast, then finds each remaining view by id in a
 * fixed order. It returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find, so every field is non-null once an instance exists.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentOptionalRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: a second, public handle on the root, which getRoot also returns.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewDone;

  @NonNull
  public final CardView cardViewTopLine;

  /**
   * The field and its id both use the triple-t spelling commentEditttext.
   */
  @NonNull
  public final EditText commentEditttext;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final TextView nameText;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that class, or
   * a subclass, for profileImage.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * bind casts the lookup result to AppCompatRatingBar, so the view under ratingBar1 must be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar1;

  /**
   * A FrameLayout here, while the id toolbar is a LinearLayout in the mark-as-unavailable binding;
   * each binding's field type follows its own layout.
   */
  @NonNull
  public final FrameLayout toolbar;

  private FragmentOptionalRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetView, @NonNull CardView cardBottom,
      @NonNull CardView cardViewDone, @NonNull CardView cardViewTopLine,
      @NonNull EditText commentEditttext, @NonNull TextView headerText,
      @NonNull ImageView imageViewChat, @NonNull TextView nameText,
      @NonNull CircleImageView profileImage, @NonNull AppCompatRatingBar ratingBar1,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.cardBottom = cardBottom;
    this.cardViewDone = cardViewDone;
    this.cardViewTopLine = cardViewTopLine;
    this.commentEditttext = commentEditttext;
    this.headerText = headerText;
    this.imageViewChat = imageViewChat;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.ratingBar1 = ratingBar1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; a true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_optional_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself is used as bottomSheetView, so no id lookup happens for it; a root that is
      // not a LinearLayout fails this cast before any child is searched.
      LinearLayout bottomSheetView = (LinearLayout) rootView;
      id = R.id.card_bottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cardViewDone;
      CardView cardViewDone = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDone == null) {
        break missingId;
      }

      id = R.id.cardViewTopLine;
      CardView cardViewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTopLine == null) {
        break missingId;
      }

      id = R.id.commentEditttext;
      EditText commentEditttext = ViewBindings.findChildViewById(rootView, id);
      if (commentEditttext == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.imageViewChat;
      ImageView imageViewChat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewChat == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      AppCompatRatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and bottomSheetView receive the same view.
      return new FragmentOptionalRatingBinding((LinearLayout) rootView, bottomSheetView, cardBottom,
          cardViewDone, cardViewTopLine, commentEditttext, headerText, imageViewChat, nameText,
          profileImage, ratingBar1, toolbar);
    }
    // Reached only through a break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
