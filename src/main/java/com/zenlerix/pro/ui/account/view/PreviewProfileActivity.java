/*
 * Shows a read-only summary of the current user's profile. On creation it binds the name, address,
 * photo and three counter views, then posts the user ID to the profile endpoint and fills the
 * views from the answer. The request is asynchronous: its callback dismisses the progress dialog,
 * stops if the activity was destroyed in the meantime, and then branches on the HTTP status. A 200
 * fills the views and stores the photo URL in shared preferences; 401 raises the unauthorized
 * dialog; 400 and 403 show the server's message; anything else shows a generic one.
 */
package com.zenlerix.pro.ui.account.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.ui.account.beans.GetProfileModel;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviewProfileActivity extends AppCompatActivity {

    private TextView totalJobsText, clientCountText, lastMonthJobText, tvUserName, tvAddress;
    private ImageView backImg, userProfilePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_profile);

        totalJobsText = findViewById(R.id.totalJobsText);
        clientCountText = findViewById(R.id.clientCountText);
        lastMonthJobText = findViewById(R.id.lastMonthJobText);
        backImg = findViewById(R.id.backImg);
        userProfilePic = findViewById(R.id.userProfilePic);
        tvUserName = findViewById(R.id.tvUserName);
        tvAddress = findViewById(R.id.tvAddress);

        // The back arrow only finishes the activity; there is nothing to save on this screen.
        backImg.setOnClickListener(view -> finish());

        // Runs on every onCreate, so a recreation such as a rotation fetches the profile again.
        getProfile();

    }

    public void getProfile() {

        AppProgressDialog.getInstance(this).show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> map = new HashMap<>();
        // The request body is a one-key map, {"userId": id}, with the ID taken from AppConstants.
        map.put("userId", AppConstants.getUserID(this));

        Call<GetProfileModel> call = apiInterface.getProfile(map);

        call.enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {

                // Dismissed before the destroyed check so the dialog is hidden even when the
                // response is dropped.
                AppProgressDialog.getInstance(PreviewProfileActivity.this).dismiss();
                // A response arriving after the screen has closed must not touch its views.
                if (isDestroyed()) {
                    return;
                }

                if (response.code() == 200) {
                    // First and last name are joined by one space, e.g. "A" and "B" give "A B".
                    tvUserName.setText(response.body().getData().getFirstName() + " " + response.body().getData().getLastName());

                    // commit() writes synchronously, so the URL is stored before the image load
                    // starts.
                    AppSharedPreferences.getSharedPreferencesEditor(PreviewProfileActivity.this)
                            .putString("profilepicurl", response.body().getData().getProfilepicurl())
                            .commit();

                    // Disk caching is off, so the photo is downloaded each time; a half-size
                    // thumbnail may show first, and the placeholder icon is used if loading fails.
                    Glide.with(PreviewProfileActivity.this)
                            .load(response.body().getData().getProfilepicurl())
                            .placeholder(CircularProgressBar.getProgressBar(PreviewProfileActivity.this))
                            .thumbnail(0.5f)
                            .apply(new RequestOptions().centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE) //disk caching strategies
                            .error(R.drawable.ic_profile_placeholder)
                            .into(userProfilePic);

                    tvAddress.setText(response.body().getData().getAddress());
                    // The counts are objects turned into text with toString(), e.g. 12 shows as
                    // "12".
                    totalJobsText.setText(response.body().getData().getTotalJobDone().toString());
                    clientCountText.setText(response.body().getData().getClientCount().toString());
                    lastMonthJobText.setText(response.body().getData().getPrevMonthJobCount().toString());
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    // Starts as an empty object, but is overwritten by whatever fromJson returns,
                    // which may be null.
                    AddBanKAccountCall mError = new AddBanKAccountCall();
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        // 401 ignores the parsed message and shows the unauthorized dialog.
                        if (response.code()==401){
                            CustomDialog.unauthorizedShow(PreviewProfileActivity.this);
                        }else {
                            // A null parse result, as from an empty body, falls back to the
                            // generic string.
                            CustomDialog.apiMessage(PreviewProfileActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // Reading or parsing the error body can fail. In that case the generic
                        // message is shown.
                        CustomDialog.apiMessage(PreviewProfileActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other status, such as a 5xx, gets only the generic message.
                    CustomDialog.apiMessage(PreviewProfileActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                AppProgressDialog.getInstance(PreviewProfileActivity.this).dismiss();
                // Network or conversion failures show a toast: the error prefix followed by the
                // throwable's message.
                Toast.makeText(PreviewProfileActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
