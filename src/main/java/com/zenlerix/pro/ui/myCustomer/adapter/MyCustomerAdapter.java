package com.zenlerix.pro.ui.myCustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.dto.GteMyClientCall;
import com.zenlerix.pro.ui.myCustomer.view.MyCustomerListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the pro's clients. Rows read from the list passed to the constructor, which reload, update
 * and remove change in place.
 */
public class MyCustomerAdapter extends RecyclerView.Adapter<MyCustomerAdapter.ViewHolder> {
    private final Context context;
    private final List<GteMyClientCall.MyClient> myClientList;
    private final MyCustomerListActivity.OnItemClickListener onItemClickListener;
    /**
     * Locale.ENGLISH keeps month abbreviations and digits the same on every device. The full
     * pattern must match the server's joining date, or binding throws.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    private final DateFormat dateFormatFullDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    public MyCustomerAdapter(Context context, List<GteMyClientCall.MyClient> myClientList, MyCustomerListActivity.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.myClientList = myClientList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyCustomerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_my_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCustomerAdapter.ViewHolder holder, int position) {
        GteMyClientCall.MyClient myClient = myClientList.get(position);
        String name;
        // Email is used only when both names are empty. If just one is empty, the joined name
        // keeps a leading or trailing space.
        if (myClient.getFirstName().isEmpty() && myClient.getLastName().isEmpty()) {
            name = myClient.getEmail();
        } else {
            name = myClient.getFirstName() + " " + myClient.getLastName();
        }
        holder.tvName.setText(name);

        // A joining date that does not parse is rethrown unchecked rather than skipped.
        try {
            Date date = dateFormatFullDate.parse(myClient.getJoiningDate());
            if (date != null) {
                holder.tvJoinedOn.setText("Joined on : " + dateFormat.format(date));
            }

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        Glide.with(context)
                .load(myClient.getProfilePicture())
                .placeholder(CircularProgressBar.getProgressBar(context))
                .thumbnail(0.5f)
                .apply(new RequestOptions().centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.ic_profile_placeholder)
                .into(holder.imageViewAudioProfilePicPro);

        // Holders are recycled, so both buttons are hidden first. Only pending rows that the
        // client requested turn them back on.
        holder.tvAccept.setVisibility(View.GONE);
        holder.tvDecline.setVisibility(View.GONE);
        // Status 1 shows as accepted and 0 as pending. Any other value clears the label text.
        if (myClient.getStatus() == 1) {
            holder.tvInvitationStatus.setText(context.getResources().getString(R.string.accepted));
            holder.tvInvitationStatus.setTextColor(context.getResources().getColor(R.color.green_light));
        } else if (myClient.getStatus() == 0) {
            if (myClient.isClientRequested()) {
                holder.tvAccept.setVisibility(View.VISIBLE);
                holder.tvDecline.setVisibility(View.VISIBLE);
            }
            holder.tvInvitationStatus.setText(context.getResources().getString(R.string.pending));
            holder.tvInvitationStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else {
            holder.tvInvitationStatus.setText("");
        }

        holder.ivDelete.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            onItemClickListener.onDelete(myClient, currentPosition);
        });

        holder.tvAccept.setOnClickListener(v -> {
            // Accept passes 1, the same value read above as accepted.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            onItemClickListener.onAccept(myClient, currentPosition, 1);
        });

        holder.tvDecline.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            onItemClickListener.onDecline(myClient, currentPosition, 2);
        });

        holder.ivChat.setOnClickListener(v -> {
            onItemClickListener.onChat(myClient, position);
        });

        // A click listener rather than a checked-change listener, so this setChecked during
        // binding calls nothing back.
        holder.switchAllowDirect.setChecked(myClient.isAllowDirectAssignment());

        // The switch has already toggled when onClick runs. Its new state is stored on the model
        // before the listener is told.
        holder.switchAllowDirect.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            myClient.setAllowDirectAssignment(holder.switchAllowDirect.isChecked());
            holder.switchAllowDirect.setChecked(myClient.isAllowDirectAssignment());
            onItemClickListener.onAllowCustomerToDirectBook(myClient, currentPosition);
        });

        holder.tvProperties.setOnClickListener(v -> {
            onItemClickListener.onProperties(myClient, position);
        });
    }

    @Override
    public int getItemCount() {
        return myClientList.size();
    }

    public boolean isEmpty() {
        return myClientList.isEmpty();
    }

    /**
     * The list is cleared and refilled in place, then every row is redrawn.
     */
    public void reload(List<GteMyClientCall.MyClient> list) {
        myClientList.clear();
        myClientList.addAll(list);
        notifyDataSetChanged();
    }

    public void update(int position, GteMyClientCall.MyClient myClient) {
        myClientList.set(position, myClient);
        notifyItemChanged(position);
    }

    public void remove(int position) {
        myClientList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up the views of item_my_customer once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvJoinedOn;
        private final CircleImageView imageViewAudioProfilePicPro;
        private final TextView tvInvitationStatus;
        private final ImageView ivChat, ivDelete;
        private final TextView tvDecline;
        private final TextView tvAccept;
        private final TextView tvProperties;
        private final SwitchCompat switchAllowDirect;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvJoinedOn = view.findViewById(R.id.tvJoinedOn);
            imageViewAudioProfilePicPro = view.findViewById(R.id.imageViewAudioProfilePicPro);
            tvInvitationStatus = view.findViewById(R.id.tvInvitationStatus);
            ivChat = view.findViewById(R.id.ivChat);
            ivDelete = view.findViewById(R.id.ivDelete);
            switchAllowDirect = view.findViewById(R.id.switchAllowDirect);
            tvDecline = view.findViewById(R.id.tvDecline);
            tvAccept = view.findViewById(R.id.tvAccept);
            tvProperties = view.findViewById(R.id.tvProperties);
        }
    }

}
