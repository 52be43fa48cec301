/*
 * Binds MDataItem bookings to rows of layout_schedule0_item, filling plan, time range, address,
 * amount, first name, a Glide-loaded photo and a category icon. The caller's list is kept by
 * reference and read again on every count and bind. A row tap turns the bound item into JSON with
 * Gson and sends its id, the JSON and the bind-time position to OnScheduleItemClick.
 */
package com.zenlerix.pro.ui.schedule.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.ui.schedule.model.MDataItem;
import com.zenlerix.pro.ui.schedule.presenter.OnScheduleItemClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Schedule0Adapter extends RecyclerView.Adapter<Schedule0Adapter.HeaderViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    private OnScheduleItemClick onScheduleItemClick;
    private List<MDataItem> mDataItemList;

    public Schedule0Adapter(Context context, OnScheduleItemClick onScheduleItemClick, List<MDataItem> mDataItemList) {
        this.context = context;
        this.onScheduleItemClick = onScheduleItemClick;
        this.mDataItemList = mDataItemList;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_schedule0_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final HeaderViewHolder holder, final int adapterPosition) {
        // The list index comes from the holder's current position, while the click handler below
        // reports the adapterPosition argument captured at this bind.
        final int position = holder.getAdapterPosition();
        final MDataItem mBookData = mDataItemList.get(position);
        // intValue() drops the fraction, so a total of 49.99 shows as 49, and the total must be
        // non-null because intValue() is called on it directly.
        int intTotalAmount = Integer.valueOf(mBookData.getTotalAmount().intValue());

        holder.tvJob.setText(mBookData.getPlanName());
        holder.tvTime.setText(mBookData.getStartTime() + " - " + mBookData.getEndTime());
        holder.tvLocation.setText(mBookData.getAddress());
        // No space is added between symbol and amount: "$" and 49 give "$49".
        holder.tvAmount.setText(mBookData.getCurrencySymbol() + intTotalAmount);
        holder.tvName.setText(mBookData.getFirstName());
        // Disk caching is off, so a photo not held in memory is fetched again on each bind, and a
        // failed load shows ic_profile_placeholder.
        Glide.with(context).load(mBookData.getProfileUrl()).placeholder(CircularProgressBar.getProgressBar(context)).thumbnail(0.5f).apply(new RequestOptions().centerCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_profile_placeholder).into(holder.userProfilePic);
        // Recycled holders keep their old tint, so it is cleared before the branches below, and
        // only category 1 sets a new one.
        holder.imageViewCatIcon.clearColorFilter();
        // Category 1 gives the home icon tinted colorPrimary, 2 gives the untinted short-rental
        // icon, and any other value gives the office-cleaning icon.
        if (mBookData.getCatId() == 1) {
            holder.imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_home_svg, null));
            holder.imageViewCatIcon.setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else if (mBookData.getCatId() == 2) {
            holder.imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_short_rental, null));

        } else {
            holder.imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_office_cleaning, null));
        }

        // Each bind replaces the holder's listener, and the lambda holds this bind's item, so a
        // tap reports the booking the row currently shows.
        holder.itemView.setOnClickListener(v -> {
            Gson gson = new Gson();
            String json = gson.toJson(mBookData);

            onScheduleItemClick.onClick(mBookData.getId(), json, adapterPosition);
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


        public HeaderViewHolder(View v) {
            super(v);
            userProfilePic = v.findViewById(R.id.userProfilePic);
            imageViewCatIcon = v.findViewById(R.id.imageViewCatIcon);
            tvName = v.findViewById(R.id.tvName);
            tvJob = v.findViewById(R.id.tvJob);
            tvTime = v.findViewById(R.id.tvTime);
            tvLocation = v.findViewById(R.id.tvLocation);
            tvAmount = v.findViewById(R.id.tvAmount);

        }
    }
}
