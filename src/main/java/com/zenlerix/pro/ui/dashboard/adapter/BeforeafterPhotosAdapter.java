/*
 * Binds a list of Photos into grid cells. Each cell loads the photo URL, or the video thumbnail
 * when the photo has no URL, through Glide, and shows a play icon for those thumbnail-only
 * entries. Every third cell has its end margin removed, and every other cell has the layout's
 * original end margin put back. A tap reports the bound position, with false, to
 * OnItemClickListner.
 */
package com.zenlerix.pro.ui.dashboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.message.model.Photos;

import java.util.List;

public class BeforeafterPhotosAdapter extends RecyclerView.Adapter<BeforeafterPhotosAdapter.ImageViewHolder> {

    private Context mContext;
    private List<Photos> images;
    private OnItemClickListner onItemClickListner;


    public BeforeafterPhotosAdapter(List<Photos> photos, Context context, OnItemClickListner onItemClickListner) {

        images = photos;
        mContext = context;
        this.onItemClickListner = onItemClickListner;

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Photos photos = images.get(position);

        // A null entry returns before any view is touched, so the holder keeps whatever it last
        // showed.
        if (photos == null) {
            return;
        }
        // The placeholder is a progress drawable. thumbnail(0.5f) first shows a half-size version
        // of the same image. DiskCacheStrategy.ALL caches both the source and the center-cropped
        // result.
        Glide.with(mContext)
                .load(photos.getUrl() != null ? photos.getUrl() : photos.getVideourl_thumb())
                .placeholder(CircularProgressBar.getProgressBar(mContext))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageView);


        // An entry with no URL is one loaded from its video thumbnail, so it gets the play
        // overlay.
        if (photos.getUrl() == null) {
            holder.imageViewPlay.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewPlay.setVisibility(View.GONE);
        }


        // Positions 2, 5 and 8 (the 3rd, 6th and 9th cells) lose their end margin. The cast only
        // works while rlRoot is the item root laid out by a GridLayoutManager.
        if ((position + 1) % 3 == 0) {
            GridLayoutManager.LayoutParams layoutParams
                    = (GridLayoutManager.LayoutParams) holder.rlRoot.getLayoutParams();

            layoutParams.setMarginEnd(0);
            holder.rlRoot.setLayoutParams(layoutParams);
            holder.rlRoot.requestLayout();
        } else {
            // The margin is restored explicitly, because a recycled holder may have had it set to
            // zero for an earlier position.
            GridLayoutManager.LayoutParams layoutParams
                    = (GridLayoutManager.LayoutParams) holder.rlRoot.getLayoutParams();

            layoutParams.setMarginEnd(holder.defaultMarginEnd);
            holder.rlRoot.setLayoutParams(layoutParams);
            holder.rlRoot.requestLayout();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, and false is the second argument.
                // The large adapter passes true.
                onItemClickListner.onItemClick(position, false);
            }
        });

    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView, imageViewPlay;
        private RelativeLayout rlRoot;
        private int defaultMarginEnd;

        private ImageViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rlRoot);
            // Read once from the freshly inflated layout, before any bind changes it, so it always
            // holds the layout's own end margin.
            defaultMarginEnd = ((ViewGroup.MarginLayoutParams) rlRoot.getLayoutParams()).getMarginEnd();

            imageViewPlay = (ImageView) itemView.findViewById(R.id.imageViewPlay);
        }
    }
}
