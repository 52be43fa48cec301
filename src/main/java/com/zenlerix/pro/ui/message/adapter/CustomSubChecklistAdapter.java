/*
 * Shows the subtasks of one checklist task as checkbox rows and keeps each row's completion flag
 * in step with the Firebase Realtime Database node
 * booking_details/id_<book_id>/client_checklist/tasks/<index>/subtasks. Each row can show two
 * photo lists: the client's photos, and the worker's own photos when the subtask flags a photo
 * request. Tapping a photo opens the upload activity through the owning bottom sheet fragment,
 * which gets the result under its sub-task request code. Ticking a box writes task_completed for
 * that row, updates the in-memory model, then calls the completion listener once every non-null
 * subtask is done.
 */
package com.zenlerix.pro.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.listner.OnCompleteListner;
import com.zenlerix.pro.ui.dashboard.view.CheckListBottomSheetFragment;
import com.zenlerix.pro.ui.dashboard.view.CheckListPhotoUploadActivity;
import com.zenlerix.pro.ui.message.model.SubTasks;

import java.util.List;

public class CustomSubChecklistAdapter extends RecyclerView.Adapter<CustomSubChecklistAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SubTasks> subTasks;
    /**
     * Child keys under this node are adapter positions, so row n is written to child "n"; this
     * holds only while the list order matches the database order.
     */
    private final DatabaseReference bookingDetailsref;
    private final OnCompleteListner onCompleteListner;
    /**
     * When true, ticking is refused with a dialog and taps on the worker photo list do nothing,
     * while client photos still open.
     */
    private final boolean isDisabled;
    /**
     * Used to start the upload activity so the result comes back to this fragment rather than to
     * an activity.
     */
    private final CheckListBottomSheetFragment checkListBottomSheetFragment;
    /**
     * Unboxed in onBindViewHolder, so it must not be null.
     */
    private final Boolean isTranslate;

    public CustomSubChecklistAdapter(Context mContext, List<SubTasks> subTasks, int book_id, int index, boolean isDisabled, OnCompleteListner onCompleteListner, CheckListBottomSheetFragment checkListBottomSheetFragment, Boolean isTrans) {
        this.mContext = mContext;
        this.subTasks = subTasks;
        // For book_id 42 and index 3 the path is
        // booking_details/id_42/client_checklist/tasks/3/subtasks.
        bookingDetailsref = FirebaseDatabase.getInstance().getReference().child("booking_details").child("id_" + book_id).child("client_checklist").child("tasks").child(String.valueOf(index)).child("subtasks");
        this.onCompleteListner = onCompleteListner;
        this.isDisabled = isDisabled;
        this.checkListBottomSheetFragment = checkListBottomSheetFragment;
        this.isTranslate = isTrans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_sub_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry is skipped entirely, so its row keeps whatever the recycled view last
        // showed.
        SubTasks subTask = subTasks.get(position);
        if (subTask != null) {
            if (isTranslate) {
                holder.checkbox.setText(subTask.getTranslatedDescription());
            } else {
                holder.checkbox.setText(subTask.getDescription());
            }
            // Only a click listener is attached, not a check-change listener, so setting the state
            // here writes nothing back to the database.
            holder.checkbox.setChecked(subTask.getTask_completed());

            // getPhotos() must not return null; when it is empty the adapter is cleared so a
            // recycled row does not keep another subtask's client photos.
            if (!subTask.getPhotos().isEmpty()) {
                SubChecklistPhotoAdapter subChecklistPhotoAdapter = new SubChecklistPhotoAdapter(mContext, subTask.getPhotos(), (photo_position, isAddPhoto) -> {
                    // Client photos live under subtasks/<position>/photos, and the path goes to
                    // the upload activity as a string.
                    String folderPath = bookingDetailsref.child(String.valueOf(position)).child("photos").getPath().toString();

                    Intent intent = new Intent(mContext, CheckListPhotoUploadActivity.class);
                    // A slot at or past the end of the list, for example 2 when there are 2
                    // photos, sends an empty imageUrl instead of indexing out of range.
                    intent.putExtra("imageUrl", (photo_position >= subTasks.get(position).getPhotos().size()) ? "" : subTasks.get(position).getPhotos().get(photo_position));
                    intent.putExtra("firebasePath", folderPath);
                    intent.putExtra("isFromSubTaskPhotos", true);
                    intent.putExtra("hideMenu", true);
                    intent.putStringArrayListExtra("photos", subTasks.get(position).getPhotos());
                    intent.putExtra("position", photo_position);
                    intent.putExtra("subtask_position", position);
                    // The extras subtask_position and position travel with the intent so the
                    // returned result can be tied to this row and photo slot.
                    checkListBottomSheetFragment.startActivityForResult(intent, CheckListBottomSheetFragment.NEW_PHOTO_SUB_TASK_REQUEST);
                }, false);
                holder.recyclerViewClientPhotos.setAdapter(subChecklistPhotoAdapter);
            } else {
                holder.recyclerViewClientPhotos.setAdapter(null);
            }

            // The worker photo section appears only when the client asked for photos; when hidden,
            // recyclerViewPhotos keeps whatever adapter it had.
            if (subTask.getFlag_request_photos()) {
                holder.llAddPhoto.setVisibility(View.VISIBLE);

                SubChecklistPhotoAdapter subChecklistPhotoAdapter = new SubChecklistPhotoAdapter(mContext, subTask.getCleaner_photos(), (photo_position, isAddPhoto) -> {
                    if (isDisabled) {
                    } else {
                        // Worker photos are stored under cleaner_photos, beside the client's
                        // photos node.
                        String folderPath = bookingDetailsref.child(String.valueOf(position)).child("cleaner_photos").getPath().toString();

                        Intent intent = new Intent(mContext, CheckListPhotoUploadActivity.class);
                        intent.putExtra("imageUrl", (photo_position >= subTasks.get(position).getCleaner_photos().size()) ? "" : subTasks.get(position).getCleaner_photos().get(photo_position));
                        intent.putExtra("firebasePath", folderPath);
                        intent.putExtra("isFromSubTaskPhotos", true);
                        intent.putStringArrayListExtra("photos", subTasks.get(position).getCleaner_photos());
                        intent.putExtra("position", photo_position);
                        intent.putExtra("subtask_position", position);
                        checkListBottomSheetFragment.startActivityForResult(intent, CheckListBottomSheetFragment.NEW_PHOTO_SUB_TASK_REQUEST);
                    }
                }, true);
                holder.recyclerViewPhotos.setAdapter(subChecklistPhotoAdapter);
            } else {
                holder.llAddPhoto.setVisibility(View.GONE);
            }

            // Re-enabled on every bind so the box stays tappable even when isDisabled is true; the
            // refusal happens in the click handler instead.
            holder.checkbox.setEnabled(true);
            holder.checkbox.setClickable(true);
            holder.checkbox.setOnClickListener(view -> {
                if (isDisabled) {
                    // A CheckBox toggles itself before its click listener runs, so setting it back
                    // to unchecked reverts the tap.
                    holder.checkbox.setChecked(false);
                    CustomDialog.apiMessage(mContext, mContext.getResources().getString(R.string.diabled_checklist), () -> {
                    });
                } else {
                    // A photo-requested subtask needs at least one worker photo before it can be
                    // ticked; with none, the tap is reverted and the dialog's upload action opens
                    // the uploader at slot 0 with an empty imageUrl.
                    if (subTask.getFlag_request_photos() && subTask.getCleaner_photos().isEmpty()) {
                        holder.checkbox.setChecked(false);
                        CustomDialog.apiMessage(mContext, mContext.getResources().getString(R.string.client_has_requested_photos_for_this_task_please_upload_photo), () -> {
                            if (isDisabled) {
                            } else {
                                String folderPath = bookingDetailsref.child(String.valueOf(position)).child("cleaner_photos").getPath().toString();

                                Intent intent = new Intent(mContext, CheckListPhotoUploadActivity.class);
                                intent.putExtra("imageUrl", "");
                                intent.putExtra("firebasePath", folderPath);
                                intent.putExtra("isFromSubTaskPhotos", true);
                                intent.putStringArrayListExtra("photos", subTasks.get(position).getCleaner_photos());
                                intent.putExtra("position", 0);
                                intent.putExtra("subtask_position", position);
                                checkListBottomSheetFragment.startActivityForResult(intent, CheckListBottomSheetFragment.NEW_PHOTO_SUB_TASK_REQUEST);
                            }
                        }, mContext.getResources().getString(R.string.upload_photos));
                    } else {
                        // Both the remote and the local state are written, and the local write
                        // matters because checkCompletion reads the in-memory models.
                        bookingDetailsref.child(String.valueOf(position)).child("task_completed").setValue(holder.checkbox.isChecked());
                        subTask.setTask_completed(holder.checkbox.isChecked());
                        checkCompletion();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return subTasks.size();
    }

    /**
     * Returns at the first non-null subtask that is not completed, and null entries count as done,
     * so an empty list fires onComplete at once. With flags true, true, false it returns early;
     * after the third box is ticked the listener fires.
     */
    private void checkCompletion() {
        for (SubTasks subTask : subTasks) {
            if (subTask != null) {
                if (!subTask.getTask_completed()) {
                    return;
                }
            }
        }

        onCompleteListner.onComplete();
    }

    /**
     * Marks subtask pos complete in the database only; the in-memory SubTasks and the checkbox are
     * not touched here.
     */
    public void setPhotoUploaded(int pos) {
        bookingDetailsref.child(String.valueOf(pos)).child("task_completed").setValue(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkbox;
        private LinearLayout llAddPhoto;
        private RecyclerView recyclerViewPhotos, recyclerViewClientPhotos;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            llAddPhoto = itemView.findViewById(R.id.llAddPhoto);
            recyclerViewPhotos = itemView.findViewById(R.id.recyclerViewPhotos);
            recyclerViewClientPhotos = itemView.findViewById(R.id.recyclerViewClientPhotos);
        }
    }
}
