/*
 * Loads the property details for one booking and shows them, then lets the user open the staging
 * media screen, open the smart-lock screen or join the property's Wi-Fi. onCreate reads the
 * "bookingId" extra and starts getBookingDetails, whose callback stores propertyDetails and fills
 * the views through setData. The two navigation taps do nothing until that field is set. Joining
 * Wi-Fi runs requestWifiPermission, then possibly onRequestPermissionsResult, then wifi, which
 * picks a path by API level. The API 29+ network callback is kept in a field so a later tap
 * replaces it and onDestroy unregisters it.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityPropertyInfoBinding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.propertystaging.activity.PropertyStagingListActivity;
import com.zenlerix.pro.ui.schedule.model.MBookingDetails;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyInformationActivity extends BaseActivity {
    private ActivityPropertyInfoBinding activityPropertyInfoBinding;
    private String bookingId;

    /**
     * Stays null until a 200 response carries property details. The Wi-Fi methods read it without
     * a null check, which holds because they are reached only through the listener setData
     * attaches for a non-null property.
     */
    private PropertyDetails propertyDetails;
    /**
     * Lets onRequestPermissionsResult tell this Wi-Fi permission request apart from other
     * requests.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 100;
    /**
     * Holds the API 29+ request callback so it can be unregistered on a repeat tap or in
     * onDestroy.
     */
    private ConnectivityManager.NetworkCallback wifiNetworkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPropertyInfoBinding = DataBindingUtil.setContentView(PropertyInformationActivity.this, R.layout.activity_property_info);
        Intent extras = getIntent();
        // If the extra is absent, bookingId stays null and is still sent to the server as "id".
        if (extras != null) {
            bookingId = extras.getStringExtra("bookingId");
        }
        activityPropertyInfoBinding.imageViewBack.setOnClickListener(v -> onBackPressed());

        // The request is asynchronous, so the click listeners below are set before any response
        // can arrive.
        getBookingDetails(bookingId);
        activityPropertyInfoBinding.tvPhotosAndVideos.setOnClickListener(v -> {
            if (propertyDetails != null) {
                Intent intent = new Intent(PropertyInformationActivity.this, PropertyStagingListActivity.class);
                intent.putExtra("propertyDetails", propertyDetails);
                startActivity(intent);
            }
        });

        activityPropertyInfoBinding.tvSmartLockAccess.setOnClickListener(v -> {
            if (propertyDetails != null) {
                Intent intent = new Intent(PropertyInformationActivity.this, SmartLockDevicesActivity.class);
                // The receiving activity reads this with getLongExtra and falls back to 0 if it
                // finds no long under "addressId".
                intent.putExtra("addressId", propertyDetails.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The field is null if no API 29+ request was made or if onUnavailable already cleared it.
        // In that case there is nothing to unregister.
        if (wifiNetworkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.unregisterNetworkCallback(wifiNetworkCallback);
            wifiNetworkCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, and the super call still runs
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setData(PropertyDetails property) {
        if (null != property) {
            activityPropertyInfoBinding.tvAccessDetails.setText(property.getAccess());
            activityPropertyInfoBinding.tvGarbageDetails.setText(property.getGarbage());
            activityPropertyInfoBinding.tvOtherNotes.setText(property.getOtherNote());
            activityPropertyInfoBinding.tvParkingDetails.setText(property.getParking());
            activityPropertyInfoBinding.tvSuppliesLocation.setText(property.getSuppliesLocation());
            // This is built before the emptiness check, so a null field prints as "null". For
            // example, name "Home" with a null password gives "Name : Home \nPassword : null", and
            // that text is then hidden by the branch below.
            String wifiDetails = "Name" + " : " + property.getWifiName() + " " + "\nPassword : " + property.getWifiPassword();
            activityPropertyInfoBinding.tvWifiDetails.setText(wifiDetails);
            activityPropertyInfoBinding.tvAddress.setText(property.getFullAddress());
            // The connect listener is attached only when both name and password are non-null and
            // non-empty. Otherwise tvWifiConnect gets no listener, so a tap on it does nothing,
            // and its visibility is not changed here.
            if(property.getWifiName()!=null&&property.getWifiPassword()!=null&&!property.getWifiName().isEmpty()&&!property.getWifiPassword().isEmpty()) {
                activityPropertyInfoBinding.tvWifiDetails.setVisibility(View.VISIBLE);
                activityPropertyInfoBinding.tvWifiConnect.setOnClickListener(v -> requestWifiPermission());
            }else{
                activityPropertyInfoBinding.tvWifiDetails.setVisibility(View.GONE);
            }
        }
    }

    private void getBookingDetails(String bookingId) {
        // The same singleton dialog is dismissed in both onResponse and onFailure.
        AppProgressDialog.getInstance(PropertyInformationActivity.this).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> bookingData = new HashMap<>();
        bookingData.put("id", bookingId);
        apiInterface.getBookingsDetailsForPro(bookingData).enqueue(new Callback<MBookingDetails>() {
            @Override
            public void onResponse(@NonNull Call<MBookingDetails> call, @NonNull Response<MBookingDetails> response) {
                AppProgressDialog.getInstance(PropertyInformationActivity.this).dismiss();
                // A 200 response with a null body only dismisses the dialog and changes no views.
                if (response.code() == 200) {
                    if (null != response.body()) {
                        // getData() is dereferenced directly, so a 200 body is expected to carry
                        // data.
                        propertyDetails = response.body().getData().getPropertyDetails();
                        if(propertyDetails==null){
                            // INVISIBLE keeps the layout space. The address and the Wi-Fi connect
                            // view are left as they are.
                            activityPropertyInfoBinding.tvAccessTitle.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvGarbageTitle.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvWifiTitle.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvOtherNotesTitle.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvParkingDetailsTitle.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvSuppliesLocationTitle.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvAccessDetails.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvGarbageDetails.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvWifiDetails.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvOtherNotes.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvParkingDetails.setVisibility(View.INVISIBLE);
                            activityPropertyInfoBinding.tvSuppliesLocation.setVisibility(View.INVISIBLE);
                        }else{
                            setData(propertyDetails);
                        }
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // The error body is parsed only for its message field, using the
                    // AddBanKAccountCall shape.
                    Gson gson = new GsonBuilder().create();
                    try {
                        AddBanKAccountCall mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        // The body is parsed before this check, so a 401 whose body fails to read
                        // or parse shows the generic dialog instead of the unauthorized one.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(PropertyInformationActivity.this);
                        } else {
                            CustomDialog.apiMessage(PropertyInformationActivity.this,
                                    mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {});
                        }
                    } catch (IOException | JsonParseException e) {
                        // This covers a failure to read the error body and malformed JSON alike.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(PropertyInformationActivity.this, getResources().getString(R.string.something_went_wrong),
                                () -> {});
                    }
                } else {
                    // This handles every other status, such as 404 or 500.
                    CustomDialog.apiMessage(PropertyInformationActivity.this, getResources().getString(R.string.something_went_wrong),
                            () -> {});
                }
            }

            @Override
            public void onFailure(@NonNull Call<MBookingDetails> call, @NonNull Throwable t) {
                // On a transport failure the dialog is dismissed and no message is shown.
                AppProgressDialog.getInstance(PropertyInformationActivity.this).dismiss();
            }
        });
    }

    /**
     * If either permission is missing, both are requested together and the flow continues in
     * onRequestPermissionsResult. Otherwise it connects straight away.
     */
    private void requestWifiPermission() {
        // Check if the CHANGE_WIFI_STATE and ACCESS_FINE_LOCATION permissions are granted
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {

            // Request the permissions
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE},
                    PERMISSIONS_REQUEST_CODE);
        } else {
            wifi();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Only the first result is checked, which is ACCESS_FINE_LOCATION because it comes
            // first in the requested array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                wifi();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void wifi() {
        // VERSION_CODES.Q is API 29. From this level on, the WifiNetworkSpecifier request path is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectToWifiApi29AndAbove();
        } else {
            connectToWifiLegacy();
        }
    }

    /**
     * Builds a WPA2 specifier from the stored SSID and password and asks ConnectivityManager for a
     * network that matches it.
     */
    private void connectToWifiApi29AndAbove() {
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
        builder.setSsid(propertyDetails.getWifiName());
        builder.setWpa2Passphrase(propertyDetails.getWifiPassword());

        WifiNetworkSpecifier wifiNetworkSpecifier = builder.build();

        NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build();
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Dropping the previous callback first keeps repeated taps from leaving several requests
        // registered.
        if (wifiNetworkCallback != null) {
            connectivityManager.unregisterNetworkCallback(wifiNetworkCallback);
        }
        wifiNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                Toast.makeText(PropertyInformationActivity.this, "Connected to Wi-Fi", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUnavailable() {
                super.onUnavailable();
                // The field is cleared only if it still points to this callback, so a newer
                // callback from a later tap is not lost. onDestroy then has nothing to unregister
                // for this one.
                if (wifiNetworkCallback == this) {
                    wifiNetworkCallback = null;
                }
            }
        };
        // The request stays registered until it is unregistered, either on the next connect tap or
        // in onDestroy.
        connectivityManager.requestNetwork(networkRequest, wifiNetworkCallback);
    }


    private void connectToWifiLegacy() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration expects ASCII SSID and PSK values wrapped in double quotes. For
        // example, Home becomes "Home".
        wifiConfig.SSID = String.format("\"%s\"", propertyDetails.getWifiName());
        wifiConfig.preSharedKey = String.format("\"%s\"", propertyDetails.getWifiPassword());

        int netId = wifiManager.addNetwork(wifiConfig);
        // addNetwork returns -1 on failure, and the method then returns without any message.
        if (netId == -1) {
            return;
        }
        // Disconnecting first and then enabling with disableOthers set to true makes the following
        // reconnect move to the newly added network.
        wifiManager.disconnect();
        wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        Toast.makeText(this, "Connecting to Wi-Fi...", Toast.LENGTH_SHORT).show();
    }
}
