package com.zenlerix.pro.ui.dashboard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.ForceUpdateChecker;
import com.zenlerix.pro.Utils.OverlapDecoration;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.BackgroundCheckRequiredCall;
import com.zenlerix.pro.dto.CommonCall;
import com.zenlerix.pro.listner.OnAdapterItemBookingDetailsClick;
import com.zenlerix.pro.ui.coCleaner.adapter.AssignedCoCleanerAdapter;
import com.zenlerix.pro.ui.coCleaner.view.CoCleanerListActivity;
import com.zenlerix.pro.ui.dashboard.beans.AssignBean;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MClientInfo;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.dashboard.presenter.IAssignOnClick;
import com.zenlerix.pro.ui.dashboard.presenter.IDashboardAdapterOnClick;
import com.zenlerix.pro.ui.dashboard.view.BeforeAfterPhotosBottomSheetFragment;
import com.zenlerix.pro.ui.dashboard.view.CompleteProfileFragment;
import com.zenlerix.pro.ui.dashboard.view.DashBoardFragment;
import com.zenlerix.pro.ui.dashboard.view.DashBoradActivity;
import com.zenlerix.pro.ui.message.view.ChatActivity;
import com.zenlerix.pro.ui.popup.BookingClaimedDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.sentry.Sentry;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardClaimedJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAssignOnClick {

    private final Activity context;
    private final List<MDataItem> listData;
    private final IDashboardAdapterOnClick iDashboardAdapterOnClick;
    private double latitude = 0.0;
    private double longitude = 0.0;
    private final FragmentManager fragmentManager;
    private int status = 0;
    private final String prevDate;
    private final String currentDate;
    private final String nextDate;
    private int header_status_today = 0;
    private int header_status_next_day = 0;
    private int header_status_week = 0;
    private final OnAdapterItemBookingDetailsClick onAdapterItemBookingDetailsClick;
    private boolean isRequestedBooking = true;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final DateFormat targetFormat = new SimpleDateFormat("EEE,MMMM dd, yyyy", Locale.ENGLISH);
    private final DateFormat targetFormatTitle = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
    private final SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final SimpleDateFormat formatterDayAndMonthYear = new SimpleDateFormat ("dd MMM yyyy", Locale.ENGLISH);
    private final APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

    public DashBoardClaimedJobAdapter(List<MDataItem> listData, FragmentManager fragmentManager, DashBoardFragment iDashboardAdapterOnClick, Activity context, OnAdapterItemBookingDetailsClick onAdapterItemBookingDetailsClick) {
        this.listData = listData;
        this.iDashboardAdapterOnClick = iDashboardAdapterOnClick;
        this.context = context;
        this.fragmentManager = fragmentManager;

        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DATE, -1);
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd", Locale.ENGLISH);
        prevDate = sdf.format(calender.getTime());
        calender.add(Calendar.DATE, 1);
        currentDate = sdf.format(calender.getTime());
        calender.add(Calendar.DATE, 1);
        nextDate = sdf.format(calender.getTime());
        this.onAdapterItemBookingDetailsClick = onAdapterItemBookingDetailsClick;

    }

    @Override
    public int getItemViewType(int position) {
        MDataItem mDataItem = listData.get(position);
        return mDataItem.getTitle() != null ? 0 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ClaimedJobTitleViewHolder(inflater.inflate(R.layout.claimed_job_title_item, parent, false));
        }
        return new ClaimedJobViewHolder(inflater.inflate(R.layout.claimed_job_recycerview_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MDataItem mDataItem = listData.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                ClaimedJobTitleViewHolder claimedJobTitleViewHolder = (ClaimedJobTitleViewHolder) holder;
                claimedJobTitleViewHolder.setIsRecyclable(false);
                claimedJobTitleViewHolder.bind(mDataItem);
                break;
            case 2:
                ClaimedJobViewHolder claimedJobViewHolder = (ClaimedJobViewHolder) holder;
                claimedJobViewHolder.setIsRecyclable(false);
                claimedJobViewHolder.bind(mDataItem, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Forwards the assign click to iDashboardAdapterOnClick
     *
     * @param claimId  claim id
     * @param position item position
     */
    @Override
    public void assignOnClick(final int claimId, final int position, AssignBean assignBean) {
        iDashboardAdapterOnClick.onAssignClick(claimId, position);
    }

    public class ClaimedJobViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName, tvAmount;
        private final TextView acceptButton, rejectButton;
        private final LinearLayout acceptLinear;
        private final TextView mapOpenButton;
        private final TextView tvDate;
        private final TextView tvTime;
        private final CircleImageView civProfilePic;
        private final TextView tvStatus;
        private final TextView tvAddress;
        private final LinearLayout requestedLinear, acceptedLinear;
        private final TextView tv_status;
        private final ImageView imageViewCatIcon;
        private final TextView tvDateTitle;
        private final TextView tvCancelJob;
        private final Button startJobButton;
        private final TextView tvBeforePhotos;
        private final TextView tvBedroomCount;
        private final TextView tvBathroomCount;
        private final LinearLayout llGuestAndNextCheckin ;
        private final TextView tvGuestCount;
        private final TextView tvNextCheckIn;
        private final TextView tvMessage;
        private final LinearLayout llCoCleaners;
        private final RecyclerView rvCoCleaners;

        /**
         * Looks up all the widgets of the item view
         *
         * @param view item view
         */
        ClaimedJobViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvAmount = view.findViewById(R.id.tvAmount);
            acceptButton = view.findViewById(R.id.acceptButton);
            rejectButton = view.findViewById(R.id.rejectButton);
            acceptLinear = view.findViewById(R.id.acceptLinear);
            mapOpenButton = view.findViewById(R.id.mapOpenButton);
            tvDate = view.findViewById(R.id.tvDate);
            tvTime = view.findViewById(R.id.tvTime);
            civProfilePic = view.findViewById(R.id.civProfilePic);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvAddress = view.findViewById(R.id.tvAddress);
            requestedLinear = view.findViewById(R.id.RequestedLinear);
            acceptedLinear = view.findViewById(R.id.acceptedLinear);
            tv_status = view.findViewById(R.id.tv_status);
            imageViewCatIcon = view.findViewById(R.id.imageViewCatIcon);
            tvDateTitle = view.findViewById(R.id.tvDateTitle);
            tvCancelJob = view.findViewById(R.id.tvCancelJob);
            startJobButton = view.findViewById(R.id.startJobButton);
            tvBeforePhotos = view.findViewById(R.id.tvBeforePhotos);
            tvBedroomCount = view.findViewById(R.id.tvBedroomCount);
            tvBathroomCount = view.findViewById(R.id.tvBathroomCount);
            llGuestAndNextCheckin = view.findViewById(R.id.llGuestAndNextCheckin);
            tvGuestCount = view.findViewById(R.id.tvGuestCount);
            tvNextCheckIn = view.findViewById(R.id.tvNextCheckin);
            tvMessage = view.findViewById(R.id.tvMessage);
            llCoCleaners = view.findViewById(R.id.llCoCleaners);
            rvCoCleaners = view.findViewById(R.id.rvCoCleaners);
        }

        /**
         * Sets the booking data to the views and wires up the click listeners
         *
         * @param mDataItem       booking to show
         * @param adapterPosition item position
         */
        @SuppressLint("SetTextI18n")
        private void bind(final MDataItem mDataItem, int adapterPosition) {
            final MClientInfo mClientInfo = mDataItem.getClientInfo();
            final String fName = mClientInfo.getFirstName();
            tvName.setText(fName);
            String currentTime = mDataItem.getBookingDate().split(" ")[0];
            tvAmount.setText(context.getString(R.string.amount_with_currency, mDataItem.getCurrencySymbol(), String.valueOf(mDataItem.getTotalAmount())));

            try {
                Date date = format.parse(mDataItem.getBookingDate());
                if (null != date) {
                    long different = date.getTime() - new Date().getTime();
                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;
                    long elapsedHours = different / hoursInMilli;
                    if ((elapsedHours < 24 && elapsedHours > -24) || (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() != 0 && mDataItem.getProStatus() != 3)) {
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setOnClickListener(view -> context.startActivity(new Intent(context, ChatActivity.class).putExtra("name", mDataItem.getClientInfo().getFirstName())
                                .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                                .putExtra("book_id", String.valueOf(mDataItem.getId()))
                                .putExtra("client_id", String.valueOf(mDataItem.getClientInfo().getId()))));
                    } else {
                        tvMessage.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                Sentry.captureException(e);
            }


            Glide.with(context)
                    .load(mClientInfo.getProfileUrl())
                    .placeholder(CircularProgressBar.getProgressBar(context))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(civProfilePic);

            tvBeforePhotos.setOnClickListener(view -> {
                BeforeAfterPhotosBottomSheetFragment beforeAfterPhotosBottomSheetFragment = new BeforeAfterPhotosBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNeedToHideAfterPhotos", false);
                bundle.putInt("bookingId", mDataItem.getId());
                bundle.putParcelable("mDataItem", mDataItem);
                beforeAfterPhotosBottomSheetFragment.setArguments(bundle);
                beforeAfterPhotosBottomSheetFragment.show(fragmentManager, beforeAfterPhotosBottomSheetFragment.getTag());
            });
            imageViewCatIcon.clearColorFilter();
            if (mDataItem.getCatId() == 1) {
                imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_home_svg, null));
                imageViewCatIcon.setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                llGuestAndNextCheckin.setVisibility(View.GONE);
            } else if (mDataItem.getCatId() == 2) {
                imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_short_rental, null));
                llGuestAndNextCheckin.setVisibility(View.VISIBLE);
            } else {
                imageViewCatIcon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_office_cleaning, null));
                llGuestAndNextCheckin.setVisibility(View.GONE);
            }
            if (mDataItem.getRequest_status() == 1) {
                tvStatus.setText(context.getString(R.string.requested));
                tv_status.setText(context.getString(R.string.new_request));
                if (isRequestedBooking) {
                    isRequestedBooking = false;
                    requestedLinear.setVisibility(View.VISIBLE);
                } else {
                    requestedLinear.setVisibility(View.GONE);
                }
            } else if (mDataItem.getRequest_status() == 2 || mDataItem.getRequest_status() == 0) {
                acceptedLinear.setVisibility(View.VISIBLE);
                try {
                    Date date1 = format.parse(mDataItem.getBookingDate());
                    SimpleDateFormat fmt1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
                    Date current = new Date();
                    Date bookingDate = fmt1.parse(date1.toString());
                    SimpleDateFormat currentDateTimeWithTip = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa", Locale.ENGLISH);
                    String reportDateTemp = currentDateTimeWithTip.format(current);
                    Date currentDate = currentDateTimeWithTip.parse(reportDateTemp);
                    long secondsInMilli = 1000;
                    long minutesInMilli = secondsInMilli * 60;
                    long hoursInMilli = minutesInMilli * 60;
                    Date bookingDateTemp = currentDateTimeWithTip.parse(currentDateTimeWithTip.format(bookingDate));
                    long different = bookingDateTemp.getTime() - currentDate.getTime();
                    long elapsedHours = different / hoursInMilli;
                    if (elapsedHours > 24) {
                        startJobButton.setEnabled(false);
                        startJobButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.accept_button_inactive, null));
                    } else {
                        startJobButton.setEnabled(true);
                        startJobButton.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.accept_button, null));
                    }
                } catch (Exception e) {
                    Sentry.captureException(e);
                }

                tvCancelJob.setOnClickListener(view -> cancelBookingDialog(mDataItem.getId(), adapterPosition, mDataItem.getCurrencySymbol(), mDataItem.getMarketplaceTeam()));
                if (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() == 1) {
                    tvStatus.setText(context.getString(R.string.In_progress));
                    startJobButton.setText(context.getString(R.string.tap_to_arrive));
                    tvBeforePhotos.setVisibility(View.VISIBLE);
                    tvCancelJob.setVisibility(View.GONE);
                    requestedLinear.setVisibility(View.VISIBLE);
                    tv_status.setText(context.getString(R.string.now));
                    status = 0;
                    startJobButton.setOnClickListener(view -> askArriveDialog(mDataItem));
                } else if (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() == 2) {
                    startJobButton.setText(context.getString(R.string.complete_job));
                    tvBeforePhotos.setVisibility(View.VISIBLE);
                    tvCancelJob.setVisibility(View.GONE);
                    tvStatus.setText(context.getString(R.string.on_going));
                    requestedLinear.setVisibility(View.VISIBLE);
                    tv_status.setText(context.getString(R.string.now));
                    status = 0;
                    startJobButton.setOnClickListener(view -> itemView.performClick());
                } else if (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() == 4) {
                    startJobButton.setText(context.getString(R.string.complete_job));
                    tvBeforePhotos.setVisibility(View.VISIBLE);
                    tvCancelJob.setVisibility(View.GONE);
                    tvStatus.setText(context.getString(R.string.In_progress));
                    requestedLinear.setVisibility(View.VISIBLE);
                    tv_status.setText(context.getString(R.string.now));
                    status = 0;
                    startJobButton.setOnClickListener(view -> itemView.performClick());
                } else if (mDataItem.getJobStatus() == 1 && mDataItem.getProStatus() == 5) {
                    startJobButton.setText(context.getString(R.string.complete_job));
                    tvBeforePhotos.setVisibility(View.VISIBLE);
                    tvCancelJob.setVisibility(View.GONE);
                    tvStatus.setText(context.getString(R.string.In_progress));
                    requestedLinear.setVisibility(View.VISIBLE);
                    tv_status.setText(context.getString(R.string.now));
                    status = 0;
                    startJobButton.setOnClickListener(view -> itemView.performClick());
                } else {
                    tvBeforePhotos.setVisibility(View.GONE);
                    tvCancelJob.setVisibility(View.VISIBLE);
                    startJobButton.setOnClickListener(view -> DashBoardClaimedJobAdapter.this.askOnWayDialog(mDataItem));
                    tvStatus.setText(context.getString(R.string.accepted));
                    if (currentDate.equals(currentTime) || prevDate.equals(currentTime)) {
                        if (header_status_today == 0) {
                            header_status_today += 1;
                        }
                    } else if (nextDate.equals(currentTime)) {
                        if (header_status_next_day == 0) {
                            header_status_next_day += 1;
                        }
                    } else {
                        if (header_status_week == 0) {
                            header_status_week += 1;
                        }
                    }
                    if (tvStatus.getText().equals(context.getString(R.string.accepted))) {
                        if (status == 0) {
                            requestedLinear.setVisibility(View.VISIBLE);
                            status = 1;
                        } else {
                            requestedLinear.setVisibility(View.GONE);
                        }
                    } else {
                        requestedLinear.setVisibility(View.GONE);
                    }
                }
            } else if (mDataItem.getRequest_status() == 3) {
                tvStatus.setText(context.getString(R.string.rejected));
            }
            if (mDataItem.getRequest_status() == 1) {
                acceptLinear.setVisibility(View.VISIBLE);
            } else {
                acceptLinear.setVisibility(View.GONE);
            }
            rejectButton.setOnClickListener(v -> {
                int bookingID = mDataItem.getId();
                declineBookingDialog(bookingID, adapterPosition);
            });
            acceptButton.setOnClickListener(v -> {
                int bookingID = mDataItem.getId();
                boolean isBackgroundCheckCompleted = AppConstants.getUserInfo(context).isBackgroundCheckCompleted();

                if (isBackgroundCheckCompleted) {
                    acceptBookingDialog(mDataItem, bookingID, context, acceptLinear);
                } else {
                    backgroundCheckPaymentDetails(mDataItem, acceptLinear);
                }
            });

            itemView.setOnClickListener(v -> {
                String InProgress = String.valueOf(mDataItem.getId()).equals(AppConstants.getBookingId(context)) ? "yes" : "no";
                Gson gson = new Gson();
                String jsonString2 = gson.toJson(listData);
                Bundle bundle = new Bundle();
                bundle.putString("claim_id", String.valueOf(mDataItem.getId()));
                bundle.putString("jobStatus", String.valueOf(mDataItem.getRequest_status()));
                bundle.putString("job", String.valueOf(mDataItem.getJobStatus()));
                bundle.putString("pro", String.valueOf(mDataItem.getProStatus()));
                bundle.putString("proStatus", String.valueOf(mDataItem.getProStatus()));
                bundle.putString("jobData", jsonString2);
                bundle.putString("position", String.valueOf(adapterPosition));
                bundle.putString("InProgress", InProgress);
                bundle.putParcelable("mDataItem", mDataItem);
                onAdapterItemBookingDetailsClick.onClick(bundle);
            });

            mapOpenButton.setOnClickListener(v -> {
                latitude = mDataItem.getLatitude();
                longitude = mDataItem.getLongitude();
                String map = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude + " (Booking Location)";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                context.startActivity(i);
            });

            String strDate = "";
            try {
                Date newDate = format.parse(mDataItem.getBookingDate());
                if (null != newDate)
                    strDate = targetFormat.format(newDate);
                if (null != newDate) {
                    tvDateTitle.setText(targetFormatTitle.format(newDate));
                }
            } catch (ParseException | NullPointerException e) {
                Sentry.captureException(e);
            }
            tvDate.setText(strDate);
            String time = mDataItem.getStart_time() + " - " + mDataItem.getEnd_time();
            tvTime.setText(time);

            tvAddress.setText(mDataItem.getFullAddress());

            tvBathroomCount.setText(context.getResources().getQuantityString(R.plurals.bathroom, mDataItem.getBathroomCount(), mDataItem.getBathroomCount()));
            tvBedroomCount.setText(context.getResources().getQuantityString(R.plurals.bedroom, mDataItem.getRoomCount(), mDataItem.getRoomCount()));

            tvGuestCount.setText(context.getResources().getQuantityString(R.plurals.guestCount, mDataItem.getGuestCount(), mDataItem.getGuestCount()));

            if(mDataItem.getNextCheckIdDate().isEmpty()){
                tvNextCheckIn.setText(context.getResources().getString(R.string.next_checkin, "NA"));
            }else{
                try {
                    Date date = formatter.parse(mDataItem.getNextCheckIdDate());

                    if(null == date){
                        tvNextCheckIn.setText(context.getResources().getString(R.string.next_checkin, "NA"));
                    } else {
                        String formattedDate = formatterDayAndMonthYear.format(date);
                        tvNextCheckIn.setText(context.getResources().getString(R.string.next_checkin, formattedDate));
                    }

                }catch (Exception e){
                    tvNextCheckIn.setText(context.getResources().getString(R.string.next_checkin, "NA"));
                }
            }

            if(mDataItem.getCleanerId() == AppConstants.getUserID(context)){
                if(mDataItem.getRequest_status() != 1){
                    llCoCleaners.setVisibility(View.VISIBLE);
                    llCoCleaners.setOnClickListener(view -> {
                        Intent intent = new Intent(context, CoCleanerListActivity.class);
                        intent.putIntegerArrayListExtra("assignedCoCleaners", mDataItem.getCoCleanersUserId());
                        intent.putExtra("isFromBookingScreen", true);
                        intent.putExtra("bookingId", mDataItem.getId());
                        context.startActivity(intent);
                    });

                    AssignedCoCleanerAdapter adapter = new AssignedCoCleanerAdapter(context, mDataItem.getCoCleaners());
                    rvCoCleaners.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    if(null != mDataItem.getCoCleaners() && mDataItem.getCoCleaners().size() > 1) {
                        rvCoCleaners.addItemDecoration(new OverlapDecoration());
                    }
                    rvCoCleaners.setAdapter(adapter);
                }else{
                    llCoCleaners.setVisibility(View.GONE);
                }
            }else{
                llCoCleaners.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
            }
        }


    }

    /**
     * To Show Decline job Dialog
     *
     * @param bookingId booking id to decline
     * @param position  position of the job in the list, removed after declining
     */
    private void declineBookingDialog(final int bookingId, final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_decline_booking);
        TextView tvCancel = dialog.findViewById(R.id.tvcancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        tvTitle.setText(context.getResources().getString(R.string.are_you_sure_you_want_to_decline_this_job));
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            setDeclineBooking(bookingId, position);
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }


    private void acceptBookingDialog(final MDataItem item, int bookingId, Context context, LinearLayout acceptLinear) {
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_decline_booking);
        TextView tvCancel = dialog.findViewById(R.id.tvcancel);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        tvTitle.setText(context.getString(R.string.do_you_really_want_to_accept_this_job));
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            claimBookings(item, bookingId, acceptLinear);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    /**
     * Calls the declineBooking API
     *
     * @param bookingId booking id to decline
     * @param position  position of the job in the list
     */
    private void setDeclineBooking(final int bookingId, final int position) {
        AppProgressDialog.getInstance(context).show();
        HashMap<String, Object> commonRequest = new HashMap<>();
        commonRequest.put("userId", AppConstants.getUserID(context));
        commonRequest.put("bookingId", bookingId);

        apiInterface.declineBooking(commonRequest).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NonNull Call<CommonCall> call, @NonNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(context).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                    context.startActivity(new Intent(context, DashBoradActivity.class));
                    listData.remove(position);
                    notifyDataSetChanged();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall pojo;
                    try {
                        pojo = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(context);
                        } else {
                            CustomDialog.apiMessage(context, pojo != null ? pojo.message : context.getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonCall> call, @NonNull Throwable t) {
                AppProgressDialog.getInstance(context).dismiss();
                Toast.makeText(context, context.getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Calls the setClaim API
     *
     * @param item         booking to claim
     * @param bookingId    booking id to claim
     * @param acceptLinear accept/reject layout, hidden after a successful claim
     */

    private void claimBookings(final MDataItem item, final int bookingId, LinearLayout acceptLinear) {
        AppProgressDialog.getInstance(context).show();
        HashMap<String, Object> commonRequest = new HashMap<>();
        commonRequest.put("userId", AppConstants.getUserID(context));
        commonRequest.put("bookingId", bookingId);
        commonRequest.put("IsClaimAll", false);
        apiInterface.setClaim(commonRequest).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(Call<CommonCall> call, Response<CommonCall> response) {
                AppProgressDialog.getInstance(context).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                    acceptLinear.setVisibility(View.GONE);
                    BookingClaimedDialog.showClaimJobDialog(context, item.getBookingDateAsDate(), item.getTotalHours(), () -> {
                    });
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall pojo;
                    try {
                        pojo = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(context);
                        } else {
                            CustomDialog.apiMessage(context, pojo != null ? pojo.message : context.getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(Call<CommonCall> call, Throwable t) {
                AppProgressDialog.getInstance(context).dismiss();
                Toast.makeText(context, context.getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the cancel job confirmation dialog
     *
     * @param claimId               booking id to cancel
     * @param position              position of the job in the list
     * @param currencySymbol        currency symbol for the cancellation fee
     * @param isFromMarketplaceTeam whether the cancellation fee message is shown
     */

    private void cancelBookingDialog(int claimId, final int position, String currencySymbol, boolean isFromMarketplaceTeam) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_decline_booking);
        TextView tvCancel = dialog.findViewById(R.id.tvcancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        if(isFromMarketplaceTeam) {
            tvTitle.setText(context.getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_job, currencySymbol+"30"));
        } else {
            tvTitle.setText(context.getResources().getString(R.string.are_you_sure_you_want_to_cancel_this_job_without_fee));
        }
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            setDeclineBooking(claimId, position);
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(window).getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    /**
     * Asks whether the pro is on the way; on yes calls setOnTheWayStatus
     */
    private void askOnWayDialog(MDataItem mDataItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogAddFamily = inflater.inflate(R.layout.child_ask_ontheway, null);
        TextView btnNo = dialogAddFamily.findViewById(R.id.btn_no);
        TextView btnYes = dialogAddFamily.findViewById(R.id.btn_yes);
        builder.setView(dialogAddFamily);
        Dialog dialog = builder.create();
        btnNo.setOnClickListener(v ->
        {
            dialog.dismiss();
        });
        btnYes.setOnClickListener(v ->
        {
            dialog.dismiss();
            setOnTheWayStatus(mDataItem);
        });
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Calls the setOnthewayStatus API
     *
     * @param mDataItem booking whose status is changed
     */

    private void setOnTheWayStatus(final MDataItem mDataItem) {
        AppProgressDialog.getInstance(context).show();
        HashMap<String, Object> commonRequest = new HashMap<>();
        commonRequest.put("userId", AppConstants.getUserID(context));
        commonRequest.put("bookingId", mDataItem.getId());
        apiInterface.setOnthewayStatus(commonRequest).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NonNull Call<CommonCall> call, @NonNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(context).dismiss();
                if (response.code() == 200) {
                    AppSharedPreferences.getSharedPreferencesEditor(context)
                            .putString("booking_id", String.valueOf(mDataItem.getId())).commit();
                    Toast.makeText(context, context.getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    DashBoardFragment.progressStatus = true;
                    DatabaseReference bookingRef = FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + mDataItem.getId());
                    bookingRef.child("cleanerId").setValue(AppConstants.getUserID(context));
                    bookingRef.child("fname").setValue(AppConstants.getFirstName(context));
                    bookingRef.child("id").setValue(mDataItem.getId());
                    bookingRef.child("latitude").setValue(mDataItem.getLatitude());
                    bookingRef.child("longitude").setValue(mDataItem.getLongitude());
                    bookingRef.child("profile_url").setValue(AppConstants.getUserInfo(context).getProfilepicurl());
                    bookingRef.child("status").setValue("1");
                    onAdapterItemBookingDetailsClick.onTheWay();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall pojo;
                    try {
                        pojo = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(context);
                        } else {
                            CustomDialog.apiMessage(context, pojo != null ? pojo.message : context.getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonCall> call, @NonNull Throwable t) {
                AppProgressDialog.getInstance(context).dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void askArriveDialog(MDataItem mDataItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogAddFamily = inflater.inflate(R.layout.child_ask_ontheway, null);
        builder.setView(dialogAddFamily);
        Dialog dialog = builder.create();

        TextView btnNo = dialogAddFamily.findViewById(R.id.btn_no);
        TextView msgText = dialogAddFamily.findViewById(R.id.msgText);
        TextView btnYes = dialogAddFamily.findViewById(R.id.btn_yes);
        msgText.setText(context.getResources().getString(R.string.ask_arrive));
        btnNo.setOnClickListener(v -> dialog.dismiss());
        btnYes.setOnClickListener(v -> {
            setOnArriveStatus(mDataItem);
            dialog.dismiss();
        });
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Calls the setOnarriveStatus API if the pro is close enough to the booking location
     *
     * @param mDataItem booking whose status is changed
     */

    private void setOnArriveStatus(final MDataItem mDataItem) {
        String lattitude = AppSharedPreferences.getSharedPreferences(context).getString("pro_current_latitude","0");
        String longitude = AppSharedPreferences.getSharedPreferences(context).getString("pro_current_longitude","0");
        if(lattitude.isEmpty()) {
            lattitude = "0";
        }
        if(longitude.isEmpty()){
            longitude = "0";
        }
        double distance = FirebaseRemoteConfig.getInstance().getDouble(ForceUpdateChecker.PRO_DISTANCE_TO_CLICK_ARRIVE_BUTTON);
        double calculatedDistance = Utility.distance(mDataItem.getLatitude(), mDataItem.getLongitude(), Double.parseDouble(lattitude), Double.parseDouble(longitude));
        if(calculatedDistance > distance) {
            CustomDialog.apiMessage(context, context.getResources().getString(R.string.pro_distance_far_from_location), () -> {});
            return;
        }
        AppProgressDialog.getInstance(context).show();
        HashMap<String, Object> commonRequest = new HashMap<>();
        commonRequest.put("userId", AppConstants.getUserID(context));
        commonRequest.put("bookingId", mDataItem.getId());
        apiInterface.setOnarriveStatus(commonRequest).enqueue(new Callback<CommonCall>() {
            @Override
            public void onResponse(@NonNull Call<CommonCall> call, @NonNull Response<CommonCall> response) {
                AppProgressDialog.getInstance(context).dismiss();
                if (response.code() == 200) {
                    Toast.makeText(context, context.getResources().getString(R.string.status_changed_successfully), Toast.LENGTH_SHORT).show();
                    DatabaseReference bookingRef = FirebaseDatabase.getInstance().getReference("booking_details").child("id_" + mDataItem.getId());
                    bookingRef.child("cleanerId").setValue(AppConstants.getUserID(context));
                    bookingRef.child("fname").setValue(AppConstants.getFirstName(context));
                    bookingRef.child("id").setValue(mDataItem.getId());
                    bookingRef.child("latitude").setValue(mDataItem.getLatitude());
                    bookingRef.child("longitude").setValue(mDataItem.getLongitude());
                    bookingRef.child("profile_url").setValue(AppConstants.getUserInfo(context).getProfilepicurl());
                    bookingRef.child("status").setValue("2");
                    onAdapterItemBookingDetailsClick.onArrived();
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    Gson gson = new GsonBuilder().create();
                    AddBanKAccountCall pojo;
                    try {
                        pojo = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(context);
                        } else {
                            CustomDialog.apiMessage(context, pojo != null ? pojo.message : context.getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    CustomDialog.apiMessage(context, context.getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<CommonCall> call, @NonNull Throwable t) {
                AppProgressDialog.getInstance(context).dismiss();
                Toast.makeText(context, context.getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void backgroundCheckPaymentDetails(MDataItem mDataItem, LinearLayout acceptLinear) {
        AppProgressDialog.getInstance(context).show();
        JsonObject commonRequest = new JsonObject();
        commonRequest.addProperty("userId", AppConstants.getUserID(context));
        commonRequest.addProperty("bookingId", mDataItem.getId());
        apiInterface.isBackgroundCheckRequired(commonRequest).enqueue(new Callback<BackgroundCheckRequiredCall>() {
            @Override
            public void onResponse(@NonNull Call<BackgroundCheckRequiredCall> call, @NonNull Response<BackgroundCheckRequiredCall> response) {
                AppProgressDialog.getInstance(context).dismiss();
                if (response.code() == 200) {
                    if (null != response.body()) {
                        if(response.body().isBackgroundCheckRequired) {
                            CompleteProfileFragment profileFragment = new CompleteProfileFragment();
                            profileFragment.show(fragmentManager, profileFragment.getTag());
                        } else {
                            acceptBookingDialog(mDataItem, mDataItem.getId(), context, acceptLinear);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<BackgroundCheckRequiredCall> call, @NonNull Throwable t) {
                AppProgressDialog.getInstance(context).dismiss();
            }
        });
    }

    public static class ClaimedJobTitleViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        ClaimedJobTitleViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
        }

        private void bind(MDataItem mDataItem) {
            tvTitle.setText(mDataItem.getTitle());
        }
    }

}
