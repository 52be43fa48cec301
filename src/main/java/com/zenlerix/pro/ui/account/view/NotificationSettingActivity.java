/*
 * Loads the three notification preferences once in onCreate and sets the push, email and
 * text-message switches from them. It then attaches one shared listener, so every later toggle
 * posts the current state of all three switches, not just the one that changed. The load shows a
 * progress dialog while the save calls do not, and each save reports the server's message as a
 * toast. The listener is attached after an error response as well, but not after a network
 * failure, so in that case toggling sends nothing.
 */
package com.zenlerix.pro.ui.account.view;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityNotificationSettingBinding;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GetProNotificationPreferenceCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Push, email and text-message switches for the cleaner's notifications: loaded from
 * cleaner-notification-preference/{userId}, and every change is posted back with all three values.
 */
public class NotificationSettingActivity extends BaseActivity {

    /**
     * Holds the three switches; setNotificationPreference reads their checked state directly, so
     * the switches are the only record of the current choices.
     */
    private ActivityNotificationSettingBinding activityNotificationSettingBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityNotificationSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting);
        activityNotificationSettingBinding.imgBack.setOnClickListener(v -> onBackPressed());
        getNotificationPreference();
    }

    /**
     * The switches get their listener only after the saved values are set, so loading them does not
     * post anything back.
     */
    private void getNotificationPreference() {
        // Dismissed in both callbacks, before anything else happens.
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<GetProNotificationPreferenceCall> call = apiInterface.getCleanerNotificationPreference(AppConstants.getUserID(this));
        call.enqueue(new Callback<GetProNotificationPreferenceCall>() {
            @Override
            public void onResponse(Call<GetProNotificationPreferenceCall> call, Response<GetProNotificationPreferenceCall> response) {
                AppProgressDialog.getInstance(NotificationSettingActivity.this).dismiss();
                // The switches change only when a 200 response carries both a body and its data;
                // otherwise they keep their initial state.
                if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
                    GetProNotificationPreferenceCall.Data data = response.body().getData();
                    // A key the server leaves out (null) shows as off.
                    activityNotificationSettingBinding.switchPushNotification.setChecked(Boolean.TRUE.equals(data.getPushNotification()));
                    activityNotificationSettingBinding.switchEmailNotification.setChecked(Boolean.TRUE.equals(data.getEmailNotification()));
                    activityNotificationSettingBinding.switchSmsNotification.setChecked(Boolean.TRUE.equals(data.getSmsNotification()));
                } else {
                    // After an error the switches keep their initial state, yet the listener below
                    // is still attached.
                    CustomDialog.apiError(NotificationSettingActivity.this, response);
                }
                // Attached only now, after the loaded values are set. Each change sends its own
                // request carrying all three values, e.g. turning email off sends push and text
                // message as currently shown with email false.
                CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> setNotificationPreference();
                activityNotificationSettingBinding.switchPushNotification.setOnCheckedChangeListener(listener);
                activityNotificationSettingBinding.switchEmailNotification.setOnCheckedChangeListener(listener);
                activityNotificationSettingBinding.switchSmsNotification.setOnCheckedChangeListener(listener);
            }

            @Override
            public void onFailure(Call<GetProNotificationPreferenceCall> call, Throwable t) {
                AppProgressDialog.getInstance(NotificationSettingActivity.this).dismiss();
                Toast.makeText(NotificationSettingActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the user id and the checked state of every switch; each toggle starts its own request
     * without waiting for the previous one.
     */
    private void setNotificationPreference() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(this));
        jsonObject.addProperty("pushNotification", activityNotificationSettingBinding.switchPushNotification.isChecked());
        jsonObject.addProperty("emailNotification", activityNotificationSettingBinding.switchEmailNotification.isChecked());
        jsonObject.addProperty("smsNotification", activityNotificationSettingBinding.switchSmsNotification.isChecked());

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<CommonCall> call = apiInterface.setCleanerNotificationPreference(jsonObject);
        call.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                // Success shows the server's message through BaseActivity's showToast; on any
                // outcome the switches stay as toggled.
                if (response.code() == 200 && response.body() != null) {
                    showToast(response.body().message);
                } else {
                    CustomDialog.apiError(NotificationSettingActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                // A network failure is only reported; the switch keeps its new state.
                Toast.makeText(NotificationSettingActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
