package com.zenlerix.pro.ui.base.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenlerix.pro.R;

import io.sentry.Sentry;

/**
 * Base fragment with the helpers of BaseActivity that fragments use: one reusable progress
 * dialog and toast, the network check, and opening links in a custom tab.
 */
public class BaseFragment extends Fragment {

    private Toast toast;

    private ProgressDialog pDialog;

    private AlertDialog.Builder alertDialogBuilder;

    /**
     * [METHOD] used to show progress dialog
     */
    protected void showProgressDialog() {
        // At most one dialog exists at a time, and none once the fragment has left its activity.
        if (pDialog == null && getActivity() != null) {
            pDialog = ProgressDialog.show(getActivity(), null, null);
            // The transparent background and the bare ProgressBar leave only the spinner visible.
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setContentView(new ProgressBar(getActivity()));
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * [METHOD] used to hide progress dialog
     */
    protected void hideProgressDialog() {
        try {
            if (pDialog != null) {
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // The field is reset so the next showProgressDialog builds a fresh dialog.
                pDialog = null;
            }
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * A single Toast is reused, so a new message replaces the current text. Nothing is shown once
     * the fragment has no context.
     */
    protected void showToast(String message) {
        Context context = getContext();
        if (context == null)
            return;
        try {
            if (toast == null)
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            else
                toast.setText(message);
        } catch (Exception e) {
            Sentry.captureException(e);
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    //region check internet
    /**
     * Returns true with no UI when connected. Otherwise it shows a dialog offering the network
     * settings and returns false. A null activity counts as not connected.
     */
    public boolean isNetworkAvailable(final Activity activity) {
        if (activity == null)
            return false;
        if (checkNetworkState(activity)) {
            return true;
        }

        if (alertDialogBuilder == null)
            alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.please_turn_on_network_connection))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.ok),
                        (DialogInterface dialog, int id) -> {
                            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }).show();

        return false;
    }

    static boolean checkNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    //endregion

    /**
     * Opens the url in a Chrome custom tab in the app's colours, or in any browser without one.
     */
    protected void redirectUsingCustomTab(String url) {
        openCustomTab(getContext(), url);
    }

    static void openCustomTab(Context context, String url) {
        if (context == null || url == null || url.isEmpty())
            return;
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "redirectUsingCustomTab : " + e.getLocalizedMessage());
        }
    }
}
