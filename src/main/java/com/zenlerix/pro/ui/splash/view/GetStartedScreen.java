/*
 * Start screen that opens either registration or login, each with a slide-in transition, plus a
 * floating button that opens BeaconActivity. It inflates its layout through data binding and
 * registers itself as the binding's ISplashClick, so the layout's buttons call onRegisterClick and
 * onLoginClick here. getDeviceName and capitalize build a readable device label and are not called
 * from this class.
 */
package com.zenlerix.pro.ui.splash.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.helpscout.beacon.ui.BeaconActivity;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.ActivityGetStartedBinding;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.login.view.LoginActivity;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;
import com.zenlerix.pro.ui.splash.presenter.ISplashClick;

public class GetStartedScreen extends BaseActivity implements ISplashClick {

    private ActivityGetStartedBinding activityGetStartedBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBar();
        activityGetStartedBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_started);
        initView();
        activityGetStartedBinding.fabIntercomChat.setOnClickListener(v -> {
            BeaconActivity.open(this);
        });
    }

    private void initView() {
        // Without this the bound layout has no click handler to call.
        activityGetStartedBinding.setSplashClick(this);
    }

    @Override
    public void onRegisterClick() {
        Intent intent = new Intent(GetStartedScreen.this, MainAccountActivity.class);
        // Registration is always opened with goToScreen set to 1.
        intent.putExtra("goToScreen", 1);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onLoginClick() {
        startActivity(new Intent(GetStartedScreen.this, LoginActivity.class));
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Joins manufacturer and model unless the model already starts with the manufacturer, compared
     * case-sensitively: "abc" and "X1" give "Abc X1", and "abc" and "abc X1" also give "Abc X1".
     * The log line always shows the joined form, even when the return value differs.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Log.d("TAG", capitalize(manufacturer) + " " + model);
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as is; null or empty input gives an
     * empty string.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

}
