/*
 * Shows the photos and videos of one staging entry in a vertical list, and lets the user select
 * some and download them into a per-address folder under the public Downloads directory. onCreate
 * checks the intent extras, builds the adapter and creates the folder. Selection runs through
 * onListItemSelect, which starts and ends a contextual action mode. Its Download action sets
 * downloadRequested and asks for write permission. onGranted then collects the selected items and
 * runs DownloadFileFromURL in the background, and both permission outcomes clear the selection.
 * Back returns the entry to the list screen under "stagingDTO".
 */
package com.zenlerix.pro.ui.propertystaging.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.dto.PhotoDownload;
import com.zenlerix.pro.dto.propertystaging.PropertyStaging;
import com.zenlerix.pro.dto.propertystaging.PropertyStagingImage;
import com.zenlerix.pro.listner.StagingPhotoActionModeListener;
import com.zenlerix.pro.listner.ToolbarActionModePropertyStagingPhotoCallback;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.propertystaging.adapter.PropertyStagingPhotosBigAdapter;

import io.sentry.Sentry;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PropertyStagingPhotosListActivity extends BaseActivityWithPermission {
    private RecyclerView recyclerViewPhotos;
    /**
     * Index of the item to scroll to on start, taken from the "position" extra.
     */
    private int position = 0;
    private PropertyStaging stagingDTO;
    private File mediaStorageDir;
    /**
     * Permission codes passed to checkAndRequestPermissions when a download is requested.
     */
    private final int[] permissions = {Permissions.WRITE_EXTERNAL_STORAGE};
    private ActionMode mActionMode;
    private PropertyStagingPhotosBigAdapter stagingPhotosBigAdapter;
    /**
     * Rebuilt by each downloadPhoto call; the task receives a copy, so a later clear leaves a
     * running download unaffected.
     */
    private final ArrayList<PhotoDownload> paths = new ArrayList<>();
    /**
     * Set by the Download action so that destroy() keeps the selection until the permission result
     * arrives; the permission callbacks then clear both the flag and the selection.
     */
    private boolean downloadRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_photos_list);

        recyclerViewPhotos = findViewById(R.id.recyclerViewPhotos);
        TextView tvSelect = findViewById(R.id.tvSelect);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        stagingDTO = intent.getParcelableExtra("stagingDTO");
        long addressId = intent.getLongExtra("addressId", -1);
        long clientId = intent.getLongExtra("clientId", -1);
        // -1 is the default for a missing extra, so the screen closes unless both ids were passed.
        if (addressId == -1 || clientId == -1) {
            finish();
            return;
        }
        this.position = intent.getIntExtra("position", 0);

        int rootObjectPosition = intent.getIntExtra("rootObjectPosition", -1);
        if (rootObjectPosition == -1) {
            finish();
            return;
        }

        // Passing -1 starts the action mode without toggling any item.
        tvSelect.setOnClickListener(v -> onListItemSelect(-1));
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle(getResources().getString(R.string.property_photos_and_videos));
        }

        // Item taps change the selection only while an action mode is active.
        stagingPhotosBigAdapter = new PropertyStagingPhotosBigAdapter(stagingDTO.getPropertyImages(), PropertyStagingPhotosListActivity.this, (position, toShowBottom) -> {
            if (mActionMode != null)
                onListItemSelect(position);
        });

        recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerViewPhotos.setHasFixedSize(false);
        recyclerViewPhotos.setAdapter(stagingPhotosBigAdapter);

        // For addressId 42 this gives Downloads/Tidy/42. A failed mkdirs is only logged; each
        // later file open would then fail for its own item.
        mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "Tidy/" + addressId);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("App", "failed to create directory");
            } else
                Log.d("App", "Created");
        } else
            Log.d("App", "Already created");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Waits 2000 ms so the list has items laid out before scrolling to the requested position.
        new Handler(Looper.getMainLooper()).postDelayed(() -> recyclerViewPhotos.smoothScrollToPosition(position), 2000);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Returns the entry, whose image selection flags the adapter may have changed, to the list
        // screen's result launcher.
        intent.putExtra("stagingDTO", stagingDTO);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGranted() {
        try {
            // Exceptions from collecting the items or starting the task are only logged.
            downloadPhoto();
        } catch (Exception e) {
            Log.e("Exception", " : " + e.getLocalizedMessage());
        }
    }

    /**
     * Collects the selected items in list order, preferring url over videourl and marking an item
     * as an image when url is set. With item 0 a selected photo and item 2 a selected video, paths
     * holds (url0, 0, image) and (videourl2, 2, video).
     */
    private void downloadPhoto() {
        paths.clear();
        for (int i = 0, li = stagingDTO.getPropertyImages().size(); i < li; i++) {
            PropertyStagingImage photo = stagingDTO.getPropertyImages().get(i);
            if (photo.isSelected()) {
                paths.add(new PhotoDownload(photo.getUrl() != null ? photo.getUrl() : photo.getVideourl(), i, photo.getUrl() != null));
            }
        }

        // The selection is cleared only after it has been read into paths, and only for the
        // download flow.
        if (downloadRequested) {
            downloadRequested = false;
            stagingPhotosBigAdapter.selectAll(false);
        }
        if (!paths.isEmpty()) {
            // The task ignores its string arguments, so a single placeholder is passed.
            String[] urls = {""};
            new DownloadFileFromURL(new ArrayList<>(paths)).execute(urls);
        }
    }

    @Override
    public void onDenied() {
        if (downloadRequested) {
            downloadRequested = false;
            stagingPhotosBigAdapter.selectAll(false);
        }
    }

    /**
     * Turns on the adapter's action mode and toggles the item unless the position is -1. It starts
     * the contextual action bar if none is open, or finishes the open one when nothing is left
     * selected, and then shows the count as the title.
     */
    private void onListItemSelect(int position) {
        stagingPhotosBigAdapter.setActionModeOn(true);
        if (position != -1) {
            stagingPhotosBigAdapter.setSelection(position);
        }
        boolean hasCheckedItems = stagingPhotosBigAdapter.getSelectedCount() > 0;

        if (mActionMode == null) {
            // Start the contextual action bar
            mActionMode = startSupportActionMode(new ToolbarActionModePropertyStagingPhotoCallback(new StagingPhotoActionModeListener() {
                @Override
                public void selectAll() {
                    // Selects every item, then re-enters with -1 to refresh the title without
                    // toggling anything.
                    stagingPhotosBigAdapter.selectAll(true);
                    onListItemSelect(-1);
                }

                @Override
                public void download() {
                    // The flag is set before finishing the action mode, so destroy() keeps the
                    // selection for downloadPhoto to read.
                    downloadRequested = true;
                    PropertyStagingPhotosListActivity.this.checkAndRequestPermissions(PropertyStagingPhotosListActivity.this, permissions);
                    mActionMode.finish();
                }

                @Override
                public void destroy() {
                    stagingPhotosBigAdapter.setActionModeOn(false);
                    // Outside the download flow, closing the action bar clears the selection.
                    if (!downloadRequested)
                        stagingPhotosBigAdapter.selectAll(false);
                    setNullToActionMode();
                }
            }));
        } else if (!hasCheckedItems) {
            // The action mode is already open and the last selected item was just deselected.
            mActionMode.finish();
            stagingPhotosBigAdapter.setActionModeOn(false);
        }
        if (mActionMode != null)
            mActionMode.setTitle(stagingPhotosBigAdapter.getSelectedCount() + " selected");
    }

    public void setNullToActionMode() {
        if (mActionMode != null)
            mActionMode = null;
    }

    /**
     * Downloads each item one after another on a background thread into mediaStorageDir, named by
     * item position with .jpg for images and .mp4 for videos. A failure at any step is sent to
     * Sentry and moves on to the next item. successCount counts the files that were fully written,
     * flushed and closed.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        ArrayList<PhotoDownload> paths;
        int index = 0;
        int successCount = 0;

        public DownloadFileFromURL(ArrayList<PhotoDownload> paths) {
            this.paths = paths;
        }

        @Override
        protected String doInBackground(String... strings) {
            for (PhotoDownload photoDownload : paths) {
                index++;
                URL url = null;
                try {
                    url = new URL(photoDownload.getUrl());
                } catch (MalformedURLException e) {
                    Sentry.captureException(e);
                    continue;
                }
                URLConnection conection = null;
                try {
                    conection = url.openConnection();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
                try {
                    conection.connect();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }

                // input stream to read file
                InputStream input = null;
                try {
                    input = new BufferedInputStream(url.openStream());
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }

                OutputStream output = null;
                try {
                    // Item 2, a video, in the folder for address 42 becomes .../Tidy/42/2.mp4; an
                    // existing file of that name is truncated and overwritten.
                    output = new FileOutputStream(String.valueOf(mediaStorageDir.getAbsoluteFile() + "/" + photoDownload.getPosition() + (photoDownload.isImage()?".jpg":".mp4")));
                } catch (FileNotFoundException e) {
                    Sentry.captureException(e);
                    try {
                        input.close();
                    } catch (IOException ex) {
                        Sentry.captureException(ex);
                    }
                    continue;
                }

                // Copies the stream in chunks of up to 1024 bytes.
                byte data[] = new byte[1024];
                while (true) {
                    int count;
                    try {
                        count = input.read(data);
                    } catch (IOException e) {
                        Sentry.captureException(e);
                        break;
                    }
                    // At end of stream the output is flushed and closed, then the input is closed.
                    // A flush or output-close failure breaks out before the item is counted.
                    if (count == -1) {
                        try {
                            output.flush();
                        } catch (IOException e) {
                            Sentry.captureException(e);
                            break;
                        }

                        // closing streams
                        try {
                            output.close();
                        } catch (IOException e) {
                            Sentry.captureException(e);
                            break;
                        }
                        try {
                            input.close();
                        } catch (IOException e) {
                            Sentry.captureException(e);
                        }
                        successCount++;
                        break;
                    }
                    // writing data to file
                    try {
                        // A failed write is reported and the partial file is removed.
                        output.write(data, 0, count);
                    } catch (IOException e) {
                        Sentry.captureException(e);
                        try {
                            output.close();
                        } catch (IOException ex) {
                            Sentry.captureException(ex);
                        }
                        new File(mediaStorageDir.getAbsoluteFile() + "/" + photoDownload.getPosition() + (photoDownload.isImage()?".jpg":".mp4")).delete();
                        break;
                    }
                }
                // These closes run on every exit from the copy loop, including after a successful
                // copy, where the streams were already closed above.
                try {
                    output.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                }
                try {
                    input.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                }
            }

            // The return value is unused; onPostExecute reports from successCount instead.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Shown on the main thread once the loop ends; success only when a file was saved.
            if (successCount > 0) {
                // With 3 items selected and only 1 saved, the success message is still shown.
                Toast.makeText(PropertyStagingPhotosListActivity.this, getResources().getString(R.string.photos_downloaded_successfully_in_library),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(PropertyStagingPhotosListActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
