/*
 * Wraps the views of the country_name_code layout in one object, so callers reach them as typed
 * fields instead of repeated lookups. Both inflate methods build the view tree and pass it to
 * bind. Bind finds each required child by id and throws at the first one that is absent; otherwise
 * it builds the holder. The constructor is private, so bind is the only way to get an instance,
 * and every field of a built instance is non-null.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

public final class CountryNameCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryImgList;

  @NonNull
  public final LinearLayout linearHeaderCountry;

  @NonNull
  public final LinearLayout linearlayoutSubcat;

  @NonNull
  public final TextView textViewCountryCode;

  @NonNull
  public final TextView textViewCountryName;

  @NonNull
  public final TextView textViewHeaderCountry;

  private CountryNameCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView countryImgList,
      @NonNull LinearLayout linearHeaderCountry, @NonNull LinearLayout linearlayoutSubcat,
      @NonNull TextView textViewCountryCode, @NonNull TextView textViewCountryName,
      @NonNull TextView textViewHeaderCountry) {
    this.rootView = rootView;
    this.countryImgList = countryImgList;
    this.linearHeaderCountry = linearHeaderCountry;
    this.linearlayoutSubcat = linearlayoutSubcat;
    this.textViewCountryCode = textViewCountryCode;
    this.textViewCountryName = textViewCountryName;
    this.textViewHeaderCountry = textViewHeaderCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryNameCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters from the file are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryNameCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the new view itself rather than the parent;
    // the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.country_name_code, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order; the cast at the end needs the root to be a
   * LinearLayout, or a ClassCastException follows.
   */
  @NonNull
  public static CountryNameCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup stores its id first, so if only the header text view is absent, id still holds
      // R.id.textView_header_country when the block is left and that name goes into the message.
      id = R.id.country_img_list;
      ImageView countryImgList = ViewBindings.findChildViewById(rootView, id);
      if (countryImgList == null) {
        break missingId;
      }

      id = R.id.linear_header_country;
      LinearLayout linearHeaderCountry = ViewBindings.findChildViewById(rootView, id);
      if (linearHeaderCountry == null) {
        break missingId;
      }

      id = R.id.linearlayout_subcat;
      LinearLayout linearlayoutSubcat = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSubcat == null) {
        break missingId;
      }

      id = R.id.textView_country_code;
      TextView textViewCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryCode == null) {
        break missingId;
      }

      id = R.id.textView_country_name;
      TextView textViewCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryName == null) {
        break missingId;
      }

      id = R.id.textView_header_country;
      TextView textViewHeaderCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderCountry == null) {
        break missingId;
      }

      return new CountryNameCodeBinding((LinearLayout) rootView, countryImgList,
          linearHeaderCountry, linearlayoutSubcat, textViewCountryCode, textViewCountryName,
          textViewHeaderCountry);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
