/*
 * Shows six address fields filled from the launching intent's string extras, checks that street
 * and city are not blank, and posts every field with the signed-in user id to addProAddress.
 * Latitude and longitude come only from the extras and are never edited on screen; they travel
 * with the request only when both are present. A progress dialog covers the call and is dismissed
 * in both callbacks. A 200 response with a body closes the screen, and any other response is
 * handed to CustomDialog.apiError while the form stays open.
 */
package com.zenlerix.pro.ui.account.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.CommonCall;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the pro's address, prefilled from the extras AccountFragment passes, and saves it with
 * addProAddress. The More tab reloads the profile when it resumes, so it shows the new address.
 */
public class AddAddressActivity extends AppCompatActivity {

    private EditText edStreet, edApartment, edCity, edState, edZipCode, edCountry;
    /**
     * Kept exactly as received from the extras; they stay null when the intent has no extras, and
     * then no coordinates are sent.
     */
    private String latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);

        ImageView ivBackBtn = findViewById(R.id.ivBackBtn);
        edStreet = findViewById(R.id.edStreet);
        edApartment = findViewById(R.id.edApartment);
        edCity = findViewById(R.id.edCity);
        edState = findViewById(R.id.edState);
        edZipCode = findViewById(R.id.edZipCode);
        edCountry = findViewById(R.id.edCountry);
        Button btnUpdate = findViewById(R.id.btnUpdate);

        // The extras are strings; AccountFragment sends latitude and longitude as text too.
        Bundle extras = getIntent().getExtras();
        // getString with a default gives an empty field for a missing or null extra; without any
        // extras every field stays empty.
        if (extras != null) {
            edStreet.setText(extras.getString("street", ""));
            edApartment.setText(extras.getString("apartment", ""));
            edCity.setText(extras.getString("city", ""));
            edState.setText(extras.getString("state", ""));
            edZipCode.setText(extras.getString("zipCode", ""));
            edCountry.setText(extras.getString("country", ""));
            latitude = extras.getString("latitude");
            longitude = extras.getString("longitude");
        }

        // Back closes the screen without saving anything.
        ivBackBtn.setOnClickListener(v -> finish());
        btnUpdate.setOnClickListener(v -> addProAddress());
    }

    /**
     * Posts the address fields; the street and city are required. On success the server's message
     * is shown and the screen closes.
     */
    private void addProAddress() {
        // Only street and city are checked before sending; the other trimmed fields may go out as
        // empty strings.
        String street = edStreet.getText().toString().trim();
        String city = edCity.getText().toString().trim();
        // Street is checked first, so a form missing both street and city shows only the address
        // message.
        if (street.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_the_address), Toast.LENGTH_SHORT).show();
            return;
        }
        if (city.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_the_city), Toast.LENGTH_SHORT).show();
            return;
        }

        // Keys use the server's names, e.g. the apartment field is sent as apt.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", AppConstants.getUserID(this));
        map.put("street", street);
        map.put("apt", edApartment.getText().toString().trim());
        map.put("city", city);
        map.put("state", edState.getText().toString().trim());
        map.put("zipCode", edZipCode.getText().toString().trim());
        map.put("country", edCountry.getText().toString().trim());
        // "null" is what String.valueOf gives for a profile without coordinates; those are not sent.
        if (latitude != null && !latitude.equals("null") && longitude != null && !longitude.equals("null")) {
            // Example: extras "43.65" and "-79.38" are sent as the numbers 43.65 and -79.38.
            map.put("latitude", Double.parseDouble(latitude));
            map.put("longitude", Double.parseDouble(longitude));
        }

        AppProgressDialog.getInstance(this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<CommonCall> call = apiInterface.addProAddress(map);
        call.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(AddAddressActivity.this).dismiss();
                // A non-200 code or an empty body leaves the form open so the user can correct it
                // and try again.
                if (response.code() == 200 && response.body() != null) {
                    Toast.makeText(AddAddressActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    CustomDialog.apiError(AddAddressActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                // The dialog is dismissed here too, so a network failure never leaves the screen
                // blocked.
                AppProgressDialog.getInstance(AddAddressActivity.this).dismiss();
                // The error text and the exception's message are shown together, and the form
                // keeps what was typed.
                Toast.makeText(AddAddressActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
