/*
 * Shows a bottom sheet with four profile steps (identity check, email verification, payout method
 * and profile photo), each opening its own screen, plus a completion percentage. onCreateView
 * reads the stored user, wires the clicks and fills the rows through setData. onResume then
 * refreshes from the server: unless the stored id document value is 2, it first asks for the
 * background-check status and fetches the profile only when that reply's status is 200. getProfile
 * saves the returned profile to shared preferences and runs setData again on the stored user, so
 * changes made on the launched screens appear when the user comes back.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.LayoutCompleteProfileBinding;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.earning.view.PayoutMethodActivity;
import com.zenlerix.pro.ui.userprofile.view.EditImageActivity;
import com.zenlerix.pro.ui.verification.VerificationActivity;

import io.sentry.Sentry;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompleteProfileFragment extends BaseBottomSheetDialogFragment {
    /**
     * Created in onCreateView; setData and both network callbacks write into its views, so it must
     * exist before any of them runs.
     */
    private LayoutCompleteProfileBinding layoutCompleteProfileBinding;
    /**
     * Assigned only inside the show listener; the done and later buttons cancel the sheet through
     * this reference.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Snapshot read once when the view is created; onResume uses its id document value to choose
     * the request, and getProfile passes setData a fresh copy instead of updating this field.
     */
    private UserDTO userDTO;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the theme to apply
        // to it.
        setStyle(STYLE_NORMAL,R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutCompleteProfileBinding = DataBindingUtil.inflate(inflater, R.layout.layout_complete_profile, container, false);
        userDTO=AppConstants.getUserInfo(getContext());
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Expand the sheet to its full height once it is shown
            dialog.setOnShowListener(dialog1 -> {
                mBottomSheetDialog = (BottomSheetDialog) dialog1;

                // design_bottom_sheet is the Material library's id for the sheet container inside
                // the dialog.
                FrameLayout bottomSheet =  mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);

                if (bottomSheet != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();

                    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    // A peek height equal to the laid-out sheet height makes the collapsed state
                    // show all the content; the layout request on the coordinator's parent applies
                    // the new height.
                    bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                    coordinatorLayout.getParent().requestLayout();
                }
            });
        }
        layoutCompleteProfileBinding.cardBottom.setBackgroundResource(R.drawable.car_corner_top);
        layoutCompleteProfileBinding.llBackgroundCheck.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), VerificationActivity.class);
            // The verification screen gets the user snapshot and a flag saying it was opened from
            // this sheet.
            intent.putExtra("userDTO",userDTO);
            intent.putExtra("isFromCompleteProfile",true);
            startActivity(intent);
        });
        layoutCompleteProfileBinding.llEmailVerification.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), VerifyEmail.class);
            startActivity(intent);
        });
        layoutCompleteProfileBinding.llAddPayoutMethod.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PayoutMethodActivity.class);
            startActivity(intent);
        });
        layoutCompleteProfileBinding.llUploadProfilePhoto.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), EditImageActivity.class);
            startActivity(intent);
        });
        layoutCompleteProfileBinding.cardViewDone.setOnClickListener(v -> {
            // Done and later both just cancel the sheet without saving anything.
            mBottomSheetDialog.cancel();
        });
        layoutCompleteProfileBinding.btnLater.setOnClickListener(v -> {
            mBottomSheetDialog.cancel();
        });
        // Fills the rows at once from stored data; the server refresh in onResume may overwrite
        // them later.
        setData(userDTO);
        return layoutCompleteProfileBinding.getRoot();
    }


    /**
     * Each row's tick is chosen on its own, and the ticks are summed into the percentage. Example:
     * id document value 1, email verified, no bank account, non-empty photo URL gives "Started",
     * two ticks and 50%.
     */
    private void setData(UserDTO userDTO) {
        // Callbacks can arrive after the sheet is detached; without a context the string and
        // drawable lookups below would fail.
        if(getContext()==null)
        return;

        // Value 0 shows the start text, 1 started, 3 rejected, and any other value, including 2,
        // the status text.
        layoutCompleteProfileBinding.tvIdVerificationStatus.setText(userDTO.getIdDocument() == 0 ? getContext().getResources().getString(R.string.start_id_verification) : (userDTO.getIdDocument() == 1 ? getContext().getResources().getString(R.string.started): (userDTO.getIdDocument() == 3 ? getContext().getResources().getString(R.string.rejected) :getContext().getResources().getString(R.string.status_id_verification))));
        // Each completed step adds 25 percent
        int percentage=0;
        // Only value 2 ticks the identity row and counts toward the percentage.
        if (userDTO.getIdDocument() == 2) {
            layoutCompleteProfileBinding.imageViewCheckBackgroundCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_big, null));
            percentage+=25;
        } else {
            layoutCompleteProfileBinding.imageViewCheckBackgroundCheck.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_uncheck, null));
        }
        if (userDTO.isEmailVerified()) {
            layoutCompleteProfileBinding.imageViewCheckEmailVerification.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_big, null));
            percentage+=25;
        } else {
            layoutCompleteProfileBinding.imageViewCheckEmailVerification.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_uncheck, null));
        }
        if (userDTO.isBankAccountAvailable()) {
            layoutCompleteProfileBinding.imageViewAddPayoutMethod.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_big, null));
            percentage+=25;
        } else {
            layoutCompleteProfileBinding.imageViewAddPayoutMethod.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_uncheck, null));
        }
        // Any non-empty photo URL counts as uploaded.
        if (!userDTO.getProfilepicurl().isEmpty()) {
            layoutCompleteProfileBinding.imageViewCheckUploadProfile.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_big, null));
            percentage+=25;
        } else {
            layoutCompleteProfileBinding.imageViewCheckUploadProfile.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_uncheck, null));
        }
        // The progress value runs from 0 to 100 in steps of 25, the same number shown as text.
        layoutCompleteProfileBinding.progressBarProfileCompletion.setProgress(percentage);
        layoutCompleteProfileBinding.tvProfileCompletetionPercentage.setText(percentage+"%");

    }

    /**
     * Permission callbacks from the base class; this sheet does nothing on either.
     */
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The stored snapshot decides the path: value 2 skips the status request and refreshes
            // the profile directly.
            if(userDTO.getIdDocument()!=2)
                getBackgroundCheckStatus();
            else
                getProfile();
        } catch (Exception e) {
            // Any exception from starting either request is reported to Sentry and logged instead
            // of crashing the resume.
            Sentry.captureException(e);
            Log.e("Exception ", ":" + e.getLocalizedMessage());
        }


    }
    /**
     * Fetches the profile for the stored user id while a progress dialog shows; the dialog is
     * hidden on both response and failure. A non-200 code, a null body or null data leaves the
     * sheet as it was.
     */
    public void getProfile() {

        if (getActivity() == null) {
            return;
        }
        showProgressDialog();
        final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> mLoginParam = new HashMap<>();
        mLoginParam.put("userId", AppConstants.getUserID(getActivity()));
        Call<GetProfileModel> mGetProfileModelCall = apiInterface.getProfile(mLoginParam);
        mGetProfileModelCall.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() == null) {
                        return;
                    }
                    GetProfileModel.Data data = response.body().getData();
                    if (data == null) {
                        return;
                    }
                    // The whole data object is kept as JSON under "userInfo" beside the single
                    // fields written below.
                    String json = new Gson().toJson(data);
                    if (getActivity() == null) {
                        return;
                    }
                    SharedPreferences.Editor mEditor = AppSharedPreferences.getSharedPreferencesEditor(getActivity());
                    mEditor.putString("userInfo", json);
                    // The id is narrowed with intValue before being stored as a long.
                    mEditor.putLong("userid", data.getId().intValue());
                    mEditor.putString("FirstName", data.getFirstName());
                    mEditor.putString("LastName", data.getLastName());
                    mEditor.putString("Email", data.getEmail());
                    mEditor.putInt("Gender", data.getGender());
                    mEditor.putBoolean("isRegistered", true);
                    mEditor.putInt("experience", data.getExperience());
                    mEditor.putFloat("perHourRate", data.getPerHourRate().floatValue());
                    mEditor.putString("currencySymbol", data.getCurrencySymbol());
                    mEditor.putInt("isActive", data.getIsActive());
                    mEditor.putString("profilepicurl", data.getProfilepicurl());
                    // commit returns after the write, so the values are saved before setData runs.
                    mEditor.commit();
                    setData(AppConstants.getUserInfo(getActivity()));
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetProfileModel> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }
    /**
     * Sends the user id as a JSON body. An HTTP success with status 200 chains into getProfile;
     * another status shows the server's message in a toast; a network failure shows the error text
     * plus the throwable's message. A non-success HTTP code or an empty body does nothing.
     */
    private void getBackgroundCheckStatus() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(getContext()));
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<JsonObject> call = apiInterface.getBackgroundCheckStatus(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject jsonObject = response.body();
                    if (jsonObject != null) {
                        int succes = jsonObject.get("status").getAsInt();
                        if (succes == 200) {
                          getProfile();
                        } else {

                            // The toast needs a live context, so a detached sheet skips it.
                            if (getActivity() == null) {
                                return;
                            }
                            String message = jsonObject.get("message").getAsString();
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
