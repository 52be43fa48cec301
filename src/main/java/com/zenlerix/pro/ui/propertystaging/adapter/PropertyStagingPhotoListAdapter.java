/*
 * Binds one staging entry's images as a thumbnail strip, used as the nested list inside each
 * staging row. Each cell loads the photo URL. When that URL is null, it loads the video thumbnail
 * and shows a play icon. A tap reports the entry, the image index and the parent row's position to
 * the OnActionClick callback.
 */
package com.zenlerix.pro.ui.propertystaging.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.databinding.ItemStagingImages;
import com.zenlerix.pro.dto.propertystaging.PropertyStaging;
import com.zenlerix.pro.dto.propertystaging.PropertyStagingImage;
import com.zenlerix.pro.ui.propertystaging.activity.PropertyStagingListActivity;

public class PropertyStagingPhotoListAdapter extends RecyclerView.Adapter<PropertyStagingPhotoListAdapter.ViewHolder> {
    private final Context context;
    private final PropertyStaging propertyStaging;
    private LayoutInflater layoutInflater;
    /**
     * The parent entry's position as given by the list adapter, passed back unchanged with each
     * click.
     */
    private final int rootObjectPosition;
    private PropertyStagingListActivity.OnActionClick onActionClick;

    public PropertyStagingPhotoListAdapter(
            Context context,
            PropertyStaging propertyStaging,
            int rootObjectPosition,
            PropertyStagingListActivity.OnActionClick onActionClick) {
        this.context = context;
        this.propertyStaging = propertyStaging;
        this.rootObjectPosition = rootObjectPosition;
        this.onActionClick = onActionClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }

        ItemStagingImages itemStagingImages = ItemStagingImages.inflate(layoutInflater, parent, false);
        return new ViewHolder(itemStagingImages);
    }

    @Override
    public int getItemCount() {
        // Read from the entry's live image list on every call, so the count always follows that
        // list.
        return propertyStaging.getPropertyImages().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertyStagingImage img = propertyStaging.getPropertyImages().get(position);
        // A null URL marks a video, so its thumbnail is loaded instead; Glide's thumbnail(0.5f)
        // shows a half-size version of the same image while the full one loads, and
        // DiskCacheStrategy.ALL caches both the source and the resized result.
        Glide.with(context)
                .load(img.getUrl() == null ? img.getVideourl_thumb() : img.getUrl())
                .placeholder(CircularProgressBar.getProgressBar(this.context))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.itemStagingImages.imageView);
        // Uses the same null-URL test as the load above, so the play icon appears exactly on video
        // thumbnails.
        holder.itemStagingImages.imageViewVideoPlay.setVisibility(img.getUrl() == null ? View.VISIBLE : View.GONE);
        // The lambda keeps the position from this bind, which stays valid because the parent row
        // builds a new adapter whenever it is rebound.
        holder.itemStagingImages.getRoot().setOnClickListener(
                view -> onActionClick.onViewPhotos(
                        this.propertyStaging, position, this.rootObjectPosition));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemStagingImages itemStagingImages;

        public ViewHolder(@NonNull ItemStagingImages itemStagingImages) {
            super(itemStagingImages.getRoot());
            this.itemStagingImages = itemStagingImages;
        }
    }
}
