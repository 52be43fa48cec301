/*
 * Shows a vertical list of chat photos passed in the launching intent, lets the user pick some
 * through a toolbar action mode, and saves the picked ones into a per-booking folder under the
 * public Downloads directory. onCreate reads the extras, makes the target folder and wires the
 * adapter. The download action asks for read-storage permission, and onGranted then gathers the
 * selected photos into paths and starts DownloadFileFromURL, which streams each URL to a file on a
 * background thread while a progress dialog counts files. Back or up returns the photo list as the
 * activity result.
 */
package com.zenlerix.pro.ui.message.view;

import android.app.Activity;
import android.app.Dialog;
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
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.dto.PhotoDownload;
import com.zenlerix.pro.listner.OnItemClickListner;
import com.zenlerix.pro.listner.PhotoActionModeDownloadListener;
import com.zenlerix.pro.listner.ToolbarActionModeChatPhotosCallback;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.message.adapter.ChatPhotosBigAdapter;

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
import java.util.Date;

public class MessagePhotosListActivity extends BaseActivityWithPermission {

    /**
     * Dialog id given to showDialog and dismissDialog; onCreateDialog builds the progress dialog
     * for it and returns null for any other id.
     */
    public static final int progress_bar_type = 0;
    private ProgressDialog pDialog;
    private RecyclerView recyclerViewPhotos;
    private ActionBar actionBar;
    /**
     * Replaced in onCreate by the "photos" extra; the adapter, the action mode callback,
     * downloadPhoto and the back result all work on this one list object.
     */
    private ArrayList<MessagePhoto> photos = new ArrayList<>();
    private ChatPhotosBigAdapter chatPhotosBigAdapter;
    private ActionMode mActionMode;
    /**
     * Index that onStart scrolls to; it stays 0 in view-only mode because only the other branch of
     * onCreate reads the "position" extra.
     */
    private int position = 0;
    private TextView tvSelect;
    private RelativeLayout rlToolbar;
    /**
     * Set only when the screen is not view-only, since only that branch of onCreate assigns it.
     */
    private File mediaStorageDir;
    /**
     * Selected photos with their indexes in photos, rebuilt on each downloadPhoto call;
     * onCreateDialog reads its size for the first "0 of N" text.
     */
    ArrayList<PhotoDownload> paths = new ArrayList<>();
    /**
     * Passed to checkAndRequestPermissions; the outcome arrives through onGranted or onDenied.
     */
    int[] permissions = new int[]{Permissions.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_photos_list);
        recyclerViewPhotos = findViewById(R.id.recyclerViewPhotos);
        rlToolbar = findViewById(R.id.rl_toolbar);
        tvSelect = findViewById(R.id.tvSelect);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        Intent i = getIntent();
        boolean isViewOnly = i.getBooleanExtra("isViewOnly", false);
        photos = i.getParcelableArrayListExtra("photos");

