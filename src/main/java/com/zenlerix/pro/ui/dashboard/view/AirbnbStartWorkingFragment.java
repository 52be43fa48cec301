/*
 * Shows one claimed booking in a full-height bottom sheet while the worker carries it out: client,
 * date, time, address, amount, and entries for chat, map, notes, property info, checklist,
 * before/after photos and problem reports. The booking arrives as the "mDataItem" parcelable
 * argument in onCreate, which also starts a detail request for category 2 that stores property
 * details for the report screen. onCreateView binds the views, derives the database path
 * booking_details/id_<booking id>, and only then calls loadDataFromFirebase, whose child listener
 * feeds loadFirebaseList to keep the photo lists, counters, ticks and completionPercentage
 * current. The Complete button reads that percentage and the two photo lists. Pause and resume
 * post to the server and, on success, write status and worker fields back into the same database
 * node; onDestroyView detaches the listener.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.zenlerix.pro.listner.OnDismissListener;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.model.CustomCheckList;
import com.zenlerix.pro.ui.message.model.Photos;
import com.zenlerix.pro.ui.message.model.SubTasks;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.problem.ProblemListActivity;
import com.zenlerix.pro.ui.schedule.model.MBookingDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also receives map callbacks through onMapReady, which places a marker at the booking's
 * coordinates on whatever map it is handed.
 */
public class AirbnbStartWorkingFragment extends BaseBottomSheetDialogFragment implements OnMapReadyCallback {

    /**
     * Assigned only inside the dialog's show listener, so it is null until the sheet has been
     * shown; the back arrow dismisses through it.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private TextView button_pause, button_resume;
    /**
     * Holds the alert built by the latest alertMessageDialog call; that alert's buttons dismiss it
     * through this field.
     */
    private Dialog dialog2;
    private MDataItem mDataItem;
    /**
     * claim_id is the booking id as text, used both as the API "bookingId" and in the database
     * path; proStatus starts as the item's own status and is overwritten with "4" or "5" after a
     * successful pause or resume.
     */
    private String claim_id = "", proStatus = "";
    private TextView tvPreviewCheckPercentage, tvPhotoCount, tvBeforePhotoCount, tvAfterPhotoCount, tvPreview;
    /**
     * Both photo lists are replaced wholesale from database snapshots and emptied when their child
     * is removed; the Complete button only tests whether each is empty.
     */
    private final List<Photos> beforeImages = new ArrayList<>();
    private final List<Photos> afterImages = new ArrayList<>();
    private ImageView imageViewBeforePhotosTick, imageViewPreviewCheckTick, imageViewAfterPhotosTick;
    /**
     * Stays 0 until a client_checklist snapshot arrives, so until then the Complete button shows
     * the pending-items alert.
     */
    private long completionPercentage = 0;
    /**
     * Set in onCreateView; the child listener and the pause/resume writes all use this one node.
     */
    private DatabaseReference bookingDetailsref;
    /**
     * Remembers the photo sheet opened last so onActivityResult can hand results on to it.
     */
    private BeforeAfterPhotosBottomSheetFragment beforeAfterPhotosBottomSheetFragment;
    private final OnDismissListener onDismissListener;
    /**
     * Null until the category-2 detail request succeeds; passed unchanged to the problem-report
     * screen.
     */
    private PropertyDetails propertyDetails;
    /**
     * Kept in a field so onDestroyView can remove exactly the instance that was added.
     */
    private ChildEventListener bookingListener;

