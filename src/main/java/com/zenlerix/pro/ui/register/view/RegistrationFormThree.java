/*
 * Collects the years of experience and finishes sign-up. onCreateView reads the user id and any
 * saved experience from the arguments, and the continue button checks the field before
 * signUpStepTwo posts userId and experience as JSON. A 200 answer with data is written to shared
 * preferences in one commit, including the token from the response header. The next screen is then
 * chosen from the ID document and bank account fields, and the host activity finishes. Codes 400,
 * 401 and 403 show the server's message or the unauthorized dialog; other failures show a generic
 * message or a toast.
 */
package com.zenlerix.pro.ui.register.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.FragmentApplication3Binding;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.verification.ActivateYourProfileActivity;
import com.zenlerix.pro.ui.verification.VerificationActivity;

import io.sentry.Sentry;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Third registration step: the years of experience, sent with CleanerSignUpStepTwo for the user
 * id in the "id" argument. The answer is a session, saved as a login saves it, and the user goes
 * on the way a login routes: verification, profile activation or the dashboard.
 */
public class RegistrationFormThree extends BaseFragment {

    private FragmentApplication3Binding fragmentApplication3Binding;
    /**
     * True when hosted by MainAccountActivity, whose step title and progress this step sets.
     */
    private final boolean isShowTitleAndProgress;
    /**
     * Stays -1 until onCreateView reads the argument; if there is no id argument, -1 is sent as
     * userId.
     */
    private long id = -1;

    /**
     * The framework recreates fragments through the no-argument constructor, so a recreated
     * instance always has isShowTitleAndProgress set to true.
     */
    public RegistrationFormThree() {
        this(true);
    }

    public RegistrationFormThree(boolean isShowTitleAndProgress) {
        this.isShowTitleAndProgress = isShowTitleAndProgress;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentApplication3Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_application3, container, false);
        // getArguments may return null; then id stays -1 and the field starts empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getLong("id", -1);
            // Experience already on the profile is shown for editing; 0 and the unset -1 leave
            // the field empty.
            if (bundle.getInt("experience", -1) > 0) {
                fragmentApplication3Binding.etExperience.setText(String.valueOf(bundle.getInt("experience")));
            }
        }
        // Step 3 goes to the host's title and progress. With the flag true, the host must be a
        // MainAccountActivity, or the cast throws ClassCastException.
        if (isShowTitleAndProgress) {
            ((MainAccountActivity) requireActivity()).setTitleAndProgress(3);
        }
        fragmentApplication3Binding.cardViewContinue.setOnClickListener(v -> {
            // trim drops surrounding spaces, so a field of only spaces counts as empty.
            String experience = fragmentApplication3Binding.etExperience.getText().toString().trim();
            if (experience.isEmpty()) {
                showToast(getResources().getString(R.string.please_enter_experience));
            } else if (isNetworkAvailable(getActivity())) {
                try {
                    // parseInt rejects decimals such as 2.5 and numbers beyond the int range with
                    // NumberFormatException, which gets the same prompt as an empty field. A
                    // negative number such as -3 parses and is sent.
                    signUpStepTwo(Integer.parseInt(experience));
                } catch (NumberFormatException e) {
                    showToast(getResources().getString(R.string.please_enter_experience));
                }
            }
        });
        return fragmentApplication3Binding.getRoot();
    }

    private void signUpStepTwo(int experience) {
        // The progress dialog is a shared instance from getInstance; each callback dismisses it
        // first.
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        // The id goes in as a long property, so -1 is sent as is when no argument was given.
        jsonObject.addProperty("userId", id);
        jsonObject.addProperty("experience", experience);
        Call<LoginCall> call = apiInterface.cleanerSignUpStepTwo(jsonObject);
        call.enqueue(new Callback<LoginCall>() {
            @Override
            public void onResponse(@NonNull Call<LoginCall> call, @NonNull Response<LoginCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Once the fragment is detached nothing more happens, though the dialog has
                // already been dismissed.
                if (getActivity() == null)
                    return;
                if (response.code() == 200) {
                    // A 200 with no body or no data returns without a message, and the user stays
                    // on this step.
                    if (response.body() == null || response.body().data == null)
                        return;
                    UserDTO userInfo = response.body().data;
                    // One editor and one commit write the whole profile, and commit writes
                    // synchronously before the next screen starts. The token comes from the
                    // response header named token, not from the body, and perHourRate is narrowed
                    // to a float.
                    AppSharedPreferences.getSharedPreferencesEditor(getActivity())
                            .putString("userInfo", new Gson().toJson(userInfo))
                            .putLong("userid", userInfo.getId())
                            .putString("token", response.headers().get("token"))
                            .putString("FirstName", userInfo.getFirstName())
                            .putString("LastName", userInfo.getLastName())
                            .putString("Email", userInfo.getEmail())
                            .putInt("Gender", userInfo.getGender())
                            .putBoolean("isRegistered", userInfo.isRegistrationComplete())
                            .putInt("experience", userInfo.getExperience())
                            .putFloat("perHourRate", userInfo.getPerHourRate().floatValue())
                            .putString("currencySymbol", userInfo.getCurrencySymbol())
                            .putString("image_base_url", response.body().imagebaseurl)
                            .putInt("isActive", userInfo.getIsActive())
                            .putString("profilepicurl", userInfo.getProfilepicurl())
                            .commit();
                    // The same order as after a login: the ID check first, then a bank account,
                    // and only then the dashboard.
                    if (userInfo.getIdDocument() == 0) {
                        // An idDocument of 0 sends the user to verification, with the UserDTO as
                        // the extra userDTO.
                        startActivity(new Intent(getActivity(), VerificationActivity.class)
                                .putExtra("userDTO", userInfo));
                    } else if (!userInfo.isBankAccountAvailable()) {
                        startActivity(new Intent(getActivity(), ActivateYourProfileActivity.class)
                                .putExtra("userDTO", userInfo));
                    } else {
                        // Only this branch forces isRegistered to true, overwriting the
                        // isRegistrationComplete value written just above.
                        AppSharedPreferences.getSharedPreferencesEditor(getActivity())
                                .putBoolean("isRegistered", true)
                                .commit();
                        // These flags clear the task, so the dashboard becomes its root and back
                        // does not return to registration.
                        startActivity(new Intent(getActivity(), DashBoradActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                    // finish runs on every route. The transition is set right after it so the
                    // slide animation applies to this exit.
                    requireActivity().finish();
                    requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        // With no error body, nothing is shown.
                        if (response.errorBody() == null)
                            return;
                        // For 400 and 403 the parsed message is shown, and a body that parses to
                        // null falls back to the generic text. For 401 only the unauthorized
                        // dialog is used.
                        LoginCall loginCall = gson.fromJson(response.errorBody().string(), LoginCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getActivity(), loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // An unreadable or malformed body is reported to Sentry and the generic
                        // message is shown.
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
                // The toast joins the error text with the throwable's message and is skipped once
                // the fragment is detached.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
