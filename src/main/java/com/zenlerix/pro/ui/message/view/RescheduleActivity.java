/*
 * Lets the user choose a new date on a Caldroid month calendar and a time on a horizontal snapping
 * picker, then posts both with the booking id to the reschedule endpoint. A tapped day, together
 * with the current clock time, goes into selected_date, and the picker writes its value into
 * selectedTime whenever scrolling stops. Confirm sends these fields, using today's date and time
 * when no day was tapped. Errors for 400, 401 and 403 are read from the error body and shown in
 * dialogs; a 200 only closes the progress dialog.
 */
package com.zenlerix.pro.ui.message.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.ui.message.adapter.SelectTimeAdapter;
import com.zenlerix.pro.ui.message.model.RescheduleModel;
import com.zenlerix.pro.ui.message.model.SelectTimeBean;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RescheduleActivity extends AppCompatActivity {

    private CaldroidFragment caldroidFragment;
    RecyclerView rv_select_time;
    TextView confirmButton;

    Context mContext = this;
    SelectTimeAdapter selectTimeAdapter;
    /**
     * Empty until the picker first stops scrolling; sent as startTime, e.g. "7:00 PM".
     */
    String selectedTime = "";
    /**
     * Time part of selected_date, in "HH:mm:ss".
     */
    String dt_time = "";
    /**
     * "yyyy-MM-dd HH:mm:ss", sent as bookingDate; empty until getOpenBooking runs.
     */
    String selected_date = "";
    String dt_date = "";
    /**
     * The booking being moved, from the launching chat's "book_id" extra.
     */
    String book_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule);
        confirmButton = findViewById(R.id.confirmButton);
        rv_select_time = findViewById(R.id.rv_select_time);
        book_id = getIntent().getStringExtra("book_id");

        // The subclass keeps its child fragment manager across onDetach.
        caldroidFragment = new RescheduleCaldroidFragment();

        // If Activity is created after rotation
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // If activity is created from fresh
        else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month put in the
            // arguments, e.g. 2 becomes 3.
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", false);
            args.putBoolean("showNavigationArrows", true);

            caldroidFragment.setArguments(args);
        }

        int currentDate = Calendar.getInstance().get(Calendar.DATE);
        // A tapped day becomes the booking date; the time of day comes from the time picker.
        caldroidFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                // English locale keeps the date digits in ASCII; the empty time makes
                // getOpenBooking use the current clock time.
                getOpenBooking(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date), "");
            }
        });

        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar1, caldroidFragment);
        t.commit();
        // The picker is built after the calendar transaction is committed, and callCalender runs
        // the same restore-or-arguments step again; any exception it throws is sent to Sentry and
        // onCreate goes on.
        setSelectTimeData();
        try {
            callCalender(savedInstanceState);
        } catch (Exception e) {
            Sentry.captureException(e);
        }
        confirmButton.setOnClickListener((View view) -> {
            setReschedule();
        });

    }

    /**
     * An empty argument means now: an empty dt gives today in the default locale and an empty
     * dt_time_old the current time. For example, tapping a day at 14:05:09 gives "<that day>
     * 14:05:09".
     */
    public void getOpenBooking(String dt, String dt_time_old) {

        if (dt.equals("")) {
            Date date = new Date();
            dt_date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        } else {
            dt_date = dt;
        }
        if (dt_time_old.equals("")) {
            Date date = new Date();
            dt_time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
        } else {
            dt_time = dt_time_old;
        }
        selected_date = dt_date + " " + dt_time;
    }


    /**
     * Pairs each entry of R.array.time with the entry at the same index in R.array.time_suffix, so
     * the suffix array must be at least as long as the time array or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setSelectTimeData() {
        ArrayList<SelectTimeBean> arrayList = new ArrayList<>();
        String time[] = getResources().getStringArray(R.array.time);
        String time_suffix[] = getResources().getStringArray(R.array.time_suffix);

        for (int i = 0; i < time.length; i++) {
            SelectTimeBean selectTimeBean = new SelectTimeBean();
            // The validity check only logs; every entry is added either way.
            if (AppConstants.isTimeValid(time[i] + ":" + time_suffix[i])) {
                Log.e("Time Vaild", time[i] + " " + time_suffix[i]);
            }
            selectTimeBean.setTime(time[i]);
            selectTimeBean.setTimePrefix(time_suffix[i]);

            arrayList.add(selectTimeBean);
        }
        selectTimeAdapter = new SelectTimeAdapter(arrayList, 4, rv_select_time);
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        pickerLayoutManager.setChangeAlpha(true);
        pickerLayoutManager.setScaleDownBy(0.3f);
        pickerLayoutManager.setScaleDownDistance(0.5f);
        rv_select_time.setLayoutManager(pickerLayoutManager);
        rv_select_time.setAdapter(selectTimeAdapter);

        // post queues the scroll on the view's message queue, so it runs after the current layout
        // pass and brings the picker to the last time entry.
        rv_select_time.post(() -> {
            // Call smooth scroll
            rv_select_time.smoothScrollToPosition(
                    selectTimeAdapter.getItemCount() - 1);
        });

        SnapHelper snapHelper = new LinearSnapHelper();
        // Scrolling settles on an item boundary, so the stop listener reads a whole item.
        snapHelper.attachToRecyclerView(rv_select_time);
        // selectedTime keeps the first TextView's time with the AM/PM suffix of the second child,
        // for example "7:00 PM". This also runs when the scroll at open comes to rest.
        pickerLayoutManager.setOnScrollStopListener(view -> {
            // The item view must be a LinearLayout whose first two children are TextViews; any
            // other item layout throws ClassCastException here.
            LinearLayout linearLayout = (LinearLayout) view;
            int numberofchild = linearLayout.getChildCount();
            TextView textView = (TextView) linearLayout.getChildAt(0);
            TextView textViewSuffix = (TextView) linearLayout.getChildAt(1);
            selectedTime = textView.getText() + " " + textViewSuffix.getText();

        });


    }

    /**
     * Sends userid, bookingId, startTime, bookingDate and isClient=false. bookingDate is selected_date, which
     * only getOpenBooking fills in.
     */
    private void setReschedule() {

        // Both onResponse and onFailure dismiss this dialog.
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", AppConstants.getUserID(this));
        jsonObject.addProperty("bookingId", book_id);
        jsonObject.addProperty("startTime", selectedTime);
        // With no day tapped, today's date and the current time are sent.
        if (selected_date.equals("")) {
            getOpenBooking("", "");
        }
        jsonObject.addProperty("bookingDate", selected_date);
        jsonObject.addProperty("isClient", false);
        Call<RescheduleModel> call = apiInterface.reschedule(jsonObject);
        call.enqueue(new Callback<RescheduleModel>() {
            @Override
            public void onResponse(Call<RescheduleModel> call, Response<RescheduleModel> response) {
                AppProgressDialog.getInstance(RescheduleActivity.this).dismiss();

                switch (response.code()) {
                    // On success nothing else happens and the screen stays open.
                    case 200:
                        break;
                    case 401:
                    case 403:
                    case 400:
                        final Gson gson = new GsonBuilder().create();
                        AddBanKAccountCall apiMesage = new AddBanKAccountCall();
                        try {

                            // The body is parsed before the 401 check, so a 401 whose body cannot
                            // be read or parsed shows the generic message instead of the
                            // unauthorized dialog.
                            apiMesage = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);

                            if (response.code() == 401) {
                                CustomDialog.unauthorizedShow(RescheduleActivity.this);
                            } else {
                                // A 400 or 403 shows the server's message, or the generic text if
                                // the body parsed to null.
                                CustomDialog.apiMessage(RescheduleActivity.this, apiMesage != null ? apiMesage.message : getResources().getString(R.string.something_went_wrong), () -> {
                                });

                            }
                        } catch (IOException | JsonParseException e) {
                            Sentry.captureException(e);
                            CustomDialog.apiMessage(RescheduleActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                        break;
                    default:
                        // Any other code, e.g. 500, shows the generic message.
                        CustomDialog.apiMessage(RescheduleActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                        break;
                }

            }

            @Override
            public void onFailure(Call<RescheduleModel> call, Throwable t) {
                AppProgressDialog.getInstance(RescheduleActivity.this).dismiss();
                // The toast joins the R.string.error text directly to the throwable's message.
                Toast.makeText(RescheduleActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Puts back the child fragment manager that CaldroidFragment.onDetach clears, as the app's
     * other Caldroid fragments do.
     */
    public static class RescheduleCaldroidFragment extends CaldroidFragment {
        @Override
        public void onDetach() {
            // The child manager is captured before super.onDetach so it can be put back
            // afterwards; reading it after the call would give the cleared value.
            FragmentManager childFragmentManager = getChildFragmentManager();
            super.onDetach();
            Utility.restoreChildFragmentManager(this, childFragmentManager);
        }
    }

    /**
     * The same restore-or-arguments step as in onCreate, on the same fragment; onCreate catches
     * anything it throws.
     */
    private void callCalender(Bundle savedInstanceState) {
        // If Activity is created after rotation
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // If activity is created from fresh
        else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", false);
            args.putBoolean("showNavigationArrows", true);

            caldroidFragment.setArguments(args);
        }

        int currentDate = Calendar.getInstance().get(Calendar.DATE);

    }
}
