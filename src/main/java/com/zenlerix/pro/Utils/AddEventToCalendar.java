package com.zenlerix.pro.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.util.Log;

import io.sentry.Sentry;

import java.util.Date;

public class AddEventToCalendar {

    /**
     * Opens the device calendar's new-event screen filled with the title, description, start and
     * end, so the user saves it there; no calendar permission is needed. Without a calendar app
     * nothing happens.
     */
    public static void addEventToCalendar(Context context, String title, String description, Date startDate, Date endDate) {
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Sentry.captureException(e);
            Log.e("Exception", "addEventToCalendar : " + e.getLocalizedMessage());
        }
    }
}
