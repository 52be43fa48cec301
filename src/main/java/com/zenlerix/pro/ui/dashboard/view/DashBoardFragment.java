/*
 * Shows the user's claimed bookings on the dashboard. onResume calls refresh while the static
 * progressStatus flag is true, and refresh requests the bookings only when the fragment is
 * attached and the network is available. A successful reply with data replaces mDataItemList, and
 * finalizeData splits it into three groups, rebuilds it in order and installs a new adapter.
 * Adapter callbacks open booking details through the host DashBoradActivity or request a new
 * refresh. The progress dialog opened in getClaimedBookings is dismissed by whichever branch
 * handles the reply.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.listner.OnAdapterItemBookingDetailsClick;
import com.zenlerix.pro.ui.account.view.HelpActivity;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.dashboard.adapter.DashBoardClaimedJobAdapter;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MClaimedBookings;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.dashboard.presenter.IDashboardAdapterOnClick;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardFragment extends BaseFragment implements IDashboardAdapterOnClick {

    private RecyclerView claimedJobRecyclerview;
    private DashBoardClaimedJobAdapter claimedJobAdapter;
    /**
     * Not final because a successful reply replaces it with the reply's list, which finalizeData
     * then reorders in place.
     */
    private List<MDataItem> mDataItemList = new ArrayList<>();
    /**
     * The three group lists are cleared and refilled on each finalizeData call.
     */
    private final List<MDataItem> progressDataItemList = new ArrayList<>();
    private final List<MDataItem> acceptedDataItemList = new ArrayList<>();
    private final List<MDataItem> requestedDataItemList = new ArrayList<>();
    /**
     * Holds the last photo sheet opened here, so onActivityResult can pass results on to it.
     */
    private BeforeAfterPhotosBottomSheetFragment afterPhotosBottomSheetFragment = null;
    private LinearLayout notFoundLinear;
    /**
     * Static, so every instance shares it; it is set true on view creation and on each details
     * click, and onResume reloads only while it is true.
     */
    public static boolean progressStatus = true;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dash_board_fragment, container, false);
        claimedJobRecyclerview = mView.findViewById(R.id.claimedJobRecyclerview);
        claimedJobRecyclerview.scrollToPosition(0);
        // Tells the list that changes to its items do not change its own size.
        claimedJobRecyclerview.setHasFixedSize(true);

        notFoundLinear = mView.findViewById(R.id.notFoundLinear);
        TextView unreadCount=mView.findViewById(R.id.txtUnreadCount);
        // A count of zero hides the badge; any other count is shown as text.
        int unreadNotification= AppConstants.getUnreadNotificationCount(getActivity());
        if(unreadNotification==0)
            unreadCount.setVisibility(View.GONE);
        else
            unreadCount.setText(String.valueOf(unreadNotification));

        ImageView notificationImage = mView.findViewById(R.id.notificationImage);
        FloatingActionButton fabHelp = mView.findViewById(R.id.fabHelp);

        // The host must be DashBoradActivity, or the cast throws.
        notificationImage.setOnClickListener(v -> {
            ((DashBoradActivity) requireActivity()).openNotification();

        });
        fabHelp.setOnClickListener(v -> startActivity(new Intent(getActivity(), HelpActivity.class)));
        // Reset so the first onResume after the view is created loads the bookings.
        progressStatus = true;
        return mView;
    }

    /**
     * Makes the list visible, since an earlier empty reply may have hidden it; a failure while
     * building it is reported to Sentry.
     */
    private void initView() {
        claimedJobRecyclerview.setVisibility(View.VISIBLE);
        try {
            finalizeData();
        } catch (Exception ex) {
          Sentry.captureException(ex);
        }
    }

    // Orders bookings: in progress first, then requested, then the rest
    private void finalizeData() {
        // Clearing first keeps repeated refreshes from adding the same booking twice.
        progressDataItemList.clear();
        acceptedDataItemList.clear();
        requestedDataItemList.clear();
        for (int i = 0; i < mDataItemList.size(); i++) {
            MDataItem mDataItem = mDataItemList.get(i);
            // Job status 1 with pro status 0 and request status 1 is requested; job status 1 with
            // pro status 1, 2, 4 or 5 is in progress; anything else falls to the last group.
            // Example: job status 1 with pro status 2 sorts first, and job status 0 always sorts
            // last.
            if (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() == 0 && mDataItem.getRequest_status() == 1) {
                requestedDataItemList.add(mDataItem);
            } else if ((mDataItem.getJobStatus() == 1 && (mDataItem.getProStatus()==1 || mDataItem.getProStatus()==2 || mDataItem.getProStatus()==4 || mDataItem.getProStatus()==5))) {
                progressDataItemList.add(mDataItem);
            } else {
                acceptedDataItemList.add(mDataItem);
            }
        }
        // The same list object is refilled, so it is the one handed to the new adapter.
        mDataItemList.clear();
        mDataItemList.addAll(progressDataItemList);
        mDataItemList.addAll(requestedDataItemList);
        mDataItemList.addAll(acceptedDataItemList);
        // Closes the dialog shown when the request started.
        AppProgressDialog.getInstance(getActivity()).dismiss();
        // A new adapter is built on each refresh rather than updating the old one.
        claimedJobAdapter = new DashBoardClaimedJobAdapter(mDataItemList, getChildFragmentManager(), this, getActivity(),new OnAdapterItemBookingDetailsClick() {
            @Override
            public void onClick(Bundle bundle) {
                progressStatus = true;
                try {
                    ((DashBoradActivity) requireActivity()).OpenBookingDetailsView(bundle,(MDataItem)bundle.getParcelable("mDataItem"));
                } catch (Exception e) {
                    Sentry.captureException(e);
                    Log.e("Exception"," : " + e.getLocalizedMessage());
                }

            }
            @Override
            public void onTheWay() {
                // After the on-the-way or arrived action the bookings are fetched again, so the
                // changed status re-sorts the list.
                refresh();
            }
            @Override
            public void onArrived() {
                refresh();
            }
        });


        claimedJobRecyclerview.setAdapter(claimedJobAdapter);

        // The fall-down animation plays on the list's next layout pass, after the adapter is set.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_fall_down);
        claimedJobRecyclerview.setLayoutAnimation(animation);
    }

    @Override
    public void onAssignClick(int position, int flag) {

    }

    @Override
    public void onDetailClick(int position) {
        MDataItem mDataItem = mDataItemList.get(position);
        // The item is sent as the change payload, so the adapter can rebind that row alone.
        claimedJobAdapter.notifyItemChanged(position + 1, mDataItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progressStatus)
            refresh();
    }

    public void refresh() {
        // isNetworkAvailable comes from the base fragment; when offline no request is made.
        if(getActivity() != null && isNetworkAvailable(getActivity()))
            getClaimedBookings();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void getClaimedBookings() {
        try {
            // A failure to show the dialog goes to Sentry, and the request is still sent.
            AppProgressDialog.getInstance(getActivity()).show();
        } catch (Exception e) {
            Sentry.captureException(e);
        }
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> mLoginParam = new HashMap<>();
        mLoginParam.put("userId", AppConstants.getUserID(getContext()));
        Call<MClaimedBookings> mClaimedBookingsCall = apiInterface.getClaimedBookings(mLoginParam);
        mClaimedBookingsCall.enqueue(new Callback<MClaimedBookings>() {
            @Override
            public void onResponse(@NonNull Call<MClaimedBookings> call, @NonNull Response<MClaimedBookings> response) {
                if (getActivity() == null) {
                    AppProgressDialog.getInstance(getActivity()).dismiss();
                    return;
                }
                if (response.code() == 200) {
                    // Non-empty data replaces the list and saves the image base URL under
                    // "dash_image_base_url" before the list is built. Empty data shows the
                    // not-found view and hides the list, so no earlier booking stays on screen.
                    if (!response.body().getData().isEmpty()) {

                        // The list is replaced before the image base URL is saved and the list is
                        // built.
                        mDataItemList = response.body().getData();
                        AppSharedPreferences.getSharedPreferencesEditor(getActivity()).putString("dash_image_base_url", response.body().getImagebaseurl()).commit();
                        initView();
                        notFoundLinear.setVisibility(View.GONE);
                    } else {
                        notFoundLinear.setVisibility(View.VISIBLE);
                        claimedJobRecyclerview.setVisibility(View.GONE);
                        try {
                            AppProgressDialog.getInstance(getActivity()).dismiss();
                        } catch (Exception e) {
                            Sentry.captureException(e);
                        }
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // For 400, 401 and 403 the error body is parsed to get its message; 401 shows
                    // the unauthorized dialog instead, and the others show the message, or a
                    // fallback when parsing returns null.
                    AppProgressDialog.getInstance(getActivity()).dismiss();
                    Gson mGson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = mGson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {

                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // An unreadable or malformed error body falls back to the generic message.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other status code shows the generic message.
                    AppProgressDialog.getInstance(getActivity()).dismiss();
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                    });

                }
            }

            @Override
            public void onFailure(@NonNull Call<MClaimedBookings> call, @NonNull Throwable t) {
                // On a network failure the dialog is closed first, then a toast shows the error
                // text when still attached.
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Packs the hide-after-photos flag, the booking id and the booking into the arguments and
     * shows the sheet in the child fragment manager.
     */
    private void popUpDialogBeforAndAfterPhotos(boolean isNeedToHideAfterPhotos, int bookingId, MDataItem mDataItem) {
        afterPhotosBottomSheetFragment = new BeforeAfterPhotosBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedToHideAfterPhotos",isNeedToHideAfterPhotos);
        bundle.putInt("bookingId",bookingId);
        bundle.putParcelable("mDataItem",mDataItem);
        afterPhotosBottomSheetFragment.setArguments(bundle);
        afterPhotosBottomSheetFragment.show(getChildFragmentManager(), afterPhotosBottomSheetFragment.getTag());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to the last photo sheet opened from this fragment.
        afterPhotosBottomSheetFragment.onActivityResult(requestCode,resultCode,data);
    }
}
