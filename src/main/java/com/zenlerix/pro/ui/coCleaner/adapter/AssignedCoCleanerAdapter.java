/*
 * Shows up to five assigned co-cleaners as a row of circular profile photos. Each photo is loaded
 * with Glide from the entry's profile picture URL. The last photo in a row of two or more gets a
 * small right margin, and entries past the fifth are never bound.
 */
package com.zenlerix.pro.ui.coCleaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.AssignedCoCleaner;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AssignedCoCleanerAdapter extends RecyclerView.Adapter<AssignedCoCleanerAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up only after the adapter is
     * notified.
     */
    private final List<AssignedCoCleaner> assignedCoCleanerList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView imageView;

        ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    public AssignedCoCleanerAdapter(Context context, List<AssignedCoCleaner> assignedCoCleanerList) {
        this.context = context;
        this.assignedCoCleanerList = assignedCoCleanerList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing the
        // parent still lets the layout params be resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_co_cleaner_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Shows a progress drawable while loading and a half-size thumbnail first, then the
        // center-cropped image. Any load failure, including a missing URL, falls back to the
        // profile placeholder.
        Glide.with(context).load(assignedCoCleanerList.get(position).getProfilePicture())
                .placeholder(CircularProgressBar.getProgressBar(context))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_profile_placeholder)
                .into(viewHolder.imageView);

        // The last photo in the row gets a small right margin
        if (position != 0 && position == (getItemCount() - 1)) {
            // The margin applies to the last displayed photo when the row shows 2 to 5 photos.
            // One item is excluded by the position check. The cast
            // holds only while the image's parent is a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
            layoutParams.setMargins(0, 0, 5, 0);
            viewHolder.imageView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getItemCount() {
        // Caps the row at five. For example, eight entries give five items, and position 4 is the
        // one that gets the margin; an empty list gives zero.
        return Math.min(assignedCoCleanerList.size(), 5);
    }
}
