/*
 * Shows checklist tasks with an icon, a title, a sub-task count and a completion mark, and can
 * switch titles to machine translations. translate(true) sends titles and sub-task descriptions
 * that have no translation yet to MLTranslation. The results are stored on the task objects,
 * falling back to the original text when a result is null or empty. isTranslate is shared between
 * translate and onBindViewHolder and decides which title is bound. Taps go to the listener with
 * the position and true.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.MLTranslation;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.message.model.CheckListTasks;
import com.zenlerix.pro.ui.message.model.SubTasks;

import java.util.List;

public class CustomChecklistAdapter extends RecyclerView.Adapter<CustomChecklistAdapter.ViewHolder> {

    private final Context mContext;
    private final List<CheckListTasks> tasks;
    private final OnItemClickListner onItemClickListner;

    private final MLTranslation mlTranslation;
    /**
     * Boxed Boolean that onBindViewHolder unboxes, so the constructor must not be given null.
     */
    private Boolean isTranslate;

    public CustomChecklistAdapter(Context mContext, List<CheckListTasks> tasks, OnItemClickListner onItemClickListner,
                                  Boolean isTranslate, ProgressBar pb) {
        this.mContext = mContext;
        this.onItemClickListner = onItemClickListner;
        this.tasks = tasks;
        this.isTranslate = isTranslate;
        // The progress bar is only handed to MLTranslation.getInstance; this adapter does not use
        // it otherwise.
        mlTranslation = MLTranslation.getInstance(pb);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_custom_checklist, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CheckListTasks checkListTask = tasks.get(position);

        // Loads the task's image_name value as the icon; a failed load shows the gray color
        // resource.
        Glide.with(mContext)
                .load(checkListTask.getImage_name())
                .placeholder(CircularProgressBar.getProgressBar(mContext))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .error(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imageViewIcon);

        holder.tvTitle.setText(isTranslate ? checkListTask.getTranslatedTitle()
                : checkListTask.getTitle());
        // The plural resource picks its wording from the sub-task count, so 1 and 3 sub-tasks can
        // read differently.
        holder.tvTaskCount.setText(mContext.getResources().getQuantityString(R.plurals.task,
                checkListTask.getSubtasks().size(), checkListTask.getSubtasks().size()));

        // Starts true, so a task with no sub-tasks, or only null ones, gets the green check; the
        // first incomplete sub-task ends the loop.
        boolean isCompleted = true;
        for (SubTasks subTask : checkListTask.getSubtasks()) {
            if (subTask != null) {
                if (!subTask.getTask_completed()) {
                    isCompleted = false;
                    break;
                }
            }
        }

        if (isCompleted) {
            holder.imageViewCheckCompleted.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.ic_check_green));
        } else {
            holder.imageViewCheckCompleted.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.ic_arrow_right));
        }

        // The position is captured when the row is bound and passed with true.
        holder.itemView.setOnClickListener(view -> onItemClickListner.onItemClick(position
                , true));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewIcon;
        private final ImageView imageViewCheckCompleted;
        private final TextView tvTitle, tvTaskCount;

        private ViewHolder(View view) {
            super(view);
            imageViewIcon = view.findViewById(R.id.imageViewIcon);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTaskCount = view.findViewById(R.id.tvTaskCount);
            imageViewCheckCompleted = view.findViewById(R.id.imageViewCheckCompleted);
        }
    }

    public void translate(boolean translate) {
        isTranslate = translate;
        if (translate) {
            for (int i = 0, size = tasks.size(); i < size; i++) {
                CheckListTasks task = tasks.get(i);
                // Only tasks without a translated title are sent; a task that already has one is
                // just refreshed, and its sub-tasks are not checked again.
                if (task.getTranslatedTitle() == null) {
                    String title = task.getTitle();
                    // Copies of the loop index and title, captured so each callback writes to the
                    // same task it was started for.
                    int index = i;
                    mlTranslation.translate(title, words -> {
                        Log.e("translated", ":" + words);
                        if (words == null || words.isEmpty())
                            tasks.get(index).setTranslatedTitle(title);
                        else
                            tasks.get(index).setTranslatedTitle(words);
                        // Only title callbacks refresh the row; sub-task callbacks do not, since
                        // the row shows only the sub-task count.
                        notifyItemChanged(index);
                    });

                    List<SubTasks> subTasks = task.getSubtasks();
                    for (int j = 0, smax = subTasks.size(); j < smax; j++) {
                        SubTasks subTask = subTasks.get(j);
                        // Null sub-tasks and those already holding a translated description are
                        // skipped.
                        if (subTask != null && subTask.getTranslatedDescription() == null) {
                            int subTaskIndex = j;
                            String subDescription = subTask.getDescription();
                            mlTranslation.translate(subDescription, words -> {
                                if (words == null || words.isEmpty())
                                    tasks.get(index).getSubtasks().get(subTaskIndex).setTranslatedDescription(subDescription);
                                else
                                    tasks.get(index).getSubtasks().get(subTaskIndex).setTranslatedDescription(words);
                            });
                        }
                    }
                } else {
                    notifyItemChanged(i);
                }
            }
        } else {
            // Switching off rebinds every row with original titles; stored translations stay on
            // the tasks for the next switch on.
            notifyDataSetChanged();
        }
    }
}
