/*
 * Shows booking extras as a list of checkboxes labelled with each extra's name. Tapping a row
 * flips both the checkbox and the model's selected flag, then reports the position and the new
 * checked state to OnItemClickListner. Binding sets the checkbox from the model flag, so the state
 * survives view recycling.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.schedule.model.MBookingExtrasItem;

import java.util.List;

public class ExtrasAdapter extends RecyclerView.Adapter<ExtrasAdapter.ExtraViewHolder> {

    private LayoutInflater inflater;
    private List<MBookingExtrasItem> mExtraList;
    private Context context;
    private OnItemClickListner onItemClickListner;

    public ExtrasAdapter(Context context, List<MBookingExtrasItem> mExtraList, OnItemClickListner onItemClickListner) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mExtraList = mExtraList;
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public ExtraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.item_radio_selection, parent, false);
        return new ExtraViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ExtraViewHolder extraViewHolder, int i) {

        final MBookingExtrasItem extra = mExtraList.get(i);
        extraViewHolder.checkBox.setText(extra.getName());

        // Order matters: the model is set to the opposite of the current box state first, then the
        // box is flipped, then its new state is reported. For example, an unchecked row sets
        // selected to true, checks the box, and calls onItemClick(i, true).
        extraViewHolder.itemView.setOnClickListener(view -> {

            extra.setSelected(!extraViewHolder.checkBox.isChecked());
            extraViewHolder.checkBox.setChecked(!extraViewHolder.checkBox.isChecked());
            // i is the position captured when this holder was bound.
            onItemClickListner.onItemClick(i, extraViewHolder.checkBox.isChecked());

        });

        // Runs on every bind, so a recycled holder shows this extra's flag rather than the
        // previous one's.
        extraViewHolder.checkBox.setChecked(extra.isSelected());
    }

    @Override
    public int getItemCount() {
        return mExtraList.size();
    }

    class ExtraViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        ExtraViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
