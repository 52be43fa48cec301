/*
 * Binds a list of notifications into a RecyclerView, with a second row type for a loading spinner
 * at the end while more pages are fetched. Server times arrive as yyyy-MM-dd HH:mm:ss strings in
 * UTC. Each bind parses them and shows them in the device time zone as a clock time plus a day
 * header. A row shows its day header only when its local day differs from the row above, so list
 * order and rebinding after each change matter. While paging, the owner calls addLoading,
 * removeLoading and addItems in turn, and row clicks go back to it as positions.
 */
package com.zenlerix.pro.ui.notifications.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.listner.OnItemInitiate;
import com.zenlerix.pro.ui.notifications.model.Notification;

import de.hdodenhof.circleimageview.CircleImageView;

import io.sentry.Sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType. The loading type is used only for the trailing
     * placeholder row.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * Parses server timestamps. Its zone is set to UTC in the constructor, while the three formats
     * below use the device's default zone, so parsing here and formatting there converts UTC to
     * local time.
     */
    private SimpleDateFormat simpleDateFormatYY_MM_DD_HH_MM_SS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat simpleDateFormatDifferentFormat = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault());
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private SimpleDateFormat simpleDateFormat_MM_SS_A = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    private Context context;
    /**
     * True while the last list element is the placeholder added by addLoading. The fragment reads
     * it to decide whether removeLoading must run before new items are added.
     */
    public boolean isLoaderVisible = false;
    private String currentDate = "";
    private OnItemClickListner onItemClickListner;
    private List<Notification> notificationlists = null;
    private Resources resources;


    /**
     * The list is stored by reference, so the caller and this adapter see the same items at the
     * same positions. The OnItemInitiate argument is not stored.
     */
    public NotificationsAdapter(List<Notification> notificationlists, Context context, OnItemInitiate onItemInitiate, OnItemClickListner onItemClickListner) {
        this.notificationlists = notificationlists;
        this.context = context;
        // Captured once, so "today" means the day the adapter was built, in yyyy-MM-dd form to
        // match the local day of a notification date.
        this.currentDate = simpleDateFormat.format(new Date());
        this.resources = context.getResources();
        // Must be set before any bind; otherwise server times would be read as device-local, and
        // the hour and day would shift.
        simpleDateFormatYY_MM_DD_HH_MM_SS.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // A view type other than the two constants leaves this null. getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                viewHolder = new NotificationHolder(LayoutInflater.from(context).inflate(R.layout.notification_layout, parent, false));
                break;
            case VIEW_TYPE_LOADING:
                viewHolder = new ProgressHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_loading, parent, false));
                break;
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // The placeholder is found by position, not by content. With isLoaderVisible true and 11
        // elements, index 10 is the spinner row.
        return isLoaderVisible && position == notificationlists.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NotificationHolder) {
            NotificationHolder notificationHolder = (NotificationHolder) holder;
            Notification notificationlist = notificationlists.get(position);
            String previousDate = "";
            // Row 0 compares against an empty string, so it shows its header whenever its local
            // day is not empty.
            if (position > 0) {
                previousDate = notificationlists.get(position - 1).getNotificationdate();
                previousDate = localDay(previousDate);
            }
            // Only the local yyyy-MM-dd day counts. Two items on the same day with different times
            // share one header.
            if (previousDate.equalsIgnoreCase(localDay(notificationlist.getNotificationdate()))) {
                notificationHolder.tvDateHeader.setVisibility(View.GONE);
            } else {
                notificationHolder.tvDateHeader.setVisibility(View.VISIBLE);
            }
            notificationHolder.tvBody.setText(notificationlist.getBody());
            notificationHolder.tvTitle.setText(notificationlist.getTitle());
            // Read items get the read tint and unread ones the primary dark tint on the icon
            // button.
            if (notificationlist.getIsread()) {
                notificationHolder.fabCheckImages.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.notification_read_background_dark)));
            } else {
                notificationHolder.fabCheckImages.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.colorPrimaryDark)));
            }
            // Only these message ids set an icon. Any other id leaves whatever image the recycled
            // view already had.
            switch (notificationlist.getMessageId()) {
                case "2":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_tip);
                    break;
                case "4":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_complete);
                    break;
                case "17":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_system_update);
                    break;
                case "18":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_system_update);
                    break;
                case "23":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_system_update);
                    break;
                case "24":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_arrived);
                    break;
                case "29":
                    notificationHolder.fabCheckImages.setImageResource(R.drawable.ic_notification_system_update);
                    break;
            }
            Date date;
            try {
                // The display time is formatted in the device time zone. The "today" check below
                // uses the local day as well.
                date = simpleDateFormatYY_MM_DD_HH_MM_SS.parse(notificationlist.getNotificationdate());
                // Formatted as a 12-hour local time, so 23:30 UTC shows as 01:30 AM on a device at
                // UTC+2.
                notificationHolder.tvDate.setText(simpleDateFormat_MM_SS_A.format(date));
                if (currentDate.equalsIgnoreCase(simpleDateFormat.format(date))) {
                    notificationHolder.tvDateHeader.setText(context.getResources().getString(R.string.today));
                } else {
                    String dateHeaderString = simpleDateFormatDifferentFormat.format(date);
                    notificationHolder.tvDateHeader.setText(dateHeaderString);
                }
            } catch (ParseException e) {
                // On a parse failure, the time and the header keep their previous text and the
                // exception is sent to Sentry.
                Sentry.captureException(e);
            }
            // Shows a spinner drawable while loading and a half-size thumbnail first. Both
            // original and transformed images are cached on disk, and the profile placeholder is
            // shown if loading fails.
            Glide.with(context).load(notificationlist.getProfileUrl())
                    .placeholder(CircularProgressBar.getProgressBar(context))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.ic_profile_placeholder).into(notificationHolder.userProfilePic);
            // Reports the position given to this bind, together with true, to the listener passed
            // in the constructor.
            notificationHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListner.onItemClick(position, true);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the placeholder row as well while isLoaderVisible is true.
        return notificationlists.size();

    }

    /**
     * Expects the list to end with the placeholder from addLoading: it drops the last element and
     * notifies only that removal. On an empty list the index is -1 and getItem throws.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = notificationlists.size() - 1;
        Notification item = getItem(position);
        if (item != null) {
            notificationlists.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Clears the list that the fragment also holds, then rebinds every row.
        notificationlists.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<Notification> notifications) {
        // Uses a full rebind rather than a range insert, which also refreshes each row's header
        // choice, since that depends on the row above.
        notificationlists.addAll(notifications);
        notifyDataSetChanged();
    }

    public Notification getItem(int position) {
        return notificationlists.get(position);
    }

    /**
     * Converts a UTC server time to the device-local yyyy-MM-dd day; 23:30 UTC on a UTC+2 device
     * falls on the next day. If parsing fails, the first 10 characters of the raw string are used
     * as the day.
     */
    private String localDay(String notificationDate) {
        try {
            return simpleDateFormat.format(simpleDateFormatYY_MM_DD_HH_MM_SS.parse(notificationDate));
        } catch (ParseException e) {
            return notificationDate.substring(0, 10);
        }
    }

    /**
     * The flag is set before the insert is notified, so getItemViewType already returns the
     * loading type for the new last index. The empty Notification only holds that slot.
     */
    public void addLoading() {
        isLoaderVisible = true;
        notificationlists.add(new Notification());
        notifyItemInserted(notificationlists.size() - 1);
    }


    /**
     * Looks up the row's views once per inflated row, and onBindViewHolder fills them.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvBody, tvDate, tvDateHeader;
        CircleImageView userProfilePic;
        FloatingActionButton fabCheckImages;
        CardView cardViewRoot;


        NotificationHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBody = itemView.findViewById(R.id.tvBody);
            tvDate = itemView.findViewById(R.id.tvDate);
            userProfilePic = itemView.findViewById(R.id.userProfilePic);
            fabCheckImages = itemView.findViewById(R.id.fabCheckImages);
            tvDateHeader = itemView.findViewById(R.id.tvDateHeader);
            cardViewRoot = itemView.findViewById(R.id.cardViewRoot);
        }
    }

    /**
     * Holds only the spinner of the loading row. onBindViewHolder binds nothing for it.
     */
    class ProgressHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressCircular;

        ProgressHolder(View itemView) {
            super(itemView);
            progressCircular = itemView.findViewById(R.id.progressCircular);
        }
    }
}
