/*
 * Express Pay screen that loads an amount breakdown for the current user and lets them confirm a
 * payout release. onCreate wires the confirm card and back arrow, then loads the details only when
 * BaseActivity reports a network. Both requests post a body holding the user id and show a
 * non-cancelable progress dialog that each callback dismisses. Each reply is read as a raw
 * JsonObject, and its own status field, not the HTTP code, picks the outcome. Loading fills five
 * amount views; confirming shows the server message and closes the screen on status 200.
 */
package com.zenlerix.pro.ui.earning.view;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityExpressPayBinding;
import com.zenlerix.pro.ui.base.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpressPayActivity extends BaseActivity {

    private ActivityExpressPayBinding activityExpressPayBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityExpressPayBinding = DataBindingUtil.setContentView(this, R.layout.activity_express_pay);
        // The card can be tapped before the details arrive, and it stays enabled when no network
        // was found at start; only a non-positive total disables it.
        activityExpressPayBinding.cardConfirmDeposit.setOnClickListener(v -> {
            releasePayoutExpressPay();
        });

        activityExpressPayBinding.imgBack.setOnClickListener(v -> finish());

        // Without a network, nothing is requested and the amount views keep their layout text.
        if (isNetworkAvailable(ExpressPayActivity.this)) {
            getExpressPayDetails();
        }

    }

    private void getExpressPayDetails() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Non-cancelable, so a back press or outside tap cannot close it while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(this));

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);


        apiInterface.getExpressPayDetails(jsonObject).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // isShowing guards the dismiss; onFailure uses the same check.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // A non-2xx HTTP reply only closes the dialog; nothing else is shown.
                        if (response.isSuccessful()) {
                            JsonObject jsonObject1 = response.body();
                            int status = jsonObject1.get("status").getAsInt();
                            // The HTTP call succeeded, but the body's status field decides; any
                            // value other than 200 shows the body's message instead.
                            if (status == 200) {
                                JsonObject data = jsonObject1.getAsJsonObject("data");
                                // Amounts are read as strings and placed into the amount resource
                                // as they arrive, without reformatting.
                                String expressPayFee = data.get("expressPayFee").getAsString();
                                String earnings = data.get("earnings").getAsString();
                                String total = data.get("total").getAsString();
                                String otherPayments = data.get("otherPayments").getAsString();
                                data.get("currency").getAsString();
                                String tips = data.get("tips").getAsString();

                                Resources res = getResources();

                                // The total string is parsed only for this check. For example,
                                // "0.00" gives 0.0 and disables the confirm card, while "12.50"
                                // leaves it enabled.
                                if (Double.parseDouble(total) <= 0){
                                    activityExpressPayBinding.cardConfirmDeposit.setEnabled(false);
                                }

                                // The fee gets a leading minus, and the other four amounts get the
                                // literal prefix "CA".
                                activityExpressPayBinding.tvExpressFee.setText("-"+res.getString(R.string.amount,expressPayFee));
                                activityExpressPayBinding.tvEarnings.setText("CA"+res.getString(R.string.amount,earnings));
                                activityExpressPayBinding.tvTotal.setText("CA"+res.getString(R.string.amount,total));
                                activityExpressPayBinding.tvOtherPayments.setText("CA"+res.getString(R.string.amount,otherPayments));
                                activityExpressPayBinding.tvTips.setText("CA"+res.getString(R.string.amount,tips));

                            } else {
                                // A non-200 body status expects a message key here.
                                String message = jsonObject1.get("message").getAsString();
                                Toast.makeText(ExpressPayActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Toast.makeText(ExpressPayActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }

    private void releasePayoutExpressPay() {
        // Same dialog setup and request body as the details call.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(this));

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        apiInterface.releasePayoutExpressPay(jsonObject).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            JsonObject jsonObject1 = response.body();
                            int status = jsonObject1.get("status").getAsInt();
                            // Read before branching, so every reply with a 2xx HTTP code needs a
                            // message key.
                            String message  = jsonObject1.get("message").getAsString();
                            // Status 200 shows the message and closes the screen. Any other
                            // status shows the message and keeps the screen open.
                            if (status == 200) {
                                Toast.makeText(ExpressPayActivity.this, message, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ExpressPayActivity.this, message, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport failures show the error text plus the throwable's message and
                        // leave the screen open for another tap.
                        Toast.makeText(ExpressPayActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
    }
}
