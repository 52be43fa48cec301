package com.zenlerix.pro.Utils;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.zenlerix.pro.R;

/**
 * The spinning ring that image loads show as their Glide placeholder until the picture arrives.
 */
public class CircularProgressBar {

    /**
     * Returns a new, already running spinner drawable for one image view.
     */
    public static CircularProgressDrawable getProgressBar(Context context) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary));
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }
}
