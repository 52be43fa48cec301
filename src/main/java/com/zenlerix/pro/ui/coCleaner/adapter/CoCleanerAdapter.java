/*
 * Lists co-cleaners in a RecyclerView, showing each one's display name, formatted joining date,
 * photo and invitation status. Delete and assign/remove taps go to a CoCleanerActionsListener
 * along with the row's current adapter position. In booking mode the delete icon is hidden, and
 * accepted cleaners get an assign/remove toggle driven by a shared list of assigned user ids.
 * removeItem, assignToBooking and removeFromBooking change the list or the id set and then notify
 * that row, so a rebind redraws it with the new state.
 */
package com.zenlerix.pro.ui.coCleaner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.GteCoCleanerCall;
import com.zenlerix.pro.ui.coCleaner.view.CoCleanerListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CoCleanerAdapter extends RecyclerView.Adapter<CoCleanerAdapter.ViewHolder> {

    private final Context context;
    private final List<GteCoCleanerCall.CoCleaner> coCleanerList;
    /**
     * User ids assigned to the current booking, shared with the caller by reference. When it is
     * null, no row shows the assign/remove toggle.
     */
    private ArrayList<Integer> assignedCoCleanerList;
    private boolean isFromBookingScreen;
    private CoCleanerListActivity.CoCleanerActionsListener coCleanerActionsListener;
    /**
     * Output format for the joined-on label, for example "05 Mar 2021"; Locale.ENGLISH keeps month
     * abbreviations the same on every device language.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    /**
     * Input format of the server's joining date, which must match exactly or parsing throws.
     */
    private final DateFormat dateFormatFullDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CircleImageView imageViewAudioProfilePicPro;
        private final TextView tvCleanerName, tvJoinedOn, tvInvitationStatus, tvAssignRemoveCleaner;
        private final ImageView ivDeleteCoCleaner;
        /**
         * Delete icon visibility is set once per holder, because the booking-screen flag is passed
         * at creation and not reassigned.
         */
        ViewHolder(View view, boolean isFromBookingScreen) {
            super(view);
            imageViewAudioProfilePicPro = view.findViewById(R.id.imageViewAudioProfilePicPro);
            tvCleanerName = view.findViewById(R.id.tvCleanerName);
            tvJoinedOn = view.findViewById(R.id.tvJoinedOn);
            tvInvitationStatus = view.findViewById(R.id.tvInvitationStatus);
            tvAssignRemoveCleaner = view.findViewById(R.id.tvAssignRemoveCleaner);
            ivDeleteCoCleaner = view.findViewById(R.id.ivDeleteCoCleaner);
            ivDeleteCoCleaner.setVisibility(isFromBookingScreen ? View.GONE : View.VISIBLE);
        }
    }
    public CoCleanerAdapter(Context context, List<GteCoCleanerCall.CoCleaner> coCleanerList, boolean isFromBookingScreen, ArrayList<Integer> assignedCoCleanerList, CoCleanerListActivity.CoCleanerActionsListener coCleanerActionsListener) {
        this.context = context;
        this.coCleanerList = coCleanerList;
        this.isFromBookingScreen = isFromBookingScreen;
        this.coCleanerActionsListener = coCleanerActionsListener;
        this.assignedCoCleanerList = assignedCoCleanerList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_co_cleaner, parent, false), isFromBookingScreen);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final GteCoCleanerCall.CoCleaner coCleaner = coCleanerList.get(position);
        // Falls back to the email only when both names are empty. If just one is empty, the joined
        // name has a leading or trailing space.
        String name;
        if(coCleaner.getFirstName().isEmpty() && coCleaner.getLastName().isEmpty())
            name =  coCleaner.getEmail();
        else
            name =  coCleaner.getFirstName() + " " + coCleaner.getLastName();

        holder.tvCleanerName.setText(name);
        String joinedOn;
        // A joining date that does not match the input format throws a ParseException. That is
        // rethrown unchecked, so it surfaces as a crash during binding.
        try {
            Date date = dateFormatFullDate.parse(coCleaner.getJoiningDate());
            if(date != null){
                joinedOn = "Joined on : " + dateFormat.format(date);
                holder.tvJoinedOn.setText(joinedOn);
            }
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        Glide.with(context).load(coCleaner.getProfilePicture())
                .placeholder(CircularProgressBar.getProgressBar(context))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_profile_placeholder)
                .into(holder.imageViewAudioProfilePicPro);

        // Status 1 means accepted (green), 0 means pending (yellow), and any other value clears
        // the text but leaves the previous color.
        if(coCleaner.getStatus() == 1){
            holder.tvInvitationStatus.setText(context.getResources().getString(R.string.accepted));
            holder.tvInvitationStatus.setTextColor(context.getResources().getColor(R.color.green_light));
        }else if(coCleaner.getStatus() == 0) {
            holder.tvInvitationStatus.setText(context.getResources().getString(R.string.pending));
            holder.tvInvitationStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        }else{
            holder.tvInvitationStatus.setText("");
        }

        // The position is read at click time, not captured at bind time, so it stays correct after
        // rows above are removed. NO_POSITION, seen while a removal is still animating, is
        // ignored.
        holder.ivDeleteCoCleaner.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            coCleanerActionsListener.onRemoveCoCleaner(coCleaner.getUserId(), currentPosition);
        });

        // The toggle needs all three conditions: booking mode, a non-null id list and accepted
        // status. Otherwise it is hidden, so recycled rows don't keep a stale button.
        if(isFromBookingScreen && assignedCoCleanerList != null && coCleaner.getStatus() == 1) {
            holder.tvAssignRemoveCleaner.setVisibility(View.VISIBLE);
            holder.tvAssignRemoveCleaner.setOnClickListener(view -> {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) return;
                // The int is boxed, so contains compares by value. Membership is checked at click
                // time, so it reflects any assign or remove made since the last bind.
                if (assignedCoCleanerList.contains(coCleaner.getUserId().intValue())) {
                    coCleanerActionsListener.onBookingRemoveCoCleaner(coCleaner.getUserId(), currentPosition);
                } else {
                    coCleanerActionsListener.onBookingAddCoCleaner(coCleaner.getUserId(), currentPosition);
                }

            });

            // The label and style mirror membership at bind time. After assignToBooking or
            // removeFromBooking, notifyItemChanged rebinds the row and flips them.
            if (assignedCoCleanerList.contains(coCleaner.getUserId().intValue())) {
                holder.tvAssignRemoveCleaner.setText(context.getResources().getString(R.string.remove));
                holder.tvAssignRemoveCleaner.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvAssignRemoveCleaner.setBackground(ContextCompat.getDrawable(context, R.drawable.border_pink_small_extra_radious));
            } else {
                holder.tvAssignRemoveCleaner.setText(context.getResources().getString(R.string.assign));
                holder.tvAssignRemoveCleaner.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvAssignRemoveCleaner.setBackground(ContextCompat.getDrawable(context, R.drawable.border_red_small));
            }
        }else{
            holder.tvAssignRemoveCleaner.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {
        return coCleanerList.size();
    }

    public void removeItem(int position) {
        // The position must be a valid index into the current list; notifyItemRemoved then
        // animates just that row and shifts the ones below.
        coCleanerList.remove(position);
        notifyItemRemoved(position);
    }

    public void assignToBooking(int position) {
        // Stores the id as an Integer, so contains and remove in this adapter match it by value.
        assignedCoCleanerList.add(Integer.valueOf(coCleanerList.get(position).getUserId().intValue()));
        notifyItemChanged(position);
    }

    public void removeFromBooking(int position) {
        // Boxed so the id is removed as a value, not as an index
        assignedCoCleanerList.remove(Integer.valueOf(coCleanerList.get(position).getUserId().intValue()));
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reload(List<GteCoCleanerCall.CoCleaner> list) {
        // Refills the same list instance, so any caller holding that list sees the new contents
        // too. Passing that same instance as the argument would clear it before copying and leave
        // it empty.
        this.coCleanerList.clear();
        this.coCleanerList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Reports whether the current list has no co-cleaners.
     */
    public boolean isEmpty(){
        return coCleanerList.isEmpty();
    }

}
