package com.zenlerix.pro.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;

import com.zenlerix.pro.databinding.ProgressDialogBinding;

import io.sentry.Sentry;

/**
 * One shared, non-cancellable spinner dialog built from the progress_dialog layout. A screen calls
 * getInstance(context).show() before a request and getInstance(context).dismiss() when it ends;
 * both calls with the same context reach the same dialog.
 */
public class AppProgressDialog {

    private static AppProgressDialog instance;

    private final Context context;

    private Dialog dialog;

    private AppProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * A call with another context closes the dialog of the previous one and starts afresh. A null
     * context (a fragment already detached) gets the current instance, so dismiss still works.
     */
    public static synchronized AppProgressDialog getInstance(Context context) {
        if (context == null && instance != null)
            return instance;
        if (instance == null || instance.context != context) {
            if (instance != null)
                instance.dismiss();
            instance = new AppProgressDialog(context);
        }
        return instance;
    }

    /**
     * Does nothing while the dialog is already showing, or when the screen is gone.
     */
    public void show() {
        try {
            if (context == null)
                return;
            if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))
                return;
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(ProgressDialogBinding.inflate(LayoutInflater.from(context)).getRoot());
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "AppProgressDialog show : " + e.getLocalizedMessage());
        }
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            Sentry.captureException(e);
            Log.e("Exception", "AppProgressDialog dismiss : " + e.getLocalizedMessage());
        }
    }
}
