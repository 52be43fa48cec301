package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

/**
 * A view binding for the progress dialog layout.
 */
public final class ProgressDialogBinding implements ViewBinding {

    /** The view hierarchy root. */
    private final LinearLayout rootView;

    /** The text view displaying the progress message. */
    public final TextView txtMsgTV;

    private ProgressDialogBinding(LinearLayout rootView, TextView txtMsgTV) {
        this.rootView = rootView;
        this.txtMsgTV = txtMsgTV;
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
     * @return the inflated {@link ProgressDialogBinding}.
     */
    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent.
     *
     * @param inflater   the {@link LayoutInflater}.
     * @param parent     the parent {@link ViewGroup}.
     * @param attachToParent whether to attach the view to the parent.
     *
     * @return the inflated {@link ProgressDialogBinding}.
     */
    @NonNull
    public static ProgressDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the layout root that
        // bind() expects. Attaching is done separately below.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            // Passing true for attachToParent requires a non-null parent, even though parent is
            // marked nullable.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the inflated hierarchy.
     *
     * @param root the inflated view hierarchy.
     *
     * @return the bound {@link ProgressDialogBinding}.
     */
    @NonNull
    public static ProgressDialogBinding bind(@NonNull View root) {
        int id;
        // id is set before the lookup, so after a break it holds the id of the missing view.
        missingId:
        {
            id = R.id.txtMsgTV;
            TextView txtMsgTV = ViewBindings.findChildViewById(root, id);
            if (txtMsgTV == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException.
            return new ProgressDialogBinding((LinearLayout) root, txtMsgTV);
        }
        // Only reached when txtMsgTV is absent. The id is turned into its resource name for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
