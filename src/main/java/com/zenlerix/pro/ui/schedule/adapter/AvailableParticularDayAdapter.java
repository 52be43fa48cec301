/*
 * Lists one day's time slots, stored as "HH:mm" and shown as "hh:mm a". Tapping a time opens a
 * bottom sheet whose start and end fields are filled through a 12-hour picker limited to
 * 07:00–20:00. Confirming writes both times back to the slot only when start is before end. The
 * first row's plus button appends a copy of that slot, up to three. Later rows' minus buttons log
 * the removed slot in the availability preference through AppConstants and drop it. The list is
 * changed in place, so the owning Datum sees every edit.
 */
package com.zenlerix.pro.ui.schedule.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.ui.schedule.model.Avaibility;
import com.zenlerix.pro.ui.schedule.model.AvailabilityModel;

import io.sentry.Sentry;

import java.lang.reflect.Type;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AvailableParticularDayAdapter extends RecyclerView.Adapter<AvailableParticularDayAdapter.HeaderViewHolder> {

    private Context context;
    private List<Avaibility> AvailabilityList;
    /**
     * sdf is the stored form and sdfs the shown form, e.g. "14:30" is shown as "02:30 PM".
     * Locale.US fixes the AM/PM markers so shown text parses back.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
    SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a", Locale.US);
    Dialog dialog;
    public static JsonArray req = new JsonArray();

    public AvailableParticularDayAdapter(Context context, List<Avaibility> AvailabilityList) {
        this.context = context;
        this.AvailabilityList = AvailabilityList;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.adapter_particular_days, parent, false);
        return new HeaderViewHolder(headerView);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int pos) {

        try {
            // If either stored time fails to parse, the error goes to Sentry and no text is set,
            // so a recycled holder keeps the previous row's times.
            Date time_start = sdf.parse(AvailabilityList.get(pos).getStartTime());
            Date time_end = sdf.parse(AvailabilityList.get(pos).getEndTime());
            holder.tv_start_time.setText(sdfs.format(time_start));
            holder.tv_end_time.setText(sdfs.format(time_end));

            System.out.println("Time Display: " + sdfs.format(time_start));
        } catch (ParseException e) {
            Sentry.captureException(e);
        }

        // Both time fields open the same sheet, which edits start and end together for the slot at
        // pos. Add and remove call notifyDataSetChanged, so every row rebinds and captures its new
        // position.
        holder.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpDialog(holder,pos);
            }
        });

        holder.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popUpDialog(holder,pos);
            }
        });

        holder.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A day holds at most three slots; at three the tap does nothing.
                if (AvailabilityList.size() >= 3) {

                } else {
                    // The copy takes user, times, weekday and flags from the tapped slot, which is
                    // always row 0 because only that row shows the plus button. Its id is set to
                    // 0.
                    Avaibility avaibility = new Avaibility();


                    avaibility.setId(0);
                    avaibility.setUserId(AvailabilityList.get(pos).getUserId());
                    avaibility.setStartTime(AvailabilityList.get(pos).getStartTime());
                    avaibility.setEndTime(AvailabilityList.get(pos).getEndTime());
                    avaibility.setWeekDay(AvailabilityList.get(pos).getWeekDay());
                    avaibility.setDelete(AvailabilityList.get(pos).getDelete());
                    avaibility.setDayOff(AvailabilityList.get(pos).getDayOff());

                    AvailabilityList.add(avaibility);

                    notifyDataSetChanged();
                }
            }
        });

        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last slot is never removed; with one slot left the tap does nothing.
                if (AvailabilityList.size() > 1) {

                    // Read-modify-write of a JSON list kept in preferences. The removed slot is
                    // appended as AvailabilityModel(1, id, weekday) to any entries already stored,
                    // or it starts a new one-item list when the stored string is "".
                    String availability = AppConstants.getAvailablity(context);
                    Gson g = new Gson();



                    if (!availability.equals("")) {
                        Type type = new TypeToken<ArrayList<AvailabilityModel>>() {
                        }.getType();
                        ArrayList<AvailabilityModel> pendingRemovals = g.fromJson(availability, type);

                        pendingRemovals.add(new AvailabilityModel(1, AvailabilityList.get(pos).getId(), AvailabilityList.get(pos).getWeekDay()));

                        String response = g.toJson(pendingRemovals);

                        AppConstants.setAvailablity(context, response);
                    } else {
                        ArrayList<AvailabilityModel> list = new ArrayList<>();

                        list.add(new AvailabilityModel(1, AvailabilityList.get(pos).getId(), AvailabilityList.get(pos).getWeekDay()));

                        String response = g.toJson(list);

                        AppConstants.setAvailablity(context, response);
                    }

                    // List.remove(Object) drops the first element equal to the slot at pos.
                    AvailabilityList.remove(AvailabilityList.get(pos));

                    notifyDataSetChanged();
                }
            }
        });

        // Only row 0 offers adding and only later rows offer removing.
        if (pos > 0) {
            holder.iv_minus.setVisibility(View.VISIBLE);
            holder.iv_add.setVisibility(View.GONE);
        } else {
            holder.iv_minus.setVisibility(View.GONE);
            holder.iv_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new sheet on each tap and keeps it in the dialog field, which the confirm button
     * dismisses.
     */
    private void popUpDialog(HeaderViewHolder holder,int pos) {
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.popup_time_pickers);

        TextView tv_start = dialog.findViewById(R.id.tv_start);
        TextView tv_end = dialog.findViewById(R.id.tv_end);
        CardView cardViewSetTime = dialog.findViewById(R.id.cardViewSetTime);


        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHourPicker(tv_start);
            }
        });

        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHourPicker(tv_end);
            }
        });

        cardViewSetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both texts are parsed with the display pattern. If either does not match "hh:mm
                // a", the error goes to Sentry and the sheet stays open.
                String time_one = tv_start.getText().toString();
                String time_two = tv_end.getText().toString();
                try {
                    Date time_one_formate = sdfs.parse(time_one);
                    Date time_two_formate = sdfs.parse(time_two);

                    // Time-only text parses onto the same base day, so only clock times are
                    // compared. "09:00 AM" to "05:00 PM" is accepted; equal times or an end before
                    // the start get the toast.
                    if (time_one_formate.before(time_two_formate)) {


                        // Converted back to the stored form, e.g. "05:00 PM" becomes "17:00".
                        AvailabilityList.get(pos).setStartTime(sdf.format(time_one_formate));
                        AvailabilityList.get(pos).setEndTime(sdf.format(time_two_formate));

                        notifyDataSetChanged();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.please_select_valid_time_range), Toast.LENGTH_LONG).show();
                    }

                } catch (ParseException e) {
                    Sentry.captureException(e);
                }
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    /**
     * Opens a 12-hour picker preset to the current time and writes the choice into the given field
     * only if it lies in the allowed window.
     */
    public void showHourPicker(final TextView tv_end) {
        final Calendar myCalender = Calendar.getInstance();
        int hour = myCalender.get(Calendar.HOUR_OF_DAY);
        int minute = myCalender.get(Calendar.MINUTE);

        TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The choice is only handled while the picker view is on screen.
                if (view.isShown()) {

                    // These Time values share one base day, so after and before compare clock
                    // times. Both bounds are strict, so 07:00 through 20:00 pass: 06:59 is
                    // refused, 20:00 accepted and 20:01 refused.
                    java.sql.Time selectedTime = new java.sql.Time(hourOfDay, minute, 0);

                    java.sql.Time min = new java.sql.Time(6, 59, 0);
                    java.sql.Time max = new java.sql.Time(20, 01, 0);

                    // Same locale as sdfs, which parses this text back
                    SimpleDateFormat _24HourSDF = new SimpleDateFormat("hh:mm a", Locale.US);
                    // Produces text such as "08:15 PM", the same pattern that the confirm button
                    // parses.
                    String date = _24HourSDF.format(selectedTime);

                    if (selectedTime.after(min) && selectedTime.before(max)) {
                        tv_end.setText(date);
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.please_select_time_between), Toast.LENGTH_LONG).show();
                    }

                }
            }
        };
        // The final false selects the 12-hour picker with an AM/PM switch.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, myTimeListener, hour, minute, false);
        timePickerDialog.setTitle(context.getResources().getString(R.string.choose_hour));
        ((TimePickerDialog) timePickerDialog).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        timePickerDialog.show();
    }

    @Override
    public int getItemCount() {
        return AvailabilityList.size();
    }


    /**
     * Caches the two time fields and the add and remove icons of one slot row.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_start_time, tv_end_time;
        ImageView iv_minus, iv_add;


        public HeaderViewHolder(View itemView) {
            super(itemView);

            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            iv_minus = (ImageView) itemView.findViewById(R.id.iv_minus);


        }
    }
}
