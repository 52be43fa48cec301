/*
 * Collects an email and password, checks them on the device, then posts them as a JSON body
 * through the Retrofit interface built from APIClient.getAceByClient(). A 200 reply is unpacked
 * field by field into a UserDTO. That DTO and a verification flag go back to the calling activity
 * as a RESULT_OK intent, and the screen finishes. Error status codes and network failures are
 * shown as toasts. The shared progress dialog, shown before the request, is dismissed at the start
 * of onResponse and at the end of onFailure. The close icon finishes the screen without setting a
 * result.
 */
package com.zenlerix.pro.ui.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityLoginWithAceByBinding;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;

import io.sentry.Sentry;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginWithAceByActivity extends AppCompatActivity {

    private ActivityLoginWithAceByBinding activityLoginWithAceByBinding;
    /**
     * Kept between calls by showToast, so a new validation message changes the text of this one
     * toast instead of creating another.
     */
    private Toast toast;

    /**
     * Extra keys under which the login result is put into the intent returned to the caller.
     */
    public static String USER_DTO = "userDTO";
    public static String IS_NEED_TO_START_IDENTITIY_VERIFICATION = "isNeedToStartIdentityVerification";
    public static int RESQUEST_CODE_ACEBY_LOGIN = 1530;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLoginWithAceByBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_with_ace_by);
        // Continue runs validation first and starts the network login only if every check passes.
        activityLoginWithAceByBinding.cardViewContinue.setOnClickListener(v -> onSignInClick());
        activityLoginWithAceByBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void onSignInClick() {
        // Both inputs are trimmed, so a password made only of spaces counts as empty and is
        // rejected.
        String strEmail = activityLoginWithAceByBinding.etEmail.getText().toString().trim();
        String strPassword = activityLoginWithAceByBinding.etPassword.getText().toString().trim();
        if (validation(strEmail, strPassword)) {
            loginWithAceBy(strEmail, strPassword);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows: empty
     * email, then email format via Patterns.EMAIL_ADDRESS, then empty password.
     */
    private boolean validation(String strEmail, String strPassword) {

        if (TextUtils.isEmpty(strEmail)) {
            showToast(getResources().getString(R.string.please_enter_email));
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(strEmail).matches()) {
            showToast(getResources().getString(R.string.please_enter_valid_email));
            return false;
        }

        if (TextUtils.isEmpty(strPassword)) {
            showToast(getResources().getString(R.string.please_enter_password));
            return false;
        }
        return true;
    }

    //region Custom Toast
    protected void showToast(String message) {
        // If makeText or setText throws, the exception goes to Sentry and a fresh toast replaces
        // the cached one, so show() below has an instance to display.
        try {
            if (toast == null) {
                toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
        } catch (Exception ex) {
            Sentry.captureException(ex);
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    //endregion


    public void loginWithAceBy(String strEmail, String strPassword) {
        // The dialog stays up until a callback dismisses it; the callbacks run after this method
        // has returned.
        AppProgressDialog.getInstance(this).show();
        //create retrofit instance
        APIInterface apiInterface = APIClient.getAceByClient().create(APIInterface.class);
        // The request body holds only the email and password keys, already trimmed by
        // onSignInClick.
        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("email", strEmail);
        requestParam.addProperty("password", strPassword);
        Call<JsonObject> callLogIn = apiInterface.loginWithAceBy(requestParam);

        callLogIn.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppProgressDialog.getInstance(LoginWithAceByActivity.this).dismiss();
                // Only a status of exactly 200 reaches the parsing branch; any other code not
                // listed below gets the generic message.
                if (response.code() == 200) {
                    JsonObject responseCall = response.body();
                    if (response.body() == null)
                        return;
                    String message = responseCall.get("message").getAsString();
                    if (response.isSuccessful()) {
                        // Each value is read with get(...).getAs..., which needs the key to be
                        // present and non-null in the reply; mobile is read as a number into a
                        // Long.
                        boolean isNeedToStartIdentityVerification = responseCall.get("is_need_to_start_identity_verification").getAsBoolean();
                        JsonObject userInfoJsonObject = responseCall.getAsJsonObject("user_info");
                        String country = userInfoJsonObject.get("country").getAsString();
                        String address = userInfoJsonObject.get("address").getAsString();
                        String city = userInfoJsonObject.get("city").getAsString();
                        Long mobile = userInfoJsonObject.get("mobile").getAsLong();
                        String lastName = userInfoJsonObject.get("last_name").getAsString();
                        String firstName = userInfoJsonObject.get("first_name").getAsString();
                        String email = userInfoJsonObject.get("email").getAsString();
                        String zipCode = userInfoJsonObject.get("zipcode").getAsString();
                        UserDTO userDTO = new UserDTO();
                        userDTO.setCountry(country);
                        userDTO.setAddress(address);
                        userDTO.setCity(city);
                        userDTO.setMobile(mobile);
                        userDTO.setFirstName(firstName);
                        userDTO.setLastName(lastName);
                        userDTO.setEmail(email);
                        userDTO.setZipCode(zipCode);
                        // UserDTO travels as an intent extra, so it has to be a type that putExtra
                        // accepts, such as Parcelable or Serializable.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(USER_DTO, userDTO);
                        resultIntent.putExtra(IS_NEED_TO_START_IDENTITIY_VERIFICATION, isNeedToStartIdentityVerification);
                        // The caller receives RESULT_OK with both extras, and finish() hands
                        // control back to it.
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        Toast.makeText(LoginWithAceByActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403 || response.code() == 404) {
                    // For 400, 401, 403 and 404 the error body is parsed as LoginCall and its
                    // message shown; if parsing yields null, the generic string is shown instead.
                    Gson gson = new GsonBuilder().create();
                    LoginCall loginCall = null;
                    try {
                        String responseBody = response.errorBody().string();
                        loginCall = gson.fromJson(responseBody, LoginCall.class);
                        Toast.makeText(LoginWithAceByActivity.this, loginCall != null ? loginCall.message
                                        : getResources().getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG).show();
                    } catch (IOException | JsonParseException e) {
                        // Reading or parsing the error body failed: the exception is reported to
                        // Sentry and shown after the error prefix.
                        Sentry.captureException(e);
                        Toast.makeText(LoginWithAceByActivity.this,
                                LoginWithAceByActivity.this.getResources().getString(R.string.error) + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other status, for example 500 or 201, gets only the generic message.
                    Toast.makeText(LoginWithAceByActivity.this, getResources().getString(R.string.something_went_wrong),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures such as a dropped connection end here, with the throwable's
                // message shown after the error prefix.
                Toast.makeText(LoginWithAceByActivity.this,
                        LoginWithAceByActivity.this.getResources().getString(R.string.error) + t.getMessage(),
                        Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(LoginWithAceByActivity.this).dismiss();
            }
        });
    }
}
