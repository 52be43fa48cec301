/*
 * Binds the account screen layout to one final field per view with an id, so screen code can reach
 * the profile picture, job counts, rate, address and menu entries without findViewById. inflate
 * builds the tree from account_fragment_layout and hands its root to bind. bind looks up every
 * view in a fixed order and builds the binding only when all of them are found. A missing view
 * ends with a NullPointerException naming that id, so a layout edit that drops or renames one of
 * these ids breaks binding at runtime.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root stays private behind getRoot; every other view is public and final, set once by the
 * constructor.
 */
public final class AccountFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrText;

  @NonNull
  public final ImageView badgeImg;

  @NonNull
  public final TextView clientCountText;

  /**
   * The divider fields are plain Views, so only View methods such as setVisibility are available
   * on them without a cast.
   */
  @NonNull
  public final View divider0;

  /**
   * Fields follow the string order of their ids, which is why divider10 and divider11 come before
   * divider2.
   */
  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider9;

  @NonNull
  public final TextView lastMonthJobText;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * llBadge is a FrameLayout and maps to the layout id ll_badge.
   */
  @NonNull
  public final FrameLayout llBadge;

  @NonNull
  public final TextView previewProfilebutton;

  @NonNull
  public final TextView totalJobsText;

  /**
   * Despite its prefix, tvAddAddress is a LinearLayout, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final LinearLayout tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvCoCleaner;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvCurrentRateTitle;

  @NonNull
  public final TextView tvEarningHistory;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyCustomer;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvUserName;

  /**
   * CircleImageView comes from the de.hdodenhof library and extends ImageView.
   */
  @NonNull
  public final CircleImageView userProfilePic;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private AccountFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addrText,
      @NonNull ImageView badgeImg, @NonNull TextView clientCountText, @NonNull View divider0,
      @NonNull View divider10, @NonNull View divider11, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider7, @NonNull View divider9,
      @NonNull TextView lastMonthJobText, @NonNull LinearLayout ll, @NonNull LinearLayout ll0,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull FrameLayout llBadge,
      @NonNull TextView previewProfilebutton, @NonNull TextView totalJobsText,
      @NonNull LinearLayout tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvBadge,
      @NonNull TextView tvChangePassword, @NonNull TextView tvCoCleaner,
      @NonNull TextView tvCurrentRate, @NonNull TextView tvCurrentRateTitle,
      @NonNull TextView tvEarningHistory, @NonNull TextView tvEditProfile, @NonNull TextView tvHelp,
      @NonNull TextView tvLogout, @NonNull TextView tvMyCustomer, @NonNull TextView tvNotifications,
      @NonNull TextView tvUserName, @NonNull CircleImageView userProfilePic) {
    // Stores each view as given; the constructor runs no checks of its own and relies on bind for
    // them.
    this.rootView = rootView;
    this.addrText = addrText;
    this.badgeImg = badgeImg;
    this.clientCountText = clientCountText;
    this.divider0 = divider0;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider9 = divider9;
    this.lastMonthJobText = lastMonthJobText;
    this.ll = ll;
    this.ll0 = ll0;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llBadge = llBadge;
    this.previewProfilebutton = previewProfilebutton;
    this.totalJobsText = totalJobsText;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvBadge = tvBadge;
    this.tvChangePassword = tvChangePassword;
    this.tvCoCleaner = tvCoCleaner;
    this.tvCurrentRate = tvCurrentRate;
    this.tvCurrentRateTitle = tvCurrentRateTitle;
    this.tvEarningHistory = tvEarningHistory;
    this.tvEditProfile = tvEditProfile;
    this.tvHelp = tvHelp;
    this.tvLogout = tvLogout;
    this.tvMyCustomer = tvMyCustomer;
    this.tvNotifications = tvNotifications;
    this.tvUserName = tvUserName;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root's XML are not applied until the view is
   * added to a parent.
   */
  @NonNull
  public static AccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.account_fragment_layout, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks even a freshly inflated tree, so a layout lacking one of the ids fails on its
    // first inflate.
    return bind(root);
  }

  @NonNull
  public static AccountFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the ids' string order and stop at the first missing view; views found before
    // it are discarded along with the block.
    missingId: {
      id = R.id.addrText;
      // findChildViewById takes its return type from the variable, so a view of another type under
      // this id fails with ClassCastException here rather than with the missing-id error.
      TextView addrText = ViewBindings.findChildViewById(rootView, id);
      if (addrText == null) {
        break missingId;
      }

      id = R.id.badgeImg;
      ImageView badgeImg = ViewBindings.findChildViewById(rootView, id);
      if (badgeImg == null) {
        break missingId;
      }

      id = R.id.clientCountText;
      TextView clientCountText = ViewBindings.findChildViewById(rootView, id);
      if (clientCountText == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.lastMonthJobText;
      TextView lastMonthJobText = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthJobText == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll0;
      LinearLayout ll0 = ViewBindings.findChildViewById(rootView, id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      // The lookup uses ll_badge while the field is llBadge; if the view is missing, the message
      // reports the layout name ll_badge.
      id = R.id.ll_badge;
      FrameLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.previewProfilebutton;
      TextView previewProfilebutton = ViewBindings.findChildViewById(rootView, id);
      if (previewProfilebutton == null) {
        break missingId;
      }

      id = R.id.totalJobsText;
      TextView totalJobsText = ViewBindings.findChildViewById(rootView, id);
      if (totalJobsText == null) {
        break missingId;
      }

      // A LinearLayout is expected under this id; a TextView there would fail the cast rather than
      // the null check.
      id = R.id.tvAddAddress;
      LinearLayout tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvCoCleaner;
      TextView tvCoCleaner = ViewBindings.findChildViewById(rootView, id);
      if (tvCoCleaner == null) {
        break missingId;
      }

      id = R.id.tvCurrentRate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tvCurrentRateTitle;
      TextView tvCurrentRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRateTitle == null) {
        break missingId;
      }

      id = R.id.tvEarningHistory;
      TextView tvEarningHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningHistory == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMyCustomer;
      TextView tvMyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCustomer == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      // This is the last lookup; only after it succeeds is the binding built.
      CircleImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even after
      // every lookup has passed. Arguments match the constructor parameters one for one, so adding
      // a view means editing the fields, the constructor and this call together.
      return new AccountFragmentLayoutBinding((LinearLayout) rootView, addrText, badgeImg,
          clientCountText, divider0, divider10, divider11, divider2, divider3, divider4, divider5,
          divider6, divider7, divider9, lastMonthJobText, ll, ll0, ll2, ll3, llBadge,
          previewProfilebutton, totalJobsText, tvAddAddress, tvAddress, tvBadge, tvChangePassword,
          tvCoCleaner, tvCurrentRate, tvCurrentRateTitle, tvEarningHistory, tvEditProfile, tvHelp,
          tvLogout, tvMyCustomer, tvNotifications, tvUserName, userProfilePic);
    }
    // Worked example: if tvHelp is missing, every earlier lookup has already succeeded and id
    // equals R.id.tvHelp. getResourceName then gives the package-qualified name, in the form
    // com.zenlerix.pro:id/tvHelp, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
