/*
 * Shows category names as tappable chips, where the chosen chip has a highlighted background with
 * white text and the rest are gray with black text. Selection lives in one index field: binding
 * compares each position with it, and a tap on a name stores that position and redraws the whole
 * list, so the previously chosen chip turns gray again.
 */
package com.zenlerix.pro.ui.account.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.account.beans.YourCrewCategoryBean;

import java.util.ArrayList;

public class YourCrewsCategoryAdapter extends RecyclerView.Adapter<YourCrewsCategoryAdapter.CategoryHolder> {
    private ArrayList<YourCrewCategoryBean> listdata;
    /**
     * -1 matches no position, so no chip is highlighted until the first tap.
     */
    private int selectedPostion = -1;


    public YourCrewsCategoryAdapter(ArrayList<YourCrewCategoryBean> listdata) {
        this.listdata = listdata;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.your_crew_recyclerview_layout, parent, false);
        return new CategoryHolder(listItem);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.tvCategoryName.setText(listdata.get(position).getCategoryName());
        // Each branch sets both the background and the text color, since a recycled holder keeps
        // whatever the previous row left on it.
        if (selectedPostion == position) {
            holder.tvCategoryName.setBackgroundResource(R.drawable.invite_friend_bg);
            holder.tvCategoryName.setTextColor(Color.WHITE);

        } else {
            holder.tvCategoryName.setBackgroundResource(R.drawable.gray_bg);
            holder.tvCategoryName.setTextColor(Color.BLACK);
        }
        // The listener is replaced on every bind, so it carries the position this holder was last
        // bound at. notifyDataSetChanged rebinds all visible rows, which moves the highlight to
        // the tapped chip.
        holder.tvCategoryName.setOnClickListener(v -> {
            selectedPostion = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    class CategoryHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;


        CategoryHolder(View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);

        }
    }
}
