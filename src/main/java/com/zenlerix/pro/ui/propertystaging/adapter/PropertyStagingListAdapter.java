/*
 * Shows staging entries in a list whose rows each show a title, a description, the property's
 * address, a reformatted update date, a photo count and a nested horizontal strip of images. The
 * adapter holds two lists. One is the caller's list, which it displays and changes in place. The
 * other is a private backup of every entry given to it, which search filters from. addItem and
 * updateItem keep both lists in step and use each entry's position field as its index in the
 * backup. addItem sets that field, while entries passed to the constructor keep whatever position
 * they already carry.
 */
package com.zenlerix.pro.ui.propertystaging.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.databinding.ItemStaging;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.dto.propertystaging.PropertyStaging;
import com.zenlerix.pro.ui.propertystaging.activity.PropertyStagingListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PropertyStagingListAdapter extends RecyclerView.Adapter<PropertyStagingListAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list, held by reference, so search, addItem and clear change what the caller
     * sees as well.
     */
    private final List<PropertyStaging> stagingDTOS;
    /**
     * Every entry given to the adapter, in insertion order, which search rebuilds the shown list
     * from and whose indexes updateItem looks up through getPosition; the capacity of 1000 only
     * pre-sizes it.
     */
    private final List<PropertyStaging> stagingDtosBackup = new ArrayList<>(1000);
    private LayoutInflater layoutInflater;
    /**
     * Reads a 24-hour timestamp; outputDateFormat rewrites it as day, short month name, year and
     * 12-hour time with AM/PM.
     */
    private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private final SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    private final PropertyDetails propertyDetails;
    private final PropertyStagingListActivity.OnActionClick onActionClick;

    public PropertyStagingListAdapter(
            Context applicationContext,
            List<PropertyStaging> stagingDTOS,
            PropertyDetails propertyDetails,
            PropertyStagingListActivity.OnActionClick onActionClick) {
        this.context = applicationContext;
        this.stagingDTOS = stagingDTOS;
        this.stagingDtosBackup.addAll(stagingDTOS);
        this.propertyDetails = propertyDetails;
        this.onActionClick = onActionClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created on the first call and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }

        ItemStaging itemStaging = ItemStaging.inflate(layoutInflater, parent, false);
        return new ViewHolder(itemStaging);
    }

    @Override
    public int getItemCount() {
        return stagingDTOS.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertyStaging propertyStaging = stagingDTOS.get(position);

        // images
        if (propertyStaging.getPropertyImages().size() > 0) {
            holder.itemStaging.recyclerViewStagingImagesAndVideos.setVisibility(View.VISIBLE);
            // A fresh nested adapter and layout manager are set on every bind, so a recycled row
            // never keeps the previous entry's images; the entry's own position is passed so photo
            // clicks can report their row.
            PropertyStagingPhotoListAdapter propertyStagingPhotoListAdapter =
                    new PropertyStagingPhotoListAdapter(
                            context,
                            propertyStaging,
                            propertyStaging.getPosition(),
                            onActionClick);
            holder.itemStaging.recyclerViewStagingImagesAndVideos.setLayoutManager(
                    new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            holder.itemStaging.recyclerViewStagingImagesAndVideos.setAdapter(
                    propertyStagingPhotoListAdapter);
        } else {
            holder.itemStaging.recyclerViewStagingImagesAndVideos.setVisibility(View.GONE);
        }

        // title description address date photo count
        holder.itemStaging.tvTitle.setText(propertyStaging.getTitle());
        holder.itemStaging.tvDescription.setText(propertyStaging.getDescription());
        // Every row shows the same address, taken from the one PropertyDetails given to the
        // constructor.
        holder.itemStaging.tvAddress.setText(propertyDetails.getFullAddress());
        // A null or unparseable date string throws into the catch, and a null parse result takes
        // the first branch; either way the raw string is shown unchanged.
        try {
            Date date = inputDateFormat.parse(propertyStaging.getDate_updated());
            if (date == null) {
                holder.itemStaging.tvPostedByAndDate.setText(propertyStaging.getDate_updated());
            } else {
                holder.itemStaging.tvPostedByAndDate.setText(outputDateFormat.format(date));
            }
        } catch (Exception e) {
            holder.itemStaging.tvPostedByAndDate.setText(propertyStaging.getDate_updated());
        }
        // Hidden for an entry without images, matching the hidden image strip above.
        if (propertyStaging.getPropertyImages().isEmpty()) {
            holder.itemStaging.tvPhotoCount.setVisibility(View.GONE);
        } else {
            holder.itemStaging.tvPhotoCount.setVisibility(View.VISIBLE);
            holder.itemStaging.tvPhotoCount.setText(
                    String.valueOf(propertyStaging.getPropertyImages().size()));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemStaging itemStaging;

        public ViewHolder(@NonNull ItemStaging itemStaging) {
            super(itemStaging.getRoot());
            this.itemStaging = itemStaging;
        }
    }

    /**
     * The query is matched as given against lowercased title and description, so it must already
     * be lowercase to match; an empty query restores every backed-up entry.
     */
    public void search(String s) {
        stagingDTOS.clear();
        for (PropertyStaging propertyStaging : stagingDtosBackup) {
            if (s.isEmpty()) {
                stagingDTOS.add(propertyStaging);
            } else if (propertyStaging.getTitle().toLowerCase().contains(s)
                    || propertyStaging.getDescription().toLowerCase().contains(s)) {
                stagingDTOS.add(propertyStaging);
            }
        }
        notifyDataSetChanged();
    }

    public void addItem(PropertyStaging note) {
        if (note == null) {
            return;
        }
        // The backup size before adding is the index the entry is about to take, e.g. with 3
        // entries backed up the new one gets position 3.
        note.setPosition(stagingDtosBackup.size());
        // Appended to the shown list even when a search filter is active and the entry would not
        // match it.
        stagingDTOS.add(note);
        stagingDtosBackup.add(note);
        notifyItemInserted(stagingDTOS.size() - 1);
    }

    public void updateItem(PropertyStaging note) {
        if (note == null) {
            return;
        }
        // Replaces the backup slot named by the entry's position, which must be in range or the
        // call throws. The replaced object is then found in the shown list by identity: with
        // backup [A, B, C], a note at position 1 replaces B, and a shown list [B, C] updates index
        // 0. If B was filtered out, nothing is notified.
        PropertyStaging old = stagingDtosBackup.set(note.getPosition(), note);
        for (int i = 0; i < stagingDTOS.size(); i++) {
            if (stagingDTOS.get(i) == old) {
                stagingDTOS.set(i, note);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Empties the caller's list as well as the backup.
     */
    public void clear() {
        stagingDTOS.clear();
        stagingDtosBackup.clear();
        notifyDataSetChanged();
    }
}
