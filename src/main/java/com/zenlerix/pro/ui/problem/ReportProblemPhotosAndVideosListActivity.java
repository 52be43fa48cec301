/*
 * Shows a problem's photos and videos in a full-size vertical list, taken from an intent extra,
 * with a view-only mode that hides the toolbar. Outside selection mode, tapping a video opens the
 * video player. Tapping "select" or an item while selection mode is active toggles selection in a
 * support action mode. The action mode's delete action asks for storage read permission, and once
 * it is granted the selected items are downloaded by an AsyncTask into a Downloads subfolder named
 * after the property id. A progress dialog and a toast report the download. Back returns the list
 * to the caller with RESULT_OK.
 */
package com.zenlerix.pro.ui.problem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.zenlerix.pro.dto.ProblemImages;
import com.zenlerix.pro.listner.PhotoActionModeListener;
import com.zenlerix.pro.listner.ToolbarActionModeReportProblemPhotosAndVideosCallback;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.dashboard.view.VideoPlayerActivity;
import com.zenlerix.pro.ui.problem.adapter.ProblemPhotosAndVideosBigAdapter;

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

public class ReportProblemPhotosAndVideosListActivity extends BaseActivityWithPermission {

    private RecyclerView recyclerViewPhotos;
    private ProblemPhotosAndVideosBigAdapter problemPhotosAndVideosBigAdapter;
    /**
     * Non-null exactly while selection mode is shown; the destroy callback resets it through
     * setNullToActionMode.
     */
    private ActionMode mActionMode;
    /**
     * Replaced in onCreate by the intent's list. That same list goes to the adapter, is scanned by
     * downloadPhoto and is sent back in onBackPressed.
     */
    private ArrayList<ProblemImages> problemImages = new ArrayList<>();
    /**
     * Index scrolled to in onStart; it is read from the intent only in edit mode and otherwise
     * stays 0.
     */
    private int position = 0;
    /**
     * Set only in edit mode, so it stays null when the screen is view-only.
     */
    private File mediaStorageDir;

    /**
     * Rebuilt by each downloadPhoto call; its size gives the dialog's first "0 of N" message, and
     * the task receives a copy.
     */
    ArrayList<PhotoDownload> paths = new ArrayList<>();
    private ProgressDialog pDialog;

    int[] permissions = {Permissions.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_problem_videos_and_photos_list);
        recyclerViewPhotos = findViewById(R.id.recyclerViewPhotos);
        RelativeLayout rlToolbar = findViewById(R.id.rl_toolbar);
        TextView tvSelect = findViewById(R.id.tvSelect);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        boolean isViewOnly = intent.getBooleanExtra("isViewOnly", false);
        problemImages = intent.getParcelableArrayListExtra("problemImages");

        if (isViewOnly) {
            rlToolbar.setVisibility(View.GONE);
        } else {
            // A missing extra gives -1, so the folder becomes "Tidy/-1".
            long propertyId = intent.getLongExtra("propertyId", -1);

            position = intent.getIntExtra("position", 0);

            // Passing -1 opens selection mode, or refreshes its title, without toggling any item.
            tvSelect.setOnClickListener(view -> onListItemSelect(-1));


            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(getResources().getString(com.zenlerix.pro.R.string.problem_photos_and_videos));
            }

