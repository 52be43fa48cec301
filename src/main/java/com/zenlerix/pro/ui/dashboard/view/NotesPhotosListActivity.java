/*
 * Shows the note photos passed in through the intent as a vertical list, lets the user pick some
 * in a toolbar action mode, and saves the picked ones into a per-booking folder under the public
 * Downloads directory. onCreate reads the photos, booking id and date, and start position, then
 * builds the adapter and prepares the folder. Selection runs through onListItemSelect, and the
 * action-mode listener's download() calls onGranted and then downloadPhoto. downloadPhoto collects
 * the selected photos into paths and hands a copy to DownloadFileFromURL, which streams each URL
 * to "<index>.jpg" on a background thread while updating the shared pDialog. Going back returns
 * the photo list as the activity result.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.ProgressDialog;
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
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.dto.PhotoDownload;
import com.zenlerix.pro.listner.NotePhotoActionModeListener;
import com.zenlerix.pro.listner.ToolbarActionModeNotePhotoCallback;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.dashboard.adapter.NotePhotosBigAdapter;

import io.sentry.Sentry;

import java.io.BufferedInputStream;
import java.io.Closeable;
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

public class NotesPhotosListActivity extends BaseActivityWithPermission {


    /**
     * Holds the selection state; onListItemSelect and the action-mode listener both read and
     * change it.
     */
    private NotePhotosBigAdapter notePhotosBigAdapter;
    /**
     * Non-null only while the selection action mode is shown; the adapter's click callback ignores
     * taps while it is null, so a selection session can start only from tvSelect.
     */
    private ActionMode mActionMode;
    private RecyclerView recyclerViewPhotos;
    /**
     * Target folder built in onCreate; doInBackground writes every downloaded file here.
     */
    private File mediaStorageDir;
    private ArrayList<NotePhotos> photos = new ArrayList<>();
    private ProgressDialog pDialog;
    /**
     * Row to scroll to after start, from the "position" extra, default 0.
     */
    private int position = 0;
    /**
     * Selected photos rebuilt by each downloadPhoto call; showDialog reads its size for the "0 of
     * N" text.
     */
    private final ArrayList<PhotoDownload> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_after_photos_list);
        recyclerViewPhotos = findViewById(R.id.recyclerViewPhotos);
        TextView tvSelect = findViewById(R.id.tvSelect);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        // Replaces the empty initial list with the intent's list; the adapter wraps this same
        // object and onBackPressed returns it.
        photos = intent.getParcelableArrayListExtra("photos");
        // Falls back to -1 when the extra is missing; the value only feeds the folder name.
        int bookingID = intent.getIntExtra("bookingId", -1);
        String bookingDate = intent.getStringExtra("bookingDate");
        position = intent.getIntExtra("position", 0);
        tvSelect.setOnClickListener(v -> {
            try {
                // -1 toggles no item; it only opens the action mode, or refreshes its title, with
                // the current selection.
                onListItemSelect(-1);
            } catch (Exception e) {
                Sentry.captureException(e);
            }
        });
        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.notes_photos));
        }
        // Taps are forwarded only while the action mode is active; the lambda's position is the
        // tapped row and shadows the field.
        notePhotosBigAdapter = new NotePhotosBigAdapter(photos, NotesPhotosListActivity.this, (position, isLongClick) -> {
            if (mActionMode != null) {
                onListItemSelect(position);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewPhotos.setLayoutManager(mLayoutManager);
        recyclerViewPhotos.setHasFixedSize(false);
        recyclerViewPhotos.setAdapter(notePhotosBigAdapter);
        // For booking 42 the folder is Downloads/Tidy/note/42- followed by the first ten
        // characters of the date string.
        mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "Tidy/note/" + bookingID + "-" + bookingDate.substring(0,10));
        // A failed mkdirs is only logged; each later file then fails when its output stream is
        // opened and is skipped.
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

    /**
     * Progress is a 0–100 percentage of the current file; the "0 of N" message is rewritten by
     * onProgressUpdate once bytes arrive.
     */
    public void showDialog() {
        pDialog = new ProgressDialog(NotesPhotosListActivity.this);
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
        // Waits 2000 ms before smooth-scrolling to the intent's position, and does this again on
        // every start.
        new Handler(Looper.getMainLooper()).postDelayed(() -> recyclerViewPhotos.smoothScrollToPosition(position), 2000);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Always returns RESULT_OK with the photo list under "images", whether or not anything was
     * downloaded.
     */
    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("images", photos);
        setResult(RESULT_OK, resultIntent);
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
     * Stores each selected photo's URL with its index in photos, and that index becomes the file
     * name: selected rows 1 and 3 give 1.jpg and 3.jpg. With nothing selected, no task starts.
     */
    private void downloadPhoto() {
        paths.clear();
        for (int i = 0, photosSize = photos.size(); i < photosSize; i++) {
            NotePhotos notePhotos = photos.get(i);
            if (notePhotos.isSelected()) {
                paths.add(new PhotoDownload(notePhotos.getUrl(), i));
            }

        }
        if (!paths.isEmpty()) {
            // The task gets its own copy, so a later downloadPhoto clearing paths can't change the
            // list it is iterating; the "" argument is ignored.
            new NotesPhotosListActivity.DownloadFileFromURL(new ArrayList<>(paths)).execute("");
        }
    }

    /**
     * Passes position to setSelection unless it is -1, starts the action mode on the first call,
     * ends it when the selected count is zero, and keeps the title as "<n> selected".
     */
    private void onListItemSelect(int position) {
        boolean hasCheckedNotePhotos;
        notePhotosBigAdapter.setActionModeOn(true);
        if (position != -1)
            notePhotosBigAdapter.setSelection(position);
        // Read after setSelection, so the check sees the updated count.
        hasCheckedNotePhotos = notePhotosBigAdapter.getSelectedCount() > 0;

        if (mActionMode == null) {
            // no action mode yet, start it
            mActionMode = startSupportActionMode(new ToolbarActionModeNotePhotoCallback(this, notePhotosBigAdapter
                    , photos, new
                    NotePhotoActionModeListener() {


                        @Override
                        public void selectAll() {
                            notePhotosBigAdapter.selectAll(true);
                            // Re-entering with -1 changes no row but refreshes the title to the
                            // new count.
                            onListItemSelect(-1);
                        }

                        @Override
                        public void download() {
                            // Runs the download while the current selection is still set, and only
                            // then closes the action mode.
                            onGranted();
                            mActionMode.finish();
                        }

                        @Override
                        public void destroy() {
                            notePhotosBigAdapter.setActionModeOn(false);
                            notePhotosBigAdapter.selectAll(false);
                            // Clears the field so the next tvSelect tap starts a fresh action
                            // mode.
                            setNullToActionMode();
                        }
                    }));
        } else if (!hasCheckedNotePhotos) {
            // there no selected items, finish the actionMode
            mActionMode.finish();
            // Reached only when an action mode already exists and the last selected item was just
            // deselected.
            notePhotosBigAdapter.setActionModeOn(false);
        }

        // Still true after finish() above unless destroy() has already cleared the field.
        if (mActionMode != null) {
            // set action mode title on item selection
            mActionMode.setTitle(notePhotosBigAdapter.getSelectedCount() + " selected");
        }

    }

    public void setNullToActionMode() {
        if (mActionMode != null) {
            mActionMode = null;
        }

    }

    /**
     * Swallows IOException so error paths can release both streams and go on to the next photo.
     */
    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Non-static inner task that uses the activity's mediaStorageDir and pDialog. The field count
     * is the number of photos started, shown in the progress message, and downloaded is the number
     * fully written and closed.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        int count = 0;
        int downloaded = 0;
        ArrayList<PhotoDownload> paths;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog();
        }

        public DownloadFileFromURL(ArrayList<PhotoDownload> paths) {
            this.paths = paths;
        }


        @Override
        protected String doInBackground(String... f_url) {

            // A failure while parsing the URL, connecting or opening either stream is logged, sent
            // to Sentry and skipped with continue; later photos still run.
            for (PhotoDownload photo : paths) {
                // Increments the field; the local count declared below holds the byte count of
                // each read.
                count++;
                int output_position = photo.getPosition();
                int count;
                URL url = null;
                try {
                    url = new URL(photo.getUrl());
                } catch (MalformedURLException e) {
                    Log.e("Error 1", " : " + e.getLocalizedMessage());
                    Sentry.captureException(e);
                    continue;
                }
                URLConnection conection = null;
                try {
                    conection = url.openConnection();
                } catch (IOException e) {
                    Log.e("Error 2", " : " + e.getLocalizedMessage());
                    Sentry.captureException(e);
                    continue;
                }
                try {
                    conection.connect();
                } catch (IOException e) {
                    Log.e("Error 3", " : " + e.getLocalizedMessage());
                    Sentry.captureException(e);
                    continue;
                }

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int length_of_Mediafile = conection.getContentLength();

                // download the file
                InputStream input = null;
                try {
                    // Opens a second stream through url.openStream; conection is only used for the
                    // length.
                    input = new BufferedInputStream(url.openStream());
                } catch (IOException e) {
                    Log.e("Error 4", " : " + e.getLocalizedMessage());
                    Sentry.captureException(e);
                    continue;
                }

                // Output stream
                OutputStream output = null;
                try {

                    String path = mediaStorageDir.getAbsoluteFile() + "/" + output_position + ".jpg";
                    output = new FileOutputStream(path);

                } catch (FileNotFoundException e) {
                    Log.e("Error 5", " : " + e.getLocalizedMessage());
                    Sentry.captureException(e);
                    closeQuietly(input);
                    continue;
                }


                // Reads are at most 1024 bytes each.
                byte data[] = new byte[1024];

                long total = 0;

                while (true) {
                    try {
                        count = input.read(data);
                    } catch (IOException e) {
                        Log.e("Error 6", " : " + e.getLocalizedMessage());
                        Sentry.captureException(e);
                        closeQuietly(output);
                        closeQuietly(input);
                        break;
                    }

                    // End of stream: flush, close the output, count the success, then close the
                    // input. downloaded rises only after the output closes without error.
                    if (count == -1) {
                        // flushing output
                        try {
                            output.flush();
                        } catch (IOException e) {
                            Log.e("Error 8", " : " + e.getLocalizedMessage());
                            Sentry.captureException(e);
                            closeQuietly(output);
                            closeQuietly(input);
                            break;
                        }

                        // closing streams
                        try {
                            output.close();
                        } catch (IOException e) {
                            Log.e("Error 9", " : " + e.getLocalizedMessage());
                            Sentry.captureException(e);
                            closeQuietly(input);
                            break;
                        }
                        downloaded++;
                        try {
                            input.close();
                        } catch (IOException e) {
                            Log.e("Error 10", " : " + e.getLocalizedMessage());
                            Sentry.captureException(e);
                        }
                        break;
                    }

                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (length_of_Mediafile > 0)
                        publishProgress("" + (int) ((total * 100) / length_of_Mediafile));

                    // writing data to file
                    try {
                        output.write(data, 0, count);
                    } catch (IOException e) {
                        Log.e("Error 7", " : " + e.getLocalizedMessage());
                        Sentry.captureException(e);
                        closeQuietly(output);
                        closeQuietly(input);
                        // The partial file is deleted only on a write failure; read, flush and
                        // close failures leave whatever was already written.
                        new File(mediaStorageDir, output_position + ".jpg").delete();
                        break;
                    }
                }
            }
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // Parses the percentage string; the message pairs photos started with the list size,
            // for example "2 of 5".
            pDialog.setProgress(Integer.parseInt(progress[0]));
            pDialog.setMessage(count + " of " + paths.size());

        }

        @Override
        protected void onPostExecute(String file_url) {
            if (pDialog != null) pDialog.dismiss();

            // Shown when at least one file was saved, even if some files were skipped.
            if (downloaded > 0) {
                Toast.makeText(NotesPhotosListActivity.this, NotesPhotosListActivity.this.getResources().getString(R.string.photos_downloaded_successfully_in_library), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(NotesPhotosListActivity.this, "Photos could not be downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
