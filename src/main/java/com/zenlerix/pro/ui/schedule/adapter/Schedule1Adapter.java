/*
 * Shows MDataItem bookings with the same row layout and field binding as Schedule0Adapter. It
 * listens for taps only on the row's subLinLay child and passes the item's id and the MDataItem
 * object itself to OnSchduleItem1Click, without JSON or a position. The list is held by reference,
 * so the caller must notify the adapter after changing it.
 */
package com.zenlerix.pro.ui.schedule.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.ui.schedule.model.MDataItem;
import com.zenlerix.pro.ui.schedule.presenter.OnSchduleItem1Click;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Schedule1Adapter extends RecyclerView.Adapter<Schedule1Adapter.HeaderViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    private OnSchduleItem1Click onScheduleItemClick;
    private List<MDataItem> mDataItemList;

    public Schedule1Adapter(Context context, OnSchduleItem1Click onScheduleItemClick, List<MDataItem> mDataItemList) {
        this.context = context;
        this.onScheduleItemClick = onScheduleItemClick;
        this.mDataItemList = mDataItemList;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Reuses layout_schedule0_item. That layout must contain subLinLay, because the click
        // listener is set on it without a null check.
        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_schedule0_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final HeaderViewHolder holder, final int adapterPosition) {
        // The item is looked up by the holder's current position, not by the adapterPosition
        // argument.
        final int position = holder.getAdapterPosition();
        final MDataItem dataItem = mDataItemList.get(position);
        // The fraction is cut off, so 120.75 becomes 120. A null total would throw here.
        int intTotalAmount = Integer.valueOf(dataItem.getTotalAmount().intValue());

        holder.tvJob.setText(dataItem.getPlanName());
        // Times are shown exactly as given, joined as "start - end".
        holder.tvTime.setText(dataItem.getStartTime() + " - " + dataItem.getEndTime());
        holder.tvLocation.setText(dataItem.getAddress());
        holder.tvName.setText(dataItem.getFirstName());
        holder.tvAmount.setText(dataItem.getCurrencySymbol() + intTotalAmount);


        // The load uses a spinner placeholder, a half-size thumbnail, center crop and no disk
        // cache, and falls back to ic_profile_placeholder on failure.
        Glide.with(context).load(dataItem.getProfileUrl()).placeholder(CircularProgressBar.getProgressBar(context)).thumbnail(0.5f).apply(new RequestOptions().centerCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_profile_placeholder).into(holder.userProfilePic);
        // Cleared first because a recycled holder may still carry the colorPrimary tint from a
        // category-1 booking.
        holder.imageViewCatIcon.clearColorFilter();
        // Category ids other than 1 and 2 fall through to the office-cleaning icon.
        if (dataItem.getCatId() == 1) {
            holder.imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_home_svg, null));
            holder.imageViewCatIcon.setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else if (dataItem.getCatId() == 2) {
            holder.imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_short_rental, null));

        } else {
            holder.imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_office_cleaning, null));
        }

        // Taps outside subLinLay do nothing. The listener is replaced on each bind and captures
        // that bind's item.
        holder.subLinLay.setOnClickListener(v -> {

            // The item is passed by reference, so a receiver that changes it changes the element
            // in this adapter's list.
            onScheduleItemClick.onClick(dataItem.getId(),dataItem);
        });

    }

    @Override
    public int getItemCount() {
        return mDataItemList.size();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTitle;

        public CircleImageView userProfilePic;
        private TextView tvName, tvJob, tvTime, tvLocation, tvAmount;
        private ImageView imageViewCatIcon;
        public LinearLayout subLinLay;

        public HeaderViewHolder(View v) {
            super(v);
            userProfilePic = v.findViewById(R.id.userProfilePic);
            tvName = v.findViewById(R.id.tvName);
            tvJob = v.findViewById(R.id.tvJob);
            subLinLay = v.findViewById(R.id.subLinLay);
            tvTime = v.findViewById(R.id.tvTime);
            tvLocation = v.findViewById(R.id.tvLocation);
            tvAmount = v.findViewById(R.id.tvAmount);
            imageViewCatIcon = v.findViewById(R.id.imageViewCatIcon);

        }
    }
}
