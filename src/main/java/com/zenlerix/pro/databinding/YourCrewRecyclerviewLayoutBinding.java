package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlerix.pro.R;

import java.util.Objects;

/**
 * A view binding for the crew category RecyclerView item layout.
 */
public final class YourCrewRecyclerviewLayoutBinding implements ViewBinding {

    /** The view hierarchy root. */
    private final TextView rootView;

    /** The text view displaying the category name. */
    public final TextView tvCategoryName;

    private YourCrewRecyclerviewLayoutBinding(
            TextView rootView,
            TextView tvCategoryName) {
        this.rootView = rootView;
        this.tvCategoryName = tvCategoryName;
    }

    /**
     * Returns the root of the layout.
     *
     * @return the root {@link TextView}.
     */
    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater the {@link LayoutInflater}.
     *
     * @return the inflated {@link YourCrewRecyclerviewLayoutBinding}.
     */
    @NonNull
    public static YourCrewRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent.
     *
     * @param inflater   the {@link LayoutInflater}.
     * @param parent     the parent {@link ViewGroup}.
     * @param attachToParent whether to attach the view to the parent.
     *
     * @return the inflated {@link YourCrewRecyclerviewLayoutBinding}.
     */
    @NonNull
    public static YourCrewRecyclerviewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the returned view is the TextView root
        // itself and not the parent.
        View root = inflater.inflate(R.layout.your_crew_recyclerview_layout, parent, false);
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
     * @param rootView the inflated view hierarchy.
     *
     * @return the bound {@link YourCrewRecyclerviewLayoutBinding}.
     */
    @NonNull
    public static YourCrewRecyclerviewLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before the cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // There is no child lookup, because the root is the only view. A root that is not a
        // TextView throws ClassCastException, and both fields end up referring to the same object.
        TextView tvCategoryName = (TextView) rootView;

        return new YourCrewRecyclerviewLayoutBinding((TextView) rootView, tvCategoryName);
    }
}
