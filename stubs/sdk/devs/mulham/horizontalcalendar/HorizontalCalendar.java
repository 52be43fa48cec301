// Stand-in for HorizontalCalendar's HorizontalCalendar (devs.mulham.horizontalcalendar), not
// served by Maven Central: a strip of days from the range's first to its last day, a given number
// on screen at once, each cell showing three formatted texts (e.g. "Mon", "07", "Jun"). Today, or
// the first day when today is outside the range, starts selected; tapping a cell selects it,
// centres it and tells the listener.
package devs.mulham.horizontalcalendar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

public class HorizontalCalendar {

    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    private final List<Calendar> days;
    private final int datesOnScreen;
    private final Config config;
    private int selectedPosition;
    private HorizontalCalendarListener calendarListener;

    private HorizontalCalendar(Builder builder) {
        config = builder.config;
        datesOnScreen = Math.max(1, builder.datesOnScreen);
        days = daysBetween(builder.startDate, builder.endDate);

        // A plain ViewGroup at viewId is accepted here and gets a list added inside it; the
        // library instead expects the view at viewId to be its HorizontalCalendarView.
        View found = builder.rootView.findViewById(builder.viewId);
        if (found instanceof RecyclerView) {
            list = (RecyclerView) found;
        } else if (found instanceof ViewGroup) {
            list = new HorizontalCalendarView(found.getContext());
            ((ViewGroup) found).addView(list, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            throw new IllegalArgumentException("No HorizontalCalendarView with the given id in rootView");
        }

        selectedPosition = indexOf(Calendar.getInstance());
        if (selectedPosition < 0) selectedPosition = 0;

        layoutManager = new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(new DayAdapter());
        // Cells take their width from the list's: when that changes they are bound again.
        list.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft) {
                list.post(() -> {
                    RecyclerView.Adapter<?> adapter = list.getAdapter();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    centre(selectedPosition);
                });
            }
        });
        list.post(() -> centre(selectedPosition));
    }

    public void setCalendarListener(HorizontalCalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    private void select(int position) {
        if (position < 0 || position >= days.size()) return;
        int previous = selectedPosition;
        selectedPosition = position;
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(previous);
            adapter.notifyItemChanged(position);
        }
        centre(position);
        if (calendarListener != null) {
            // Only onDateSelected is called; the library also reports scrolls and long clicks to
            // its listener.
            calendarListener.onDateSelected((Calendar) days.get(position).clone(), position);
        }
    }

    private void centre(int position) {
        int cellWidth = cellWidth();
        int offset = list.getWidth() > 0 ? (list.getWidth() - cellWidth) / 2 : cellWidth * (datesOnScreen / 2);
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    private int cellWidth() {
        int width = list.getWidth() - list.getPaddingLeft() - list.getPaddingRight();
        if (width <= 0) width = list.getResources().getDisplayMetrics().widthPixels;
        return width / datesOnScreen;
    }

    private int indexOf(Calendar date) {
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            if (day.get(Calendar.YEAR) == date.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
        }
        return -1;
    }

    /** Every day from start's to end's, both included, each at 00:00. */
    private static List<Calendar> daysBetween(Calendar start, Calendar end) {
        List<Calendar> result = new ArrayList<>();
        if (start == null || end == null) return result;
        Calendar day = (Calendar) start.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Calendar last = (Calendar) day.clone();
        last.setTimeInMillis(end.getTimeInMillis());
        while (!day.after(last)) {
            result.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return result;
    }

    private final class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            cell.setPadding(0, padding, 0, padding);
            cell.setClickable(true);
            DayHolder holder = new DayHolder(cell,
                    text(cell, config.topTextSize), text(cell, config.middleTextSize), text(cell, config.bottomTextSize));
            // Selection changes only on a tap here; the library also selects the day a scroll
            // settles on in the centre and tells the listener.
            cell.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
            return holder;
        }

        private TextView text(LinearLayout cell, float sizeSp) {
            TextView view = new TextView(cell.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            cell.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params == null) {
                params = new RecyclerView.LayoutParams(cellWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params.width = cellWidth();
            }
            holder.itemView.setLayoutParams(params);

            Calendar day = days.get(position);
            holder.top.setText(format(config.topFormat, day));
            holder.middle.setText(format(config.middleFormat, day));
            holder.bottom.setText(format(config.bottomFormat, day));
            holder.top.setVisibility(config.showTopText ? View.VISIBLE : View.GONE);
            holder.bottom.setVisibility(config.showBottomText ? View.VISIBLE : View.GONE);

            boolean selected = position == selectedPosition;
            int color = selected ? config.selectedTextColor : config.textColor;
            holder.top.setTextColor(color);
            holder.middle.setTextColor(color);
            holder.bottom.setTextColor(color);
            holder.itemView.setSelected(selected);
            holder.itemView.setBackgroundColor(selected ? 0x33FFFFFF : 0x00000000);
        }

        private String format(String pattern, Calendar day) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(day.getTime());
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    private static final class DayHolder extends RecyclerView.ViewHolder {
        final TextView top;
        final TextView middle;
        final TextView bottom;

        DayHolder(View itemView, TextView top, TextView middle, TextView bottom) {
            super(itemView);
            this.top = top;
            this.middle = middle;
            this.bottom = bottom;
        }
    }

    private static final class Config {
        String topFormat = "EEE";
        String middleFormat = "dd";
        String bottomFormat = "MMM";
        float topTextSize = 14f;
        float middleTextSize = 24f;
        float bottomTextSize = 14f;
        boolean showTopText = true;
        boolean showBottomText = true;
        int textColor = 0xFF9E9E9E;
        int selectedTextColor = 0xFF000000;
    }

    public static class Builder {
        private final View rootView;
        private final int viewId;
        private final Config config = new Config();
        private Calendar startDate;
        private Calendar endDate;
        private int datesOnScreen = 5;

        /** viewId names the HorizontalCalendarView (or a container for one) inside rootView. */
        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder datesNumberOnScreen(int datesOnScreen) {
            this.datesOnScreen = datesOnScreen;
            return this;
        }

        public ConfigBuilder configure() {
            return new ConfigBuilder(this);
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }

    /** The look of the cells; end() goes back to the Builder. */
    public static class ConfigBuilder {
        private final Builder builder;

        ConfigBuilder(Builder builder) {
            this.builder = builder;
        }

        /** SimpleDateFormat pattern of the top text. */
        public ConfigBuilder formatTopText(String pattern) {
            builder.config.topFormat = pattern;
            return this;
        }

        public ConfigBuilder formatMiddleText(String pattern) {
            builder.config.middleFormat = pattern;
            return this;
        }

        public ConfigBuilder formatBottomText(String pattern) {
            builder.config.bottomFormat = pattern;
            return this;
        }

        /** Sizes in sp of the top, middle and bottom texts. */
        public ConfigBuilder textSize(float top, float middle, float bottom) {
            builder.config.topTextSize = top;
            builder.config.middleTextSize = middle;
            builder.config.bottomTextSize = bottom;
            return this;
        }

        public ConfigBuilder showTopText(boolean show) {
            builder.config.showTopText = show;
            return this;
        }

        public ConfigBuilder showBottomText(boolean show) {
            builder.config.showBottomText = show;
            return this;
        }

        /** Colour of the texts of other days, and of the selected day. */
        public ConfigBuilder textColor(int textColor, int selectedTextColor) {
            builder.config.textColor = textColor;
            builder.config.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder end() {
            return builder;
        }
    }
}
