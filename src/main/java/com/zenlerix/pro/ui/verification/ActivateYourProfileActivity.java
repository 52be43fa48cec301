/*
 * Shows three sign-up steps as checked or unchecked rows, and a tap on an unfinished row opens the
 * screen that completes it. userDTO is the shared state. It is set from the intent or the store in
 * onCreate, replaced after each successful profile read, and read by setData and every click
 * handler. The payout launcher and onResume both lead back to getProfile, so the rows follow
 * changes made elsewhere. Next goes to the dashboard only when a bank account exists.
 */
package com.zenlerix.pro.ui.verification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityActivateProfileBinding;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.earning.view.PayoutMethodActivity;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;

import io.sentry.Sentry;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The steps left before a pro gets jobs: the application, the ID and background check and a bank
 * account, each row checked when done. It opens with the "userDTO" extra and refreshes the profile
 * every time it comes back to the front, so a step finished on another screen shows here.
 */
public class ActivateYourProfileActivity extends BaseActivity {

    private ActivityActivateProfileBinding activityActivateProfileBinding;
    /**
     * This field is replaced after each profile read, so the click handlers test the refreshed
     * status rather than the one the screen opened with.
     */
    private UserDTO userDTO;

    /**
     * PayoutMethodActivity answers RESULT_OK once a payout method was added; the profile is then
     * read again so the bank row shows it.
     */
    private final ActivityResultLauncher<Intent> payoutMethodResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result code, such as backing out of the payout screen, leaves the rows
                // as they are.
                if (result.getResultCode() == RESULT_OK) {
                    getProfile();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityActivateProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_activate_profile);
        // The passed user wins; without the extra, the stored user is used instead.
        if (getIntent() != null && getIntent().hasExtra("userDTO")) {
            userDTO = getIntent().getParcelableExtra("userDTO");
        } else {
            userDTO = AppConstants.getUserInfo(this);
        }
        // The rows are drawn before any network read, so they show the last known status at once.
        setData(userDTO);

        activityActivateProfileBinding.relativeLayoutApplication.setOnClickListener(v -> {
            // An unfinished application goes back to the experience step of the sign-up.
            if (!userDTO.isRegistrationComplete()) {
                startActivity(new Intent(this, MainAccountActivity.class)
                        .putExtra("id", userDTO.getId())
                        .putExtra("name", userDTO.getFirstName() + " " + userDTO.getLastName())
                        .putExtra("email", userDTO.getEmail())
                        .putExtra("country", userDTO.getCountry())
                        .putExtra("experience", userDTO.getExperience())
                        .putExtra("preApprovalStatus", userDTO.getPreApprovalStatus())
                        .putExtra("goToScreen", 3));
            }
        });
        activityActivateProfileBinding.relativeLayoutBackgroundCheck.setOnClickListener(v -> {
            // Only a finished check (2) blocks reopening the form; a started (1) or rejected (3)
            // check can be opened again.
            if (userDTO.getIdDocument() != 2) {
                startActivity(new Intent(this, VerificationActivity.class)
                        .putExtra("userDTO", userDTO)
                        .putExtra("isFromCompleteProfile", true));
            }
        });
        activityActivateProfileBinding.relativeLayoutBankAccount.setOnClickListener(v -> {
            // Once an account exists, a tap on this row does nothing.
            if (!userDTO.isBankAccountAvailable()) {
                payoutMethodResultLauncher.launch(new Intent(this, PayoutMethodActivity.class));
            }
        });
        // As after a login, the dashboard needs a bank account; without one, Next opens the payout
        // methods.
        activityActivateProfileBinding.btnNext.setOnClickListener(v -> {
            if (userDTO.isBankAccountAvailable()) {
                // isRegistered is written with commit, which writes synchronously, before the
                // dashboard starts.
                AppSharedPreferences.getSharedPreferencesEditor(this)
                        .putBoolean("isRegistered", true)
                        .commit();
                Intent mainIntent = new Intent(this, DashBoradActivity.class);
                // These flags clear the task, so going back from the dashboard returns neither
                // here nor to the earlier sign-up screens.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainIntent);
                finish();
                // Called after finish, this sets the slide animation for leaving this screen.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                payoutMethodResultLauncher.launch(new Intent(this, PayoutMethodActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first profile read happens here; with no
        // network, the rows keep their current values.
        if (isNetworkAvailable(this)) {
            getProfile();
        }
    }

    /**
     * idDocument 2 is a finished check, 1 a started one and 3 a rejected one; 0 is not started.
     */
    private void setData(UserDTO userDTO) {
        setRow(activityActivateProfileBinding.imageViewApplication, activityActivateProfileBinding.tvApplication,
                userDTO.isRegistrationComplete(),
                getResources().getString(userDTO.isRegistrationComplete() ? R.string.completed : R.string.pending));
        // For example, idDocument 3 gives an unchecked row reading rejected; any value other than
        // 1, 2 or 3 reads as the prompt to start ID verification.
        setRow(activityActivateProfileBinding.imageViewBackgroundCheck, activityActivateProfileBinding.tvIdBackgroundCheckStatus,
                userDTO.getIdDocument() == 2,
                getResources().getString(userDTO.getIdDocument() == 2 ? R.string.completed
                        : (userDTO.getIdDocument() == 1 ? R.string.started
                        : (userDTO.getIdDocument() == 3 ? R.string.rejected : R.string.start_id_verification))));
        setRow(activityActivateProfileBinding.imageViewBankAccount, activityActivateProfileBinding.tvBankAccountStatus,
                userDTO.isBankAccountAvailable(),
                getResources().getString(userDTO.isBankAccountAvailable() ? R.string.completed : R.string.pending));
    }

    private void setRow(ImageView imageView, TextView status, boolean isDone, String text) {
        imageView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), isDone ? R.drawable.ic_check_big : R.drawable.ic_uncheck_gray, null));
        status.setText(text);
    }

    /**
     * Reads the profile, stores it as the login does, and redraws the rows from the stored copy.
     */
    private void getProfile() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Map<String, Object> map = new HashMap<>();
        // The id comes from the stored login, not from userDTO.
        map.put("userId", AppConstants.getUserID(this));
        Call<GetProfileModel> call = apiInterface.getProfile(map);
        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                // A non-200 code, an empty body or missing data returns without touching the store
                // or the rows.
                if (response.code() != 200 || response.body() == null || response.body().getData() == null) {
                    return;
                }
                GetProfileModel.Data data = response.body().getData();
                SharedPreferences.Editor editor = AppSharedPreferences.getSharedPreferencesEditor(ActivateYourProfileActivity.this);
                // commit writes synchronously, so getUserInfo on the next line already reads this
                // profile; the rows are then drawn from the stored copy rather than from data.
                editor.putString("userInfo", new Gson().toJson(data))
                        .putLong("userid", data.getId())
                        .putString("FirstName", data.getFirstName())
                        .putString("LastName", data.getLastName())
                        .putString("Email", data.getEmail())
                        .putInt("experience", data.getExperience())
                        .putInt("isActive", data.getIsActive())
                        .putString("profilepicurl", data.getProfilepicurl())
                        .commit();
                userDTO = AppConstants.getUserInfo(ActivateYourProfileActivity.this);
                setData(userDTO);
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                // A failure only goes to Sentry; the rows keep the values they had.
                Sentry.captureException(t);
            }
        });
    }
}
