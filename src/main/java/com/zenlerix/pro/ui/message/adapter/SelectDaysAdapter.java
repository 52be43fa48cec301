/*
 * Horizontal day picker. Each entry is an "EEEE dd MMM yyyy" string, shown as weekday and day of
 * month, and a tap reports that day reformatted as "yyyy-MM-dd hh:mm:ss" through OnClickListener.
 * The field pos is a one-shot scroll target: binding the third row while pos is not -1 simulates a
 * click that smooth-scrolls the RecyclerView to pos and resets pos to -1, so later taps on the
 * container scroll to the tapped row.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectDaysAdapter extends RecyclerView.Adapter<SelectDaysAdapter.MyViewHolder> {
    private String[] timeBeanArrayList;
    /**
     * -1 means no pending scroll; any other value is the row to scroll to on the first container
     * click.
     */
    private int pos;
    private RecyclerView recyclerView;
    String new_d;


    SelectDaysAdapter.OnClickListener onClickListener;

    public SelectDaysAdapter(String []timeBeanArrayList, int pos, RecyclerView recyclerView,
                             SelectDaysAdapter.OnClickListener onClickListener) {
        this.timeBeanArrayList = timeBeanArrayList;
        this.pos = pos;
        this.recyclerView = recyclerView;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_selector, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The first space-separated token becomes the weekday and the second the day of month; an
        // entry with fewer than two tokens throws.
        String[] split = timeBeanArrayList[position].split(" ");
        String weekDay = split[0];
        String dayOfMonth = split[1];

        holder.txt_select_time.setText(weekDay);
        holder.txt_select_date.setText(dayOfMonth);
        if (position == 2) {
            if (pos != -1) {
                // performClick fires the linearLayout listener, not the itemView listener, so this
                // scroll reports no date to onClickListener.
                holder.linearLayout.performClick();
                SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.ENGLISH);
                Date parsedDate = null;
                try {
                    parsedDate = inputFormat.parse(timeBeanArrayList[position]);
                    SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
                    new_d = outputFormat.format(parsedDate);

                } catch (ParseException e) {
                    Sentry.captureException(e);
                }
            }
        }



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
   // Every row reports its own date.
   int p = holder.getAdapterPosition();
   // NO_POSITION means the holder is no longer bound to a row, so the tap is ignored.
   if (p == RecyclerView.NO_POSITION) {
       return;
   }
   String d = null;
   try {
       Date parsed = new SimpleDateFormat("EEEE dd MMM yyyy", Locale.ENGLISH).parse(timeBeanArrayList[p]);
       d = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH).format(parsed);
   } catch (ParseException e) {
       Sentry.captureException(e);
   }
   // On a parse failure d stays null, and the listener is still called with null.
   onClickListener.onClick(d);
            }
        });



    }





    @Override
    public int getItemCount() {
        return timeBeanArrayList.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_select_time, txt_select_time_prefix, txt_select_date;
        private LinearLayout linearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_select_time = itemView.findViewById(R.id.txt_select_time);
            txt_select_time_prefix = itemView.findViewById(R.id.txt_select_time_prefix);
            txt_select_date = itemView.findViewById(R.id.txt_select_date);
            linearLayout = itemView.findViewById(R.id.ll_picker_item_main);
            // Only the first click goes to the pending pos; both branches leave pos at -1, so
            // every later click scrolls to the tapped row.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pos != -1) {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(pos);
                        }
                        pos = -1;
                    } else {
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(getAdapterPosition());
                        }
                        pos = -1;
                    }
                }
            });

        }



    }
    public interface OnClickListener {
       void onClick(String new_d);
    }
}
