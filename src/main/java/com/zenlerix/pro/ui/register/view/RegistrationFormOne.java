/*
 * Runs the first registration step, where an email is entered by typing or taken from a Google,
 * Facebook or AceBy sign-in. Every route ends in checkEmailAvailable, which asks the server
 * whether the email is already registered. If it is, a message dialog leads to LoginActivity and
 * the host finishes. If not, the collected fields are passed to
 * MainAccountActivity.callFragment(2, bundle). The "email" and "isNeedToStartIdentityVerification"
 * arguments prefill the field and the flag that later bundles carry forward.
 */
package com.zenlerix.pro.ui.register.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.helpscout.beacon.ui.BeaconActivity;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.KeyboardUtils;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.FragmentApplication1Binding;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.login.view.LoginActivity;
import com.zenlerix.pro.ui.login.view.LoginWithAceByActivity;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.sentry.Sentry;

import java.io.IOException;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationFormOne extends BaseFragment {
    /**
     * Used by MainAccountActivity as the fragment's manager tag.
     */
    static final String Tag = "Application1";
    private FragmentApplication1Binding fragmentApplication1Binding;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in intent, checked in onActivityResult.
     */
    private static final int RC_SIGN_IN = 234;
    /**
     * Assigned in onCreateView and fed every activity result, so the Facebook callback registered
     * there can fire.
     */
    private CallbackManager callbackManager;
    private boolean isNeedToStartIdentityVerification = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentApplication1Binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_application1, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("email")) {
                fragmentApplication1Binding.etEmail.setText(bundle.getString("email"));
            }

            if (bundle.containsKey("isNeedToStartIdentityVerification"))
                isNeedToStartIdentityVerification = bundle.getBoolean("isNeedToStartIdentityVerification", true);
        }
        ((MainAccountActivity) requireActivity()).setTitleAndProgress(1);
        // The bundle sent forward from a typed email holds only the email. The network check runs
        // first, so validation messages appear only while online.
        fragmentApplication1Binding.cardViewContinue.setOnClickListener(v -> {
            String email = fragmentApplication1Binding.etEmail.getText().toString();
            if (isNetworkAvailable(getActivity())) {
                if (validation(email, fragmentApplication1Binding.etEmail.getText())) {
                    Bundle b = new Bundle();
                    b.putString("email", email);
                    checkEmailAvailable(email, b);
                }
            }
        });

        fragmentApplication1Binding.privacyText.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://help.vendor.example/category/legal/privacy/"))));

        fragmentApplication1Binding.linearAceByLogin.setOnClickListener(view ->
                startActivityForResult(new Intent(getActivity(), LoginWithAceByActivity.class), LoginWithAceByActivity.RESQUEST_CODE_ACEBY_LOGIN));

        fragmentApplication1Binding.termsText.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://help.vendor.example/category/legal/terms-of-use/"))));

        //Facebook
        callbackManager = CallbackManager.Factory.create();
        // On success, a Graph "me" request asks for the email and name fields. Its asynchronous
        // reply goes through the same signUpWithSocial path as Google. A null object leaves the
        // screen unchanged.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The email and name come from the Graph API "me" request.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                            if (object != null)
                                signUpWithSocial(object.optString("email"), object.optString("name"));
                        });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "email,name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(getActivity(), getResources().getString(R.string.cancel_login), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Sentry.captureException(exception);
                    }
                });

        // Any still-valid Facebook session is logged out, so the button starts a new login that
        // delivers a fresh result to the callback.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }
        fragmentApplication1Binding.linearFacebookLogin.setOnClickListener(v -> {
            LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "public_profile"));
        });

        // Google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso);
        fragmentApplication1Binding.linearGoogleLogin.setOnClickListener(v -> {
            signIn();
        });


        fragmentApplication1Binding.fabIntercomChat.setOnClickListener(v -> BeaconActivity.open(getActivity()));

        // Lifts the email field 100 px while the soft keyboard is shown and returns it to 0 when
        // the keyboard hides.
        KeyboardUtils.addKeyboardToggleListener(getActivity(), isKeyboardShown -> {
            if (isKeyboardShown) {
                fragmentApplication1Binding.etEmail.animate().translationY(-100.0f);
            } else {
                fragmentApplication1Binding.etEmail.animate().translationY(0);
            }
        });
        return fragmentApplication1Binding.getRoot();
    }

    /**
     * Registers an Intercom identity built from the device name. For example, manufacturer "acme"
     * and model "X1" give the name "Guest Acme X1" and the user id "P_Acme X1".
     */
    private void initIntercomeForGuest() {
        UserAttributes userAttributes = new UserAttributes.Builder()
                .withName("Guest " + getDeviceName())
                .withCustomAttribute("Tag", "Pro")
                .build();
        Registration registration = Registration.create()
                .withUserId("P_" + getDeviceName())
                .withUserAttributes(userAttributes);

        Intercom.client().registerIdentifiedUser(registration);
    }


    /**
     * The startsWith check is case-sensitive and avoids repeating the maker. For example, model
     * "acme X1" from maker "acme" gives "Acme X1", while model "X1" gives "Acme X1" through the
     * else branch.
     */
    private String getDeviceName() {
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
     * Null or empty input returns "". Otherwise only the first character is upper-cased, so "xY"
     * becomes "XY" and "Xy" is returned unchanged.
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

    /**
     * Both arguments hold the same field text. The String form catches an empty entry, and the
     * CharSequence goes through the pattern match. A toast is shown on each failure, and the
     * result is true only when both checks pass.
     */
    private boolean validation(String email, CharSequence target) {
        if (TextUtils.isEmpty(email)) {
            showToast(getResources().getString(R.string.please_enter_email));
            return false;
        } else if (!isValidEmail(target)) {
            showToast(getResources().getString(R.string.please_enter_vaild_email));
            return false;
        } else {
            return true;
        }
    }

    private boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            // The whole text must match the Android email pattern, not just contain an address.
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Signing out first makes the account chooser appear on every tap instead of reusing the last
     * Google account silently.
     */
    private void signIn() {
        mGoogleSignInClient.signOut();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passed to the Facebook manager first, since that login's request code is not handled by
        // the branches below.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled. The error is
                // reported to Sentry and its message is shown.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                signUpWithSocial(account.getEmail(), account.getDisplayName());
            } catch (ApiException e) {
                Sentry.captureException(e);
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == LoginWithAceByActivity.RESQUEST_CODE_ACEBY_LOGIN && resultCode == Activity.RESULT_OK) {
            UserDTO userDTO = data.getParcelableExtra(LoginWithAceByActivity.USER_DTO);
            isNeedToStartIdentityVerification = data.getBooleanExtra(LoginWithAceByActivity.IS_NEED_TO_START_IDENTITIY_VERIFICATION, true);
            Bundle bundle = new Bundle();
            // Name is first and last name joined by one space. Mobile is copied as is, because
            // this bundle goes straight to step 2 and skips the filtering done in
            // MainAccountActivity.onCreate.
            bundle.putString("name", userDTO.getFirstName() + " " + userDTO.getLastName());
            bundle.putString("email", userDTO.getEmail());
            bundle.putString("country", userDTO.getCountry());
            bundle.putString("city", userDTO.getCity());
            bundle.putLong("mobile", userDTO.getMobile());
            bundle.putString("address", userDTO.getAddress());
            bundle.putString("zipcode", userDTO.getZipCode());
            bundle.putBoolean("isNeedToStartIdentityVerification", isNeedToStartIdentityVerification);
            checkEmailAvailable(userDTO.getEmail(), bundle);
        }
    }

    /**
     * A Google or Facebook account prefills step 2 the way an AceBy result does, after the same
     * email check.
     */
    private void signUpWithSocial(String email, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("email", email);
        // Carries the flag from this fragment's arguments, or from the last AceBy result if one
        // arrived.
        bundle.putBoolean("isNeedToStartIdentityVerification", isNeedToStartIdentityVerification);
        checkEmailAvailable(email, bundle);
    }

    private void checkEmailAvailable(final String email, final Bundle b) {
        // The progress dialog is shown before the request and dismissed first in both callbacks,
        // so it closes whatever the outcome.
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        // The request body is the JSON object {"email": email}, and the response is parsed into
        // LoginCall.
        jsonObject.addProperty("email", email);
        Call<LoginCall> responseCall = apiService.checkEmailAvailable(jsonObject);
        responseCall.enqueue(new Callback<LoginCall>() {
            @Override
            public void onResponse(@NonNull Call<LoginCall> call, @NonNull Response<LoginCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Stops here if the fragment has left its activity while the call was in flight,
                // since the branches below need a live activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    // A registered email shows the server's message. Confirming opens
                    // LoginActivity with the email prefilled and finishes the registration
                    // activity.
                    if (response.body().isRegistered) {
                        CustomDialog.apiMessage(getActivity(), response.body().message, () -> {
                            Intent i = new Intent(getContext(), LoginActivity.class);
                            i.putExtra("email", email);
                            startActivity(i);
                            requireActivity().finish();
                        });
                    } else {
                        ((MainAccountActivity) requireActivity()).callFragment(2, b);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    LoginCall pojo;
                    try {
                        if (response.errorBody() == null)
                            return;
                        // The error body can be read only once, so it is read once here and parsed
                        // in the same step.
                        pojo = gson.fromJson(response.errorBody().string(), LoginCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getActivity(), pojo != null ? pojo.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginCall> call, @NonNull Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
