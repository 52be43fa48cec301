/*
 * Inflates fragment_reschedule and returns it; the Calendar lines only log the current moment and
 * the moment one year later under "TAG", without touching the view.
 */
package com.zenlerix.pro.ui.message.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zenlerix.pro.R;

import java.util.Calendar;
import java.util.Date;

public class RescheduleFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_reschedule, container, false);

        Calendar calendar = Calendar.getInstance();

        Date date= calendar.getTime();
        calendar.add(Calendar.YEAR, 1);

         Date nextYear=calendar.getTime();
        Log.d("TAG", ""+date);
        Log.d("TAG", "nextYear "+nextYear);

        return v;
    }
}
