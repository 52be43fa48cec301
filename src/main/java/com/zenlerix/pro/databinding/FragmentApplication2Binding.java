/*
 * Exposes the sixteen id-bearing views of the fragment_application2 layout as public final fields
 * and provides static factories that inflate or bind that layout. Each inflate or bind overload
 * without a component forwards to the matching overload with one, passing DataBindingUtil's
 * default component. The component overloads then call ViewDataBinding.inflateInternal, or the
 * base bind lookup, with R.layout.fragment_application2. The fields are set only by the protected
 * constructor, which a subclass calls with views already cast from their mapped slots, and they
 * never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the fragment_application2 layout that have ids, one final field each, set once
 * in the constructor. The implementation class fills them from their mapped slots.
 */
public abstract class FragmentApplication2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewContinue;

  @NonNull
  public final EditText etApartment;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final ImageView imageContryFlag;

  @NonNull
  public final LinearLayout llCountrySelect;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ListView searchResultLV;

  @NonNull
  public final TextView tvCountryCode;

  /**
   * Typed as EditText, so its text can be read and edited like the other input fields.
   */
  @NonNull
  public final EditText tvMobile;

  /**
   * Also an EditText, holding the text entered in the password input.
   */
  @NonNull
  public final EditText tvPassword;

  /**
   * Parameters follow field-name order, and a subclass must pass its slots in that order. Swapping
   * two EditText arguments, such as etApartment and etCity, still compiles but attaches each view
   * to the wrong field.
   */
  protected FragmentApplication2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewContinue, EditText etApartment, EditText etCity, EditText etCountry,
      EditText etFName, EditText etLName, EditText etPostalCode, EditText etState,
      EditText etStreetAddress, ImageView imageContryFlag, LinearLayout llCountrySelect,
      NestedScrollView nestedScrollView, ListView searchResultLV, TextView tvCountryCode,
      EditText tvMobile, EditText tvPassword) {
    // The base constructor runs before any field here is assigned; the implementation passes 0 as
    // _localFieldCount because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewContinue = cardViewContinue;
    this.etApartment = etApartment;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etStreetAddress = etStreetAddress;
    this.imageContryFlag = imageContryFlag;
    this.llCountrySelect = llCountrySelect;
    this.nestedScrollView = nestedScrollView;
    this.searchResultLV = searchResultLV;
    this.tvCountryCode = tvCountryCode;
    this.tvMobile = tvMobile;
    this.tvPassword = tvPassword;
  }

  /**
   * The root and attachToRoot arguments have their usual LayoutInflater meaning: with true the
   * inflated view is added to root, and with false root only supplies layout params.
   */
  @NonNull
  public static FragmentApplication2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplication2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through DataBindingUtil and returns the binding built
    // for it, cast to this type.
    return ViewDataBinding.<FragmentApplication2Binding>inflateInternal(inflater, R.layout.fragment_application2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplication2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplication2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view gets no parent layout params and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentApplication2Binding>inflateInternal(inflater, R.layout.fragment_application2, null, false, component);
  }

  public static FragmentApplication2Binding bind(@NonNull View view) {
    // view must be the root of a fragment_application2 tree; a view from any other layout cannot
    // yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplication2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_application2, since the lookup is keyed by that
    // layout id.
    return (FragmentApplication2Binding)bind(component, view, R.layout.fragment_application2);
  }
}
