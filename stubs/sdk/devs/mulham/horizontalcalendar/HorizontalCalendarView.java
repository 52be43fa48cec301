// Stand-in for HorizontalCalendar's HorizontalCalendarView (devs.mulham.horizontalcalendar), not
// served by Maven Central: the horizontal list that layouts declare for the date strip, which
// HorizontalCalendar.Builder fills with one cell per day.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalCalendarView extends RecyclerView {

    public HorizontalCalendarView(Context context) {
        super(context);
    }

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
