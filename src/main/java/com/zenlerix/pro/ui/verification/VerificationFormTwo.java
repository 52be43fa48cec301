/*
 * Drives the second verification step: it shows a verified state, a screen for starting a
 * background check, or a payment screen, and it starts the matching check. When opened from
 * profile completion, onCreateView calls setData, which reads the cached user and either arms the
 * start button or fetches payment details; any other entry fires the skip handler at once, and the
 * host moves to step 4. The start button sends United States users to a backend consent link and
 * everyone else to an identity-verification session launched through the registered result
 * launcher. Tapping the payment card sets isPaymentLinkClicked, so onResume re-fetches the
 * profile, stores it in shared preferences and re-runs setData. Every network callback hides the
 * progress dialog first and stops if the fragment no longer has an activity.
 */
package com.zenlerix.pro.ui.verification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.helpscout.beacon.ui.BeaconActivity;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.LayoutVerificationFormTwoBinding;
import com.zenlerix.pro.dto.BackgroundCheckPaymentDetailsCall;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.veriff.Branding;
import com.veriff.Configuration;
import com.veriff.Result;
import com.veriff.Sdk;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on its host being a VerificationActivity: the title and progress call, the skip handler
 * and several dialog callbacks cast getActivity() to it and ask it to switch to fragment 4.
 */
public class VerificationFormTwo extends BaseFragment {
    /**
     * Set in onCreateView; every layout change in setData and in the payment callback goes through
     * it, so those run only after the view is inflated.
     */
    private LayoutVerificationFormTwoBinding layoutVerificationFormTwoBinding;
    public static String TAG = VerificationFormTwo.class.getSimpleName();
    /**
     * Read from the arguments in onCreate and false when there are no arguments or the key is
     * absent. It decides whether setData runs or the skip path fires, and which exit the skip
     * branches take.
     */
    private boolean isFromCompleteProfile = false;

    /**
     * Built once when the fragment object is constructed and shared by the verification and
     * payment calls; getProfile creates its own instance instead.
     */
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; initiateVeriff launches through it. Results other than RESULT_OK,
     * or with no parsable result, are dropped.
     */
    private final ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Result resultData = Result.fromResultIntent(result.getData());
            if (resultData != null) {
                // Only SDK errors are reported; other outcomes are handled by the backend
                switch (resultData.getStatus()) {
                    case ERROR:
                        Log.w(TAG, "Verification error occurred: " + resultData.getError());
                        break;
                    default:
                        break;
                }
            }
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFromCompleteProfile = getArguments().getBoolean("isFromCompleteProfile", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        layoutVerificationFormTwoBinding = DataBindingUtil.inflate(inflater, R.layout.layout_verification_form_two, container, false);

        // Reports step 2 to the host for its title and progress indicator; the null check skips
        // this when getActivity() returns null.
        if(((VerificationActivity)getActivity()) != null)
        {
            ((VerificationActivity)getActivity()).setTitleAndProgress(2);
        }
        // The chat card opens the support chat screen on top of the current activity.
        layoutVerificationFormTwoBinding.cardViewChatWithUs.setOnClickListener(view -> BeaconActivity.open(getActivity()));

        // Skipping records the skip through AppConstants, then asks the host to show fragment 4
        // with null arguments and true as the third argument.
        layoutVerificationFormTwoBinding.tvSkipForNow.setOnClickListener(view -> {

            AppConstants.setSkipForNow(getContext());
            ((VerificationActivity)getActivity()).callFragment(4,null,true);
        });

        // Only the profile-completion entry shows this step's content. The skip link is made
        // INVISIBLE rather than GONE, so it still takes up its space in the layout.
        if(isFromCompleteProfile)
        {
            layoutVerificationFormTwoBinding.tvSkipForNow.setVisibility(View.INVISIBLE);
            setData();
        }
        else
        {
            // Any other entry runs the skip listener synchronously during view creation, so the
            // fragment records a skip and hands off to fragment 4 before its view is even
            // returned.
            layoutVerificationFormTwoBinding.tvSkipForNow.performClick();
        }


        return layoutVerificationFormTwoBinding.getRoot();
    }

