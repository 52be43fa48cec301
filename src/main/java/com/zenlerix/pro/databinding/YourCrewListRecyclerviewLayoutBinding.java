package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlerix.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the crew list RecyclerView item layout.
 */
public final class YourCrewListRecyclerviewLayoutBinding implements ViewBinding {

    /** The view hierarchy root. */
    private final RelativeLayout rootView;

    /** The circular image view representing the user's avatar. */
    public final CircleImageView ivUserImage;

    /** The text view displaying the user's rating. */
    public final TextView tvUserRating;

    /** The text view displaying the user's name. */
    public final TextView userName;

    private YourCrewListRecyclerviewLayoutBinding(
            RelativeLayout rootView,
            CircleImageView ivUserImage,
            TextView tvUserRating,
            TextView userName) {
        this.rootView = rootView;
        this.ivUserImage = ivUserImage;
        this.tvUserRating = tvUserRating;
        this.userName = userName;
    }

    /**
     * Returns the root of the layout.
     *
     * @return the root {@link RelativeLayout}.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater the {@link LayoutInflater}.
     *
     * @return the inflated {@link YourCrewListRecyclerviewLayoutBinding}.
     */
    @NonNull
    public static YourCrewListRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it to a parent.
     *
     * @param inflater   the {@link LayoutInflater}.
     * @param parent     the parent {@link ViewGroup}.
     * @param attachToParent whether to attach the view to the parent.
     *
     * @return the inflated {@link YourCrewListRecyclerviewLayoutBinding}.
     */
    @NonNull
    public static YourCrewListRecyclerviewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so bind() receives the item's root rather
        // than the parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.your_crew_list_recyclerview_layout, parent, false);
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
     * @return the bound {@link YourCrewListRecyclerviewLayoutBinding}.
     */
    @NonNull
    public static YourCrewListRecyclerviewLayoutBinding bind(@NonNull View root) {
        int id;
        // Each id is assigned just before its lookup, so a break leaves id holding the first
        // missing view. If several views are absent, only the first in this order is reported.
        missingId:
        {
            // The view found under this id must be a CircleImageView. The lookup's generic return
            // type is inferred from this declaration, so any other view type fails with
            // ClassCastException.
            id = R.id.ivUserImage;
            CircleImageView ivUserImage = ViewBindings.findChildViewById(root, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.tvUserRating;
            TextView tvUserRating = ViewBindings.findChildViewById(root, id);
            if (tvUserRating == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(root, id);
            if (userName == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type throws ClassCastException.
            return new YourCrewListRecyclerviewLayoutBinding(
                    (RelativeLayout) root,
                    ivUserImage,
                    tvUserRating,
                    userName);
        }
        // Only reached through a break. The id is turned into its resource name so the exception
        // message names the missing view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
