/*
 * Shows a checklist item's photo URLs as RecyclerView cells, optionally followed by one add-photo
 * cell. getItemCount decides whether that extra cell exists. onBindViewHolder turns each position
 * into either a Glide image load or a dashed camera placeholder. Every cell reports its click,
 * with its position, to the listener given at construction. The URL list is kept by reference and
 * not copied.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.listner.OnItemClickListner;

import java.util.List;

public class SubChecklistPhotoAdapter extends RecyclerView.Adapter<SubChecklistPhotoAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> photos;
    private final OnItemClickListner onItemClickedListner;
    private final boolean isNeedToAllowAddPhoto;

    public SubChecklistPhotoAdapter(Context context, List<String> urls,
                                    OnItemClickListner onItemClickedListner,
                                    boolean isNeedToAllowAddPhoto) {
        mContext = context;
        photos = urls;
        this.onItemClickedListner = onItemClickedListner;
        this.isNeedToAllowAddPhoto = isNeedToAllowAddPhoto;
    }

    @NonNull
    @Override
    public SubChecklistPhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_sub_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubChecklistPhotoAdapter.ViewHolder holder, int position) {
        // Positions at or past the list's end map to null, and so does a null entry inside the
        // list; both render as the add-photo cell.
        String urlForImage;
        if (position < photos.size()) {
            urlForImage = photos.get(position);
        } else {
            urlForImage = null;
        }

        if (urlForImage != null) {
            // Holders are recycled between both cell kinds, so the photo branch removes the dashed
            // border and sets match-parent sizing over whatever an earlier add-photo bind left.
            holder.rlRoot.setBackground(null);
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // thumbnail(0.5f) shows a half-resolution version while the full image loads;
            // DiskCacheStrategy.ALL keeps both source and resized data on disk for later binds of
            // the same URL.
            Glide
                    .with(mContext)
                    .load(urlForImage)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide still puts the loaded drawable
                        // into the target, or applies its normal failure handling.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .placeholder(CircularProgressBar.getProgressBar(mContext))
                    .into(holder.imageView);
        } else {
            // Slot for adding a new photo
            Glide.with(mContext).clear(holder.imageView);
            // The clear before this cancels any Glide load still pending for this recycled view,
            // so a late photo can't replace the camera icon; the saved params restore the layout's
            // own icon size.
            holder.imageView.setLayoutParams(holder.defaultImageParams);
            holder.rlRoot.setBackground(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.border_pink_small_dashed, null));
            holder.imageView.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ic_camera_pink, null));
        }

        // Both cell kinds pass their bind-time position and true; for the add cell that position
        // equals the list size.
        holder.itemView.setOnClickListener(v -> onItemClickedListner.onItemClick(position, true));
    }

    @Override
    public int getItemCount() {
        // Example with three URLs: without the add flag the count is 3; with it the count is 4,
        // and position 3 binds the add-photo cell.
        if (!isNeedToAllowAddPhoto) {
            return photos.size();
        } else {
            return (photos == null) ? 0 : photos.size() + 1;
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final RelativeLayout rlRoot;
        /**
         * Params as inflated, captured once so the add-photo branch can restore them after a photo
         * bind.
         */
        private final ViewGroup.LayoutParams defaultImageParams;

        private ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            defaultImageParams = imageView.getLayoutParams();
        }
    }
}
