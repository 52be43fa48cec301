/*
 * Builds the account screen, which shows the profile picture, name, address, badge level, job and
 * client counts and hourly rate, and links to profile editing, address, earnings, notifications,
 * help, customers, co-cleaners, password change and logout. onCreateView inflates the layout, and
 * InitView binds the views and click handlers. onResume first fills the views from the cached user
 * in preferences through setData. Then, when a network is available, getProfile fetches fresh
 * data. A successful reply is written back to preferences and passed to setData. It also sets
 * userDTO and address, which the add-address handler needs before it opens anything.
 */
package com.zenlerix.pro.ui.account.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.helpscout.beacon.Beacon;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.changepassword.view.ChangePassword;
import com.zenlerix.pro.ui.coCleaner.view.CoCleanerListActivity;
import com.zenlerix.pro.ui.myCustomer.view.MyCustomerListActivity;
import com.zenlerix.pro.ui.splash.view.GetStartedScreen;
import com.zenlerix.pro.ui.userprofile.view.ActivityEditProfile;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountFragment extends BaseFragment {
    private View view;
    private ImageView userProfilePic;
    private TextView clientCountText;
    private TextView lastMonthJobText;
    private TextView tvUserName, tvAddress, addrText;
    /**
     * Address from the last successful fetch. It starts empty, so the address views and the
     * add-address intent get an empty string until a reply arrives.
     */
    private String address = "";
    private TextView totalJobsText;
    private TextView tvBadge;
    private Resources res;
    /**
     * Stays null until getProfile gets data back; while it is null, the add-address tap does
     * nothing.
     */
    private GetProfileModel.Data userDTO = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_layout, container, false);
        // Kept in a field so that setData and the network callbacks can build strings from it.
        res = getResources();
        // InitView reads the view field, so it must run after the inflate above.
        InitView();
        return view;
    }

    /**
     * Fetches the profile, caches it in preferences and refreshes the views; Retrofit runs these
     * callbacks on the main thread. A reply that comes after the fragment has left its activity is
     * dropped.
     */
    private void getProfile() {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> map = new HashMap<>();
        // The request body is a map with a single userId entry, taken from the stored user.
        map.put("userId", AppConstants.getUserID(getContext()));
        Call<GetProfileModel> call = apiService.getProfile(map);
        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, final Response<GetProfileModel> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200 && response.body() != null) {

                    userDTO = response.body().getData();
                    // A 200 reply that carries no data changes nothing: nothing is cached and no
                    // view is updated.
                    if (userDTO == null)
                        return;

                    Gson gson = new Gson();
                    String json = gson.toJson(userDTO);

                    // The whole profile is stored as JSON under userInfo, and selected fields are
                    // also stored under their own keys. userid holds the id's int value widened to
                    // a long. commit writes synchronously, so the cache is updated before setData
                    // runs.
                    AppSharedPreferences.getSharedPreferencesEditor(getActivity()).putString("userInfo", json)
                            .putLong("userid", userDTO.getId().intValue())
                            .putString("FirstName", userDTO.getFirstName())
                            .putString("LastName", userDTO.getLastName())
                            .putString("Email", userDTO.getEmail())
                            .putInt("Gender", userDTO.getGender())
                            .putBoolean("isRegistered", true)
                            .putInt("experience", userDTO.getExperience())
                            .putFloat("perHourRate", userDTO.getPerHourRate().floatValue())
                            .putString("currencySymbol", userDTO.getCurrencySymbol())
                            .putInt("isActive", userDTO.getIsActive())
                            .putString("profilepicurl", userDTO.getProfilepicurl()).commit();

                    String profilePicUrl = userDTO.getProfilepicurl();
                    address = userDTO.getAddress();
                    Integer badgeLevel = userDTO.getBadgeLevel();
                    // The three counts are turned into strings because setData takes text for its
                    // TextViews.
                    String totalJobDone = userDTO.getTotalJobDone().toString();
                    String clientCount = userDTO.getClientCount().toString();
                    String prevMonthJobCount = userDTO.getPrevMonthJobCount().toString();

                    setData(userDTO.getFullName(), profilePicUrl, badgeLevel, totalJobDone, clientCount, prevMonthJobCount);

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {

                    // Parse the server's error message from the error body
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        if (response.errorBody() != null) {

                            mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);

                            // A 401 opens the unauthorized dialog and ignores the parsed message.
                            // A 400 or 403 shows the server's message, or the generic text when
                            // the body parses to null. If there is no error body at all, no dialog
                            // appears for these codes.
                            if (response.code() == 401) {
                                CustomDialog.unauthorizedShow(getActivity());
                            } else {
                                CustomDialog.apiMessage(getContext(), mError != null ? mError.message : res.getString(R.string.something_went_wrong), () -> {
                                });
                            }
                        }
                    } catch (IOException | JsonParseException e) {
                        // Reading or parsing the error body failed.
                        CustomDialog.apiMessage(getContext(), res.getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other status, including a 200 whose body is null, shows the generic
                    // error dialog.
                    CustomDialog.apiMessage(getContext(), res.getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // Network or conversion failures show a short toast that adds the throwable's
                // message after the error label.
                Toast.makeText(getContext(), res.getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills every profile view from the given values. It is called from onResume with cached data
     * and from getProfile with fresh data, so the same views can be set twice in one resume. The
     * address is not a parameter: it comes from the address field, so the cached pass shows
     * whatever the last fetch stored in this fragment instance.
     */
    private void setData(String fullName, String profilePicUrl, Integer badgeLevel, String totalJobDone, String clientCount, String prevMonthJobCount) {
        tvUserName.setText(fullName);
        // The URL is stored even when it came from the cache, so the key holds the picture URL
        // that was last shown.
        AppSharedPreferences.getSharedPreferencesEditor(getContext()).putString("profilepicurl", profilePicUrl).commit();
        try {

            // While loading, Glide shows a progress drawable, loads a half-size thumbnail first
            // and skips the disk cache, so each load fetches the picture again. On error it falls
            // back to the profile placeholder. If requireActivity throws because the fragment is
            // detached, the catch logs it and the image stays as it was.
            Glide.with(requireActivity()).load(profilePicUrl)
                    .placeholder(CircularProgressBar.getProgressBar(getContext()))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(userProfilePic);
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
        tvAddress.setText(address);
        addrText.setText(address);
        // Example: a badgeLevel of 3 is formatted into the level string as 3, while a null level
        // shows the fixed level-1 text.
        if (badgeLevel == null) {
            tvBadge.setText(res.getString(R.string.level_1));
        } else {
            tvBadge.setText(res.getString(R.string.level, badgeLevel));
        }
        totalJobsText.setText(totalJobDone);
        clientCountText.setText(clientCount);
        lastMonthJobText.setText(prevMonthJobCount);
    }

    private void InitView() {
        TextView tvChangePassword = view.findViewById(R.id.tvChangePassword);
        tvBadge = view.findViewById(R.id.tvBadge);
        LinearLayout addAddressLayout = view.findViewById(R.id.tvAddAddress);
        TextView previewProfileButton = view.findViewById(R.id.previewProfilebutton);
        addrText = view.findViewById(R.id.addrText);
        TextView tvLogout = view.findViewById(R.id.tvLogout);
        TextView tvEditProfile = view.findViewById(R.id.tvEditProfile);
        totalJobsText = view.findViewById(R.id.totalJobsText);
        clientCountText = view.findViewById(R.id.clientCountText);
        lastMonthJobText = view.findViewById(R.id.lastMonthJobText);
        TextView tvEarningHistory = view.findViewById(R.id.tvEarningHistory);
        TextView tvNotifications = (TextView) view.findViewById(R.id.tvNotifications);
        TextView tvCurrentRate = view.findViewById(R.id.tvCurrentRate);
        userProfilePic = view.findViewById(R.id.userProfilePic);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvAddress = view.findViewById(R.id.tvAddress);
        TextView tvHelp = view.findViewById(R.id.tvHelp);
        TextView tvMyCustomer = view.findViewById(R.id.tvMyCustomer);
        TextView tvCoCleaner = view.findViewById(R.id.tvCoCleaner);

        // Rate and currency come from the cached user and are set once per view creation.
        // getProfile does not refresh this text, so it changes only when the view is built again.
        float perHourRate = AppConstants.getPerHourRate(getContext());
        tvCurrentRate.setText(AppConstants.getUserInfo(getContext()).getCurrency() + " " + perHourRate);

        previewProfileButton.setOnClickListener(v -> startActivity(new Intent(getContext(), PreviewProfileActivity.class)));
        // Does nothing until a fetch has succeeded. Latitude and longitude are passed as strings
        // through String.valueOf, and the other fields are passed as they are.
        addAddressLayout.setOnClickListener(v -> {
            if (userDTO != null) {
                Intent intent = new Intent(getContext(), AddAddressActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("latitude", String.valueOf(userDTO.getLatitude()));
                intent.putExtra("longitude", String.valueOf(userDTO.getLongitude()));
                intent.putExtra("street", userDTO.getStreet());
                intent.putExtra("city", userDTO.getCity());
                intent.putExtra("country", userDTO.getCountry());
                intent.putExtra("apartment", userDTO.getApt());
                intent.putExtra("state", userDTO.getState());
                intent.putExtra("zipCode", userDTO.getZipCode());
                startActivity(intent);
            }
        });
        tvEarningHistory.setOnClickListener(v -> {
            // USD and GBP each open their own earnings page, matched ignoring case; any other
            // currency opens the Canadian page.
            String currency = AppConstants.getUserInfo(getContext()).getCurrency();
            if (currency.equalsIgnoreCase("USD")) {
                redirectUsingCustomTab(res.getString(R.string.earning_history_us));
            } else if (currency.equalsIgnoreCase("GBP")) {
                redirectUsingCustomTab(res.getString(R.string.earning_history_uk));
            } else {
                redirectUsingCustomTab(res.getString(R.string.earning_history_canada));
            }
        });
        tvChangePassword.setOnClickListener(v -> startActivity(new Intent(getContext(), ChangePassword.class)));
        tvEditProfile.setOnClickListener(v -> startActivity(new Intent(getContext(), ActivityEditProfile.class)));
        tvNotifications.setOnClickListener(v -> startActivity(new Intent(getContext(), NotificationSettingActivity.class)));
        tvLogout.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setMessage(getResources().getString(R.string.do_you_want_to_logout));
            builder.setCancelable(true);
            // Logging out ends the help beacon session, clears every stored preference, opens the
            // start screen and finishes the host activity, so going back does not return to this
            // screen.
            builder.setPositiveButton(R.string.logout_caps, (dialog, which) -> {
                Beacon.logout();
                AppSharedPreferences.getSharedPreferencesEditor(getContext()).clear().commit();

                startActivity(new Intent(getContext(), GetStartedScreen.class));
                requireActivity().finish();
            });
            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());

            AlertDialog ex = builder.create();
            ex.show();
            // Dialog buttons exist only after show(), so the all-caps change has to follow it.
            Button nbutton = ex.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setAllCaps(false);
        });
        tvHelp.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), HelpActivity.class));
        });
        tvCoCleaner.setOnClickListener(v -> startActivity(new Intent(getContext(), CoCleanerListActivity.class)));
        tvMyCustomer.setOnClickListener(v -> startActivity(new Intent(getContext(), MyCustomerListActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Show the cached profile first, then refresh it from the server when online
        UserDTO user = AppConstants.getUserInfo(getContext());
        setData(user.getFullName(), user.getProfilepicurl(), user.getBadgeLevel(), String.valueOf(user.getTotalJobDone()), String.valueOf(user.getClientCount()), String.valueOf(user.getPrevMonthJobCount()));
        // Without a network, only the cached values are shown and no error is reported.
        if (isNetworkAvailable(getActivity()))
            getProfile();
    }
}
