/*
 * Screen for entering bank details and submitting them to the backend. onCreate reads a payment
 * method count and a country from the launching intent, shows the Canada, United States or United
 * Kingdom input layout, and wires the submit button. On click, the same country check picks a
 * validator. The validator reads the visible layout's fields and stops with a toast on the first
 * empty one; otherwise it adds the fields to a JSON body and calls addBankAccount. A 200 reply
 * returns RESULT_OK to the launcher and closes the screen, while other replies show a dialog and
 * keep it open.
 */
package com.zenlerix.pro.ui.earning.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityAddBankAccountBinding;
import com.zenlerix.pro.dto.AddBanKAccountCall;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankAccountActivity extends AppCompatActivity {

    /**
     * Sent unchanged in the request body; it comes from the intent extra and is 0 when the extra
     * is absent.
     */
    private int paymentMethodCount = 0;
    private ActivityAddBankAccountBinding activityAddBankAccountBinding;
    /**
     * Decides both which layout is shown and which fields are sent; this initial value only
     * survives when there is no intent at all.
     */
    private String country="Canada";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAddBankAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_account);

        Intent intent=getIntent();
        if (intent != null){
            paymentMethodCount=intent.getIntExtra("paymentMethodCount", 0);
            // getStringExtra gives null when the extra is missing, and the next check turns that
            // into an empty string. An empty country falls through to the Canada layout and is
            // also sent as the country value.
            country=intent.getStringExtra("country");
        }
        if (country == null){
            country="";
        }
        // Matching ignores case, so "united kingdom" selects the UK layout. These branches must
        // stay in step with the ones in the click handler, or the validator would read fields from
        // a hidden layout.
        if (country.equalsIgnoreCase("Canada")){
            activityAddBankAccountBinding.layoutCA.getRoot().setVisibility(View.VISIBLE);
        }else if (country.equalsIgnoreCase("United States")) {
            activityAddBankAccountBinding.layoutUS.getRoot().setVisibility(View.VISIBLE);
        }else if (country.equalsIgnoreCase("United Kingdom"))
        {
            activityAddBankAccountBinding.layoutUK.getRoot().setVisibility(View.VISIBLE);
        }
        else {
            // by default Canada
            activityAddBankAccountBinding.layoutCA.getRoot().setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btnAddBankDetails).setOnClickListener(view -> {

            // A new object is built on every click, so values from an earlier attempt that failed
            // validation never carry over.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("paymentMethodCount", paymentMethodCount);
            jsonObject.addProperty("country", country);

            if (country.equalsIgnoreCase("Canada")){
                canadaBankAccount(jsonObject);
            }else if (country.equalsIgnoreCase("United States")) {
                unitedStatesBankAccount(jsonObject);
            }else if (country.equalsIgnoreCase("United Kingdom")) {
                unitedKingdomBankAccount(jsonObject);
            }else {
                // by default Canada
                canadaBankAccount(jsonObject);
            }
        });

        // The back arrow closes the screen without setting a result.
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
    }

    /**
     * Checks transit, then institution, then account number. Because the values are trimmed,
     * whitespace-only input counts as empty, and only the first missing field is reported. With
     * all three filled, it adds the values and submits.
     */
    private void canadaBankAccount(JsonObject jsonObject){
        String transit = activityAddBankAccountBinding.layoutCA.etBankTransit.getText().toString().trim();
        String institution = activityAddBankAccountBinding.layoutCA.etBankInstitution.getText().toString().trim();
        String accountNumber = activityAddBankAccountBinding.layoutCA.etBankAccount.getText().toString().trim();

        if (transit.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_transit), Toast.LENGTH_SHORT).show();
        } else if (institution.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_institution), Toast.LENGTH_SHORT).show();
        } else if (accountNumber.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_account_number), Toast.LENGTH_SHORT).show();
        }else {

            // userId is added only after validation passes; paymentMethodCount and country are
            // already in the object from the click handler.
            jsonObject.addProperty("userId", AppConstants.getUserID(this));
            jsonObject.addProperty("accountNumber", accountNumber);
            jsonObject.addProperty("transit", transit);
            jsonObject.addProperty("institutionNumber", institution);
            addBankAccount(jsonObject);
        }
    }

    /**
     * Same pattern for the US layout, with the routing number checked before the account number.
     */
    private void unitedStatesBankAccount(JsonObject jsonObject){
        String routingNumber = activityAddBankAccountBinding.layoutUS.etRoutingNumber.getText().toString().trim();
        String accountNumber = activityAddBankAccountBinding.layoutUS.etAccuntNumber.getText().toString().trim();

        if (routingNumber.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_routing_number), Toast.LENGTH_SHORT).show();
        } else if (accountNumber.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_account_number), Toast.LENGTH_SHORT).show();
        }else {

            jsonObject.addProperty("userId", AppConstants.getUserID(this));
            jsonObject.addProperty("accountNumber", accountNumber);
            jsonObject.addProperty("routingNumber", routingNumber);
            addBankAccount(jsonObject);
        }
    }

    /**
     * Same pattern for the UK layout, with the sort code checked before the account number.
     */
    private void unitedKingdomBankAccount(JsonObject jsonObject){
        String sortCode = activityAddBankAccountBinding.layoutUK.etSortCode.getText().toString().trim();
        String accountNumber = activityAddBankAccountBinding.layoutUK.etAccountNumber.getText().toString().trim();

        if (sortCode.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_sort_code), Toast.LENGTH_SHORT).show();
        } else if (accountNumber.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_account_number), Toast.LENGTH_SHORT).show();
        }else {

            jsonObject.addProperty("userId", AppConstants.getUserID(this));
            jsonObject.addProperty("accountNumber", accountNumber);
            jsonObject.addProperty("sortCode", sortCode);
            addBankAccount(jsonObject);
        }
    }

    /**
     * Shows the shared progress dialog and posts the body asynchronously, then handles the reply
     * on the callback. Both callbacks dismiss the dialog, so a failed or rejected request leaves
     * the form editable for another try.
     */
    public void addBankAccount(JsonObject jsonObject) {
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        apiInterface.addBankAccount(jsonObject).enqueue(new Callback<AddBanKAccountCall>() {
            @Override
            public void onResponse(Call<AddBanKAccountCall> call, Response<AddBanKAccountCall> response) {

                AppProgressDialog.getInstance(AddBankAccountActivity.this).dismiss();
                if (response.code() == 200) {
                    // The empty intent carries no data; the launcher only learns that an account
                    // was added.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall apiMessageCall = null;
                    try {
                        // The error body is parsed before the status is checked. A 401 whose body
                        // cannot be read or parsed therefore lands in the catch and shows the
                        // generic message instead of the unauthorized dialog.
                        apiMessageCall = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(AddBankAccountActivity.this);
                        } else if (apiMessageCall != null) {
                            CustomDialog.apiMessage(AddBankAccountActivity.this, apiMessageCall.message, () -> {
                            });
                        } else {
                            CustomDialog.apiMessage(AddBankAccountActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(AddBankAccountActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other status, for example 500, shows the generic message and keeps the
                    // screen open.
                    CustomDialog.apiMessage(AddBankAccountActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<AddBanKAccountCall> call, Throwable t) {
                // The text shows the failure's message.
                Toast.makeText(AddBankAccountActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(AddBankAccountActivity.this).dismiss();
            }
        });
    }
}
