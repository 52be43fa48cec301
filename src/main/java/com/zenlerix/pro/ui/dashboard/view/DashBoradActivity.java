/*
 * Hosts the main screen: a bottom bar of five tabs whose clicks all pass through onClick, which
 * recolors the labels and icons, marks one tab selected and swaps a fragment into
 * dashborad_Container. At start-up it reads notification extras and loads the profile from the
 * server. Only after a successful profile response does it route the notification, first fetching
 * the booking's job status when a booking id is present. It also runs start-up checks (profile
 * completeness, introduction, forced update, maintenance flag, review prompt) and offers a
 * co-cleaner invitation taken from the profile. It starts the location service once permission is
 * granted in onStart and stops it in onStop. The dashboard, schedule, message and account
 * fragments are created once and reused, while earnings, notification and not-active screens are
 * new on every switch.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.ForceUpdateChecker;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.Utils.Service.LocationUpdateService;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.GteCoCleanerCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.account.view.AccountFragment;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.earning.view.EarningsFragment;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.message.view.MessageFragment;
import com.zenlerix.pro.ui.message.view.OneToOneChatActivity;
import com.zenlerix.pro.ui.notifications.view.NotificationFragment;
import com.zenlerix.pro.ui.register.view.IntroductionActivity;
import com.zenlerix.pro.ui.schedule.view.Schedule0Fragment;
import com.zenlerix.pro.ui.schedule.view.SetAvailabilityActivity;

import io.sentry.Sentry;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with ForceUpdateChecker as its listener, so onUpdateNeeded below is the path by which
 * an update screen is opened.
 */
public class DashBoradActivity extends BaseActivityWithPermission implements View.OnClickListener, ForceUpdateChecker.OnUpdateNeededListener {

    FrameLayout dashborad_Container;
    ImageView ic_dashboard;
    /**
     * Created on first use by selectDashboardTab; the booking-sheet and invitation callbacks
     * refresh it only when it already exists.
     */
    private DashBoardFragment dashBoardFragment;

    TextView txtMessage;
    TextView txtEarnings;
    TextView txtSchedule;
    TextView txtDashboard;
    TextView moreText;
    ImageView messageImage;
    ImageView ic_account_pink;
    ImageView ic_account;
    ImageView messageImagePink;
    ImageView ic_schedule;
    ImageView ic_earning;
    RelativeLayout ic_message;
    RelativeLayout moreLinear;

    /**
     * Each is created on its first selection and then reused, so switching back to a tab shows the
     * same instance rather than a fresh one.
     */
    private MessageFragment messageFragment;
    private Schedule0Fragment schedule0Fragment;
    private AccountFragment accountFragment;
    /**
     * fragmentManager is set in initViews before the first tab click, because onChangeFragment
     * needs it; fragmentTransaction is overwritten by every switch.
     */
    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;
    /**
     * A value of -1 means the extra was absent; getBookingDetails treats any id of 0 or below as
     * no booking, and notification type 0 opens a one-to-one chat only when clientId is above 0.
     */
    private long clientId = -1;
    private Long bookingId = -1L;
    /**
     * Written only by onGranted and onDenied, and read by startService to decide between starting
     * the service and asking again.
     */
    private Boolean isPermissionGranted = false;
    /**
     * Passed to checkAndRequestPermissions on every onStart and whenever startService runs without
     * a grant.
     */
    private final int[] permissions = new int[]{Permissions.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_borad);
        // Stays -1 when there is no intent, and -1 tells getProfile's callback not to route any
        // notification.
        int notificationType = -1;
        Intent intent = getIntent();
        if (intent != null) {
            notificationType = intent.getIntExtra("notification_type", -1);
            bookingId = intent.getLongExtra("bookingId", -1);
            clientId = intent.getLongExtra("clientId", -1);
        }

        // Must run before getProfile, because the response callback clicks ic_dashboard and the
        // routing methods use the views and fragmentManager bound here.
        initViews();

        // Passing true makes the response re-click the dashboard tab and route the notification;
        // the tab clicks pass false so a refresh never re-routes.
        getProfile(true, notificationType, bookingId, clientId);
        // Reads the stored user info, so it checks the profile saved before this launch, not the
        // one getProfile is still fetching.
        completeProfile();
        openIntroductionScreen();
        // If an update is needed, the checker calls onUpdateNeeded, which may finish this
        // activity.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
        isMaintenance();

