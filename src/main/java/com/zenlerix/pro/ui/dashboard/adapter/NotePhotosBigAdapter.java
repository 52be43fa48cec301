/*
 * Shows NotePhotos entries at full width, with photos scaled to keep their aspect ratio and videos
 * shown as thumbnails that can open VideoPlayerActivity, each with a selection mark. The
 * constructor measures the screen once and stores the target width, which onBindViewHolder uses
 * when each bitmap arrives. Selection lives on the NotePhotos objects themselves: setSelection
 * toggles one, selectAll sets every entry, getSelectedCount counts them, and the two setters
 * refresh the rows they changed. setActionModeOn decides whether a video tap plays the video or
 * reports a click to the listener.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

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
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.dashboard.view.VideoPlayerActivity;

import java.util.List;
import java.util.Objects;

public class NotePhotosBigAdapter extends RecyclerView.Adapter<NotePhotosBigAdapter.ImageViewHolder> {

    private Context mContext;
    private List<NotePhotos> images;
    private OnItemClickListner onItemClickListner;
    private int width;
    /**
     * While true, a tap on a video thumbnail reports a click instead of starting playback. It
     * starts false, so videos play until setActionModeOn(true) is called.
     */
    private boolean isActionModeOn = false;

    public NotePhotosBigAdapter(List<NotePhotos> images, Context context, OnItemClickListner onItemClickListner) {
        this.images = images;
        this.mContext = context;
        this.onItemClickListner = onItemClickListner;

        // The context must be an Activity, or the cast throws. The target width is the screen
        // width minus 10dp; for example, a 1080px screen at density 3 gives 1080 - 30 = 1050px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels - dpToPx(10);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_photo_big, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        NotePhotos photos = images.get(position);
        if (photos.getUrl() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.rlVideoThumb.setVisibility(View.GONE);
            // Tagging the view with its url lets the asynchronous callback check whether the
            // holder still shows this item.
            holder.imageView.setTag(photos.getUrl());
            // Loads a raw Bitmap into a CustomTarget rather than straight into the view, so the
            // bitmap can be resized before it is displayed.
            Glide.with(Objects.requireNonNull(mContext))
                    .asBitmap()
                    .load(photos.getUrl())
                    .placeholder(CircularProgressBar.getProgressBar(mContext))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Drops a result whose url the holder no longer shows, which happens
                            // when a recycled holder is rebound before the load finishes.
                            if (!photos.getUrl().equals(holder.imageView.getTag())) return;
                            int imageWidth = resource.getWidth();
                            int imageHeight = resource.getHeight();
                            if(imageWidth>0) {
                                // Keeps the aspect ratio at the fixed width, using integer
                                // division. For example, a 2000x1500 bitmap at width 1050 becomes
                                // 1050 * 1500 / 2000 = 787px tall. A bitmap of zero width skips
                                // scaling and is shown as loaded.
                                int newImageHeight = (width * imageHeight) / imageWidth;
                                resource = Bitmap.createScaledBitmap(resource, width, newImageHeight, false);
                            }
                            holder.imageView.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.rlVideoThumb.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(photos.getVideourl_thumb())
                    .thumbnail(0.5f)
                    .placeholder(CircularProgressBar.getProgressBar(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageViewVideoThumb);
            holder.imageViewVideoThumb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // In action mode the tap selects the row like any other row does. Otherwise
                    // the video url is passed to the player under the key videoUrl.
                    if (isActionModeOn) {
                        onItemClickListner.onItemClick(position, true);
                    } else {
                        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
                        intent.putExtra("videoUrl",photos.getVideourl());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        // Set both ways because the holder may come from a row that was selected.
        if (photos.isSelected()) {
            holder.imageViewSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewSelect.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListner.onItemClick(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Walks the whole list on each call and returns 0 for an empty list.
     */
    public int getSelectedCount() {
        int size = images.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (images.get(i).isSelected()) {
                count++;
            }
        }
        return count;
    }

    public void selectAll(boolean isSelected) {
        int size = images.size();
        for (int i = 0; i < size; i++) {
            images.get(i).setSelected(isSelected);
        }
        // Any row may have changed, so the whole list is redrawn.
        this.notifyDataSetChanged();
    }

    public void setSelection(int position) {
        // Toggles rather than sets, so two calls for the same position restore the original state.
        // Only that row is rebound.
        images.get(position).setSelected(!images.get(position).isSelected());
        notifyItemChanged(position);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView, imageViewSelect, imageViewVideoThumb;
        private RelativeLayout rlVideoThumb;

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
     * Uses the system display density and truncates the result; for example, 10dp at density 2.75
     * gives 27px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setActionModeOn(boolean actionModeOn) {
        isActionModeOn = actionModeOn;
    }
}
