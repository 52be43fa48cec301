/*
 * Shows a list of payout methods as rows with a logo, a title and a detail line chosen by method
 * type, plus a default badge. Each row's more-icon reports its position through
 * OnMoreActionClicked, and the caller looks the method up in its own list. The list is held by
 * reference, so changes to it need an adapter notification before they appear.
 */
package com.zenlerix.pro.ui.earning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.PayoutMethod;

import java.util.List;

public class PayoutMethodsAdapter extends RecyclerView.Adapter<PayoutMethodsAdapter.ViewHolder> {
    private final Context context;
    private final OnMoreActionClicked onMoreActionClicked;
    private final List<PayoutMethod> payoutMethodList;

    public PayoutMethodsAdapter(Context c, List<PayoutMethod> payoutMethodList, OnMoreActionClicked onMoreActionClicked) {
        this.payoutMethodList = payoutMethodList;
        this.context = c;
        this.onMoreActionClicked = onMoreActionClicked;
    }

    @NonNull
    @Override
    public PayoutMethodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's context.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_payout_method, parent, false);
        return new PayoutMethodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PayoutMethod payoutMethod = payoutMethodList.get(position);
        // Type 0 shows PayPal with the email, 1 a local bank with the tail of the account number,
        // 2 Interac with the email, and 3 Venmo with the phone. Other types leave the logo, title
        // and content as the recycled holder had them.
        if (payoutMethod.getType() == 0) {
            holder.imageView_logo.setImageDrawable(
                    ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.ic_paypal_new, null));
            holder.tvTitle.setText(context.getResources().getString(R.string.paypal));
            holder.tvContent.setText(payoutMethod.getEmail());
        } else if (payoutMethod.getType() == 1) {
            holder.imageView_logo.setImageDrawable(
                    ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.ic_bank_new, null));
            holder.tvTitle.setText(context.getResources().getString(R.string.direct_to_local_bank));
            // Needs an account number of at least four characters, because substring(length - 4)
            // throws on a shorter one. For example, "987654321" passes "4321" into the
            // account_ending_in format.
            holder.tvContent.setText(context.getResources().getString(
                    R.string.account_ending_in,
                    payoutMethod.getAccountNumber()
                            .substring(payoutMethod.getAccountNumber().length() - 4)));
        } else if (payoutMethod.getType() == 2) {
            holder.imageView_logo.setImageDrawable(
                    ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.ic_interact, null));
            holder.tvTitle.setText(context.getResources().getString(R.string.interac));
            holder.tvContent.setText(payoutMethod.getEmail());
        } else if (payoutMethod.getType() == 3) {
            holder.imageView_logo.setImageDrawable(
                    ResourcesCompat.getDrawable(context.getResources(),
                            R.drawable.ic_venmo, null));
            holder.tvTitle.setText(context.getResources().getString(R.string.venmo));
            holder.tvContent.setText(payoutMethod.getPhone());
        }
        // Only the value 1 marks the default. INVISIBLE, unlike GONE, keeps the badge's space in
        // the layout.
        if (payoutMethod.getIsdefault() == 1) {
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDefault.setVisibility(View.INVISIBLE);
        }
        // Captures the bound position, so the listener receives that index rather than the method
        // itself.
        holder.imageView_more.setOnClickListener(view -> onMoreActionClicked.onMoreClicked(position));
    }

    @Override
    public int getItemCount() {
        return payoutMethodList.size();
    }

    /**
     * Callback for the more-icon, given the adapter position of the tapped row.
     */
    public interface OnMoreActionClicked {
        void onMoreClicked(int position);
    }

    /**
     * Holds each row's views, found once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView_logo;
        private final TextView tvTitle;
        private final ImageView imageView_more;
        private final TextView tvContent;
        private final TextView tvDefault;

        public ViewHolder(View view) {
            super(view);
            imageView_logo = view.findViewById(R.id.imageView_logo);
            tvTitle = view.findViewById(R.id.tvTitle);
            imageView_more = view.findViewById(R.id.imageView_more);
            tvContent = view.findViewById(R.id.tvContent);
            tvDefault = view.findViewById(R.id.tvDefault);
        }

    }
}
