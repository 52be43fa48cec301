/*
 * Lists claimed bookings as a message inbox that mixes section titles with booking rows, and opens
 * the chat screen for a tapped row. An item with a non-null title is a header (view type 0); any
 * other item is a booking row (view type 2). A booking row is filled through bind, then getHours,
 * then getHourly: the booking date must parse first, and then the client name, address, time
 * range, profile picture and reformatted date are set. Clicking any row starts ChatActivity with
 * the item's client and booking ids.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MClientInfo;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.view.ChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MDataItem> listdata;
    private Context context;

    public MessagesAdapter(List<MDataItem> listdata, Context context) {
        this.listdata = listdata;
        this.context = context;
    }

    /**
     * The title alone decides the type; the values 0 and 2 must match the cases in
     * onCreateViewHolder and onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (listdata.get(position).getTitle() != null) {
            return 0;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                // Inflate the custom layout
                View contactViewa = inflater.inflate(R.layout.claimed_job_title_item, parent, false);
                // Return a new holder instance
                return new ClaimedJobTitleViewHolder(contactViewa);
            case 2:
                // Inflate the custom layout
                View contactView1 = inflater.inflate(R.layout.messages_layout, parent, false);
                // Return a new holder instance
                return new ClaimedJobViewHolder(contactView1);
            // Not reached while getItemViewType only returns 0 or 2; RecyclerView does not accept
            // a null holder.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Get the data model based on position
        final MDataItem listitem = listdata.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                ClaimedJobTitleViewHolder headerHolder = (ClaimedJobTitleViewHolder) holder;
                // Holders are kept out of the recycle pool, so scrolling inflates new rows instead
                // of reusing old ones.
                headerHolder.setIsRecyclable(false);
                headerHolder.bind(listitem, position);
                break;
            case 2:
                ClaimedJobViewHolder itemHolder = (ClaimedJobViewHolder) holder;
                itemHolder.setIsRecyclable(false);
                itemHolder.bind(listitem, position);
                break;
        }
        // Attached to every row type; the extras are read from listdata at click time, using the
        // position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Gson gson = new Gson();
                // book_id and client_id are sent as strings by concatenating them with an empty
                // string.
                context.startActivity(new Intent(context, ChatActivity.class)
                        .putExtra("name", listdata.get(position).getClientInfo().getFirstName())
                        .putExtra("book_id", "" + listdata.get(position).getId())
                        .putExtra("profile_url", listdata.get(position).getClientInfo().getProfileUrl())
                        .putExtra("client_id", "" + listdata.get(position).getClientInfo().getId()));
            }
        });

    }

    private void getHourly(String bookingDate, View itemView, MClientInfo info, int key, TextView textViewTitle, TextView textViewDesc,
                           TextView textViewTime, CircleImageView textViewimage, MDataItem item, TextView tvDate, LinearLayout ll_top) {
        // The row title is the client's first name only.
        String moreText = info.getFirstName();
        ll_top.setVisibility(View.VISIBLE);

        // The address is shown with a " - " prefix and the time as " start-end", for example "
        // 09:00-12:00".
        textViewDesc.setText(" - " + listdata.get(key).getFullAddress());
        textViewTitle.setText(moreText);

        textViewTime.setText(" " + listdata.get(key).getStart_time() + "-" + listdata.get(key).getEnd_time());

        Glide.with(context)
                .load(info.getProfileUrl())
                .placeholder(CircularProgressBar.getProgressBar(context))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_profile_placeholder)
                .into(textViewimage);

        // Turns the stored yyyy-MM-dd HH:mm:ss booking date into the MMM dd, yyyy form, with
        // English month names whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        // Starts empty, so a parse failure leaves the date view blank instead of keeping an
        // earlier value.
        String datetime = "";
        try {
            datetime = simpleDateFormat1.format(simpleDateFormat.parse(item.getBookingDate()));
            Log.d("mk", datetime);
        } catch (ParseException e) {
            Sentry.captureException(e);
        }
        tvDate.setText(datetime);

    }


    /**
     * Both branches return listdata.size(); a null list would throw here.
     */
    @Override
    public int getItemCount() {
        if (listdata.size() > 0) {
            return listdata.size();

        } else {

            return 0;
        }

    }


    /**
     * Returns the view type rather than a per-item value, so every header shares id 0 and every
     * booking row shares id 2.
     */
    @Override
    public long getItemId(int position) {
        if (listdata.get(position).getTitle() != null) {
            return 0;
        } else {
            return 2;
        }
    }

    // Stores and recycles views as they are scrolled off screen
    public class ClaimedJobViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvTime, tvLocation, tvDate;
        private CircleImageView civProfilePic;
        LinearLayout ll_top;

        public ClaimedJobViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLocation = (TextView) itemView.findViewById(R.id.tvLocation);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            civProfilePic = (CircleImageView) itemView.findViewById(R.id.civProfilePic);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
        }

        /**
         * getHours reads the booking again from listdata by position rather than using item
         * directly.
         */
        private void bind(MDataItem item, int position) {
            MClientInfo info = item.getClientInfo();
            getHours(listdata, info, position, itemView, tvName, tvLocation, tvTime, civProfilePic, item, tvDate, ll_top);

        }


    }

    /**
     * On a parse failure the exception goes to Sentry and its message is shown in a toast, and
     * none of the row's views are filled.
     */
    private void getHours(List<MDataItem> listdata, MClientInfo info, int position, View itemView, TextView textViewTitle, TextView textViewDesc,
                          TextView textViewTime, CircleImageView textViewimage, MDataItem item, TextView tvDate, LinearLayout ll_top) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            // Only fill the row when the booking date can be parsed
            simpleDateFormat.parse(listdata.get(position).getBookingDate());
            getHourly(listdata.get(position).getBookingDate(), itemView, info, position, textViewTitle, textViewDesc,
                    textViewTime, textViewimage, item, tvDate, ll_top);
        } catch (ParseException e) {

            Sentry.captureException(e);
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null to makeText.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    // Stores and recycles views as they are scrolled off screen
    public class ClaimedJobTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        LinearLayout ll_top;

        ClaimedJobTitleViewHolder(View pView) {
            super(pView);
            tvTitle = (TextView) pView.findViewById(R.id.tvTitle);
        }

        private void bind(MDataItem item, int position) {
            tvTitle.setText(item.getTitle());
        }
    }


}
