/*
 * Lists the user's claimed bookings as message rows. onCreateView wires a MessagesAdapter to
 * mDataItemList, and onResume calls getClaimedBookings when a network is available. That call
 * posts the saved user id asynchronously. Its callback refills the list in place, notifies the
 * adapter and toggles the empty view, or shows a dialog or toast on error. onDestroyView clears
 * the binding, so the callback checks it before touching any view, because a reply can arrive
 * after the view is gone.
 */
package com.zenlerix.pro.ui.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.FragmentMessageBinding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MClaimedBookings;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.adapter.MessagesAdapter;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Messages tab of DashBoradActivity: one row per claimed booking, and a tap opens that booking's
 * chat. The list is loaded again on every resume, so it is current after coming back from a chat.
 */
public class MessageFragment extends BaseFragment {

    private FragmentMessageBinding binding;
    /**
     * Passed to MessagesAdapter when it is built. getClaimedBookings clears and refills this same
     * object and then calls notifyDataSetChanged, so the field is final and never reassigned.
     */
    private final List<MDataItem> mDataItemList = new ArrayList<>();
    private MessagesAdapter messagesAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        binding.messageListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on each onCreateView, so after the view is recreated a fresh
        // adapter wraps the same list.
        messagesAdapter = new MessagesAdapter(mDataItemList, getActivity());
        binding.messageListview.setAdapter(messagesAdapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when offline; the list then keeps its previous contents.
        if (getActivity() != null && isNetworkAvailable(getActivity()))
            getClaimedBookings();
    }

    /**
     * The empty view (tvLetsConn and tvStatus) shows while there is no booking to chat about.
     */
    private void showEmptyView(boolean isEmpty) {
        binding.tvLetsConn.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.tvStatus.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.messageListview.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void getClaimedBookings() {
        // The dialog opens before the call. Both callbacks call hideProgressDialog before any
        // early return, so it closes even when the view is already gone.
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> mapCall = new HashMap<>();
        // The request body is a map with the single key userId, read from AppConstants.
        mapCall.put("userId", AppConstants.getUserID(getContext()));
        apiInterface.getClaimedBookings(mapCall).enqueue(new Callback<MClaimedBookings>() {
            @Override
            public void onResponse(@NonNull Call<MClaimedBookings> call, @NonNull Response<MClaimedBookings> response) {
                hideProgressDialog();
                // The view is gone when the tab was left before the answer came.
                if (binding == null || getActivity() == null)
                    return;
                // Success needs both status 200 and a parsed body. A 200 with no body falls
                // through to the generic error dialog in the last branch.
                if (response.code() == 200 && response.body() != null) {
                    mDataItemList.clear();
                    // A null data list leaves the list empty, so the empty view shows.
                    if (response.body().getData() != null)
                        mDataItemList.addAll(response.body().getData());
                    messagesAdapter.notifyDataSetChanged();
                    showEmptyView(mDataItemList.isEmpty());
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        // For 400 and 403 the server's message from the error body is shown, or
                        // the generic text when the body parses to null. For 401 the parsed body
                        // is not used and the unauthorized dialog appears instead.
                        AddBanKAccountCall mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // A body that cannot be read or parsed is reported to Sentry and the
                        // generic message is shown.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<MClaimedBookings> call, @NonNull Throwable t) {
                // Runs when the call got no response. The toast appends the throwable's message to
                // the error text and is skipped once the fragment has no activity.
                hideProgressDialog();
                if (getActivity() != null)
                    showToast(getResources().getString(R.string.error) + t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; the null check on
        // binding in onResponse relies on this.
        binding = null;
    }
}
