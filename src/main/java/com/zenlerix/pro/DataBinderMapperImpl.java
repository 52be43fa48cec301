/*
 * Resolves Android layout resource ids and view tags into binding objects for the androidx data
 * binding library, and answers the reverse lookups that library asks for. A fixed table turns each
 * supported R.layout id into a local number from 1 to 51. getDataBinder switches on that number,
 * checks the root view's tag, and then constructs the matching binding class. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through a separate string-keyed table, and
 * convertBrIdToString names the two variable ids it knows. All tables are filled once in static
 * initializers and are only read afterwards, and collectDependencies supplies one further mapper.
 */
package com.zenlerix.pro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.databinding.ActivityActivateProfileBindingImpl;
import com.zenlerix.pro.databinding.ActivityAddBankAccountBindingImpl;
import com.zenlerix.pro.databinding.ActivityChecklistPhotoUploadBindingImpl;
import com.zenlerix.pro.databinding.ActivityClaimedBookingDetailsBindingImpl;
import com.zenlerix.pro.databinding.ActivityCoCleanerListBindingImpl;
import com.zenlerix.pro.databinding.ActivityCreateProblemBindingImpl;
import com.zenlerix.pro.databinding.ActivityExpressPayBindingImpl;
import com.zenlerix.pro.databinding.ActivityForgotPassBindingImpl;
import com.zenlerix.pro.databinding.ActivityGetStartedBindingImpl;
import com.zenlerix.pro.databinding.ActivityHelpBindingImpl;
import com.zenlerix.pro.databinding.ActivityLoginBindingImpl;
import com.zenlerix.pro.databinding.ActivityLoginWithAceByBindingImpl;
import com.zenlerix.pro.databinding.ActivityMainAccountBindingImpl;
import com.zenlerix.pro.databinding.ActivityMainBindingImpl;
import com.zenlerix.pro.databinding.ActivityMarkUnavailabilityBindingImpl;
import com.zenlerix.pro.databinding.ActivityMyCustomerAssignedPropertiesListBindingImpl;
import com.zenlerix.pro.databinding.ActivityMyCustomerListBindingImpl;
import com.zenlerix.pro.databinding.ActivityNotificationSettingBindingImpl;
import com.zenlerix.pro.databinding.ActivityPayoutMethodBindingImpl;
import com.zenlerix.pro.databinding.ActivityPaypalBindingImpl;
import com.zenlerix.pro.databinding.ActivityProblemListBindingImpl;
import com.zenlerix.pro.databinding.ActivityPropertyInfoBindingImpl;
import com.zenlerix.pro.databinding.ActivitySmartLockDevicesBindingImpl;
import com.zenlerix.pro.databinding.ActivitySplashBindingImpl;
import com.zenlerix.pro.databinding.ActivityStagingListBindingImpl;
import com.zenlerix.pro.databinding.ActivityVenmoBindingImpl;
import com.zenlerix.pro.databinding.ActivityVerificationBindingImpl;
import com.zenlerix.pro.databinding.ActivityVideoTutorialsBindingImpl;
import com.zenlerix.pro.databinding.BeforeAfterPhotosBindingImpl;
import com.zenlerix.pro.databinding.BookingNotesBindingImpl;
import com.zenlerix.pro.databinding.CustomChecklistBottomsheetBindingImpl;
import com.zenlerix.pro.databinding.FinalCheckBottomSheetBindingImpl;
import com.zenlerix.pro.databinding.FragmentAccountNotActiveBindingImpl;
import com.zenlerix.pro.databinding.FragmentApplication1BindingImpl;
import com.zenlerix.pro.databinding.FragmentApplication2BindingImpl;
import com.zenlerix.pro.databinding.FragmentApplication3BindingImpl;
import com.zenlerix.pro.databinding.FragmentPaymentMetodfragmentBindingImpl;
import com.zenlerix.pro.databinding.FragmentSchedule0BindingImpl;
import com.zenlerix.pro.databinding.FragmentSchedule1BindingImpl;
import com.zenlerix.pro.databinding.FragmentSchedule2BindingImpl;
import com.zenlerix.pro.databinding.ItemProblemPhotoBigBindingImpl;
import com.zenlerix.pro.databinding.ItemProblemPhotoBindingImpl;
import com.zenlerix.pro.databinding.ItemProblemsBindingImpl;
import com.zenlerix.pro.databinding.ItemStagingImagesImpl;
import com.zenlerix.pro.databinding.ItemStagingImpl;
import com.zenlerix.pro.databinding.LayoutBankaccountCaBindingImpl;
import com.zenlerix.pro.databinding.LayoutBankaccountUkBindingImpl;
import com.zenlerix.pro.databinding.LayoutBankaccountUsBindingImpl;
import com.zenlerix.pro.databinding.LayoutCompleteProfileBindingImpl;
import com.zenlerix.pro.databinding.LayoutVerificationFormTwoBindingImpl;
import com.zenlerix.pro.databinding.NotesPhotosBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper handles appears in four places that must agree: a LAYOUT_ constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one of these is missing, that layout quietly resolves to null or 0
 * instead of failing with an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not registered here". A layout numbered 0 could therefore never be
   * bound. The values only need to be distinct and positive, because they serve as switch labels
   * and are never used as resource ids.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEPROFILE = 1;

  private static final int LAYOUT_ACTIVITYADDBANKACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCHECKLISTPHOTOUPLOAD = 3;

  private static final int LAYOUT_ACTIVITYCLAIMEDBOOKINGDETAILS = 4;

  private static final int LAYOUT_ACTIVITYCOCLEANERLIST = 5;

  private static final int LAYOUT_ACTIVITYCREATEPROBLEM = 6;

  private static final int LAYOUT_ACTIVITYEXPRESSPAY = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPASS = 8;

  private static final int LAYOUT_ACTIVITYGETSTARTED = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  private static final int LAYOUT_ACTIVITYLOGINWITHACEBY = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAINACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYMARKUNAVAILABILITY = 15;

  private static final int LAYOUT_ACTIVITYMYCUSTOMERASSIGNEDPROPERTIESLIST = 16;

  private static final int LAYOUT_ACTIVITYMYCUSTOMERLIST = 17;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 18;

  private static final int LAYOUT_ACTIVITYPAYOUTMETHOD = 19;

  private static final int LAYOUT_ACTIVITYPAYPAL = 20;

  private static final int LAYOUT_ACTIVITYPROBLEMLIST = 21;

  private static final int LAYOUT_ACTIVITYPROPERTYINFO = 22;

  private static final int LAYOUT_ACTIVITYSMARTLOCKDEVICES = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYSTAGINGLIST = 25;

  private static final int LAYOUT_ACTIVITYVENMO = 26;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 27;

  private static final int LAYOUT_ACTIVITYVIDEOTUTORIALS = 28;

  /**
   * From here on the constants cover layouts whose names do not start with activity_. Numbering
   * continues in alphabetical order of the layout name. Nothing relies on that order beyond each
   * value being unique.
   */
  private static final int LAYOUT_BEFOREAFTERPHOTOS = 29;

  private static final int LAYOUT_BOOKINGNOTES = 30;

  private static final int LAYOUT_CUSTOMCHECKLISTBOTTOMSHEET = 31;

  private static final int LAYOUT_FINALCHECKBOTTOMSHEET = 32;

  private static final int LAYOUT_FRAGMENTACCOUNTNOTACTIVE = 33;

  private static final int LAYOUT_FRAGMENTAPPLICATION1 = 34;

  private static final int LAYOUT_FRAGMENTAPPLICATION2 = 35;

  private static final int LAYOUT_FRAGMENTAPPLICATION3 = 36;

  private static final int LAYOUT_FRAGMENTPAYMENTMETODFRAGMENT = 37;

  private static final int LAYOUT_FRAGMENTSCHEDULE0 = 38;

  private static final int LAYOUT_FRAGMENTSCHEDULE1 = 39;

  private static final int LAYOUT_FRAGMENTSCHEDULE2 = 40;

  /**
   * The item_ layouts are mapped exactly like the screen layouts above them; the mapper makes no
   * distinction between a list row and a full screen.
   */
  private static final int LAYOUT_ITEMPROBLEMPHOTO = 41;

  private static final int LAYOUT_ITEMPROBLEMPHOTOBIG = 42;

  private static final int LAYOUT_ITEMPROBLEMS = 43;

  private static final int LAYOUT_ITEMSTAGING = 44;

  private static final int LAYOUT_ITEMSTAGINGIMAGES = 45;

  /**
   * The three layout_bankaccount_ constants are separate layouts, each with its own binding class.
   * The mapper chooses between them only by the layout id the caller passes in.
   */
  private static final int LAYOUT_LAYOUTBANKACCOUNTCA = 46;

  private static final int LAYOUT_LAYOUTBANKACCOUNTUK = 47;

  private static final int LAYOUT_LAYOUTBANKACCOUNTUS = 48;

  private static final int LAYOUT_LAYOUTCOMPLETEPROFILE = 49;

  private static final int LAYOUT_LAYOUTVERIFICATIONFORMTWO = 50;

  /**
   * This is the highest local id. INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are both
   * created with capacity 51 to match this count, and both collections still grow if more entries
   * are added.
   */
  private static final int LAYOUT_NOTESPHOTOS = 51;

  /**
   * Keyed by R.layout id, valued by local id. getDataBinder reads this table and takes a result of
   * 0 to mean the layout is not registered here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Each put translates an R.layout value into one of the local constants, so getDataBinder can
    // switch on fixed case labels instead of on resource values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_profile, LAYOUT_ACTIVITYACTIVATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bank_account, LAYOUT_ACTIVITYADDBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checklist_photo_upload, LAYOUT_ACTIVITYCHECKLISTPHOTOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_claimed_booking_details, LAYOUT_ACTIVITYCLAIMEDBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_co_cleaner_list, LAYOUT_ACTIVITYCOCLEANERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_problem, LAYOUT_ACTIVITYCREATEPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_express_pay, LAYOUT_ACTIVITYEXPRESSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pass, LAYOUT_ACTIVITYFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_started, LAYOUT_ACTIVITYGETSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_ace_by, LAYOUT_ACTIVITYLOGINWITHACEBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_account, LAYOUT_ACTIVITYMAINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mark_unavailability, LAYOUT_ACTIVITYMARKUNAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_customer_assigned_properties_list, LAYOUT_ACTIVITYMYCUSTOMERASSIGNEDPROPERTIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_customer_list, LAYOUT_ACTIVITYMYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payout_method, LAYOUT_ACTIVITYPAYOUTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paypal, LAYOUT_ACTIVITYPAYPAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_problem_list, LAYOUT_ACTIVITYPROBLEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_info, LAYOUT_ACTIVITYPROPERTYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lock_devices, LAYOUT_ACTIVITYSMARTLOCKDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_staging_list, LAYOUT_ACTIVITYSTAGINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_venmo, LAYOUT_ACTIVITYVENMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_tutorials, LAYOUT_ACTIVITYVIDEOTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.before_after_photos, LAYOUT_BEFOREAFTERPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_notes, LAYOUT_BOOKINGNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_checklist_bottomsheet, LAYOUT_CUSTOMCHECKLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.final_check_bottom_sheet, LAYOUT_FINALCHECKBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_not_active, LAYOUT_FRAGMENTACCOUNTNOTACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application1, LAYOUT_FRAGMENTAPPLICATION1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application2, LAYOUT_FRAGMENTAPPLICATION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_application3, LAYOUT_FRAGMENTAPPLICATION3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_metodfragment, LAYOUT_FRAGMENTPAYMENTMETODFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule0, LAYOUT_FRAGMENTSCHEDULE0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule1, LAYOUT_FRAGMENTSCHEDULE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule2, LAYOUT_FRAGMENTSCHEDULE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_photo, LAYOUT_ITEMPROBLEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problem_photo_big, LAYOUT_ITEMPROBLEMPHOTOBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_problems, LAYOUT_ITEMPROBLEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staging, LAYOUT_ITEMSTAGING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staging_images, LAYOUT_ITEMSTAGINGIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bankaccount_ca, LAYOUT_LAYOUTBANKACCOUNTCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bankaccount_uk, LAYOUT_LAYOUTBANKACCOUNTUK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bankaccount_us, LAYOUT_LAYOUTBANKACCOUNTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_complete_profile, LAYOUT_LAYOUTCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verification_form_two, LAYOUT_LAYOUTVERIFICATIONFORMTWO);
    // A repeated R.layout key would overwrite the earlier entry, and the layout stored first could
    // then no longer be bound; every key in this block is a different layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notes_photos, LAYOUT_NOTESPHOTOS);
  }

  /**
   * Builds the binding for a single inflated root view. Example: layoutId R.layout.activity_login
   * maps to 11. If the tag is "layout/activity_login_0", this returns a new
   * ActivityLoginBindingImpl. If the tag is "layout/activity_main_0", it throws
   * IllegalArgumentException, and if the tag is null it throws RuntimeException. An unregistered
   * layoutId returns null without reading the tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout not in the table, get returns 0, so the whole block is skipped and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered. A tagged root view is
      // required, because the tag is what confirms that the view really came from the expected
      // layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 51 local ids stored in INTERNAL_LAYOUT_ID_LOOKUP has a case below. So once
      // past the > 0 check, the switch either returns a binding or throws, and never falls through
      // to the final return.
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag "layout/<layout name>_0". A view carrying another
        // layout's tag, for example "layout/activity_main_0" passed with
        // R.layout.activity_activate_profile, is rejected rather than having a binding built over
        // views it does not match.
        case  LAYOUT_ACTIVITYACTIVATEPROFILE: {
          // equals is called on the string literal, so a tag that is not a String compares as
          // false and reaches the throw below, instead of causing a ClassCastException.
          if ("layout/activity_activate_profile_0".equals(tag)) {
            return new ActivityActivateProfileBindingImpl(component, view);
          }
          // The message joins the expected layout name with the received tag; a tag that is not a
          // String is printed through its toString.
          throw new IllegalArgumentException("The tag for activity_activate_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDBANKACCOUNT: {
          if ("layout/activity_add_bank_account_0".equals(tag)) {
            return new ActivityAddBankAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKLISTPHOTOUPLOAD: {
          if ("layout/activity_checklist_photo_upload_0".equals(tag)) {
            return new ActivityChecklistPhotoUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checklist_photo_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLAIMEDBOOKINGDETAILS: {
          if ("layout/activity_claimed_booking_details_0".equals(tag)) {
            return new ActivityClaimedBookingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_claimed_booking_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOCLEANERLIST: {
          if ("layout/activity_co_cleaner_list_0".equals(tag)) {
            return new ActivityCoCleanerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_co_cleaner_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPROBLEM: {
          if ("layout/activity_create_problem_0".equals(tag)) {
            return new ActivityCreateProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPRESSPAY: {
          if ("layout/activity_express_pay_0".equals(tag)) {
            return new ActivityExpressPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_express_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASS: {
          if ("layout/activity_forgot_pass_0".equals(tag)) {
            return new ActivityForgotPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETSTARTED: {
          if ("layout/activity_get_started_0".equals(tag)) {
            return new ActivityGetStartedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHACEBY: {
          if ("layout/activity_login_with_ace_by_0".equals(tag)) {
            return new ActivityLoginWithAceByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_ace_by is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINACCOUNT: {
          if ("layout/activity_main_account_0".equals(tag)) {
            return new ActivityMainAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKUNAVAILABILITY: {
          if ("layout/activity_mark_unavailability_0".equals(tag)) {
            return new ActivityMarkUnavailabilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mark_unavailability is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCUSTOMERASSIGNEDPROPERTIESLIST: {
          if ("layout/activity_my_customer_assigned_properties_list_0".equals(tag)) {
            return new ActivityMyCustomerAssignedPropertiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_customer_assigned_properties_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCUSTOMERLIST: {
          if ("layout/activity_my_customer_list_0".equals(tag)) {
            return new ActivityMyCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
          if ("layout/activity_notification_setting_0".equals(tag)) {
            return new ActivityNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYOUTMETHOD: {
          if ("layout/activity_payout_method_0".equals(tag)) {
            return new ActivityPayoutMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payout_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPAL: {
          if ("layout/activity_paypal_0".equals(tag)) {
            return new ActivityPaypalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paypal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROBLEMLIST: {
          if ("layout/activity_problem_list_0".equals(tag)) {
            return new ActivityProblemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROPERTYINFO: {
          if ("layout/activity_property_info_0".equals(tag)) {
            return new ActivityPropertyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_property_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTLOCKDEVICES: {
          if ("layout/activity_smart_lock_devices_0".equals(tag)) {
            return new ActivitySmartLockDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_lock_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTAGINGLIST: {
          if ("layout/activity_staging_list_0".equals(tag)) {
            return new ActivityStagingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_staging_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVENMO: {
          if ("layout/activity_venmo_0".equals(tag)) {
            return new ActivityVenmoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_venmo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTUTORIALS: {
          if ("layout/activity_video_tutorials_0".equals(tag)) {
            return new ActivityVideoTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_BEFOREAFTERPHOTOS: {
          if ("layout/before_after_photos_0".equals(tag)) {
            return new BeforeAfterPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for before_after_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGNOTES: {
          if ("layout/booking_notes_0".equals(tag)) {
            return new BookingNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCHECKLISTBOTTOMSHEET: {
          if ("layout/custom_checklist_bottomsheet_0".equals(tag)) {
            return new CustomChecklistBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_checklist_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FINALCHECKBOTTOMSHEET: {
          if ("layout/final_check_bottom_sheet_0".equals(tag)) {
            return new FinalCheckBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for final_check_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTNOTACTIVE: {
          if ("layout/fragment_account_not_active_0".equals(tag)) {
            return new FragmentAccountNotActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_not_active is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATION1: {
          if ("layout/fragment_application1_0".equals(tag)) {
            return new FragmentApplication1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATION2: {
          if ("layout/fragment_application2_0".equals(tag)) {
            return new FragmentApplication2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLICATION3: {
          if ("layout/fragment_application3_0".equals(tag)) {
            return new FragmentApplication3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_application3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTMETODFRAGMENT: {
          if ("layout/fragment_payment_metodfragment_0".equals(tag)) {
            return new FragmentPaymentMetodfragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_metodfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE0: {
          if ("layout/fragment_schedule0_0".equals(tag)) {
            return new FragmentSchedule0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule0 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE1: {
          if ("layout/fragment_schedule1_0".equals(tag)) {
            return new FragmentSchedule1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULE2: {
          if ("layout/fragment_schedule2_0".equals(tag)) {
            return new FragmentSchedule2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEMPHOTO: {
          if ("layout/item_problem_photo_0".equals(tag)) {
            return new ItemProblemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEMPHOTOBIG: {
          if ("layout/item_problem_photo_big_0".equals(tag)) {
            return new ItemProblemPhotoBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problem_photo_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROBLEMS: {
          if ("layout/item_problems_0".equals(tag)) {
            return new ItemProblemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_problems is invalid. Received: " + tag);
        }
        // The binding classes here, ItemStagingImpl and, two cases below, ItemStagingImagesImpl,
        // lack the BindingImpl suffix that the other layouts use, so a search by that suffix will
        // not find them.
        case  LAYOUT_ITEMSTAGING: {
          if ("layout/item_staging_0".equals(tag)) {
            return new ItemStagingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staging is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGINGIMAGES: {
          if ("layout/item_staging_images_0".equals(tag)) {
            return new ItemStagingImagesImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staging_images is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKACCOUNTCA: {
          if ("layout/layout_bankaccount_ca_0".equals(tag)) {
            return new LayoutBankaccountCaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bankaccount_ca is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKACCOUNTUK: {
          if ("layout/layout_bankaccount_uk_0".equals(tag)) {
            return new LayoutBankaccountUkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bankaccount_uk is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANKACCOUNTUS: {
          if ("layout/layout_bankaccount_us_0".equals(tag)) {
            return new LayoutBankaccountUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bankaccount_us is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMPLETEPROFILE: {
          if ("layout/layout_complete_profile_0".equals(tag)) {
            return new LayoutCompleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_complete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVERIFICATIONFORMTWO: {
          if ("layout/layout_verification_form_two_0".equals(tag)) {
            return new LayoutVerificationFormTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verification_form_two is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTESPHOTOS: {
          if ("layout/notes_photos_0".equals(tag)) {
            return new NotesPhotosBindingImpl(component, view);
          }
          // This is the last case. A new layout needs its own case with its own tag literal;
          // without one, its local id would match no case and the method would return null.
          throw new IllegalArgumentException("The tag for notes_photos is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for an inflation that yields several root views. A null or empty array returns null at
   * once, which also keeps views[0] below from indexing an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same zero-means-unregistered rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      // Fails the same way as the single-view overload when a registered layout's root view has no
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this overload constructs a binding. Every call that gets past the checks above
    // returns null, whether or not the layout is registered.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to an R.layout id. Example: "layout/activity_splash_0"
   * gives R.layout.activity_splash, while "layout/activity_splash_1", any other unknown string, or
   * null gives 0. Zero serves as the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null gives the same 0 as an unknown tag, and it does so without touching
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. The
    // 51-entry map is therefore built on the first non-null lookup, not when this mapper class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers. The null check must come before unboxing, because unboxing a
    // missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id. Only 0 ("_all") and 1 ("splashClick") are known. Any other id, negative
   * ones included, yields null, because SparseArray.get returns null for a missing key, and that
   * null is passed back to the caller as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of the androidx base adapters
   * mapper. That mapper is the only dependency this class declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in its own nested class so the table is built only when convertBrIdToString first reads
   * it. The capacity of 2 matches the two entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys run densely from 0, so ids 0 and 1 are the entire range this table resolves.
      sKeys.put(0, "_all");
      sKeys.put(1, "splashClick");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. Each string must be identical, character for
   * character, to the literal that getDataBinder compares for the same layout. If they differ, a
   * tag accepted by one method would be unknown to the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 51 equals the number of entries put below, one per LAYOUT_ constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each tag wraps the layout name as "layout/<name>_0"; for example,
      // activity_activate_profile becomes "layout/activity_activate_profile_0". The value stored
      // is the R.layout id itself, not the local LAYOUT_ number.
      sKeys.put("layout/activity_activate_profile_0", com.zenlerix.pro.R.layout.activity_activate_profile);
      sKeys.put("layout/activity_add_bank_account_0", com.zenlerix.pro.R.layout.activity_add_bank_account);
      sKeys.put("layout/activity_checklist_photo_upload_0", com.zenlerix.pro.R.layout.activity_checklist_photo_upload);
      sKeys.put("layout/activity_claimed_booking_details_0", com.zenlerix.pro.R.layout.activity_claimed_booking_details);
      sKeys.put("layout/activity_co_cleaner_list_0", com.zenlerix.pro.R.layout.activity_co_cleaner_list);
      sKeys.put("layout/activity_create_problem_0", com.zenlerix.pro.R.layout.activity_create_problem);
      sKeys.put("layout/activity_express_pay_0", com.zenlerix.pro.R.layout.activity_express_pay);
      sKeys.put("layout/activity_forgot_pass_0", com.zenlerix.pro.R.layout.activity_forgot_pass);
      sKeys.put("layout/activity_get_started_0", com.zenlerix.pro.R.layout.activity_get_started);
      sKeys.put("layout/activity_help_0", com.zenlerix.pro.R.layout.activity_help);
      sKeys.put("layout/activity_login_0", com.zenlerix.pro.R.layout.activity_login);
      sKeys.put("layout/activity_login_with_ace_by_0", com.zenlerix.pro.R.layout.activity_login_with_ace_by);
      sKeys.put("layout/activity_main_0", com.zenlerix.pro.R.layout.activity_main);
      sKeys.put("layout/activity_main_account_0", com.zenlerix.pro.R.layout.activity_main_account);
      sKeys.put("layout/activity_mark_unavailability_0", com.zenlerix.pro.R.layout.activity_mark_unavailability);
      sKeys.put("layout/activity_my_customer_assigned_properties_list_0", com.zenlerix.pro.R.layout.activity_my_customer_assigned_properties_list);
      sKeys.put("layout/activity_my_customer_list_0", com.zenlerix.pro.R.layout.activity_my_customer_list);
      sKeys.put("layout/activity_notification_setting_0", com.zenlerix.pro.R.layout.activity_notification_setting);
      sKeys.put("layout/activity_payout_method_0", com.zenlerix.pro.R.layout.activity_payout_method);
      sKeys.put("layout/activity_paypal_0", com.zenlerix.pro.R.layout.activity_paypal);
      sKeys.put("layout/activity_problem_list_0", com.zenlerix.pro.R.layout.activity_problem_list);
      sKeys.put("layout/activity_property_info_0", com.zenlerix.pro.R.layout.activity_property_info);
      sKeys.put("layout/activity_smart_lock_devices_0", com.zenlerix.pro.R.layout.activity_smart_lock_devices);
      sKeys.put("layout/activity_splash_0", com.zenlerix.pro.R.layout.activity_splash);
      sKeys.put("layout/activity_staging_list_0", com.zenlerix.pro.R.layout.activity_staging_list);
      sKeys.put("layout/activity_venmo_0", com.zenlerix.pro.R.layout.activity_venmo);
      sKeys.put("layout/activity_verification_0", com.zenlerix.pro.R.layout.activity_verification);
      sKeys.put("layout/activity_video_tutorials_0", com.zenlerix.pro.R.layout.activity_video_tutorials);
      sKeys.put("layout/before_after_photos_0", com.zenlerix.pro.R.layout.before_after_photos);
      sKeys.put("layout/booking_notes_0", com.zenlerix.pro.R.layout.booking_notes);
      sKeys.put("layout/custom_checklist_bottomsheet_0", com.zenlerix.pro.R.layout.custom_checklist_bottomsheet);
      sKeys.put("layout/final_check_bottom_sheet_0", com.zenlerix.pro.R.layout.final_check_bottom_sheet);
      sKeys.put("layout/fragment_account_not_active_0", com.zenlerix.pro.R.layout.fragment_account_not_active);
      sKeys.put("layout/fragment_application1_0", com.zenlerix.pro.R.layout.fragment_application1);
      sKeys.put("layout/fragment_application2_0", com.zenlerix.pro.R.layout.fragment_application2);
      sKeys.put("layout/fragment_application3_0", com.zenlerix.pro.R.layout.fragment_application3);
      sKeys.put("layout/fragment_payment_metodfragment_0", com.zenlerix.pro.R.layout.fragment_payment_metodfragment);
      sKeys.put("layout/fragment_schedule0_0", com.zenlerix.pro.R.layout.fragment_schedule0);
      sKeys.put("layout/fragment_schedule1_0", com.zenlerix.pro.R.layout.fragment_schedule1);
      sKeys.put("layout/fragment_schedule2_0", com.zenlerix.pro.R.layout.fragment_schedule2);
      sKeys.put("layout/item_problem_photo_0", com.zenlerix.pro.R.layout.item_problem_photo);
      sKeys.put("layout/item_problem_photo_big_0", com.zenlerix.pro.R.layout.item_problem_photo_big);
      sKeys.put("layout/item_problems_0", com.zenlerix.pro.R.layout.item_problems);
      sKeys.put("layout/item_staging_0", com.zenlerix.pro.R.layout.item_staging);
      sKeys.put("layout/item_staging_images_0", com.zenlerix.pro.R.layout.item_staging_images);
      sKeys.put("layout/layout_bankaccount_ca_0", com.zenlerix.pro.R.layout.layout_bankaccount_ca);
      sKeys.put("layout/layout_bankaccount_uk_0", com.zenlerix.pro.R.layout.layout_bankaccount_uk);
      sKeys.put("layout/layout_bankaccount_us_0", com.zenlerix.pro.R.layout.layout_bankaccount_us);
      sKeys.put("layout/layout_complete_profile_0", com.zenlerix.pro.R.layout.layout_complete_profile);
      sKeys.put("layout/layout_verification_form_two_0", com.zenlerix.pro.R.layout.layout_verification_form_two);
      // This is the last of the 51 entries. A layout left out here makes getLayoutId return 0 for
      // its tag, even though getDataBinder would still accept that tag.
      sKeys.put("layout/notes_photos_0", com.zenlerix.pro.R.layout.notes_photos);
    }
  }
}
