/*
 * Shows one row per weekday, with a checkbox marking it as a working day and a nested list of that
 * day's time slots. Each nested list is driven by an AvailableParticularDayAdapter. Both the
 * checkbox and the nested adapter write into the same Datum objects held in the list passed to the
 * constructor. The caller can therefore read every edit from that list once the user is done.
 */
package com.zenlerix.pro.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.dashboard.beans.AvailabilityListModel;

import java.util.List;

public class AvailableDaysAdapter extends RecyclerView.Adapter<AvailableDaysAdapter.HeaderViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so setIsOffDay calls here change the caller's own items.
     */
    private List<AvailabilityListModel.Datum> mDataItemList;
    public static JsonArray req = new JsonArray();

    public AvailableDaysAdapter(Context context, List<AvailabilityListModel.Datum> mDataItemList) {
        this.context = context;
        this.mDataItemList = mDataItemList;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.available_days_layout, parent, false);
        return new HeaderViewHolder(headerView);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {

        // Captured as final so the listener below always writes to the day this holder was bound
        // to.
        final AvailabilityListModel.Datum mDataItem = mDataItemList.get(holder.getAdapterPosition());

        // A checked box is a working day. The recycled holder's old listener is cleared first so
        // that setting the box does not write into the row bound before.
        holder.checkbox.setOnCheckedChangeListener(null);
        holder.checkbox.setChecked(!mDataItem.getIsOffDay());

        holder.checkbox.setText(mDataItem.getWeekDayName());

        // Later taps store the opposite of the checked state as this row's day-off flag.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mDataItem.setIsOffDay(!isChecked);
            }
        });

        // A LayoutManager can belong to only one RecyclerView, and a recycled holder may now show
        // another day. So each bind builds a fresh manager and a fresh child adapter over that
        // day's availability list, passed by reference so slot edits land in this Datum.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        holder.daysList.setLayoutManager(layoutManager);

        holder.daysList.setAdapter(new AvailableParticularDayAdapter(context,
                mDataItemList.get(holder.getAdapterPosition()).getAvaibilities()));
    }

    @Override
    public int getItemCount() {
        return mDataItemList.size();
    }


    /**
     * Caches the row's views once per inflated layout; only the checkbox and the nested list are
     * touched when binding.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDay, tv_start_time, tv_end_time;
        private CheckBox checkbox;
        ImageView iv_add;
        RecyclerView daysList;


        public HeaderViewHolder(View itemView) {
            super(itemView);

            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);

            iv_add = (ImageView) itemView.findViewById(R.id.iv_add);
            daysList = (RecyclerView) itemView.findViewById(R.id.daysList);

        }
    }
}
