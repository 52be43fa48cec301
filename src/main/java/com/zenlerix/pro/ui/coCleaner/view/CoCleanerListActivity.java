/*
 * Shows the signed-in user's co-cleaners in a list and lets the user invite or remove them, and,
 * when opened for a booking, assign or unassign them. onCreate reads the intent extras and, if a
 * network is available, fetches the list; that response builds a CoCleanerAdapter wired back
 * through CoCleanerActionsListener, so each row action lands in one of the private request methods
 * here. Every request shows the progress dialog first, and the four write requests post a JSON
 * body keyed by the stored user id. On a 200 with a body the adapter is updated in place and
 * checkDataAvailability switches between the list and the empty view. Codes 400, 401 and 403 read
 * the server's error body, other codes show a generic message, and transport failures show a
 * toast.
 */
package com.zenlerix.pro.ui.coCleaner.view;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Validation;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityCoCleanerListBinding;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GteCoCleanerCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.coCleaner.adapter.CoCleanerAdapter;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the booking context from the intent and the current adapter; all network callbacks run
 * back on this activity and touch the binding and adapter directly.
 */
public class CoCleanerListActivity extends BaseActivity {

    private ActivityCoCleanerListBinding activityCoCleanerListBinding;
    /**
     * Stays null until the first list request returns 200 with a body. Row actions come from the
     * adapter itself; an invite that succeeds before then loads the list instead.
     */
    private CoCleanerAdapter coCleanerAdapter;
    /**
     * Read from the intent extra of the same name with a default of false, and passed unchanged to
     * each adapter this screen builds.
     */
    private boolean isFromBookingScreen;
    /**
     * Defaults to 0 when the extra is absent and is sent as bookingId only by the assign and
     * unassign requests.
     */
    private int bookingId;
    /**
     * Ids of co-cleaners already on the booking; stays null unless the intent carries the
     * assignedCoCleaners extra, and is handed to the adapter as it is, null included.
     */
    private ArrayList<Integer> assignedCoCleanerList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners below are attached, since they are set on
        // views it owns.
        activityCoCleanerListBinding = DataBindingUtil.setContentView(this, R.layout.activity_co_cleaner_list);

        isFromBookingScreen = getIntent().getBooleanExtra("isFromBookingScreen", false);
        bookingId = getIntent().getIntExtra("bookingId", 0);

        /**
         * Get assigned co-cleaners id
         * */
        if (getIntent().hasExtra("assignedCoCleaners"))
            assignedCoCleanerList = getIntent().getIntegerArrayListExtra("assignedCoCleaners");

        activityCoCleanerListBinding.backImage.setOnClickListener(view -> onBackPressed());
        // Opens the email popup; the invite request itself is only sent from inside that popup
        // once the address passes validation.
        activityCoCleanerListBinding.cardViewInviteCoCleaner.setOnClickListener(view -> invitePopup());

