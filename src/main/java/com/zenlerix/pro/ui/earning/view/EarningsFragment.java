/*
 * Earnings screen that shows a payout summary and a tabbed pager backed by a
 * PaymentHistoryFragment it creates. onCreateView builds that fragment, sets up the pager and
 * tabs, then requests the payout list for the current user. On a 200 reply, the first payout entry
 * fills the date, currency, transit, estimated and total views, and the history list is handed to
 * the history fragment through notifyData. Error statuses show dialogs and network failures show a
 * toast. Tapping the Express Pay card opens ExpressPayActivity.
 */
package com.zenlerix.pro.ui.earning.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.ui.earning.adapter.EarningsViewPagerAdapter;
import com.zenlerix.pro.ui.earning.beans.MData;
import com.zenlerix.pro.ui.earning.beans.MHistoryItem;
import com.zenlerix.pro.ui.earning.beans.MPayoutItem;
import com.zenlerix.pro.ui.earning.beans.MResponse;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningsFragment extends Fragment {

    /**
     * Hold the lists from the most recent 200 reply; both are replaced on each fetch.
     */
    private List<MPayoutItem> mPayoutItemList;
    private List<MHistoryItem> mHistoryItemList;
    private TextView tvTransitAmt, tvEstimatedAmt, tvTotalAmt, tvWorkExp, tvJobName;
    private ViewPager pager;
    private PaymentHistoryFragment paymentHistoryFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.earning_layout_second, container, false);
        // Created before initViews because the pager adapter is built with this instance, and
        // getPayoutList later pushes history into the same one.
        paymentHistoryFragment = new PaymentHistoryFragment();
        initViews(view);
        // A pager that has just received its adapter sits on page 0, so in practice the list is
        // fetched each time the view is created.
        if (pager.getCurrentItem() == 0) {
            getPayoutList();
        }
        return view;
    }

    private void initViews(View view) {
        tvWorkExp = view.findViewById(R.id.tvWorkExp);
        tvJobName = view.findViewById(R.id.tvJobName);
        tvTransitAmt = view.findViewById(R.id.tvTransitAmt);
        tvEstimatedAmt = view.findViewById(R.id.tvEstimatedAmt);
        tvTotalAmt = view.findViewById(R.id.tvTotalAmt);
        pager = view.findViewById(R.id.pager);
        CardView cardExpressPay = view.findViewById(R.id.card_ExpressPay);

        cardExpressPay.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ExpressPayActivity.class);
            startActivity(intent);
            // Runs right after startActivity so the new screen slides in from the right.
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        });

        TabLayout tableLayout = view.findViewById(R.id.tablayout);

        // Built with the activity's fragment manager and the history fragment created in
        // onCreateView.
        EarningsViewPagerAdapter adapter = new EarningsViewPagerAdapter(
                getActivity().getSupportFragmentManager(),
                getActivity(),
                paymentHistoryFragment);

        pager.setAdapter(adapter);
        // The tabs take their titles and selection from the pager's adapter.
        tableLayout.setupWithViewPager(pager);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void getPayoutList() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> profile = new HashMap<>();
        // The request body is a one-key map holding the current user's id.
        profile.put("userId", AppConstants.getUserID(getContext()));

        apiInterface.getPayoutsList(profile).enqueue(new Callback<MResponse>() {
            @Override
            public void onResponse(Call<MResponse> call, Response<MResponse> response) {
                // The reply can arrive after the fragment has left its activity; returning here
                // keeps the text views and resources from being touched at that point.
                if (getActivity() == null) {
                    return;
                }
                // Only the first payout entry is shown; an empty list leaves the summary as it is.
                if (response.code() == 200) {

                    MData mData = response.body().getData();
                    mPayoutItemList = mData.getPayout();
                    if (!mPayoutItemList.isEmpty()) {
                        MPayoutItem mPayoutItem = mPayoutItemList.get(0);

                        tvWorkExp.setText(mPayoutItem.getDate());
                        tvJobName.setText(mPayoutItem.getCurrency());
                        // Each amount is formatted to two decimals and prefixed with the symbol;
                        // for example, symbol "$" and 12.5 give "$12.50". String.format uses the
                        // default locale, so the decimal separator follows it.
                        tvTransitAmt.setText(mPayoutItem.getCurrencySymbol() + (String.format("%.2f", mPayoutItem.getInTransit())));

                        tvEstimatedAmt.setText(mPayoutItem.getCurrencySymbol() + (String.format("%.2f", mPayoutItem.getEstimatedFuturePayout())));
                        tvTotalAmt.setText(mPayoutItem.getCurrencySymbol() + (String.format("%.2f", mPayoutItem.getTotal())));
                    }

                    mHistoryItemList = mData.getHistory();
                    // History is pushed even when the payout list is empty.
                    paymentHistoryFragment.notifyData(mHistoryItemList);

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall apiMessageCall = null;
                    try {
                        // A 401 only reaches the unauthorized dialog if its body parses; otherwise
                        // the catch below shows the generic message.
                        apiMessageCall = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            // Falls back to the generic text when Gson returns null for an empty
                            // body.
                            CustomDialog.apiMessage(getContext(), apiMessageCall != null ? apiMessageCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // Failures to read or parse the error body are reported to Sentry.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Statuses other than 200, 400, 401 and 403 show only the generic message.
                    CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<MResponse> call, Throwable t) {
                // Same detached-fragment guard as in onResponse.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
