/*
 * Draws each cell of a Caldroid month grid. Days outside the shown month are greyed, and disabled
 * or out-of-range days get the disabled look. Selected days turn sky blue, and today, or a
 * preselected date, is marked in pink. Under the day number it prints one dot per booking, read
 * from a JSON map in shared preferences. A tap moves the pink mark from the cell kept in preView
 * to the tapped one. It then passes the date as "yyyy-MM-dd" to Schedule0Fragment.getOpenBooking
 * and drops the preselected date, so later draws mark today.
 */
package com.zenlerix.pro.ui.schedule.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;
import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.schedule.view.Schedule0Fragment;

import hirondelle.date4j.DateTime;

import io.sentry.Sentry;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CaldroidSampleCustomAdapter extends CaldroidGridAdapter {

	private Schedule0Fragment schedule0Fragment;
	private HashMap<String, String> hashMap;
	/**
	 * The pink-marked cell, kept so the next tap can turn it back to white with black text.
	 */
	private View preView;
	/**
	 * When set, this date takes today's place as the marked cell; the first tap clears it.
	 */
	private Date dateTimeToSelected = null;

	public CaldroidSampleCustomAdapter(Context context, int month, int year,
			Map<String, Object> caldroidData,
			Map<String, Object> extraData, Schedule0Fragment schedule0Fragment,
									   Date date) {
		super(context, month, year, caldroidData, extraData);
		this.schedule0Fragment = schedule0Fragment;

		// Booking counts per day, keyed by "yyyy-M-d"
		String availability = context.getSharedPreferences("ZenleRixPreferences", Context.MODE_PRIVATE)
				.getString("DemandBookMap", "");
		Type mapType = new TypeToken<HashMap<String, String>>() {
		}.getType();
		Gson gsonData = new Gson();
		// hashMap can be null; the dot drawing checks for that before using it.
		hashMap = gsonData.fromJson(availability, mapType);
		this.dateTimeToSelected = date;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cellView= convertView;

		// For reuse
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cellView = inflater.inflate(R.layout.custom_cell, null);
		}


		int topPadding = cellView.getPaddingTop();
		int leftPadding = cellView.getPaddingLeft();
		int bottomPadding = cellView.getPaddingBottom();
		int rightPadding = cellView.getPaddingRight();

		TextView tv1 = (TextView) cellView.findViewById(R.id.tv1);
		TextView tv2 = (TextView) cellView.findViewById(R.id.tv2);
		tv1.setTextColor(Color.BLACK);
		// Get dateTime of this cell
		DateTime dateTime = this.datetimeList.get(position);
		Resources resources = context.getResources();
		// Set color of the dates in previous / next month
		if (dateTime.getMonth() != month) {
			tv1.setTextColor(resources
					.getColor(R.color.caldroid_darker_gray));
		}

		// Today's pink mark or the plain cell background is applied only when neither the disabled
		// nor the selected styling was used.
		boolean shouldResetDiabledView = true;
		boolean shouldResetSelectedView = true;
		// Customize for disabled dates and date outside min/max dates
		if ((minDateTime != null && dateTime.lt(minDateTime))
				|| (maxDateTime != null && dateTime.gt(maxDateTime))
				|| (disableDates != null && disableDates.indexOf(dateTime) != -1)) {
            tv1.setTextColor(CaldroidFragment.disabledTextColor);
			if (CaldroidFragment.disabledBackgroundDrawable == -1) {
				cellView.setBackgroundResource(R.drawable.disable_cell);
			} else {
				cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
			}

            // A disabled cell that is also today or the preselected date gets a red border over
            // the disabled look.
            if (dateTimeToSelected == null ? dateTime.equals(getToday()) : dateTime.equals(CalendarHelper.convertDateToDateTime(dateTimeToSelected)))
            {
				cellView.setBackgroundResource(R.drawable.red_border_gray_bg);
			}

			shouldResetDiabledView = false;
		}

		// Customize for selected dates
		if (selectedDates != null && selectedDates.indexOf(dateTime) != -1) {

            // Runs after the disabled branch, so a day that is both disabled and selected ends up
            // sky blue.
            cellView.setBackgroundColor(resources
                    .getColor(R.color.caldroid_sky_blue));

            tv1.setTextColor(Color.BLACK);

			shouldResetSelectedView = false;
		}

		if (shouldResetDiabledView && shouldResetSelectedView ) {

            // Customize for today (or the preselected date)

			if (dateTimeToSelected == null ? dateTime.equals(getToday()) : dateTime.equals(CalendarHelper.convertDateToDateTime(dateTimeToSelected)))

		{
				cellView.setBackgroundColor(context.getResources().getColor(R.color.text_color_darkpink));
				tv1.setTextColor(Color.WHITE);
				// Remembered so the first tap can clear this initial mark.
				preView = cellView;
			}

			else {
				cellView.setBackgroundResource(R.drawable.cell_bg);
			}
		}

		cellView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (preView != null) {
					// The cast assumes the cell layout's root view is a LinearLayout.
					LinearLayout layout = (LinearLayout) preView;
					layout.setBackgroundColor(context.getResources().getColor(R.color.white));

					TextView tv_goneDate = layout.findViewById(R.id.tv1);
					tv_goneDate.setTextColor(context.getResources().getColor(R.color.black));
				}
				LinearLayout layout = (LinearLayout) v;

				layout.setBackgroundColor(context.getResources().getColor(R.color.text_color_darkpink));
				TextView tv_seletecd= layout.findViewById(R.id.tv1);
				tv_seletecd.setTextColor(Color.WHITE);
				preView = v;

				// Month and day are not zero-padded, so month 3 and day 7 give "…-3-7". Parsing
				// ignores the digit count of "dd", and reformatting yields "…-03-07".
				String dateStr = dateTime.getYear() + "-" + dateTime.getMonth() + "-" + dateTime.getDay();
				Date date = null;

				try {
					date = new SimpleDateFormat("yyyy-M-dd", Locale.ENGLISH).parse(dateStr);
				} catch (ParseException e) {
					Sentry.captureException(e);
				}
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				String dateString = formatter.format(date);

				// Cleared so later redraws mark today instead of the preselected date.
				dateTimeToSelected = null;
				schedule0Fragment.getOpenBooking(dateString);
			}
		});

		tv1.setText("" + dateTime.getDay());
		// Built in the same unpadded year-month-day form as the map keys. A stored value of "3"
		// prints "●●●", and a value of zero or less prints nothing.
		String check = ""+ dateTime.getYear() + "-"+  dateTime.getMonth() + "-"+  dateTime.getDay();
		tv2.setText("");
		if (hashMap!=null){
			if (hashMap.containsKey(check)) {
				StringBuilder sb = new StringBuilder();
				int val = Integer.parseInt(hashMap.get(check));
				for (int i = 1; i <= val; i++) {

					sb.append("\u25CF");
				}
				tv2.setText(sb);
				tv2.setTextColor(context.getResources().getColor(R.color.text_color_darkpink));
			}
		}

		// Somehow after setBackgroundResource, the padding collapse.
		// This is to recover the padding
		cellView.setPadding(leftPadding, topPadding, rightPadding,
				bottomPadding);

		// Set custom color if required
		setCustomResources(dateTime, cellView, tv1);
		return cellView;
	}
}
