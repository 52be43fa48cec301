/*
 * Shows the payout history as a vertical list and, when an item is tapped, opens a bottom sheet
 * with that payout's breakdown. Items arrive through notifyData, which replaces the contents of
 * the one shared list in place and then calls setAdapter, so the adapter keeps reading the same
 * list object. The fragment is also the adapter's click listener, and onItemClick passes the
 * tapped item to popUpDialog. popUpDialog fills the sheet's views from the item.
 */
package com.zenlerix.pro.ui.earning.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenlerix.pro.R;
import com.zenlerix.pro.ui.earning.adapter.PayoutAdapter;
import com.zenlerix.pro.ui.earning.beans.MHistoryItem;
import com.zenlerix.pro.ui.earning.interfaces.OnPayoutHistoryItemClickListener;
import com.zenlerix.pro.ui.earning.interfaces.PaymentHistoryNotify;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentHistoryFragment extends Fragment implements OnPayoutHistoryItemClickListener, PaymentHistoryNotify {

    RecyclerView payoutHistoryRecyclerview;
    /**
     * PayoutAdapter receives this list by reference. It is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged is enough for the adapter to show new items.
     */
    List<MHistoryItem> payoutHistoryList = new ArrayList<>();
    PayoutAdapter payoutAdapter;

    /**
     * Holds the most recent payout sheet, and each tap replaces it with a newly built one.
     */
    Dialog dialog;

    public static PaymentHistoryFragment newInstance() {
        PaymentHistoryFragment fragment = new PaymentHistoryFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);

        initViews(view);
        return view;
    }

    /**
     * The list is laid out top to bottom, not reversed. Items already delivered by notifyData show
     * as soon as the adapter is attached, because the adapter wraps the same list.
     */
    private void initViews(View view) {
        payoutHistoryRecyclerview = view.findViewById(R.id.payoutHistoryRecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        payoutHistoryRecyclerview.setLayoutManager(layoutManager);
        payoutHistoryRecyclerview.scrollToPosition(0);

        setAdapter();

    }


    /**
     * The first call, or the first after the list view is recreated, creates the adapter and plays
     * the fall-down layout animation once. Later calls only refresh the data. Any exception is
     * logged, not thrown.
     */
    void setAdapter() {

        try {
            if (payoutAdapter == null || payoutHistoryRecyclerview.getAdapter() != payoutAdapter) {
                payoutAdapter = new PayoutAdapter(payoutHistoryList, getContext(), this);
                payoutHistoryRecyclerview.setAdapter(payoutAdapter);

                // The animation is installed only together with a new adapter, so data refreshes
                // in the else branch do not replay it.
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_fall_down);
                payoutHistoryRecyclerview.setLayoutAnimation(animation);

                if (payoutHistoryRecyclerview.getAdapter() != null) {
                    payoutHistoryRecyclerview.getAdapter().notifyDataSetChanged();
                    // scheduleLayoutAnimation makes the fall-down animation run on the next layout
                    // pass of the list.
                    payoutHistoryRecyclerview.scheduleLayoutAnimation();
                }
            } else {
                payoutAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // Only the localized message is logged, and the list keeps whatever it showed before.
            Log.e("Exception", " setAdapter : " + ex.getLocalizedMessage());
        }
    }

    @Override
    public void onItemClick(MHistoryItem mHistoryItem) {

        popUpDialog(mHistoryItem);
    }

    /**
     * The sheet's views are looked up only after setContentView, so they exist when findViewById
     * runs on the dialog.
     */
    private void popUpDialog(MHistoryItem mHistoryItem) {

        dialog = new BottomSheetDialog(getActivity());


        dialog.setContentView(R.layout.payout_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();

        TextView tvPayoutStatus = dialog.findViewById(R.id.tvPayoutStatus);
        TextView tvCardNumber = dialog.findViewById(R.id.tvCardNumber);
        TextView tvAmount = dialog.findViewById(R.id.tvAmount);
        TextView tvEarning = dialog.findViewById(R.id.tvEarning);
        TextView tvTip = dialog.findViewById(R.id.tvTip);
        TextView tvOtherPayments = dialog.findViewById(R.id.tvOtherPayments);
        TextView tvExpressFee = dialog.findViewById(R.id.tvExpressFee);
        TextView tvDateOfTransaection = dialog.findViewById(R.id.tvDateOfTransaection);
        TextView txtT_TransectionDate = dialog.findViewById(R.id.txt_TransectionDate);
        TextView tvSTotal = dialog.findViewById(R.id.tvSTotal);
        TextView tvDate = dialog.findViewById(R.id.tvDate);
        ImageView img_Status = dialog.findViewById(R.id.img_Status);
        TextView txtT_choose = dialog.findViewById(R.id.txt_choose);

        // Each amount is the currency symbol followed directly by the value, with no space or
        // number formatting. For example, "$" and "12.50" give "$12.50".
        tvEarning.setText(mHistoryItem.getCurrencySymbol() + mHistoryItem.getEarning());
        tvTip.setText(mHistoryItem.getCurrencySymbol() + mHistoryItem.getTip());
        tvExpressFee.setText(mHistoryItem.getCurrencySymbol() + mHistoryItem.getExpressFee());
        tvSTotal.setText(mHistoryItem.getCurrencySymbol() + mHistoryItem.getTotal());

        // Status 0 to 3 chooses the label, its color and the icon. Any other value leaves the
        // layout's defaults in place.
        if (mHistoryItem.getStatus() == 0) {
            tvPayoutStatus.setText(getResources().getString(R.string.not_paid));
            tvPayoutStatus.setTextColor(getContext().getResources().getColor(R.color.gray));
            img_Status.setImageResource(R.drawable.ic_in_transit_payout);
        } else if (mHistoryItem.getStatus() == 1) {
            tvPayoutStatus.setText(getResources().getString(R.string.in_transit));
            tvPayoutStatus.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
            img_Status.setImageResource(R.drawable.ic_in_transit_payout);
        } else if (mHistoryItem.getStatus() == 2) {
            tvPayoutStatus.setText(getResources().getString(R.string.completed));
            tvPayoutStatus.setTextColor(getContext().getResources().getColor(R.color.darkgreen));
            img_Status.setImageResource(R.drawable.ic_completed);
        } else if (mHistoryItem.getStatus() == 3) {
            tvPayoutStatus.setText(getResources().getString(R.string.failed));
            tvPayoutStatus.setTextColor(Color.RED);
            img_Status.setImageResource(R.drawable.ic_completed);
        }
        String str_cardNumber = String.valueOf(mHistoryItem.getPayoutMethod().getAccountNumber());
        // For type 1, an account number such as 123456789 becomes "xx6789", and four digits or
        // fewer are shown unchanged. Any other type shows the payout method's email instead of a
        // number.
        if (mHistoryItem.getPayoutMethod().getType() == 1) {
            // mask all but the last four digits
            if (str_cardNumber.length() > 4)
                str_cardNumber = "xx" + str_cardNumber.substring(str_cardNumber.length() - 4);
        } else {
            str_cardNumber = mHistoryItem.getPayoutMethod().getEmail();
        }
        tvCardNumber.setText(str_cardNumber);
        // The amount line and the total line both show getTotal.
        tvAmount.setText(mHistoryItem.getCurrencySymbol() + mHistoryItem.getTotal());
        String input1 = mHistoryItem.getJobCompletedDate();
        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
        Date date = null;
        // If parsing fails, the exception goes to Sentry and date stays null, so the raw input
        // string is shown instead of a formatted date.
        try {
            date = inputFormat1.parse(input1);
        } catch (ParseException e) {
            Sentry.captureException(e);
        }
        // The output is the short weekday, short month and day of month, with English names
        // whatever the device locale is.
        SimpleDateFormat outputFormat1 = new SimpleDateFormat("E, MMM d", Locale.ENGLISH);
        String str_Date = date != null ? outputFormat1.format(date) : input1;
        // One formatted string fills three views. The "estimated on" label is joined to it with a
        // space, as PayoutAdapter does.
        tvDateOfTransaection.setText(getResources().getString(R.string.estimated_on) + " " + str_Date);
        txtT_TransectionDate.setText(str_Date);
        tvDate.setText(str_Date);
    }


    /**
     * The list's contents are replaced rather than the list itself, so the adapter's reference
     * stays valid. A null mHistoryItems makes addAll throw a NullPointerException.
     */
    @Override
    public void notifyData(List<MHistoryItem> mHistoryItems) {

        payoutHistoryList.clear();
        payoutHistoryList.addAll(mHistoryItems);
        setAdapter();
    }
}
