/*
 * Shows one client's profile header and the list of properties assigned to that client, and lets
 * the user ask for a new price on a property or withdraw a pending price request. onCreate reads
 * the client from the launching intent, fills in the name, joining date and photo, then fetches
 * the property list. The list response builds the adapter, whose edit and cancel callbacks lead
 * back into the price-request dialog and the cancel call. A sent price request triggers a full
 * refetch of the list, while a cancel only patches the one affected row. All three network calls
 * share the same progress dialog and the same status-code handling: 200 with a body is success,
 * 400, 401 and 403 read the error body, and any other code shows a generic message.
 */
package com.zenlerix.pro.ui.myCustomer.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityMyCustomerAssignedPropertiesListBinding;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GteMyClientAssignedPropertiesCall;
import com.zenlerix.pro.dto.GteMyClientCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.myCustomer.adapter.MyCustomerAssignedPropertiesAdapter;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on inherited showProgressDialog, hideProgressDialog and isNetworkAvailable. The activity
 * keeps the client and the adapter as state that the network callbacks read and replace.
 */
public class MyCustomerAssignedPropertiesListActivity extends BaseActivity {
    private ActivityMyCustomerAssignedPropertiesListBinding activityMyCustomerAssignedPropertiesListBinding;
    /**
     * Output format for the joining date: two-digit day, short English month name and four-digit
     * year. Locale.ENGLISH keeps month names and digits the same whatever the device language is.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Format the joining date string is expected to arrive in. It is parsed with this format and
     * then re-rendered with dateFormat.
     */
    private final DateFormat dateFormatFullDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Stays null until the first successful list response, and is replaced on every refetch.
     * checkDataAvailability checks for null, so it does nothing before the first load.
     */
    private MyCustomerAssignedPropertiesAdapter myCustomerAssignedPropertiesAdapter = null;
    private APIInterface apiInterface;
    /**
     * Client passed in the "myClient" intent extra. Its user id keys the list request, the refetch
     * after a price request and the Firebase path of the property photos.
     */
    private GteMyClientCall.MyClient myClient = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A single Retrofit service instance, created once per activity; all three requests go
        // through it.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        activityMyCustomerAssignedPropertiesListBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_customer_assigned_properties_list);

        activityMyCustomerAssignedPropertiesListBinding.backImage.setOnClickListener(view -> onBackPressed());

        // The screen cannot work without a client, so a missing or null extra closes the activity.
        // The return keeps the rest of onCreate from dereferencing a null client.
        if (getIntent().hasExtra("myClient")) {
            myClient = getIntent().getParcelableExtra("myClient");
        }
        if (myClient == null) {
            finish();
            return;
        }

        String userName;
        // The email replaces the name only when both parts are empty. If just one part is empty,
        // the joined text keeps the separating space, giving for example "Ann " with a trailing
        // space.
        if (myClient.getFirstName().isEmpty() && myClient.getLastName().isEmpty()) {
            userName = myClient.getEmail();
        } else {
            userName = myClient.getFirstName() + " " + myClient.getLastName();
        }
        activityMyCustomerAssignedPropertiesListBinding.tvName.setText(userName);

        // The full timestamp is parsed and then shown as date only. A string not matching
        // "yyyy-MM-dd HH:mm:ss" raises ParseException, which is rethrown unchecked.
        try {
            Date joiningDate = dateFormatFullDate.parse(myClient.getJoiningDate());
            if (joiningDate != null) {
                activityMyCustomerAssignedPropertiesListBinding.tvJoinedOn.setText("Joined on : " + dateFormat.format(joiningDate));
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        // Loads the client's profile picture. A spinner shows while loading, a half-size thumbnail
        // comes first, and ic_profile_placeholder appears if the load fails.
        Glide.with(this)
                .load(myClient.getProfilePicture())
                .placeholder(CircularProgressBar.getProgressBar(this))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_profile_placeholder)
                .into(activityMyCustomerAssignedPropertiesListBinding.imageViewProfilePicPro);

        // Without a network the list is never requested, so the adapter stays null and neither the
        // list nor the empty-state view is toggled.
        if (isNetworkAvailable(this)) {
            myClientGetAssignedProperties(myClient.getUserId());
        }
    }

