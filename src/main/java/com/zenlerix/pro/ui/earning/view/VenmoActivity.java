/*
 * Collects a phone number for a payout method, posts it with the stored user id, and closes with
 * RESULT_OK when the server answers 200. It reads no Intent extras. Progress is shown through
 * BaseActivity's showProgressDialog and hideProgressDialog, and responses are modelled as
 * CommonCall. Status handling mirrors the email payout screen: exact 200 succeeds, 400/401/403
 * read the error body, and anything else shows a generic message.
 */
package com.zenlerix.pro.ui.earning.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityVenmoBinding;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;

import io.sentry.Sentry;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VenmoActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVenmoBinding activityVenmoBinding = DataBindingUtil.setContentView(this, R.layout.activity_venmo);
        setSupportActionBar(activityVenmoBinding.toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        activityVenmoBinding.tvAddVenmo.setOnClickListener(v -> {
            String venmoNumber = activityVenmoBinding.etVenmoNumber.getText().toString().trim();
            // Apart from this emptiness check the number gets no format validation, so any
            // non-empty trimmed text is sent.
            if (venmoNumber.isEmpty()) {
                Toast.makeText(VenmoActivity.this, this.getResources().getString(R.string.please_enter_the_mobile_number), Toast.LENGTH_SHORT).show();
            } else {
                // A literal "1" is prefixed to what the user typed, so "5551234567" is sent as
                // "15551234567".
                venmoNumber = "1" + venmoNumber;
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userId", AppConstants.getUserID(VenmoActivity.this));
                jsonObject.addProperty("phone",venmoNumber);
                addVenmo(jsonObject);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    public void addVenmo(JsonObject jsonObject) {
        // Paired with hideProgressDialog at the start of onResponse and in onFailure, so the
        // dialog closes on every outcome.
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<CommonCall> commonCallCall = apiInterface.addVenmo(jsonObject);
        commonCallCall.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
               hideProgressDialog();
                if (response.code() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    CommonCall addBanKAccountCallModal;
                    try {
                        // When errorBody() returns null, none of the dialogs in this block run and
                        // the screen simply stays open.
                        if (response.errorBody() != null) {
                            addBanKAccountCallModal = gson.fromJson(response.errorBody().string(), CommonCall.class);
                            if (response.code() == 401) {
                                CustomDialog.unauthorizedShow(VenmoActivity.this);
                            } else {
                                // Gson returns null for an empty body string, and in that case the
                                // generic text is shown instead of a message.
                                CustomDialog.apiMessage(VenmoActivity.this, addBanKAccountCallModal != null ? addBanKAccountCallModal.message : getResources().getString(R.string.something_went_wrong), () -> {
                                });
                            }
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(VenmoActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(VenmoActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                // Runs when no HTTP response arrived. The toast joins the error prefix with the
                // exception's message.
                Toast.makeText(VenmoActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        });
    }
}
