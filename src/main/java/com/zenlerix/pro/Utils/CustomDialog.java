/*
 * Shows the app's modal dialogs: a logout prompt for a rejected session, a yes/no confirmation,
 * and a one-button message built from the custom_dialog layout. apiError connects them to Retrofit
 * responses. It picks the dialog from the HTTP status and reads the error body into a CommonCall
 * through Gson. Every dialog here is non-cancelable, so the user has to press a button to close
 * it.
 */
package com.zenlerix.pro.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.listner.OnCompleteListner;
import com.zenlerix.pro.ui.splash.view.GetStartedScreen;

import java.io.IOException;

import io.sentry.Sentry;
import retrofit2.Response;

public class CustomDialog {

    /**
     * Logging out clears every stored preference, opens GetStartedScreen and finishes the current
     * activity. getButton is called only after show(), because an AlertDialog creates its buttons
     * when it is first shown.
     */
    public static void unauthorizedShow(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Unauthorized action.Please login again.");
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.logout, (dialog, id) -> {
            // commit() writes synchronously, so the preferences are already empty when the next
            // screen starts.
            AppSharedPreferences.getSharedPreferencesEditor(activity).clear().commit();
            activity.startActivity(new Intent(activity, GetStartedScreen.class));
            activity.finish();
            dialog.cancel();
        });
        AlertDialog alert11 = builder.create();
        alert11.show();
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
    }

    /**
     * Only the yes button runs the listener, and it calls it without a null check, so callers must
     * pass one. The no button just closes the dialog.
     */
    public static void showPopup(Activity activity, String msg, OnCompleteListner onCompleteListner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes, (dialog, id) -> {
            onCompleteListner.onComplete();
            dialog.cancel();
        });
        builder.setNegativeButton(R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog alert11 = builder.create();
        alert11.show();
        alert11.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
    }

    /**
     * Uses the localized ok string as the button text; the overload below lets the caller choose
     * that text.
     */
    public static void apiMessage(Context activity, String msg, OnCompleteListner onCompleteListner) {
        popup(activity, msg, onCompleteListner, activity.getResources().getString(R.string.ok));
    }

    public static void apiMessage(Context activity, String msg, OnCompleteListner onCompleteListner, String bntText) {
        popup(activity, msg, onCompleteListner, bntText);
    }

    /**
     * The whole llRootOk row acts as the button, so a tap anywhere on it runs the optional
     * listener and then dismisses the dialog. Any exception thrown while building or showing the
     * dialog goes to Sentry instead of reaching the caller.
     */
    private static void popup(Context activity, String msg, OnCompleteListner onCompleteListner, String btnTxt) {
        try {
            android.app.AlertDialog.Builder alertDialogBuilder;
            LayoutInflater li;
            View promptsView;
            alertDialogBuilder = new android.app.AlertDialog.Builder(activity);
            li = LayoutInflater.from(activity);
            promptsView = li.inflate(R.layout.custom_dialog, null);

            alertDialogBuilder.setView(promptsView);

            // create alert dialog
            final Dialog alertDialog = alertDialogBuilder.create();
            LinearLayout llOk = promptsView.findViewById(R.id.llRootOk);
            TextView msgText = promptsView.findViewById(R.id.msgText);
            TextView btnOk = promptsView.findViewById(R.id.btnOk);

            btnOk.setText(btnTxt);

            msgText.setText(msg);

            // A null listener is accepted here; the dialog still closes.
            llOk.setOnClickListener(v -> {
                        if (onCompleteListner != null) {
                            onCompleteListner.onComplete();
                        }
                        alertDialog.dismiss();
                    }
            );

            alertDialog.setCancelable(false);
            final Window window = alertDialog.getWindow();
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Clearing the dim flag leaves the screen behind undimmed. With the transparent
            // background set below, only the layout's own drawing is visible.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            alertDialog.show();
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    /**
     * A failed call's answer: 401 shows the unauthorized dialog; 400 and 403 show the server's
     * message; anything else a generic message.
     */
    public static void apiError(Activity activity, Response<?> response) {
        // Only these three codes read the error body. For 401 the body is parsed, but its message
        // is never shown.
        if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
            Gson gson = new GsonBuilder().create();
            try {
                // string() consumes the error body. A read failure or malformed JSON falls through
                // to the generic message in the catch block below.
                CommonCall mError = gson.fromJson(response.errorBody().string(), CommonCall.class);
                if (response.code() == 401) {
                    unauthorizedShow(activity);
                } else {
                    // The server's message is shown when the body parsed to an object; a null
                    // result shows something_went_wrong instead.
                    apiMessage(activity, mError != null ? mError.message : activity.getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            } catch (IOException | JsonParseException e) {
                apiMessage(activity, activity.getResources().getString(R.string.something_went_wrong), () -> {
                });
            }
        } else {
            // Any other status, for example 404 or 500, shows the generic message without reading
            // the body.
            apiMessage(activity, activity.getResources().getString(R.string.something_went_wrong), () -> {
            });
        }
    }
}