        // In view-only mode rl_toolbar is hidden, and the select listener, title and download
        // folder are left unset.
        if (isViewOnly) {
            rlToolbar.setVisibility(View.GONE);
        } else {
            String title = i.getStringExtra("title");
            boolean isBeforeButtonSelected = i.getBooleanExtra("isBeforeButtonSelected", true);

            // Callers put "bookingId" as a String (booking chat) or an int (direct chat).
            String bookId = String.valueOf(i.getExtras().get("bookingId"));
            position = i.getIntExtra("position", 0);

            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means there is no index to change; onListItemSelect then only starts the
                    // action mode or updates its title.
                    onListItemSelect(-1);
                }
            });

            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setTitle(title);
            }
            // The folder is Downloads/Tidy/Chat/<bookId>, e.g. Downloads/Tidy/Chat/42, and mkdirs
            // also creates missing parent folders. A failure is only logged, so later file writes
            // into it fail one by one in the task.
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "Tidy/Chat/" + bookId);

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Log.d("App", "failed to create directory");
                } else {
                    Log.d("App", "Created");
                }
            } else {
                Log.d("App", "Already created");
            }
        }


        // Taps change the selection only while an action mode is active; before that they are
        // ignored.
        chatPhotosBigAdapter = new ChatPhotosBigAdapter(photos, MessagePhotosListActivity.this, new OnItemClickListner() {
            @Override
            public void onItemClick(int position, boolean clickFromMenu) {
                if (mActionMode != null) {
                    onListItemSelect(position);
                }
            }
        });
        recyclerViewPhotos.setLayoutManager(new LinearLayoutManager(MessagePhotosListActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerViewPhotos.setHasFixedSize(false);
        recyclerViewPhotos.setAdapter(chatPhotosBigAdapter);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Reached through showDialog in onPreExecute. N in "0 of N" is the size of paths when the
        // dialog is first built, and the bar runs 0 to 100 for the file currently downloading.
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("0 of " + paths.size());
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart posts a scroll to position on the main thread two seconds later, so
        // returning to the screen scrolls there again.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            public void run() {
                recyclerViewPhotos.smoothScrollToPosition(position);
            }
        }, 2000);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Sends photos back under "images" with RESULT_OK, for both the back key and the toolbar
        // up arrow.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("images", photos);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onGranted() {
        downloadPhoto();
    }

    @Override
    public void onDenied() {

    }

    /**
     * Applies the selection for selectedIndex unless it is -1, then starts the action mode if none
     * exists, finishes it when nothing is selected, and sets its title to the count, e.g. "3
     * selected".
     */
    private void onListItemSelect(int selectedIndex) {
        if (selectedIndex != -1)
            chatPhotosBigAdapter.setSelection(selectedIndex);

        boolean hasCheckedPhotos = chatPhotosBigAdapter.getSelectedCount() > 0;

        // A new mode is started even when the count is 0, for example when the select label is
        // tapped with nothing chosen.
        if (mActionMode == null) {
            mActionMode = startSupportActionMode(new ToolbarActionModeChatPhotosCallback(
                            MessagePhotosListActivity.this, chatPhotosBigAdapter,
                            photos, new PhotoActionModeDownloadListener() {
                        @Override

                        public void selectAll() {
                            // After selecting every photo the method calls itself with -1, which
                            // only refreshes the title because the mode already exists.
                            chatPhotosBigAdapter.selectAll(true);
                            onListItemSelect(-1);
                        }

                        @Override
                        public void download() {
                            // Only asks for permission here; the download itself starts later in
                            // onGranted.
                            checkAndRequestPermissions(MessagePhotosListActivity.this, permissions);

                            mActionMode.finish();
                        }

                        @Override
                        public void destroy() {
                            // Clears every selection and drops the mode reference, so the next
                            // selection starts a fresh mode.
                            chatPhotosBigAdapter.selectAll(false);
                            setNullToActionMode();
                        }
                    })
            );
        } else if (!hasCheckedPhotos) {
            // Ends the mode once the last photo is deselected.
            if (mActionMode != null)
                mActionMode.finish();
        }

        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(chatPhotosBigAdapter.getSelectedCount()) + " selected");
        }
    }

    public void setNullToActionMode() {
        if (mActionMode != null)
            mActionMode = null;
    }

    /**
     * Downloads each PhotoDownload in list order, one after another on the task's background
     * thread. A failure at any step skips to the next photo instead of ending the task.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        ArrayList<PhotoDownload> paths;
        /**
         * Counts photos started, so it equals k while the k-th photo downloads, for the "k of N"
         * message.
         */
        int index = 0;
        /**
         * Set when any file hit a read, write, flush or close error; it suppresses the success
         * toast.
         */
        boolean writeFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog(progress_bar_type);
        }

        public DownloadFileFromURL(ArrayList<PhotoDownload> paths) {
            this.paths = paths;
        }

        @Override
        protected String doInBackground(String... fileUrl) {
            int count;


            for (PhotoDownload p : paths) {
                // Incremented before any check, so photos that are skipped still count toward "k
                // of N".
                index++;
                URL url = null;
                try {
                    url = new URL(p.getUrl());
                } catch (MalformedURLException e) {
                    Sentry.captureException(e);
                    continue;
                }
                URLConnection conexion = null;
                try {
                    conexion = url.openConnection();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;

                }
                try {
                    conexion.connect();
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }
                // getContentLength returns -1 when the server gives no length; in that case no
                // progress is published for this photo.
                int lengthOfFile = conexion.getContentLength();
                InputStream input = null;
                try {
                    // download the file
                    input = new BufferedInputStream(url.openStream());
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
                OutputStream output = null;
                // The name is the photo's list index, then the current time in milliseconds, e.g.
                // "3_<millis>.jpg", so saving the same photo twice gives two files.
                String outPath = mediaStorageDir.getAbsoluteFile() + "/" + p.getPosition() + "_" + new Date().getTime() + ".jpg";
                try {
                    output = new FileOutputStream(outPath);
                } catch (FileNotFoundException e) {
                    Sentry.captureException(e);
                    // input must be closed here because continue skips the close at the end of the
                    // loop body.
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                    continue;
                }
                byte data[] = new byte[1024];
                long total = 0;
                boolean failed = false;
                while (true) {
                    try {
                        // read returns -1 at end of stream, which ends the copy normally.
                        if (!((count = input.read(data)) != -1)) break;

                    } catch (IOException e) {
                        Sentry.captureException(e);
                        failed = true;
                        break;
                    }
                    total += count;
                    // The percentage uses long arithmetic, e.g. 51200 of 102400 bytes gives
                    // (51200*100)/102400 = 50, and it starts again from 0 for each photo.
                    if (lengthOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    try {
                        output.write(data, 0, count);
                    } catch (IOException e) {
                        Sentry.captureException(e);
                        failed = true;
                        break;
                    }
                }
                try {
                    output.flush();
                } catch (IOException
                        e) {
                    Sentry.captureException(e);
                    failed = true;
                }
                try {
                    output.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    failed = true;
                }
                // A partly written file is deleted, so only complete files stay in the folder.
                if (failed) {
                    writeFailed = true;
                    new File(outPath).delete();
                }
                try {

                    input.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the main thread with the latest percentage; the text uses the task's own
            // list size, e.g. "2 of 5".
            pDialog.setProgress(Integer.parseInt(progress[0]));
            pDialog.setMessage(index + " of " + paths.size());
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs once the task ends. The success toast shows unless a file could not be fully
            // saved.
            dismissDialog(progress_bar_type);
            if (!writeFailed)
                Toast.makeText(MessagePhotosListActivity.this, getResources().getString(R.string.photos_downloaded_successfully_in_library), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * i counts every photo, selected or not, so each PhotoDownload keeps the photo's index in the
     * full list: selecting items 0 and 2 of three gives positions 0 and 2, which become the file
     * name prefixes.
     */
    private void downloadPhoto() {
        paths.clear();
        int i = 0;
        for (MessagePhoto p : photos) {
            if (p.isSelected()) {

                paths.add(new PhotoDownload(p.getImageurl(), i));
            }
            i++;
        }

        // With nothing selected no task starts and no dialog appears.
        if (!paths.isEmpty()) {
            // The task gets its own copy, so a later downloadPhoto that clears paths leaves a
            // running task's list alone.
            new DownloadFileFromURL(new ArrayList<>(paths)).execute("");
        }
    }
}
