/*
 * Supplies shared behavior for screens built on it: slide transitions, one reusable blocking
 * progress dialog and toast, window and toolbar helpers, a connectivity check, and the entry to
 * support chat. Support chat starts in initSupportChat, which picks an identity (the signed-in
 * user, a stored guest name and email, or a prompt asking for them). It then either opens chat on
 * an existing session or fetches a JWT in getKustomerJwtToken, whose callback hands it to
 * initKustomer to log in, describe the customer and open the chat. The progress dialog spans the
 * token request, so show and hide must pair.
 */
package com.zenlerix.pro.ui.base.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.kustomer.core.models.KusPreferredView;
import com.kustomer.core.models.KusResult;
import com.kustomer.core.models.chat.KusCustomerDescribeAttributes;
import com.kustomer.core.models.chat.KusEmail;
import com.kustomer.ui.Kustomer;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.UserDTO;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {

    /**
     * Created on the first showToast and reused afterwards, so successive messages update one
     * Toast object.
     */
    private Toast toast;

    /**
     * Null when no progress dialog exists; showProgressDialog creates one only while null and
     * hideProgressDialog clears it, so repeated shows never stack dialogs.
     */
    private ProgressDialog pDialog;

    /**
     * Built once and reused by every later network prompt, still bound to the activity given on
     * that first call.
     */
    private AlertDialog.Builder alertDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slide-in played for every screen built on this class; onBackPressed plays the matching
        // slide-out.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
    }

    /**
     * [METHOD] used to show progress dialog
     */
    protected void showProgressDialog() {
        if (pDialog == null) {
            // show() puts the dialog on screen at once; the next lines restyle it into a bare
            // spinner on a transparent window.
            pDialog = ProgressDialog.show(this, null, null);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setContentView(new ProgressBar(this));
            // Neither a back press nor an outside touch cancels it, so only hideProgressDialog
            // removes it.
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * [METHOD] used to hide progress dialog
     */
    protected void hideProgressDialog() {
        // Any exception while dismissing is reported to Sentry and logged rather than propagated
        // to the caller.
        try {
            if (pDialog != null) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // Cleared whether or not it was showing, so the next show builds a fresh dialog.
                pDialog = null;
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    protected void showToast(String message) {
        try {
            if (toast == null)
                toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            else {
                toast.setText(message);
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            // If updating the reused toast fails, a new one is created and shown instead.
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * @param replaceId this method help you to replace the fragment
     */
    protected void replaceFragment(int replaceId, Fragment fragment) {
        // Added to the back stack under no name, so a back press returns to the previous fragment
        // before leaving the activity.
        getSupportFragmentManager().beginTransaction().replace(replaceId, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // Set after super.onBackPressed so the slide-out applies to the transition that the back
        // press starts.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }

    protected void setToolbar(String title, Drawable icon) {
        // Precondition: the activity must have a support action bar, otherwise getSupportActionBar
        // returns null and the next call throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(icon);
        actionBar.setTitle(title);
    }

    /**
     * @param activity
     * @param WindowManageFlag here we can put WindowManager flag
     *
     * @param on true condition provide if we want to change on/off status true or false we can set here
     */

    protected void setWindowFlag(final Activity activity, final int WindowManageFlag, Boolean on) {
        final Window window = activity.getWindow();

        final WindowManager.LayoutParams winParams = window.getAttributes();

        // OR sets just the given bits and AND with the complement clears just them, e.g. flags
        // 0110 with flag 0100 turned off become 0010.
        if (on)
            winParams.flags |= WindowManageFlag; //setting WindowManage flag
        else
            winParams.flags &= ~WindowManageFlag; //disable WindowManage flag

        window.setAttributes(winParams);
    }

    //region check internet
    public boolean isNetworkAvailable(final Activity activity) {
        // When connected it returns true at once; otherwise a non-cancelable prompt is shown and
        // false is returned without waiting for the user.
        if (checkNetworkState()) {
            return true;
        }

        if (alertDialogBuilder == null)
            alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(getResources().getString(R.string.please_turn_on_network_connection))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // On API 16 and later the OK button opens one settings screen
                                // chosen by explicit class name; earlier versions open data
                                // roaming settings.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                    // The explicit component decides which activity starts, so
                                    // only that settings screen is opened rather than any handler
                                    // of the action.
                                    intent.setClassName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                    startActivity(intent);
                                }
                            }
                        }).show();

        return false;
    }

    public boolean checkNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means offline; a network that exists but is not connected also
        // counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
    //endregion

    public void initSupportChat() {

        // Read up front but used only in the signed-in branch.
        UserDTO userDTO = AppConstants.getUserInfo(this);

        // A user ID of 0 counts as no signed-in user, so the guest identity from AppConstants is
        // used instead.
        if (AppConstants.getUserID(this) == 0) {
            // Both guest values must be non-empty; if either is missing the guest is asked for
            // them.
            if (!AppConstants.getFrontEmail(this).isEmpty() && !AppConstants.getFrontFirstName(this).isEmpty()) {
                String email = AppConstants.getFrontEmail(this);
                String fName = AppConstants.getFrontFirstName(this);
                KusResult<Boolean> isLoggedIn = Kustomer.Companion.getInstance().isLoggedIn(email, null);
                // getDataOrNull may be null, so only an explicit true counts as an existing
                // session, which lets initKustomer skip logging in with an empty token.
                if (isLoggedIn.getDataOrNull() != null && isLoggedIn.getDataOrNull()) {
                    initKustomer(fName, email, "", true);
                } else {
                    getKustomerJwtToken(fName, email);
                }
            } else {
                supportLoginAlert();
            }
        } else {
            String email = userDTO.getEmail();
            String fName = userDTO.getFirstName();
            KusResult<Boolean> isLoggedIn = Kustomer.Companion.getInstance().isLoggedIn(email, null);
            if (isLoggedIn.getDataOrNull() != null && isLoggedIn.getDataOrNull()) {
                initKustomer(fName, email, "", true);
            } else {
                // No session for this email yet: a token is fetched and the chat opens from its
                // callback.
                getKustomerJwtToken(userDTO.getFirstName(), userDTO.getEmail());
            }
        }
    }

    public void supportLoginAlert() {
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        //this is what I did to added the layout to the alert dialog
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent, since the dialog provides the container.
        View dialogView = inflater.inflate(R.layout.layout_front_chat_guest, null);
        final EditText etFullName = (EditText) dialogView.findViewById(R.id.etFullName);
        final EditText etEmail = (EditText) dialogView.findViewById(R.id.etEmail);
        CardView cardViewOk = (CardView) dialogView.findViewById(R.id.cardViewOk);
        CardView cardViewCancel = (CardView) dialogView.findViewById(R.id.cardViewCancel);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        cardViewCancel.setOnClickListener(v -> alertDialog.dismiss());

        cardViewOk.setOnClickListener(v -> {
            // The name is checked before the email, so with both empty only the name field shows
            // an error, and the dialog stays open until both are filled.
            if (!etFullName.getText().toString().equals("")) {
                if (!etEmail.getText().toString().equals("")) {
                    String FullName = etFullName.getText().toString();
                    String Email = etEmail.getText().toString();
                    // Stores the entered values with commit() before the token request, so they
                    // are saved even if that request fails.
                    AppSharedPreferences.getSharedPreferencesEditor(this).putString("FrontEmail", Email).putString("FrontFirstName", FullName).commit();
                    // create auth token when user login for front chat
                    getKustomerJwtToken(FullName, Email);
                    alertDialog.dismiss();
                } else {
                    etEmail.setError(getResources().getString(R.string.please_enter_email));
                }
            } else {
                etFullName.setError(getResources().getString(R.string.please_enter_name));
            }
        });
        alertDialog.show();
    }

    /**
     * When login is false, the session is first logged in with the fresh Token, and the rest runs
     * once the log-in has answered. When it is true, a session already exists and Token is unused.
     * Either way, the customer is described by email and custom "name" before the chat opens.
     */
    void initKustomer(String FullName, String Email, String Token, Boolean login) {

        if (!login) {
            Kustomer.Companion.getInstance().logIn(Token, response -> {
                // Once log-in answers, whatever its outcome, this re-enters with login true on the
                // UI thread to describe the customer and open the chat.
                runOnUiThread(() -> initKustomer(FullName, Email, Token, true));
                return null;
            });
            return;
        }

        KusEmail email = new KusEmail(Email);
        KusCustomerDescribeAttributes customerDescribeAttributes = new KusCustomerDescribeAttributes(
                new ArrayList<>(),
                new ArrayList<>(),
                new ArrayList<>(),
                new HashMap<>()
        );
        customerDescribeAttributes.getEmails().add(email);
        customerDescribeAttributes.getCustom().put("name", FullName);
        // The describe result is ignored, and the chat opens without waiting for it to finish.
        Kustomer.Companion.getInstance().describeCustomer(customerDescribeAttributes, response -> null);
        //Open KUstomer Chat Functionality
        Toast.makeText(this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
        Kustomer.Companion.getInstance().open(KusPreferredView.DEFAULT);
        Toast.makeText(this, getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
    }

    public void getKustomerJwtToken(String FullName, String Email) {

        // Both callbacks hide the dialog, so each token request pairs one show with one hide.
        showProgressDialog();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object {"email": Email, "name": FullName}.
        jsonObject.addProperty("email", Email);
        jsonObject.addProperty("name", FullName);

        Call<JsonObject> call = apiInterface.kustomerGetJwtToken(jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                hideProgressDialog();
                // Only a 200 with a body goes on; other codes and a null body end quietly once the
                // dialog is hidden.
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        JsonObject mJSONObject = response.body();
                        if (mJSONObject == null)
                            return;
                        // Expects a string "token" field; login false makes initKustomer log in
                        // with it before opening the chat.
                        String JwtToken = mJSONObject.get("token").getAsString();
                        initKustomer(FullName, Email, JwtToken, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(BaseActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        });
    }

    public void transparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status is cleared so that the transparent color set next takes effect;
            // the layout flags let content draw behind the status bar.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
