/*
 * Shows a month calendar and the list of open bookings for one chosen day, and lets the user
 * invite a customer by email. onCreateView draws a first calendar with no selected date, then
 * fetches the on-demand booking dates. When that succeeds, it saves a date-to-demand map as JSON
 * in SharedPreferences under "DemandBookMap", rebuilds the calendar on the argument date (or
 * today), and loads that day's bookings through getOpenBooking. The OnScheduleItemClick callbacks,
 * handed to the calendar fragment and to the list adapter, let them change the shown day or open a
 * booking's detail. The callbacks share bookingDate, the demand map and the view binding.
 */
package com.zenlerix.pro.ui.schedule.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.roomorama.caldroid.CaldroidFragment;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Validation;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.FragmentSchedule0Binding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GteMyClientCall;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.schedule.adapter.CaldroidSampleCustomFragment;
import com.zenlerix.pro.ui.schedule.adapter.Schedule0Adapter;
import com.zenlerix.pro.ui.schedule.model.MBookingResponse;
import com.zenlerix.pro.ui.schedule.model.MDataItem;
import com.zenlerix.pro.ui.schedule.model.MDemandDataItem;
import com.zenlerix.pro.ui.schedule.model.MOnDemand;
import com.zenlerix.pro.ui.schedule.presenter.OnScheduleItemClick;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Schedule0Fragment extends BaseFragment implements OnScheduleItemClick {
    /**
     * Assigned only in onCreateView; every network callback writes to it once its request returns.
     */
    private FragmentSchedule0Binding fragmentSchedule0Binding;
    private Schedule0Adapter schedule0Adapter;
    /**
     * Replaced by each successful open-bookings response with data, and passed to a new adapter
     * each time.
     */
    private List<MDataItem> mDataItemList;

    /**
     * Keyed by booking date in yyyy-M-d form, with unpadded month and day, and valued by the
     * demand count as a string. It is never cleared, so entries from earlier fetches stay, and a
     * later item with the same day overwrites an earlier one.
     */
    private final HashMap<String, String> map = new HashMap<>();

    /**
     * Retrofit service used by getOpenBookings and inviteClient; getOnDemandBookingDate builds its
     * own local one.
     */
    private APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
    /**
     * Last day passed to getOpenBooking, in yyyy-MM-dd form when set from the on-demand flow. It
     * is null until the first such call, and setUserVisibleHint sends it as it is.
     */
    private String bookingDate;
    private List<MDemandDataItem> mDemandDataItemList;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container as parent but not attached; the fragment returns the root
        // itself.
        fragmentSchedule0Binding = (FragmentSchedule0Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_schedule0, container, false);
        fragmentSchedule0Binding.tvTitle.setText("");

        // Opens Schedule1Fragment with id 0, an empty json string and position 0, because this
        // entry point has no booking attached.
        fragmentSchedule0Binding.ivCalender.setOnClickListener(view -> openFragment(new Schedule1Fragment(), 0,"",0));
        fragmentSchedule0Binding.ivAvailability.setOnClickListener(view -> {
            Intent intent1 = new Intent(getActivity(), SetAvailabilityActivity.class);
            startActivity(intent1);
        });
        // An optional "selectedDate" argument; getOnDemandBookingDate later parses it with the
        // pattern yyyy-MM-dd HH:mm:ss.
        Bundle bundle = getArguments();
        String selectedDate = null;
        if (bundle != null) {
            selectedDate = bundle.getString("selectedDate", null);
        }
        try {
            // Puts a calendar on screen at once, on the current month or on the saved state. The
            // on-demand response replaces it with one on the chosen date.
            callCalender(savedInstanceState,null);
        }catch (Exception e){
            Sentry.captureException(e);
        }

        // Drives the rest of the first load: the stored demand map, the rebuilt calendar and the
        // first bookings request.
        getOnDemandBookingDate(savedInstanceState,selectedDate);
        fragmentSchedule0Binding.cardViewInviteCustomer.setOnClickListener(v -> invitePopup());
        return fragmentSchedule0Binding.getRoot();
    }

    @Override
    public void onClick(int id ,String json,int position) {
        // Called with a booking's id, its JSON and its list position, and opens the detail screen
        // over this one.
        openFragment(new Schedule2Fragment(), id, json,position);
    }

    @Override
    public void getOpenBooking(String date) {
        // Records the day before fetching, so setUserVisibleHint can later fetch that same day
        // again.
        bookingDate = date;
        getOpenBookings(date );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds a new calendar fragment that calls back into this fragment, and places it in the
     * calendar1 container of the child fragment manager.
     */
    private void callCalender(Bundle savedInstanceState,Date selectedDate) {
        CaldroidFragment caldroidFragment;
        caldroidFragment = new CaldroidSampleCustomFragment(this,selectedDate);
        // With saved state, month and year come from the restored calendar state and selectedDate
        // sets no arguments. Without saved state, selectedDate or else today picks the month
        // shown.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            if (selectedDate != null) {
                cal.setTime(selectedDate);
            }
            // Calendar.MONTH counts from 0 while Caldroid expects 1 to 12, so March (2) is sent as
            // 3.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, false);
            args.putBoolean(CaldroidFragment.SHOW_NAVIGATION_ARROWS, true);

            caldroidFragment.setArguments(args);
        }
        try {
            if (getActivity()!=null)
            {
                FragmentTransaction t = getChildFragmentManager().beginTransaction();
                // Each call adds a child back stack entry, and a view creation calls this at least
                // once and usually twice.
                t.addToBackStack(null);
                t.replace(R.id.calendar1, caldroidFragment);
                t.commit();
            }

        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", ":" + e.getMessage());
        }
    }

    /**
     * Uses add rather than replace on the activity's dashborad_Container, so this fragment's view
     * stays underneath and the back stack entry lets Back return to it. Nothing happens when the
     * fragment is detached.
     */
    private void openFragment(Fragment fragment, int id, String json,int position) {
        if (getActivity() != null) {
            Bundle args = new Bundle();
            args.putInt("ID", id);
            // Schedule2Fragment reads "ID" and "json"; it does not read "position".
            args.putInt("position", position);
            args.putString("json",  json);
            fragment.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left,
                    R.anim.slide_to_right).add(R.id.dashborad_Container, fragment).addToBackStack(null).commit();
        }
    }

    /**
     * Hides both the list and the empty view and shows the spinner until the request settles. It
     * posts userId and date.
     */
    private void getOpenBookings(String date) {
        fragmentSchedule0Binding.notFoundLinear.setVisibility(View.GONE);
        fragmentSchedule0Binding.rvSchedule0.setVisibility(View.GONE);
        fragmentSchedule0Binding.progressBarBookings.setVisibility(View.VISIBLE);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getContext()));

        hashMap.put("date", date );
        apiInterface.getOpenBooking(hashMap).enqueue(new Callback<MBookingResponse>() {
            @Override
            public void onResponse(@NonNull Call<MBookingResponse> call, @NonNull Response<MBookingResponse> response) {
                // The spinner is hidden before the activity check, so it also clears when the
                // fragment has been detached.
                fragmentSchedule0Binding.progressBarBookings.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    // On 200 the body and its data list are expected to be non-null. An empty list
                    // shows the not-found view.
                    if (!response.body().getData().isEmpty()) {
                        fragmentSchedule0Binding.notFoundLinear.setVisibility(View.GONE);
                        fragmentSchedule0Binding.rvSchedule0.setVisibility(View.VISIBLE);
                        mDataItemList = response.body().getData();
                        // A fresh adapter per response; notifyDataSetChanged followed by
                        // scheduleLayoutAnimation replays the fall-down animation on the new rows.
                        schedule0Adapter = new Schedule0Adapter(getActivity(), Schedule0Fragment.this, mDataItemList);
                        fragmentSchedule0Binding.rvSchedule0.setAdapter(schedule0Adapter);

                        try {
                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
                            fragmentSchedule0Binding.rvSchedule0.setLayoutAnimation(controller);
                        }catch (Exception e){
                            Sentry.captureException(e);
                        }
                        Objects.requireNonNull(fragmentSchedule0Binding.rvSchedule0.getAdapter()).notifyDataSetChanged();
                        fragmentSchedule0Binding.rvSchedule0.scheduleLayoutAnimation();

                    } else {
                        fragmentSchedule0Binding.notFoundLinear.setVisibility(View.VISIBLE);
                        fragmentSchedule0Binding.rvSchedule0.setVisibility(View.GONE);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    fragmentSchedule0Binding.notFoundLinear.setVisibility(View.VISIBLE);
                    fragmentSchedule0Binding.rvSchedule0.setVisibility(View.GONE);
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                                //Do Nothing
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                            //Do Nothing
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        //Do Nothing
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<MBookingResponse> call, @NonNull Throwable t) {
                // On a network failure the empty view is shown even when the fragment is detached;
                // only the toast needs the activity.
                fragmentSchedule0Binding.notFoundLinear.setVisibility(View.VISIBLE);
                fragmentSchedule0Binding.rvSchedule0.setVisibility(View.GONE);
                fragmentSchedule0Binding.progressBarBookings.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the shared progress dialog, posts userId, and on success rebuilds the calendar and
     * loads bookings for the chosen day.
     */
    private void getOnDemandBookingDate(Bundle  savedInstanceState ,String selectedDate) {
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getContext()));
        Log.d("TAH", AppConstants.getUserID(getContext()).toString());
        apiInterface.getOnDemandBookDates(hashMap).enqueue(new Callback<MOnDemand>() {
            @Override
            public void onResponse(@NonNull Call<MOnDemand> call, @NonNull Response<MOnDemand> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // A ParsePosition makes a parse failure return null instead of throwing. For
                // example, a "selectedDate" holding only yyyy-MM-dd falls back to the current time
                // below.
                Date argDate = (selectedDate == null) ? Calendar.getInstance().getTime() : ((Date) dateFormat.parse(selectedDate, new ParsePosition(0)));
                if (argDate == null) {
                    argDate = Calendar.getInstance().getTime();
                }


                if (response.code() == 200) {
                    if (!response.body().getData().isEmpty()) {
                        mDemandDataItemList = response.body().getData();
                        // Each item's server date is parsed as yyyy-MM-dd and rewritten as
                        // yyyy-M-d, so a day written with leading zeros is stored without them.
                        // Items whose date fails to parse are reported to Sentry and left out of
                        // the map.
                        for (int i = 0; i < mDemandDataItemList.size(); i++) {
                            Date parse = null;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            try {
                                parse = format.parse(mDemandDataItemList.get(i).getBookingDate());
                            } catch (ParseException e) {
                                Sentry.captureException(e);
                            }
                            SimpleDateFormat format2 = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);
                            if (parse != null) {
                                String dateString = format2.format(parse);
                                map.put(dateString, String.valueOf(mDemandDataItemList.get(i).getDemand()));
                            }
                        }
                        // The whole field map is serialized, including entries kept from any
                        // earlier response in this fragment instance.
                        String json = new Gson().toJson(map);
                        if (getContext() != null) {
                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("ZenleRixPreferences", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("DemandBookMap", json);
                            editor.apply();
                        }
                        try {
                            // Rebuilds the calendar on argDate, then requests that day's bookings
                            // in the server's yyyy-MM-dd format through getOpenBooking, which also
                            // records bookingDate.
                            callCalender(savedInstanceState, argDate);
                        }catch (Exception e){
                            Sentry.captureException(e);
                        }
                        if (argDate != null) {
                            String dateString = serverDateFormat.format(argDate);
                            getOpenBooking(dateString);
                        }

                    } else {
                        // With no demand data, the calendar and bookings load the same way, but
                        // preferences are not written, so any map stored earlier stays.
                        try {
                            callCalender(savedInstanceState, argDate);
                        }catch (Exception e){
                            Sentry.captureException(e);
                        }
                        if (argDate != null) {
                            String dateString = serverDateFormat.format(argDate);
                            getOpenBooking(dateString);
                        }
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        // 401 shows the unauthorized dialog without reading the body. 400 and 403
                        // show a message only when an error body exists; otherwise nothing is
                        // shown.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else if (response.errorBody() != null) {
                            mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                                //Do Nothing
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                            //Do Nothing
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        //Do Nothing
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<MOnDemand> call, @NonNull Throwable t) {
                // The dialog is dismissed before the activity check, so it does not stay up after
                // a failure.
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Refetches open bookings for the day last shown whenever a fragment manager is present and the
     * view exists, whether the hint is true or false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The binding is non-null only after onCreateView, so hint changes before the view exists
        // start no request.
        if (getFragmentManager() != null && fragmentSchedule0Binding != null) {
            // If the on-demand response has not yet set bookingDate, the request carries a null
            // date.
            getOpenBookings(bookingDate);
        }
    }

    /**
     * Builds the invite dialog from its layout. The card's click validates the email with
     * Validation.isEmailValid: a valid address starts inviteClient and closes the dialog, and an
     * invalid one shows a toast and keeps the dialog open.
     */
    private void invitePopup() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View shareInput = LayoutInflater.from(getContext()).inflate(R.layout.invite_customer_dialog_for_schedule_page, null);
            builder.setView(shareInput);
            final Dialog dialog = builder.create();
            EditText etEmail = shareInput.findViewById(R.id.etEmail);
            CardView cardViewInviteCoCleaner = shareInput.findViewById(R.id.cardViewInviteCoCleaner);
            cardViewInviteCoCleaner.setOnClickListener(v -> {
                boolean isValid = Validation.isEmailValid(etEmail.getText());
                if (isValid) {
                    inviteClient(etEmail.getText().toString());
                    dialog.dismiss(); }
                else { Toast.makeText(getContext(), getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show(); }
            });
            // Registered before requestFocus so the focus gained there can request the soft
            // keyboard. The window check guards dialogs with no window.
            etEmail.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus)
                   if (dialog.getWindow() != null) dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); });
            etEmail.requestFocus();
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Clears the dim flag so the screen behind is not darkened, and the transparent
            // background lets the layout's own shape show.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * Sends userId and email as a JSON object, with the base class's progress dialog shown until
     * the call returns. On 200 the server's message is shown as a toast when a body is present.
     */
    private void inviteClient(String email) {
        showProgressDialog();
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("userId", AppConstants.getUserID(getContext()));
        requestBody.addProperty("email", email);
        apiInterface.inviteClient(requestBody).enqueue(new Callback<GteMyClientCall>() {
            @Override
            public void onResponse(@NonNull Call<GteMyClientCall> call, @NonNull Response<GteMyClientCall> response) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Toast.makeText(getContext(), response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Dismisses the shared AppProgressDialog as well as the base class dialog
                    // hidden above.
                    AppProgressDialog.getInstance(getActivity()).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall mError;
                    try {
                        // Errors here are read as CommonCall, whereas the two booking requests
                        // read them as AddBanKAccountCall; both are used only for their message
                        // field.
                        mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                                // Do Nothing
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                            //Do Nothing
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        //Do Nothing
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<GteMyClientCall> call, @NonNull Throwable t) {
                // Prints the stack trace and hides the progress dialog before the activity check,
                // so both happen even after the fragment is detached.
                t.printStackTrace();
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getContext(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