    /**
     * Only delegates to the default. The back image and the toolbar home item both route through
     * here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toolbar home item acts as back, and the event is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the logged-in user id and the client's user id. Each success builds a new adapter and
     * layout manager, so this same method serves both the first load and the refetch after a rate
     * change request.
     */
    private void myClientGetAssignedProperties(Long clientUserId) {
        //show progress
        showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(MyCustomerAssignedPropertiesListActivity.this));
        jsonObject.addProperty("clientUserId", clientUserId);
        apiInterface.myClientGetAssignedProperties(jsonObject).enqueue(new Callback<GteMyClientAssignedPropertiesCall>() {
            @Override
            public void onResponse(Call<GteMyClientAssignedPropertiesCall> call, Response<GteMyClientAssignedPropertiesCall> response) {
                // Runs before any status check, so the progress dialog closes for every response
                // code.
                hideProgressDialog();
                if (response.code() == 200) {
                    // A 200 with a null body changes nothing, and whatever list was shown before
                    // stays.
                    if (response.body() != null) {

                        // The adapter receives the server's property list and the client id. Its
                        // edit callback opens the price dialog, and its cancel callback withdraws
                        // the pending request for that row.
                        myCustomerAssignedPropertiesAdapter = new MyCustomerAssignedPropertiesAdapter(MyCustomerAssignedPropertiesListActivity.this, response.body().data, clientUserId, new OnItemClickListener() {
                            @Override
                            public void onEdit(GteMyClientAssignedPropertiesCall.Property property, int adapterPosition) {
                                requestPriceChange(property, adapterPosition);
                            }

                            @Override
                            public void onCancelPriceRequest(GteMyClientAssignedPropertiesCall.Property property, int adapterPosition) {
                                myClientCancelPropertyRateChangeRequest(property, adapterPosition);
                            }
                        });
                        activityMyCustomerAssignedPropertiesListBinding.rvCustomerPropertyList.setLayoutManager(new LinearLayoutManager(MyCustomerAssignedPropertiesListActivity.this, RecyclerView.VERTICAL, false));
                        activityMyCustomerAssignedPropertiesListBinding.rvCustomerPropertyList.setAdapter(myCustomerAssignedPropertiesAdapter);

                        // Called after setAdapter so that the list-or-empty view matches the new
                        // data.
                        checkDataAvailability();

                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // The AppProgressDialog singleton is dismissed here as well as through
                    // hideProgressDialog. A 401 opens the unauthorized dialog, and a 400 or 403
                    // shows the server's message.
                    AppProgressDialog.getInstance(MyCustomerAssignedPropertiesListActivity.this).dismiss();
                    Gson gson1 = new GsonBuilder().create();
                    try {
                        // The error body is parsed before the status check. A read or parse
                        // failure falls to the generic message, even for 401.
                        CommonCall loginCall = gson1.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerAssignedPropertiesListActivity.this);
                        } else {
                            // Gson returns null for an empty error body, and in that case the
                            // generic message is shown instead of the server's.
                            CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other code, such as 500, shows the generic message without reading the
                    // error body.
                    AppProgressDialog.getInstance(MyCustomerAssignedPropertiesListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GteMyClientAssignedPropertiesCall> call, Throwable t) {
                // Covers transport and conversion failures. The toast joins the error label and
                // the exception message with no separator between them.
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requires the property to carry a pending price change request, because its id is read before
     * the call is made. On success only the row at adapterPosition is updated, with no refetch.
     */
    private void myClientCancelPropertyRateChangeRequest(GteMyClientAssignedPropertiesCall.Property property, int adapterPosition) {
        //show progress
        showProgressDialog();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(MyCustomerAssignedPropertiesListActivity.this));
        jsonObject.addProperty("id", property.getPriceChangeRequest().getId());
        apiInterface.myClientCancelPropertyRateChangeRequest(jsonObject).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Clearing the request on the shared Property object lets the row redraw
                        // without a pending request, and the adapter then rebinds that single
                        // position.
                        property.setPriceChangeRequest(null);
                        myCustomerAssignedPropertiesAdapter.update(adapterPosition, property);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Same error handling as the list request: 401 opens the unauthorized dialog,
                    // 400 and 403 show the server message or the generic one.
                    AppProgressDialog.getInstance(MyCustomerAssignedPropertiesListActivity.this).dismiss();
                    Gson gson1 = new GsonBuilder().create();
                    try {
                        CommonCall loginCall = gson1.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerAssignedPropertiesListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(MyCustomerAssignedPropertiesListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the address id, the new rate as a number, the pricing mode and a free-text message.
     * Nothing changes the row locally; the new pending request only appears through the refetch on
     * success.
     */
    private void myClientRequestPropertyRateChange(Long addressId, double rate, boolean isHourly, String message) {
        //show progress
        showProgressDialog();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", AppConstants.getUserID(MyCustomerAssignedPropertiesListActivity.this));
        jsonObject.addProperty("addressId", addressId);
        jsonObject.addProperty("rate", rate);
        jsonObject.addProperty("isHourly", isHourly);
        jsonObject.addProperty("message", message);
        apiInterface.myClientRequestPropertyRateChange(jsonObject).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Refetches using the activity's client rather than a parameter, which
                        // rebuilds the adapter and resets the list.
                        myClientGetAssignedProperties(myClient.getUserId());
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Same 400, 401 and 403 handling as the other two requests.
                    AppProgressDialog.getInstance(MyCustomerAssignedPropertiesListActivity.this).dismiss();
                    Gson gson1 = new GsonBuilder().create();
                    try {
                        CommonCall loginCall = gson1.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerAssignedPropertiesListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, loginCall != null ? loginCall.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Codes outside 200, 400, 401 and 403 get the generic message.
                    AppProgressDialog.getInstance(MyCustomerAssignedPropertiesListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Public so the adapter can call it too. It shows either the recycler or the "nothing here
     * yet" layout, never both, and does nothing while the adapter is null.
     */
    public void checkDataAvailability() {
        if (myCustomerAssignedPropertiesAdapter != null) {
            if (myCustomerAssignedPropertiesAdapter.isEmpty()) {
                activityMyCustomerAssignedPropertiesListBinding.rvCustomerPropertyList.setVisibility(View.GONE);
                activityMyCustomerAssignedPropertiesListBinding.rlNothingHereYet.setVisibility(View.VISIBLE);
            } else {
                activityMyCustomerAssignedPropertiesListBinding.rvCustomerPropertyList.setVisibility(View.VISIBLE);
                activityMyCustomerAssignedPropertiesListBinding.rlNothingHereYet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the price-request dialog for one property. The tab handlers write the pricing mode
     * straight into the shared Property, so a mode picked there stays on the object even if the
     * dialog is closed without sending. Any exception while building the dialog is reported to
     * Sentry and no dialog appears.
     */
    private void requestPriceChange(GteMyClientAssignedPropertiesCall.Property property, int adapterPosition) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.custom_dialog_request_price, null);
            alertDialog.setView(dialogView);

            Dialog dialog = alertDialog.create();
            TextView tvAddress = dialogView.findViewById(R.id.tvAddress);
            TextView tvRoom = dialogView.findViewById(R.id.tvRoom);
            TextView tvBathroom = dialogView.findViewById(R.id.tvBathroom);
            TextView tvPerProject = dialogView.findViewById(R.id.tvPerProject);
            ImageView imageViewProfilePic = dialogView.findViewById(R.id.imageViewProfilePic);
            TextView tvPerHour = dialogView.findViewById(R.id.tvPerHour);
            TextView tvActive = dialogView.findViewById(R.id.tvActive);
            TextView tvBudget = dialogView.findViewById(R.id.tvBudget);
            EditText etBudget = dialogView.findViewById(R.id.etBudget);
            EditText etMessage = dialogView.findViewById(R.id.etMessage);
            TextView tvSendRequest = dialogView.findViewById(R.id.tvSendRequest);

            tvAddress.setText(property.getWholeAddress());
            // intValue picks the plural form and the count object fills the format, so a count of
            // 1 uses the singular string and 3 uses the plural one.
            tvRoom.setText(getResources().getQuantityString(R.plurals.room, property.getRoomCount().intValue(), property.getRoomCount()));
            tvBathroom.setText(getResources().getQuantityString(R.plurals.bathroom, property.getBathroomCount().intValue(), property.getBathroomCount()));

            // The currency symbol is passed as the format argument of the budget label.
            tvBudget.setText(getResources().getString(R.string.budget, property.getCurrencySymbol()));

            // The amount is prefilled only when the property has both a pricing mode and a rate,
            // shown with two decimals and a dot separator so that it parses back.
            if (property.getHourly() != null && property.getRate() != null) {
                // For example, a rate of 12.5 appears as "12.50".
                etBudget.setText(String.format(Locale.ENGLISH, "%.2f", property.getRate()));
            }

            // The photo arrives asynchronously from Firebase after the dialog is built.
            setPropertyPhoto(property, imageViewProfilePic);

            // Moves the tvActive indicator over the tapped tab, copies the tab's label onto it and
            // stores per-project pricing on the property.
            tvPerProject.setOnClickListener(v -> {
                setTabSelection(tvPerProject.getLeft(), tvPerProject.getTop(), tvPerProject.getText().toString(), tvActive);
                property.setHourly(false);
            });

            // Same as the per-project tab, but stores hourly pricing.
            tvPerHour.setOnClickListener(v -> {
                setTabSelection(tvPerHour.getLeft(), tvPerHour.getTop(), tvPerHour.getText().toString(), tvActive);
                property.setHourly(true);
            });

            // Delay the execution to tab selection on loaded
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The tab positions come from getLeft and getTop, which are 0 before layout, hence
                // the 100 ms wait. A property with no stored mode defaults to hourly, and that
                // default is written back onto the property.
                if (property.getHourly() != null) {
                    if (property.getHourly()) {
                        setTabSelection(tvPerHour.getLeft(), tvPerHour.getTop(), tvPerHour.getText().toString(), tvActive);
                    } else {
                        setTabSelection(tvPerProject.getLeft(), tvPerProject.getTop(), tvPerProject.getText().toString(), tvActive);
                    }
                } else {
                    property.setHourly(true);
                    setTabSelection(tvPerHour.getLeft(), tvPerHour.getTop(), tvPerHour.getText().toString(), tvActive);
                }
            }, 100);

            // An empty field, "0", a negative number or text that Double.parseDouble rejects all
            // block sending. For example, "abc" becomes 0 and shows the correct-amount toast.
            // Parsing expects a dot decimal separator, which matches the prefilled format.
            tvSendRequest.setOnClickListener(v -> {
                if (etBudget.getText().toString().isEmpty()) {
                    Toast.makeText(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                } else {
                    double rate;
                    try {
                        rate = Double.parseDouble(etBudget.getText().toString());
                    } catch (NumberFormatException e) {
                        // Unparsable input is treated as an incorrect amount
                        rate = 0;
                    }
                    if (rate <= 0) {
                        Toast.makeText(MyCustomerAssignedPropertiesListActivity.this, getResources().getString(R.string.please_enter_correct_amount), Toast.LENGTH_SHORT).show();
                    } else {
                        // Passes the property's current hourly flag, as last set by a tab or the
                        // delayed default. The dialog closes as soon as the request starts; the
                        // result shows up through the refetch or an error dialog.
                        myClientRequestPropertyRateChange(property.getAddressId(), rate, property.getHourly(), etMessage.getText().toString());
                        dialog.dismiss();
                    }
                }
            });

            // Centres the dialog, removes the dim behind it, applies the animation style and makes
            // the window background transparent so the layout's own background shows. All of this
            // is set before show.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    private void setPropertyPhoto(GteMyClientAssignedPropertiesCall.Property property, ImageView imageViewProfilePic) {
        try {
            // Reads only the first image node, property_images/0, under the client's id and the
            // property's address id, in a single read.
            final DatabaseReference propertyImageRef = FirebaseDatabase.getInstance().getReference().child("user_details/").child("tidy_id_" + myClient.getUserId()).child("property_info").child("property_id_" + property.getAddressId()).child("property_images").child("0");
            // A one-element array lets the anonymous listener refer to itself so that it can
            // remove itself after the first callback.
            final ValueEventListener[] valueEventListener = new ValueEventListener[1];
            valueEventListener[0] = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Stays an empty string when the node is missing or has no "url" key, and that
                    // empty string is what Glide is given.
                    String url = "";
                    if (snapshot.getValue() != null) {
                        HashMap dataImage = (HashMap) snapshot.getValue();
                        if (dataImage.containsKey("url")) {
                            url = dataImage.get("url").toString();
                            // Uses contains rather than a prefix check. A protocol-relative value
                            // starting with "//" becomes an https URL, while any value containing
                            // either scheme is left as it is.
                            if (!url.contains("http://") && !url.contains("https://")) {
                                url = "https:".concat(url);
                            }
                        }
                    }
                    // property_default is the error drawable shown when the load fails.
                    Glide.with(MyCustomerAssignedPropertiesListActivity.this)
                            .load(url)
                            .placeholder(CircularProgressBar.getProgressBar(MyCustomerAssignedPropertiesListActivity.this))
                            .thumbnail(0.5f)
                            .apply(new RequestOptions().centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .error(R.drawable.property_default)
                            .into(imageViewProfilePic);
                    propertyImageRef.removeEventListener(valueEventListener[0]);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // A cancelled read is only logged, and the image view keeps whatever it showed
                    // before.
                    Log.e("error", error.getMessage());
                }
            };
            propertyImageRef.addListenerForSingleValueEvent(valueEventListener[0]);

        } catch (Exception exception) {
            // Failures while building the reference or registering the listener are only logged.
            Log.e("Exception", " : " + exception.getLocalizedMessage());
        }
    }

    /**
     * Method for tab selection
     * Show message in active message tab
     **/
    private void setTabSelection(int left, int top, String viewText, TextView textView) {
        // A zero duration moves the indicator at once. getLeft and getTop are relative to each
        // tab's parent, so the indicator lands on the tab when it shares that parent.
        textView.animate().x(left).y(top).setDuration(0);
        textView.setText(viewText);
    }

    /**
     * Lets the adapter report row actions. adapterPosition is the row index that the cancel path
     * later uses for the in-place update.
     */
    public interface OnItemClickListener {
        void onEdit(GteMyClientAssignedPropertiesCall.Property property, int adapterPosition);

        void onCancelPriceRequest(GteMyClientAssignedPropertiesCall.Property property, int adapterPosition);
    }

}
