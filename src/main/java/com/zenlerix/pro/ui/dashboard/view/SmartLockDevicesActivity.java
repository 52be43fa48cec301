/*
 * Lists the smart-lock devices for the property id passed as "addressId" and lets the user toggle
 * a lock or fetch an access code. onCreate calls getConnectedDeviceList. When that list is
 * non-empty, it builds a SmartLockAdapter whose OnDeviceActionListener routes row actions to
 * lockUnlockDoor and getDeviceAccessCode, and the first returned code is shown through
 * showAccessCode. All three requests share the apiInterface field and handle responses the same
 * way: a 200 with a body is processed, 400/401/403 toast the error body's "message", and anything
 * else toasts a generic error. lockUnlockDoor's callback uses smartLockAdapter, which exists by
 * then because row actions come only from that adapter.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlerix.pro.R;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivitySmartLockDevicesBinding;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GetSmartLockAccessCodeCall;
import com.zenlerix.pro.dto.GetSmartLockDeviceByAddressCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.dashboard.adapter.SmartLockAdapter;

import io.sentry.Sentry;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartLockDevicesActivity extends BaseActivity {
    private ActivitySmartLockDevicesBinding activitySmartLockDevicesBinding;
    /**
     * This is created when the activity instance is constructed, before onCreate runs.
     */
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

    /**
     * This is assigned only when the device list comes back non-empty, and a fresh adapter is
     * built on each successful load.
     */
    private SmartLockAdapter smartLockAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySmartLockDevicesBinding = DataBindingUtil.setContentView(SmartLockDevicesActivity.this, R.layout.activity_smart_lock_devices);
        setSupportActionBar(activitySmartLockDevicesBinding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // A missing extra yields 0L, which is still sent as the id.
            long addressId = mIntent.getLongExtra("addressId", 0L);
            getConnectedDeviceList(addressId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void getConnectedDeviceList(Long addressId) {
        showProgressDialog();
        apiInterface.propertyLockGetDeviceListByConnectedAccountId(addressId, false).enqueue(new Callback<GetSmartLockDeviceByAddressCall>() {
            @Override
            public void onResponse(@NonNull Call<GetSmartLockDeviceByAddressCall> call, @NonNull Response<GetSmartLockDeviceByAddressCall> response) {
                hideProgressDialog();
                // A 200 with a null body skips both branches and falls through to the generic
                // toast in the final else.
                if (response.code() == 200 && response.body() != null) {
                    GetSmartLockDeviceByAddressCall getSmartLockDeviceByAddressCall = response.body();
                    // getData() is dereferenced directly. An empty list swaps the RecyclerView for
                    // the no-data text.
                    if (getSmartLockDeviceByAddressCall.getData().isEmpty()) {
                        activitySmartLockDevicesBinding.recyclerViewDevices.setVisibility(View.GONE);
                        activitySmartLockDevicesBinding.tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        activitySmartLockDevicesBinding.recyclerViewDevices.setVisibility(View.VISIBLE);
                        activitySmartLockDevicesBinding.tvNoData.setVisibility(View.GONE);
                        smartLockAdapter = new SmartLockAdapter(SmartLockDevicesActivity.this, getSmartLockDeviceByAddressCall.getData(), new OnDeviceActionListener() {
                            @Override
                            public void onLockUnlockDevice(GetSmartLockDeviceByAddressCall.Data device, int itemPosition) {
                                lockUnlockDoor(device, itemPosition);
                            }

                            @Override
                            public void onGetAccessCode(GetSmartLockDeviceByAddressCall.Data device) {
                                // isNetworkAvailable from BaseActivity gates this request. When it
                                // is false, the tap is ignored without a message.
                                if (SmartLockDevicesActivity.this.isNetworkAvailable(SmartLockDevicesActivity.this)) {
                                    getDeviceAccessCode(device.getId());
                                }
                            }
                        });
                        activitySmartLockDevicesBinding.recyclerViewDevices.setLayoutManager(new LinearLayoutManager(SmartLockDevicesActivity.this, LinearLayoutManager.VERTICAL, false));
                        activitySmartLockDevicesBinding.recyclerViewDevices.setAdapter(smartLockAdapter);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    try {
                        // If the error body is null, nothing is shown.
                        if (response.errorBody() != null) {
                            // A body that is not JSON, or has no "message" key, throws here and is
                            // handled by the catch below with the generic toast.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(SmartLockDevicesActivity.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " : " + e.getLocalizedMessage());
                        Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetSmartLockDeviceByAddressCall> call, @NonNull Throwable t) {
                // The failure cause is logged and the toast shows the error text.
                Log.e("Exception", " : " + t.getLocalizedMessage(), t);
                Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                // The dialog is hidden after the toast, as on the other failure paths.
                hideProgressDialog();
            }
        });
    }

    public void getDeviceAccessCode(Long deviceId) {
        showProgressDialog();
        apiInterface.propertyLockGetDeviceAccessCode(deviceId).enqueue(new Callback<GetSmartLockAccessCodeCall>() {
            @Override
            public void onResponse(@NonNull Call<GetSmartLockAccessCodeCall> call, @NonNull Response<GetSmartLockAccessCodeCall> response) {
                hideProgressDialog();
                if (response.code() == 200 && response.body() != null) {
                    List<GetSmartLockAccessCodeCall.Data> data = response.body().getData();
                    // Only the first code is shown, and an empty list shows nothing.
                    if (!data.isEmpty()) {
                        showAccessCode(data.get(0).getCode());
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    try {
                        if (response.errorBody() != null) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(SmartLockDevicesActivity.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " : " + e.getLocalizedMessage());
                        Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetSmartLockAccessCodeCall> call, @NonNull Throwable t) {
                // The throwable's message is appended directly to the localized error text.
                Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        });
    }

    public void lockUnlockDoor(GetSmartLockDeviceByAddressCall.Data device, int itemPosition) {
        showProgressDialog();
        // The target state sent is the opposite of the local flag. For example, a device with
        // isLocked() true is sent false.
        apiInterface.propertyLockUnlockDevice(device.getId(), !device.isLocked()).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NonNull Call<CommonCall> call, @NonNull Response<CommonCall> response) {
                hideProgressDialog();
                if (response.code() == 200 && response.body() != null) {
                    // The local flag is flipped only after a 200 with a body, so the row shows the
                    // new state only once the server has accepted the change.
                    device.setLocked(!device.isLocked());
                    // Only the tapped row is rebound, using the position captured when it was
                    // tapped.
                    smartLockAdapter.notifyItemChanged(itemPosition);
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    try {
                        if (response.errorBody() != null) {
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            Toast.makeText(SmartLockDevicesActivity.this, jObjError.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " : " + e.getLocalizedMessage());
                        Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonCall> call, @NonNull Throwable t) {
                Toast.makeText(SmartLockDevicesActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        });
    }

    /**
     * Shows the door lock access code in a dialog near the top of the screen.
     */
    private void showAccessCode(String message) {
        // Any exception while building or showing the dialog is sent to Sentry, and no dialog
        // appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SmartLockDevicesActivity.this);
            View dialogView = LayoutInflater.from(SmartLockDevicesActivity.this).inflate(R.layout.custom_dialog_door_lock_access_code, null);
            builder.setView(dialogView);
            Dialog accessCodeDialog = builder.create();
            TextView tvMessage = dialogView.findViewById(R.id.tvAccessCode);
            tvMessage.setText(message);
            accessCodeDialog.setCancelable(true);

            Window window = accessCodeDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Because gravity is TOP, this y value offsets the dialog 200 pixels down from the top
            // edge.
            wlp.y = 200;
            wlp.gravity = Gravity.TOP | Gravity.CENTER;

            // Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            accessCodeDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // A transparent window background lets the inflated layout's own shape and colors show
            // without the default dialog frame.
            accessCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            accessCodeDialog.show();
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    /**
     * Implemented anonymously in getConnectedDeviceList and handed to SmartLockAdapter, which
     * raises these calls for a row's device.
     */
    public interface OnDeviceActionListener {
        void onLockUnlockDevice(GetSmartLockDeviceByAddressCall.Data device, int itemPosition);

        void onGetAccessCode(GetSmartLockDeviceByAddressCall.Data device);
    }
}
