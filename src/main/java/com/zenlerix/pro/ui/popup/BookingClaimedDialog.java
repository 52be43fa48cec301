/*
 * Shows a full-screen confirmation dialog for a claimed booking, with the booking date in short
 * form. It has no title and cannot be cancelled. Tapping the calendar card adds a calendar event
 * that starts at that date and lasts totalHours, then dismisses the dialog and calls the listener.
 */
package com.zenlerix.pro.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AddEventToCalendar;
import com.zenlerix.pro.listner.OnCompleteListner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BookingClaimedDialog {
    public static void showClaimJobDialog(Context context, Date filterTodayDate, double totalHours, OnCompleteListner onCompleteListner) {
        // Returns without showing anything when either the context or the date is missing.
        if (context == null) return;
        if (filterTodayDate == null) return;


        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancellable by back press or outside touch; the dismiss shown here runs from the
        // calendar card click.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.layout_job_claim_success);

        TextView tvDate = dialog.findViewById(R.id.tvDate);
        CardView cardAddCalender = dialog.findViewById(R.id.cardAddCalender);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, MMM d", Locale.getDefault());
        tvDate.setText(simpleDateFormat.format(filterTodayDate));

        cardAddCalender.setOnClickListener(view -> {
            Calendar cal = Calendar.getInstance();
             cal.setTime(filterTodayDate);
            // Captured before the calendar is advanced, so the start stays at the booking time
            // while cal moves on to the end time.
            Date startDate = cal.getTime();
            cal.add(Calendar.HOUR_OF_DAY, (int) totalHours);
            // Converts the fractional hours to whole minutes. For 2.75 hours, 2 hours are added,
            // then 0.75 × 3600 rounds to 2700 seconds, and integer division by 60 gives 45
            // minutes.
            cal.add(Calendar.MINUTE, (int) (Math.round((totalHours - (int) totalHours) * 3600) / 60));
            AddEventToCalendar.addEventToCalendar(context, "Cleaning with Brightmop.example", "Cleaning with Brightmop.example", startDate, cal.getTime());
            dialog.dismiss();
            onCompleteListner.onComplete();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Clears the default dim so the black_overlay background set below supplies the
            // darkening.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
        }
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }
}
