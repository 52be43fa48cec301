/*
 * Signs a user in with an email and password, with Google or Facebook, or through
 * LoginWithAceByActivity, then sends them to the next screen based on the server's reply. onCreate
 * wires the buttons and registers the Facebook callback. Google, Facebook and AceBy results come
 * back through onActivityResult, and the social accounts pass through loginWithSocial into
 * loginWithAceBy. Both login and loginWithAceBy post the email with the Android ID and a device
 * name, commit the returned user and the token header to AppSharedPreferences, and then open
 * verification, account setup, profile activation or the dashboard. registerToken and initBeacon
 * take the user through AppConstants and are called only after that commit.
 */
package com.zenlerix.pro.ui.login.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.helpscout.beacon.Beacon;
import com.helpscout.beacon.ui.BeaconActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.KeyboardUtils;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityLoginBinding;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.forgotpassword.view.ForgotPassActivity;
import com.zenlerix.pro.ui.register.view.MainAccountActivity;
import com.zenlerix.pro.ui.verification.ActivateYourProfileActivity;
import com.zenlerix.pro.ui.verification.VerificationActivity;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.sentry.Sentry;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import okhttp3.Headers;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose showToast reports the first failed check in validation.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding activityLoginBinding;
    /**
     * Built in onCreate from options that ask for an ID token and the email address. signIn signs
     * it out before each new attempt.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Receives Facebook login results. onActivityResult passes every result to it, and without
     * that the FacebookCallback registered in onCreate would never run.
     */
    private CallbackManager callbackManager;
    /**
     * Marks the Google sign-in result in onActivityResult. It is checked before the AceBy request
     * code, so the two codes must stay different.
     */
    private static final int RC_SIGN_IN = 234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All later view access goes through this binding, so it must be set before any listener
        // below is wired.
        activityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // getCurrentDeviceName writes the manufacturer and model to the debug log. Both values are
        // worked out again for every request that sends them.
        getCurrentDeviceName();
        getCurrentDeviceId();

        // Prefills the address the caller passed as the "email" extra. getStringExtra can still
        // return null if that extra is not a String, which is why a null check follows.
        String email = "";
        if (getIntent() != null && getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
        }
        if (email != null)
            activityLoginBinding.etEmail.setText(email.trim());

        activityLoginBinding.imgClose.setOnClickListener(v -> onBackPressed());

        activityLoginBinding.txtSignIn.setOnClickListener(v -> onSignInClick());

        activityLoginBinding.txtForgotPass.setOnClickListener(v -> onForgotPasswordClick());

        // Must exist before registerCallback and before any Facebook login starts, because
        // onActivityResult forwards to it unconditionally.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    // Only the access token is used here. The profile arrives later in the Graph
                    // callback, and loginWithSocial runs only if that callback returns an object.
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The email and names come from the Graph API "me" request.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                            // A null object means the Graph request gave nothing usable. No
                            // message is shown and the user stays on this screen. optString
                            // returns an empty string for an absent field, for example when the
                            // email was withheld.
                            if (object != null)
                                loginWithSocial(object.optString("email"), object.optString("first_name"), object.optString("last_name"));
                        });
                        Bundle parameters = new Bundle();
                        // Asks for exactly the three fields that loginWithSocial reads.
                        parameters.putString("fields", "email,first_name,last_name");
                        request.setParameters(parameters);
                        // The request runs asynchronously, so onSuccess returns at once and the
                        // lambda above fires later.
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.cancel_login), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // The error goes to Sentry and the log only. The user sees no message for
                        // it.
                        Sentry.captureException(exception);
                        Log.e("error", "onError: 00" + exception);
                    }
                });

        // A still-valid Facebook token from an earlier session is logged out here, so the next
        // Facebook login starts fresh instead of reusing the old account.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }

        activityLoginBinding.linearFacebookLogin.setOnClickListener(view -> {

            // Requests the email and public_profile permissions, which cover the fields asked of
            // the Graph API in onSuccess.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

        });

        activityLoginBinding.linearAceByLogin.setOnClickListener(view -> {

            Intent i = new Intent(LoginActivity.this, LoginWithAceByActivity.class);
            // The AceBy result comes back to onActivityResult, which reads the user and the
            // verification flag from the returned intent.
            startActivityForResult(i, LoginWithAceByActivity.RESQUEST_CODE_ACEBY_LOGIN);
        });

        // requestIdToken with the web client ID lets the returned account carry an ID token.
        // requestEmail asks for the address that onActivityResult hands to loginWithSocial.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        activityLoginBinding.linearGoogleLogin.setOnClickListener(view -> {

            signIn();
        });

        activityLoginBinding.fabIntercomChat.setOnClickListener(v -> {
            // The chat button opens the Help Scout Beacon screen.
            BeaconActivity.open(this);
        });

        // While the soft keyboard is shown, the centred content and the heading slide up by 100
        // pixels so the fields stay visible. Both move back to 0 when the keyboard hides.
        KeyboardUtils.addKeyboardToggleListener(this, isShown -> {
            if (isShown) {
                activityLoginBinding.llCenterContent.animate().translationY(-100);
                activityLoginBinding.tvLetsConn.animate().translationY(-100);
            } else {
                activityLoginBinding.llCenterContent.animate().translationY(0);
                activityLoginBinding.tvLetsConn.animate().translationY(0);
            }
        });
    }

    /**
     * Signing out first drops the cached Google account, so the account picker appears again
     * instead of reusing the last choice.
     */
    private void signIn() {
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onBackPressed() {
        // The slide animations mirror the ones used when screens open from here.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears: empty
     * email, then malformed email, then empty password. The pattern check reads the text field
     * rather than the argument. onSignInClick has already written the trimmed text back, so both
     * hold the same value.
     */
    private boolean validation(String email, String password) {
        if (TextUtils.isEmpty(email)) {
            showToast(getResources().getString(R.string.please_enter_email));
            return false;
        } else if (!isValidEmail(activityLoginBinding.etEmail.getText())) {
            showToast(getResources().getString(R.string.please_enter_valid_email));
            return false;
        } else if (TextUtils.isEmpty(password)) {
            showToast(getResources().getString(R.string.please_enter_password));
            return false;
        }
        return true;
    }

    private boolean isValidEmail(CharSequence target) {
        if (target == null) return false;
        else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    private void onSignInClick() {

        // Writing the trimmed text back makes the field and the validation see the same value. The
        // password is trimmed too, so spaces at either end are never sent.
        activityLoginBinding.etEmail.setText(activityLoginBinding.etEmail.getText().toString().trim());
        String email = activityLoginBinding.etEmail.getText().toString().trim();
        String password = activityLoginBinding.etPassword.getText().toString().trim();

        if (validation(email, password)) {
            login(email, password);
        }
    }

    private void onForgotPasswordClick() {
        Intent twoFactorAuth = new Intent(this, ForgotPassActivity.class);
        // Passes the current email so the reset screen can prefill it. The value is trimmed but
        // not validated here.
        twoFactorAuth.putExtra("email", activityLoginBinding.etEmail.getText().toString().trim());
        startActivity(twoFactorAuth);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Avoids repeating the brand when the model already starts with it. Manufacturer "acme" with
     * model "X1" gives "Acme X1", while "Acme" with "Acme X1" gives "Acme X1". The startsWith
     * check is case sensitive.
     */
    public String getCurrentDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Always logs the manufacturer-plus-model form, even when the returned name is the model
        // alone.
        Log.d("TAG", capitalize(manufacturer) + " " + model);
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID, which login and loginWithAceBy send as deviceId.
     */
    public String getCurrentDeviceId() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Upper-cases only the first character and leaves the rest as it is: "acme" gives "Acme" and
     * "aCME" gives "ACME". Null or empty input gives an empty string.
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
     * NEW_TASK with CLEAR_TASK empties the task, so the dashboard becomes its only activity and
     * back cannot return to login. finish is still called on this instance.
     */
    private void goMainScreen() {
        Intent mainIntent = new Intent(this, DashBoradActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        finish();
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Every result goes to the Facebook callback manager first, which handles Facebook's own
     * request codes. Only after that are the Google and AceBy codes checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //facebook login
        callbackManager.onActivityResult(requestCode, resultCode, data);

        //google sign in result code
        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when the user cancels or sign-in fails. The catch then
            // reports the error and shows its message.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                loginWithSocial(account.getEmail(), account.getGivenName(), account.getFamilyName());
            } catch (ApiException e) {
                Sentry.captureException(e);
                // No request has started on this path, so the progress dialog is dismissed here as
                // well.
                AppProgressDialog.getInstance(this).dismiss();

                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == LoginWithAceByActivity.RESQUEST_CODE_ACEBY_LOGIN && resultCode == RESULT_OK) {
            // This branch needs RESULT_OK, so a cancelled AceBy screen does nothing. The user
            // arrives as a Parcelable extra, and a missing verification flag counts as true.
            UserDTO userDTO = data.getParcelableExtra(LoginWithAceByActivity.USER_DTO);
            boolean isNeedToStartIdentityVerification = data.getBooleanExtra("isNeedToStartIdentityVerification", true);
            // The email from the returned user is what the server is asked about. The rest of
            // userDTO is used only to fill extras when account setup has to open.
            loginWithAceBy(userDTO.getEmail(), userDTO, isNeedToStartIdentityVerification);
        }
    }

    /**
     * Shows the progress dialog, posts the email, password and device details, and routes on the
     * reply. A 200 with a body stores the session and chooses the next screen. 400, 401 and 403
     * show the server's message from the error body. Any other code, or a network failure, shows a
     * generic error.
     */
    public void login(String email, String password) {
        // The callback captures this Mixpanel instance and tracks one login_device_type event for
        // each login that gets a 200 with a body.
        MixpanelAPI mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("deviceId", getCurrentDeviceId());
        jsonObject.addProperty("deviceName", getCurrentDeviceName());
        Call<LoginCall> call = apiInterface.login(jsonObject);

        call.enqueue(new Callback<LoginCall>() {
            @Override
            public void onResponse(Call<LoginCall> call, Response<LoginCall> response) {
                // Dismissed first so that every branch below, including the early return on an
                // empty body, leaves no dialog open.
                AppProgressDialog.getInstance(LoginActivity.this).dismiss();
                if (response.code() == 200) {
                    // A 200 with no body returns quietly and keeps the user on this screen.
                    if (response.body() == null)
                        return;
                    if (response.isSuccessful()) {
                        try {
                            // Analytics failures, such as a JSONException from put, are sent to
                            // Sentry and do not stop the login.
                            JSONObject props = new JSONObject();
                            props.put("email", email);
                            props.put("platform", "Android");
                            props.put("date", new Date());
                            mixpanel.track("login_device_type", props);
                        }catch (Exception e){
                            Sentry.captureException(e);
                        }
                        UserDTO userInfo = response.body().data;
                        // The session token comes from the "token" response header, not from the
                        // body.
                        Headers headers = response.headers();



                        String userInfoJson = new Gson().toJson(userInfo);
                        // Every session field goes into a single commit before any navigation, so
                        // the next screen can read them. commit writes synchronously, unlike
                        // apply. floatValue requires getPerHourRate to be non-null.
                        AppSharedPreferences.getSharedPreferencesEditor(LoginActivity.this)
                                .putString("userInfo", userInfoJson)
                                .putLong("userid", response.body().data.getId())
                                .putString("token", headers.get("token"))
                                .putString("FirstName", response.body().data.getFirstName())
                                .putString("LastName", response.body().data.getLastName())
                                .putString("Email", response.body().data.getEmail())
                                .putInt("Gender", response.body().data.getGender())
                                .putBoolean("isRegistered", response.body().data.isRegistrationComplete())
                                .putInt("experience", response.body().data.getExperience())
                                .putFloat("perHourRate", response.body().data.getPerHourRate().floatValue())
                                .putString("currencySymbol", response.body().data.getCurrencySymbol())
                                .putString("image_base_url", response.body().imagebaseurl)
                                .putInt("isActive", response.body().data.getIsActive())
                                .putString("profilepicurl", response.body().data.getProfilepicurl())
                                .commit();

                        // Routing order matters. A getIdDocument of 0 opens VerificationActivity
                        // before experience, pre-approval or the bank account are looked at.
                        if (response.body().data.getIdDocument() == 0) {
                            startActivity(new Intent(LoginActivity.this, VerificationActivity.class)
                                    .putExtra("userDTO", response.body().data));
                            finish();
                        } else if (response.body().data.getExperience() == 0 && response.body().data.getPreApprovalStatus()!=1) {
                            // Reached when the ID document is set, experience is 0 and
                            // getPreApprovalStatus is not 1. For example, experience 0 with status
                            // 2 opens account setup at goToScreen 3. This activity is not
                            // finished, so back returns to login.
                            startActivity(new Intent(LoginActivity.this, MainAccountActivity.class)
                                    .putExtra("id", response.body().data.getId())
                                    .putExtra("name", response.body().data.getFirstName() + " " + response.body().data.getLastName())
                                    .putExtra("email", email)
                                    .putExtra("country", response.body().data.getCountry())
                                    .putExtra("experience", response.body().data.getExperience())
                                    .putExtra("preApprovalStatus", response.body().data.getPreApprovalStatus())
                                    .putExtra("goToScreen", 3));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else {
                            // Only this last branch sends the push token and identifies the user
                            // to Beacon, and both use the user just committed.
                            registerToken();
                            initBeacon();
                            // With a bank account, isRegistered is forced to true and the
                            // dashboard opens. Without one, ActivateYourProfileActivity opens and
                            // isRegistered keeps the server's value.
                            if (response.body().data.isBankAccountAvailable()) {
                                AppSharedPreferences.getSharedPreferencesEditor(LoginActivity.this)
                                        .putBoolean("isRegistered", true)
                                        .commit();
                                goMainScreen();
                            } else {
                                Intent intent = new Intent(LoginActivity.this, ActivateYourProfileActivity.class)
                                        .putExtra("userDTO", response.body().data);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            }
                        }
                    } else {
                        CustomDialog.apiMessage(LoginActivity.this, response.body().message, () -> {

                        });
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // For 400, 401 and 403 the error body is parsed as a LoginCall to show the
                    // server's message. If reading or parsing the body fails, the generic text is
                    // shown instead.
                    Gson gson = new GsonBuilder().create();
                    LoginCall message;
                    try {
                        // string() reads the error body, and it can be read only once.
                        message = gson.fromJson(response.errorBody().string(), LoginCall.class);
                        CustomDialog.apiMessage(LoginActivity.this, message != null ? message.message : getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    // Any other status, such as 500, gets the generic message.
                    CustomDialog.apiMessage(LoginActivity.this, getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }
            }

            @Override
            public void onFailure(Call<LoginCall> call, Throwable t) {
                // Network errors and failures while building the request end up here. The
                // throwable's message is appended to the error text.
                CustomDialog.apiMessage(LoginActivity.this, getResources().getString(R.string.error) + t.getMessage(), () -> {

                });
                AppProgressDialog.getInstance(LoginActivity.this).dismiss();
            }
        });
    }

    /**
     * Registers the stored user with Intercom under "P" followed by the user ID, so user 42
     * becomes "P42", with a custom Tag of "Pro".
     */
    private void initIntercome() {
        UserDTO userInfo = AppConstants.getUserInfo(this);

        UserAttributes userAttributes = new UserAttributes.Builder()
                .withName(userInfo.getFirstName() + " " + userInfo.getLastName())
                .withCustomAttribute("Tag", "Pro")
                .build();
        Registration registration = Registration.create()
                .withUserId("P" + AppConstants.getUserID(this))
                .withUserAttributes(userAttributes)
                .withEmail(userInfo.getEmail());
        Intercom.client().registerIdentifiedUser(registration);
    }

    /**
     * Identifies the stored user to Beacon by email, full name and picture URL, then adds the ID
     * and mobile as attributes. toString needs getId and getMobile to be non-null.
     */
    private void initBeacon() {
        UserDTO userInfo = AppConstants.getUserInfo(this);
        Beacon.identify(userInfo.getEmail(), userInfo.getFirstName() + " " + userInfo.getLastName(), "TIDY", "Cleaner", userInfo.getProfilepicurl());
        Beacon.addAttributeWithKey("userId", userInfo.getId().toString());
        Beacon.addAttributeWithKey("mobile", userInfo.getMobile().toString());

    }


    /**
     * A Google or Facebook account goes the way an AceBy result goes, with identity verification
     * still to do, as when the AceBy result does not say.
     */
    private void loginWithSocial(String email, String firstName, String lastName) {
        UserDTO userDTO = new UserDTO();
        userDTO.setEmail(email);
        userDTO.setFirstName(firstName);
        userDTO.setLastName(lastName);
        loginWithAceBy(email, userDTO, true);
    }

    /**
     * Posts only the email and device details to the social-login endpoint; no password is sent.
     * Experience of 0 or more stores the session. A 400 opens setup for a new account, a 401 shows
     * the unauthorized dialog, and a 403 shows the server's message.
     */
    public void loginWithAceBy(String email, UserDTO userDTO, boolean isNeedToStartIdentityVerification) {
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("deviceId", getCurrentDeviceId());
        jsonObject.addProperty("deviceName", getCurrentDeviceName());
        Call<LoginCall> call = apiInterface.proLoginWithSocial(jsonObject);
        call.enqueue(new Callback<LoginCall>() {
            @Override
            public void onResponse(Call<LoginCall> call, Response<LoginCall> response) {
                // Dismissed before any branch, so the early return and every error path below
                // leave no dialog open.
                AppProgressDialog.getInstance(LoginActivity.this).dismiss();
                if (response.code() == 200) {
                    if (response.body() == null)
                        return;
                    if (response.isSuccessful()) {
                        // Experience of 0 or more takes the stored-session path. A negative value,
                        // for example -1, opens account setup at goToScreen 3 instead.
                        if (response.body().data.getExperience() >= 0) {
                            Headers headers = response.headers();
                            UserDTO userInfo = response.body().data;
                            String userInfoJson = new Gson().toJson(userInfo);
                            // Unlike login, isRegistered is written as false here and set to true
                            // only on the way to the dashboard.
                            AppSharedPreferences.getSharedPreferencesEditor(LoginActivity.this)
                                    .putString("userInfo", userInfoJson)
                                    .putLong("userid", response.body().data.getId())
                                    .putString("token", headers.get("token"))
                                    .putString("FirstName", response.body().data.getFirstName())
                                    .putString("LastName", response.body().data.getLastName())
                                    .putString("Email", response.body().data.getEmail())
                                    .putInt("Gender", response.body().data.getGender())
                                    .putBoolean("isRegistered", false)
                                    .putInt("experience", response.body().data.getExperience())
                                    .putFloat("perHourRate", response.body().data.getPerHourRate().floatValue())
                                    .putString("currencySymbol", response.body().data.getCurrencySymbol())
                                    .putString("image_base_url", response.body().imagebaseurl)
                                    .putInt("isActive", response.body().data.getIsActive())
                                    .putString("profilepicurl", response.body().data.getProfilepicurl())
                                    .commit();
                            // Pending verification or a missing bank account opens profile
                            // activation. Only a false flag together with a bank account marks the
                            // user registered and opens the dashboard. loginWithSocial always
                            // passes true, so Google and Facebook users reaching this point always
                            // go to activation.
                            if (isNeedToStartIdentityVerification || !response.body().data.isBankAccountAvailable()) {
                                Intent intent = new Intent(LoginActivity.this, ActivateYourProfileActivity.class)
                                        .putExtra("userDTO", response.body().data);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            } else {
                                AppSharedPreferences.getSharedPreferencesEditor(LoginActivity.this)
                                        .putBoolean("isRegistered", true)
                                        .commit();
                                goMainScreen();
                            }

                        } else {
                            // Names, country, city, mobile and address come from the passed
                            // userDTO, not the reply. For a social login only the email and names
                            // were set, so the rest are whatever a new UserDTO holds.
                            startActivity(new Intent(LoginActivity.this, MainAccountActivity.class)
                                    .putExtra("id", response.body().data.getId())
                                    .putExtra("name", userDTO.getFirstName() + " " + userDTO.getLastName())
                                    .putExtra("email", email)
                                    .putExtra("experience", response.body().data.getExperience())
                                    .putExtra("country", userDTO.getCountry())
                                    .putExtra("city", userDTO.getCity())
                                    .putExtra("mobile", userDTO.getMobile())
                                    .putExtra("isNeedToStartIdentityVerification", isNeedToStartIdentityVerification)
                                    .putExtra("isRegistered", response.body().isRegistered)
                                    .putExtra("address", userDTO.getAddress())
                                    .putExtra("zipcode", userDTO.getZipCode())
                                    .putExtra("goToScreen", 3));
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }

                    } else {
                        Toast.makeText(LoginActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    LoginCall message = null;
                    // A 400 opens account setup at goToScreen 2 with experience 0 and isRegistered
                    // false, and the error body is not read.
                    if (response.code() == 400) {
                        startActivity(new Intent(LoginActivity.this, MainAccountActivity.class)
                                .putExtra("name", userDTO.getFirstName() + " " + userDTO.getLastName())
                                .putExtra("email", email)
                                .putExtra("experience", 0)
                                .putExtra("country", userDTO.getCountry())
                                .putExtra("city", userDTO.getCity())
                                .putExtra("mobile", userDTO.getMobile())
                                .putExtra("address", userDTO.getAddress())
                                .putExtra("zipcode", userDTO.getZipCode())
                                .putExtra("isNeedToStartIdentityVerification", isNeedToStartIdentityVerification)
                                .putExtra("isRegistered", false)
                                .putExtra("goToScreen", 2));
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    } else {
                        try {
                            message = gson.fromJson(response.errorBody().string(), LoginCall.class);
                            // The body is parsed before the status is checked, so a read or parse
                            // failure on a 401 shows the error toast instead of the unauthorized
                            // dialog.
                            if (response.code() == 401) {
                                CustomDialog.unauthorizedShow(LoginActivity.this);
                            } else {
                                Toast.makeText(LoginActivity.this, message != null ? message.message : getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            }
                        } catch (IOException | JsonParseException e) {
                            Sentry.captureException(e);
                            Toast.makeText(LoginActivity.this, getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Any other status, such as 500, gets the generic message as a toast.
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginCall> call, Throwable t) {
                // The text of the network or request failure is shown after the error string.
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(LoginActivity.this).dismiss();
            }
        });
    }

    /**
     * Fetches the FCM registration token asynchronously and passes it to saveDeviceToken. If the
     * fetch fails, it only logs and nothing is sent.
     */
    private void registerToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.e("FIRE BASE", "getInstanceId failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();
                    saveDeviceToken(token);
                });
    }

    /**
     * Sends the token with the stored user ID, isClient false and the default locale's language
     * code, such as "en". The reply is ignored and failures are only logged.
     */
    public void saveDeviceToken(String token) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(this));
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("isClient", false);
        jsonObject.addProperty("langcode", Locale.getDefault().getLanguage());

        Call<JsonObject> call = apiInterface.setDeviceToken(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("OnFail", ":" + t.getMessage());
            }
        });
    }

    /**
     * Registers a guest with Intercom under "P_" followed by the device name, for example "P_Acme
     * X1", with the name "Guest Acme X1".
     */
    private void initIntercomeForGuest() {

        UserAttributes userAttributes = new UserAttributes.Builder()
                .withName("Guest " + getCurrentDeviceName())
                .withCustomAttribute("Tag", "Pro")
                .build();

        Registration registration = Registration.create();
        registration.withUserId("P_" + getCurrentDeviceName());

        // The typed email is added only when the field is not blank after trimming. Otherwise the
        // registration carries no email.
        if (!activityLoginBinding.etEmail.getText().toString().trim().isEmpty()) {
            registration.withEmail(activityLoginBinding.etEmail.getText().toString().trim());
        }
        registration.withUserAttributes(userAttributes);
        Intercom.client().registerIdentifiedUser(registration);
    }

}
