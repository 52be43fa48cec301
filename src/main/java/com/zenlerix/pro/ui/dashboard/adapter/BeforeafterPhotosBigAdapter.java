/*
 * Shows a list of Photos at full width, each as a bitmap scaled to the screen width minus 10dp
 * while keeping its aspect ratio. Each row shows a play icon when the entry has no URL, a
 * selection mark taken from the model's selected flag, and a creation date when one exists. The
 * selection helpers read and change that flag directly on the shared Photos objects, then ask the
 * RecyclerView to rebind. A tap reports the position, with true, to OnItemClickListner, which can
 * call setSelection to toggle it.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.message.model.Photos;

import java.util.List;

public class BeforeafterPhotosBigAdapter extends RecyclerView.Adapter<BeforeafterPhotosBigAdapter.ImageViewHolder> {

    private Context mContext;
    private List<Photos> images;
    private OnItemClickListner onItemClickListner;
    /**
     * Target width in pixels, computed once in the constructor. The context must be an Activity
     * for the cast to succeed.
     */
    private int width;


    public BeforeafterPhotosBigAdapter(List<Photos> photos, Context context, OnItemClickListner onItemClickListner) {
        images = photos;
        mContext = context;
        this.onItemClickListner = onItemClickListner;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels - dpToPx(10);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_big, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Photos photos = images.get(position);

        // Clearing the holder's previous target cancels an earlier load for this recycled view, so
        // that load cannot put its bitmap into the newly bound row. Clearing also triggers
        // onLoadCleared, which shows the placeholder.
        Glide.with(mContext).clear(holder.target);
        // The target is kept on the holder so the next bind of the same holder can clear it.
        holder.target = Glide.with(mContext).asBitmap()
                .load(photos.getUrl() != null ? photos.getUrl() : photos.getVideourl_thumb())
                .placeholder(CircularProgressBar.getProgressBar(mContext))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int newHeight;
                Bitmap bitmap = resource;
                int originalWidth = bitmap.getWidth();
                // The new height keeps the aspect ratio. For example, a width of 1050 with a
                // 500x400 bitmap gives 1050 * 400 / 500 = 840. A bitmap of zero width is shown
                // unscaled, which avoids dividing by zero.
                if (originalWidth > 0) {
                    int originalHeight = bitmap.getHeight();
                    newHeight = width * originalHeight / originalWidth;
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, newHeight, false);
                }
                holder.imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Called when the request is cleared. Showing the placeholder here removes the
                // bitmap Glide may reuse.
                holder.imageView.setImageDrawable(placeholder);
            }
        });

        if (photos.getUrl() == null) {
            holder.imageViewPlay.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewPlay.setVisibility(View.GONE);
        }

        // Both branches are needed so recycled holders do not keep another row's mark.
        if (photos.isSelected()) {
            holder.imageViewSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewSelect.setVisibility(View.GONE);
        }

        // A null date hides the label. Any other value, including an empty string, is shown.
        if (photos.getCreation_date() == null) {
            holder.tvCreationDate.setVisibility(View.GONE);
        } else {
            holder.tvCreationDate.setVisibility(View.VISIBLE);
            holder.tvCreationDate.setText(photos.getCreation_date());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClickListner.onItemClick(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Counts the selected entries by scanning the whole list on each call.
     */
    public int getSelectedCount() {

        int count = 0;

        for (int i = 0, l = images.size(); i < l; i++) {
            if (images.get(i).isSelected()) {
                count = count + 1;
            }
        }

        return count;
    }

    /**
     * Sets every entry to the same flag, then rebinds all rows because every row may have changed.
     */
    public void selectAll(boolean select) {

        for (int i = 0, l = images.size(); i < l; i++) {
            images.get(i).setSelected(select);
        }

        notifyDataSetChanged();
    }

    /**
     * Toggles one entry's flag. The position must be a valid index into the list.
     * notifyItemChanged rebinds only that row, so only its selection mark updates.
     */
    public void setSelection(int position) {

        if (!images.get(position).isSelected()) {
            images.get(position).setSelected(true);
        } else {
            images.get(position).setSelected(false);
        }

        notifyItemChanged(position);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, and the cast truncates the result. For example, 10dp at
        // density 2.75 gives 27px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView, imageViewSelect, imageViewPlay;
        private TextView tvCreationDate;
        private CustomTarget<Bitmap> target;

        private ImageViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            imageViewSelect = (ImageView) itemView.findViewById(R.id.imageViewSelect);
            imageViewPlay = (ImageView) itemView.findViewById(R.id.imageViewPlay);
            tvCreationDate = (TextView) itemView.findViewById(R.id.tvCreationDate);
        }
    }
}
