package com.zenlerix.pro.ui.dashboard.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.ForceUpdateChecker;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.BackgroundCheckRequiredCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.listner.OnDismissListener;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.adapter.ExtraWithIconAdapter;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.popup.BookingClaimedDialog;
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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static java.util.Objects.requireNonNull;

/**
 * Bottom sheet for a single booking. It shows the booking and lets the pro accept, decline,
 * cancel, or report on the way and arrived through the API. Progress is mirrored into the
 * booking's Firebase node, and the note photo count is read back from it.
 */
public class ClaimedBookingDetailsFragment extends BaseBottomSheetDialogFragment implements OnMapReadyCallback {

    /**
     * Booking dates come in this pattern. They are shown as weekday, full month name, day and
     * year, with no space after the comma.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final DateFormat targetFormat = new SimpleDateFormat("EEE,MMMM dd, yyyy", Locale.ENGLISH);
    private BottomSheetDialog mBottomSheetDialog;

    private MDataItem mDataItem;
    private TextView tvjobStatus, tvPhotoCount;
    private CardView cardViewArrived, cardViewOnway, cardViewCompleted;
    private Bundle bundleFromActivity;
    private LinearLayout acceptedLinear, ll3, ll_chcecklist_and_property_info;
    private Dialog dialog2;
    private String current_date;
    private Button startJobButton;
    private String claim_id = "";
    private final List<String> extrasIds = new ArrayList<>();
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
    private final OnDismissListener onDismissListener;
    private ImageView imageViewChat;
    private RelativeLayout rlNotePhoto;
    private DatabaseReference bookingDetailsref;
    private DatabaseReference proDetailsRef;
    private int booking_id;
    private ValueEventListener valueEventListener;
    private BeforeAfterPhotosBottomSheetFragment beforeAfterPhotosBottomSheetFragment;
    private TextView tvPropertyInfo;

    public ClaimedBookingDetailsFragment(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Used by the system to re-create the sheet; the caller's listener is not restored.
     */
    public ClaimedBookingDetailsFragment() {
        this(() -> {
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // Path user_details/pro_current_location/user_id_<userId>, which is the current pro's own
        // location node.
        proDetailsRef = FirebaseDatabase.getInstance().getReference("user_details/").child("pro_current_location").child("user_id_" + AppConstants.getUserID(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listener on the pro's current location node
        valueEventListener = new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        };
        if (proDetailsRef != null) {
            proDetailsRef.addValueEventListener(valueEventListener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        requireNonNull(dialog);
        (dialog).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_claimed_booking_details, container, false);
        CircleImageView profileImage = rootView.findViewById(R.id.profileImage);
        TextView tvPreview = rootView.findViewById(R.id.tvPreview);
        tvPropertyInfo = rootView.findViewById(R.id.tvPropertyInfo);
        TextView beforePhotosButton = rootView.findViewById(R.id.beforePhotosButton);
        tvPhotoCount = rootView.findViewById(R.id.tvPhotoCount);
        TextView addressText = rootView.findViewById(R.id.tvAddress);
        TextView dateText = rootView.findViewById(R.id.tvBookingDate);
        TextView timeText = rootView.findViewById(R.id.tvBookingTime);
        TextView petsStatusText = rootView.findViewById(R.id.tvPetsStatus);
        TextView suppliesStatusText = rootView.findViewById(R.id.tvSuppliesStatus);
        ImageView catIcon = rootView.findViewById(R.id.imageViewCatIcon);
        ll_chcecklist_and_property_info = rootView.findViewById(R.id.ll_chcecklist_and_property_info);
        ll3 = rootView.findViewById(R.id.ll3);
        TextView suppliesText = rootView.findViewById(R.id.tvSupplies);
        LinearLayout petsLinear = rootView.findViewById(R.id.petsLinear);
        TextView msgText = rootView.findViewById(R.id.tvMessage);
        CardView cardView = rootView.findViewById(R.id.card_bottom);
        rlNotePhoto = rootView.findViewById(R.id.rlNotePhoto);
        cardViewArrived = rootView.findViewById(R.id.cardViewArrived);
        cardViewCompleted = rootView.findViewById(R.id.cardViewCompleted);
        ImageView backIcon = rootView.findViewById(R.id.backImage);
        TextView tvBedCount = rootView.findViewById(R.id.tvBedCount);
        tvjobStatus = rootView.findViewById(R.id.tvjobStatus);
        LinearLayout jodetailLinear = rootView.findViewById(R.id.rlJobDetails);
        TextView tvBathCount = rootView.findViewById(R.id.tvBathCount);
        TextView tvUserName = rootView.findViewById(R.id.tvUserName);
        TextView tvAmount = rootView.findViewById(R.id.tvAmt);
        TextView extraHeading = rootView.findViewById(R.id.tvExtras);
        RecyclerView extraList = rootView.findViewById(R.id.recyclerViewExtras);
        cardViewOnway = rootView.findViewById(R.id.cardViewOnway);
        acceptedLinear = rootView.findViewById(R.id.acceptedLinear);
        LinearLayout bottomSheetLayout = rootView.findViewById(R.id.bottom_sheet_view);
        TextView tvCancelJob = rootView.findViewById(R.id.tvCancelJob);
        startJobButton = rootView.findViewById(R.id.startJobButton);
        bundleFromActivity = getArguments();
        LinearLayout accepetLinear = rootView.findViewById(R.id.acceptLinear);
        TextView rejectButton = rootView.findViewById(R.id.rejectButton);
        TextView acceptButton = rootView.findViewById(R.id.acceptButton);
        imageViewChat = rootView.findViewById(R.id.imageViewChat);
        DashBoardFragment.progressStatus = false;

        tvPreview.setOnClickListener(v -> {
            CheckListBottomSheetFragment checkListBottomSheetFragment = new CheckListBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bookingId", mDataItem.getId());
            bundle.putBoolean("isDisabled", true);
            checkListBottomSheetFragment.setArguments(bundle);
            checkListBottomSheetFragment.show(getChildFragmentManager(), checkListBottomSheetFragment.getTag());
        });

        //This lets the bottom sheet dialog to be expanded
        Dialog d = getDialog();
        if (d != null) {
            d.setOnShowListener(dialog -> {
                // mBottomSheetDialog is assigned only when the dialog is shown. Every handler that
                // dismisses through it runs after the show.
                mBottomSheetDialog = (BottomSheetDialog) dialog;
                mBottomSheetDialog.setCanceledOnTouchOutside(true);
                //It is the container of bottom sheet dialog
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                assert bottomSheet != null;
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                final BottomSheetBehavior<FrameLayout> mBehavior = BottomSheetBehavior.from(bottomSheet);
                // The peek height is the screen height minus 1 dp, so the sheet opens almost fully
                // expanded.
                mBehavior.setPeekHeight(getHeight(1));
                coordinatorLayout.getParent().requestLayout();
            });
        }
        mDataItem = bundleFromActivity.getParcelable("mDataItem");
        if (mDataItem == null) {
            dismiss();
        } else {
            try {
                addressText.setText(mDataItem.getFullAddress());
            } catch (Exception e) {
                Sentry.captureException(e);
            }
            try {
                Date date = format.parse(mDataItem.getBookingDate());
                if (date != null) {
                    dateText.setText(targetFormat.format(date));
                }
            } catch (ParseException e) {
                Sentry.captureException(e);
            }
            // Start and end times are shown exactly as received, joined by a dash.
            timeText.setText(mDataItem.getStart_time() + " - " + mDataItem.getEnd_time());
            imageViewChat.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("name", mDataItem.getClientInfo().getFirstName()).putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl()).putExtra("book_id", "" + mDataItem.getId()).putExtra("client_id", "" + mDataItem.getClientInfo().getId()));
            });
            // The content is held 100 dp short of the screen height, leaving a strip above the
            // sheet.
            bottomSheetLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getHeight(100)));

