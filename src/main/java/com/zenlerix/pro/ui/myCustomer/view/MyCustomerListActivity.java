/*
 * Shows the user's customer list and sends every change to that list through server calls.
 * onCreate binds the layout and, when the device is online, getMyClient fetches the list. It then
 * builds a MyCustomerAdapter whose OnItemClickListener turns row taps into accept or decline,
 * chat, removal, the direct-booking toggle and the properties screen. Each write call shows a
 * progress dialog, sends a JsonObject keyed by AppConstants.getUserID, and on success updates the
 * shared adapter in place (update, remove or reload). checkDataAvailability then switches between
 * the list and the empty-state view. Every call treats failures the same way: 401 opens the
 * unauthorized dialog, 400 and 403 show the server's message, and any other status shows a generic
 * error.
 */
package com.zenlerix.pro.ui.myCustomer.view;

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
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zenlerix.pro.databinding.ActivityMyCustomerListBinding;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.GteMyClientCall;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.message.view.OneToOneChatActivity;
import com.zenlerix.pro.ui.myCustomer.adapter.MyCustomerAdapter;

import io.sentry.Sentry;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCustomerListActivity extends BaseActivity {

    /**
     * View binding for activity_my_customer_list; it holds the customer RecyclerView, the invite
     * card, the back image and the empty-state layout that checkDataAvailability shows or hides.
     */
    private ActivityMyCustomerListBinding activityMyCustomerListBinding;
    /**
     * Shared by every callback below. It stays null until getMyClient gets a 200 response with a
     * body, which is why inviteClient checks it before reloading.
     */
    private MyCustomerAdapter myCustomerAdapter;
    /**
     * Retrofit service built once in onCreate from APIClient's client; every network method in
     * this class enqueues its call on it.
     */
    private APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before getMyClient runs a few lines below, because that method uses it
        // at once.
        apiInterface = APIClient.getClient().create(APIInterface.class);

        activityMyCustomerListBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_customer_list);

        // The back image and the toolbar home item both lead to onBackPressed.
        activityMyCustomerListBinding.backImage.setOnClickListener(view -> onBackPressed());
        activityMyCustomerListBinding.cardViewInviteCustomer.setOnClickListener(view -> invitePopup());

        // When offline at start, no request is made and no adapter is created. A later successful
        // invite then falls back to a full fetch because the adapter is still null.
        if (isNetworkAvailable(MyCustomerListActivity.this)) {
            getMyClient();
        }

    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home arrow acts like the back button; the superclass still supplies the
        // return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * api call for get myclient list from apiInterface
     */
    private void getMyClient() {
        // Paired with hideProgressDialog at the start of both onResponse and onFailure, so the
        // spinner closes on every outcome.
        showProgressDialog();
        apiInterface.getMyClient(AppConstants.getUserID(MyCustomerListActivity.this)).enqueue(new Callback<GteMyClientCall>() {
            @Override
            public void onResponse(@NotNull Call<GteMyClientCall> call, @NotNull final Response<GteMyClientCall> response) {
                hideProgressDialog();
                // Only 200 counts as success. A 200 with a null body leaves the adapter unset and
                // the list untouched.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Log.e("--size", " : " + response.body().data.size());
                        // Each successful load creates a new adapter that replaces any earlier
                        // one, so the rows match the latest server list. The listener turns each
                        // row action into a server call or a screen change.
                        myCustomerAdapter = new MyCustomerAdapter(MyCustomerListActivity.this, response.body().data, new OnItemClickListener() {
                            @Override
                            public void onAccept(GteMyClientCall.MyClient myClient, int position, int status) {
                                // Accept and decline share one handler and differ only in the
                                // status value the adapter passes; acceptOrRejectClientInvitation
                                // acts locally on 1 and 2.
                                acceptOrRejectClientInvitation(myClient, position, status);
                            }

                            @Override
                            public void onDecline(GteMyClientCall.MyClient myClient, int position, int status) {
                                acceptOrRejectClientInvitation(myClient, position, status);
                            }

                            @Override
                            public void onChat(GteMyClientCall.MyClient myClient, int position) {
                                // Uses the email only when both names are empty. A client with
                                // only a first name such as "Ana" gets "Ana " with a trailing
                                // space.
                                String clientName = (myClient.getFirstName().isEmpty() && myClient.getLastName().isEmpty()) ? myClient.getEmail() : myClient.getFirstName() + " " + myClient.getLastName();
                                // Status 0 is a pending invitation. If the client sent the
                                // request, the user is asked to accept it first; otherwise the
                                // client has not accepted yet. In both cases the chat does not
                                // open.
                                if (myClient.getStatus() == 0) {
                                    String message = myClient.isClientRequested() ? "Please accept invitation first" : clientName + " has not accepted your invitation";
                                    CustomDialog.apiMessage(MyCustomerListActivity.this, message, null, getResources().getString(R.string.okay));
                                } else {
                                    // The chat screen receives the client's user ID as a long
                                    // under the key "clientId".
                                    startActivity(new Intent(MyCustomerListActivity.this, OneToOneChatActivity.class).putExtra("clientId", myClient.getUserId().longValue()));
                                }
                            }

                            @Override
                            public void onDelete(GteMyClientCall.MyClient myClient, int position) {
                                // The removal request is sent only after the user confirms in the
                                // popup; the row position is the one captured when the row was
                                // tapped.
                                CustomDialog.showPopup(MyCustomerListActivity.this, getResources().getString(R.string.do_you_want_to_remove_customer), () -> removeClient(myClient, position));
                            }

                            @Override
                            public void onAllowCustomerToDirectBook(GteMyClientCall.MyClient myClient, int position) {
                                // The adapter decides the new flag value; this call sends it and
                                // reverts it if the server does not accept it.
                                myClientAllowDirectBookingAssignment(myClient, position);
                            }

                            @Override
                            public void onProperties(GteMyClientCall.MyClient myClient, int position) {
                                String clientName = (myClient.getFirstName().isEmpty() && myClient.getLastName().isEmpty()) ? myClient.getEmail() : myClient.getFirstName() + " " + myClient.getLastName();

                                // Same pending-invitation check as chat. Only an accepted client
                                // opens the assigned-properties screen, which receives the whole
                                // MyClient object under "myClient".
                                if (myClient.getStatus() == 0) {
                                    String message = myClient.isClientRequested() ? "Please accept invitation first" : clientName + " has not accepted your invitation";
                                    CustomDialog.apiMessage(MyCustomerListActivity.this, message, null, getResources().getString(R.string.okay));
                                } else {
                                    Intent intent = new Intent(MyCustomerListActivity.this, MyCustomerAssignedPropertiesListActivity.class);
                                    intent.putExtra("myClient", myClient);
                                    startActivity(intent);
                                }
                            }
                        });
                        // Vertical, non-reversed layout; it is set again on each reload together
                        // with the new adapter.
                        activityMyCustomerListBinding.rvCustomerList.setLayoutManager(new LinearLayoutManager(MyCustomerListActivity.this, RecyclerView.VERTICAL, false));
                        activityMyCustomerListBinding.rvCustomerList.setAdapter(myCustomerAdapter);
                        // The adapter now exists, so the list or the empty-state view can be
                        // chosen.
                        checkDataAvailability();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Closes the shared AppProgressDialog instance directly, in addition to the
                    // hideProgressDialog call above.
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    try {
                        // Reads the error body as JSON into CommonCall to get the server's
                        // message. A read or parse error goes to the catch below, which reports it
                        // to Sentry.
                        CommonCall commonCall = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        // A 401 ignores the parsed message and shows the unauthorized dialog. A
                        // 400 or 403 shows the server's message, or the generic text when parsing
                        // returned null, as Gson does for an empty body.
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerListActivity.this, commonCall != null ? commonCall.message : getResources().getString(R.string.something_went_wrong), ()
                                    -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // Reading or parsing errorBody failed.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                                -> {
                        });
                    }
                } else {
                    // Any other status, such as 500, gets only the generic message, and the error
                    // body is not read.
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                            -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<GteMyClientCall> call, @NotNull Throwable t) {
                // Called on transport errors such as no connection or a timeout, not on HTTP error
                // codes. The toast appends the throwable's message to the error prefix.
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * api call for myClientAllowDirectBookingAssignment from apiInterface
     */
    private void myClientAllowDirectBookingAssignment(GteMyClientCall.MyClient myClient, int position) {
        // The flag sent is the value myClient holds when this is called. Every error path below
        // inverts it, so any failure undoes a change made to the object before the call.
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(this));
        object.addProperty("clientUserId", myClient.getUserId());
        object.addProperty("allowDirectAssignment", myClient.isAllowDirectAssignment());
        // Logs the outgoing JSON body under an error-level tag.
        Log.e("response.code()", " : " + object);
        apiInterface.myClientAllowDirectBookingAssignment(object).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull final Response<CommonCall> response) {
                Log.e("response.code()", " : " + response.code());
                hideProgressDialog();
                if (response.code() == 200) {
                    // On success the new value stays and only the row is redrawn.
                    myCustomerAdapter.update(position, myClient);
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Revert after a rejected request: for example, true was sent and refused, so
                    // it becomes false again and the row is redrawn to match.
                    myClient.setAllowDirectAssignment(!myClient.isAllowDirectAssignment());
                    myCustomerAdapter.update(position, myClient);
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    try {
                        CommonCall commonCall = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerListActivity.this, commonCall != null ? commonCall.message : getResources().getString(R.string.something_went_wrong), ()
                                    -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                                -> {
                        });
                    }
                } else {
                    // Other statuses revert the flag the same way before showing the generic
                    // message.
                    myClient.setAllowDirectAssignment(!myClient.isAllowDirectAssignment());
                    myCustomerAdapter.update(position, myClient);
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                            -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // A network failure also reverts the flag, so the row never shows a value the
                // server did not store.
                myClient.setAllowDirectAssignment(!myClient.isAllowDirectAssignment());
                myCustomerAdapter.update(position, myClient);
                Toast.makeText(MyCustomerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Display invite popup
     */
    private void invitePopup() {
        // Any exception while building the dialog is only logged, and the dialog is not shown.
        try {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater factory = LayoutInflater.from(this);
            // Inflated with a null parent because the AlertDialog supplies the container when
            // setView is used.
            final View view = factory.inflate(R.layout.invite_customer_dialog, null);

            alertDialogBuilder.setView(view);
            final Dialog alertDialog = alertDialogBuilder.create();

            EditText etEmail = (EditText) view.findViewById(R.id.etEmail);
            CardView cardViewInviteCoCleaner = (CardView) view.findViewById(R.id.cardViewInviteCoCleaner);

            // Only a valid email starts the invite and closes the dialog. An invalid or empty
            // entry keeps the dialog open and shows a toast.
            cardViewInviteCoCleaner.setOnClickListener(v -> {
                if (Validation.isEmailValid(etEmail.getText())) {
                    inviteClient(etEmail.getText().toString());
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
                }
            });

            // Forces the soft keyboard open when the email field gains focus, which the
            // requestFocus call below triggers.
            etEmail.setOnFocusChangeListener((View v, boolean hasFocus) -> {
                if (hasFocus) {
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            });
            etEmail.requestFocus();
            // Tapping outside or pressing back closes the dialog without sending anything.
            alertDialog.setCancelable(true);

            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Clears only the dim-behind bit and keeps all other window flags, so the screen
            // behind is not darkened.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);

            // The animation style and transparent background are set before show(). The
            // transparent background lets the inflated layout's own shape show instead of the
            // default dialog frame.
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * api call for invite client from apiInterface
     */
    private void inviteClient(String email) {
        // Sends the entered email with the user ID; a successful response carries a message and a
        // client list.
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(MyCustomerListActivity.this));
        object.addProperty("email", email);
        apiInterface.inviteClient(object).enqueue(new Callback<GteMyClientCall>() {
            @Override
            public void onResponse(@NotNull Call<GteMyClientCall> call, @NotNull final Response<GteMyClientCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Toast.makeText(MyCustomerListActivity.this, response.body().message, Toast.LENGTH_SHORT).show();
                        // A null adapter means the list never loaded, so the full list is fetched.
                        // Otherwise the list returned by the invite call replaces the adapter's
                        // rows, and the empty state is checked again.
                        if (myCustomerAdapter == null) {
                            getMyClient();
                        } else {
                            myCustomerAdapter.reload(response.body().data);
                            checkDataAvailability();
                        }
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Same error handling as getMyClient: 401 opens the unauthorized dialog, and
                    // 400 and 403 show the parsed message.
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    try {
                        CommonCall commonCall = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerListActivity.this, commonCall != null ? commonCall.message : getResources().getString(R.string.something_went_wrong), ()
                                    -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                                -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                            -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<GteMyClientCall> call, @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * api call for remove client from apiInterface
     */
    private void removeClient(GteMyClientCall.MyClient myClient, int pos) {
        // Deletes the user–client link on the server; the row is dropped only after the server
        // confirms.
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(MyCustomerListActivity.this));
        object.addProperty("clientUserId", myClient.getUserId());
        apiInterface.removeClient(object).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull final Response<CommonCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The empty state is checked again because this may have removed the last
                        // row.
                        myCustomerAdapter.remove(pos);
                        checkDataAvailability();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    try {
                        CommonCall commonCall = gson.fromJson(response.errorBody().string(), CommonCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerListActivity.this, commonCall != null ? commonCall.message : getResources().getString(R.string.something_went_wrong), ()
                                    -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                                -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                            -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * api call for accept or reject client invitation from apiInterface
     */
    private void acceptOrRejectClientInvitation(GteMyClientCall.MyClient myClient, int position, int status) {
        // Sends the status chosen by the adapter through onAccept or onDecline for the given
        // client.
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(MyCustomerListActivity.this));
        object.addProperty("clientUserId", myClient.getUserId());
        object.addProperty("status", status);
        apiInterface.acceptOrRejectClientInvitation(object).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull final Response<CommonCall> response) {
                hideProgressDialog();
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The server's message is shown for every 200 response with a body,
                        // whatever the status.
                        CustomDialog.apiMessage(MyCustomerListActivity.this, response.body().message, null);
                        // A status of 1 marks the client accepted in place, which lifts the chat
                        // and properties check. A status of 2 removes the row and checks the empty
                        // state again. Any other value changes nothing locally.
                        if (status == 1) {
                            myClient.setStatus(status);
                            myCustomerAdapter.update(position, myClient);
                        } else if (status == 2) {
                            myCustomerAdapter.remove(position);
                            checkDataAvailability();
                        }
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    Gson gson = new GsonBuilder().create();
                    try {
                        // The error body is parsed as AddBanKAccountCall here instead of
                        // CommonCall; only its message field is used.
                        AddBanKAccountCall commonCall = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(MyCustomerListActivity.this);
                        } else {
                            CustomDialog.apiMessage(MyCustomerListActivity.this, commonCall != null ? commonCall.message : getResources().getString(R.string.something_went_wrong), ()
                                    -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                                -> {
                        });
                    }
                } else {
                    AppProgressDialog.getInstance(MyCustomerListActivity.this).dismiss();
                    CustomDialog.apiMessage(MyCustomerListActivity.this, getResources().getString(R.string.something_went_wrong), ()
                            -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                Toast.makeText(MyCustomerListActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requires a non-null myCustomerAdapter. Each call in this class comes after the adapter is
     * created or after a null check. An empty adapter hides the list and shows the empty-state
     * layout; otherwise the reverse.
     */
    public void checkDataAvailability() {
        if (myCustomerAdapter.isEmpty()) {
            activityMyCustomerListBinding.rvCustomerList.setVisibility(View.GONE);
            activityMyCustomerListBinding.rlNothingHereYet.setVisibility(View.VISIBLE);
        } else {
            activityMyCustomerListBinding.rvCustomerList.setVisibility(View.VISIBLE);
            activityMyCustomerListBinding.rlNothingHereYet.setVisibility(View.GONE);
        }
    }

    /**
     * Row-action callbacks that MyCustomerAdapter calls. The implementation in getMyClient passes
     * each position back into the adapter's update and remove calls, so it must be the tapped
     * row's index in that adapter.
     */
    public interface OnItemClickListener {
        /**
         * Accept and decline both carry the status to send; getMyClient routes them to the same
         * server call.
         */
        void onAccept(GteMyClientCall.MyClient myClients, int position, int status);

        void onDecline(GteMyClientCall.MyClient myClients, int position, int status);

        /**
         * Chat and properties open only for clients whose status is not 0.
         */
        void onChat(GteMyClientCall.MyClient myClient, int position);

        void onDelete(GteMyClientCall.MyClient myClient, int position);

        void onAllowCustomerToDirectBook(GteMyClientCall.MyClient myClient, int position);

        void onProperties(GteMyClientCall.MyClient myClient, int position);
    }
}
