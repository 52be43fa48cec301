/*
 * Gives typed, final references to the views of the activity_countrycodeandname layout. Both
 * inflate overloads inflate that layout, add it to a parent only when asked, and pass the root to
 * bind. bind looks up eight required children by id in a fixed order and builds the object only
 * when every one is found. If a lookup fails, bind throws a NullPointerException naming the first
 * missing id, so a layout edit that drops or renames one of these ids fails at inflation rather
 * than on later use. The root itself fills two fields, rootView and activityCountrycodeandname.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.register.view.SideSelector;

public final class ActivityCountrycodeandnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityCountrycodeandname;

  @NonNull
  public final ImageView countryImgLocation;

  @NonNull
  public final EditText editTextSearchCountryname;

  @NonNull
  public final ImageView imageViewCloseCountry;

  @NonNull
  public final LinearLayout linearlayoutLocation;

  @NonNull
  public final ListView listviewCountrycode;

  @NonNull
  public final SideSelector sideSelector;

  @NonNull
  public final TextView textViewCountryNameLocation;

  @NonNull
  public final TextView textViewTitleCurrentLocation;

  /**
   * Private, so bind is the only way to obtain an instance, and bind passes a non-null view for
   * every argument.
   */
  private ActivityCountrycodeandnameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityCountrycodeandname, @NonNull ImageView countryImgLocation,
      @NonNull EditText editTextSearchCountryname, @NonNull ImageView imageViewCloseCountry,
      @NonNull LinearLayout linearlayoutLocation, @NonNull ListView listviewCountrycode,
      @NonNull SideSelector sideSelector, @NonNull TextView textViewCountryNameLocation,
      @NonNull TextView textViewTitleCurrentLocation) {
    this.rootView = rootView;
    this.activityCountrycodeandname = activityCountrycodeandname;
    this.countryImgLocation = countryImgLocation;
    this.editTextSearchCountryname = editTextSearchCountryname;
    this.imageViewCloseCountry = imageViewCloseCountry;
    this.linearlayoutLocation = linearlayoutLocation;
    this.listviewCountrycode = listviewCountrycode;
    this.sideSelector = sideSelector;
    this.textViewCountryNameLocation = textViewCountryNameLocation;
    this.textViewTitleCurrentLocation = textViewTitleCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountrycodeandnameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountrycodeandnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout root
    // rather than the parent; the parent, if given, still supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_countrycodeandname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountrycodeandnameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the view passed in is not a LinearLayout, before any child is
      // searched.
      LinearLayout activityCountrycodeandname = (LinearLayout) rootView;

      // Each id is written to id before its lookup so that, on a break, id holds the one that was
      // not found.
      id = R.id.country_img_location;
      ImageView countryImgLocation = ViewBindings.findChildViewById(rootView, id);
      if (countryImgLocation == null) {
        break missingId;
      }

      id = R.id.editText_search_countryname;
      EditText editTextSearchCountryname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchCountryname == null) {
        break missingId;
      }

      id = R.id.imageView_close_country;
      ImageView imageViewCloseCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseCountry == null) {
        break missingId;
      }

      id = R.id.linearlayout_location;
      LinearLayout linearlayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutLocation == null) {
        break missingId;
      }

      id = R.id.listview_countrycode;
      ListView listviewCountrycode = ViewBindings.findChildViewById(rootView, id);
      if (listviewCountrycode == null) {
        break missingId;
      }

      id = R.id.side_selector;
      SideSelector sideSelector = ViewBindings.findChildViewById(rootView, id);
      if (sideSelector == null) {
        break missingId;
      }

      id = R.id.textView_country_name_location;
      TextView textViewCountryNameLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryNameLocation == null) {
        break missingId;
      }

      id = R.id.textView_title_current_location;
      TextView textViewTitleCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCurrentLocation == null) {
        break missingId;
      }

      return new ActivityCountrycodeandnameBinding((LinearLayout) rootView, activityCountrycodeandname,
          countryImgLocation, editTextSearchCountryname, imageViewCloseCountry, linearlayoutLocation,
          listviewCountrycode, sideSelector, textViewCountryNameLocation,
          textViewTitleCurrentLocation);
    }
    // Turns the missing id into its full resource name. For example, if the side_selector lookup
    // failed, the name has the form package:id/side_selector and the message becomes Missing
    // required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
