/*
 * Inflates a fixed number of rows from one layout and binds no data to them, so each row shows
 * exactly what the layout defines.
 */
package com.zenlerix.pro.ui.account.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;

public class YourCrewsListAdapter extends RecyclerView.Adapter<YourCrewsListAdapter.CategoryHolder> {

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.your_crew_list_recyclerview_layout, parent, false);
        return new CategoryHolder(listItem);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count depends on no data held by the adapter.
        return 4;
    }


    class CategoryHolder extends RecyclerView.ViewHolder {
        CategoryHolder(View itemView) {
            super(itemView);
        }
    }
}
