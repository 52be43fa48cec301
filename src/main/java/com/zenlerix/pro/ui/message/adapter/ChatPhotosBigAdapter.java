/*
 * Lists message photos at full width and tracks which ones are selected. Each image is loaded as a
 * Bitmap into a per-holder CustomTarget and scaled to the screen width minus 10dp, keeping its
 * aspect ratio. The selection flags live on the MessagePhoto objects themselves. Taps go to the
 * listener with the bound position. setSelection, selectAll and getSelectedCount change or count
 * those flags and refresh rows. The constructor casts the context to Activity to read the display
 * width, so it must be given an Activity.
 */
package com.zenlerix.pro.ui.message.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.listner.OnItemClickListner;

import java.util.List;
import java.util.Objects;

public class ChatPhotosBigAdapter extends RecyclerView.Adapter<ChatPhotosBigAdapter.ImageViewHolder> {

    private List<MessagePhoto> images;
    private Context mContext;
    private OnItemClickListner onItemClickListner;
    /**
     * Target image width in pixels, computed once from the display when the adapter is built.
     */
    private int width;

    public ChatPhotosBigAdapter(List<MessagePhoto> images, Context mContext, OnItemClickListner onItemClickListner) {
        this.images = images;
        this.mContext = mContext;
        this.onItemClickListner = onItemClickListner;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For example, a 1080 px wide display at density 3.0 gives 1080 - 30 = 1050.
        this.width = displayMetrics.widthPixels - dpToPx(10);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_photo_big, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        MessagePhoto messagePhoto = images.get(position);

        // Clearing the holder's previous target stops a load started for an earlier position from
        // landing in this recycled holder.
        if (holder.target != null) Glide.with(Objects.requireNonNull(mContext)).clear(holder.target);
        holder.target = Glide.with(Objects.requireNonNull(mContext))
                .asBitmap()
                .load(messagePhoto.getImageurl())
                .placeholder(CircularProgressBar.getProgressBar(mContext))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                        // scale to the available width, keeping the aspect ratio
                        int bitmapWidth = bitmap.getWidth();
                        if (bitmapWidth > 0) {
                            // Integer math with the multiply done first: an 800x600 bitmap at
                            // width 1050 gives 1050 * 600 / 800 = 787. A zero width skips scaling
                            // and shows the bitmap as loaded.
                            int newHeight = ChatPhotosBigAdapter.this.width * bitmap.getHeight() / bitmapWidth;
                            bitmap = Bitmap.createScaledBitmap(bitmap, ChatPhotosBigAdapter.this.width, newHeight, false);
                        }
                        holder.imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When Glide clears the request, the placeholder replaces the bitmap so
                        // the view no longer shows the released image.
                        holder.imageView.setImageDrawable(placeholder);
                    }
                });

        if (messagePhoto.isSelected()) holder.imageViewSelect.setVisibility(View.VISIBLE);
        else holder.imageViewSelect.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, with false as the second argument.
                onItemClickListner.onItemClick(position, false);
            }
        });

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, imageViewSelect;
        private CustomTarget<Bitmap> target;

        private ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageViewSelect = view.findViewById(R.id.imageViewSelect);
        }
    }

    /**
     * Counts selected flags across the whole list, not just the rows on screen.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).isSelected()) count++;
        }
        return count;
    }

    public void selectAll(boolean select) {
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setSelected(select);
        }
        // All flags changed, so every row is rebound to update its check mark.
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        // Toggles one photo's flag and rebinds only that row.
        images.get(position).setSelected(!images.get(position).isSelected());
        notifyItemChanged(position);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 10 dp at density 2.625 gives 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
