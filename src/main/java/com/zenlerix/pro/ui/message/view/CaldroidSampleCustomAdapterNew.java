/*
 * Renders each day cell of the Caldroid month grid and keeps a single highlight that moves to
 * whichever day is tapped. getView inflates or reuses a cell, grays out days from other months,
 * marks disabled or out-of-range days, shades selected days, and highlights today when it is
 * neither disabled nor selected. The field preView remembers the highlighted cell; both today's
 * rendering and the click listener overwrite it, and the listener clears the previous cell before
 * highlighting the new one. The inherited setCustomResources runs last, so any per-date resources
 * it applies win over these.
 */
package com.zenlerix.pro.ui.message.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.zenlerix.pro.R;

import hirondelle.date4j.DateTime;

import java.util.Map;

public class CaldroidSampleCustomAdapterNew extends CaldroidGridAdapter {
    private final ChatActivity chatActivity;
    /**
     * The last highlighted cell view, shared by every cell of this adapter; it stays null until
     * today is drawn or a cell is tapped.
     */
    private View preView;

    public CaldroidSampleCustomAdapterNew(Context context, int month, int year,
                                          Map<String, Object> caldroidData,
                                          Map<String, Object> extraData, ChatActivity chatActivity) {
        super(context, month, year, caldroidData, extraData);
        this.chatActivity = chatActivity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.custom_cell, null);
        }

        // Padding is saved here because setBackgroundResource can replace a view's padding with
        // the drawable's own; it is restored after all background changes.
        int topPadding = convertView.getPaddingTop();
        int leftPadding = convertView.getPaddingLeft();
        int bottomPadding = convertView.getPaddingBottom();
        int rightPadding = convertView.getPaddingRight();

        TextView tv1 = (TextView) convertView.findViewById(R.id.tv1);
        tv1.setTextColor(Color.BLACK);

        // Get dateTime of this cell
        DateTime dateTime = this.datetimeList.get(position);
        Resources resources = context.getResources();

        // Set color of the dates in prev / next month
        if (dateTime.getMonth() != month) {
            tv1.setTextColor(resources
                    .getColor(R.color.caldroid_darker_gray));
        }

        boolean shouldResetDiabledView = false;
        boolean shouldResetSelectedView = false;

        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.contains(dateTime))) {
            tv1.setTextColor(CaldroidFragment.disabledTextColor);
            if (CaldroidFragment.disabledBackgroundDrawable == -1) {
                convertView.setBackgroundResource(R.drawable.disable_cell);
            } else {
                convertView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }

            // A disabled today still stands out, because its disabled background is swapped for a
            // bordered one.
            if (dateTime.equals(getToday())) {
                convertView.setBackgroundResource(R.drawable.red_border_gray_bg);
            }

        } else {
            shouldResetDiabledView = true;
        }

        // Customize for selected dates
        if (selectedDates != null && selectedDates.contains(dateTime)) {
            convertView.setBackgroundColor(resources.getColor(R.color.caldroid_sky_blue));

            tv1.setTextColor(Color.BLACK);

        } else {
            shouldResetSelectedView = true;
        }


        // Today's pink highlight applies only when the day is neither disabled nor selected, so a
        // selected today stays sky blue.
        if (shouldResetDiabledView && shouldResetSelectedView) {
            // Customize for today
            if (dateTime.equals(getToday())) {
                convertView.setBackgroundResource(R.drawable.pink_round_back);
                preView = convertView;
            } else {
                convertView.setBackgroundResource(R.drawable.cell_bg);
            }
        }

        // Highlight the tapped cell and reset the previously highlighted one
        convertView.setOnClickListener(view -> {
            if (preView != null) {
                // The cast assumes the custom_cell root is a LinearLayout. The old cell is reset
                // to white with black text, not to its original cell_bg.
                LinearLayout oldLayout = (LinearLayout) preView;
                oldLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                TextView oldTV = oldLayout.findViewById(R.id.tv1);
                oldTV.setTextColor(context.getResources().getColor(R.color.black));
            }


            view.setBackgroundResource(R.drawable.pink_round_back);
            preView = view;
        });

        tv1.setText("" + dateTime.getDay());

        // Restore the original padding
        convertView.setPadding(leftPadding, topPadding, rightPadding,
                bottomPadding);

        // Set custom color if required
        setCustomResources(dateTime, convertView, tv1);

        return convertView;
    }
}
