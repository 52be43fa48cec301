/*
 * Drives the bottom sheet a pro uses while working a claimed booking, built from the MDataItem
 * passed in the fragment arguments. The sheet fills the booking's client, address, date, extras
 * and amount rows. It then ties itself to the Firebase node booking_details/id_<booking id>. One
 * child listener on work_status mirrors the bed, bath and extra selections. A second listener on
 * the whole node updates checklist completion, before and after photo counts and the note photo
 * count. Pause and resume go through the REST API and, on success, write status and pro fields
 * back into the same node. Completion opens the final check only once the checklist listener has
 * reported exactly 100 percent. onDestroyView cancels the countdown and removes both listeners.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.listner.OnAlertDialogListner;
import com.zenlerix.pro.listner.OnBookingProcessListener;
import com.zenlerix.pro.listner.OnDismissListener;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.adapter.ExtrasAdapter;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.model.CustomCheckList;
import com.zenlerix.pro.ui.message.model.Photos;
import com.zenlerix.pro.ui.message.model.SubTasks;
import com.zenlerix.pro.ui.message.view.CallVoiceActivity;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.problem.ProblemListActivity;
import com.zenlerix.pro.ui.schedule.model.MBookingDetails;
import com.zenlerix.pro.ui.schedule.model.MBookingExtrasItem;

import org.jetbrains.annotations.NotNull;

import de.hdodenhof.circleimageview.CircleImageView;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartWorkingFragment extends BaseBottomSheetDialogFragment {

    /**
     * Parses booking date strings laid out as year-month-day hour:minute:second. The same instance
     * serves onCreateView and countDownStart, both called on the main thread.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Long display form for the booking date row: abbreviated weekday, full month name, day and
     * year.
     */
    private final DateFormat targetFormat = new SimpleDateFormat("EEE,MMMM dd, yyyy", Locale.ENGLISH);
    /**
     * Shorter display form for the sheet title: day, full month name and year.
     */
    private final DateFormat targetFormatTitle = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    private CheckBox checkboxBath, checkboxBed;
    /**
     * Holds the alert most recently built by alertMessageDialog. Its Yes and No handlers dismiss
     * whatever this field holds at click time, so each new alert replaces the previous one.
     */
    private Dialog dialog2;
    /**
     * Called from onDismiss each time the sheet closes.
     */
    private final OnDismissListener onDismissListener;
    /**
     * Room and bathroom counts kept as text, only for the bed and bath checkbox labels.
     */
    private String bath_count = "";
    private String bed_count = "";
    private TextView button_pause, button_resume, tvTime;
    private DatabaseReference bookingDetailsref;
    /**
     * The booking id as a string. It names the Firebase node and is sent as bookingId in the pause
     * and resume requests.
     */
    private String claim_id = "";
    /**
     * Pro status as text. It starts from the server value, becomes "4" after a successful pause
     * and "5" after a successful resume. While it is "4", bed, bath and extra changes are refused
     * until the pro resumes.
     */
    private String proStatus = "";
    private ExtrasAdapter extrasAdapter;
    private ImageView imageViewBeforePhotosTick, imageViewPreviewCheckTick, imageViewAfterPhotosTick;
    private TextView tvBeforePhotoCount;
    private TextView tvPreviewCheck;
    private final List<Photos> beforeImages = new ArrayList<>();
    private final List<Photos> afterImages = new ArrayList<>();
    /**
     * Keys of work_status children whose value is true, meaning extras selected in Firebase.
     * updateExtraListStatus copies this set onto the adapter items.
     */
    private final Set<String> extraIdFromFirebase = new HashSet<>();
    /**
     * Kept so onActivityResult can forward results to the photos sheet that was opened last.
     */
    private BeforeAfterPhotosBottomSheetFragment beforeAfterPhotosBottomSheetFragment;
    /**
     * Backing list shared with extrasAdapter. The selection flags on these items are what
     * setTodoList writes, keyed by each item's getId.
     */
    private final List<MBookingExtrasItem> mBookingExtrasItems = new ArrayList<>();
    /**
     * Holds each booking extra's getExtraId as text, filled in onCreateView.
     */
    private final List<String> extrasIds = new ArrayList<>();
    /**
     * Checklist completion from 0 to 100, recomputed on each client_checklist snapshot. The
     * Complete button proceeds only when it is exactly 100.
     */
    private long completionPercentage = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvAfterPhotoCount;
    private TextView tvPhotoCount;
    private TextView tvPreviewCheckPercentage;
    private LinearLayout llNotesRoot;
    /**
     * Stays null until getBookingDetails succeeds. That call is made only for category 2, the only
     * category that shows the report-a-problem row.
     */
    private PropertyDetails propertyDetails = null;
    private MDataItem mDataItem;
    /**
     * Assigned in the dialog's show listener. The back arrow dismisses the sheet through it.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * The running countdown, kept so onDestroyView can cancel it.
     */
    private CountDownTimer bookingTimer;
    /**
     * Listeners kept so onDestroyView can detach them from the same references they were added to.
     */
    private ChildEventListener workStatusListener;
    private ChildEventListener bookingListener;

    /**
     * Stores the dismiss listener that onDismiss calls.
     */
    public StartWorkingFragment(OnBookingProcessListener onBookingProcessListener, OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Used by the system to re-create the sheet; the caller's listeners are not restored.
     */
    public StartWorkingFragment() {
        // Passing two no-op lambdas keeps onDismissListener non-null, so onDismiss can call it
        // without a check.
        this(() -> {
        }, () -> {
        });
    }

    /**
     * Applies the sheet style and reads the booking. For category 2 it also starts the
     * property-details request that the report-a-problem row depends on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the bottom sheet theme applies
        // to it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // Precondition: the arguments must carry a parcelable under "mDataItem". It is
        // dereferenced right away and throughout the view code without a null check.
        mDataItem = getArguments().getParcelable("mDataItem");
        //Checking the category id here
        if (mDataItem.getCatId() == 2) {
            // Only category 2 needs property details, matching the report-a-problem row that
            // onCreateView hides for every other category.
            getBookingDetails(mDataItem.getId());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window exists by this point, so its enter and exit animation can be set on
        // the window attributes.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Binds every view, fills the booking fields, wires the click handlers, starts the countdown
     * and attaches both Firebase listeners. Order matters here. extrasAdapter must exist before
     * getTodoList registers its listener, because updateExtraListStatus redraws the adapter.
     * bookingDetailsref must be set before getTodoList, loadDataFromFirebase and any pause or
     * resume call. Initial checkbox, extra, photo and checklist state is not read from the booking
     * item. It arrives through the listeners' onChildAdded calls.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_working, container, false); //inflate layout
        //init
        TextView tvInterior = view.findViewById(R.id.tvInterior);
        ImageView imageViewChat = view.findViewById(R.id.imageViewChat);
        button_pause = view.findViewById(R.id.button_pause);
        button_resume = view.findViewById(R.id.button_resume);
        checkboxBed = view.findViewById(R.id.checkboxBed);
        CardView btnComplete = view.findViewById(R.id.btnComplete);
        checkboxBath = view.findViewById(R.id.checkboxBath);
        ImageView imageViewCatogoryIcon = view.findViewById(R.id.imageViewCatogoryIcon);
        RelativeLayout rlReportAProblem = view.findViewById(R.id.rlReportAProblem);
        TextView tvReportProblem = view.findViewById(R.id.tvReportProblem);
        ImageView backImage = view.findViewById(R.id.backImage);
        RelativeLayout txt_call = view.findViewById(R.id.txt_call);
        tvTime = view.findViewById(R.id.tvTime);
        TextView tvBeforePhotos = view.findViewById(R.id.tvBeforePhotos);
        TextView tvAfterPhotos = view.findViewById(R.id.tvAfterPhotos);
        LinearLayout llBed = view.findViewById(R.id.llBed);
        LinearLayout llBath = view.findViewById(R.id.llBath);
        RecyclerView recyclerViewExtras = view.findViewById(R.id.recyclerViewExtras);
        TextView tvAddress = view.findViewById(R.id.tvAddress);
        TextView tvNote = view.findViewById(R.id.tvNote);
        TextView tvDateTitle = view.findViewById(R.id.tvDateTitle);
        TextView tvBookingDate = view.findViewById(R.id.tvBookingDate);
        TextView tvBookingTime = view.findViewById(R.id.tvBookingTime);
        TextView tvMapOpenButton = view.findViewById(R.id.tvMapOpenButton);
        tvPreviewCheck = view.findViewById(R.id.tvPreviewCheck);
        tvPreviewCheckPercentage = view.findViewById(R.id.tvPreviewCheckPercentage);
        TextView tvPropertyInformation = view.findViewById(R.id.tvPropertyInformation);
        CircleImageView profileImage = view.findViewById(R.id.profileImage);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        TextView tvAmt = view.findViewById(R.id.tvAmt);
        tvPhotoCount = view.findViewById(R.id.tvPhotoCount);
        RelativeLayout rlNotePhoto = view.findViewById(R.id.rlNotePhoto);
        tvAfterPhotoCount = view.findViewById(R.id.tvAfterPhotoCount);
        tvBeforePhotoCount = view.findViewById(R.id.tvBeforePhotoCount);

        LinearLayout bottomSheetView = view.findViewById(R.id.bottom_sheet_view);
        llNotesRoot = view.findViewById(R.id.llNotesRoot);
        imageViewBeforePhotosTick = view.findViewById(R.id.imageViewBeforePhotosTick);
        imageViewPreviewCheckTick = view.findViewById(R.id.imageViewPreviewCheckTick);
        imageViewAfterPhotosTick = view.findViewById(R.id.imageViewAfterPhotosTick);
        // The report-a-problem row appears only for category 2, the one category that fetches
        // property details in onCreate.
        if (mDataItem.getCatId() != 2) {
            rlReportAProblem.setVisibility(View.GONE);
        }

        CardView cardBottom = view.findViewById(R.id.card_bottom);

        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        // Once shown, the peek height is set to the sheet's measured height so the collapsed state
        // shows the whole sheet. requestLayout on the coordinator's parent makes the new peek
        // height take effect.
        dialog.setOnShowListener(dialog2 -> {
            mBottomSheetDialog = (BottomSheetDialog) dialog2;
            mBottomSheetDialog.setCancelable(false);
            mBottomSheetDialog.setCanceledOnTouchOutside(true);

            FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
            BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
            behaviour.setPeekHeight(bottomSheet.getHeight());
            ((View) coordinatorLayout.getParent()).requestLayout();
            behaviour.setPeekHeight(bottomSheet.getHeight());
            ((View) coordinatorLayout.getParent()).requestLayout();
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Sheet content height is the screen height minus 50 dp. For example, a 1920 px screen
        // where 50 dp is 150 px leaves 1770 px.
        height -= (int) Utility.convertDpToPixel(50, getContext());
        bottomSheetView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height));

        // The notes section starts hidden when there is no note text. load can show it again once
        // note photos arrive.
        if (mDataItem.getNote().isEmpty()) {
            llNotesRoot.setVisibility(View.GONE);
        } else {
            llNotesRoot.setVisibility(View.VISIBLE);
        }

        //Set the category icon here
        if (mDataItem.getCatId() == 1) {
            imageViewCatogoryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_home_svg, null));
            imageViewCatogoryIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
        } else if (mDataItem.getCatId() == 2) {
            imageViewCatogoryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_short_rental, null));
        } else {
            imageViewCatogoryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_office_cleaning, null));
        }

        tvUserName.setText(mDataItem.getClientInfo().getFirstName());
        // The amount is shown only when the logged-in user id matches the booking's cleaner id,
        // and it is prefixed with the booking's currency symbol.
        if (AppConstants.getUserID(getContext()) != mDataItem.getCleanerId()) {
            tvAmt.setVisibility(View.GONE);
        } else {
            tvAmt.setVisibility(View.VISIBLE);
            tvAmt.setText(mDataItem.getCurrencySymbol() + mDataItem.getTotalAmount());
        }

        // Shows a progress drawable while loading and a half-size thumbnail first. It falls back
        // to the profile placeholder if the image fails.
        Glide.with(requireActivity())
                .load(mDataItem.getClientInfo().getProfileUrl())
                .placeholder(CircularProgressBar.getProgressBar(getActivity()))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_profile_placeholder)
                .into(profileImage);
        //extras data
        List<MBookingExtrasItem> bookingExtras = mDataItem.getBookingExtras();
        // Stores the booking extras' getExtraId values as strings.
        if (bookingExtras != null) {
            for (MBookingExtrasItem item : bookingExtras) {
                extrasIds.add(String.valueOf(item.getExtraId()));
            }
        }
        try {
            tvAddress.setText(mDataItem.getFullAddress());
            // When the note is null or empty, the note row reads "None".
            tvNote.setText(mDataItem.getNote() != null && !mDataItem.getNote().isEmpty() ? mDataItem.getNote() : "None");
        } catch (Exception e) {
            Sentry.captureException(e);
        }

        // Sets the shared static flag on DashBoardFragment each time this view is built.
        DashBoardFragment.progressStatus = true;
        try {
            // If the date cannot be parsed, both date rows keep their layout text and the error
            // goes to Sentry.
            Date date = format.parse(mDataItem.getBookingDate());
            String bookingDate = targetFormat.format(date);
            tvDateTitle.setText(targetFormatTitle.format(date));
            tvBookingDate.setText(bookingDate);
        } catch (ParseException e) {
            Sentry.captureException(e);
        }
        tvBookingTime.setText(mDataItem.getStart_time() + " - " + mDataItem.getEnd_time());
        tvMapOpenButton.setOnClickListener(view12 -> {
            // Builds a maps query from the booking's latitude and longitude, labelled "Booking
            // Location". It is opened with ACTION_VIEW.
            String uri = "http://maps.google.com/maps?q=loc:" + mDataItem.getLatitude() + "," + mDataItem.getLongitude() + " (" + "Booking Location" + ")";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        });
        // Both photo rows open the same sheet. The boolean picks whether it starts on before or
        // after photos.
        tvBeforePhotos.setOnClickListener(view1 -> popUpDialogBeforAndAfterPhotos(true, mDataItem.getId(), mDataItem));
        tvAfterPhotos.setOnClickListener(view1 -> popUpDialogBeforAndAfterPhotos(false, mDataItem.getId(), mDataItem));
        tvPreviewCheck.setOnClickListener(view1 -> {
            // The checklist is opened editable. This sheet's percentage changes only when a
            // client_checklist snapshot reaches load, not directly from the child sheet.
            CheckListBottomSheetFragment checkListBottomSheetFragment = new CheckListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bookingId", mDataItem.getId());
            bundle.putBoolean("isDisabled", false);
            checkListBottomSheetFragment.setArguments(bundle);
            checkListBottomSheetFragment.show(getChildFragmentManager(), checkListBottomSheetFragment.getTag());
        });
        tvPropertyInformation.setOnClickListener(view1 -> {
            showPropertyDetails(String.valueOf(mDataItem.getId()));
        });


        //extras adapter and adding data to the list
        mBookingExtrasItems.addAll(mDataItem.getBookingExtras());

        // When an extra is toggled while paused ("4"), the item is set to the opposite of the
        // reported isSelected and redrawn, and the pro is offered a resume. Otherwise the whole
        // work_status map is rewritten with the current bed and bath checkbox states.
        recyclerViewExtras.setAdapter(extrasAdapter = new ExtrasAdapter(getContext(), mBookingExtrasItems, (position, isSelected) -> {
            // A paused job must be resumed before extras can be changed
            if (proStatus.equals("4")) {
                mBookingExtrasItems.get(position).setSelected(!isSelected);
                extrasAdapter.notifyDataSetChanged();
                alertMessageDialog(new OnAlertDialogListner() {
                    @Override
                    public void onYes() {
                        setOnResumeStatus();
                    }

                    @Override
                    public void onNo() {

                    }
                }, R.string.resume, R.string.cancel, R.string.please_resume);
            } else {
                setTodoList(checkboxBed.isChecked(), checkboxBath.isChecked());
            }
        }));
        // Extras are laid out in a two-column vertical grid.
        recyclerViewExtras.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));

        try {
            bed_count = "" + mDataItem.getRoomCount();
            bath_count = "" + mDataItem.getBathroomCount();
            claim_id = "" + mDataItem.getId();
            // proStatus here comes from the server's value for the booking. The pause and resume
            // callbacks overwrite it later.
            proStatus = "" + mDataItem.getProStatus();
            //firebase
            bookingDetailsref = FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + claim_id);
            //extras
            getTodoList();
            String start_time = mDataItem.getStart_time();
            String end_time = mDataItem.getEnd_time();

            Log.d("TAG", "StartTime" + start_time);
            Log.d("TAG", "EndTime" + end_time);
            // Starts the remaining-time countdown from the booking start and the booking's total
            // hours.
            countDownStart(mDataItem.getBookingDate());

            List<MBookingExtrasItem> extras = mDataItem.getBookingExtras();

            // Lists each extra on its own line with a leading dash, for example
            // "-Oven\n-Fridge\n". With no extras, the interior row keeps its layout text.
            if (!extras.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < extras.size(); i++) {
                    stringBuilder.append("-" + extras.get(i).getName() + "\n");
                }
                tvInterior.setText(stringBuilder);
            }
        } catch (Exception e) {
            Sentry.captureException(e);
        }

        // Server status 4 shows Resume in place of Pause.
        if (mDataItem.getProStatus() == 4) {
            button_pause.setVisibility(View.GONE);
            button_resume.setVisibility(View.VISIBLE);
        } else {
            button_pause.setVisibility(View.VISIBLE);
            button_resume.setVisibility(View.GONE);
        }

        //Init
        checkboxBath.setText(bath_count + " Bath");
        checkboxBed.setText(bed_count + " Bed");

        //Listeners
        llBed.setOnClickListener(view1 -> checkBeforeUpdateWork(true));
        llBath.setOnClickListener(view1 -> checkBeforeUpdateWork(false));

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completion needs the checklist at exactly 100%. If before or after photos are
                // missing and photo upload is allowed for the booking, the final check opens only
                // after the user confirms. Otherwise the final check opens directly.
                if (completionPercentage == 100) {
                    if (afterImages.isEmpty() || beforeImages.isEmpty()) {
                        if (mDataItem.getBeforeAfterPhotoUploadAllowed()) {
                            alertMessageDialog(new OnAlertDialogListner() {
                                @Override
                                public void onYes() {
                                    FinalCheckBottomSheetFragment checkListBottomSheetFragment = new FinalCheckBottomSheetFragment();
                                    Bundle bundle = new Bundle();
                                    // The final check sheet receives the full booking item.
                                    bundle.putParcelable("mDataItem", mDataItem);
                                    checkListBottomSheetFragment.setArguments(bundle);
                                    checkListBottomSheetFragment.show(getChildFragmentManager(), checkListBottomSheetFragment.getTag());
                                }

                                @Override
                                public void onNo() {
                                }
                            }, R.string.str_continue, R.string.cancel, R.string.not_uploaded_before_and_after_photos);
                        } else {
                            FinalCheckBottomSheetFragment checkListBottomSheetFragment = new FinalCheckBottomSheetFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("mDataItem", mDataItem);
                            checkListBottomSheetFragment.setArguments(bundle);
                            checkListBottomSheetFragment.show(getChildFragmentManager(), checkListBottomSheetFragment.getTag());
                        }
                    } else {
                        FinalCheckBottomSheetFragment checkListBottomSheetFragment = new FinalCheckBottomSheetFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("mDataItem", mDataItem);
                        checkListBottomSheetFragment.setArguments(bundle);
                        checkListBottomSheetFragment.show(getChildFragmentManager(), checkListBottomSheetFragment.getTag());
                    }
                } else {
                    // Both choices only close the alert, which tells the pro that checklist items
                    // are still pending.
                    alertMessageDialog(new OnAlertDialogListner() {
                        @Override
                        public void onYes() {
                        }

                        @Override
                        public void onNo() {
                        }
                    }, R.string.str_continue, R.string.cancel, R.string.pending_items_for_complete_job);
                }
            }
        });

        // Chat receives the client name and photo, plus the booking and client ids as strings.
        imageViewChat.setOnClickListener(view12 -> startActivity(new Intent(getActivity(), ChatActivity.class).
                putExtra("name", mDataItem.getClientInfo().getFirstName()).
                putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl()).
                putExtra("book_id", "" + mDataItem.getId()).
                putExtra("client_id", "" + mDataItem.getClientInfo().getId())

        ));
        //call the other user
        txt_call.setOnClickListener(view12 -> {
            // The call screen receives only the client's first name.
            startActivity(new Intent(getActivity(), CallVoiceActivity.class).putExtra("name", mDataItem.getClientInfo().getFirstName()));
        });

        button_resume.setOnClickListener(v -> setOnResumeStatus()
        );

        button_pause.setOnClickListener(v -> setOnPauseStatus());
        // Relies on mBottomSheetDialog, which is assigned only once the show listener has run.
        backImage.setOnClickListener(view13 -> mBottomSheetDialog.dismiss());
        // Firebase calls onChildAdded for each child already under the node, so the initial
        // checklist, photo and note counts come through load.
        loadDataFromFirebase();

        rlNotePhoto.setOnClickListener(view14 -> {
            // The notes and photos sheet receives the booking id and the raw booking date string.
            NotesPhotosBottomSheetFragment checkListBottomSheetFragment = new NotesPhotosBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bookingId", mDataItem.getId());
            bundle.putString("bookingDate", mDataItem.getBookingDate());
            checkListBottomSheetFragment.setArguments(bundle);
            checkListBottomSheetFragment.show(getChildFragmentManager(), checkListBottomSheetFragment.getTag());
        });
        cardBottom.setBackgroundResource(R.drawable.car_corner_top);
        tvReportProblem.setOnClickListener(view1 -> {
            Intent intent = new Intent(getContext(), ProblemListActivity.class);
            // The property details are null until getBookingDetails returns, so the problem screen
            // can receive a null extra if opened early.
            intent.putExtra("propertyDetails", propertyDetails);
            startActivity(intent);
        });
        return view;
    }

    /**
     * Counts subtasks across all tasks and treats a null subtask as completed.
     * completionPercentage becomes done count times 100 divided by the total, then rounded. The
     * preview row's text and tick icon are updated to match. With no subtasks at all, the step is
     * infinite and 0 times infinity is NaN. Math.round(NaN) returns 0, so the row shows 0%.
     */
    private void calculateCompletionPercentageForNewChecklist(CustomCheckList customCheckList) {

        int alltasksLength = customCheckList.getTasks().size();
        Double allsubTasksCount = 0.0;
        int completedSubTasksCount = 0;
        Double percentageStep = 0.0;
        Double completedPercentage = 0.0;

        for (int i = 0; i < alltasksLength; i++) {
            List<SubTasks> subTasks = customCheckList.getTasks().get(i).getSubtasks();
            allsubTasksCount = allsubTasksCount + subTasks.size();
            for (SubTasks subtask : subTasks) {
                if (subtask == null || subtask.getTask_completed()) {
                    completedSubTasksCount++;
                }
            }
        }
        // Example: tasks with 2, 3 and 2 subtasks give 7 in total. With 5 done, the step is
        // 14.2857, the product is 71.43 and the result is 71%.
        percentageStep = (double) 100 / allsubTasksCount;
        completedPercentage = completedSubTasksCount * percentageStep;

        // Rounding is half up, but 100 is reported only when every subtask is done, since that is
        // the exact value the Complete button checks for.
        completionPercentage = Math.round(completedPercentage);
        // Example: 199 of 200 done gives 99.5, which rounds to 100. It is forced down to 99, so
        // the Complete button still refuses.
        if (completionPercentage == 100 && completedSubTasksCount < allsubTasksCount) {
            completionPercentage = 99;
        }

        tvPreviewCheckPercentage.setText(completionPercentage + "%");
        // The pink tick appears only at exactly 100. Every other value shows the gray unchecked
        // icon.
        if (completionPercentage == 100) {
            imageViewPreviewCheckTick.setImageResource(R.drawable.ic_check_pink);
        } else {
            imageViewPreviewCheckTick.setImageResource(R.drawable.ic_uncheck_gray);
        }
    }

    /**
     * isbed picks the bed or bath row. While paused, the pro is asked to resume and the checkbox
     * is left unchanged. Otherwise the chosen checkbox is flipped and the full work_status map is
     * rewritten with both checkbox states and every extra's flag.
     */
    private void checkBeforeUpdateWork(boolean isbed) {
        if (proStatus.equals("4")) {
            alertMessageDialog(new OnAlertDialogListner() {
                @Override
                public void onYes() {
                    setOnResumeStatus();
                }

                @Override
                public void onNo() {

                }
            }, R.string.resume, R.string.cancel, R.string.please_resume);
        } else {
            if (isbed) {
                checkboxBed.setChecked(!checkboxBed.isChecked());
            } else {
                checkboxBath.setChecked(!checkboxBath.isChecked());
            }
            setTodoList(checkboxBed.isChecked(), checkboxBath.isChecked());
        }
    }

    /**
     * The countdown runs to the booking start plus the booking's total hours, ticking once a
     * second and showing hours and minutes left. It returns without starting a timer if the date
     * string does not parse.
     */
    private void countDownStart(String date) {

        Date bookingDate;

        try {
            bookingDate = format.parse(date);
        } catch (Exception e) {
            Sentry.captureException(e);
            return;
        }

        // SimpleDateFormat.parse can return null without throwing, so that case also leaves tvTime
        // unchanged.
        if (bookingDate == null) {
            return;
        }

        Calendar currentCalendar = Calendar.getInstance();
        Date currentDate = currentCalendar.getTime();

        Calendar bookingCalendar = Calendar.getInstance();
        bookingCalendar.setTime(bookingDate);

        int totalHour = 0;
        int totalMinute = 0;

        try {
            double totalHoursOfBooking = mDataItem.getTotalHours();
            // The fraction of an hour is rounded to whole seconds, then cut to minutes. For
            // example, 2.75 h gives 2 h 45 min, 2.3 h gives 2 h 18 min and 2.3333 h 2 h 20 min.
            totalHour = (int) totalHoursOfBooking;
            double decimalPart = totalHoursOfBooking - totalHour;
            totalMinute = (int) (Math.round(decimalPart * 3600) / 60);
        } catch (Exception e) {
            Sentry.captureException(e);
        }

        // Example: a 09:00 start with 2.75 hours ends at 11:45. Checked at 10:00, that leaves
        // 6,300,000 ms for the timer.
        bookingCalendar.add(Calendar.HOUR, totalHour);
        bookingCalendar.add(Calendar.MINUTE, totalMinute);

        long totalTimerInMillis = (bookingCalendar.getTime().getTime() - currentDate.getTime());

        // The end has already passed, so the row reads "0 min remaining".
        if (totalTimerInMillis < 0) {
            tvTime.setText("0 min remaining");
        }

        CountDownTimer countDownTimer = new CountDownTimer(totalTimerInMillis, 1000) {
            public void onTick(long milliSecondsUntilFinished) {

                long hours = TimeUnit.MILLISECONDS.toHours(milliSecondsUntilFinished);
                // Minutes are taken modulo 60 after the whole hours. 6,300,000 ms is 105 minutes,
                // shown as 1 hr 45 min.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(milliSecondsUntilFinished) % TimeUnit.HOURS.toMinutes(1);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(milliSecondsUntilFinished) % TimeUnit.MINUTES.toSeconds(1);

                String timeLeftFormatted = String.format("%d hr %d min", hours, minutes);
                tvTime.setText(timeLeftFormatted + " remaining");
            }

            public void onFinish() {
            }
        };
        countDownTimer.start();
        // Kept so onDestroyView can cancel the ticks once the text view is gone.
        bookingTimer = countDownTimer;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the countdown and detaches both Firebase listeners before the views go away, so no
     * later callback writes into destroyed views. The work_status listener is removed from the
     * same child path it was added to.
     */
    @Override
    public void onDestroyView() {
        if (bookingTimer != null) {
            bookingTimer.cancel();
        }
        if (workStatusListener != null) {
            bookingDetailsref.child("work_status").removeEventListener(workStatusListener);
        }
        if (bookingListener != null) {
            bookingDetailsref.removeEventListener(bookingListener);
        }
        super.onDestroyView();
    }

    /**
     * Builds and shows a centered custom alert from three string resource ids: the Yes label, the
     * No label and the message. Each button dismisses the alert before running the listener's
     * matching callback. The new dialog replaces dialog2, so only the latest alert is reachable
     * from these handlers.
     */
    private void alertMessageDialog(OnAlertDialogListner onAlertListner, int _continue, int _cancel, int imageNotUploaded) {

        Resources resources = getResources();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.child_ask_ontheway, null);

        TextView btnNo = dialogView.findViewById(R.id.btn_no);
        TextView btnYes = dialogView.findViewById(R.id.btn_yes);
        TextView msgText = dialogView.findViewById(R.id.msgText);

        msgText.setText(resources.getString(imageNotUploaded));
        btnNo.setText(resources.getString(_cancel));
        btnYes.setText(resources.getString(_continue));

        btnNo.setOnClickListener(view -> {
            dialog2.dismiss();
            onAlertListner.onNo();
        });
        btnYes.setOnClickListener(view -> {
            dialog2.dismiss();
            onAlertListner.onYes();
        });

        dialogBuilder.setView(dialogView);
        dialog2 = dialogBuilder.create();
        dialog2.setCancelable(true);
        Window window2 = dialog2.getWindow();
        WindowManager.LayoutParams wlp = window2.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the dim flag, so the sheet behind stays undimmed while the alert is up.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window2.setAttributes(wlp);

        dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background lets the inflated layout's own shape show.
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
    }

    /**
     * Asks the server to pause the booking for the logged-in user. On HTTP 200 it marks the sheet
     * paused ("4"), swaps the buttons and writes the pro's id, name and photo, the booking id and
     * location, and status "4" into the booking node. For 400 and 403 it shows the server message
     * from the error body. 401 opens the unauthorized dialog, and every other code shows a generic
     * error. The progress dialog is closed on every response and on failure.
     */
    private void setOnPauseStatus() {
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("userId", AppConstants.getUserID(getActivity()));
        mMap.put("bookingId", claim_id);
        Call<CommonCall> call = apiInterface.setOnpauseStatus(mMap);
        call.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    proStatus = "4";
                    button_pause.setVisibility(View.GONE);
                    button_resume.setVisibility(View.VISIBLE);

                    // Each field is a separate Firebase write under the booking node, not one
                    // combined update.
                    bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                    bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                    bookingDetailsref.child("id").setValue(claim_id);
                    bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                    bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                    bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                    bookingDetailsref.child("status").setValue("4");
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AddBanKAccountCall responseModel;
                    Gson gson = new GsonBuilder().create();
                    try {
                        // The error body is read for 400, 401 and 403, though only 400 and 403 use
                        // its message. A body that cannot be read or parsed falls back to the
                        // generic error.
                        responseModel = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), responseModel != null ? responseModel.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });

                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Mirror of setOnPauseStatus for the resume endpoint. Success sets the local status and the
     * node's status to "5" and shows Pause again, while errors follow the same 400/401/403
     * handling.
     */
    private void setOnResumeStatus() {
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> mMap = new HashMap<>();
        mMap.put("userId", AppConstants.getUserID(getActivity()));
        mMap.put("bookingId", claim_id);

        Call<CommonCall> call = apiInterface.setOnresumeStatus(mMap);
        call.enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NonNull Call<CommonCall> call, @NonNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();

                    // Any value other than "4" lets the bed, bath and extras controls write to
                    // work_status again.
                    proStatus = "5";

                    button_pause.setVisibility(View.VISIBLE);
                    button_resume.setVisibility(View.GONE);

                    bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                    bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                    bookingDetailsref.child("id").setValue(claim_id);
                    bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                    bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                    bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                    bookingDetailsref.child("status").setValue("5");
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AddBanKAccountCall responseModel;
                    Gson gson = new GsonBuilder().create();
                    try {
                        responseModel = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), responseModel != null ? responseModel.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });

                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Opens the before/after photos sheet for this booking with after photos left visible. The
     * reference is kept for onActivityResult forwarding.
     */
    private void popUpDialogBeforAndAfterPhotos(boolean isBeforeButtonSelected, int bookingId, MDataItem mDataItem) {
        beforeAfterPhotosBottomSheetFragment = new BeforeAfterPhotosBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedToHideAfterPhotos", false);
        bundle.putInt("bookingId", bookingId);
        bundle.putBoolean("isBeforeButtonSelected", isBeforeButtonSelected);
        bundle.putParcelable("mDataItem", mDataItem);
        beforeAfterPhotosBottomSheetFragment.setArguments(bundle);
        beforeAfterPhotosBottomSheetFragment.show(getChildFragmentManager(), beforeAfterPhotosBottomSheetFragment.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Precondition: a photos sheet must have been opened from this fragment, because the field
        // is set only in popUpDialogBeforAndAfterPhotos.
        beforeAfterPhotosBottomSheetFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the whole work_status child in one setValue call: "bath", "bed" and one boolean per
     * extra keyed by its getId. For example: bath true, bed false, "17" true. Keys not in the map
     * are dropped. Firebase also delivers this write back to the work_status listener, which keeps
     * extraIdFromFirebase in step with it.
     */
    private void setTodoList(boolean isbed, boolean isbath) {
        DatabaseReference workStatusRef =
                bookingDetailsref.child("work_status");

        Map<String, Object> keyValues = new HashMap<>();
        keyValues.put("bath", isbath);
        keyValues.put("bed", isbed);

        for (int i = 0, n = mBookingExtrasItems.size(); i < n; i++) {
            MBookingExtrasItem obj = mBookingExtrasItems.get(i);
            keyValues.put(String.valueOf(obj.getId()), obj.isSelected());
        }
        workStatusRef.setValue(keyValues);
    }

    /**
     * Mirrors work_status into the UI. Keys "bed" and "bath" set their checkboxes, and every other
     * key is treated as an extra id whose boolean adds it to or removes it from
     * extraIdFromFirebase. Each extra key triggers a full adapter refresh. Values are cast
     * straight to Boolean. Removals, moves and cancellation are ignored, so a removed key leaves
     * the last known state in place.
     */
    private void getTodoList() {
        workStatusListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {
                if (dataSnapshot != null && dataSnapshot.getKey() != null) {
                    if (dataSnapshot.getKey().equals("bed")) {
                        if (dataSnapshot.getValue() != null) {
                            checkboxBed.setChecked((Boolean) dataSnapshot.getValue());
                        }
                    } else if (dataSnapshot.getKey().equals("bath")) {
                        if (dataSnapshot.getValue() != null) {
                            checkboxBath.setChecked((Boolean) dataSnapshot.getValue());
                        }
                    } else {
                        if (dataSnapshot.getValue() != null) {
                            Boolean isChecked = (Boolean) dataSnapshot.getValue();
                            if (isChecked) {
                                extraIdFromFirebase.add(dataSnapshot.getKey());
                            } else {
                                extraIdFromFirebase.remove(dataSnapshot.getKey());
                            }
                        }
                        // Runs even when the value is null, so the adapter is redrawn from the
                        // current set either way.
                        updateExtraListStatus();
                    }
                }

            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, String previousChildKey) {
                if (dataSnapshot.getKey() != null) {
                    if (dataSnapshot.getValue() != null) {
                        if (dataSnapshot.getKey().equals("bed")) {
                            checkboxBed.setChecked((Boolean) dataSnapshot.getValue());
                        } else if (dataSnapshot.getKey().equals("bath")) {
                            checkboxBath.setChecked((Boolean) dataSnapshot.getValue());
                        } else {

                            Boolean isChecked = (Boolean) dataSnapshot.getValue();
                            if (isChecked) {
                                extraIdFromFirebase.add(dataSnapshot.getKey());
                            } else {
                                extraIdFromFirebase.remove(dataSnapshot.getKey());
                            }
                            updateExtraListStatus();
                        }
                    }
                }
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        bookingDetailsref.child("work_status").addChildEventListener(workStatusListener);
    }

    /**
     * Recomputes every extra's selection from the Firebase set by string id. An item whose id is
     * absent becomes unselected, even if it was toggled locally and not yet written. The whole
     * adapter is then redrawn.
     */
    private void updateExtraListStatus() {

        for (int i = 0, n = mBookingExtrasItems.size(); i < n; i++) {
            MBookingExtrasItem obj = mBookingExtrasItems.get(i);
            if (extraIdFromFirebase.contains(String.valueOf(obj.getId()))) {
                obj.setSelected(true);
            } else {
                obj.setSelected(false);
            }
        }

        extrasAdapter.notifyDataSetChanged();
    }

    /**
     * Listens to every child of the booking node. Changes are routed through load, which picks
     * the handler by key; a removed before, after or note photo list is cleared instead.
     */
    private void loadDataFromFirebase() {
        ChildEventListener childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                load(snapshot);
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
                load(snapshot);
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
                // A removed photo list empties the local copy, hides its counter and resets its
                // tick. An empty before or after list is what makes the Complete flow ask for
                // confirmation.
                if ("before_images".equals(snapshot.getKey())) {
                    beforeImages.clear();
                    tvBeforePhotoCount.setVisibility(View.GONE);
                    imageViewBeforePhotosTick.setImageResource(R.drawable.ic_uncheck_gray);
                } else if ("after_images".equals(snapshot.getKey())) {
                    afterImages.clear();
                    tvAfterPhotoCount.setVisibility(View.GONE);
                    imageViewAfterPhotosTick.setImageResource(R.drawable.ic_uncheck_gray);
                } else if ("note_images".equals(snapshot.getKey())) {
                    tvPhotoCount.setText("0");
                    // With note photos gone, the section hides only if there is also no note text.
                    if (mDataItem.getNote().isEmpty()) {
                        llNotesRoot.setVisibility(View.GONE);
                    }
                } else {
                    // Other removed children are passed to load like any change.
                    load(snapshot);
                }
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                load(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };

        // Kept so onDestroyView can detach it from bookingDetailsref.
        bookingListener = childEventListener;
        bookingDetailsref.addChildEventListener(childEventListener);

    }

    /**
     * Dispatches a booking-node child by key: client_checklist, before_images, after_images or
     * note_images. Any other key is ignored because the switch has no default. Snapshots that do
     * not exist or have no key are skipped.
     */
    private void load(DataSnapshot dataSnapshot) {
        if (dataSnapshot == null || !dataSnapshot.exists() || dataSnapshot.getKey() == null) {
            return;
        }
        switch (dataSnapshot.getKey()) {
            case "client_checklist":
                GenericTypeIndicator<CustomCheckList> typeIndicator =
                        new GenericTypeIndicator<CustomCheckList>() {
                        };
                // The Firebase mapper converts the child into CustomCheckList. Its tasks and
                // subtasks then feed the percentage calculation.
                CustomCheckList customCheckList = dataSnapshot.getValue(typeIndicator);
                calculateCompletionPercentageForNewChecklist(customCheckList);
                // For checklist ids of 100 or more, the preview row is retitled in bold as "3. "
                // plus the checklist title.
                if (customCheckList.getId() >= 100) {
                    tvPreviewCheck.setText("3. " + customCheckList.getTitle());
                    tvPreviewCheck.setTypeface(null, Typeface.BOLD);
                }
                break;
            case "before_images": {
                try {
                    GenericTypeIndicator<List<Photos>> typeIndicators =
                            new GenericTypeIndicator<List<Photos>>() {
                            };
                    // The list is cleared before the new values are added, so it always reflects
                    // the latest snapshot. If conversion fails or yields null, the exception is
                    // sent to Sentry with the list already cleared.
                    beforeImages.clear();
                    beforeImages.addAll(dataSnapshot.getValue(typeIndicators));

                    // A non-empty list shows its size and the pink tick. An empty one hides the
                    // count and shows the gray tick.
                    if (beforeImages.size() != 0) {
                        tvBeforePhotoCount.setVisibility(View.VISIBLE);
                        tvBeforePhotoCount.setText(String.valueOf(beforeImages.size()));
                        imageViewBeforePhotosTick.setImageResource(R.drawable.ic_check_pink);
                    } else {
                        tvBeforePhotoCount.setVisibility(View.GONE);
                        imageViewBeforePhotosTick.setImageResource(R.drawable.ic_uncheck_gray);
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }
                break;
            }
            case "after_images": {
                try {
                    GenericTypeIndicator<List<Photos>> typeIndicators =
                            new GenericTypeIndicator<List<Photos>>() {
                            };
                    // Same handling as before_images, applied to the after-photo list, counter and
                    // tick.
                    afterImages.clear();
                    afterImages.addAll(dataSnapshot.getValue(typeIndicators));

                    if (afterImages.size() != 0) {
                        tvAfterPhotoCount.setVisibility(View.VISIBLE);
                        tvAfterPhotoCount.setText(String.valueOf(afterImages.size()));
                        imageViewAfterPhotosTick.setImageResource(R.drawable.ic_check_pink);
                    } else {
                        tvAfterPhotoCount.setVisibility(View.GONE);
                        imageViewAfterPhotosTick.setImageResource(R.drawable.ic_uncheck_gray);
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }
                break;
            }
            case "note_images":
                try {
                    GenericTypeIndicator<List<NotePhotos>> typeIndicator2 =
                            new GenericTypeIndicator<List<NotePhotos>>() {
                            };
                    // Only the number of note photos is used here. A null list throws inside the
                    // try and is reported to Sentry.
                    int count = dataSnapshot.getValue(typeIndicator2).size();
                    tvPhotoCount.setText(String.valueOf(count));

                    // The notes section hides only when there is neither note text nor any note
                    // photo.
                    if (mDataItem.getNote().isEmpty() && count == 0) {
                        llNotesRoot.setVisibility(View.GONE);
                    } else {
                        llNotesRoot.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }
                break;
        }

    }

    /**
     * Opens the property information screen, passing the booking id as a string extra.
     */
    private void showPropertyDetails(String bookingId) {
        Intent intent = new Intent(getActivity(), PropertyInformationActivity.class);
        intent.putExtra("bookingId", bookingId);
        startActivity(intent);
    }

    /**
     * Runs the base dismiss handling first, then notifies the dismiss listener supplied at
     * construction.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismissListener.onDismiss();
    }

    /**
     * Fetches full booking details for a booking id and keeps only its property details, for the
     * problem report screen. No progress dialog is shown during the request. Error codes get the
     * same 400/401/403 handling as pause and resume, and a network failure shows a toast with the
     * error message.
     */
    private void getBookingDetails(Integer id) {

        APIInterface apiInterface;
        apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        Call<MBookingDetails> call = apiInterface.getBookingsDetailsForPro(param);

        call.enqueue(new Callback<MBookingDetails>() {
            @Override
            public void onResponse(@NotNull Call<MBookingDetails> call, @NonNull Response<MBookingDetails> response) {
                if (response.code() == 200) {
                    // A 200 response with an empty body leaves propertyDetails null.
                    if (response.body() != null) {
                        MBookingDetails mBookingDetails = response.body();
                        propertyDetails = mBookingDetails.getData().getPropertyDetails();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    AddBanKAccountCall responseModel;
                    Gson gson = new GsonBuilder().create();

                    try {
                        responseModel = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), responseModel != null ? responseModel.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<MBookingDetails> call, Throwable t) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
