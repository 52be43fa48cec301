/*
 * Loads the user's weekly availability from the server into a day list, and saves it back when the
 * save card is tapped. onCreate calls getAvailabilityList, which copies the returned days into
 * mDataItemList and binds them to AvailableDaysAdapter. setAvailabilityCall flattens each day's
 * slots into AvailabilityModel objects, appends any list stored locally through AppConstants, and
 * posts them with the user id. A 200 save reply clears that stored list and closes the screen.
 */
package com.zenlerix.pro.ui.schedule.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.dashboard.beans.AvailabilityListModel;
import com.zenlerix.pro.ui.schedule.adapter.AvailableDaysAdapter;
import com.zenlerix.pro.ui.schedule.model.AvailabilityModel;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetAvailabilityActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView daysList;
    CardView cardViewSave;
    LinearLayoutManager linearLayoutManager;
    /**
     * This activity, captured when the field is initialised.
     */
    Context mContext = this;
    /**
     * Days loaded from the server; it stays null until a 200 reply with data arrives. The adapter
     * gets this same list instance, so saving reads whatever state the list holds at that moment.
     */
    List<AvailabilityListModel.Datum> mDataItemList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_availability);

        ivBack = findViewById(R.id.ivBack);
        cardViewSave = findViewById(R.id.cardViewSave);
        daysList = findViewById(R.id.daysList);

        ivBack.setOnClickListener(view -> finish());

        // Save can be tapped before the load finishes; the loop then adds nothing and only locally
        // stored entries are sent.
        cardViewSave.setOnClickListener(view -> setAvailabilityCall());
        getAvailabilityList();
    }

    public void setAvailabilityCall() {
        showProgressDialog();

        ArrayList<AvailabilityModel> availabilities = new ArrayList<>();

        // Adds one AvailabilityModel per slot of every day. The day's off flag sets the first
        // argument for all of its slots: 1 when the day is off, 0 when it is not.
        for (int i = 0; mDataItemList != null && i < mDataItemList.size(); i++) {
            for (int j = 0; j < mDataItemList.get(i).getAvaibilities().size(); j++) {
                int dayOff = mDataItemList.get(i).getIsOffDay() ? 1 : 0;
                // A slot id of 0 uses the constructor without an id, and any other id is passed
                // through. A day with slots whose ids are 0 and 7 gives two models, and only the
                // second carries 7; the second argument is always 0.
                if (mDataItemList.get(i).getAvaibilities().get(j).getId() == 0) {
                    availabilities.add(new AvailabilityModel(dayOff, 0,
                            mDataItemList.get(i).getAvaibilities().get(j).getEndTime(),
                            mDataItemList.get(i).getAvaibilities().get(j).getStartTime(),
                            mDataItemList.get(i).getAvaibilities().get(j).getWeekDay()));
                } else {
                    availabilities.add(new AvailabilityModel(dayOff, 0,
                            mDataItemList.get(i).getAvaibilities().get(j).getEndTime(),
                            mDataItemList.get(i).getAvaibilities().get(j).getId(),
                            mDataItemList.get(i).getAvaibilities().get(j).getStartTime(),
                            mDataItemList.get(i).getAvaibilities().get(j).getWeekDay()));
                }
            }
        }

        // An empty string means nothing is stored; stored entries are appended after the ones
        // built from the loaded days.
        String availabilityJson = AppConstants.getAvailablity(this);

        if (!availabilityJson.equals("")) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<AvailabilityModel>>() {
            }.getType();
            ArrayList<AvailabilityModel> modelArrayList = gson.fromJson(availabilityJson, type);

            availabilities.addAll(modelArrayList);
        }

        // The combined list is sent under the key "avaibilities" along with userId.
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", AppConstants.getUserID(this));
        body.put("avaibilities", availabilities);

        // A new service instance is created for each save.
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        apiService.addAvailability(body).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                hideProgressDialog();
                // Non-successful replies fall through with no message. Clearing the stored list
                // before closing keeps those entries from being sent again on the next save.
                if (response != null && response.isSuccessful()) {
                    if (response.code() == 200) {
                        AppConstants.clearAvailablity(SetAvailabilityActivity.this);
                        onBackPressed();
                        Toast.makeText(SetAvailabilityActivity.this, getResources().getString(R.string.availability_saved), Toast.LENGTH_SHORT).show();
                    } else {
                        // Another successful code, such as 201, shows the body's message and keeps
                        // the screen open.
                        Toast.makeText(SetAvailabilityActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                // On a transport failure the screen stays open and the throwable's message is
                // toasted.
                hideProgressDialog();
                t.printStackTrace();
                Toast.makeText(SetAvailabilityActivity.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts userId and fills mDataItemList and the day list from the reply.
     */
    private void getAvailabilityList() {
        AppProgressDialog.getInstance(this).show();

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", AppConstants.getUserID(this));

        apiService.availabilityList(body).enqueue(new Callback<AvailabilityListModel>() {
            @Override
            public void onResponse(Call<AvailabilityListModel> call, Response<AvailabilityListModel> response) {

                AppProgressDialog.getInstance(SetAvailabilityActivity.this).dismiss();
                if (response.code() == 200) {
                    // getData must be non-null; an empty list leaves mDataItemList null and sets
                    // no adapter.
                    if (!response.body().getData().isEmpty() && response.body().getData().size() > 0) {
                        List<AvailabilityListModel.Datum> dataItemList = response.body().getData();
                        // Copying into a new ArrayList gives the activity its own list object,
                        // which the adapter and setAvailabilityCall then share.
                        mDataItemList = new ArrayList<>(dataItemList);

                        linearLayoutManager = new LinearLayoutManager(SetAvailabilityActivity.this, LinearLayoutManager.VERTICAL, false);
                        daysList.setLayoutManager(linearLayoutManager);
                        daysList.setAdapter(new AvailableDaysAdapter(SetAvailabilityActivity.this, mDataItemList));
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // For 400, 401 and 403 the error body is parsed for its message; 401 shows the
                    // unauthorized dialog instead.
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError = new AddBanKAccountCall();
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(SetAvailabilityActivity.this);
                        } else {
                            CustomDialog.apiMessage(SetAvailabilityActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(SetAvailabilityActivity.this, getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    // Any other code, such as 500, gets only the generic message.
                    CustomDialog.apiMessage(SetAvailabilityActivity.this, getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }
            }

            @Override public void onFailure(Call<AvailabilityListModel> call, Throwable t) {
                // A transport failure hides the progress dialog and shows the error string
                // followed by the throwable's message.
                AppProgressDialog.getInstance(SetAvailabilityActivity.this).dismiss();
                Toast.makeText(SetAvailabilityActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
