/*
 * Password-reset screen that pre-fills the email from the "email" extra and checks it against the
 * platform email pattern. It then posts the email, the device IP and a local timestamp to the
 * forgot-password endpoint and shows the server's reply in a dialog. networkDetect picks how to
 * look up the IP from which connection types report as connected. A floating button opens the
 * BeaconActivity chat, and back navigation plays a slide animation. getDeviceName and capitalize
 * build a readable device label that initIntercomeForGuest uses to register a guest identity with
 * the Intercom client.
 */
package com.zenlerix.pro.ui.forgotpassword.view;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.helpscout.beacon.ui.BeaconActivity;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityForgotPassBinding;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.sentry.Sentry;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends BaseActivity {
    private ActivityForgotPassBinding activityForgotPassBinding;
    /**
     * Starts empty, so the field is blank when the activity is opened without an "email" extra.
     */
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
        }
        activityForgotPassBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_pass);
        activityForgotPassBinding.etEmail.setText(email);

        activityForgotPassBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        activityForgotPassBinding.cardViewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailAddress = activityForgotPassBinding.etEmail.getText().toString().trim();
                // validation shows its own toast when it fails, so an invalid address triggers no
                // request.
                if (validation(emailAddress)) {
                    forgotPasswordCall(emailAddress);
                }
            }
        });
        activityForgotPassBinding.fabIntercomChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeaconActivity.open(ForgotPassActivity.this);
            }
        });
    }

    /**
     * Builds a device label from the manufacturer and model. With manufacturer "xyz" and model
     * "Q1" the result is "Xyz Q1". With manufacturer "xyz" and model "xyz Q1" the model alone is
     * used, giving "Xyz Q1", which avoids repeating the maker.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        Log.d("TAG", capitalize(manufacturer) + " " + model);
        // startsWith is case-sensitive and compares the raw values before capitalizing, so a model
        // such as "XYZ Q1" does not match the manufacturer "xyz".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Upper-cases only the first character and leaves the rest as is, so "xyz phone" becomes "Xyz
     * phone". Null or empty input returns "".
     */
    private String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }
    /**
     * The guest's name is "Guest " plus the device label, and its user id is "P_" plus the same
     * label, for example "P_Xyz Q1". The email is attached only when the field is non-empty, and
     * the field's untrimmed text is used.
     */
    private void initIntercomeForGuest() {
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withName("Guest " + getDeviceName())
                .withCustomAttribute("Tag", "Pro")
                .build();

        Registration registration = Registration.create();
        registration.withUserId("P_" + getDeviceName());
        if (!(activityForgotPassBinding.etEmail.getText().toString().isEmpty())) {
            registration.withEmail(activityForgotPassBinding.etEmail.getText().toString());
        }
        registration.withUserAttributes(userAttributes);
        Intercom.client().registerIdentifiedUser(registration);
    }
    /**
     * The checks run in order, so an empty field gets the "enter email" toast and never reaches
     * the pattern check. Each failure shows exactly one toast.
     */
    private boolean validation(String emailAddress) {
        boolean isValid = true;
        if (TextUtils.isEmpty(emailAddress)) {
            isValid = false;
            showToast(getResources().getString(R.string.please_enter_email));
        }else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches()) {
            isValid = false;
            showToast(getResources().getString(R.string.please_enter_vaild_email));
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the closing transition uses these slide
        // animations instead of the default ones.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public void forgotPasswordCall(String emailAddress) {
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", emailAddress);
        // networkDetect may return "" when no connection is found, or null from the mobile lookup.
        // Gson's addProperty stores a null string as JSON null.
        jsonObject.addProperty("ipaddress", networkDetect());
        // The timestamp is formatted in the device's default time zone to minute precision. The
        // English locale keeps the digits in ASCII whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);

        String date = sdf.format(new Date());
        jsonObject.addProperty("datetimestamp", date);

        Call<CommonCall> commonCallCall = apiInterface.proForgotPassword(jsonObject);
        commonCallCall.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(ForgotPassActivity.this).dismiss();
                // On 200 the dialog shows the message field of the parsed body.
                if (response.code() == 200) {
                    CustomDialog.apiMessage(ForgotPassActivity.this, response.body().message, () -> {
                    });
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // 400, 401 and 403 read the error body as LoginCall. A 401 opens the
                    // unauthorized dialog, and the other codes show the parsed message, or the
                    // generic text when parsing yields null.
                    Gson gson = new GsonBuilder().create();
                    LoginCall loginCall = new LoginCall();
                    try {
                        // If reading or parsing the body throws, loginCall stays the empty instance created
                        // above, and the generic message is shown.
                        loginCall = gson.fromJson(response.errorBody().string(), LoginCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(ForgotPassActivity.this);
                        } else {
                            CustomDialog.apiMessage(ForgotPassActivity.this, loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(ForgotPassActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(ForgotPassActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                Toast.makeText(ForgotPassActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(ForgotPassActivity.this).dismiss();
            }
        });
    }
    private String networkDetect() {
        // Each flag becomes true if any network of that type name reports itself as connected.
        boolean WIFI = false;
        boolean MOBILE = false;
        String Device;
        ConnectivityManager CManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = CManager.getAllNetworkInfo();
        for (NetworkInfo netInfo : networkInfo) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (netInfo.isConnected())
                    WIFI = true;
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (netInfo.isConnected())
                    MOBILE = true;
        }
        // The WiFi lookup runs first, but a connected mobile network overwrites its result. When
        // both are connected the mobile lookup wins, and when neither is connected the result is
        // "".
        if (WIFI == true) {
            Device = GetDeviceipWiFiData();
        } else Device = "";
        if (MOBILE == true) {
            Device=GetDeviceipMobileData();

        }
        return Device;
    }
    /**
     * Walks every network interface and returns the first non-loopback address found, which may
     * belong to any interface and may be IPv6 text. Returns null when there is none or when
     * enumeration throws, in which case the exception is reported to Sentry and logged.
     */
    public String GetDeviceipMobileData() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkinterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkinterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            Sentry.captureException(ex);
            Log.e("Current IP", ":" + ex.toString());
        }
        return null;
    }
    /**
     * Turns the integer IPv4 address from the current WiFi connection info into dotted text using
     * the platform Formatter.
     */
    public String GetDeviceipWiFiData() {
        WifiManager wm = (WifiManager) ForgotPassActivity.this.getApplicationContext().getSystemService(WIFI_SERVICE);
        @SuppressWarnings("deprecation")
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        return ip;
    }
}
