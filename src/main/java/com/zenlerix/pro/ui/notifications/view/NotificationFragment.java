/*
 * Shows the user's notifications page by page: the first page is requested when the view is
 * created, and further pages are requested as the list nears its end. Each successful reply
 * removes the adapter's trailing loading row, appends the new items and, if more pages remain,
 * adds a new loading row. The scroll listener and the network callbacks share pageNo, isLoading,
 * isLastPage and totalPages, so these must change together. A failed follow-up request rolls
 * pageNo back so the same page is requested again. A floating header above the list shows the day
 * of the first visible row, and tapping a row opens booking details in the dashboard activity.
 */
package com.zenlerix.pro.ui.notifications.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.listner.OnItemInitiate;
import com.zenlerix.pro.listner.PaginationListener;
import com.zenlerix.pro.ui.base.view.BaseFragment;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.notifications.adapter.NotificationsAdapter;
import com.zenlerix.pro.ui.notifications.model.Notification;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends BaseFragment {

    private ImageView notificationImage;
    private TextView notFoundText;
    private RecyclerView recyclerViewNotification;
    /**
     * Zero-based index of the page most recently requested. It is raised before a follow-up
     * request and lowered again if that request fails.
     */
    private int pageNo = 0;
    private NotificationsAdapter notificationsAdapter;
    /**
     * Stops the scroll listener from starting a second request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Once true, the scroll listener stops asking for pages; it is set when the final page has
     * arrived.
     */
    private boolean isLastPage = false;
    private TextView tvDateHeader;
    /**
     * Page count reported by the server, read from each successful reply. It stays 0 until the
     * first reply.
     */
    private int totalPages;
    private SimpleDateFormat simpleDateFormatDifferentFormat = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault());
    /**
     * Parses server times as the adapter does: HH pattern, in UTC (set in onCreateView).
     */
    private SimpleDateFormat simpleDateFormatYY_MM_DD_HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The same list instance is given to the adapter, so indexes into it match adapter positions.
     */
    private List<Notification> notificationlistArrayList = new ArrayList<>();
    private String currentDate = "";

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    public NotificationFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_notifications, container, false);
        // Fixed when the view is created and compared to the local yyyy-MM-dd day of each
        // notification date.
        currentDate = simpleDateFormat.format(new Date());
        simpleDateFormatYY_MM_DD_HH_MM_SS.setTimeZone(TimeZone.getTimeZone("UTC"));
        notificationImage = view.findViewById(R.id.notificationImage);
        notFoundText = view.findViewById(R.id.notFoundText);
        recyclerViewNotification = view.findViewById(R.id.recyclerViewNotification);
        tvDateHeader = view.findViewById(R.id.tvDateHeader);
        // The image acts as a back button.
        notificationImage.setOnClickListener(view1 -> getActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerViewNotification.setLayoutManager(layoutManager);
        notificationsAdapter = new NotificationsAdapter(notificationlistArrayList, getContext(), new OnItemInitiate() {
            @Override
            public void onLoaded(String onLoaded) {

            }
        }, new OnItemClickListner() {
            @Override
            public void onItemClick(int position, boolean isClick) {
                // Reads from the list shared with the adapter. The message id must parse as an int
                // and the booking id as a long, or parsing throws.
                Notification notification = notificationlistArrayList.get(position);
                ((DashBoradActivity) getActivity()).getBookingDetails(Integer.parseInt(notification.getMessageId()), Long.parseLong(notification.getBookingId().toString()), -1L);
            }
        });
        recyclerViewNotification.setAdapter(notificationsAdapter);
        recyclerViewNotification.setLayoutManager(layoutManager);
        // The progress dialog shown here is hidden at the start of both callbacks in
        // getNotifications.
        showProgressDialog();
        getNotifications();

        recyclerViewNotification.addOnScrollListener(new PaginationListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                // totalPages stays 0 until the first response, so scrolling cannot request more
                // before it arrives. With totalPages 3, follow-up requests go out for pageNo 1
                // and 2.
                if (pageNo < totalPages) {
                    isLoading = true;
                    pageNo++;
                    getNotifications();
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void firstVisibleItemPosition(int firstVisibleItemPosition) {
                // The floating header is hidden while the top row is index 0, because that row
                // shows its own day header inside the list.
                if (firstVisibleItemPosition > 0) {
                    if (firstVisibleItemPosition >= 0) {
                        Notification notification = notificationsAdapter.getItem(firstVisibleItemPosition);
                        // The "today" check uses the local day, as the adapter does.
                        Date date;
                        try {
                            date = simpleDateFormatYY_MM_DD_HH_MM_SS.parse(notification.getNotificationdate());
                            if (currentDate.equalsIgnoreCase(simpleDateFormat.format(date))) {
                                tvDateHeader.setText(getResources().getString(R.string.today));
                            } else {
                                String dateHeaderString = simpleDateFormatDifferentFormat.format(date);
                                tvDateHeader.setText(dateHeaderString);
                            }
                        } catch (ParseException e) {
                            // On a bad date the floating header keeps its previous text and the
                            // exception goes to Sentry.
                            Sentry.captureException(e);
                        }
                    }
                    tvDateHeader.setVisibility(View.VISIBLE);
                } else {
                    tvDateHeader.setVisibility(View.GONE);
                }
            }
        });
        return view;

    }


    /**
     * Requests page pageNo for the current user with isClient 0 and handles the reply
     * asynchronously. Callers set pageNo and isLoading before calling.
     */
    public void getNotifications() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", AppConstants.getUserID(getActivity()));
        params.put("isClient", 0);
        params.put("pageNo", pageNo);
        apiInterface.getNotifications(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The dialog is hidden before the activity check. The callback then stops if the
                // fragment is no longer attached, because the steps below need the activity and
                // its resources.
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                // A failed follow-up page undoes the increment from loadMoreItems, so the next
                // scroll asks for the same page again.
                if (response.code() != 200 && isLoading) {
                    pageNo--;
                    isLoading = false;
                }
                if (response.code() == 200) {
                    JsonObject jsonObject = response.body().getAsJsonObject("data");
                    int totalElements = jsonObject.get("totalElements").getAsInt();
                    // The empty-state text depends only on the server's total count, not on how
                    // many rows are already shown.
                    if (totalElements == 0) {
                        notFoundText.setVisibility(View.VISIBLE);
                        recyclerViewNotification.setVisibility(View.GONE);
                    } else {
                        notFoundText.setVisibility(View.GONE);
                        recyclerViewNotification.setVisibility(View.VISIBLE);
                    }
                    String notificationString = jsonObject.getAsJsonArray("content").toString();
                    // Refreshed on every reply, so loadMoreItems compares against the server's
                    // latest page count.
                    totalPages = jsonObject.get("totalPages").getAsInt();
                    if (!notificationString.isEmpty() || !notificationsAdapter.isLoaderVisible) {
                        final Gson gson = new Gson();
                        ArrayList<Notification> notification = gson.fromJson(notificationString, new TypeToken<ArrayList<Notification>>() {
                        }.getType());
                        // The loading row must be removed before new items are appended, because
                        // removeLoading drops whatever element is last.
                        if (notificationsAdapter.isLoaderVisible) {
                            notificationsAdapter.removeLoading();
                        }
                        notificationsAdapter.addItems(notification);
                        // With totalPages 3, a new loading row follows page 0 (1 < 3) and page 1
                        // (2 < 3). After page 2, 3 < 3 fails and isLastPage becomes true.
                        if (pageNo + 1 < totalPages) {
                            notificationsAdapter.addLoading();
                        } else {
                            isLastPage = true;
                        }
                        // Cleared only after the list is updated, so the scroll listener cannot
                        // start the next page against the old list.
                        isLoading = false;
                    } else if (notificationsAdapter.isLoaderVisible) {
                        notificationsAdapter.removeLoading();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Error bodies for 400, 401 and 403 are read as an AddBanKAccountCall to get
                    // their message. A 401 then shows the unauthorized dialog instead, although
                    // its body is still parsed first.
                    final Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall error;
                    try {
                        error = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getActivity(), error != null ? error.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // An unreadable error body is reported to Sentry and replaced by the
                        // generic message.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other status shows the generic message, and the loading row stays in
                    // place.
                    CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure, the toast shows the error label followed by the
                // throwable's message. Any loading row is removed, and pageNo is rolled back if a
                // follow-up page was pending.
                hideProgressDialog();
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                if (notificationsAdapter.isLoaderVisible) {
                    notificationsAdapter.removeLoading();
                }
                if (isLoading) {
                    pageNo--;
                    isLoading = false;
                }
            }
        });
    }
}