    /**
     * Fills the screen from the cached user and arms the start button. It is called from
     * onCreateView and again after getProfile saves a fresh profile, so each call sets visibility
     * again and replaces the button's listener.
     */
    private void setData() {

        UserDTO userInfo = AppConstants.getUserInfo(getContext());
        // An ID document value of 2 switches to the verified layout: the title becomes the
        // congratulations text, the chat, skip and start controls are hidden, and the verified
        // panel is shown.
        if(userInfo.getIdDocument() == 2)
        {
            layoutVerificationFormTwoBinding.tvTitle.setText(getResources().getString(R.string.congratulations));
            layoutVerificationFormTwoBinding.cardViewChatWithUs.setVisibility(View.INVISIBLE);
            layoutVerificationFormTwoBinding.tvSkipForNow.setVisibility(View.INVISIBLE);
            layoutVerificationFormTwoBinding.rlAccountVerified.setVisibility(View.VISIBLE);
            layoutVerificationFormTwoBinding.btnGetStarted.setVisibility(View.INVISIBLE);
        }
        else {
            String backgroundCheckProvider = "";
            // The country is matched case-insensitively against its English or Spanish name. For
            // example, 'united states' picks the first provider name and 'Canada' picks the
            // second. Here the chosen name only fills text in the title.
            if(userInfo.getCountry().equalsIgnoreCase("United States") || userInfo.getCountry().equalsIgnoreCase("Estados Unidos"))
            {
                backgroundCheckProvider = "Turning";
            }
            else
            {
                backgroundCheckProvider = "Passbase";
            }

            // Both branches render the same formatted title, with the user's first name and the
            // provider name, as HTML. Only the fromHtml overload differs, because the flags
            // parameter exists from API 24 (Android N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                layoutVerificationFormTwoBinding.tvTitle.setText(Html.fromHtml(getResources().getString(R.string.submit_a_document_which_proves_that_you_live_in, userInfo.getFirstName(), backgroundCheckProvider), 63));
            } else {
                layoutVerificationFormTwoBinding.tvTitle.setText(Html.fromHtml(getResources().getString(R.string.submit_a_document_which_proves_that_you_live_in, userInfo.getFirstName(), backgroundCheckProvider)));
            }
        }

