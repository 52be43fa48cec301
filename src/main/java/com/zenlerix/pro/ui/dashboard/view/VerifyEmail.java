/*
 * Lets the signed-in user view, change and confirm the email address on their profile. onResume
 * fills the screen from the cached user info, or fetches the profile when nothing is cached. The
 * send button and the toolbar done item both post the address through sendEmailVerification, and a
 * successful send triggers getProfile. getProfile writes the returned profile into shared
 * preferences and then redraws the screen from the cached info, so the cache is the source for
 * what is shown. The send_confrim flag is set to 1 before each send and tells the next successful
 * profile load to show the confirmation popup once.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.base.view.BaseActivity;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that runs a verification-email request and keeps its fields in step with the cached
 * profile. Network replies arrive on Retrofit callbacks, which update the views directly.
 */
public class VerifyEmail extends BaseActivity {

    private EditText editText_user_email;
    private TextView textView_send_confirm_email, textView_hint_resend, textView_msg;
    /**
     * email holds the intent extra. email_address_by_API holds the last address read from the
     * cached profile, and the done item compares the typed text against it to skip an unneeded
     * request.
     */
    private String email = null, email_address_by_API = null;
    private AlertDialog.Builder alertDialogBuilder;
    private ProgressDialog progressDialog;
    /**
     * Pending-popup flags: -1 means nothing is pending, and 1 means the next successful getProfile
     * shows its popup and then resets the flag to -1. Both send paths set send_confrim to 1 and
     * save_confirm to 0.
     */
    private int send_confrim = -1, save_confirm = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_email);
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.verify_email));

        editText_user_email = findViewById(R.id.editText_user_email);

        textView_send_confirm_email = findViewById(R.id.textView_send_confirm_email);
        textView_send_confirm_email.setText(R.string.send_confirmation_email);

        textView_hint_resend = findViewById(R.id.textView_hint_resend);

        textView_msg = findViewById(R.id.textView_msg);
        textView_msg.setText(getString(R.string.email_msg));

        alertDialogBuilder = new AlertDialog.Builder(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // The user can cancel the spinner, so each callback checks isShowing before dismissing it.
        progressDialog.setCancelable(true);


        // The extra may be absent, in which case the field starts empty until setOldData or
        // getProfile fills it.
        email = getIntent().getStringExtra("email"); // Use It, If Passed
        editText_user_email.setText(email); // Set Email Address, Before Getting it by API Call

        textView_send_confirm_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike the done item, this path sends the untrimmed text without running
                // isEmailValid.
                if (isNetworkAvailable(VerifyEmail.this)) {
                    progressDialog.show();
                    send_confrim = 1;
                    save_confirm = 0;
                    sendEmailVerification(editText_user_email.getText().toString());
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a profile updated elsewhere shows when the user
        // comes back.
        setOldData();
    }

    /**
     * Fills the screen from the cached user info. When nothing is cached it fetches the profile,
     * and that callback does the same filling once the cache is written. With no network and no
     * cache, the field keeps the intent extra.
     */
    private void setOldData() {

        UserDTO info = AppConstants.getUserInfo(VerifyEmail.this);

        if (info != null) {

            // A verified address hides the send button and the hint. For an unverified address
            // they keep their current visibility.
            if (info.isEmailVerified()) {
                textView_send_confirm_email.setVisibility(View.GONE);
                textView_msg.setText(getString(R.string.mail_confirm));
                textView_hint_resend.setVisibility(View.GONE);
            }

            editText_user_email.setText(info.getEmail());
            email_address_by_API = info.getEmail();

        } else {

            if (isNetworkAvailable(VerifyEmail.this)) {
                progressDialog.show();
                getProfile();
            }

        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_email_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.done:

                if (isEmailValid(editText_user_email.getText().toString().trim())) {

                    // If the typed address equals the cached one after trimming both, there is
                    // nothing to send and the screen just closes.
                    if (email_address_by_API != null && editText_user_email.getText().toString().trim().equals(email_address_by_API.trim())) {
                        onBackPressed();
                    } else {

                        if (isNetworkAvailable(VerifyEmail.this)) {
                            progressDialog.show();
                            send_confrim = 1;
                            save_confirm = 0;
                            sendEmailVerification(editText_user_email.getText().toString());
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.plz_enter_correct_email), Toast.LENGTH_SHORT).show();
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts userId and the given address. On success it shows the reply body's message and chains
     * into getProfile, so the cache and the popup follow the server's new state.
     */
    public void sendEmailVerification(String email) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", AppConstants.getUserID(VerifyEmail.this));
        params.put("email", email);

        Call<GetProfileModel> call = apiInterface.sendEmailVerification(params);
        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {

                // Dismissed before any status branch, so the spinner never outlives the reply,
                // whatever its code.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                GetProfileModel confirmEmial = response.body();
                if (response.code() == 200 || response.code() == 200) {
                    textView_msg.setText(R.string.email_msg_confirm);
                    textView_send_confirm_email.setText(R.string.resend_confirmation_email);
                    textView_hint_resend.setVisibility(View.GONE);
                    // getProfile is where send_confrim is consumed. The progress dialog is already
                    // dismissed, so this refresh runs without a spinner.
                    getProfile();
                    Toast.makeText(VerifyEmail.this, confirmEmial.getMessage(), Toast.LENGTH_SHORT).show();

                } else if (response.code() == 400 || response.code() == 400 ||
                        response.code() == 401 || response.code() == 401 ||
                        response.code() == 403 || response.code() == 403) {
                    // Error bodies are parsed as LoginCall to read their message, except that a
                    // 401 shows the unauthorized dialog instead. A body that cannot be read or
                    // parsed is reported to Sentry and shown with the exception message.
                    Gson gson = new GsonBuilder().create();
                    LoginCall mError = new LoginCall();
                    try {
                        String s = response.errorBody().string();
                        mError = gson.fromJson(s, LoginCall.class);
                        if (response.code() == 401 || response.code() == 401) {
                            CustomDialog.unauthorizedShow(VerifyEmail.this);
                        } else {
                            Toast.makeText(VerifyEmail.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        Sentry.captureException(e);
                        Toast.makeText(VerifyEmail.this, getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other status, such as 500, gets the generic message.
                    Toast.makeText(VerifyEmail.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Sentry.captureException(t);
                Toast.makeText(VerifyEmail.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches the profile for the stored user id and caches it when the reply is a 200 with body
     * and data. A null body or null data ends the call silently, and a failure only dismisses the
     * spinner.
     */
    public void getProfile() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", AppConstants.getUserID(VerifyEmail.this));

        Call<GetProfileModel> call = apiInterface.getProfile(params);
        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                if (response.code() == 200) {
                    if (response.body() == null)
                        return;

                    GetProfileModel.Data data = response.body().getData();
                    if (data == null)
                        return;

                    String jsonData = new Gson().toJson(data);
                    SharedPreferences.Editor editor = AppSharedPreferences.getSharedPreferencesEditor(VerifyEmail.this);

                    // Stores the whole data object as JSON under userInfo, plus single fields
                    // under their own keys. commit writes synchronously, so this finishes before
                    // the cached info is re-read below.
                    editor
                            .putString("userInfo", jsonData)
                            .putLong("userid", data.getId().intValue())
                            .putString("FirstName", data.getFirstName())
                            .putString("LastName", data.getLastName())
                            .putString("Email", data.getEmail())
                            .putInt("Gender", data.getGender())
                            .putBoolean("isRegistered", true)
                            .putInt("experience", data.getExperience())
                            .putFloat("perHourRate", data.getPerHourRate().floatValue())
                            .putString("currencySymbol", data.getCurrencySymbol())
                            .putInt("isActive", data.getIsActive())
                            .putString("profilepicurl", data.getProfilepicurl())
                            .commit();

                    // Consumes the flag set by a send. It is reset first so a later profile load
                    // does not repeat the popup, and the popup is skipped while the activity is
                    // finishing. The send button and the hint are made visible again.
                    if (send_confrim == 1) {
                        send_confrim = -1;

                        if (!VerifyEmail.this.isFinishing()) {
                            alertDialogBuilder
                                    .setCancelable(true)
                                    .setMessage(getString(R.string.send_confirm_popup_msg))
                                    .setPositiveButton(getString(R.string.ok),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            }).show();
                        }

                        textView_send_confirm_email.setVisibility(View.VISIBLE);
                        textView_hint_resend.setVisibility(View.VISIBLE);

                    }

                    if (save_confirm == 1) {
                        save_confirm = -1;
                        alertDialogBuilder
                                .setCancelable(true)
                                .setMessage(getString(R.string.save_confirm_popup_msg))
                                .setPositiveButton(getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }).show();
                        textView_send_confirm_email.setVisibility(View.VISIBLE);
                    }

                    // Redraws from the cache the same way setOldData does. Any exception here,
                    // such as a null user info making isEmailVerified throw, is reported to Sentry
                    // instead of escaping the callback.
                    try {

                        UserDTO info = AppConstants.getUserInfo(VerifyEmail.this);

                        if (AppConstants.getUserInfo(VerifyEmail.this).isEmailVerified()) {
                            textView_send_confirm_email.setVisibility(View.GONE);
                            textView_msg.setText(getString(R.string.mail_confirm));
                            textView_hint_resend.setVisibility(View.GONE);
                        }

                        editText_user_email.setText(info.getEmail());
                        email_address_by_API = info.getEmail();

                    } catch (Exception e) {
                        Sentry.captureException(e);
                    }


                }

            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

    }

    /**
     * The pattern comes from a string resource, is compiled on each call and matches
     * case-insensitively. matches() requires the whole input to fit the pattern, so extra text
     * before or after an address fails.
     */
    public boolean isEmailValid(String email) {
        String expression = getString(R.string.emailValidationExpression);
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

}
