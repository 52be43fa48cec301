/*
 * Shows a problem's photos and videos one per row, with each image scaled to the screen width
 * minus 10dp and its aspect ratio kept. Selection state lives in each ProblemImages item:
 * getSelectedCount reads it, selectAll and setSelection change it and refresh the rows, and each
 * row shows a marker when its item is selected. A row click only reports the bound position and
 * false to the listener, which decides whether to select or open. The constructor needs an
 * Activity context to read the display size.
 */
package com.zenlerix.pro.ui.problem.adapter;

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
import com.zenlerix.pro.dto.ProblemImages;
import com.zenlerix.pro.listner.OnItemClickListner;

import java.util.List;

public class ProblemPhotosAndVideosBigAdapter extends RecyclerView.Adapter<ProblemPhotosAndVideosBigAdapter.ImageViewHolder> {

    private Context mContext;
    private List<ProblemImages> problemImages;
    private OnItemClickListner onItemClickListner;

    /**
     * Target bitmap width in pixels, fixed when the adapter is built.
     */
    private int width;

    public ProblemPhotosAndVideosBigAdapter(List<ProblemImages> problemImages, Context context, OnItemClickListner onItemClickListner) {
        this.problemImages = problemImages;
        this.mContext = context;
        this.onItemClickListner = onItemClickListner;

        DisplayMetrics outMetrics = new DisplayMetrics();
        // The cast throws ClassCastException if the context is not an Activity.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Example: a 1080px-wide screen at density 2.625 gives dpToPx(10) = 26, so width = 1054.
        this.width = outMetrics.widthPixels - dpToPx(10);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_photo_video_big,
                parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        ProblemImages problemImages = this.problemImages.get(position);
        // Cancels the request left on a recycled holder by an earlier binding, so its bitmap
        // cannot arrive late and replace this row's image.
        Glide.with(mContext).clear(holder.target);
        // The target is kept on the holder so the next bind of this holder can clear it.
        holder.target = Glide.with(mContext)
                .asBitmap()
                .load(problemImages.getUrl() != null ? problemImages.getUrl() : problemImages.getVideourl_thumb())
                .placeholder(CircularProgressBar.getProgressBar(mContext))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitmapWidth = resource.getWidth();
                        // Skips scaling for a zero-width bitmap so the height calculation never
                        // divides by zero.
                        if (bitmapWidth > 0) {
                            // Multiplies before dividing to keep integer precision: width 1054 and
                            // a 2000x1500 bitmap give 1054 * 1500 / 2000 = 790.
                            int nh = (width * resource.getHeight() / bitmapWidth);
                            // The false filter argument scales without bilinear filtering.
                            resource = Bitmap.createScaledBitmap(resource, width, nh, false);
                        }
                        holder.imageView.setImageBitmap(resource);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.imageView.setImageDrawable(placeholder);
                    }
                });

        // A null url marks a video, which gets the play icon.
        if (problemImages.getUrl() == null) {
            holder.imageViewPlay.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewPlay.setVisibility(View.GONE);
        }

        if (problemImages.getSelected()) {
            holder.imageViewSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imageViewSelect.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time and false; the listener handles the
                // tap.
                onItemClickListner.onItemClick(position, false);
            }
        });

    }

    @Override
    public int getItemCount() {
        return problemImages.size();
    }

    /**
     * Scans the whole list each call, so the count always matches the items' current flags.
     */
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < problemImages.size(); i++) {
            if (problemImages.get(i).getSelected()) {
                count++;
            }
        }
        return count;
    }

    public void selectAll(boolean selected) {
        for (int i = 0; i < problemImages.size(); i++) {
            problemImages.get(i).setSelected(selected);
        }
        // A full refresh is needed because every row's marker may change.
        notifyDataSetChanged();
    }

    /**
     * Flips one item's flag and redraws only that row; position must be a valid index in the list.
     */
    public void setSelection(int position) {
        problemImages.get(position).setSelected(!problemImages.get(position).getSelected());
        notifyItemChanged(position);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final ImageView imageViewSelect;
        private final ImageView imageViewPlay;
        /**
         * Glide target of this holder's current load, cleared on the next bind.
         */
        private CustomTarget<Bitmap> target;

        private ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageViewSelect = view.findViewById(R.id.imageViewSelect);
            imageViewPlay = view.findViewById(R.id.imageViewPlay);
        }
    }

    /**
     * Uses the system display density rather than the activity's, e.g. 10dp at density 3.0 gives
     * 30px, with the fraction dropped by the int cast.
     */
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }
}
