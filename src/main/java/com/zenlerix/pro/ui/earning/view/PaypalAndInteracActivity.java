/*
 * Lets the user register an email address as a payout destination of one of two kinds, chosen by
 * the launching Intent, and closes with RESULT_OK once the server accepts it. onCreate reads the
 * "isPaypal" and "paymentMethodCount" extras into fields and swaps the message, title and logo
 * when isPaypal is false. It then wires the add button, which validates the email and builds the
 * JSON body handed to addPaypalOrInterac. That method's callback dismisses the shared progress
 * dialog before it picks a success, server-error or failure path.
 */
package com.zenlerix.pro.ui.earning.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityPaypalBinding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaypalAndInteracActivity extends BaseActivity {
    private ActivityPaypalBinding activityPaypalBinding;
    /**
     * Defaults to true, so the layout's own texts and logo stay unless the launching Intent
     * explicitly passes false.
     */
    private boolean isPaypal = true;
    /**
     * Sent unchanged in the request body; it is 0 when the extra is absent.
     */
    private int paymentMethodCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPaypalBinding = DataBindingUtil.setContentView(this, R.layout.activity_paypal);
        setSupportActionBar(activityPaypalBinding.toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("isPaypal")) {
                isPaypal = intent.getBooleanExtra("isPaypal", true);
            }
            paymentMethodCount = intent.getIntExtra("paymentMethodCount", 0);

        }
        // The layout already holds the isPaypal-true content, so only the false case has to
        // replace the message, toolbar title and logo.
        if (!isPaypal) {
            activityPaypalBinding.textViewMessage.setText(getResources().getString(R.string.interac_payout_enter_message));
            getSupportActionBar().setTitle(R.string.interac);
            activityPaypalBinding.imageViewPayoutMethodLogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_interac_transfer, null));

        }
        activityPaypalBinding.textViewAddPaypal.setOnClickListener(view -> {
            String email = activityPaypalBinding.editTextPaypal.getText().toString().trim();
            if (email.isEmpty()) {
                Toast.makeText(this, this.getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
            } else if (isEmailValid(email)) {

                // The body carries the stored user id, the email, the current isPaypal flag and
                // paymentMethodCount, so the server can tell which of the two kinds is being
                // added.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userId", AppConstants.getUserID(PaypalAndInteracActivity.this));
                jsonObject.addProperty("email", email);
                jsonObject.addProperty("isPaypal", isPaypal);
                jsonObject.addProperty("paymentMethodCount", paymentMethodCount);
                addPaypalOrInterac(jsonObject);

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

    /* Email Validation*/
    public boolean isEmailValid(String email) {
        // The pattern comes from a string resource and is recompiled on every call. matches()
        // requires the whole address to fit the pattern, not just a substring, and letter case is
        // ignored.
        Pattern pattern = Pattern.compile(getString(R.string.emailValidationExpression), Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public void addPaypalOrInterac(JsonObject jsonObject) {
        // Shown here and dismissed first thing in both callbacks, so every finished request clears
        // it.
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<AddBanKAccountCall> addBanKAccountCallCall = apiInterface.addPayPalOrInterac(jsonObject);
        addBanKAccountCallCall.enqueue(new Callback<AddBanKAccountCall>() {
            @Override
            public void onResponse(Call<AddBanKAccountCall> call, Response<AddBanKAccountCall> response) {
                AppProgressDialog.getInstance(PaypalAndInteracActivity.this).dismiss();
                // Only an exact 200 counts as success. Any other 2xx code falls through to the
                // generic message in the last branch.
                if (response.code() == 200) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall addBanKAccountCallModal;
                    try {
                        addBanKAccountCallModal = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(PaypalAndInteracActivity.this);
                        } else if (addBanKAccountCallModal != null) {
                            CustomDialog.apiMessage(PaypalAndInteracActivity.this, addBanKAccountCallModal.message, () -> {
                            });
                        } else {
                            CustomDialog.apiMessage(PaypalAndInteracActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(PaypalAndInteracActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(PaypalAndInteracActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<AddBanKAccountCall> call, Throwable t) {
                // Runs when no HTTP response arrived at all, for example with no network. The
                // toast shows the error prefix followed by the exception's message.
                Toast.makeText(PaypalAndInteracActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(PaypalAndInteracActivity.this).dismiss();
            }
        });
    }
}