        // Without a network nothing is fetched, so coCleanerAdapter stays null; a later successful
        // invite then falls back to running this fetch.
        if (isNetworkAvailable(this))
            getCoCleanerByUserId();
    }

    @Override
    public void onBackPressed() {
        // Only delegates, so back from the toolbar, the back image and the system button all
        // finish the screen the same way.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is routed to the same back handling, and the super result is
        // still returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows exactly one of the list and the nothing-here-yet view, chosen by the adapter's
     * isEmpty. It needs coCleanerAdapter to be set: the initial fetch calls it right after
     * creating the adapter, the row actions can only fire from an existing adapter, and the invite
     * path checks for null first.
     */
    public void checkDataAvailability() {
        if (coCleanerAdapter.isEmpty()) {
            activityCoCleanerListBinding.rvCoCleanerList.setVisibility(View.GONE);
            activityCoCleanerListBinding.rlNothingHereYet.setVisibility(View.VISIBLE);
        } else {
            activityCoCleanerListBinding.rvCoCleanerList.setVisibility(View.VISIBLE);
            activityCoCleanerListBinding.rlNothingHereYet.setVisibility(View.GONE);
        }
    }

    /**
     * Get all Co-Cleaners of particular USER
     */
    private void getCoCleanerByUserId() {
        // Shown before the call is queued and hidden at the top of both onResponse and onFailure,
        // so every outcome clears it.
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // The list is requested by the stored user id only; no booking data goes with it.
        Call<GteCoCleanerCall> pojoCall = apiInterface.getCoCleanerByUserId(AppConstants.getUserID(this));
        pojoCall.enqueue(new Callback<GteCoCleanerCall>() {
            @Override
            public void onResponse(Call<GteCoCleanerCall> call, Response<GteCoCleanerCall> response) {
                hideProgressDialog();
                // A 200 with a null body falls through both checks, so no adapter is built and
                // nothing is shown.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Each successful load builds a fresh adapter and replaces the field. The
                        // listener sends remove and assign straight to their requests, but puts a
                        // confirmation popup in front of unassigning from a booking.
                        coCleanerAdapter = new CoCleanerAdapter(CoCleanerListActivity.this, response.body().data, isFromBookingScreen, assignedCoCleanerList, new CoCleanerActionsListener() {
                            @Override
                            public void onRemoveCoCleaner(Long cocleanerId, int position) {
                                removeCoCleaner(cocleanerId, position);
                            }

                            @Override
                            public void onBookingAddCoCleaner(Long cocleanerId, int position) {
                                bookingAddCoCleaner(cocleanerId, position);
                            }

                            @Override
                            public void onBookingRemoveCoCleaner(Long cocleanerId, final int position) {
                                // The unassign request runs only from the popup's confirm action;
                                // dismissing the popup sends nothing.
                                CustomDialog.showPopup(CoCleanerListActivity.this, getResources().getString(R.string.do_you_want_to_remove_assigned_co_cleaner), () -> bookingRemoveCoCleaner(cocleanerId, position));
                            }
                        });
                        activityCoCleanerListBinding.rvCoCleanerList.setLayoutManager(new LinearLayoutManager(CoCleanerListActivity.this, RecyclerView.VERTICAL, false));
                        activityCoCleanerListBinding.rvCoCleanerList.setAdapter(coCleanerAdapter);
                        // Evaluated after the adapter is attached, so an empty data list shows the
                        // nothing-here-yet view at once.
                        checkDataAvailability();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Also dismisses the shared AppProgressDialog instance, even though
                    // hideProgressDialog already ran at the top of onResponse.
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall mError;
                    try {
                        // Reading or parsing the error body can fail. In that case the error is
                        // reported to Sentry and the generic message is shown instead of the
                        // server's.
                        mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        // Parsing runs before this check, so a 401 whose body cannot be read lands
                        // in the catch and shows the generic message instead of the unauthorized
                        // dialog.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(CoCleanerListActivity.this);
                        } else {
                            // Gson returns null for an empty body, in which case mError is null
                            // and the generic string is shown in place of the server message.
                            CustomDialog.apiMessage(CoCleanerListActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Covers every remaining code, for example 404 or 500, with the same generic
                    // dialog and no body parsing.
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GteCoCleanerCall> call, Throwable t) {
                // Reached when no HTTP response arrived at all; the toast appends the throwable's
                // message to the error prefix.
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(CoCleanerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Remove co-cleaner
     */
    private void removeCoCleaner(Long coCleanerUserId, int position) {
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(this));
        // The body pairs the owner's id with the co-cleaner's user id taken from the tapped row.
        object.addProperty("coCleanerUserId", coCleanerUserId);

        Call<CommonCall> pojoCall = apiInterface.removeCoCleaner(object);
        pojoCall.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // position is the value the adapter passed when the action fired, used
                        // unchanged after the round trip.
                        coCleanerAdapter.removeItem(position);
                        // Rechecked because removing the last row, for example going from one
                        // co-cleaner to none, must swap the list for the nothing-here-yet view.
                        checkDataAvailability();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        // Same handling as the list request: 401 opens the unauthorized dialog,
                        // while 400 and 403 show the server message or the generic fallback.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(CoCleanerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(CoCleanerListActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(CoCleanerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * show invite co-cleaner popup
     */
    private void invitePopup() {
        // Any exception while building or showing the popup is only logged, and no dialog appears.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated with a null parent because the AlertDialog supplies the container once
            // setView is called.
            View view = LayoutInflater.from(this).inflate(R.layout.invite_co_cleaner_dialog, null);
            builder.setView(view);
            final Dialog dialog = builder.create();

            EditText etEmail = view.findViewById(R.id.etEmail);
            // Looked up in the popup's own view, so this is the popup's send button, not the card
            // of the same id on the activity layout.
            CardView cardViewInviteCoCleaner = view.findViewById(R.id.cardViewInviteCoCleaner);
            cardViewInviteCoCleaner.setOnClickListener(view1 -> {
                if (Validation.isEmailValid(etEmail.getText())) {
                    // The request starts before the popup closes; an invalid address leaves the
                    // popup open and shows a toast instead.
                    inviteCoCleaner(etEmail.getText().toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
                }
            });

            // Forces the soft keyboard whenever the field gains focus, and the focus request that
            // follows makes that happen as soon as the popup opens.
            etEmail.setOnFocusChangeListener((view1, b) -> {
                if (b) dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            });
            etEmail.requestFocus();
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clears only the dim-behind bit, leaving the other window flags as they were.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            // The animation and the transparent background are set on the window before show, so
            // they apply from the first frame.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception error) {
            Log.e("Exception", " : " + error.getLocalizedMessage());
        }
    }

    /**
     * Invite Co-Cleaner
     */
    private void inviteCoCleaner(String CoCleanerEmail) {
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(this));
        object.addProperty("email", CoCleanerEmail);
        // The message field is always sent as an empty string; the popup collects only the email.
        object.addProperty("message", "");

        Call<GteCoCleanerCall> pojoCall = apiInterface.inviteCoCleaner(object);
        pojoCall.enqueue(new Callback<GteCoCleanerCall>() {
            @Override
            public void onResponse(Call<GteCoCleanerCall> call, Response<GteCoCleanerCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The server's own success message is shown as is.
                        Toast.makeText(CoCleanerListActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                        if (coCleanerAdapter != null) {
                            // reload hands the data list from the invite response to the existing
                            // adapter, and the visibility check then reflects its new size.
                            coCleanerAdapter.reload(response.body().data);
                            checkDataAvailability();
                        } else {
                            // With no adapter yet, a full list fetch runs instead, and that fetch
                            // builds the adapter.
                            getCoCleanerByUserId();
                        }
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(CoCleanerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(CoCleanerListActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GteCoCleanerCall> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(CoCleanerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assign co-cleaner to booking
     */
    private void bookingAddCoCleaner(Long coCleanerUserId, int position) {
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(this));
        // bookingId comes from the intent; when the extra was missing it is 0.
        object.addProperty("bookingId", bookingId);
        object.addProperty("coCleanerUserId", coCleanerUserId);

        Call<GteCoCleanerCall> pojoCall = apiInterface.bookingAddCoCleaner(object);
        pojoCall.enqueue(new Callback<GteCoCleanerCall>() {
            @Override
            public void onResponse(Call<GteCoCleanerCall> call, Response<GteCoCleanerCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Only the tapped row is marked as assigned through the adapter; the list
                        // is not refetched.
                        coCleanerAdapter.assignToBooking(position);
                        // Called for consistency with the other paths, although assigning leaves
                        // the row count unchanged.
                        checkDataAvailability();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(CoCleanerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(CoCleanerListActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GteCoCleanerCall> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(CoCleanerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Remove co-cleaner from booking
     */
    private void bookingRemoveCoCleaner(Long coCleanerUserId, int position) {
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(this));
        object.addProperty("bookingId", bookingId);
        object.addProperty("coCleanerUserId", coCleanerUserId);

        Call<GteCoCleanerCall> pojoCall = apiInterface.bookingRemoveCoCleaner(object);
        pojoCall.enqueue(new Callback<GteCoCleanerCall>() {
            @Override
            public void onResponse(Call<GteCoCleanerCall> call, Response<GteCoCleanerCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // Only the tapped row is marked as unassigned; the co-cleaner stays in the
                        // user's list.
                        coCleanerAdapter.removeFromBooking(position);
                        checkDataAvailability();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    CommonCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(CoCleanerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(CoCleanerListActivity.this, mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(CoCleanerListActivity.this).dismiss();
                    CustomDialog.apiMessage(CoCleanerListActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<GteCoCleanerCall> call, Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(CoCleanerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Contract between the adapter and this activity: each method receives the co-cleaner's user
     * id and the row position, and that position is handed back to the adapter once the matching
     * request succeeds.
     */
    public interface CoCleanerActionsListener {
        /**
         * Removes the co-cleaner from the user's list entirely, with no confirmation step.
         */
        void onRemoveCoCleaner(Long coCleanerUserId, int position);

        /**
         * Assigns the co-cleaner to the current booking.
         */
        void onBookingAddCoCleaner(Long coCleanerUserId, int position);

        /**
         * Unassigns the co-cleaner from the current booking, after the user confirms.
         */
        void onBookingRemoveCoCleaner(Long coCleanerUserId, int position);
    }
}