        // Enabled: show the start layout with the pink button and hide the payment and deferred
        // panels. Disabled: fetch payment details, whose callback chooses between the payment
        // panel and the deferred panel.
        if(userInfo.isBackgroundCheckButtonEnabled()) {
            layoutVerificationFormTwoBinding.rlBackgroundCheck.setVisibility(View.VISIBLE);
            layoutVerificationFormTwoBinding.rlBackgroundCheckPayment.setVisibility(View.GONE);
            layoutVerificationFormTwoBinding.btnGetStarted.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rectangle_pink_with_radius, null));
            layoutVerificationFormTwoBinding.cardViewChatWithUs.setVisibility(View.VISIBLE);
            layoutVerificationFormTwoBinding.tvTitle.setVisibility(View.VISIBLE);
            layoutVerificationFormTwoBinding.llDeferred.setVisibility(View.GONE);
            layoutVerificationFormTwoBinding.btnGetStarted.setVisibility(View.VISIBLE);
        }
        else
        {
            // backgroundCheckPaymentDetails only enqueues a request, so this catch sees only
            // errors raised while building it; failures of the call arrive in the callbacks.
            try {
                backgroundCheckPaymentDetails();
            } catch (Exception e) {
                Log.e("Exception", " : " + e.getLocalizedMessage());
            }

        }

        // The listener captures the userInfo read above, so the enabled flag it checks comes from
        // this setData run until a later setData replaces the listener.
        layoutVerificationFormTwoBinding.btnGetStarted.setOnClickListener(view -> {
            if(userInfo.isBackgroundCheckButtonEnabled()) {
                // With no network the tap does nothing; isNetworkAvailable is inherited from the
                // base fragment.
                if (isNetworkAvailable(getActivity())) {
                    try {
                        // This is the only call and it passes false, so the button always takes
                        // the start path rather than the skip branches.
                        startPassbaseOrTurningBackgroundCheck(false);
                    } catch (Exception e) {
                        Log.e("Exception", " : " + e.getLocalizedMessage());
                    }
                }
            }
            else
            {
                // The dialog's callback is empty, so dismissing it leaves the user on this screen.
                CustomDialog.apiMessage(getActivity(), "Please contact support to generate your background check link", () -> {

                });
            }

        });


    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Resuming after the payment link was opened, for instance when returning from the browser
     * tab, re-fetches the profile so that setData can redraw the background-check state. The flag
     * is not cleared here, so each later resume with a network connection re-fetches as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPaymentLinkClicked) {
            if (isNetworkAvailable(getActivity())) {
                try {
                    getProfile();
                } catch (Exception e) {
                    Log.e("Exception", " : " + e.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Routes by the cached user's country: United States users go through the backend consent-link
     * flow and all others through the identity-verification session. With isSkipAction true, the
     * non-US branch exits without a check: it backs out when opened from profile completion and
     * otherwise shows a dialog that moves to step 4. A null cached user does nothing.
     */
    private void startPassbaseOrTurningBackgroundCheck(boolean isSkipAction)
    {

        UserDTO userInfo = AppConstants.getUserInfo(getContext());
        if(userInfo != null)
        {
            String country = userInfo.getCountry();
            if(country.equalsIgnoreCase("United States") || country.equalsIgnoreCase("Estados Unidos"))
            {
                initiateBackgroundCheckUSA(isSkipAction);
            }
            else
            {
                if(isSkipAction)
                {
                    if(isFromCompleteProfile) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                    else {
                        CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.if_document_not_submitted_please_check_your_email_and_submit_your_document), () -> {
                            ((VerificationActivity) getActivity()).callFragment(4, null, true);
                        });
                    }
                }
                else
                {
                    try {
                        veriffCheck();
                    } catch (Exception e) {
                        Log.e("Exception", " : " + e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    /**
     * Asks the backend for a verification session for the stored user ID and shows the progress
     * dialog until the callback runs. The session is launched only when the HTTP call succeeds,
     * the body status is 200 and the session status is started, created or resubmission_requested,
     * compared case-insensitively. For example, 'Created' launches, while 'submitted' shows the
     * already-submitted dialog, whose dismissal moves to step 4.
     */
    private void veriffCheck()
    {
        showProgressDialog();
        JsonObject requestOBJ = new JsonObject();
        requestOBJ.addProperty("userId", AppConstants.getUserID(getContext()));
        Call<JsonObject> jsonObjectCall = apiInterface.getVeriffSessionUrl(requestOBJ);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                hideProgressDialog();
                // The callback can arrive after the fragment is detached; returning early avoids
                // calling getResources() or opening dialogs without an activity.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    JsonObject responseCode = response.body();
                    JsonElement status = responseCode.get("status");
                    if (status.getAsInt() == 200) {
                        JsonObject data = responseCode.getAsJsonObject("data");
                        String status1 = data.get("status").getAsString();
                        if (status1.equalsIgnoreCase("started") || status1.equalsIgnoreCase("created") || status1.equalsIgnoreCase("resubmission_requested")) {
                            initiateVeriff(responseCode);
                        }
                        else
                        {
                            CustomDialog.apiMessage(getActivity(), "Background check already submitted for verification. Please wait sometime or call support", () -> {
                                ((VerificationActivity) getActivity()).callFragment(4, null, true);
                            });
                        }
                    }
                    else
                    {
                        // A body status other than 200 shows the server's message field as a
                        // toast. An HTTP error response matches no branch and only hides the
                        // progress dialog.
                        String message = responseCode.get("message").getAsString();
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                // The toast appends the failure's message to the error text.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the SDK's branding from app colors: the primary color is also used for errors, white
     * for text on primary and secondary, and the button radius is 48. It uses the device's default
     * locale and launches the URL at data.sessionUrl in the response. The outcome returns to the
     * launcher registered on the field.
     */
    private void initiateVeriff(JsonObject jsonObject)
    {

        Branding branding = new Branding.Builder()
                .onBackground(getResources().getColor(R.color.colorPrimary))
                .onBackgroundSecondary(getResources().getColor(R.color.colorPrimary))
                .onBackgroundTertiary(getResources().getColor(R.color.colorPrimaryDark))
                .primary(getResources().getColor(R.color.colorPrimary))
                .onPrimary(getResources().getColor(R.color.white))
                .secondary(getResources().getColor(R.color.colorPrimaryDark))
                .onSecondary(getResources().getColor(R.color.white))
                .error(getResources().getColor(R.color.colorPrimary))
                .buttonRadius(48F)
                .build();

        Locale locale = Locale.getDefault();
        Configuration configuration = new Configuration.Builder()
                .branding(branding)
                .locale(locale)
                .build();

        Intent intent = Sdk.createLaunchIntent(
                getActivity(),
                jsonObject.get("data").getAsJsonObject().get("sessionUrl").getAsString(),
                configuration
        );

        intentActivityResultLauncher.launch(intent);
    }

    /**
     * Set only by the payment card's tap and read in onResume.
     */
    private boolean isPaymentLinkClicked = false;
    /**
     * Asks the backend to start or look up the US background check. With isSkipAction true the
     * response content is ignored, and the user only gets the back-out or step-4 path. Otherwise
     * the consent URL is opened only after HTTP success and a body status of 200, when the state
     * fields show the check is still waiting on the candidate.
     */
    private void initiateBackgroundCheckUSA(boolean isSkipAction)
    {
        showProgressDialog();
        JsonObject requestOBJ = new JsonObject();
        requestOBJ.addProperty("userId", AppConstants.getUserID(getContext()));
        Call<JsonObject> jsonObjectCall = apiInterface.initiateBackgroundCheckUSA(requestOBJ);
        jsonObjectCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if(isSkipAction)
                {
                    if(isFromCompleteProfile) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.onBackPressed();
                        }
                    }
                    else {
                        CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.if_document_not_submitted_please_check_your_email_and_submit_your_document), () -> {
                            ((VerificationActivity) getActivity()).callFragment(4, null, true);
                        });
                    }
                }
                else {
                    if (response.isSuccessful()) {
                        JsonObject responseCode = response.body();
                        JsonElement status = responseCode.get("status");
                        if (status.getAsInt() == 200) {
                            JsonObject data = responseCode.getAsJsonObject("data");
                            // A 200 body without a data object ends the callback with no visible
                            // change.
                            if (data != null) {
                                String candidateConsentUrl = data.get("candidateConsentUrl").getAsString();
                                String state = data.get("state").getAsString();
                                // Defaults to empty, so a missing originalState matches none of
                                // the comparisons below; a failed read is only logged.
                                String originalState = "";
                                try {
                                    if(data.has("originalState")) {
                                        originalState = data.get("originalState").getAsString();
                                    }
                                } catch (Exception e) {
                                    Log.e("Exception", "originalState : " + e.getLocalizedMessage());
                                }

                                // Any one match opens the consent page. For example, state
                                // 'completed' with originalState 'emailed' still opens it, while
                                // state 'completed' with originalState 'complete' shows the
                                // already-submitted dialog.
                                if (state.equalsIgnoreCase("emailed") || state.equalsIgnoreCase("Created") || originalState.equalsIgnoreCase("emailed") || originalState.equalsIgnoreCase("initiated")) {
                                    redirectUsingCustomTab(candidateConsentUrl);
                                }
                                else
                                {
                                    CustomDialog.apiMessage(getActivity(), "Background check already submited for verification. Please wait sometime or call support", () -> {
                                        ((VerificationActivity) getActivity()).callFragment(4, null, true);
                                    });
                                }
                            }
                        }
                        else
                        {
                            // A body status other than 200 toasts the server's message; an HTTP
                            // error response only hides the progress dialog.
                            String message = responseCode.get("message").getAsString();
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the payment link, provider name and amount, and is used when the cached user's
     * background-check button is not enabled. A 200 response with a body swaps the start panel for
     * the payment panel. A null body or any other HTTP code shows the deferred panel, with the
     * title, chat card and start button hidden.
     */
    private void backgroundCheckPaymentDetails() {
        showProgressDialog();
        Call<BackgroundCheckPaymentDetailsCall> call = apiInterface.backgroundCheckPaymentDetails();
        call.enqueue(new Callback<BackgroundCheckPaymentDetailsCall>() {
            @Override
            public void onResponse(Call<BackgroundCheckPaymentDetailsCall> call, Response<BackgroundCheckPaymentDetailsCall> response) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    BackgroundCheckPaymentDetailsCall mData = response.body();
                    if(mData != null)
                    {
                        // The listener captures this response, so the link it opens is the one
                        // fetched here. Setting isPaymentLinkClicked before opening it makes the
                        // next onResume refresh the profile.
                        layoutVerificationFormTwoBinding.cardViewPay.setOnClickListener(v -> {

                            isPaymentLinkClicked = true;
                            redirectUsingCustomTab(mData.data.getPaymentLink());
                        });
                        layoutVerificationFormTwoBinding.tvMessage2.setText(getResources().getString(R.string.the_background_check_will_be_performed_by, mData.data.getBackgroundCheckProvider()));
                        // The confirmation text takes the email from the cached user, not from the
                        // payment response.
                        layoutVerificationFormTwoBinding.tvMessage3.setText(getResources().getString(R.string.once_you_submit_your_payment, AppConstants.getUserInfo(getContext()).getEmail()));
                        layoutVerificationFormTwoBinding.tvMessage4.setText(getResources().getString(R.string.once_s_lets_us_know_the_results, mData.data.getBackgroundCheckProvider()));
                        layoutVerificationFormTwoBinding.tvPaymentDetails.setText(getResources().getString(R.string.pay_for_the_background_check, mData.data.getAmount()));

                        layoutVerificationFormTwoBinding.rlBackgroundCheck.setVisibility(View.GONE);
                        layoutVerificationFormTwoBinding.rlBackgroundCheckPayment.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        layoutVerificationFormTwoBinding.cardViewChatWithUs.setVisibility(View.INVISIBLE);
                        layoutVerificationFormTwoBinding.tvTitle.setVisibility(View.GONE);
                        layoutVerificationFormTwoBinding.llDeferred.setVisibility(View.VISIBLE);
                        layoutVerificationFormTwoBinding.btnGetStarted.setVisibility(View.GONE);
                        layoutVerificationFormTwoBinding.rlBackgroundCheck.setVisibility(View.VISIBLE);
                        layoutVerificationFormTwoBinding.rlBackgroundCheckPayment.setVisibility(View.GONE);
                    }
                }
                else {
                    layoutVerificationFormTwoBinding.cardViewChatWithUs.setVisibility(View.INVISIBLE);
                    layoutVerificationFormTwoBinding.tvTitle.setVisibility(View.GONE);
                    layoutVerificationFormTwoBinding.llDeferred.setVisibility(View.VISIBLE);
                    layoutVerificationFormTwoBinding.btnGetStarted.setVisibility(View.GONE);
                    layoutVerificationFormTwoBinding.rlBackgroundCheck.setVisibility(View.VISIBLE);
                    layoutVerificationFormTwoBinding.rlBackgroundCheckPayment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BackgroundCheckPaymentDetailsCall> call, Throwable t) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-fetches the user's profile with its own API client instance, stores it and redraws the
     * screen through setData. Only a 200 response with a non-null body and data changes stored
     * values or the screen.
     */
    public void getProfile() {
        showProgressDialog();
        APIInterface profileApi = APIClient.getClient().create(APIInterface.class);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AppConstants.getUserID(getActivity()));
        Call<GetProfileModel> call = profileApi.getProfile(params);
        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    GetProfileModel.Data data = response.body().getData();
                    if (data == null) {
                        return;
                    }

                    // The whole data object is stored as JSON under userInfo, alongside separate
                    // keys for the commonly read fields.
                    Gson gson = new Gson();
                    String jsonInString = gson.toJson(data);

                    SharedPreferences.Editor editor = AppSharedPreferences.getSharedPreferencesEditor(getActivity());
                    // commit() writes synchronously, so every value is saved before setData below
                    // runs.
                    editor
                            .putString("userInfo", jsonInString)
                            .putLong("userid", data.getId())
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

                    // setData re-reads the cached user and redraws the panels and button listener
                    // for it.
                    setData();

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {

                    // For 400, 401 and 403 the error body is parsed as a LoginCall to read its
                    // message field. A 401 shows the unauthorized dialog instead of the message.
                    // The other two codes toast the message, or the generic text when parsing
                    // yields null, as Gson does for an empty body.
                    Gson gson = new GsonBuilder().create();
                    LoginCall mError = new LoginCall();
                    try {
                        mError = gson.fromJson(response.errorBody().string(), LoginCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());

                        } else {
                            Toast.makeText(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        }

                    } catch (IOException | JsonParseException e) {

                        // Reading or parsing the error body can fail. The exception text is then
                        // shown in place of the server message.
                        Toast.makeText(getContext(), getResources().getString(R.string.error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Any other HTTP code gets the generic error toast.
                    Toast.makeText(getContext(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                // Transport failures show a generic connection message, unlike the other calls,
                // which append the failure's message.
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getResources().getString(R.string.connection_issue_contact_admin), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