            // For property id 42 the folder is Tidy/42 inside the public Downloads directory.
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "Tidy/" + propertyId);

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                // A failed mkdirs is only logged; each later download then fails at
                // FileOutputStream and is skipped.
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("App", "failed to create directory");
                } else {
                    Log.d("App", "Created");
                }
            } else {
                Log.d("App", "Already created");
            }
        }
        // In this lambda, position is the tapped index and shadows the field. Outside selection
        // mode a null photo url marks a video, which plays from its video url or, if that is null,
        // from its thumbnail url; tapping a photo does nothing.
        problemPhotosAndVideosBigAdapter = new ProblemPhotosAndVideosBigAdapter(problemImages, this, (position, selected) -> {
            if (mActionMode != null) {
                onListItemSelect(position);
            } else {
                ProblemImages problemImage = problemImages.get(position);
                if (problemImage.getUrl() == null) {
                    Intent videoPlayerIntent = new Intent(ReportProblemPhotosAndVideosListActivity.this, VideoPlayerActivity.class);
                    videoPlayerIntent.putExtra("videoUrl", problemImage.getVideourl() != null ? problemImage.getVideourl() : problemImage.getVideourl_thumb());
                    startActivity(videoPlayerIntent);
                }
            }
        });
        recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewPhotos.setHasFixedSize(false);
        recyclerViewPhotos.setAdapter(problemPhotosAndVideosBigAdapter);
    }

    private void showDialog() {
        pDialog = new ProgressDialog(this);
        // The maximum is 100 because progress is the percentage of the current file, which starts
        // again for every file.
        pDialog.setMessage("0 of " + paths.size());
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(true);
        pDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the video player, and scrolls two seconds
        // later.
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
        // The list goes back with RESULT_OK on every exit, including the toolbar up arrow.
        intent.putExtra("problemImages", problemImages);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onGranted() {
        // The download collects the selected items before the action mode ends; ending it runs
        // destroy, which calls selectAll(false).
        downloadPhoto();
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    @Override
    public void onDenied() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    /**
     * Example: with no action mode, tapping item 3 calls setSelection(3), starts the mode and sets
     * the title to "1 selected". If the mode is active and the count drops to 0, the mode is
     * finished instead. The count is taken before a new mode starts, so tapping "select" with
     * nothing chosen still opens the mode.
     */
    private void onListItemSelect(int position) {
        if (position != -1) {
            problemPhotosAndVideosBigAdapter.setSelection(position);
        }
        boolean hasCheckedItems = problemPhotosAndVideosBigAdapter.getSelectedCount() > 0;
        if (mActionMode == null) {
            mActionMode = startSupportActionMode(new ToolbarActionModeReportProblemPhotosAndVideosCallback(new PhotoActionModeListener() {
                @Override
                public void selectAll() {
                    problemPhotosAndVideosBigAdapter.selectAll(true);
                    // Calling back in with -1 updates the title to the new count.
                    onListItemSelect(-1);
                }

                @Override
                public void delete() {
                    // Action mode is finished once the permission result arrives, because finish
                    // runs destroy, which calls selectAll(false).
                    checkAndRequestPermissions(ReportProblemPhotosAndVideosListActivity.this, permissions);
                }

                @Override
                public void destroy() {
                    problemPhotosAndVideosBigAdapter.selectAll(false);
                    // Clearing the field lets the next selection start a fresh action mode.
                    setNullToActionMode();
                }
            }));
        } else if (!hasCheckedItems) {
            mActionMode.finish();
        }

        if (mActionMode != null)
            mActionMode.setTitle(problemPhotosAndVideosBigAdapter.getSelectedCount() + " selected");
    }

    public void setNullToActionMode() {
        if (mActionMode != null)
            mActionMode = null;
    }


    private void downloadPhoto() {
        paths.clear();
        // Each selected item is downloaded from its photo url, or from its video url when the
        // photo url is null. Its list index becomes the file name, and the image flag records
        // which url was used.
        for (int position = 0, size = problemImages.size(); position < size; position++) {
            ProblemImages problemImage = problemImages.get(position);
            if (problemImage.getSelected()) {
                paths.add(new PhotoDownload(problemImage.getUrl() != null ? problemImage.getUrl() : problemImage.getVideourl(), position,
                        problemImage.getUrl() != null));
            }
        }
        // No task and no dialog when nothing is selected; the copy keeps the task's list apart
        // from later changes to paths.
        if (!paths.isEmpty()) {
            new DownloadFileFromURL(new ArrayList<>(paths)).execute("");
        }
    }

    /**
     * doInBackground runs off the main thread, while onProgressUpdate and onPostExecute read the
     * counters on the main thread.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        ArrayList<PhotoDownload> paths;
        int processedCount = 0;
        int successCount = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog();
        }

        public DownloadFileFromURL(ArrayList<PhotoDownload> paths) {
            this.paths = paths;
        }

        /**
         * Starts the download.
         */
        @Override
        protected String doInBackground(String... params) {
            // processedCount rises before any step can fail, so skipped items still count toward
            // "N of M". Each failing step is reported to Sentry and the loop moves on to the next
            // item.
            for (PhotoDownload photoDownload : paths) {
                ++processedCount;
                URL url;
                try {
                    url = new URL(photoDownload.getUrl());
                } catch (MalformedURLException e) {
                    Sentry.captureException(e);
                    continue;
                }
                URLConnection connection;
                try {
                    connection = url.openConnection();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
                try {
                    connection.connect();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
                // -1 when the server sends no length, which makes every progress update for this
                // file 0.
                int lenghtOfFile = connection.getContentLength();

                InputStream input;
                try {
                    input = new BufferedInputStream(url.openStream());
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
                OutputStream output;
                String path;
                try {
                    String extension = photoDownload.isImage() ? ".jpg" : ".mp4";
                    // Item 2 as an image becomes "<folder>/2.jpg", and FileOutputStream overwrites
                    // an earlier file with that name.
                    path = mediaStorageDir.getAbsoluteFile() + "/" + photoDownload.getPosition() + extension;
                    output = new FileOutputStream(path);
                } catch (FileNotFoundException e) {
                    Sentry.captureException(e);
                    try {
                        input.close();
                    } catch (IOException closeException) {
                        Sentry.captureException(closeException);
                    }
                    continue;
                }

                boolean failed = false;
                byte[] data = new byte[1024];
                long total = 0;
                int count;

                while (true) {
                    try {
                        if (!((count = input.read(data)) != -1)) break;
                    } catch (IOException e) {
                        Sentry.captureException(e);
                        break;
                    }

                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (lenghtOfFile > 0 ? (int) ((total * 100) / lenghtOfFile) : 0));

                    // writing data to file
                    try {
                        // A failed write is reported and stops this file, which is then removed.
                        output.write(data, 0, count);
                    } catch (IOException e) {
                        Sentry.captureException(e);
                        failed = true;
                        break;
                    }
                }
                // flushing output
                try {
                    output.flush();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    failed = true;
                }
                // closing streams
                try {
                    output.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    failed = true;
                }
                try {
                    input.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                }
                // A failed write, flush or close deletes the partial file; otherwise the item
                // counts as a success.
                if (failed) {
                    new File(path).delete();
                } else {
                    successCount++;
                }
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // The bar shows the current file's percent, and the message shows items handled so
            // far, such as "2 of 5".
            pDialog.setProgress(Integer.parseInt(progress[0]));
            pDialog.setMessage(processedCount + " of " + paths.size());
        }

        @Override
        protected void onPostExecute(String file_url) {
            if (pDialog != null) {
                pDialog.dismiss();
            }
            // One saved file is enough for the success toast; the failure toast appears only when
            // none were saved.
            if (successCount > 0) {
                Toast.makeText(ReportProblemPhotosAndVideosListActivity.this, getResources().getString(R.string.photos_downloaded_successfully_in_library), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ReportProblemPhotosAndVideosListActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
