/*
 * Shows one booking's client checklist as a bottom sheet, kept in sync with the Firebase Realtime
 * Database node booking_details/id_<bookingId>. onCreate reads the arguments, builds that
 * reference and attaches a child listener, and each added or changed child with key
 * "client_checklist" is turned into the checklist model, which setData copies into the tasks list
 * behind the main adapter. Tapping a task slides in a second panel with that task's subtasks, and
 * the back arrow slides it out again. Photo results for a subtask come back through
 * onActivityResult, which updates the subtask and refreshes both adapters.
 * DashBoardFragment.progressStatus is false while the sheet exists and is set back to true on
 * dismiss.
 */
package com.zenlerix.pro.ui.dashboard.view;

import static android.app.Activity.RESULT_OK;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.databinding.CustomChecklistBottomsheetBinding;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.message.adapter.CustomChecklistAdapter;
import com.zenlerix.pro.ui.message.adapter.CustomSubChecklistAdapter;
import com.zenlerix.pro.ui.message.model.CheckListTasks;
import com.zenlerix.pro.ui.message.model.CustomCheckList;
import com.zenlerix.pro.ui.message.model.SubTasks;

import java.util.ArrayList;
import java.util.List;

public class CheckListBottomSheetFragment extends BaseBottomSheetDialogFragment {

    private CustomChecklistBottomsheetBinding customChecklistBottomsheetBinding;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Read from the arguments with true as the default when the key is absent; it is handed to
     * every subtask adapter created on a task tap.
     */
    private boolean isDisabled;
    /**
     * Request code that onActivityResult matches against; it is public, static and not final.
     */
    public static int NEW_PHOTO_SUB_TASK_REQUEST = 1276;

    /**
     * The one list instance given to the main adapter; setData refills it in place so the adapter
     * keeps pointing at the same list.
     */
    private final List<CheckListTasks> tasks = new ArrayList<>();

    private CustomChecklistAdapter customChecklistAdapter;
    private CustomSubChecklistAdapter customSubChecklistAdapter;

    /**
     * Subtasks of the most recently tapped task; null until the first tap, and written to by
     * onActivityResult.
     */
    private List<SubTasks> selectedSubtasks = null;

    /**
     * Index of the last tapped task, used by onActivityResult to find the same task in
     * customCheckList, tasks and selectedSubtasks.
     */
    public int currentTaskPosition = 0;