    public AirbnbStartWorkingFragment(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Used by the system to re-create the sheet; the caller's listener is not restored.
     */
    public AirbnbStartWorkingFragment() {
        // Supplies a no-op listener so onDismiss can always call onDismissListener without a null
        // check.
        this(() -> {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style must be set here, before the dialog is created, for the bottom-sheet theme to
        // apply.
        super.onCreate(savedInstanceState);

        // Theme
        setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialogTheme);

        // load data
        if (getArguments() != null) {
            mDataItem = getArguments().getParcelable("mDataItem");
            // Only category 2 starts the detail request; the report-a-problem row that needs its
            // result is hidden for every other category.
            if (null != mDataItem && mDataItem.getCatId() == 2) {
                // The request starts before any view exists; its callback only stores a field, so
                // it does not depend on the view being ready.
                getBookingDetails(mDataItem.getId());
            }

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // animation start and end
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airbnb_start_working, container, false);
        button_pause = view.findViewById(R.id.button_pause);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        tvPreview = view.findViewById(R.id.tvPreview);
        TextView tvPropertyInfo = view.findViewById(R.id.tvPropertyInfo);
        TextView tvAmt = view.findViewById(R.id.tvAmt);
        TextView tvDate = view.findViewById(R.id.tvDate);
        TextView tvTime = view.findViewById(R.id.tvTime);
        TextView tvLocation = view.findViewById(R.id.tvLocation);
        button_resume = view.findViewById(R.id.button_resume);
        CardView btnComplete = view.findViewById(R.id.btnComplete);
        ImageView imageBack = view.findViewById(R.id.backImage);
        CircleImageView imageProfile = view.findViewById(R.id.profileImage);
        ImageView imageView = view.findViewById(R.id.imageViewMessage);
        TextView tvBeforePhotos = view.findViewById(R.id.tvBeforePhotos);
        TextView tvAfterPhotos = view.findViewById(R.id.tvAfterPhotos);
        TextView tvMapOpenButton = view.findViewById(R.id.tvMapOpenButton);
        tvPreviewCheckPercentage = view.findViewById(R.id.tvPreviewCheckPercentage);
        tvPhotoCount = view.findViewById(R.id.tvPhotoCount);
        RelativeLayout rlNotePhoto = view.findViewById(R.id.rlNotePhoto);
        tvBeforePhotoCount = view.findViewById(R.id.tvBeforePhotoCount);
        tvAfterPhotoCount = view.findViewById(R.id.tvAfterPhotoCount);
        CardView card = view.findViewById(R.id.card_bottom);
        LinearLayout linear = view.findViewById(R.id.bottom_sheet_view);
        ImageView imageViewChat = view.findViewById(R.id.imageViewChat);
        ImageView imageViewCatogoryIcon = view.findViewById(R.id.imageViewCatogoryIcon);
        imageViewBeforePhotosTick = view.findViewById(R.id.imageViewBeforePhotosTick);
        imageViewPreviewCheckTick = view.findViewById(R.id.imageViewPreviewCheckTick);
        imageViewAfterPhotosTick = view.findViewById(R.id.imageViewAfterPhotosTick);
        RelativeLayout rlReportAProblem = view.findViewById(R.id.rlReportAProblem);
        TextView tvReportProblem = view.findViewById(R.id.tvReportProblem);
        // Mirrors onCreate: only category 2 fetches property details, so only it keeps the report
        // row.
        if (mDataItem.getCatId() != 2) {
            rlReportAProblem.setVisibility(View.GONE);
        }
        if (getDialog() != null)
            getDialog().setOnShowListener(dialog -> {
                // Runs once the dialog is showing, when the sheet container has been laid out and
                // has a real height.
                mBottomSheetDialog = (BottomSheetDialog) dialog;
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.setCanceledOnTouchOutside(true);
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // Making the peek height equal to the sheet's full height lets it open fully
                // expanded instead of stopping at the default peek.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                ((View) coordinatorLayout.getParent()).requestLayout();
            });

        // Set Height to Bottom Sheet
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The content height is the screen height minus 50dp; for example a 2000px screen at
        // density 3 gives 2000 - 150 = 1850px. Without an activity the layout's own height is
        // kept.
        int height = 0;
        if (null != getActivity()) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            height = displaymetrics.heightPixels - ((int) Utility.convertDpToPixel(50, getContext()));
            linear.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    height));
        }
        card.setBackgroundResource(R.drawable.car_corner_top);
        // Both photo entries open the same sheet; the boolean only picks which tab it starts on.
        tvBeforePhotos.setOnClickListener(view12 -> popUpDialogBeforAndAfterPhotos(true, mDataItem.getId(), mDataItem));
        tvAfterPhotos.setOnClickListener(view1 -> popUpDialogBeforAndAfterPhotos(false, mDataItem.getId(), mDataItem));
        // Category 1 gets the home drawable tinted with the primary color; 2 and every other id
        // get their own drawables without a tint.
        if (mDataItem.getCatId() == 1) {
            imageViewCatogoryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_home_svg, null));
            imageViewCatogoryIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else if (mDataItem.getCatId() == 2) {
            imageViewCatogoryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_short_rental, null));
        } else {
            imageViewCatogoryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_office_cleaning, null));
        }
        tvMapOpenButton.setOnClickListener(view13 -> {
            // The query puts the raw latitude and longitude after "loc:" with a fixed label in
            // parentheses, and ACTION_VIEW lets any app that handles such links open it.
            String uri = "http://maps.google.com/maps?q=loc:" + mDataItem.getLatitude() + "," + mDataItem.getLongitude() + " (" + "Booking Location" + ")";
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        });
        DashBoardFragment.progressStatus = true;

        // If this block throws, claim_id and proStatus keep their empty defaults and the error
        // goes to Sentry. A booking id of 57 gives the child key "id_57".
        try {
            claim_id = String.valueOf(mDataItem.getId());
            bookingDetailsref = FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + claim_id);
            proStatus = String.valueOf(mDataItem.getProStatus());
        } catch (Exception e) {
            Sentry.captureException(e);
        }

        // The checklist sheet opens editable for this booking; no callback is passed, so this
        // sheet's percentage changes only through the database listener.
        tvPreview.setOnClickListener(v -> {
            CheckListBottomSheetFragment checklistBottomSheetDialog = new CheckListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDisabled", false);
            bundle.putInt("bookingId", mDataItem.getId());
            checklistBottomSheetDialog.setArguments(bundle);
            checklistBottomSheetDialog.show(getChildFragmentManager(), checklistBottomSheetDialog.getTag());
        });
        tvPropertyInfo.setOnClickListener(view14 -> showPropertyDetails(claim_id));
        // Argument "pro_status" of "2" shows pause; "0" shows resume unless the item's own status
        // is "2" or "5", in which case pause. Any other value leaves the layout's default
        // visibility.
        if (getArguments() != null) {
            if (getArguments().getString("pro_status").equals("2")) {
                button_pause.setVisibility(View.VISIBLE);
                button_resume.setVisibility(View.GONE);
            } else if (getArguments().getString("pro_status").equals("0")) {
                if (!proStatus.equals("2") && !proStatus.equals("5")) {
                    button_pause.setVisibility(View.GONE);
                    button_resume.setVisibility(View.VISIBLE);
                } else {
                    button_pause.setVisibility(View.VISIBLE);
                    button_resume.setVisibility(View.GONE);
                }
            }
        }
        // Completion needs a 100% checklist. When a photo list is empty and the booking allows
        // photo uploads, an alert asks for the photos; otherwise the final check opens directly.
        // Both alert listeners are no-ops, so either button only closes the alert.
        btnComplete.setOnClickListener(v -> {
            if (completionPercentage == 100) {
                if (!afterImages.isEmpty() && !beforeImages.isEmpty()) {
                    // The final-check sheet receives the same booking parcel as this sheet.
                    FinalCheckBottomSheetFragment finalCheckBottomSheetFragment = new FinalCheckBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("mDataItem", mDataItem);
                    finalCheckBottomSheetFragment.setArguments(bundle);
                    finalCheckBottomSheetFragment.show(getChildFragmentManager(), finalCheckBottomSheetFragment.getTag());
                } else if (mDataItem.getBeforeAfterPhotoUploadAllowed()) {
                    alertMessageDialog(new OnAlertDialogListner() {
                        @Override
                        public void onYes() {
                        }

                        @Override
                        public void onNo() {
                        }
                    }, R.string.str_continue, R.string.cancel, R.string.please_upload_before_after);
                } else {
                    FinalCheckBottomSheetFragment finalCheckBottomSheetFragment = new FinalCheckBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("mDataItem", mDataItem);
                    finalCheckBottomSheetFragment.setArguments(bundle);
                    finalCheckBottomSheetFragment.show(getChildFragmentManager(), finalCheckBottomSheetFragment.getTag());
                }
            } else {
                alertMessageDialog(new OnAlertDialogListner() {
                    @Override
                    public void onYes() {

                    }

                    @Override
                    public void onNo() {

                    }
                }, R.string.str_continue, R.string.cancel, R.string.pending_items_for_complete_job);
            }
        });

        // Opens the chat with the client's first name and profile URL, and the booking and client
        // ids as strings.
        imageView.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChatActivity.class)
                .putExtra("name", mDataItem.getClientInfo().getFirstName())
                .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                .putExtra("book_id", String.valueOf(mDataItem.getId()))
                .putExtra("client_id", String.valueOf(mDataItem.getClientInfo().getId()))));


        // Parses the booking's "yyyy-MM-dd HH:mm:ss" text and reformats it as weekday, full month,
        // day and year; Locale.ENGLISH keeps the day and month names in English on any device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("EEE,MMMM dd, yyyy", Locale.ENGLISH);
        String reportDate = "";
        try {
            Date s = simpleDateFormat.parse(mDataItem.getBookingDate());
            if (s != null) {
                reportDate = sdf.format(s);
            }

        } catch (ParseException e) {
            // On a parse failure reportDate stays empty, so the date label is blank; other
            // exceptions, such as a missing booking date, are only logged.
            Sentry.captureException(e);
        } catch (Exception e) {
            Log.e("Exception", e.getLocalizedMessage());
        }

        tvDate.setText(reportDate);

        tvUserName.setText(mDataItem.getClientInfo().getFirstName());
        tvTime.setText(mDataItem.getStart_time() + " - " + mDataItem.getEnd_time());
        tvLocation.setText(mDataItem.getFullAddress());

        // The amount is shown only when the logged-in user is this booking's cleaner; anyone else
        // sees no amount.
        if (AppConstants.getUserID(getContext()) != mDataItem.getCleanerId()) {
            tvAmt.setVisibility(View.GONE);
        } else {
            tvAmt.setVisibility(View.VISIBLE);
            // The currency symbol is placed directly before the total, with no space.
            tvAmt.setText(mDataItem.getCurrencySymbol() + mDataItem.getTotalAmount());
        }

        // Loads the client's photo with a progress placeholder and a half-size thumbnail first,
        // caches both the original and the cropped result on disk, and falls back to the profile
        // placeholder on error.
        Glide.with(getActivity())
                .load(mDataItem.getClientInfo().getProfileUrl())
                .placeholder(CircularProgressBar.getProgressBar(getActivity()))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_profile_placeholder)
                .into(imageProfile);

        button_resume.setOnClickListener(v -> setOnResumeStatus());
        button_pause.setOnClickListener(v -> setOnPauseStatus());
        imageBack.setOnClickListener(v -> mBottomSheetDialog.dismiss());
        // Must run after the views above are bound and bookingDetailsref is set, since the
        // listener's callbacks write to those views straight away.
        loadDataFromFirebase();
        rlNotePhoto.setOnClickListener(view15 -> {
            BookingNotesBottomSheetFragment bookingNotesBottomSheetFragment = new BookingNotesBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bookingId", mDataItem.getId());
            bundle.putParcelable("mDataItem", mDataItem);
            bookingNotesBottomSheetFragment.setArguments(bundle);
            bookingNotesBottomSheetFragment.show(getChildFragmentManager(), bookingNotesBottomSheetFragment.getTag());
        });
        card.setBackgroundResource(R.drawable.car_corner_top);
        imageViewChat.setOnClickListener(v -> startActivity(new Intent(getContext(), ChatActivity.class)
                .putExtra("name", mDataItem.getClientInfo().getFirstName())
                .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                .putExtra("book_id", String.valueOf(mDataItem.getId()))
                .putExtra("client_id", String.valueOf(mDataItem.getClientInfo().getId()))));
        // Passes whatever the detail request has stored; if it has not returned yet the extra is
        // null.
        tvReportProblem.setOnClickListener(view16 -> {
            Intent detailsIntent = new Intent(getContext(), ProblemListActivity.class);
            detailsIntent.putExtra("propertyDetails", propertyDetails);
            startActivity(detailsIntent);
        });
        return view;
    }

    /**
     * Builds a centered custom alert whose message and two button labels come from the three
     * string resource ids; each button dismisses the alert and then calls the matching listener
     * method.
     */
    private void alertMessageDialog(OnAlertDialogListner onAlertDialogListner, int yes, int no, int message) {
        Resources resources = getResources();
        AlertDialog.Builder alertbuild = new AlertDialog.Builder(getActivity());
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.child_ask_ontheway, null);

        TextView btn_no, btn_yes, txtmessage;
        btn_no = mView.findViewById(R.id.btn_no);
        btn_yes = mView.findViewById(R.id.btn_yes);
        txtmessage = mView.findViewById(R.id.msgText);
        txtmessage.setText(resources.getString(message));
        btn_no.setText(resources.getString(no));
        btn_yes.setText(resources.getString(yes));

        btn_no.setOnClickListener(view -> {
            dialog2.dismiss();
            onAlertDialogListner.onNo();

        });

        btn_yes.setOnClickListener(view -> {
            dialog2.dismiss();
            onAlertDialogListner.onYes();
        });

        alertbuild.setView(mView);
        dialog2 = alertbuild.create();
        // Being cancelable, back or an outside tap closes the alert without calling either
        // listener method.
        dialog2.setCancelable(true);

        Window window = dialog2.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the sheet behind the alert at full brightness.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        if (dialog2.getWindow() != null) {
            dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        if (dialog2.getWindow() != null) {
            // A transparent window background lets only the inflated layout's own shape show.
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog2.show();
    }

    private void showPropertyDetails(String claimID) {
        Intent intent = new Intent(getActivity(), PropertyInformationActivity.class);
        // The booking id goes over as a string extra named "bookingId".
        intent.putExtra("bookingId", claimID);
        startActivity(intent);
    }

    // Click on Pause button handel

    private void setOnPauseStatus() {
        // Shows the progress dialog, then posts the user id and booking id; every response and
        // failure path dismisses it first.
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("userId", AppConstants.getUserID(getActivity()));
        requestParams.put("bookingId", claim_id);

        apiInterface.setOnpauseStatus(requestParams).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    // Success changes local state, swaps the buttons, and mirrors the worker and
                    // booking fields plus status "4" into the booking's database node.
                    proStatus = "4";
                    button_pause.setVisibility(View.GONE);
                    button_resume.setVisibility(View.VISIBLE);
                    // Each setValue is a separate write. These keys match no case in
                    // loadFirebaseList, so the child listener ignores the echoes of these writes.
                    bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                    bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                    bookingDetailsref.child("id").setValue(claim_id);
                    bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                    bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                    bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                    bookingDetailsref.child("status").setValue("4");

                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        // The error body is parsed as AddBanKAccountCall only to read its message
                        // field; a failed read or malformed JSON falls back to the generic
                        // message.
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }

                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    // Any status other than 200, 400, 401 or 403 gets the generic message.
                    CustomDialog.apiMessage(getActivity(), getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }

            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                // Network failures show a toast with the error prefix followed by the throwable's
                // message.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    // Click on Resume button handel

    private void setOnResumeStatus() {

        // Mirrors setOnPauseStatus through the resume endpoint; success stores "5", shows pause,
        // hides resume and writes status "5" to the database node.
        AppProgressDialog.getInstance(getActivity()).show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("userId", AppConstants.getUserID(getActivity()));
        requestParams.put("bookingId", claim_id);

        apiInterface.setOnresumeStatus(requestParams).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {

                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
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
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }

                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                        });
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {

                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Left empty: nothing on this sheet reacts to the grant or denial callbacks.
     */
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDestroyView() {
        // Detaching here stops snapshot callbacks from touching views that are being destroyed;
        // the null check covers a sheet whose listener was never attached.
        if (bookingListener != null) {
            bookingDetailsref.removeEventListener(bookingListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The camera jumps to zoom 12 and then animates to 15, so the map visibly zooms in on the
        // booking; zoom controls and pinch zoom are turned off and only the compass stays on.
        LatLng latLng = new LatLng(mDataItem.getLatitude(), mDataItem.getLongitude());
        googleMap.addMarker(new MarkerOptions().position(latLng).title("Marker Booking"));
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setZoomGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.setMaxZoomPreference(300);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));

        // The style is read from a raw JSON resource bundled with the app.
        googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
    }

    void loadDataFromFirebase() {
        // Added, changed and moved children go through the same handler, which refreshes the
        // counters, ticks and checklist percentage; a removed photo list is cleared instead.
        // Database cancellation is ignored.
        bookingListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                loadFirebaseList(dataSnapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                loadFirebaseList(dataSnapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                // Each photo list is emptied with its badge hidden and its tick reset; removed
                // note photos show a count of "0". Any other removed key, client_checklist
                // included, is handed to loadFirebaseList with the removed snapshot's data.
                if ("before_images".equals(dataSnapshot.getKey())) {
                    beforeImages.clear();
                    tvBeforePhotoCount.setVisibility(View.GONE);
                    imageViewBeforePhotosTick.setImageResource(R.drawable.ic_uncheck_gray);
                } else if ("after_images".equals(dataSnapshot.getKey())) {
                    afterImages.clear();
                    tvAfterPhotoCount.setVisibility(View.GONE);
                    imageViewAfterPhotosTick.setImageResource(R.drawable.ic_uncheck_gray);
                } else if ("note_images".equals(dataSnapshot.getKey())) {
                    tvPhotoCount.setText("0");
                } else {
                    loadFirebaseList(dataSnapshot);
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                loadFirebaseList(dataSnapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        // A child listener first reports each existing child through onChildAdded, which is how
        // the counts, ticks and percentage get their first values, and then reports later edits.
        bookingDetailsref.addChildEventListener(bookingListener);
    }

    /**
     * Dispatches on the child's key. Note photos only update a count; the before and after lists
     * are replaced and drive their badges and ticks; client_checklist recomputes the percentage.
     * Other keys do nothing.
     */
    private void loadFirebaseList(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            switch (dataSnapshot.getKey()) {
                case "note_images":
                    try {
                        GenericTypeIndicator<List<NotePhotos>> listType = new GenericTypeIndicator<List<NotePhotos>>() {
                        };
                        // Only the size is used. A null value or a shape that does not map to the
                        // list type throws, is reported to Sentry, and leaves the previous count
                        // on screen.
                        int totalImages = dataSnapshot.getValue(listType).size();
                        tvPhotoCount.setText(String.valueOf(totalImages));
                    } catch (Exception e) {
                        Sentry.captureException(e);
                    }
                    break;

                case "before_images":
                    try {
                        GenericTypeIndicator<List<Photos>> listType = new GenericTypeIndicator<List<Photos>>() {
                        };
                        // Clearing first makes the list match the snapshot exactly, so duplicates
                        // from repeated events cannot build up.
                        beforeImages.clear();
                        beforeImages.addAll(dataSnapshot.getValue(listType));
                        tvBeforePhotoCount.setText(String.valueOf(beforeImages.size()));
                        // An empty list hides the badge and resets the tick; a non-empty one shows
                        // the count and the pink check.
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
                case "after_images":
                    try {
                        GenericTypeIndicator<List<Photos>> listType = new GenericTypeIndicator<List<Photos>>() {
                        };
                        // Same handling as the before list, for the after-photo badge and tick.
                        afterImages.clear();
                        afterImages.addAll(dataSnapshot.getValue(listType));
                        tvAfterPhotoCount.setText(String.valueOf(afterImages.size()));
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
                case "client_checklist":
                    GenericTypeIndicator<CustomCheckList> listType = new GenericTypeIndicator<CustomCheckList>() {
                    };
                    CustomCheckList customCheckList = dataSnapshot.getValue(listType);
                    // Client-defined checklists have ids of 100 and above
                    if (customCheckList.getId() >= 100) {
                        // The client checklist's title replaces the preview label as item "3." in
                        // bold.
                        tvPreview.setText("3. " + customCheckList.getTitle());
                        tvPreview.setTypeface(null, Typeface.BOLD);
                    }

                    calculateCompletionPercentageForNewChecklist(customCheckList);
                    break;
            }
        }
    }


    /**
     * The photo sheet always gets both tabs (isNeedToHideAfterPhotos false), the booking id and
     * parcel, and the tab to open first; it is kept in a field for result forwarding.
     */
    private void popUpDialogBeforAndAfterPhotos(boolean isBeforeButtonSelected, int bookingID, MDataItem mDataItem) {
        beforeAfterPhotosBottomSheetFragment = new BeforeAfterPhotosBottomSheetFragment();
        //Here we are sending bundle
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedToHideAfterPhotos", false);
        bundle.putInt("bookingId", bookingID);
        bundle.putBoolean("isBeforeButtonSelected", isBeforeButtonSelected);
        bundle.putParcelable("mDataItem", mDataItem);
        beforeAfterPhotosBottomSheetFragment.setArguments(bundle);
        beforeAfterPhotosBottomSheetFragment.show(getChildFragmentManager(), beforeAfterPhotosBottomSheetFragment.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results delivered to this fragment are passed on to the photo sheet that was
        // opened last.
        beforeAfterPhotosBottomSheetFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Counts subtasks across all tasks and those marked done, where a null subtask entry also
     * counts as done, and turns the ratio into a whole percentage for the label, the tick and the
     * Complete button.
     */
    private void calculateCompletionPercentageForNewChecklist(CustomCheckList checkList) {
        if (checkList == null) return;
        int total_tasks = checkList.getTasks().size();
        double subtasks_count = 0;
        int subtasks_checked_count = 0;
        for (int i = 0; i < total_tasks; i++) {
            List<SubTasks> list = checkList.getTasks().get(i).getSubtasks();
            subtasks_count += list.size();
            for (SubTasks subTasks : list) {
                if (subTasks == null || subTasks.getTask_completed()) {
                    subtasks_checked_count++;
                }
            }
        }

        // subtasks_count is a double, so this is a floating-point step: 7 subtasks give 100 / 7 =
        // 14.2857, and 6 done gives 85.714, rounded to 86. With 0 subtasks the step is Infinity, 0
        // times Infinity is NaN, and Math.round(NaN) is 0, so an empty checklist shows 0%.
        double completion_percentage = 100 / subtasks_count;
        // The result is stored in the field so the Complete button can compare it with 100 later.
        // It must come out as exactly 100 for the job to be completable, which is why the product
        // is rounded rather than truncated; 100 is reported only when every subtask is done.
        completionPercentage = Math.round(subtasks_checked_count * completion_percentage);
        // Rounding can reach 100 early: 201 subtasks with 200 done gives 200 x 0.4975 = 99.5,
        // which rounds to 100 and is held at 99 here.
        if (completionPercentage == 100 && subtasks_checked_count < subtasks_count) {
            completionPercentage = 99;
        }
        tvPreviewCheckPercentage.setText(completionPercentage + "%");
        if (completionPercentage == 100) {
            imageViewPreviewCheckTick.setImageResource(R.drawable.ic_check_pink);
        } else {
            imageViewPreviewCheckTick.setImageResource(R.drawable.ic_uncheck_gray);
        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards every dismissal to the caller's listener after the base class has handled it.
        onDismissListener.onDismiss();
    }

    /**
     * Fetches this booking's details for the pro and keeps only its property details; callbacks
     * that arrive after the fragment has left its activity are dropped.
     */
    private void getBookingDetails(Integer bookingId) {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("id", bookingId);
        apiInterface.getBookingsDetailsForPro(requestParams).enqueue(new Callback<MBookingDetails>() {
            @Override
            public void onResponse(Call<MBookingDetails> call, Response<MBookingDetails> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.code() == 200) {

                    if (response.body() != null) {
                        // With a 200 status and an empty body, propertyDetails stays as it was.
                        propertyDetails = response.body().getData().getPropertyDetails();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // Errors follow the same pattern as pause and resume: 401 shows the
                    // unauthorized dialog, 400 and 403 show the server's message, and everything
                    // else shows the generic one.
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {

                            });
                        }

                    } catch (IOException | JsonParseException e) {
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
                if (getActivity() == null) {
                    return;
                }
                // Failures after the activity check show a toast with the throwable's message.
                Toast.makeText(getActivity(), getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
