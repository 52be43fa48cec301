/*
 * Shows the photos and videos of one side of a booking passed in by the caller, and lets the user
 * select and delete them through a toolbar action mode. onCreate reads the list and booking from
 * the intent, the adapter's taps feed onListItemSelect, and the action mode's delete calls
 * deletePhotos, which edits the photos list in place and overwrites that side's node in Firebase.
 * Leaving by back or up always returns the current list with RESULT_OK.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenlerix.pro.R;
import com.zenlerix.pro.listner.PhotoActionModeListener;
import com.zenlerix.pro.listner.ToolbarActionModeCallback;
import com.zenlerix.pro.ui.base.view.BaseActivity;
import com.zenlerix.pro.ui.dashboard.adapter.BeforeafterPhotosBigAdapter;
import com.zenlerix.pro.ui.message.model.Photos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists one side (before or after) of a booking's photos full width. Selected photos can be
 * deleted; the remaining list is written back to the booking and returned to the caller as
 * "images".
 */
public class BeforeAfterPhotosListActivity extends BaseActivity {

    private BeforeafterPhotosBigAdapter beforeafterPhotosBigAdapter;
    private ActionMode mActionMode;
    private RecyclerView recyclerViewPhotos;
    /**
     * Replaced in onCreate by the list from the intent; deletePhotos removes entries from it and
     * onBackPressed returns it.
     */
    private ArrayList<Photos> photos = new ArrayList<>();
    /**
     * Index of the photo that was tapped to open this screen; onStart scrolls to it.
     */
    private int position = 0;
    private int bookingId;
    /**
     * Chooses the Firebase node deletePhotos overwrites: before_images when true, after_images
     * when false.
     */
    private boolean isBeforeButtonSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_after_photos_list);
        recyclerViewPhotos = findViewById(R.id.recyclerViewPhotos);
        TextView tvSelect = findViewById(R.id.tvSelect);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // The caller passes the full list of the selected side.
        photos = intent.getParcelableArrayListExtra("photos");
        bookingId = intent.getIntExtra("bookingId", 0);
        isBeforeButtonSelected = intent.getBooleanExtra("isBeforeButtonSelected", true);
        position = intent.getIntExtra("position", 0);
        // Passing -1 opens action mode without selecting any photo, so the user can then tap
        // photos to select them.
        tvSelect.setOnClickListener(v -> onListItemSelect(-1));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(intent.getStringExtra("title"));
        }
        // Taps change selection while action mode is active; otherwise a video entry (no url)
        // opens the player.
        beforeafterPhotosBigAdapter = new BeforeafterPhotosBigAdapter(photos, this, (position, isLongClick) -> {
            if (mActionMode != null) {
                onListItemSelect(position);
            } else if (photos.get(position).getUrl() == null) {
                startActivity(new Intent(this, VideoPlayerActivity.class)
                        .putExtra("videoUrl", photos.get(position).getVideourl()));
            }
        });
        recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewPhotos.setHasFixedSize(false);
        recyclerViewPhotos.setAdapter(beforeafterPhotosBigAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Gives the list time to lay out before scrolling to the tapped photo.
        new Handler(Looper.getMainLooper()).postDelayed(() -> recyclerViewPhotos.smoothScrollToPosition(position), 2000);
    }

    /**
     * Up uses the same path as back, so the caller gets the edited list either way.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The result is set even when nothing was deleted, in which case it holds the same entries
        // that came in.
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("images", photos);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Drops the selected photos, then writes the rest to the booking under their new indexes, the
     * way the photos sheet stores them.
     */
    private void deletePhotos() {
        List<Map<String, Object>> images = new ArrayList<>();
        // Walks from the end so removing an entry does not shift the ones still to be checked:
        // with a, b, c, d and b, c selected, index 2 goes, then index 1, leaving a, d.
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (photos.get(i).isSelected()) {
                photos.remove(i);
            }
        }
        for (int i = 0; i < photos.size(); i++) {
            Photos photo = photos.get(i);
            // Each remaining photo gets its new index in the list, for example d moves from 3 to
            // 1.
            photo.setMainListPosition(i);
            Map<String, Object> map = new HashMap<>();
            map.put("height", photo.getHeight());
            map.put("width", photo.getWidth());
            map.put("creation_date", photo.getCreation_date());
            // A photo has a url and a video has none, so the map keeps the keys of whichever kind
            // the entry is.
            if (photo.getUrl() != null) {
                map.put("url", photo.getUrl());
            } else {
                map.put("videourl", photo.getVideourl());
                map.put("videourl_thumb", photo.getVideourl_thumb());
            }
            images.add(map);
        }
        // setValue replaces the whole node with this list, so entries removed here are removed on
        // the server too.
        FirebaseDatabase.getInstance().getReference()
                .child("booking_details")
                .child("id_" + bookingId)
                .child(isBeforeButtonSelected ? "before_images" : "after_images")
                .setValue(images);
        beforeafterPhotosBigAdapter.notifyDataSetChanged();
    }

    /**
     * Here position is a list index, or -1 to only refresh the action mode and its title.
     */
    private void onListItemSelect(int position) {
        if (position != -1) {
            beforeafterPhotosBigAdapter.setSelection(position);
        }
        boolean hasCheckedItems = beforeafterPhotosBigAdapter.getSelectedCount() > 0;

        // Action mode starts on the first call even if nothing is selected yet; later calls only
        // keep it open while at least one photo is selected.
        if (mActionMode == null) {
            mActionMode = startSupportActionMode(new ToolbarActionModeCallback(this, beforeafterPhotosBigAdapter, photos,
                    new PhotoActionModeListener() {
                        @Override
                        public void selectAll() {
                            beforeafterPhotosBigAdapter.selectAll(true);
                            // Refreshes the title to the new count; if the list is empty the count
                            // is zero and action mode finishes.
                            onListItemSelect(-1);
                        }

                        @Override
                        public void delete() {
                            // Deletes before finishing, because destroy() clears the selection.
                            deletePhotos();
                            mActionMode.finish();
                        }

                        @Override
                        public void destroy() {
                            beforeafterPhotosBigAdapter.selectAll(false);
                            // Clearing this lets the next selection start a new action mode
                            // instead of updating a finished one.
                            mActionMode = null;
                        }
                    }));
        } else if (!hasCheckedItems) {
            // Finishing runs destroy, which sets mActionMode to null, so the title below is
            // skipped.
            mActionMode.finish();
        }

        if (mActionMode != null) {
            mActionMode.setTitle(beforeafterPhotosBigAdapter.getSelectedCount() + " selected");
        }
    }
}
