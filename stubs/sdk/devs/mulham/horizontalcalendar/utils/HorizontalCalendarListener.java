// Stand-in for HorizontalCalendar's HorizontalCalendarListener (devs.mulham.horizontalcalendar),
// not served by Maven Central: told which date the user picked in the strip.
package devs.mulham.horizontalcalendar.utils;

import java.util.Calendar;

public abstract class HorizontalCalendarListener {

    /** date is the picked day at 00:00; position is its index in the strip. */
    public abstract void onDateSelected(Calendar date, int position);
}
