/*
 * Lets the user edit their name, email and phone and sends them to the profile update endpoint.
 * onCreate reads the stored user once, onResume fills the fields on its first run and reloads the
 * profile picture on every run, and the update button runs updateProfilePro. That method splits
 * the full name, validates the email, posts a JSON body with Retrofit and, on a 200 reply, writes
 * the returned user into shared preferences; error codes and failures are reported through
 * CustomDialog or a toast. The camera icon hands picture changes to EditImageActivity.
 */
package com.zenlerix.pro.ui.userprofile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.LoginCall;
import com.zenlerix.pro.dto.UserDTO;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityEditProfile extends AppCompatActivity implements View.OnClickListener {
    ImageView ivBackBtn;
    ImageView ivUploadImage;
    private EditText edPhoneNumber, edEmail, edFullName;
    private Button btnUpdate;
    /**
     * Stays null if no user is stored, in which case onResume neither fills the fields nor loads a
     * picture.
     */
    private UserDTO userDTO = null;
    private ImageView userProfilePic;
    /**
     * Set after the first fill so that returning from EditImageActivity does not overwrite what
     * the user has typed.
     */
    private boolean fieldsFilled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Read once here. The first onResume fills the fields from this object and it is never reread.
        userDTO = AppConstants.getUserInfo(this);
        initViews();
    }

    private void initViews() {

        ivBackBtn = findViewById(R.id.ivBackBtn);
        ivUploadImage = findViewById(R.id.uploadImage);
        edPhoneNumber = findViewById(R.id.edPhoneNumber);
        edEmail = findViewById(R.id.edEmail);
        edFullName = findViewById(R.id.edFullName);
        userProfilePic = findViewById(R.id.userProfilePic);
        btnUpdate = findViewById(R.id.btnUpdate);


        ivBackBtn.setOnClickListener(this);
        ivUploadImage.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBackBtn) {
            finish();
        } else if (id == R.id.uploadImage) {
            // Started without waiting for a result; onResume reloads the picture when this screen
            // comes back.
            Intent intent = new Intent(ActivityEditProfile.this, EditImageActivity.class);
            startActivity(intent);
        } else if (id == R.id.btnUpdate) {
            updateProfilePro();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userDTO != null) {
            if (!fieldsFilled) {
                // First and last name are joined with one space; updateProfilePro splits them
                // apart again on spaces.
                String fullName = userDTO.getFirstName() + " " + userDTO.getLastName();
                edFullName.setText(fullName);
                edEmail.setText(userDTO.getEmail());
                // A null or zero mobile number leaves the field empty rather than showing 0.
                edPhoneNumber.setText((userDTO.getMobile() != null && userDTO.getMobile() != 0) ? String.valueOf(userDTO.getMobile()) : "");
                fieldsFilled = true;
            }
            // The disk cache is skipped for this load, and the error drawable replaces the image
            // if loading fails.
            String baseUrl = AppConstants.getDashboardImageBaseUrl(this);
            Glide.with(this)
                    .load(baseUrl)
                    .placeholder(CircularProgressBar.getProgressBar(this))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(userProfilePic);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void updateProfilePro() {
        StringBuilder sbLName = new StringBuilder("");
        String fullName = edFullName.getText().toString().trim();

        if (fullName.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            return;
        }

        // Splits on single spaces: "Ann Marie Lee" gives first name "Ann" and last name "Marie
        // Lee"; "Ann  Lee" gives an empty middle part, which the loop turns into an extra space
        // that trim removes, so the last name is "Lee".
        String[] nameParts = fullName.split(" ");
        // A single word such as "Ann" is rejected before anything is sent.
        if (nameParts.length < 2) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_at_least_two_words), Toast.LENGTH_SHORT).show();
            return;
        }

        String firstName = nameParts.length >= 1 ? nameParts[0] : "";

        for (int i = 1; i < nameParts.length; i++) {
            sbLName.append(" ").append(nameParts[i]);
        }
        String lastName = sbLName.toString().trim();

        // Both arguments carry the same email text, which is not trimmed, so trailing spaces make
        // it fail the pattern.
        if (!validation(edEmail.getText().toString(), edEmail.getText())) {
            return;
        }



        String email = edEmail.getText().toString();
        // The phone number is sent as typed, with no check, and may be empty.
        String phoneNumber = edPhoneNumber.getText().toString();



        // The dialog is dismissed in both onResponse and onFailure, so every finished call closes
        // it.
        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject mLoginObject = new JsonObject();
        mLoginObject.addProperty("userId", AppConstants.getUserID(this));
        mLoginObject.addProperty("firstName", firstName);
        mLoginObject.addProperty("lastName", lastName.toString());
        mLoginObject.addProperty("email", email);
        mLoginObject.addProperty("mobile", phoneNumber);

        // Runs asynchronously; Retrofit delivers the callbacks on the Android main thread, so they
        // may touch views directly.
        Call<LoginCall> call = apiInterface.updateProfilePro(mLoginObject);
        call.enqueue(new Callback<LoginCall>() {
            @Override
            public void onResponse(Call<LoginCall> call, Response<LoginCall> response) {
                AppProgressDialog.getInstance(ActivityEditProfile.this).dismiss();
                // Only status 200 counts as success; its body message is toasted before the stored
                // data is replaced.
                if (response.code() == 200) {
                    Toast.makeText(ActivityEditProfile.this, response.body().message, Toast.LENGTH_SHORT).show();

                    if (response.isSuccessful()) {
                        // This local userDTO shadows the field, so the activity keeps its old copy
                        // while preferences receive the new one, both as JSON under "userInfo" and
                        // as separate keys; commit writes synchronously.
                        UserDTO userDTO = response.body().data;
                        Gson gson = new Gson();
                        String json = gson.toJson(userDTO);
                        AppSharedPreferences.getSharedPreferencesEditor(ActivityEditProfile.this).putString("userInfo", json)
                                .putLong("userid", userDTO.getId())
                                .putString("FirstName", userDTO.getFirstName())
                                .putString("LastName", userDTO.getLastName())
                                .putString("Email", userDTO.getEmail())
                                .putInt("Gender", userDTO.getGender())
                                .putInt("experience", userDTO.getExperience())
                                .putFloat("perHourRate", userDTO.getPerHourRate().floatValue())
                                .putString("currencySymbol", userDTO.getCurrencySymbol())
                                .putString("image_base_url", response.body().imagebaseurl)
                                .putInt("isActive", userDTO.getIsActive())
                                .putString("profilepicurl", userDTO.getProfilepicurl()).commit();
                    }

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // For 400, 401 and 403 the error body is parsed as a LoginCall; 401 always
                    // shows the unauthorized dialog, while the other two show the server message,
                    // or a generic one when the body parsed to null.
                    Gson gson = new GsonBuilder().create();
                    LoginCall mError = null;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), LoginCall.class);

                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(ActivityEditProfile.this);
                        } else {
                            // The empty callback means closing the dialog triggers nothing
                            // further.
                            CustomDialog.apiMessage(ActivityEditProfile.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }

                    } catch (IOException | JsonParseException e) {
                        // The error body could not be read or parsed, so a generic message is shown.
                        CustomDialog.apiMessage(ActivityEditProfile.this, getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    // Any other status, such as 500, gets the generic message.
                    CustomDialog.apiMessage(ActivityEditProfile.this, getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }
            }

            @Override
            public void onFailure(Call<LoginCall> call, Throwable t) {
                // Reached when no HTTP response arrives, for example with no network; the
                // exception text is appended to the error string.
                Toast.makeText(ActivityEditProfile.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                AppProgressDialog.getInstance(ActivityEditProfile.this).dismiss();
            }
        });
    }

    /**
     * The first argument is only tested for emptiness and the second against the email pattern; an
     * empty value is reported before an invalid one.
     */
    private boolean validation(String fName, CharSequence mEmail) {
        if (TextUtils.isEmpty(fName)) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isValidEmail(mEmail)) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
