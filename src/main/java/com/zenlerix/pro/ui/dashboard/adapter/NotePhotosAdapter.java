/*
 * Shows a list of NotePhotos entries as small tiles in a RecyclerView, each tile holding either a
 * photo or a video thumbnail. onCreateViewHolder inflates item_photo_note and ImageViewHolder
 * looks up its three views once per row. onBindViewHolder then decides which view to show by
 * whether the entry has a url, and loads the picture with Glide. Taps on any tile go to the
 * OnItemClickListner passed to the constructor, which decides what happens next.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.listner.OnItemClickListner;

import java.util.List;
import java.util.Objects;

public class NotePhotosAdapter extends RecyclerView.Adapter<NotePhotosAdapter.ImageViewHolder> {

    /**
     * Held as passed in and read directly by getItemCount and onBindViewHolder, so a caller that
     * changes this list must notify the adapter.
     */
    private List<NotePhotos> images;
    private Context mContext;
    private OnItemClickListner onItemClickListner;

    public NotePhotosAdapter(List<NotePhotos> images, Context context, OnItemClickListner onItemClickListner) {
        this.images = images;
        mContext = context;
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_note, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        NotePhotos photos = images.get(position);
        // A non-null url marks a photo, and any other entry is treated as a video shown through
        // its thumbnail. Both branches set both visibilities because holders are reused and may
        // still show the other layout.
        if (photos.getUrl() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.rlVideoThumb.setVisibility(View.GONE);
            // Shows a progress placeholder, loads a half-size thumbnail first, centre-crops into
            // the tile and caches both source and transformed data on disk.
            Glide.with(Objects.requireNonNull(mContext))
                    .load(images.get(position).getUrl())
                    .placeholder(CircularProgressBar.getProgressBar(mContext))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.rlVideoThumb.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(photos.getVideourl_thumb())
                    .thumbnail(0.5f)
                    .placeholder(CircularProgressBar.getProgressBar(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageViewVideoThumb);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tile reports a click the same way, with the flag always true.
                onItemClickListner.onItemClick(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView, imageViewVideoThumb;
        private RelativeLayout rlVideoThumb;

        private ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            rlVideoThumb = view.findViewById(R.id.rlVideoThumb);
            imageViewVideoThumb = view.findViewById(R.id.imageViewVideoThumb);
        }
    }
}
