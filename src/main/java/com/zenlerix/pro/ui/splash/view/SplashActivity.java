/*
 * Picks the first screen from the stored user and then closes itself. The checks run in a fixed
 * order, and the first one that fails picks the screen: no stored user or user id 0, then
 * idDocument 0, then experience 0 without pre-approval status 1, then no bank account. A user who
 * passes every check reaches the dashboard, along with the launch intent's extras.
 */
package com.zenlerix.pro.ui.splash.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.databinding.ActivitySplashBinding;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;
import com.zenlerix.pro.ui.splash.viewmodal.SplashActivityViewModal;
import com.zenlerix.pro.ui.verification.ActivateYourProfileActivity;
import com.zenlerix.pro.ui.verification.VerificationActivity;

/**
 * The launcher. Without a saved login it opens GetStartedScreen; with one it routes the way
 * LoginActivity does after a login, and hands a tapped notification's extras to the dashboard.
 */
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding activitySplashBinding;
    private SplashActivityViewModal splashActivityViewModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySplashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        splashActivityViewModal = new ViewModelProvider(this).get(SplashActivityViewModal.class);
        // Routing starts straight from onCreate, with no delay or network call; it depends only on
        // what is already stored.
        route();
    }

    private void route() {
        UserDTO userDTO = AppConstants.getUserInfo(this);
        // A stored user object whose stored id is 0 still counts as logged out.
        if (userDTO == null || AppConstants.getUserID(this) == 0) {
            startActivity(new Intent(this, GetStartedScreen.class));
        } else if (userDTO.getIdDocument() == 0) {
            startActivity(new Intent(this, VerificationActivity.class).putExtra("userDTO", userDTO));
        } else if (userDTO.getExperience() == 0 && userDTO.getPreApprovalStatus() != 1) {
            // These are the same extras, with goToScreen 3, that ActivateYourProfileActivity sends
            // for an unfinished application.
            startActivity(new Intent(this, MainAccountActivity.class)
                    .putExtra("id", userDTO.getId())
                    .putExtra("name", userDTO.getFirstName() + " " + userDTO.getLastName())
                    .putExtra("email", userDTO.getEmail())
                    .putExtra("country", userDTO.getCountry())
                    .putExtra("experience", userDTO.getExperience())
                    .putExtra("preApprovalStatus", userDTO.getPreApprovalStatus())
                    .putExtra("goToScreen", 3));
        } else if (!userDTO.isBankAccountAvailable()) {
            startActivity(new Intent(this, ActivateYourProfileActivity.class).putExtra("userDTO", userDTO));
        } else {
            Intent intent = new Intent(this, DashBoradActivity.class);
            Intent launch = getIntent();
            // The launch intent's extras, such as a tapped notification's, are copied onto the
            // dashboard intent; a launch with no extras adds nothing.
            if (launch != null && launch.getExtras() != null) {
                intent.putExtras(launch.getExtras());
            }
            startActivity(intent);
        }
        // Every branch finishes, so going back from the chosen screen does not return to the
        // splash.
        finish();
    }
}
