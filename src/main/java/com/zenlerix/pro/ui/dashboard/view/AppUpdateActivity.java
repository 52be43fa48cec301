/*
 * Both extras are read once in onCreate, and the button handlers and onBackPressed act on those
 * fields, so the force flag decides both whether "Not now" shows and what back does.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.base.view.BaseActivity;

/**
 * Started by DashBoradActivity when Remote Config names a newer version. Update opens updateUrl.
 * A forced update (isForceUpdate) hides "Not now", and back closes the app instead of returning.
 */
public class AppUpdateActivity extends BaseActivity {

    private String updateUrl = "";
    private boolean isForceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, replacing the "" default,
            // which is why the click handler checks for null as well as empty.
            updateUrl = getIntent().getStringExtra("updateUrl");
            isForceUpdate = getIntent().getBooleanExtra("isForceUpdate", false);
        }
        Button btnUpdate = findViewById(R.id.btnUpdate);
        TextView tvNotNow = findViewById(R.id.tvNotNow);
        btnUpdate.setOnClickListener(v -> {
            if (updateUrl != null && !updateUrl.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
            }
        });
        tvNotNow.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        tvNotNow.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        if (isForceUpdate) {
            // finishAffinity also finishes the activities beneath this one in the task, so going
            // back leaves the app rather than skipping the update.
            finishAffinity();
        } else {
            finish();
        }
    }
}
