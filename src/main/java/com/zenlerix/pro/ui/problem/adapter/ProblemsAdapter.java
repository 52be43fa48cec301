/*
 * Lists the problems reported for a property and filters them by resolved state. originalProblems
 * holds every problem added through addItem, while the caller's problems list holds only the
 * visible subset that filter rebuilds. filter stamps each problem with its index in
 * originalProblems, and delete uses that index to remove the problem from the full list, then
 * passes the full list to the UpdateFirebase callback. Delete and edit are offered only when the
 * problem's cleaner id equals the current user id.
 */
package com.zenlerix.pro.ui.problem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.databinding.ItemProblemsBinding;
import com.zenlerix.pro.dto.Problems;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.ui.problem.CreateNewProblemActivity;
import com.zenlerix.pro.ui.problem.ProblemListActivity;

import java.util.ArrayList;
import java.util.List;

public class ProblemsAdapter extends RecyclerView.Adapter<ProblemsAdapter.ViewHolder> {

    /**
     * Full set of problems owned by this adapter; the visible list is always rebuilt from it.
     */
    private final List<Problems> originalProblems = new ArrayList<>();
    private final Context context;
    /**
     * Visible list, shared with the caller by reference and cleared and refilled by filter.
     */
    private final List<Problems> problems;
    private final ProblemListActivity activity;
    private final DatabaseReference databaseReference;
    private final PropertyDetails propertyDetails;
    private final UpdateFirebase updateFirebase;
    private LayoutInflater layoutInflater;

    /**
     * 1 shows unresolved problems, 2 resolved, 3 all; any other value shows none.
     */
    private int filter;

    public ProblemsAdapter(Context context, List<Problems> problems, int filter, ProblemListActivity activity, DatabaseReference databaseReference, PropertyDetails propertyDetails, UpdateFirebase updateFirebase) {
        this.context = context;
        this.activity = activity;
        this.problems = problems;
        this.filter = filter;
        this.databaseReference = databaseReference;
        this.propertyDetails = propertyDetails;
        this.updateFirebase = updateFirebase;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        ItemProblemsBinding itemProblemsBinding = ItemProblemsBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(itemProblemsBinding);
    }

    @Override
    public int getItemCount() {
        return problems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Problems problems = this.problems.get(position);
        holder.itemProblemsBinding.tvProblemTitle.setText(problems.getTitle());
        holder.itemProblemsBinding.tvProblemDescription.setText(problems.getDescription());

        // A new photo adapter and layout manager are made on every bind, so the nested row always
        // reflects this problem's current images.
        ProblemsPhotoAdapter problemsPhotoAdapter = new ProblemsPhotoAdapter(context, problems.getProblem_images(), propertyDetails);
        holder.itemProblemsBinding.recyclerViewProblemPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.itemProblemsBinding.recyclerViewProblemPhoto.setAdapter(problemsPhotoAdapter);

        // The null check comes first so getId is never called on a missing cleaner; delete is
        // shown only to the problem's own cleaner.
        holder.itemProblemsBinding.tvDelete.setVisibility(problems.getCleaner_info() == null || !problems.getCleaner_info().getId().equals(AppConstants.getUserID(context)) ? View.GONE : View.VISIBLE);

        holder.itemProblemsBinding.tvDelete.setOnClickListener(v -> {
            // intValue() picks remove(int index), not remove(Object). Example: full list [A, B, C]
            // under filter 2 shows only B with original position 1, so index 1 is removed.
            originalProblems.remove(problems.getOriginalPosition().intValue());
            // Refiltering rebuilds the visible list and renumbers the original positions that
            // later deletes depend on.
            filter(filter);
            // The callback gets the full list, not the filtered one.
            updateFirebase.updateFirebase(originalProblems);
        });

        // Only the owning cleaner can open the editor; the result returns with
        // CREATE_NEW_PROBLEM_REQUEST_CODE, and the context must be an Activity for the cast.
        holder.itemProblemsBinding.getRoot().setOnClickListener(v -> {
            if (problems.getCleaner_info() != null) {
                if (problems.getCleaner_info().getId().equals(AppConstants.getUserID(context))) {
                    Intent intent = new Intent(context, CreateNewProblemActivity.class);
                    intent.putExtra("propertyDetails", propertyDetails);
                    intent.putExtra("problem", problems);
                    ((Activity) context).startActivityForResult(intent, CreateNewProblemActivity.CREATE_NEW_PROBLEM_REQUEST_CODE);
                } else {
                    Log.e("message", "You are not the owner of the problem");
                }
            } else {
                Log.e("message", "You are not the owner of the problem");
            }

        });
    }

    private void setTabSelection(TextView textViewStatus, int centerVertical, LinearLayout linearLayoutSpinnerContent, String text) {
        linearLayoutSpinnerContent.setGravity(centerVertical);
        textViewStatus.setText(text);
    }

    /**
     * Each add rebuilds the whole visible list under the current filter.
     */
    public void addItem(Problems problems) {
        originalProblems.add(problems);
        filter(filter);
    }

    /**
     * Empties both lists without notifying, so the caller must refresh the view afterwards.
     */
    public void clear() {
        originalProblems.clear();
        this.problems.clear();
    }

    public void filter(int filter) {
        this.filter = filter;
        this.problems.clear();
        for (int i = 0; i < originalProblems.size(); i++) {
            Problems problems = originalProblems.get(i);
            // Positions are restamped on every call because deletes shift the later indexes.
            problems.setOriginalPosition(i);

            if (filter == 1 && !problems.getIs_resolved()) {
                this.problems.add(problems);
            } else if (filter == 2 && problems.getIs_resolved()) {
                this.problems.add(problems);
            } else if (filter == 3) {
                this.problems.add(problems);
            }

        }
        notifyDataSetChanged();
        // Tells the activity whether the empty-state view should be shown for the current filter.
        activity.showHideNoDataAvailable(this.problems.isEmpty());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemProblemsBinding itemProblemsBinding;

        public ViewHolder(@NonNull ItemProblemsBinding itemProblemsBinding) {
            super(itemProblemsBinding.getRoot());
            this.itemProblemsBinding = itemProblemsBinding;
        }
    }

    /**
     * Receives the full problem list after a delete so the caller can save it.
     */
    public interface UpdateFirebase {
        void updateFirebase(List<Problems> problems);
    }
}
