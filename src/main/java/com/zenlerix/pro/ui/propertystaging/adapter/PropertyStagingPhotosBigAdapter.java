/*
 * Shows a staging entry's images and videos at full width and lets the user select them. Photos
 * load as bitmaps and are scaled to the screen width minus 10dp, keeping their aspect ratio.
 * Videos show a thumbnail, and tapping it opens VideoPlayerActivity with the video URL. While
 * action mode is on, that tap goes to the item listener instead. Selection lives in each image's
 * selected flag: selectAll and setSelection change the flags and redraw the affected items, and
 * getSelectedCount counts them.
 */
package com.zenlerix.pro.ui.propertystaging.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.propertystaging.PropertyStagingImage;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.dashboard.view.VideoPlayerActivity;

import java.util.List;

public class PropertyStagingPhotosBigAdapter extends RecyclerView.Adapter<PropertyStagingPhotosBigAdapter.ImageViewHolder> {

    private final List<PropertyStagingImage> images;
    private final Context mContext;
    private boolean isActionModeOn = false;
    private final OnItemClickListner onItemClickListner;
    /**
     * Fixed at construction and used as the target width of every scaled photo.
     */
    private final int width;

    public PropertyStagingPhotosBigAdapter(List<PropertyStagingImage> images, Context mContext, OnItemClickListner onItemClickListner) {
        this.images = images;
        this.mContext = mContext;
        this.onItemClickListner = onItemClickListner;

        // The context must be an Activity, because it is cast to reach the window manager; e.g. a
        // 1080-pixel-wide screen at density 2.75 gives dpToPx(10) = 27 and a width of 1053.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.width = displayMetrics.widthPixels - dpToPx(10);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_photo_big, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        PropertyStagingImage propertyStagingImage = images.get(position);
        // Cancels any photo load still tied to this recycled holder, so a late bitmap from the
        // previous item cannot land in this row.
        Glide.with(mContext).clear(holder.imageTarget);
        holder.imageTarget = null;
        if (propertyStagingImage.getUrl() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.rlVideoThumb.setVisibility(View.GONE);
            holder.imageTarget = Glide.with(mContext).asBitmap().load(propertyStagingImage.getUrl()).placeholder(CircularProgressBar.getProgressBar(this.mContext))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            // scale to the available width, keeping the aspect ratio
                            Bitmap scaled = resource;
                            // The zero-width check avoids dividing by zero. For a 2000x1500 bitmap
                            // and width 1053, nh = 1053 * 1500 / 2000 = 789 after integer
                            // division. Passing false to createScaledBitmap skips filtering.
                            if (resource.getWidth() > 0) {
                                int nh = width * resource.getHeight() / resource.getWidth();
                                scaled = Bitmap.createScaledBitmap(resource, width, nh, false);
                            }

                            holder.imageView.setImageBitmap(scaled);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            holder.imageView.setImageDrawable(placeholder);
                        }
                    });
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.rlVideoThumb.setVisibility(View.VISIBLE);
            Glide.with(this.mContext)
                    .load(propertyStagingImage.getVideourl_thumb())
                    .thumbnail(0.5f)
                    .placeholder(CircularProgressBar.getProgressBar(this.mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageViewVideoThumb);

            // In action mode a thumbnail tap is treated like a row tap; otherwise it plays the
            // video at the item's video URL.
            holder.imageViewVideoThumb.setOnClickListener(view -> {
                if (isActionModeOn) {
                    onItemClickListner.onItemClick(position, false);
                } else {
                    Intent intent = new Intent(this.mContext, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", propertyStagingImage.getVideourl());
                    mContext.startActivity(intent);
                }
            });
        }
        // Shows the selection marker from the image's own flag, so it survives recycling and
        // follows selectAll and setSelection.
        if (propertyStagingImage.isSelected()) {
            holder.imageViewSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewSelect.setVisibility(View.GONE);
        }

        // The position is the one captured at bind time, and the second argument is always false
        // here.
        holder.itemView.setOnClickListener(view -> onItemClickListner.onItemClick(position, false));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Counts the selected flags across the whole list each time it is called, with no cached
     * total.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0, imagesSize = images.size(); i < imagesSize; i++) {
            PropertyStagingImage image = images.get(i);
            if (image.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Notifies each item separately, so every row rebinds and its selection marker updates.
     */
    public void selectAll(boolean isSelected) {
        for (int i = 0, imagesSize = images.size(); i < imagesSize; i++) {
            PropertyStagingImage image = images.get(i);
            image.setSelected(isSelected);
            notifyItemChanged(i);
        }
    }

    /**
     * Toggles a single item, e.g. a selected image becomes unselected, and redraws only that
     * position.
     */
    public void setSelection(int position) {
        PropertyStagingImage image = images.get(position);
        image.setSelected(!image.isSelected());
        notifyItemChanged(position);
    }

    /**
     * Uses the system display density rather than the adapter's context, truncating the result: at
     * density 3, 10dp gives 30 pixels.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final RelativeLayout rlVideoThumb;
        private ImageView imageViewSelect;
        private final ImageView imageViewVideoThumb;
        /**
         * The pending photo load for this holder, kept so the next bind can clear it.
         */
        private CustomTarget<Bitmap> imageTarget;

        private ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageViewSelect = view.findViewById(R.id.imageViewSelect);
            rlVideoThumb = view.findViewById(R.id.rlVideoThumb);
            imageViewSelect = view.findViewById(R.id.imageViewSelect);
            imageViewVideoThumb = view.findViewById(R.id.imageViewVideoThumb);
        }
    }

    /**
     * Only changes what a video thumbnail tap does; taps on the row itself always go to the
     * listener.
     */
    public void setActionModeOn(boolean actionModeOn) {
        isActionModeOn = actionModeOn;
    }
}