            cardView.setBackgroundResource(R.drawable.car_corner_top);
            rlNotePhoto.setOnClickListener(v -> {
                BookingNotesBottomSheetFragment bookingNotesBottomSheetFragment = new BookingNotesBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("bookingId", mDataItem.getId());
                bundle.putParcelable("mDataItem", mDataItem);
                bookingNotesBottomSheetFragment.setArguments(bundle);
                bookingNotesBottomSheetFragment.show(getChildFragmentManager(), bookingNotesBottomSheetFragment.getTag());
            });

            tvBedCount.setOnClickListener(v -> {
                Balloon balloon = new Balloon.Builder(requireActivity())
                        .setArrowSize(10)
                        .setArrowOrientation(ArrowOrientation.BOTTOM)
                        .setArrowVisible(true)
                        .setArrowColor(ContextCompat.getColor(requireActivity(), R.color.black_0e131b))
                        .setTextSize(15f)
                        .setCornerRadius(4f)
                        .setAlpha(0.9f)
                        .setMargin(10)
                        .setPadding(10)
                        .setArrowPosition(0.4f)
                        .setText(getResources().getString(R.string.rooms_may_include)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_0e131b))
                        .setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setBalloonAnimation(BalloonAnimation.FADE)
                        .build();
                balloon.show(tvBedCount);
            });

            booking_id = mDataItem.getId();
            // claim_id is the booking id as text; the unary plus only yields the int. The
            // on-the-way and arrive requests send this string, while decline and claim send the
            // int booking_id.
            claim_id = +mDataItem.getId() + "";
            // Progress for this booking is mirrored under booking_details/id_<bookingId>. That
            // node is both read here and written by the status calls.
            bookingDetailsref = FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + claim_id);
            loadDataFromFirebase();
            if (mDataItem.getCatId() == 1) {

                jodetailLinear.setVisibility(View.VISIBLE);
                catIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_home_svg, null));
                catIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            } else if (mDataItem.getCatId() == 2) {

                jodetailLinear.setVisibility(View.GONE);
                catIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_short_rental, null));
            } else {

                jodetailLinear.setVisibility(View.GONE);
                catIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_office_cleaning, null));
            }

            String roomtext = mDataItem.getRoomCount() + " Rooms";
            String bathroomtext = mDataItem.getBathroomCount() + " Bath";
            tvBedCount.setText(roomtext);
            tvBathCount.setText(bathroomtext);
            // The pets row appears only for a non-empty pets value.
            if (!mDataItem.getPets().equals("")) {
                petsLinear.setVisibility(View.VISIBLE);
                petsStatusText.setText(mDataItem.getPets());
            }

            if (mDataItem.isExtraSupplies()) {

                suppliesText.setText(getResources().getString(R.string.bring_cleaning_supplies));
                suppliesStatusText.setText(getResources().getString(R.string.yes));
            } else {

                suppliesStatusText.setText(getResources().getString(R.string.no));
            }

            suppliesText.setOnClickListener(v -> {
                final Balloon balloon = new Balloon.Builder(requireActivity()).setArrowSize(10).setArrowOrientation(ArrowOrientation.BOTTOM).setArrowVisible(true).setArrowColor(ContextCompat.getColor(requireActivity(), R.color.black_0e131b)).setTextSize(15f).setCornerRadius(4f).setArrowPosition(0.6f).setAlpha(0.9f).setMargin(10).setPadding(10).setText(getResources().getString(R.string.supplies_include)).setTextColor(ContextCompat.getColor(requireActivity(), R.color.black_0e131b))
                        .setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        .setBalloonAnimation(BalloonAnimation.FADE).build();
                balloon.show(suppliesText);
            });

            tvUserName.setText(mDataItem.getClientInfo().getFirstName());
            // The amount is shown only to the pro assigned as this booking's cleaner.
            if (AppConstants.getUserID(getContext()) == mDataItem.getCleanerId()) {
                tvAmount.setVisibility(View.VISIBLE);
                tvAmount.setText(mDataItem.getCurrencySymbol() + mDataItem.getTotalAmount());
            } else {
                tvAmount.setVisibility(View.GONE);
            }
            String imgUrl = mDataItem.getClientInfo().getProfileUrl();
            Glide.with(this)
                    .load(imgUrl)
                    .placeholder(CircularProgressBar.getProgressBar(getActivity()))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(profileImage);

            List<MBookingExtrasItem> bookingExtraArray = mDataItem.getBookingExtras();
            // The extras heading and adapter are set only when the booking has extras.
            if (!bookingExtraArray.isEmpty()) {
                extraHeading.setVisibility(View.VISIBLE);
                ExtraWithIconAdapter extraAdapter = new ExtraWithIconAdapter(getContext(), bookingExtraArray, null);
                extraList.setAdapter(extraAdapter);
            }

            List<MBookingExtrasItem> bookingExtraList = mDataItem.getBookingExtras();
            if (bookingExtraList != null) {
                for (MBookingExtrasItem mBookingExtrasItem : bookingExtraList) {
                    // Extra ids are kept as strings in the order the booking lists them.
                    extrasIds.add(String.valueOf(mBookingExtrasItem.getExtraId()));
                }
            }

            cardViewOnway.setOnClickListener(v -> {
                askOnWayDialog();
            });

            cardViewArrived.setOnClickListener(v -> {
                askArriveDialog();
            });

            tvPropertyInfo.setOnClickListener(v -> {
                showPropertyDetails(String.valueOf(mDataItem.getId()));
            });

            backIcon.setOnClickListener(v -> {
                mBottomSheetDialog.dismiss();
            });

            msgText.setOnClickListener(view -> {
                // Tapping the message text does the same thing as tapping the chat row.
                ll3.performClick();
            });

            ll3.setOnClickListener(view -> {
                // Code for opening ChatActivity
                startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("name", mDataItem.getClientInfo().getFirstName()).putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl()).putExtra("book_id", "" + mDataItem.getId()).putExtra("client_id", "" + mDataItem.getClientInfo().getId()));
            });

            beforePhotosButton.setOnClickListener(view -> {
                popUpDialogBeforAndAfterPhotos(mDataItem.getId(), mDataItem);
            });

            Resources resources = getResources();

            // Both extras are strings, and getHourly reads them again later.
            String jobStatus = bundleFromActivity.getString("jobStatus");
            String proStatus = bundleFromActivity.getString("pro");
            accepetLinear.setVisibility(View.GONE);

            // The status text and rows are set only when "pro" is "0". jobStatus "1" offers accept
            // and reject, "3" shows rejected, and any other value leaves the layout defaults. The
            // "pro" extra must be present, since equals is called on it.
            if (proStatus.equals("0") && jobStatus != null) {
                switch (jobStatus) {
                    case "0": {
                        tvjobStatus.setText(resources.getString(R.string.not_requested));
                        acceptedLinear.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "1": {
                        accepetLinear.setVisibility(View.VISIBLE);
                        acceptedLinear.setVisibility(View.GONE);
                        tvjobStatus.setText(resources.getString(R.string.job_details));
                        break;
                    }
                    case "2": {
                        tvjobStatus.setText(resources.getString(R.string.job_details));
                        acceptedLinear.setVisibility(View.VISIBLE);
                        break;
                    }
                    case "3": {
                        tvjobStatus.setText(resources.getString(R.string.rejected));
                        acceptedLinear.setVisibility(View.GONE);
                        break;
                    }
                }
            }

            tvCancelJob.setOnClickListener(view -> {
                cancelBookingDialog(booking_id);
            });

            // The start button opens the same on-the-way confirmation as the on-the-way card.
            startJobButton.setOnClickListener(view -> {
                askOnWayDialog();
            });

            rejectButton.setOnClickListener(view -> {
                declineBookingDialog(booking_id, getActivity());
            });

            acceptButton.setOnClickListener(view -> {
                // The background check flag comes from locally stored user info. When it is not
                // complete, the server decides whether a check is still required before the job
                // can be accepted.
                if (AppConstants.getUserInfo(getContext()).isBackgroundCheckCompleted()) {
                    acceptBookingDialog(booking_id);
                } else {
                    backgroundCheckPaymentDetails(mDataItem);
                }
            });
            getHours();
        }
        return rootView;
    }

    // Screen height minus the given offset in dp
    private int getHeight(int offsetDp) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        // The result is in pixels and truncated to int. For example, a 2000 px screen with an
        // offset that converts to 275 px returns 1725.
        int screenHeight = displayMetrics.heightPixels - (int) Utility.convertDpToPixel(offsetDp,
                requireActivity());
        return screenHeight;
    }

    private void loadDataFromFirebase() {
        // Child events go through load(), which acts only on the child's key and value; a removed
        // note photo list is hidden as an empty one.
        ChildEventListener childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                load(dataSnapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                load(dataSnapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                if ("note_images".equals(dataSnapshot.getKey())) {
                    tvPhotoCount.setVisibility(View.GONE);
                    rlNotePhoto.setVisibility(View.GONE);
                } else {
                    load(dataSnapshot);
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                load(dataSnapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {}
        };
        bookingDetailsref.addChildEventListener(childEventListener);
    }

    private void load(DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // Only the "note_images" child changes the UI; any other key is ignored.
            switch (requireNonNull(dataSnapshot.getKey())) {

                case "note_images": {
                    try {
                        GenericTypeIndicator<List<NotePhotos>> t = new GenericTypeIndicator<List<NotePhotos>>() {};

                        // A null value throws here and is caught below. The badge then keeps its
                        // previous state.
                        List<NotePhotos> photosList = requireNonNull(dataSnapshot.getValue(t));
                        int totalPhotos = photosList.size();
                        // An empty photo list hides both the count and the notes entry.
                        if (totalPhotos != 0) {

                            tvPhotoCount.setVisibility(View.VISIBLE);
                            tvPhotoCount.setText(String.valueOf(totalPhotos));
                            rlNotePhoto.setVisibility(View.VISIBLE);
                        } else {

                            tvPhotoCount.setVisibility(View.GONE);
                            rlNotePhoto.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Sentry.captureException(e);
                    }
                }
                break;
            }
        }
    }

    private void showPropertyDetails(String id) {
        Intent intent = new Intent(getActivity(), PropertyInformationActivity.class);
        intent.putExtra("bookingId", id);
        startActivity(intent);
    }

    /**
     * Full-screen confirmation before declining. The accept and cancel dialogs reuse the same
     * layout with different titles.
     */
    private void declineBookingDialog(final int bookingid, Context context) {

        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_decline_booking);
        // set the custom dialog components - text, image and button
        TextView tv_cancel = dialog.findViewById(R.id.tvcancel);
        TextView tv_ok = dialog.findViewById(R.id.tvOk);
        tv_cancel.setOnClickListener(view -> dialog.dismiss());
        TextView title_text = dialog.findViewById(R.id.tvTitle);
        String update_text_msg = this.getResources().getString(R.string.are_you_sure_you_want_to_decline_this_job);
        title_text.setText(update_text_msg);
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
            setDeclineBooking(bookingid, context);

        });
        Window window = dialog.getWindow();
        assert window != null;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Dimming is cleared because the black_overlay background supplies the shade over the
        // full-screen window.
        wlp.flags = wlp.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    private void setDeclineBooking(int bookingid, Context context) {
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getActivity()));
        hashMap.put("bookingId", bookingid);
        apiInterface.declineBooking(hashMap).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(context, response.body().message + "", Toast.LENGTH_SHORT).show();

                    // A successful decline closes the screen through the activity's back handling.
                    requireActivity().onBackPressed();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // A 400, 401 or 403 response carries a JSON error body, read as
                    // AddBanKAccountCall. A 401 shows the unauthorized dialog instead of that
                    // message. Failing to read or parse the body falls back to the generic message, and
                    // every other code gets the generic message too. The other request methods
                    // handle errors the same way.
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {});
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonCall> call, @NotNull Throwable t) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                Toast.makeText(context, "onFailure" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirmation before claiming the booking, in the same full-screen style as the decline
     * dialog.
     */
    private void acceptBookingDialog(final int bookingid) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_decline_booking);
        // set the custom dialog components - text, image and button
        TextView tv_cancel = dialog.findViewById(R.id.tvcancel);
        TextView title_text = dialog.findViewById(R.id.tvTitle);
        TextView tv_ok = dialog.findViewById(R.id.tvOk);
        String update_text_msg = this.getResources().getString(R.string.do_you_really_want_to_accept_this_job);
        title_text.setText(update_text_msg);
        tv_cancel.setOnClickListener(view -> dialog.dismiss());
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
            claimBookings(bookingid);
        });
        Window window = dialog.getWindow();
        assert window != null;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.flags = wlp.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    private void claimBookings(int bookingId) {
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getActivity()));
        hashMap.put("bookingId", bookingId);
        // false limits the claim to this single booking.
        hashMap.put("IsClaimAll", false);

        apiInterface.setClaim(hashMap).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), response.body().message + "", Toast.LENGTH_SHORT).show();
                    // The claimed dialog's callback dismisses this sheet after the pro closes the
                    // dialog.
                    BookingClaimedDialog.showClaimJobDialog(getContext(), mDataItem.getBookingDateAsDate(), mDataItem.getTotalHours(), () -> mBottomSheetDialog.dismiss());
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {});
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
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
     * Confirmation before reporting on the way. Yes dismisses the dialog first, then sends the
     * request.
     */
    private void askOnWayDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        final View mView = LayoutInflater.from(getActivity()).inflate(R.layout.child_ask_ontheway, null);
        TextView btn_no = mView.findViewById(R.id.btn_no);
        TextView btn_yes = mView.findViewById(R.id.btn_yes);
        // The button lambdas read dialog2 when clicked. Both ask dialogs assign it, so each closes
        // the dialog most recently built.
        btn_no.setOnClickListener(view -> dialog2.dismiss());
        btn_yes.setOnClickListener(view -> {
            dialog2.dismiss();
            setOnTheWayStatus();
        });
        mBuilder.setView(mView);
        dialog2 = mBuilder.create();
        dialog2.setCancelable(true);
        Window window = dialog2.getWindow();
        assert window != null;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        requireNonNull(dialog2.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background lets the inflated layout's own shape show.
        requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
    }

    /**
     * Reuses the on-the-way layout with the arrival question. The request starts before the dialog
     * is dismissed.
     */
    private void askArriveDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        final View mView = LayoutInflater.from(getActivity()).inflate(R.layout.child_ask_ontheway, null);
        TextView btn_no = mView.findViewById(R.id.btn_no);
        TextView message = mView.findViewById(R.id.msgText);
        TextView btn_yes = mView.findViewById(R.id.btn_yes);
        message.setText(getResources().getString(R.string.ask_arrive));
        btn_no.setOnClickListener(view -> dialog2.dismiss());
        btn_yes.setOnClickListener(view -> {
            setOnArriveStatus();
            dialog2.dismiss();

        });
        mBuilder.setView(mView);
        dialog2 = mBuilder.create();
        dialog2.setCancelable(true);
        Window window = dialog2.getWindow();
        assert window != null;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        requireNonNull(dialog2.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        requireNonNull(dialog2.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.show();
    }

    /**
     * Decides from the time left until the booking which progress controls to show. Both the
     * booking time and current_date are read in the device's default time zone, so the gap is the
     * time left as seen on this device.
     */
    private void getHourly(String BookingDatewithtime) {

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date de = format.parse(BookingDatewithtime);
            Date booking = null;
            // Date.toString() produces this pattern, so the booking date is reparsed with it. It
            // also reads current_date, because z parsing accepts both the short and the long zone
            // names.
            SimpleDateFormat targetFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
            String bookingdata = de.toString();
            Date dateCurrent1 = targetFormat.parse(current_date);
            booking = targetFormat.parse(bookingdata);

            // Both instants pass through the same format and parse round trip, so the difference
            // keeps whole seconds and drops milliseconds.
            SimpleDateFormat targetFormatTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
            String currentDate = targetFormatTime.format(dateCurrent1);
            String bookingDate = null;
            Date bookingDate2, currentDate2;
            currentDate2 = targetFormatTime.parse(currentDate);
            bookingDate = targetFormatTime.format(booking);
            bookingDate2 = targetFormatTime.parse(bookingDate);

            // The gap is cut toward zero at every step. For a booking 30 hours ahead: 108,000,000
            // ms, 108,000 s, 1,800 min, 30 hours. For 24 h 59 min ahead the result is still 24,
            // and for 90 minutes past it is -1.
            long difference = bookingDate2.getTime() - currentDate2.getTime();

            float seconds = difference / 1000;
            float minutes = seconds / 60;
            long hours = (long) (minutes / 60);
            // Only more than 24 whole hours disables the start button. A value of exactly 24, or
            // any past booking, leaves it enabled.
            if (hours > 24) {
                startJobButton.setEnabled(false);
                startJobButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.accept_button_inactive, null));
            } else {
                startJobButton.setEnabled(true);
                startJobButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.accept_button, null));
            }

            // Chat opens when the booking is less than 24 hours away on either side. Outside that
            // window it still opens if jobStatus is 1 and the pro status is neither 0 nor 3.
            if ((hours < 24 && hours > -24)  || (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() != 0 && mDataItem.getProStatus() != 3)) {
                imageViewChat.setEnabled(true);
            } else {
                imageViewChat.setEnabled(false);
            }

            // A value of exactly 24 fails this test even though the start button above is enabled.
            // Such a booking only falls into the else branch, which hides the on-the-way card.
            if (hours < 24) {
                // jobStatus "1" hides every progress card and the chat row. Any other value goes
                // on to the "pro" checks.
                if (!bundleFromActivity.getString("jobStatus").equals("1")) {
                    if (bundleFromActivity.getString("pro").equals("0")) {
                        cardViewCompleted.setVisibility(View.GONE);
                        cardViewOnway.setVisibility(View.GONE);
                        acceptedLinear.setVisibility(View.GONE);
                        cardViewArrived.setVisibility(View.VISIBLE);
                    } else if (bundleFromActivity.getString("pro").equals("1")) {
                        ll_chcecklist_and_property_info.setVisibility(View.VISIBLE);
                        if (mDataItem.getCatId() == 2) {
                            tvPropertyInfo.setVisibility(View.VISIBLE);
                        } else {
                            tvPropertyInfo.setVisibility(View.GONE);
                        }
                        cardViewOnway.setVisibility(View.GONE);
                        cardViewArrived.setVisibility(View.VISIBLE);
                        cardViewCompleted.setVisibility(View.GONE);
                        acceptedLinear.setVisibility(View.GONE);
                        tvjobStatus.setText(requireActivity().getResources().getString(R.string.job_details));
                    } else if (bundleFromActivity.getString("job").equals("1") && bundleFromActivity.getString("pro").equals("2")) {
                        //this conditions depends upon the pro life cycle of the job
                        if (mDataItem.getCatId() == 2) {
                            // Pro statuses "2", "4" and "5" all land here, but only when the "job"
                            // extra is "1"; "job" is a different key from "jobStatus". Category 2
                            // gets the Airbnb screen and every other category gets the standard
                            // one. Both are opened with pro_status "0" inside
                            // claim_detail_container.
                            AirbnbStartWorkingFragment fragment = new AirbnbStartWorkingFragment(() -> {});
                            Bundle bundle = new Bundle();
                            bundle.putString("pro_status", "0");
                            bundle.putParcelable("mDataItem", mDataItem);
                            fragment.setArguments(bundle);
                            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right,
                                    R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right).replace(R.id.claim_detail_container, fragment).commit();
                        } else {
                            StartWorkingFragment fragment = new StartWorkingFragment(() -> {}, () -> {});
                            Bundle bundle = new Bundle();
                            bundle.putString("pro_status", "0");
                            bundle.putParcelable("mDataItem", mDataItem);
                            fragment.setArguments(bundle);
                            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right,
                                    R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right).replace(R.id.claim_detail_container, fragment).commit();
                        }
                    } else if (bundleFromActivity.getString("job").equals("1") && bundleFromActivity.getString("pro").equals("4")) {
                        //this conditions depends upon the pro life cycle of the job
                        if (mDataItem.getCatId() == 2) {
                            AirbnbStartWorkingFragment fragment = new AirbnbStartWorkingFragment(() -> {});
                            Bundle bundle = new Bundle();
                            bundle.putString("pro_status", "0");
                            bundle.putParcelable("mDataItem", mDataItem);
                            fragment.setArguments(bundle);
                            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right,
                                    R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right).replace(R.id.claim_detail_container, fragment).commit();
                        } else {
                            StartWorkingFragment fragment = new StartWorkingFragment(() -> {}, () -> {});
                            Bundle bundle = new Bundle();
                            bundle.putString("pro_status", "0");
                            bundle.putParcelable("mDataItem", mDataItem);
                            fragment.setArguments(bundle);
                            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right,
                                    R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right).replace(R.id.claim_detail_container, fragment).commit();
                        }
                    } else if (bundleFromActivity.getString("job").equals("1") && bundleFromActivity.getString("pro").equals("5")) {
                        //this conditions depends upon the pro life cycle of the job
                        if (mDataItem.getCatId() == 2) {
                            AirbnbStartWorkingFragment fragment = new AirbnbStartWorkingFragment(() -> {});
                            Bundle bundle = new Bundle();
                            bundle.putString("pro_status", "0");
                            bundle.putParcelable("mDataItem", mDataItem);
                            fragment.setArguments(bundle);
                            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right,
                                    R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right).replace(R.id.claim_detail_container, fragment).commit();
                        } else {
                            StartWorkingFragment fragment = new StartWorkingFragment(() -> {}, () -> {});
                            Bundle bundle = new Bundle();
                            bundle.putString("pro_status", "0");
                            bundle.putParcelable("mDataItem", mDataItem);
                            fragment.setArguments(bundle);
                            getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_from_right,
                                    R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right).replace(R.id.claim_detail_container, fragment).commit();
                        }
                    } else {
                        cardViewOnway.setVisibility(View.GONE);
                        cardViewArrived.setVisibility(View.GONE);
                        cardViewCompleted.setVisibility(View.GONE);
                    }

                } else {
                    cardViewOnway.setVisibility(View.GONE);
                    cardViewArrived.setVisibility(View.GONE);
                    cardViewCompleted.setVisibility(View.GONE);
                    ll3.setVisibility(View.GONE);

                }
            } else {
                cardViewOnway.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any exception in this method is only reported to Sentry, including a missing bundle
            // key or an unparsable date. Views changed before the throw keep their new state.
            Sentry.captureException(e);
        }
    }

    /**
     * Stamps the current time and hands the booking date to getHourly. A failure is reported and
     * also shown as a toast.
     */
    private void getHours() {

        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH);
            Calendar cal = Calendar.getInstance();
            // getHourly parses current_date, so it must be assigned before that call.
            current_date = format.format(new Date());
            cal.add(Calendar.DAY_OF_YEAR, 1);
            getHourly(mDataItem.getBookingDate());
        } catch (Exception e) {
            Sentry.captureException(e);
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the pro as on the way. Only a 200 response changes the cards and writes to Firebase.
     */
    private void setOnTheWayStatus() {
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getActivity()));
        hashMap.put("bookingId", claim_id);
        apiInterface.setOnthewayStatus(hashMap).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    // commit() writes booking_id synchronously before the UI changes below.
                    AppSharedPreferences.getSharedPreferencesEditor(getActivity()).putString("booking_id", claim_id).commit();
                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    cardViewOnway.setVisibility(View.GONE);
                    cardViewArrived.setVisibility(View.VISIBLE);
                    acceptedLinear.setVisibility(View.GONE);
                    cardViewCompleted.setVisibility(View.GONE);
                    // This shared static flag is reset to false whenever this view is created and
                    // set to true only here.
                    DashBoardFragment.progressStatus = true;

                    // These fields give the booking node the pro's identity and the job location.
                    // Status "1" marks on the way, and the arrive call later writes "2".
                    bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                    bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                    bookingDetailsref.child("id").setValue(claim_id);
                    bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                    bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                    bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                    bookingDetailsref.child("status").setValue("1");

                    ll_chcecklist_and_property_info.setVisibility(View.VISIBLE);
                    if (mDataItem.getCatId() == 2) {
                        tvPropertyInfo.setVisibility(View.VISIBLE);
                    } else {
                        tvPropertyInfo.setVisibility(View.GONE);
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError = null;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {});
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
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
     * Marks the pro as arrived, but only after the distance check passes. On success it writes
     * status "2" to Firebase and opens the start-working screen.
     */
    private void setOnArriveStatus() {
        // Stored coordinates default to "0" and an empty value is also turned into "0", since
        // Double.parseDouble throws on an empty string. A missing location therefore reads as 0,0
        // and usually fails the distance check.
        String lattitude = AppSharedPreferences.getSharedPreferences(getContext()).getString("pro_current_latitude", "0");
        if (lattitude.isEmpty()) {
            lattitude = "0";
        }
        String longitude = AppSharedPreferences.getSharedPreferences(getContext()).getString("pro_current_longitude", "0");
        if (longitude.isEmpty()) {
            longitude = "0";
        }
        double distance = FirebaseRemoteConfig.getInstance().getDouble(ForceUpdateChecker.PRO_DISTANCE_TO_CLICK_ARRIVE_BUTTON);
        // Arrival is refused when the pro's last stored position is farther from the booking than
        // the remote config limit. If that value was never fetched, Remote Config returns 0.0, so
        // any positive distance blocks arrival.
        if (Utility.distance(mDataItem.getLatitude(), mDataItem.getLongitude(), Double.parseDouble(lattitude), Double.parseDouble(longitude)) > distance) {
            {
                //Show error
                CustomDialog.apiMessage(
                        getContext(),
                        requireContext().getResources().getString(R.string.pro_distance_far_from_location),
                        () -> {}
                );
                return;
            }
        }
        AppProgressDialog.getInstance(getActivity()).show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", AppConstants.getUserID(getActivity()));
        hashMap.put("bookingId", claim_id);
        apiInterface.setOnarriveStatus(hashMap).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NotNull Call<CommonCall> call, @NotNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    cardViewOnway.setVisibility(View.GONE);
                    cardViewArrived.setVisibility(View.GONE);

                    // Categories 2 and 3 get the Airbnb screen here, while getHourly sends only
                    // category 2 there. Both screens dismiss this sheet through the callback
                    // passed in.
                    if (mDataItem.getCatId() == 2 || mDataItem.getCatId() == 3) {

                        AirbnbStartWorkingFragment fragment = new AirbnbStartWorkingFragment(() -> mBottomSheetDialog.dismiss());
                        bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                        bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                        bookingDetailsref.child("id").setValue(claim_id);
                        bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                        bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                        bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                        bookingDetailsref.child("status").setValue("2");
                        Bundle bundle = new Bundle();
                        bundle.putString("pro_status", "2");
                        bundle.putParcelable("mDataItem", mDataItem);
                        fragment.setArguments(bundle);
                        fragment.show(getChildFragmentManager(), fragment.getTag());
                    } else {
                        StartWorkingFragment fragment = new StartWorkingFragment(() -> {}
                                , () -> mBottomSheetDialog.dismiss());
                        bookingDetailsref.child("cleanerId").setValue(AppConstants.getUserID(getActivity()));
                        bookingDetailsref.child("fname").setValue(AppConstants.getFirstName(getActivity()));
                        bookingDetailsref.child("id").setValue(claim_id);
                        bookingDetailsref.child("latitude").setValue(mDataItem.getLatitude());
                        bookingDetailsref.child("longitude").setValue(mDataItem.getLongitude());
                        bookingDetailsref.child("profile_url").setValue(AppConstants.getUserInfo(getActivity()).getProfilepicurl());
                        bookingDetailsref.child("status").setValue("2");
                        Bundle bundle = new Bundle();
                        bundle.putString("pro_status", "2");
                        bundle.putParcelable("mDataItem", mDataItem);
                        fragment.setArguments(bundle);
                        fragment.show(getChildFragmentManager(), fragment.getTag());
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(getActivity());
                        } else {
                            CustomDialog.apiMessage(getContext(), mError != null ? mError.message : getResources().getString(R.string.something_went_wrong), () -> {});
                        }
                    } catch (IOException | JsonParseException e) {
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
                    }
                } else {
                    CustomDialog.apiMessage(getContext(), getResources().getString(R.string.something_went_wrong), () -> {});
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
     * This method is Invoked when it is safe to use Google Map.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        LatLng latLng = new LatLng(mDataItem.getLatitude(), mDataItem.getLongitude());
        map.addMarker(new MarkerOptions().position(latLng).title("Marker Booking"));
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setZoomGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
        map.setMaxZoomPreference(300);
        // The camera jumps to zoom 12 and then animates to 15, so the map visibly zooms in on the
        // booking.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style));
    }

    private void popUpDialogBeforAndAfterPhotos(int bookingId, MDataItem mItem) {
        beforeAfterPhotosBottomSheetFragment = new BeforeAfterPhotosBottomSheetFragment();
        Bundle bundle = new Bundle();
        // Only before photos are offered from this screen.
        bundle.putBoolean("isNeedToHideAfterPhotos", true);
        bundle.putInt("bookingId", bookingId);
        bundle.putParcelable("mDataItem", mItem);
        beforeAfterPhotosBottomSheetFragment.setArguments(bundle);
        beforeAfterPhotosBottomSheetFragment.show(getChildFragmentManager(), beforeAfterPhotosBottomSheetFragment.getTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // beforeAfterPhotosBottomSheetFragment is set only after the before-photos button has been
        // tapped once.
        beforeAfterPhotosBottomSheetFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Confirmation for cancelling a claimed job. It reuses the decline layout with a fee-dependent
     * title.
     */
    private void cancelBookingDialog(final int bookingid) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_decline_booking);
        // set the custom dialog components - text, image and button
        TextView tv_cancel = dialog.findViewById(R.id.tvcancel);
        TextView tv_ok = dialog.findViewById(R.id.tvOk);
        TextView title_text = dialog.findViewById(R.id.tvTitle);

        // Marketplace team bookings warn of a cancellation fee, shown as the booking's currency
        // symbol followed by 30. Other bookings get the no-fee text.
        if (mDataItem.getMarketplaceTeam()) {
            String update_text_msg = getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_job, mDataItem.getCurrencySymbol() + "30");
            title_text.setText(update_text_msg);
        } else {
            String update_text_msg = getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_job_without_fee);
            title_text.setText(update_text_msg);
        }

        tv_cancel.setOnClickListener(view -> dialog.dismiss());

        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
            // Cancelling sends the same request as declining.
            setDeclineBooking(bookingid, getActivity());
        });
        Window window = dialog.getWindow();
        assert window != null;
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.flags = wlp.flags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    @Override
    public void onStop() {
        if (proDetailsRef != null) {
            // The reference is nulled after removal. A later onStart then skips registering again,
            // because only onCreate sets proDetailsRef.
            proDetailsRef.removeEventListener(valueEventListener);
            proDetailsRef = null;
        }
        super.onStop();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener given to the constructor is told about every dismissal.
        onDismissListener.onDismiss();
    }

    @Override
    public void onDenied() {//empty
    }

    @Override
    public void onGranted() {//empty
    }

    /**
     * Asks the server whether accepting this booking needs a background check. If it does, the
     * complete-profile sheet opens; if not, the accept confirmation opens.
     */
    private void backgroundCheckPaymentDetails(MDataItem mBookingObject) {
        showProgressDialog();
        JsonObject mObject = new JsonObject();
        mObject.addProperty("userId", AppConstants.getUserID(getContext()));
        mObject.addProperty("bookingId", mBookingObject.getId());
        apiInterface.isBackgroundCheckRequired(mObject).enqueue(new Callback<BackgroundCheckRequiredCall>() {
            @Override
            public void onResponse(@NonNull Call<BackgroundCheckRequiredCall> call, @NonNull Response<BackgroundCheckRequiredCall> response) {
                hideProgressDialog();
                // A non-200 response or an empty body only hides the progress dialog, and nothing
                // else is shown.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().isBackgroundCheckRequired) {
                        CompleteProfileFragment mCompleteProfileFragment = new CompleteProfileFragment();
                        mCompleteProfileFragment.show(getChildFragmentManager(), mCompleteProfileFragment.getTag());
                    } else {
                        acceptBookingDialog(mBookingObject.getId());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BackgroundCheckRequiredCall> call, @NonNull Throwable t) {
                hideProgressDialog();
            }
        });
    }
}