    /**
     * Toggled by the translate button; the main adapter is told at once, but a subtask adapter
     * only sees the value at the moment it is created.
     */
    private Boolean isTranslate = false;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        DashBoardFragment.progressStatus = true;
    }

    /**
     * Kept in a field so onDestroy can remove exactly the instance that was attached.
     */
    private ChildEventListener childEventListener;

    private DatabaseReference bookingDetailsref;
    private int bookingId;
    /**
     * Null until Firebase delivers the "client_checklist" child; setData does nothing while it is
     * null.
     */
    private CustomCheckList customCheckList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);

        DashBoardFragment.progressStatus = false;


        Bundle bundle = getArguments();
        // A missing "bookingId" argument falls back to 0, which gives the path id_0.
        bookingId = bundle.getInt("bookingId", 0);
        isDisabled = bundle.getBoolean("isDisabled", true);

        // For bookingId 42 this points at booking_details/id_42, and the listener receives each
        // child under that node.
        bookingDetailsref = FirebaseDatabase.getInstance().getReference().child("booking_details")
                .child("id_" + bookingId);

        loadChecklistFromFirebase();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        customChecklistBottomsheetBinding = DataBindingUtil.inflate(inflater, R.layout.custom_checklist_bottomsheet, container, false);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Sheet height is the screen height minus 50dp; if 50dp converts to 150px, a 2000px screen
        // gives 1850px.
        int height = displaymetrics.heightPixels - (int) Utility.convertDpToPixel(50, getContext());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                height);
        customChecklistBottomsheetBinding.bottomSheetView.setLayoutParams(layoutParams);

        // This runs only once the dialog is shown, so the sheet view has been laid out and
        // getHeight returns its real size.
        getDialog().setOnShowListener(dialogInterface -> {
            mBottomSheetDialog = (BottomSheetDialog) dialogInterface;
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setCanceledOnTouchOutside(true);
            FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);

            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();

            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // Setting the peek height to the sheet's full height makes it open fully instead of at
            // the default peek height.
            behavior.setPeekHeight(bottomSheet.getHeight());
            coordinatorLayout.getParent().requestLayout();
        });


        // Covers the case where the checklist arrived from Firebase before the view was created.
        setData();

        customChecklistBottomsheetBinding.cardBottom.setBackgroundResource(R.drawable.car_corner_top);

        customChecklistBottomsheetBinding.imageViewBackMainCheckList.setOnClickListener(view -> getDialog().dismiss());

        // The main list is made visible before the subtask panel slides out, so it is already
        // behind the panel; the panel is hidden only when the animation ends.
        customChecklistBottomsheetBinding.imageViewBackSubCheckList.setOnClickListener(view -> {
            customChecklistBottomsheetBinding.llRootCheckList.setVisibility(View.VISIBLE);
            Animation rightToLeftAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_from_left);

            rightToLeftAnimation.setDuration(500);
            customChecklistBottomsheetBinding.llRootSubCheckList.setAnimation(rightToLeftAnimation);
            customChecklistBottomsheetBinding.llRootSubCheckList.animate();
            rightToLeftAnimation.start();
            rightToLeftAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    customChecklistBottomsheetBinding.llRootSubCheckList.setVisibility(View.GONE);
                    customChecklistBottomsheetBinding.llRootSubCheckList.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });


        // Scrolls one item past the last visible row; if row 4 is the last visible, it scrolls to
        // row 5.
        customChecklistBottomsheetBinding.fabSubChecklistScrollDown.setOnClickListener(v -> {
            int position = ((LinearLayoutManager) customChecklistBottomsheetBinding.recyclerViewSubCheckList.getLayoutManager())
                    .findLastVisibleItemPosition();
            customChecklistBottomsheetBinding.recyclerViewSubCheckList.smoothScrollToPosition(position + 1);
        });


        // Only the main adapter is told about the toggle here; an open subtask list keeps the flag
        // it was created with until another task is tapped.
        customChecklistBottomsheetBinding.rlRootTranslate.setOnClickListener(view -> {
            isTranslate = !isTranslate;
            if (customChecklistAdapter != null) {
                customChecklistAdapter.translate(isTranslate);
            }
            Toast.makeText(getContext(), "Translate", Toast.LENGTH_SHORT).show();
        });

        return customChecklistBottomsheetBinding.getRoot();
    }

    /**
     * The first call with both the model and the binding present creates the main adapter; later
     * calls only refill tasks and notify the adapter.
     */
    private void setData() {
        if (customCheckList != null && customChecklistBottomsheetBinding != null) {
            customChecklistBottomsheetBinding.tvCheckListTitle.setText(customCheckList.getTitle());

            // Clear then addAll keeps the list reference the adapter holds; assigning a new list
            // would leave the adapter showing the old one.
            tasks.clear();
            tasks.addAll(customCheckList.getTasks());

            if (customChecklistAdapter == null) {
                customChecklistAdapter = new CustomChecklistAdapter(getActivity(), tasks, new OnItemClickListner() {
                    @Override
                    public void onItemClick(int position, boolean isComplete) {

                        customChecklistBottomsheetBinding.fabSubChecklistScrollDown.setVisibility(View.VISIBLE);

                        currentTaskPosition = position;
                        CheckListTasks currectTask = customCheckList.getTasks().get(position);

                        selectedSubtasks = currectTask.getSubtasks();

                        // first incomplete subtask, scrolled to once the slide-in animation ends
                        int[] showAtSubTask = {-1};
                        // Finds the first incomplete subtask; with completion flags [true, true,
                        // false] the index is 2, and if all are complete it stays -1 and no scroll
                        // happens.
                        for (int i = 0; i < selectedSubtasks.size(); i++) {
                            if (!selectedSubtasks.get(i).getTask_completed()) {
                                showAtSubTask[0] = i;
                                break;
                            }
                        }

                        customChecklistBottomsheetBinding.tvCheckListTitleSubCheckList.setText(currectTask.getTitle());

                        // A new subtask adapter is built on every tap; its back callback clicks
                        // the back arrow so it gets the same slide-out as a user press.
                        customSubChecklistAdapter = new CustomSubChecklistAdapter(getContext(), selectedSubtasks, bookingId, position, isDisabled, () -> customChecklistBottomsheetBinding.imageViewBackSubCheckList.performClick(), CheckListBottomSheetFragment.this, isTranslate);
                        customChecklistBottomsheetBinding.recyclerViewSubCheckList.setAdapter(customSubChecklistAdapter);

                        customChecklistBottomsheetBinding.recyclerViewSubCheckList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        // Each tap adds a listener to the same RecyclerView, and each one rechecks
                        // the scroll-down button whenever the scroll state changes.
                        customChecklistBottomsheetBinding.recyclerViewSubCheckList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                showHideScrollButton();
                            }

                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }
                        });


                        customChecklistBottomsheetBinding.llRootSubCheckList.setVisibility(View.VISIBLE);

                        // An empty image name hides the icon up front, but Glide is still called,
                        // and its listener shows the icon again if a load succeeds.
                        if (currectTask.getImage_name().isEmpty()) {
                            customChecklistBottomsheetBinding.imageViewIcon.setVisibility(View.GONE);                        }

                        Glide.with(getContext())
                                .load(currectTask.getImage_name())
                                .placeholder(CircularProgressBar.getProgressBar(getContext()))
                                .thumbnail(0.5f)
                                .apply(new RequestOptions().centerCrop())
                                .error(R.color.gray)
                                .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        // Returning false from both callbacks lets Glide go on to
                                        // set the error colour or the loaded image on the view
                                        // itself.
                                        customChecklistBottomsheetBinding.imageViewIcon.setVisibility(View.GONE);

                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        customChecklistBottomsheetBinding.imageViewIcon.setVisibility(View.VISIBLE);

                                        return false;
                                    }
                                })
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(customChecklistBottomsheetBinding.imageViewIcon);

                        customChecklistBottomsheetBinding.llRootSubCheckList.setVisibility(View.VISIBLE);

                        // The main list is hidden only in onAnimationEnd, so it stays visible
                        // behind the subtask panel while the panel slides in.
                        Animation leftToRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_right);

                        leftToRightAnimation.setDuration(500);
                        customChecklistBottomsheetBinding.llRootSubCheckList.setAnimation(leftToRightAnimation);
                        customChecklistBottomsheetBinding.llRootSubCheckList.animate();
                        leftToRightAnimation.start();
                        leftToRightAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                customChecklistBottomsheetBinding.llRootCheckList.setVisibility(View.GONE);
                                customChecklistBottomsheetBinding.llRootSubCheckList.clearAnimation();
                                // Checking the button and scrolling after the animation ends means
                                // the subtask list is laid out and canScrollVertically gives a
                                // real answer.
                                showHideScrollButton();
                                if (showAtSubTask[0] != -1) {
                                    customChecklistBottomsheetBinding.recyclerViewSubCheckList.smoothScrollToPosition(showAtSubTask[0]);
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });


                    }
                }, isTranslate, customChecklistBottomsheetBinding.progressBarTranslation);
                customChecklistBottomsheetBinding.recyclerView.setAdapter(customChecklistAdapter);
                customChecklistBottomsheetBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            } else {
                customChecklistAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * canScrollVertically(1) is true when more content lies below the visible rows, so the button
     * shows only while there is something left to scroll to.
     */
    private void showHideScrollButton() {
        if (customChecklistBottomsheetBinding.recyclerViewSubCheckList.canScrollVertically(1)) {
            customChecklistBottomsheetBinding.fabSubChecklistScrollDown.setVisibility(View.VISIBLE);
        } else {
            customChecklistBottomsheetBinding.fabSubChecklistScrollDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // add dialog animation here
        Window window = getDialog().getWindow();
        // Window animations are set once the dialog window exists, which is why this happens here
        // and not in onCreate.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Each child under the booking node arrives in onChildAdded on attach and in onChildChanged on
     * later edits, and both are sent to loadItems. Removals and moves are ignored, so a deleted
     * checklist stays on screen.
     */
    void loadChecklistFromFirebase() {
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                loadItems(snapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                loadItems(snapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The context check stops the toast when the fragment is no longer attached.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Could not load checklist: " + error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };

        bookingDetailsref.addChildEventListener(childEventListener);
    }

    /**
     * Only the "client_checklist" child is used. Sibling children of the booking node arrive here
     * too and are skipped, and each match replaces the whole model before the list is refreshed.
     */
    private void loadItems(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if ("client_checklist".equals(snapshot.getKey())) {
                // The anonymous GenericTypeIndicator subclass carries the target type so Firebase
                // can map the snapshot into a CustomCheckList.
                customCheckList = snapshot.getValue(new GenericTypeIndicator<CustomCheckList>() {
                });
                setData();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // The listener is only added in onCreate, so it stays attached while the fragment is
        // stopped and is removed here. Nulling the reference makes a later call skip the
        // removal.
        if (bookingDetailsref != null) {
            bookingDetailsref.removeEventListener(childEventListener);
            bookingDetailsref = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK
                && requestCode == CheckListBottomSheetFragment.NEW_PHOTO_SUB_TASK_REQUEST) {

            int subtaskPosionUpdate = data.getIntExtra("subtask_position", -1);
            ArrayList<String> photosList = data.getStringArrayListExtra("photos");
            if (subtaskPosionUpdate != -1) {


                // The same photo list is written through all three paths to the subtask: the
                // model, the tasks list and selectedSubtasks.
                customCheckList.getTasks().get(currentTaskPosition).getSubtasks().get(subtaskPosionUpdate).setCleaner_photos(photosList);

                tasks.get(currentTaskPosition).getSubtasks().get(subtaskPosionUpdate).setCleaner_photos(photosList);

                selectedSubtasks.get(subtaskPosionUpdate).setCleaner_photos(photosList);

                // Only a non-empty photo list marks the subtask completed. An empty list stores
                // the photos but leaves the completion flag as it was; for example, position 3
                // with two photos marks subtask 3 of the current task completed.
                if (!photosList.isEmpty()) {
                    tasks.get(currentTaskPosition).getSubtasks().get(subtaskPosionUpdate).setTask_completed(true);
                    customCheckList.getTasks().get(currentTaskPosition).getSubtasks().get(subtaskPosionUpdate).setTask_completed(true);

                    selectedSubtasks.get(subtaskPosionUpdate).setTask_completed(true);

                    customSubChecklistAdapter.setPhotoUploaded(subtaskPosionUpdate);
                }

                // Both adapters are refreshed so the task list and the open subtask list show the
                // new photos and state.
                customChecklistAdapter.notifyDataSetChanged();
                customSubChecklistAdapter.notifyDataSetChanged();
            }
        }
    }
}
