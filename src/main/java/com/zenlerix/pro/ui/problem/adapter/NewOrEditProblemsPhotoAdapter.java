/*
 * Shows the editable list of a problem's photos and videos as large tiles, loads each image with
 * Glide and gives each tile a delete control. The list is held by reference, so a delete here
 * removes the item from the caller's own list. An item with no photo URL is treated as a video:
 * its thumbnail is loaded instead and a video overlay icon is shown.
 */
package com.zenlerix.pro.ui.problem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.databinding.ItemProblemPhotoBigBinding;
import com.zenlerix.pro.dto.ProblemImages;

import java.util.List;

public class NewOrEditProblemsPhotoAdapter extends RecyclerView.Adapter<NewOrEditProblemsPhotoAdapter.ViewHolder> {

    private final Context context;
    private final List<ProblemImages> problemImages;

    /**
     * Created on the first onCreateViewHolder call and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    public NewOrEditProblemsPhotoAdapter(Context context, List<ProblemImages> problemImages) {
        this.context = context;
        this.problemImages = problemImages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        ItemProblemPhotoBigBinding itemProblemPhotoBigBinding = ItemProblemPhotoBigBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(itemProblemPhotoBigBinding);
    }

    @Override
    public int getItemCount() {
        return problemImages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProblemImages problemImages = this.problemImages.get(position);
        // A null url marks a video, so the thumbnail is loaded instead (url null and thumb "t.jpg"
        // loads "t.jpg"); the spinner shows until the load finishes, and dontAnimate skips the
        // fade-in.
        Glide.with(context)
                .load(problemImages.getUrl() == null ? problemImages.getVideourl_thumb() : problemImages.getUrl())
                .placeholder(CircularProgressBar.getProgressBar(context))
                .dontAnimate()
                .into(holder.itemProblemPhotoBigBinding.imageView);
        // Uses the same null-url test as the load above, so the video icon appears only on tiles
        // that show a thumbnail.
        holder.itemProblemPhotoBigBinding.imageViewVideoThumb.setVisibility(problemImages.getUrl() == null ? View.VISIBLE : View.GONE);
        holder.itemProblemPhotoBigBinding.imageViewDelete.setOnClickListener(v -> {
            // The position is read when the click happens rather than taken from the bound
            // position, because earlier deletes shift the rows; NO_POSITION means the row is being
            // removed or laid out, so the click is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            this.problemImages.remove(adapterPosition);
            // A full refresh rebinds every row so later tiles pick up their shifted indexes.
            notifyDataSetChanged();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemProblemPhotoBigBinding itemProblemPhotoBigBinding;

        public ViewHolder(@NonNull ItemProblemPhotoBigBinding itemProblemPhotoBigBinding) {
            super(itemProblemPhotoBigBinding.getRoot());
            this.itemProblemPhotoBigBinding = itemProblemPhotoBigBinding;
        }
    }
}