        showPlayStoreReview();

    }

    /**
     * Asks for the in-app review at most once every 24 hours. The timestamp is saved right after
     * the request is made and before its asynchronous result arrives, so a request that fails
     * still counts. Any exception is only logged.
     */
    private void showPlayStoreReview() {
        try {
            SharedPreferences sharedPreferences = AppSharedPreferences.getSharedPreferences(this);
            long lastPlayStoreReviewDate = sharedPreferences.getLong("play_store_review_last_popup", 0L);

            Calendar to = Calendar.getInstance();
            to.setTimeInMillis(lastPlayStoreReviewDate);
            to.add(Calendar.HOUR_OF_DAY, 24);
            // 0 means no prompt was ever recorded. For example, a last prompt at 1,000,000 ms
            // gives to = 87,400,000 ms, so the prompt shows again only once the current time
            // passes that.
            if (lastPlayStoreReviewDate == 0 || (to.getTime().getTime() < new Date().getTime())) {
                ReviewManager manager = ReviewManagerFactory.create(this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // We got the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        manager.launchReviewFlow(DashBoradActivity.this, reviewInfo);
                    }
                });
                // commit writes synchronously, so the next launch sees the new time even if the
                // process ends soon after.
                AppSharedPreferences.getSharedPreferencesEditor(this).putLong("play_store_review_last_popup", new Date().getTime()).commit();
            }
        } catch (Exception e) {
            Log.e("Exception", "showPlayStoreReview : " + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asked on every start. A grant reaches onGranted, which starts the location service, and
        // onStop stops it, so the service runs only while the activity is started.
        checkAndRequestPermissions(this, permissions);
    }

    /**
     * Opens the introduction on top of this activity, which stays underneath and is still running
     * its start-up steps.
     */
    void openIntroductionScreen() {
        if (!AppConstants.getIsIntroductionDone(DashBoradActivity.this)) {
            Intent intent = new Intent(DashBoradActivity.this, IntroductionActivity.class);
            DashBoradActivity.this.startActivity(intent);
        }
    }

    private void initViews() {
        // Bound before any click can happen, because onChangeFragment begins transactions on it.
        fragmentManager = getSupportFragmentManager();
        dashborad_Container = findViewById(R.id.dashborad_Container);
        ic_dashboard = findViewById(R.id.ic_dashboard);
        txtMessage = findViewById(R.id.txtMessage);
        txtEarnings = findViewById(R.id.txtEarnings);
        txtSchedule = findViewById(R.id.txtSchedule);
        txtDashboard = findViewById(R.id.txtDashboard);
        moreText = findViewById(R.id.moreText);
        messageImage = findViewById(R.id.messageImage);
        ic_account_pink = findViewById(R.id.ic_account_pink);
        ic_account = findViewById(R.id.ic_account);
        messageImagePink = findViewById(R.id.messageImagePink);
        ic_schedule = findViewById(R.id.ic_schedule);
        ic_earning = findViewById(R.id.ic_earning);
        moreLinear = findViewById(R.id.moreLinear);
        ic_message = findViewById(R.id.ic_message);
        // Listeners must be attached before the default click below, which goes through onClick;
        // with a stored inactive account that click shows FragmentAccountNotActive rather than the
        // dashboard.
        ic_dashboard.setOnClickListener(this);
        ic_schedule.setOnClickListener(this);
        ic_earning.setOnClickListener(this);
        moreLinear.setOnClickListener(this);
        ic_message.setOnClickListener(this);
        // load the default tab
        ic_dashboard.performClick();
    }

    /**
     * Shows CompleteProfileFragment as a dialog when any one of the four checks on the stored user
     * fails; all four must pass for it to stay hidden.
     */
    private void completeProfile() {
        UserDTO userInfo = AppConstants.getUserInfo(DashBoradActivity.this);

        if (userInfo.getIdDocument() != 2
                || !userInfo.isEmailVerified()
                || !userInfo.isBankAccountAvailable()
                || userInfo.getProfilepicurl().isEmpty()) {
            CompleteProfileFragment completeProfileFragment = new CompleteProfileFragment();
            completeProfileFragment.show(getSupportFragmentManager(), completeProfileFragment.getTag());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the location service whenever the activity leaves the started state; onStart asks
        // again and restarts it.
        stopService();
    }

    /**
     * The order of the branches matters. Earnings and more are tested before the active check, so
     * they open even for an inactive account. Any other tab clicked while inactive shows
     * FragmentAccountNotActive. The isSelected guards keep a tab that is already shown from being
     * replaced and pushed onto the back stack again.
     */
    @Override
    public void onClick(View view) {
        if (view == ic_earning) {
            if (!ic_earning.isSelected()) {
                messageImagePink.setVisibility(View.GONE);
                messageImage.setVisibility(View.VISIBLE);
                ic_account_pink.setVisibility(View.GONE);
                ic_account.setVisibility(View.VISIBLE);
                txtMessage.setTextColor(getResources().getColor(R.color.mGray));
                txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
                txtEarnings.setTextColor(getResources().getColor(R.color.darkish_pink));
                moreText.setTextColor(getResources().getColor(R.color.mGray));
                txtDashboard.setTextColor(getResources().getColor(R.color.mGray));
                tabSelectedChange(false, false, false, true, false);
                // Earnings gets a new fragment on each switch, unlike the other tabs, which reuse
                // their instances.
                onChangeFragment(new EarningsFragment(), "earning_lay");

                if (!AppConstants.isActive(this)) {
                    // For an inactive account this refreshes the stored profile without
                    // re-clicking or routing, so a change in the active state takes effect on a
                    // later click.
                    getProfile(false, -1, -1L, -1);
                }
            }
        } else if (view == moreLinear) {
            if (!moreLinear.isSelected()) {
                messageImagePink.setVisibility(View.GONE);
                messageImage.setVisibility(View.VISIBLE);
                ic_account_pink.setVisibility(View.VISIBLE);
                ic_account.setVisibility(View.GONE);
                txtMessage.setTextColor(getResources().getColor(R.color.mGray));
                txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
                txtDashboard.setTextColor(getResources().getColor(R.color.mGray));
                txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
                moreText.setTextColor(getResources().getColor(R.color.darkish_pink));
                tabSelectedChange(false, false, false, false, true);
                if (accountFragment == null)
                    accountFragment = new AccountFragment();
                onChangeFragment(accountFragment, "account_lay");

                if (!AppConstants.isActive(this)) {
                    getProfile(false, -1, -1L, -1);
                }
            }
        } else if (!AppConstants.isActive(this)) {
            messageImagePink.setVisibility(View.GONE);
            messageImage.setVisibility(View.VISIBLE);
            txtMessage.setTextColor(getResources().getColor(R.color.mGray));
            txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
            txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
            moreText.setTextColor(getResources().getColor(R.color.mGray));
            txtDashboard.setTextColor(getResources().getColor(R.color.darkish_pink));
            ic_account_pink.setVisibility(View.GONE);
            ic_account.setVisibility(View.VISIBLE);
            tabSelectedChange(true, false, false, false, false);
            onChangeFragment(new FragmentAccountNotActive(), "FragmentAccountNotActive");
        } else if (view == ic_dashboard) {
            // The instanceof test lets a dashboard click replace the not-active screen even though
            // the tab is already marked selected; getProfile's re-click relies on this once the
            // refreshed account is active.
            if (!ic_dashboard.isSelected() || fragmentManager.findFragmentById(R.id.dashborad_Container) instanceof FragmentAccountNotActive) {
                selectDashboardTab();
            }
        } else if (view == ic_schedule) {
            if (!ic_schedule.isSelected()) {
                selectScheduleTab(null);
            }
        } else if (view == ic_message) {
            if (!ic_message.isSelected()) {
                messageImagePink.setVisibility(View.VISIBLE);
                messageImage.setVisibility(View.GONE);
                ic_account_pink.setVisibility(View.GONE);
                ic_account.setVisibility(View.VISIBLE);
                moreText.setTextColor(getResources().getColor(R.color.mGray));
                txtDashboard.setTextColor(getResources().getColor(R.color.mGray));
                txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
                txtMessage.setTextColor(getResources().getColor(R.color.darkish_pink));
                txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
                tabSelectedChange(false, false, true, false, false);
                if (messageFragment == null)
                    messageFragment = new MessageFragment();
                onChangeFragment(messageFragment, "message_lay");
            }
        }


    }

    /**
     * Skips the active check that onClick applies, so handleNotificationClick can show the
     * dashboard directly.
     */
    private void selectDashboardTab() {
        messageImagePink.setVisibility(View.GONE);
        messageImage.setVisibility(View.VISIBLE);
        txtMessage.setTextColor(getResources().getColor(R.color.mGray));
        txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
        txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
        moreText.setTextColor(getResources().getColor(R.color.mGray));
        txtDashboard.setTextColor(getResources().getColor(R.color.darkish_pink));
        ic_account_pink.setVisibility(View.GONE);
        ic_account.setVisibility(View.VISIBLE);
        tabSelectedChange(true, false, false, false, false);
        if (dashBoardFragment == null)
            dashBoardFragment = new DashBoardFragment();
        onChangeFragment(dashBoardFragment, "mapview");

    }

    /**
     * The reused schedule fragment gets new arguments on every call; a null date is stored as a
     * null string under selectedDate.
     */
    private void selectScheduleTab(String selectedDate) {
        messageImagePink.setVisibility(View.GONE);
        messageImage.setVisibility(View.VISIBLE);
        txtMessage.setTextColor(getResources().getColor(R.color.mGray));
        txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
        txtDashboard.setTextColor(getResources().getColor(R.color.mGray));
        txtSchedule.setTextColor(getResources().getColor(R.color.darkish_pink));
        ic_account_pink.setVisibility(View.GONE);
        ic_account.setVisibility(View.VISIBLE);
        moreText.setTextColor(getResources().getColor(R.color.mGray));
        tabSelectedChange(false, true, false, false, false);
        if (schedule0Fragment == null)
            schedule0Fragment = new Schedule0Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("selectedDate", selectedDate);
        schedule0Fragment.setArguments(bundle);
        onChangeFragment(schedule0Fragment, "schedule_lay");
    }

    /**
     * Keeps the dashboard tab highlighted while showing a new NotificationFragment. onBackPressed
     * does not list that fragment, so back pops it from the back stack.
     */
    public void openNotification() {
        messageImagePink.setVisibility(View.GONE);
        messageImage.setVisibility(View.VISIBLE);
        txtMessage.setTextColor(getResources().getColor(R.color.mGray));
        txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
        txtDashboard.setTextColor(getResources().getColor(R.color.darkish_pink));
        txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
        moreText.setTextColor(getResources().getColor(R.color.mGray));
        ic_account_pink.setVisibility(View.GONE);
        ic_account.setVisibility(View.VISIBLE);
        tabSelectedChange(true, false, false, false, false);
        onChangeFragment(new NotificationFragment(), "Notification");
    }

    /**
     * Opens one of three dialog fragments over the current screen and highlights the dashboard
     * tab. Every dismissal callback refreshes the dashboard list only if that fragment exists.
     */
    public void OpenBookingDetailsView(Bundle bundle, MDataItem mDataItem) {
        messageImagePink.setVisibility(View.GONE);
        messageImage.setVisibility(View.VISIBLE);
        txtMessage.setTextColor(getResources().getColor(R.color.mGray));
        txtEarnings.setTextColor(getResources().getColor(R.color.mGray));
        txtDashboard.setTextColor(getResources().getColor(R.color.darkish_pink));
        txtSchedule.setTextColor(getResources().getColor(R.color.mGray));
        moreText.setTextColor(getResources().getColor(R.color.mGray));
        ic_account_pink.setVisibility(View.GONE);
        ic_account.setVisibility(View.VISIBLE);
        tabSelectedChange(true, false, false, false, false);

        Bundle mBundle = new Bundle();

        // For example, jobStatus 1 with proStatus 4 and catId 3 opens AirbnbStartWorkingFragment,
        // and jobStatus 1 with proStatus 4 and catId 1 opens StartWorkingFragment. jobStatus 1
        // with proStatus 3 falls to the claimed-details sheet.
        if (mDataItem.getJobStatus() == 1 && (mDataItem.getProStatus() == 2 || mDataItem.getProStatus() == 4 || mDataItem.getProStatus() == 5)) {
            if (mDataItem.getCatId() == 2 || mDataItem.getCatId() == 3) {
                AirbnbStartWorkingFragment startWorkingFragment = new AirbnbStartWorkingFragment(() -> {
                    if (dashBoardFragment != null) dashBoardFragment.refresh();
                });


                // Both start-working sheets get a fresh bundle holding only pro_status and
                // mDataItem; the caller's bundle is used only by the claimed-details sheet.
                mBundle.putString("pro_status", String.valueOf(mDataItem.getProStatus()));
                mBundle.putParcelable("mDataItem", mDataItem);
                startWorkingFragment.setArguments(mBundle);
                startWorkingFragment.show(getSupportFragmentManager(), startWorkingFragment.getTag());
            } else {
                // StartWorkingFragment takes two callbacks; the first does nothing here and the
                // second refreshes the dashboard list.
                StartWorkingFragment startWorkingFragment = new StartWorkingFragment(() -> {
                }, () -> {
                    if (dashBoardFragment != null) dashBoardFragment.refresh();
                });


                mBundle.putString("pro_status", String.valueOf(mDataItem.getProStatus()));
                mBundle.putParcelable("mDataItem", mDataItem);
                startWorkingFragment.setArguments(mBundle);
                startWorkingFragment.show(getSupportFragmentManager(), startWorkingFragment.getTag());
            }
        } else {
            ClaimedBookingDetailsFragment claimedBookingDetailsFragment = new ClaimedBookingDetailsFragment(() -> {
                if (dashBoardFragment != null) dashBoardFragment.refresh();
            });
            claimedBookingDetailsFragment.setArguments(bundle);
            claimedBookingDetailsFragment.show(getSupportFragmentManager(), claimedBookingDetailsFragment.getTag());

        }
    }

    /**
     * Every caller passes exactly one true, so exactly one tab is marked selected, and onClick's
     * isSelected guards depend on that.
     */
    private void tabSelectedChange(boolean dashboard, boolean schedule, boolean message, boolean earning, boolean more) {
        ic_dashboard.setSelected(dashboard);
        ic_schedule.setSelected(schedule);
        ic_message.setSelected(message);
        ic_earning.setSelected(earning);
        moreLinear.setSelected(more);
    }

    /**
     * Replaces the container content and pushes a back-stack entry named by menuId. Nothing
     * happens once the activity is finishing, for example after a forced update.
     * commitAllowingStateLoss avoids the IllegalStateException a plain commit throws when a
     * network callback arrives after the state has been saved.
     */
    void onChangeFragment(Fragment fragment, String menuId) {
        if (isFinishing())
            return;

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.dashborad_Container, fragment, menuId);
        fragmentTransaction.addToBackStack(menuId);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // Decides by the fragment now in the container rather than by the back stack. Root screens
        // or an empty container finish the activity, tab fragments return to the dashboard through
        // onClick, and anything else is popped by the default handling.
        Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.dashborad_Container);
        if (currentFrag instanceof DashBoardFragment
                || currentFrag instanceof FragmentAccountNotActive || currentFrag == null) {
            finish();
        } else if (currentFrag instanceof Schedule0Fragment
                || currentFrag instanceof EarningsFragment
                || currentFrag instanceof AccountFragment
                || currentFrag instanceof MessageFragment) {
            // Goes through onClick, so an inactive account lands on FragmentAccountNotActive
            // instead of the dashboard.
            onClick(ic_dashboard);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Posts userId to the profile endpoint. On a 200 response with data, it saves the profile
     * fields to shared preferences and offers any invitation. The notification arguments are used
     * only when isFromDashBoard is true.
     */
    public void getProfile(boolean isFromDashBoard, int notification_type, Long bookingId, long clientId) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AppConstants.getUserID(DashBoradActivity.this));
        apiInterface.getProfile(params).enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(@NonNull Call<GetProfileModel> call,
                                   @NonNull Response<GetProfileModel> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    } else {
                        GetProfileModel.Data data = response.body().getData();
                        if (data == null) {
                            return;
                        }
                        // The whole data object is stored as JSON under userInfo, next to the
                        // separate keys. commit is synchronous, so the re-click below runs only
                        // after the write has finished.
                        String userInfo = new Gson().toJson(data);
                        AppSharedPreferences.getSharedPreferencesEditor(DashBoradActivity.this)
                                .putString("userInfo", userInfo)
                                .putLong("userid", data.getId().intValue())
                                .putString("FirstName", data.getFirstName())
                                .putString("LastName", data.getLastName())
                                .putString("Email", data.getEmail())
                                .putInt("Gender", data.getGender())
                                .putBoolean("isRegistered", true)
                                .putInt("experience", data.getExperience())
                                .putFloat("perHourRate", data.getPerHourRate().floatValue())
                                .putString("currencySymbol", data.getCurrencySymbol())
                                .putInt("isActive", data.getIsActive())
                                .putString("profilepicurl", data.getProfilepicurl())
                                .commit();

                        // Runs on every successful profile load, including refreshes from the
                        // earnings and more tabs, so a pending invitation can be offered more than
                        // once.
                        acceptCoCleanerInvitation(data.getInvitations());
                    }
                    // Notification routing waits for this successful profile response, so the
                    // notification is never opened when the call fails, returns a non-200 code, or
                    // has no data. Since initViews already selected the dashboard tab, this click
                    // only changes the content when the refreshed profile changes whether the
                    // account is active.
                    if (isFromDashBoard) {
                        ic_dashboard.performClick();
                        if (notification_type != -1) {
                            getBookingDetails(notification_type, bookingId, clientId);
                        }
                    }
                }
            }

            // A failed call shows nothing and skips notification routing.
            @Override
            public void onFailure(@NonNull Call<GetProfileModel> call, @NonNull Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Routes a notification by its type, using the booking item when one was fetched. An item
     * whose cleaner id differs from the current user id, compared as an int, only shows a toast. A
     * null item passes that check, and types not listed in the switch do nothing.
     */
    private void handleNotificationClick(int notification_type, MDataItem mDataItem, long clientId) {
        if (mDataItem != null && mDataItem.getCleanerId() != AppConstants.getUserID(DashBoradActivity.this).intValue()) {
            Toast toast = Toast.makeText(DashBoradActivity.this, getResources().getString(R.string.another_pro_claimed_this), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            toast.show();
            return;
        }
        Bundle mBundle = new Bundle();
        // For example, type 17 with a booking whose jobStatus is 0 opens the schedule tab at the
        // booking date, while type 2 always opens earnings whatever the booking.
        switch (notification_type) {
            case 2:
                ic_earning.performClick();
                break;
            case 18:
                if (mDataItem != null) {
                    selectScheduleTab(mDataItem.getBookingDate());
                }
                break;

            // Open the screen matching the booking's current job status
            case 4:
            case 12:
            case 17:
            case 24:
            case 29:
            case 34:
            case 36:
            case 37:
            case 38:

                // Without a booking item these types do nothing; with one, the job status picks
                // the schedule tab (0), the booking sheet (1), earnings (2), a toast (3), or the
                // dashboard for any other value.
                if (mDataItem != null) {
                    if (mDataItem.getJobStatus() == 0) {
                        selectScheduleTab(mDataItem.getBookingDate());
                    } else if (mDataItem.getJobStatus() == 1) {
                        // The keys hold different fields: jobStatus carries the request status,
                        // job the job status, and pro and proStatus both the pro status.
                        mBundle.putString("claim_id", String.valueOf(mDataItem.getId()));
                        mBundle.putString("jobStatus", String.valueOf(mDataItem.getRequest_status()));
                        mBundle.putString("job", String.valueOf(mDataItem.getJobStatus()));
                        mBundle.putString("pro", String.valueOf(mDataItem.getProStatus()));
                        mBundle.putString("proStatus", String.valueOf(mDataItem.getProStatus()));
                        mBundle.putParcelable("mDataItem", mDataItem);
                        // Failures while building the booking sheets are reported to Sentry and
                        // logged, so the notification tap ends without a screen change.
                        try {
                            OpenBookingDetailsView(mBundle, mDataItem);
                        } catch (Exception exption) {
                            Sentry.captureException(exption);
                            Log.e("Exception", " : " + exption.getLocalizedMessage());
                        }
                    } else if (mDataItem.getJobStatus() == 2) {
                        ic_earning.performClick();
                    } else if (mDataItem.getJobStatus() == 3) {
                        Toast toast = Toast.makeText(DashBoradActivity.this,
                                getResources().getString(R.string.oh_no_the_client_cancelled_this_job), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                        toast.show();
                    } else {
                        selectDashboardTab();
                    }
                }
                break;
            case 13:
            case 16:
            case 23:
            case 25:
                selectDashboardTab();
                break;

            case 27:
            case 28:
                moreLinear.performClick();
                break;

            // With no booking item, the one-to-one chat opens only when clientId is above 0. With
            // an item, the booking chat opens only when jobStatus is 1.
            case 0:
                if (mDataItem == null) {
                    if (clientId > 0) {
                        startActivity(new Intent(this, OneToOneChatActivity.class).putExtra("clientId", clientId));
                    }
                } else {
                    if (mDataItem.getJobStatus() == 1) {
                        startActivity(new Intent(DashBoradActivity.this, ChatActivity.class)
                                .putExtra("name", mDataItem.getClientInfo().getFirstName())
                                .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                                .putExtra("book_id", String.valueOf(mDataItem.getId()))
                                .putExtra("client_id", String.valueOf(mDataItem.getClientInfo().getId()))
                        );
                    }
                }
                break;
            case 10:
                startActivity(new Intent(DashBoradActivity.this, SetAvailabilityActivity.class));
                break;
        }
    }


    /**
     * Routes immediately with a null item when there is no booking id; otherwise posts userid and
     * bookingId to the job-status endpoint and routes with the parsed booking. The progress dialog
     * is dismissed on every response and on failure. Errors show a dialog or toast, and no routing
     * happens.
     */
    public void getBookingDetails(int notification_type, Long booking_id, long clientId) {
        // Unboxes booking_id, so the -1 default from onCreate takes this branch.
        if (booking_id <= 0) {
            handleNotificationClick(notification_type, null, clientId);
            return;
        }
        AppProgressDialog.getInstance(DashBoradActivity.this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject params = new JsonObject();
        params.addProperty("userid", AppConstants.getUserID(DashBoradActivity.this));
        params.addProperty("bookingId", booking_id);
        apiInterface.getJobStatus(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                AppProgressDialog.getInstance(DashBoradActivity.this).dismiss();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<MDataItem>() {
                        }.getType();
                        // Expects a data object holding a booking object; the booking JSON is
                        // mapped straight onto MDataItem.
                        JsonObject root = response.body().getAsJsonObject("data");
                        JsonObject booking = root.getAsJsonObject("booking");
                        MDataItem mDataItem = gson.fromJson(booking, type);
                        handleNotificationClick(notification_type, mDataItem, clientId);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        AddBanKAccountCall mError;
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(DashBoradActivity.this);
                        } else {
                            CustomDialog.apiMessage(DashBoradActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(DashBoradActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(DashBoradActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                AppProgressDialog.getInstance(DashBoradActivity.this).dismiss();
                Toast.makeText(DashBoradActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens AppUpdateActivity with the URL and flag. A forced update also finishes this activity,
     * so back cannot return to the dashboard.
     */
    @Override
    public void onUpdateNeeded(String updateUrl, boolean isForceUpdate) {
        Intent intent = new Intent(DashBoradActivity.this, AppUpdateActivity.class);
        intent.putExtra("updateUrl", updateUrl);
        intent.putExtra("isForceUpdate", isForceUpdate);
        startActivity(intent);
        if (isForceUpdate) {
            finish();
        }
    }

    /**
     * Reads the maintenance flag from the values Firebase Remote Config currently holds. When it
     * is true, it shows a dialog that cannot be cancelled, so the only way out is its close
     * button. Exceptions while building the dialog go to Sentry.
     */
    public void isMaintenance() {
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        boolean isActive = mFirebaseRemoteConfig.getBoolean(ForceUpdateChecker.IS_MAINTENANCE_ACTIVITY);
        if (isActive) {

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(DashBoradActivity.this);
                builder.setTitle(R.string.maintenance_title);
                builder.setMessage(R.string.maintenance_body);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.str_close, (dialog, which) -> {
                    // Closes every activity in the task and then ends the process, so nothing else
                    // in the app runs.
                    finishAffinity();
                    System.exit(0);
                }).create();
                AlertDialog confirmFinishDialog = builder.create();

                TextView message = (TextView) confirmFinishDialog.findViewById(android.R.id.title);
                // The title view may not be found, in which case centering is skipped and the
                // dialog still shows.
                if (message != null) {
                    message.setGravity(Gravity.CENTER);
                }

                confirmFinishDialog.show();
            } catch (Exception e) {
                Sentry.captureException(e);
            }
        }
    }


    /**
     * Starts the location service only after a grant; otherwise it asks again and relies on
     * onGranted to call back here.
     */
    public void startService() {
        try {
            if (isPermissionGranted) {
                startService(new Intent(getBaseContext(), LocationUpdateService.class));
            } else {
                checkAndRequestPermissions(this, permissions);
            }

        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onGranted() {
        // The flag is set before startService, which reads it; without that order the call would
        // only ask for permission again.
        isPermissionGranted = true;
        startService();
    }

    @Override
    public void onDenied() {
        isPermissionGranted = false;
    }

    public void stopService() {
        stopService(new Intent(getBaseContext(), LocationUpdateService.class));
    }

    /**
     * Offers only the first invitation in the list, in a dialog that cannot be cancelled. Accept
     * sends status 1 and decline sends status 2 through cleanerAcceptOrRejectCoCleanerInvitation,
     * which owns the dismissal. Exceptions are only logged.
     */
    private void acceptCoCleanerInvitation(List<GetProfileModel.Invitation> invitations) {
        if (invitations == null || invitations.isEmpty()) return;
        final GetProfileModel.Invitation mInvitation = invitations.get(0);

        try {
            android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
            View bookingDetails_dailog = LayoutInflater.from(this).inflate(R.layout.accept_co_cleaner_invitation_dialog, null);
            dialogBuilder.setView(bookingDetails_dailog);
            Dialog finalDialog = dialogBuilder.create();

            TextView tvAccept = bookingDetails_dailog.findViewById(R.id.tvAccept);
            TextView tvDecline = bookingDetails_dailog.findViewById(R.id.tvDecline);
            TextView tvMessage = bookingDetails_dailog.findViewById(R.id.tvMessage);
            String strMessage = getResources().getString(R.string.user_thinks_you_d_make_a_great_co_cleaner, mInvitation.getFirstName());

            tvMessage.setText(strMessage);

            // status 1 accepts the invitation, 2 declines it
            tvAccept.setOnClickListener(view -> cleanerAcceptOrRejectCoCleanerInvitation(
                    mInvitation.getId(), 1, finalDialog));

            tvDecline.setOnClickListener(view -> cleanerAcceptOrRejectCoCleanerInvitation(
                    mInvitation.getId(), 2, finalDialog));

            // Back presses and outside taps cannot close the dialog, so only a successful response
            // to one of the buttons removes it.
            finalDialog.setCancelable(false);
            Window window = finalDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // Clears the dim flag so the screen behind is not darkened, and the transparent
                // background lets the inflated layout draw its own shape.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            finalDialog.show();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * Posts userId, invitation id and status, then refreshes the dashboard list and dismisses the
     * invitation dialog on success. Error responses and failures leave the dialog open, so the
     * user can press accept or decline again.
     */
    private void cleanerAcceptOrRejectCoCleanerInvitation(Long id, int status, Dialog dialog) {
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject params = new JsonObject();
        params.addProperty("userId", AppConstants.getUserID(DashBoradActivity.this));
        params.addProperty("id", id);
        params.addProperty("status", status);
        apiInterface.cleanerAcceptOrRejectCoCleanerInvitation(params).enqueue(new Callback<GteCoCleanerCall>() {
            @Override
            public void onResponse(@NonNull Call<GteCoCleanerCall> call, @NonNull Response<GteCoCleanerCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    // The dashboard list, if created, is refreshed on any 200, even one with an
                    // empty body.
                    if (dashBoardFragment != null) dashBoardFragment.refresh();
                    // The invitation dialog closes only on a 200 response with a body; a 200 with
                    // an empty body refreshes the list but keeps the dialog open.
                    if (response.body() != null) {
                        dialog.dismiss();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Dismisses both the base progress dialog hidden above and the shared
                    // AppProgressDialog before the error handling, which matches
                    // getBookingDetails.
                    AppProgressDialog.getInstance(DashBoradActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    try {
                        AddBanKAccountCall mError;
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(DashBoradActivity.this);
                        } else {
                            CustomDialog.apiMessage(DashBoradActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(DashBoradActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(DashBoradActivity.this).dismiss();
                    CustomDialog.apiMessage(DashBoradActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<GteCoCleanerCall> call, @NonNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // The toast shows the error string followed directly by the exception message,
                // with no separator.
                Toast.makeText(DashBoradActivity.this, getResources().getString(R.string.error)
                        + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
