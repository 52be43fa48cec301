/*
 * Inflates every layout in CASES through DataBindingUtil inside a themed Host activity, then
 * checks the binding's exact class, its public final view fields and its root. Each layout runs in
 * its own try block. A failure is recorded under the layout's resource name and the loop moves on.
 * A single assertion at the end then reports every broken layout together, so the first failure
 * does not hide the others.
 */
package com.zenlerix.pro.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Every layout listed in DataBinderMapperImpl inflates through DataBindingUtil into its own Impl
 * class, with each of the binding's view fields present: fails when a layout and its binding drift
 * apart.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Minimal activity that exists only to supply a themed context and LayoutInflater. Layouts are
     * inflated with no parent, so the content frame is never used as one.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme must be set before super.onCreate. Material Components widgets check for a
            // MaterialComponents-based theme when they are inflated and throw without one.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
        }
    }

    /**
     * Each row pairs a layout resource id, boxed as an Integer, with the generated Impl class
     * expected for it. The order of rows does not matter. A layout that is missing here is simply
     * not checked.
     */
    private static final Object[][] CASES = {
        {R.layout.activity_activate_profile, ActivityActivateProfileBindingImpl.class},
        {R.layout.activity_add_bank_account, ActivityAddBankAccountBindingImpl.class},
        {R.layout.activity_checklist_photo_upload, ActivityChecklistPhotoUploadBindingImpl.class},
        {R.layout.activity_express_pay, ActivityExpressPayBindingImpl.class},
        {R.layout.activity_forgot_pass, ActivityForgotPassBindingImpl.class},
        {R.layout.activity_get_started, ActivityGetStartedBindingImpl.class},
        {R.layout.activity_help, ActivityHelpBindingImpl.class},
        {R.layout.activity_login, ActivityLoginBindingImpl.class},
        {R.layout.activity_mark_unavailability, ActivityMarkUnavailabilityBindingImpl.class},
        {R.layout.activity_my_customer_assigned_properties_list, ActivityMyCustomerAssignedPropertiesListBindingImpl.class},
        {R.layout.activity_my_customer_list, ActivityMyCustomerListBindingImpl.class},
        {R.layout.activity_notification_setting, ActivityNotificationSettingBindingImpl.class},
        {R.layout.activity_payout_method, ActivityPayoutMethodBindingImpl.class},
        {R.layout.activity_smart_lock_devices, ActivitySmartLockDevicesBindingImpl.class},
        {R.layout.activity_splash, ActivitySplashBindingImpl.class},
        {R.layout.activity_staging_list, ActivityStagingListBindingImpl.class},
        {R.layout.activity_venmo, ActivityVenmoBindingImpl.class},
        {R.layout.activity_verification, ActivityVerificationBindingImpl.class},
        {R.layout.activity_video_tutorials, ActivityVideoTutorialsBindingImpl.class},
        {R.layout.final_check_bottom_sheet, FinalCheckBottomSheetBindingImpl.class},
        {R.layout.fragment_account_not_active, FragmentAccountNotActiveBindingImpl.class},
        {R.layout.fragment_application1, FragmentApplication1BindingImpl.class},
        {R.layout.fragment_application2, FragmentApplication2BindingImpl.class},
        {R.layout.fragment_application3, FragmentApplication3BindingImpl.class},
        {R.layout.fragment_schedule0, FragmentSchedule0BindingImpl.class},
        {R.layout.fragment_schedule1, FragmentSchedule1BindingImpl.class},
        {R.layout.fragment_schedule2, FragmentSchedule2BindingImpl.class},
        {R.layout.item_problem_photo, ItemProblemPhotoBindingImpl.class},
        {R.layout.item_problem_photo_big, ItemProblemPhotoBigBindingImpl.class},
        {R.layout.item_problems, ItemProblemsBindingImpl.class},
        {R.layout.item_staging, ItemStagingImpl.class},
        {R.layout.item_staging_images, ItemStagingImagesImpl.class},
        {R.layout.layout_bankaccount_ca, LayoutBankaccountCaBindingImpl.class},
        {R.layout.layout_bankaccount_uk, LayoutBankaccountUkBindingImpl.class},
        {R.layout.layout_bankaccount_us, LayoutBankaccountUsBindingImpl.class},
        {R.layout.activity_claimed_booking_details, ActivityClaimedBookingDetailsBindingImpl.class},
        {R.layout.activity_co_cleaner_list, ActivityCoCleanerListBindingImpl.class},
        {R.layout.activity_create_problem, ActivityCreateProblemBindingImpl.class},
        {R.layout.activity_login_with_ace_by, ActivityLoginWithAceByBindingImpl.class},
        {R.layout.activity_main, ActivityMainBindingImpl.class},
        {R.layout.activity_main_account, ActivityMainAccountBindingImpl.class},
        {R.layout.activity_paypal, ActivityPaypalBindingImpl.class},
        {R.layout.activity_problem_list, ActivityProblemListBindingImpl.class},
        {R.layout.activity_property_info, ActivityPropertyInfoBindingImpl.class},
        {R.layout.before_after_photos, BeforeAfterPhotosBindingImpl.class},
        {R.layout.booking_notes, BookingNotesBindingImpl.class},
        {R.layout.custom_checklist_bottomsheet, CustomChecklistBottomsheetBindingImpl.class},
        {R.layout.fragment_payment_metodfragment, FragmentPaymentMetodfragmentBindingImpl.class},
        {R.layout.layout_complete_profile, LayoutCompleteProfileBindingImpl.class},
        {R.layout.layout_verification_form_two, LayoutVerificationFormTwoBindingImpl.class},
        {R.layout.notes_photos, NotesPhotosBindingImpl.class},
    };

    @Test
    public void everyLayoutInflatesIntoItsImplWithAllFields() throws Exception {
        // setup() drives the activity through create, start and resume, so the theme and content
        // view are in place before any inflation.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LayoutInflater inflater = host.getLayoutInflater();
        StringBuilder failures = new StringBuilder();
        for (Object[] c : CASES) {
            int layout = (Integer) c[0];
            Class<?> impl = (Class<?>) c[1];
            // The entry name, such as "activity_login", prefixes every assertion message and every
            // recorded failure.
            String name = host.getResources().getResourceEntryName(layout);
            // Catching Throwable covers both AssertionError and exceptions thrown during inflation
            // or binding. Either way, the layout is recorded and the loop continues.
            try {
                // DataBindingUtil.inflate returns null for a layout it has no binding for, which
                // the next assertion reports. With a null parent and attachToRoot false, the root
                // is returned detached.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
                assertNotNull(name, binding);
                // This is exact class equality, so any other class returned for the layout fails,
                // even a related one.
                assertEquals(name, impl, binding.getClass());
                // Runs the binding expressions now, so an error in them surfaces inside this try
                // block rather than later on the looper.
                binding.executePendingBindings();
                // The Impl class extends the generated binding class, which declares the view
                // fields. That is why the fields are read from the superclass rather than from
                // impl itself.
                for (Field f : impl.getSuperclass().getDeclaredFields()) {
                    // Only public final fields are checked, since these hold the views. Other
                    // declared fields are skipped.
                    if (Modifier.isPublic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())) {
                        Object v = f.get(binding);
                        assertNotNull(name + "." + f.getName(), v);
                        // Checks that the view matches the field's declared type. For example, a
                        // TextView field that holds a Button passes, because Button extends
                        // TextView.
                        assertTrue(name + "." + f.getName(), f.getType().isInstance(v));
                    }
                }
                assertTrue(name + " root", binding.getRoot() != null);
            } catch (Throwable t) {
                // Adds one line per failing layout, e.g. "activity_login:
                // java.lang.AssertionError: ...". The full trace goes to standard error on the
                // next line.
                failures.append(name).append(": ").append(t).append("\n");
                t.printStackTrace();
            }
        }
        // Comparing against the empty string makes the failure message list every recorded line at
        // once.
        assertEquals("", failures.toString());
    }
}
