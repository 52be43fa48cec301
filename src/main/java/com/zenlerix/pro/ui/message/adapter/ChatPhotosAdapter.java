/*
 * Shows a message's photos as a compact grid of at most four tiles. getItemCount maps 1 photo to 1
 * tile, 2 or 3 photos to 2 tiles, and 4 or more to 4 tiles. Each tile loads its image with Glide,
 * and the last tile shows a "+N" overlay counting photos not shown. Tile sizes come from the
 * rlRoot layout dimensions, captured into shared adapter fields when a holder is created and used
 * during binding. Tapping any tile opens MessagePhotosListActivity with the whole list.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.message.view.MessagePhotosListActivity;

import java.util.ArrayList;
import java.util.Objects;

public class ChatPhotosAdapter extends RecyclerView.Adapter<ChatPhotosAdapter.ImageViewHolder> {

    private ArrayList<MessagePhoto> images;
    private Context mContext;
    private OnItemClickListner onItemClickListner;

    /**
     * Written by every ImageViewHolder constructor from the freshly inflated rlRoot params;
     * RecyclerView creates a holder before binding it, so these are set before onBindViewHolder
     * reads them.
     */
    private int itemWidth, itemHeight;

    public ChatPhotosAdapter(ArrayList<MessagePhoto> images, Context mContext, OnItemClickListner onItemClickListner) {
        this.images = images;
        this.mContext = mContext;
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_chat_photo, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {

        // requireNonNull makes binding throw if the adapter was built with a null context.
        Glide.with(Objects.requireNonNull(mContext))
                .load(images.get(position).getImageurl())
                .placeholder(CircularProgressBar.getProgressBar(mContext))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load is only logged; returning false lets Glide go on with its
                        // own failure handling.
                        Log.e("GlideException", "test " + e.getMessage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.imageView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tile opens the viewer with the full photo list rather than just the tapped
                // photo, with isViewOnly false.
                Intent intent = new Intent(mContext, MessagePhotosListActivity.class);
                intent.putExtra("isViewOnly", false);
                intent.putParcelableArrayListExtra("photos", images);
                mContext.startActivity(intent);
            }
        });

        int count = this.images.size();
        // A single photo gets one tile that fills the parent width and is twice the captured width
        // tall.
        if (count == 1) {
            ViewGroup.LayoutParams layoutParams = holder.rlRoot.getLayoutParams();
            layoutParams.height = itemWidth * 2;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.rlRoot.setLayoutParams(layoutParams);
        } else if (count == 3 && position == 2) {
            ViewGroup.LayoutParams layoutParams = holder.rlRoot.getLayoutParams();
            layoutParams.width = itemWidth * 2;
            layoutParams.height = itemHeight;
            holder.rlRoot.setLayoutParams(layoutParams);
        } else {
            // Other tiles get the captured width and height, which also resets params left on a
            // recycled holder by another case.
            ViewGroup.LayoutParams layoutParams = holder.rlRoot.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            holder.rlRoot.setLayoutParams(layoutParams);
        }

        // Examples: 3 photos give 2 tiles and the second shows "+1"; 7 photos give 4 tiles and the
        // fourth shows "+3"; exactly 4 photos show no overlay.
        if (position == 1 && images.size() == 3) {
            holder.tvOverlay.setText("+" + (images.size() - 2));
            holder.tvOverlay.setVisibility(View.VISIBLE);
        } else if (position == 3 && images.size() > 4) {
            holder.tvOverlay.setText("+" + (images.size() - 4));
            holder.tvOverlay.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled holder does not keep an overlay from an earlier
            // position.
            holder.tvOverlay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // For example, 1 photo gives 1, 2 or 3 give 2, and 5 give 4.
        return images.size() == 1 ? 1 : images.size() < 4 ? 2 : 4;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tvOverlay;
        private RelativeLayout rlRoot;

        private ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            tvOverlay = view.findViewById(R.id.tvOverlay);
            rlRoot = view.findViewById(R.id.rlRoot);

            // Read straight after inflation, before any bind has changed this view's params.
            ViewGroup.LayoutParams layoutParams = rlRoot.getLayoutParams();
            itemWidth = layoutParams.width;
            itemHeight = layoutParams.height;
        }
    }
}
