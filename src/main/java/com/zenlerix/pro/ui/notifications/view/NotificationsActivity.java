/*
 * Shows the signed-in user's notifications as a paged list, fetching one page per request and
 * keeping a date header above the list in step with the first visible row. onCreate builds the
 * adapter over notificationlistArrayList and asks for page 0 behind a progress dialog. The scroll
 * listener's loadMoreItems then advances pageNo and calls getNotifications again. The Retrofit
 * callbacks append each page, add or remove the adapter's loader row and set isLastPage. On
 * failure they step pageNo back. pageNo, totalPages, isLoading and isLastPage are shared between
 * the scroll listener and the callbacks.
 */
package com.zenlerix.pro.ui.notifications.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.notifications.adapter.NotificationsAdapter;
import com.zenlerix.pro.ui.notifications.model.Notification;

import io.sentry.Sentry;

import java.io.IOException;
import java.lang.reflect.Type;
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

public class NotificationsActivity extends BaseActivity {

    private Context mContext = this;
    private RecyclerView recyclerViewNotification;
    private NotificationsAdapter notificationsAdapter;
    /**
     * Taken from the latest successful response; stays 0 until the first page arrives, so
     * loadMoreItems asks for nothing before then.
     */
    private int totalPages;
    /**
     * Zero-based number of the page to request next; sent as pageNo in the request map.
     */
    private int pageNo = 0;
    /**
     * True only while a follow-up page started by loadMoreItems is in flight; the first page is
     * requested with it false.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private TextView tvDateHeader;
    /**
     * Header text for days other than the current one, the day, short month and year followed by
     * the weekday name.
     */
    private SimpleDateFormat simpleDateFormatDifferentFormat = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault());
    private SimpleDateFormat simpleDateFormatYY_MM_DD_HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Produces yyyy-MM-dd, which is compared with the local day of each notification date to
     * decide whether to show the "today" label.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private List<Notification> notificationlistArrayList = new ArrayList<>();
    private ImageView notificationImage;
    private TextView notFoundText;
    private String currentDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Computed once, in the device's zone, so the today label follows the day on which the
        // screen was opened.
        currentDate = simpleDateFormat.format(new Date());
        // Server timestamps are read as UTC and then shown in the local zone. A UTC time late in
        // the evening can therefore land on the next local day in zones ahead of UTC.
        simpleDateFormatYY_MM_DD_HH_MM_SS.setTimeZone(TimeZone.getTimeZone("UTC"));
        notificationImage = (ImageView) findViewById(R.id.notificationImage);
        notFoundText = (TextView) findViewById(R.id.notFoundText);
        recyclerViewNotification = (RecyclerView) findViewById(R.id.recyclerViewNotification);
        tvDateHeader = (TextView) findViewById(R.id.tvDateHeader);
        // The back image closes the screen.
        notificationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerViewNotification.setLayoutManager(linearLayoutManager);
        // The adapter is given the same list instance this activity holds, and its initiate and
        // click callbacks do nothing here.
        notificationsAdapter = new NotificationsAdapter(
                notificationlistArrayList,
                mContext,
                new OnItemInitiate() {
                    @Override
                    public void onLoaded(String s) {

                    }
                }, new OnItemClickListner() {
            @Override
            public void onItemClick(int i, boolean b) {

            }
        });
        recyclerViewNotification.setAdapter(notificationsAdapter);

        recyclerViewNotification.setLayoutManager(linearLayoutManager);
        // Hidden again by both onResponse and onFailure, whatever the outcome.
        showProgressDialog();
        getNotifications();

        recyclerViewNotification.addOnScrollListener(
                new PaginationListener(linearLayoutManager) {

                    @Override
                    public void loadMoreItems() {
                        // Guards against asking past the page count. isLoading is set before the
                        // call so the listener stops requesting while this page loads.
                        if (pageNo < totalPages) {
                            isLoading = true;
                            pageNo += 1;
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
                    public void firstVisibleItemPosition(int position) {
                        // Position 0, or a negative position when nothing is visible, hides the
                        // header because the first row needs no floating date.
                        if (position <= 0) {
                            tvDateHeader.setVisibility(View.GONE);
                        } else {
                            if (position >= 0) {
                                Notification notification = notificationsAdapter.getItem(position);
                                try {
                                    // Parses the notification's UTC timestamp, then formats it
                                    // with the local-zone yyyy-MM-dd formatter to compare against
                                    // currentDate.
                                    Date date = simpleDateFormatYY_MM_DD_HH_MM_SS.parse(notification.getNotificationdate());
                                    if (currentDate.equalsIgnoreCase(simpleDateFormat.format(date))) {
                                        tvDateHeader.setText(getResources().getString(R.string.today));
                                    } else {
                                        tvDateHeader.setText(simpleDateFormatDifferentFormat.format(date));
                                    }
                                } catch (ParseException e) {
                                    // An unparseable date is reported to Sentry; the header keeps
                                    // its earlier text but is still made visible below.
                                    Sentry.captureException(e);
                                }
                            }
                            tvDateHeader.setVisibility(View.VISIBLE);
                        }

                    }
                }
        );
    }

    /**
     * Sends userId, isClient 0 and the current pageNo, and enqueues the call asynchronously.
     * Retrofit delivers the callbacks on the Android main thread, so they update views directly.
     */
    public void getNotifications() {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", AppConstants.getUserID(NotificationsActivity.this));
        dataMap.put("isClient", 0);
        dataMap.put("pageNo", pageNo);

        Call<JsonObject> call;
        call = apiInterface.getNotifications(dataMap);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgressDialog();
                // A non-200 reply to a follow-up page rolls pageNo back so scrolling can ask for
                // that page again.
                if (response.code() != 200 && isLoading) {
                    pageNo -= 1;
                    isLoading = false;
                }

                if (response.code() == 200) {
                    // The payload sits under data, which carries totalElements, totalPages and the
                    // content array of notifications.
                    JsonObject jsonObject = response.body().getAsJsonObject("data");
                    int totalElement = jsonObject.get("totalElements").getAsInt();
                    // Zero elements overall swaps the list for the not-found text; any other count
                    // shows the list.
                    if (totalElement == 0) {
                        notFoundText.setVisibility(View.VISIBLE);
                        recyclerViewNotification.setVisibility(View.GONE);
                    } else {
                        notFoundText.setVisibility(View.GONE);
                        recyclerViewNotification.setVisibility(View.VISIBLE);
                    }
                    String dataStr = jsonObject.getAsJsonArray("content").toString();
                    totalPages = jsonObject.get("totalPages").getAsInt();

                    if (dataStr.isEmpty() && notificationsAdapter.isLoaderVisible) {
                        notificationsAdapter.removeLoading();
                        return;
                    }

                    Type type = new TypeToken<ArrayList<Notification>>() {
                    }.getType();
                    // Gson maps each content element onto Notification through the generic list
                    // type captured above.
                    List<Notification> jobslist = new Gson().fromJson(dataStr, type);

                    // The trailing loader row is removed before appending so the new rows follow
                    // the existing ones and a fresh loader can be put at the very end.
                    if (notificationsAdapter.isLoaderVisible) {
                        notificationsAdapter.removeLoading();
                    }

                    notificationsAdapter.addItems(jobslist);

                    // Pages are requested from 0. With totalPages 3, pages 0 and 1 each add a
                    // loader row. Page 2 then finds pageNo + 1 equal to totalPages and sets
                    // isLastPage.
                    if (pageNo + 1 < totalPages) {
                        notificationsAdapter.addLoading();
                    } else {
                        isLastPage = true;
                    }
                    // After an error code or a network failure isLoading is also cleared and
                    // pageNo stepped back, so the same page can be requested again.
                    isLoading = false;

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // These codes carry a JSON error body whose message field is read through
                    // AddBanKAccountCall.
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError = new AddBanKAccountCall();
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        // 401 shows the unauthorized dialog instead of the server message.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(NotificationsActivity.this);
                        } else {
                            // Falls back to the generic text when parsing the body yields null.
                            CustomDialog.apiMessage(NotificationsActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // An unreadable or malformed error body is reported to Sentry and the
                        // generic message shown.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(NotificationsActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }

                } else {
                    CustomDialog.apiMessage(NotificationsActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                hideProgressDialog();
                // The toast joins the error label with the throwable's message.
                Toast.makeText(NotificationsActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                // Drops the loader row so the list does not keep showing progress after a failed
                // request.
                if (notificationsAdapter.isLoaderVisible) {
                    notificationsAdapter.removeLoading();
                }
                if (isLoading) {
                    pageNo -= 1;
                    isLoading = false;
                }
            }
        });
    }
}
