/*
 * Shows a problem's photos and videos as small thumbnails in the horizontal row inside each
 * problem card. An item with no photo URL is loaded from its video thumbnail and gets a video
 * icon. Tapping any thumbnail opens ReportProblemPhotosAndVideosListActivity for result, with the
 * property id, editing allowed, a copy of the whole list and the tapped position. The context must
 * be an Activity for that launch.
 */
package com.zenlerix.pro.ui.problem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.databinding.ItemProblemPhotoBinding;
import com.zenlerix.pro.dto.ProblemImages;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.ui.problem.ReportProblemPhotosAndVideosListActivity;

import java.util.ArrayList;
import java.util.List;

public class ProblemsPhotoAdapter extends RecyclerView.Adapter<ProblemsPhotoAdapter.ViewHolder> {

    private final Context context;
    private final List<ProblemImages> problemImages;
    private final PropertyDetails propertyDetails;

    /**
     * Created on the first onCreateViewHolder call and then reused.
     */
    private LayoutInflater layoutInflater;

    public ProblemsPhotoAdapter(Context context, List<ProblemImages> problemImages, PropertyDetails propertyDetails) {
        this.context = context;
        this.problemImages = problemImages;
        this.propertyDetails = propertyDetails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        ItemProblemPhotoBinding itemProblemPhotoBinding = ItemProblemPhotoBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(itemProblemPhotoBinding);
    }

    @Override
    public int getItemCount() {
        return problemImages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProblemImages problemImages = this.problemImages.get(position);
        Glide.with(context)
                .load(problemImages.getUrl() == null ? problemImages.getVideourl_thumb() : problemImages.getUrl())
                .placeholder(CircularProgressBar.getProgressBar(context))
                .dontAnimate()
                .into(holder.itemProblemPhotoBinding.imageView);
        // Same null-url test as the load, so the icon matches the image shown.
        holder.itemProblemPhotoBinding.imageViewVideoThumb.setVisibility(problemImages.getUrl() == null ? View.VISIBLE : View.GONE);

        holder.itemProblemPhotoBinding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(context, ReportProblemPhotosAndVideosListActivity.class);
            intent.putExtra("propertyId", propertyDetails.getId());
            // false opens the list screen with editing allowed.
            intent.putExtra("isViewOnly", false);
            // Copied into an ArrayList, which is Serializable, so the whole list fits in one extra
            // whatever List type the caller supplied.
            intent.putExtra("problemImages", new ArrayList<>(this.problemImages));
            // Bind-time position of the tapped thumbnail, so the opened screen can start at that
            // item.
            intent.putExtra("position", position);
            ((Activity) context).startActivityForResult(intent, 1276);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemProblemPhotoBinding itemProblemPhotoBinding;

        public ViewHolder(@NonNull ItemProblemPhotoBinding itemProblemPhotoBinding) {
            super(itemProblemPhotoBinding.getRoot());
            this.itemProblemPhotoBinding = itemProblemPhotoBinding;
        }
    }
}
