/*
 * Shows a horizontal date strip covering one month either side of today and lists the server's
 * open bookings for a date, reloading today's bookings on every resume. Picking a date in the
 * strip calls getOpenBookings, whose callback either rebuilds the list adapter from the returned
 * items or shows the empty view. Tapping a row serializes that item with Gson and stacks
 * Schedule2Fragment over the dashboard container. A switch posts the notify-on-new-job setting
 * and, only after a successful reply, stores it in the "NotifyJob" preferences that seed the
 * switch the next time the view is built. An invite dialog validates an email before posting it to
 * the invite endpoint.
 */
package com.zenlerix.pro.ui.schedule.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Validation;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.FragmentSchedule1Binding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GteMyClientCall;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.schedule.adapter.Schedule1Adapter;
import com.zenlerix.pro.ui.schedule.model.MBookingResponse;
import com.zenlerix.pro.ui.schedule.model.MDataItem;
import com.zenlerix.pro.ui.schedule.presenter.OnSchduleItem1Click;

import org.jetbrains.annotations.NotNull;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Schedule1Fragment extends BaseFragment implements OnSchduleItem1Click {
    private FragmentSchedule1Binding fragmentSchedule1Binding;
    /**
     * Built once per fragment instance and shared by the booking, notify and invite requests.
     */
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

    private Schedule1Adapter schedule1Adapter;

    /**
     * Starts empty for the first adapter, then is replaced by the server's list on each non-empty
     * booking response rather than being filled in place.
     */
    private List<MDataItem> mDataItemList = new ArrayList<>();

    /**
     * Holds today as yyyy-MM-dd, written in onCreateView and onResume; dates picked in the
     * calendar are sent directly and never stored here.
     */
    private String formattedDate = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSchedule1Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule1, container, false);

        Calendar startDate = Calendar.getInstance();
        // The strip runs from one month before to one month after today; for example, if today is
        // the 15th of a month, it spans the 15th of the previous month to the 15th of the next.
        startDate.add(Calendar.MONTH, -1);

        final Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);


        if (getActivity() != null) {
            // The stored flag is applied before the change listener is attached further down, so
            // restoring the switch here does not fire notifyOpenBooking and post the setting back
            // to the server.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("NotifyJob", Context.MODE_PRIVATE);
            boolean isNotify = sharedPreferences.getBoolean("NotifyMe", false);
            fragmentSchedule1Binding.mySwitch.setChecked(isNotify);
        }

        // The calendar binds to R.id.calendarView inside the inflated root and shows five days at
        // once: weekday on top, day number in the middle and month below.
        HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(fragmentSchedule1Binding.getRoot(), R.id.calendarView)
                .range(startDate, endDate)
                .datesNumberOnScreen(5)
                .configure()
                .formatTopText("EEE")
                .formatMiddleText("dd")
                .formatBottomText("MMM")
                .textSize(12f, 20f, 12f)
                .showTopText(true)
                .showBottomText(true)
                .textColor(Color.LTGRAY, Color.WHITE)
                .end()
                .build();


        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        // Locale.ENGLISH keeps the month and day digits in Western form whatever the device
        // locale, so the server always receives the same yyyy-MM-dd shape.
        SimpleDateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        formattedDate = myDateFormat.format(todayDate);


        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {
                // Formats the tapped Calendar with the same pattern used for today; each tap sends
                // a new request, even if the date was already showing.
                String selectedDate = String.valueOf(DateFormat.format("yyyy-MM-dd", date));

                getOpenBookings(selectedDate);


            }
        });

        // Attached with the still-empty list so the RecyclerView has an adapter before any data
        // arrives; the real rows come from the request made in onResume.
        schedule1Adapter = new Schedule1Adapter(getActivity(), this, mDataItemList);
        fragmentSchedule1Binding.rvSchedule1.setAdapter(schedule1Adapter);



        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        fragmentSchedule1Binding.rvSchedule1.setLayoutAnimation(animationController);
        // requireNonNull cannot fail here because the adapter was set two steps above; the notify
        // and scheduleLayoutAnimation calls replay the fall-down animation.
        Objects.requireNonNull(fragmentSchedule1Binding.rvSchedule1.getAdapter()).notifyDataSetChanged();
        fragmentSchedule1Binding.rvSchedule1.scheduleLayoutAnimation();

        // This image acts as a back button by handing the press to the hosting activity.
        fragmentSchedule1Binding.ivDate2.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Every toggle, in either direction, posts to the server; the preference behind the switch
        // changes only after a 200 reply with a body.
        fragmentSchedule1Binding.mySwitch.setOnCheckedChangeListener((compoundButton, b) -> notifyOpenBooking(b));


        fragmentSchedule1Binding.cardViewInviteCustomer.setOnClickListener(v -> {
            invitePopup();
        });

        return fragmentSchedule1Binding.getRoot();
    }

    @Override
    public void onClick(int position, MDataItem mDataItem) {
        // Called by the adapter with the tapped row, which is handed on to the detail screen.
        openFragment(new Schedule2Fragment(), position, mDataItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        Calendar calendar = Calendar.getInstance();
        Date todayDate = calendar.getTime();
        SimpleDateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        formattedDate = myDateFormat.format(todayDate);
        // Runs on every resume, so the list always returns to today's bookings regardless of the
        // date last picked in the strip.
        getOpenBookings(formattedDate);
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
     * Passes the item as a JSON string under "json" and the row position under "ID"; the fragment
     * is added over the container, not swapped in, and put on the back stack so a back press
     * removes it with the reverse slide.
     */
    private void openFragment(final Fragment fragment, int position, MDataItem mDataItem) {
        if (getActivity() != null) {
            Bundle args = new Bundle();
            args.putString("json", new Gson().toJson(mDataItem));
            args.putInt("ID", position);
            fragment.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right)
                    .add(R.id.dashborad_Container, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Shows the shared progress dialog and posts userId plus the yyyy-MM-dd date; the callback
     * dismisses the dialog before any other step, so it also closes when the fragment has left its
     * activity.
     */
    private void getOpenBookings(String date) {
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getContext()));
        hashMap.put("date", date);
        apiInterface.getOpenBooking(hashMap).enqueue(new Callback<MBookingResponse>() {
            @Override
            public void onResponse(@NotNull Call<MBookingResponse> call, @NotNull Response<MBookingResponse> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Returns early when the fragment is no longer attached, so the binding, resources
                // and dialogs below are only touched while an activity exists.
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200 && response.body() != null) {
                    if (!response.body().getData().isEmpty()) {
                        fragmentSchedule1Binding.notFoundLinear.setVisibility(View.GONE);
                        fragmentSchedule1Binding.rvSchedule1.setVisibility(View.VISIBLE);
                        // A fresh adapter is built for each response instead of updating the old
                        // one, which also restarts the fall-down layout animation for the new
                        // rows.
                        mDataItemList = response.body().getData();
                        schedule1Adapter = new Schedule1Adapter(getActivity(), Schedule1Fragment.this, mDataItemList);
                        fragmentSchedule1Binding.rvSchedule1.setAdapter(schedule1Adapter);
                        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
                        fragmentSchedule1Binding.rvSchedule1.setLayoutAnimation(animationController);
                        Objects.requireNonNull(fragmentSchedule1Binding.rvSchedule1.getAdapter()).notifyDataSetChanged();
                        fragmentSchedule1Binding.rvSchedule1.scheduleLayoutAnimation();
                    } else {
                        // An empty item list swaps the list for the not-found view; the previous
                        // adapter stays attached, only hidden.
                        fragmentSchedule1Binding.notFoundLinear.setVisibility(View.VISIBLE);
                        fragmentSchedule1Binding.rvSchedule1.setVisibility(View.GONE);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall pojo;
                    try {
                        if (response.errorBody() != null) {
                            // string() reads the body stream and can throw IOException, and
                            // malformed JSON throws JsonParseException; either lands in the catch
                            // below with the generic message.
                            pojo = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                            if (response.code() == 401) {
                                CustomDialog.unauthorizedShow(getActivity());
                            } else {
                                CustomDialog.apiMessage(getContext(), pojo != null ? pojo.message : getResources().getString(R.string.something_went_wrong), () -> {});
                            }
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                    }
                } else {
                    // Any other status, such as a 500 or a 200 with no body, ends here with the
                    // generic message.
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                }

            }

            @Override
            public void onFailure(@NotNull Call<MBookingResponse> call, @NotNull Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Covers transport failures with no HTTP reply; the toast joins the error string
                // and the exception message.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends the requested switch state with the user id; the value passed in is what gets stored
     * locally on success, not anything read back from the response.
     */
    private void notifyOpenBooking(boolean isNotified) {
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getContext()));
        hashMap.put("isNotifyMeOnNewJob", isNotified);
        apiInterface.setNotifyMeOnNewJob(hashMap).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (getActivity() != null) {
                            // Written only after a 200 with a body, so a failed or rejected
                            // request leaves the stored value unchanged for the next time the view
                            // is built.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("NotifyJob", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("NotifyMe", isNotified);
                            editor.apply();
                        }
                        Toast.makeText(getActivity(), response.body().message, Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall pojo;
                    try {
                        // Here 401 is checked before the error body is touched, so the
                        // unauthorized dialog appears even when no body is present, while 400 and
                        // 403 need a body to show anything.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            if (response.errorBody() != null) {
                                pojo = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                                CustomDialog.apiMessage(getContext(), pojo != null ? pojo.message : getResources().getString(R.string.something_went_wrong), () -> {
                                });
                            }
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Every step of building and showing the dialog is inside the try; any exception is only
     * logged, and the dialog is then not shown.
     */
    private void invitePopup() {
        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.invite_customer_dialog_for_schedule_page, null);
            builder.setView(dialogView);
            final Dialog alertDialogTemp = builder.create();

            EditText etEmail = dialogView.findViewById(R.id.etEmail);
            CardView cardViewInviteCoCleaner = dialogView.findViewById(R.id.cardViewInviteCoCleaner);

            cardViewInviteCoCleaner.setOnClickListener(v -> {
                // The dialog closes only for an email that passes validation; an invalid entry
                // keeps it open and shows a toast.
                if (Validation.isEmailValid(etEmail.getText())) {
                    inviteClient(etEmail.getText().toString());
                    alertDialogTemp.dismiss();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
                }
            });


            // When the field gains focus, the dialog window is told to keep the soft keyboard
            // visible; the listener is set before requestFocus so that first focus also goes
            // through it.
            etEmail.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && alertDialogTemp.getWindow() != null) {
                    alertDialogTemp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            });

            etEmail.requestFocus();
            alertDialogTemp.setCancelable(true);
            Window window = alertDialogTemp.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clearing FLAG_DIM_BEHIND leaves the screen behind undimmed, and the transparent
            // background below means only the inflated layout is drawn, centered.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            alertDialogTemp.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialogTemp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogTemp.show();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }

    }

    /**
     * Uses BaseFragment's showProgressDialog and hideProgressDialog instead of the shared
     * AppProgressDialog, and sends userId and email as a JsonObject body.
     */
    private void inviteClient(String email) {
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(getContext()));
        jsonObject.addProperty("email", email);

        apiInterface.inviteClient(jsonObject).enqueue(new Callback<GteMyClientCall>() {
            @Override
            public void onResponse(@NotNull Call<GteMyClientCall> call, @NotNull Response<GteMyClientCall> response) {
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Success only shows the server's message; the booking list is not
                        // reloaded.
                        Toast.makeText(getContext(), response.body().message, Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Also dismisses the shared AppProgressDialog on 400, 401 and 403.
                    AppProgressDialog.getInstance(getActivity()).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall pojo;
                    try {
                        // Error bodies for this call are parsed as CommonCall, whose message field
                        // feeds the dialog below.
                        pojo = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), pojo != null ? pojo.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // Read or parse failures of the error body are reported to Sentry before the
                        // generic message is shown.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }

                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GteMyClientCall> call, Throwable t) {
                // The stack trace is printed before the progress dialog is hidden and the
                // attachment check is made.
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
