/*
 * Binds a list of payout history items to rows. Each row shows a status label, colour and icon, a
 * masked account number or an email, the amount with its currency symbol, and the completion date
 * reformatted for display. A click on a row hands its item to the listener given at construction.
 * The adapter reads the caller's list directly, so the caller must notify the adapter after it
 * changes that list.
 */
package com.zenlerix.pro.ui.earning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.earning.beans.MHistoryItem;
import com.zenlerix.pro.ui.earning.interfaces.OnPayoutHistoryItemClickListener;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PayoutAdapter extends RecyclerView.Adapter<PayoutAdapter.PayoutHolder> {
    private List<MHistoryItem> mHistoryItemList;
    private Context context;
    private OnPayoutHistoryItemClickListener onPayoutHistoryItemClickListener;
    /**
     * Cached in the constructor and used to look up the status strings.
     */
    private Resources resources;

    /**
     * Keeps the list reference rather than a copy, and takes the resources from the context once.
     */
    public PayoutAdapter(List<MHistoryItem> mHistoryItemList, Context context, OnPayoutHistoryItemClickListener onPayoutHistoryItemClickListener) {
        this.mHistoryItemList = mHistoryItemList;
        this.context = context;
        this.onPayoutHistoryItemClickListener = onPayoutHistoryItemClickListener;
        resources = context.getResources();
    }

    @NonNull
    @Override
    public PayoutAdapter.PayoutHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payout_history_recyclerview_layout, parent, false);
        return new PayoutHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PayoutAdapter.PayoutHolder holder, int position) {
        MHistoryItem mHistoryItem = mHistoryItemList.get(position);

        // Status codes 0 to 3 map to processing, in transit, completed and failed. Any other value
        // sets none of these views, so they keep whatever the holder showed before.
        if (mHistoryItem.getStatus() == 0) {
            holder.txt_status.setText(resources.getString(R.string.str_processing));
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.img_Status.setImageResource(R.drawable.two_way);
        } else if (mHistoryItem.getStatus() == 1) {
            holder.txt_status.setText(resources.getString(R.string.in_transit));
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.colorOrange));
            holder.img_Status.setImageResource(R.drawable.ic_in_transit_payout);
        } else if (mHistoryItem.getStatus() == 2) {
            holder.txt_status.setText(resources.getString(R.string.completed));
            holder.txt_status.setTextColor(context.getResources().getColor(R.color.darkgreen));
            holder.img_Status.setImageResource(R.drawable.ic_completed);
        } else if (mHistoryItem.getStatus() == 3) {
            holder.txt_status.setText(resources.getString(R.string.failed));
            holder.txt_status.setTextColor(Color.RED);
            holder.img_Status.setImageResource(R.drawable.ic_completed);
        }
        String cardNumber = String.valueOf(mHistoryItemList.get(position).getPayoutMethod().getAccountNumber());
        // For type 1, an account number longer than four characters keeps only its last four after
        // "xx", so "123456789" becomes "xx6789". Four or fewer characters are shown whole. Any
        // other type shows the payout method's email instead.
        if (mHistoryItem.getPayoutMethod().getType() == 1) {
            if (cardNumber.length() > 4) {
                cardNumber = "xx" + cardNumber.substring(cardNumber.length() - 4);
            }
        } else {
            cardNumber = mHistoryItem.getPayoutMethod().getEmail();
        }

        holder.tvCardNumber.setText(cardNumber);

        // Formatted to two decimals in the default locale, so a total of 12.5 with the symbol "$"
        // reads "$12.50". Some locales use a comma as the decimal separator.
        holder.tvAmount.setText(mHistoryItem.getCurrencySymbol() + String.format("%.2f", mHistoryItem.getTotal()));
        String completedDate = mHistoryItem.getJobCompletedDate();

        // Expects year-month-day with 24-hour time. A parse failure is reported to Sentry and
        // leaves date null.
        SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = fromFormat.parse(completedDate);
        } catch (ParseException e) {
            Sentry.captureException(e);
        }

        // Produces an abbreviated month, a two-digit day and a four-digit year in the default
        // locale.
        SimpleDateFormat toFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        // an unparsable date is shown as received
        String outputData = date != null ? toFormat.format(date) : completedDate;
        // The same text fills three views, and only the delivery date view gets the estimated-on
        // prefix.
        holder.txt_deliveryDate.setText(context.getResources().getString(R.string.estimated_on) + " " + outputData);
        holder.txt_TransectionDate.setText(outputData);
        holder.tvDate.setText(outputData);

        //click event on main
        holder.main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item when the click happens, using the position captured when this
                // row was bound.
                onPayoutHistoryItemClickListener.onItemClick(mHistoryItemList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHistoryItemList.size();
    }

    /**
     * Finds each row's views once, so binding only has to set their content.
     */
    public class PayoutHolder extends RecyclerView.ViewHolder {
        TextView txt_deliveryDate, txt_TransectionDate, txt_status, tvDate, tvCardNumber, tvAmount;
        ImageView img_Status;
        RelativeLayout main_rl;

        public PayoutHolder(@NonNull View itemView) {
            super(itemView);
            img_Status = itemView.findViewById(R.id.img_Status);
            tvDate = itemView.findViewById(R.id.tvDate);

            txt_deliveryDate = (TextView) itemView.findViewById(R.id.tvDateOfTransaection);
            txt_TransectionDate = (TextView) itemView.findViewById(R.id.txt_TransectionDate);
            txt_status = (TextView) itemView.findViewById(R.id.tvPayoutStatus);

            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            main_rl = itemView.findViewById(R.id.main_rl);
        }
    }
}
