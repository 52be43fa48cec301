/*
 * Binds the help layout and wires its four rows: back, the help centre, a support chat and a
 * screen for messaging the support team. Only the support chat checks the connection first; the
 * other rows open straight away.
 */
package com.zenlerix.pro.ui.account.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.helpscout.beacon.ui.BeaconActivity;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ActivityHelpBinding;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.frontchat.FrontChatActivity;

/**
 * Help screen: the Help Scout help centre, the Kustomer support chat and the front-chat
 * conversation with the support team.
 */
public class HelpActivity extends BaseActivity {

    private ActivityHelpBinding activityHelpBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelpBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);

        activityHelpBinding.imgBack.setOnClickListener(v -> onBackPressed());
        activityHelpBinding.rlHelpCenter.setOnClickListener(v -> BeaconActivity.open(this));
        activityHelpBinding.rlSupportChat.setOnClickListener(v -> {
            // isNetworkAvailable from BaseActivity returns false when offline, and the support
            // chat is then not started.
            if (isNetworkAvailable(this))
                initSupportChat();
        });
        activityHelpBinding.rlMessageUs.setOnClickListener(v -> startActivity(new Intent(this, FrontChatActivity.class)));
    }
}
