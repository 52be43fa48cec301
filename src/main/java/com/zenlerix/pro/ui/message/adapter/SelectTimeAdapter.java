/*
 * Horizontal time picker that shows each SelectTimeBean's time and prefix. The field pos is a
 * one-shot scroll target: binding the third row while pos is not -1 performs a click on that row's
 * container, which smooth-scrolls the RecyclerView to pos and sets pos to -1. After that, each tap
 * scrolls to the tapped row. No selection is passed back to the caller; the adapter only scrolls.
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
import com.zenlerix.pro.ui.message.model.SelectTimeBean;

import java.util.ArrayList;

public class SelectTimeAdapter extends RecyclerView.Adapter<SelectTimeAdapter.MyViewHolder> {
    private ArrayList<SelectTimeBean> timeBeanArrayList;
    /**
     * -1 means no pending scroll; any other value is the row scrolled to by the first click.
     */
    private int pos;
    /**
     * May be null, in which case clicks only reset pos and do not scroll.
     */
    private RecyclerView recyclerView;

    public SelectTimeAdapter(ArrayList<SelectTimeBean> timeBeanArrayList, int pos, RecyclerView recyclerView) {
        this.timeBeanArrayList = timeBeanArrayList;
        this.pos = pos;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SelectTimeBean selectTimeBean = timeBeanArrayList.get(position);
        holder.txt_select_time.setText(selectTimeBean.getTime());
        holder.txt_select_time_prefix.setText(selectTimeBean.getTimePrefix());
        // performClick runs the container listener synchronously during binding; since it sets pos
        // to -1, later binds of row 2 do nothing.
        if (position == 2) {
            if (pos != -1) {
                holder.linearLayout.performClick();
            }
        }
    }

    @Override
    public int getItemCount() {
        return timeBeanArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_select_time, txt_select_time_prefix;
        private LinearLayout linearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_select_time = itemView.findViewById(R.id.txt_select_time);
            txt_select_time_prefix = itemView.findViewById(R.id.txt_select_time_prefix);
            linearLayout = itemView.findViewById(R.id.ll_picker_item_main);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click goes to the pending pos rather than to the tapped row; after
                    // it, pos is -1 and the tapped row's adapter position is used.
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
}
