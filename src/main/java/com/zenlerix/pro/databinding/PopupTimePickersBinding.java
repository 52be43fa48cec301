package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

/**
 * A view binding for the popup time pickers layout.
 */
public final class PopupTimePickersBinding implements ViewBinding {

    /** The view hierarchy root. */
    private final LinearLayout rootView;

    /** The card view holding the time selection. */
    public final CardView cardViewSetTime;

    /** The header title for the time picker. */
    public final TextView settime;

    /** TextView for the end time selector. */
    public final TextView tvEnd;

    /** TextView for the start time selector. */
    public final TextView tvStart;

    private PopupTimePickersBinding(
            LinearLayout rootView,
            CardView cardViewSetTime,
            TextView settime,
            TextView tvEnd,
            TextView tvStart) {
        this.rootView = rootView;
        this.cardViewSetTime = cardViewSetTime;
        this.settime = settime;
        this.tvEnd = tvEnd;
        this.tvStart = tvStart;
    }

    /**
     * Returns the root of the layout.
     *
     * @return the root {@link LinearLayout}.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater the {@link LayoutInflater}.
     *
     * @return the inflated {@link PopupTimePickersBinding}.
     */
    @NonNull
    public static PopupTimePickersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent.
     *
     * @param inflater   the {@link LayoutInflater}.
     * @param parent     the parent {@link ViewGroup}.
     * @param attachToParent whether to attach the view to the parent.
     *
     * @return the inflated {@link PopupTimePickersBinding}.
     */
    @NonNull
    public static PopupTimePickersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the call returns the layout root itself
        // rather than the parent, which bind() needs. Attaching is done separately below.
        View root = inflater.inflate(R.layout.popup_time_pickers, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but passing true for attachToParent requires a non-null
            // parent; otherwise this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated hierarchy.
     *
     * @param root the inflated view hierarchy.
     *
     * @return the bound {@link PopupTimePickersBinding}.
     */
    @NonNull
    public static PopupTimePickersBinding bind(@NonNull View root) {
        int id;
        // Each lookup stores its id before searching, so breaking out of this block leaves id
        // naming the first missing view. Views are checked in the order listed, and only that
        // first missing id is reported.
        missingId:
        {
            id = R.id.cardViewSetTime;
            CardView cardViewSetTime = ViewBindings.findChildViewById(root, id);
            if (cardViewSetTime == null) {
                break missingId;
            }

            id = R.id.settime;
            TextView settime = ViewBindings.findChildViewById(root, id);
            if (settime == null) {
                break missingId;
            }

            id = R.id.tv_end;
            TextView tvEnd = ViewBindings.findChildViewById(root, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(root, id);
            if (tvStart == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new PopupTimePickersBinding(
                (LinearLayout) root,
                    cardViewSetTime,
                    settime,
                    tvEnd,
                    tvStart);
        }
        // Only reached through a break. The numeric id is turned into its resource name so the
        // exception message names the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
