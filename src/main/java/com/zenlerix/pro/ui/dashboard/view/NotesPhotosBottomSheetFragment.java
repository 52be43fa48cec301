/*
 * Lists the note photos of one booking and lets the user save all of them to a Downloads folder.
 * In onCreate a Firebase child listener on booking_details/id_<bookingId> is attached. That
 * listener refills one shared list from the "note_images" child, and the RecyclerView adapter
 * renders the same list. Tapping a photo opens NotesPhotosListActivity at that position. The
 * upload button calls onGranted, which snapshots the photo URLs and runs an AsyncTask that writes
 * each one as <index>.jpg under a per-booking folder while a progress dialog counts files. The
 * listener is removed in onDestroy.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.zenlerix.pro.R;
import com.zenlerix.pro.databinding.NotesPhotosBinding;
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.dto.PhotoDownload;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.adapter.NotePhotosAdapter;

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
import java.util.List;

public class NotesPhotosBottomSheetFragment extends BaseBottomSheetDialogFragment {

    private BottomSheetDialog mBottomSheetDialog;
    private NotesPhotosBinding notesPhotosBinding;
    private NotePhotosAdapter notePhotosAdapter;
    private int bookingId;
    private String bookingDate;
    /**
     * The adapter is built over this same list, and the Firebase callbacks change it only in place
     * with clear and addAll. Assigning a new list here would leave the adapter showing stale data.
     */
    private final ArrayList<NotePhotos> notePhotosArrayList = new ArrayList<>();

    /**
     * Built in onCreate from bookingId and the first ten characters of bookingDate. Every
     * downloaded file is written into this folder.
     */
    private File mediaStorageDir;
    private final BitmapFactory.Options options = new BitmapFactory.Options();

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Rebuilt on each download from the current photos. Its size is the total shown in the
     * progress message, and the task receives its own copy.
     */
    private final ArrayList<PhotoDownload> paths = new ArrayList<>();
    private ProgressDialog pDialog;

    /**
     * A new dialog is created for each download run. It uses a 0 to 100 scale per file and starts
     * with a message such as "0 of 5" when five photos are queued.
     */
    private void showDialog() {
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(0 + " of " + paths.size());
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(true);
        pDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);

        options.inJustDecodeBounds = true;

        Bundle bundle = getArguments();
        // A missing key falls back to booking 0 or an empty date. bookingDate must hold at least
        // ten characters, because substring(0, 10) below takes its first ten.
        if (bundle != null) {
            bookingId = bundle.getInt("bookingId", 0);
            bookingDate = bundle.getString("bookingDate", "");
        }

        // This reference has to exist before loadPhotosFromFirebase runs, since that method
        // attaches its listener to it.
        bookingDetailsReference = FirebaseDatabase.getInstance().getReference()
                .child("booking_details").child("id_" + bookingId);

        loadPhotosFromFirebase();

        // For bookingId 42 the folder is Downloads/Tidy/note/42- followed by the first ten
        // characters of bookingDate.
        mediaStorageDir = new File(Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Tidy/note/" + bookingId + "-" + bookingDate.substring(0, 10));

        if (!mediaStorageDir.exists()) {

            // A failure here is only logged. Later, each file write fails at FileOutputStream and
            // that photo is skipped.
            if (!mediaStorageDir.mkdirs()) {

                Log.d("App", "failed to create directory");
            } else {

                Log.d("App", "Created");
            }
        } else {

            Log.d("App", "Already created");
        }

    }

    @Override
    public void onDenied() {
        Toast.makeText(getContext(), "onDenied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGranted() {
        // Starts the download of every current photo. The upload button also calls this directly,
        // without any permission request.
        downloadPhoto();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        notesPhotosBinding = DataBindingUtil.inflate(inflater,
                R.layout.notes_photos, container, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null)
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Same sizing as the other sheets: the display height minus 50 dp. If there is no
        // activity, the metrics stay at zero.
        int height = ((displayMetrics.heightPixels) - (int) convertDpToPixel(50, getContext()));
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        notesPhotosBinding.llRoot.setLayoutParams(frameLayoutParams);

        // The click passes the tapped position, the booking id and date, and the whole shared
        // list. The type argument is ignored.
        notePhotosAdapter = new NotePhotosAdapter(notePhotosArrayList, getContext(), (position, type) -> {
            Intent intent = new Intent(getActivity(), NotesPhotosListActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("bookingId", bookingId);
            intent.putExtra("photos", notePhotosArrayList);
            intent.putExtra("bookingDate", bookingDate);
            startActivity(intent);
        });
        notesPhotosBinding.recyclerViewNotesPhotos.setAdapter(notePhotosAdapter);


        //show full screen on drag
        Dialog dialog = getDialog();

        if (dialog != null) {
            // As in the final-check sheet, the touch-outside call re-enables cancel. The peek
            // height is set to the full height so the sheet opens fully shown.
            dialog.setOnShowListener(d -> {
                mBottomSheetDialog = (BottomSheetDialog) d;
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.setCanceledOnTouchOutside(true);
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                    BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                    coordinatorLayout.getParent().requestLayout();
                }
            });
        }

        notesPhotosBinding.cardBottom.setBackgroundResource(R.drawable.car_corner_top);
        notesPhotosBinding.btnUploadPhotos.setOnClickListener(view -> onGranted());

        return notesPhotosBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null)
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * Non-null only while the listener is attached. onDestroy removes the listener and nulls the
     * reference.
     */
    private DatabaseReference bookingDetailsReference;
    private ChildEventListener childEventListener;

    private void loadPhotosFromFirebase() {
        // Added, changed and moved events all go through loadImages, which reacts only to the
        // "note_images" child. Other children of the booking node are ignored.
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                loadImages(dataSnapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                loadImages(dataSnapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

                // When the whole "note_images" node is deleted, the list is emptied and the
                // empty-state text is shown. The views change only once the adapter exists.
                if ("note_images".equals(dataSnapshot.getKey())) {
                    notePhotosArrayList.clear();
                    if (notePhotosAdapter != null) {
                        notePhotosAdapter.notifyDataSetChanged();
                        notesPhotosBinding.tvNoPhotosUploaded.setVisibility(View.VISIBLE);
                        notesPhotosBinding.recyclerViewNotesPhotos.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {

                loadImages(dataSnapshot);
            }

            // On a read error nothing happens, so the list keeps whatever it last held.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {


            }
        };

        bookingDetailsReference.addChildEventListener(childEventListener);
    }

    private void loadImages(DataSnapshot dataSnapshot) {
        try {
            if (dataSnapshot.exists()) {
                String key = dataSnapshot.getKey();
                if ("note_images".equals(key)) {
                    // The anonymous subclass keeps the generic type List<NotePhotos> at runtime,
                    // which Firebase needs to map the child into NotePhotos objects.
                    GenericTypeIndicator<List<NotePhotos>> typeIndicator = new GenericTypeIndicator<List<NotePhotos>>() {
                    };
                    notePhotosArrayList.clear();
                    notePhotosArrayList.addAll(dataSnapshot.getValue(typeIndicator));
                    if (notePhotosAdapter != null)
                        notePhotosAdapter.notifyDataSetChanged();
                    // Switches between the "no photos uploaded" text and the list, based on the
                    // list after the refill.
                    if (notePhotosArrayList.isEmpty()) {
                        notesPhotosBinding.tvNoPhotosUploaded.setVisibility(View.VISIBLE);
                        notesPhotosBinding.recyclerViewNotesPhotos.setVisibility(View.GONE);
                    } else {
                        notesPhotosBinding.tvNoPhotosUploaded.setVisibility(View.GONE);
                        notesPhotosBinding.recyclerViewNotesPhotos.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while mapping the snapshot or updating views is reported to Sentry and
            // swallowed. The list may then be left cleared.
            Sentry.captureException(e);
        }
    }

    @Override
    public void onStop() {


        super.onStop();
    }

    @Override
    public void onDestroy() {

        if (null != bookingDetailsReference) {
            // Detaching here stops Firebase from delivering changes into a fragment that is being
            // destroyed.
            bookingDetailsReference.removeEventListener(childEventListener);
            bookingDetailsReference = null;
        }

        super.onDestroy();
    }

    private void downloadPhoto() {

        // Works on a copy, so Firebase updates during the loop cannot change it. The loop index
        // becomes the file name, so the third photo is saved as 2.jpg.
        List<NotePhotos> notePhotosArrayList = new ArrayList<>(this.notePhotosArrayList);
        paths.clear();

        for (int i = 0, mDataSize = notePhotosArrayList.size(); i < mDataSize; i++) {
            NotePhotos notePhotos = notePhotosArrayList.get(i);
            paths.add(new PhotoDownload(notePhotos.getUrl(), i));
        }

        if (!paths.isEmpty()) {
            // The task gets its own copy of paths. The "" argument is not read by doInBackground.
            new DownloadFileFromURL(new ArrayList<>(paths)).execute("");
        }

    }


    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * count is the number of entries attempted so far, including skipped ones. downloaded
         * counts only files written without error.
         */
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
        protected String doInBackground(String... str) {


            // Each failing step reports to Sentry and moves on, so one bad URL or connection skips
            // only that photo.
            for (PhotoDownload path : paths) {

                Log.e("str", " : " + path.getUrl());
                count++;
                URL url;
                try {
                    url = new URL(path.getUrl());
                } catch (MalformedURLException e) {
                    Sentry.captureException(e);
                    continue;
                }
                URLConnection conexion;
                try {
                    conexion = url.openConnection();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }
                try {
                    conexion.connect();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }

                // getContentLength returns -1 when the server gives no length. In that case no
                // progress is published for this file.
                int lenghtOfFile = conexion.getContentLength();
                InputStream input;

                try {
                    // openStream opens a fresh connection to the same URL. The earlier connection
                    // is used only to read the length.
                    input = new BufferedInputStream(url.openStream());
                } catch (IOException e) {
                    Sentry.captureException(e);
                    continue;
                }

                OutputStream output = null;
                try {
                    // Same-index files from an earlier run are overwritten.
                    output = new FileOutputStream(mediaStorageDir.getAbsoluteFile() + "/" + path.getPosition() + ".jpg");
                } catch (FileNotFoundException e) {
                    Sentry.captureException(e);
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                    continue;
                }


                byte[] data = new byte[1024];
                long total = 0;
                int count;
                boolean failed = false;
                try {
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        if (lenghtOfFile > 0)
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        try {
                            output.write(data, 0, count);
                        } catch (IOException e) {
                            Sentry.captureException(e);
                            failed = true;
                            break;
                        }
                    }
                } catch (IOException e) {
                    Sentry.captureException(e);
                    failed = true;
                }

                try {
                    output.flush();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    failed = true;
                }

                try {
                    // The output is closed before the input. A failed file is deleted, so no
                    // partial image is left behind.
                    output.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                    failed = true;
                }
                if (failed) {
                    new File(mediaStorageDir, path.getPosition() + ".jpg").delete();
                } else {
                    downloaded++;
                }

                try {
                    // The input is closed after the success or delete decision, even when writing
                    // failed.
                    input.close();
                } catch (IOException e) {
                    Sentry.captureException(e);
                }

            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {

            // The bar restarts for each file. The message reads count from the worker thread, for
            // example "2 of 5" while the second photo downloads.
            pDialog.setProgress(Integer.parseInt(values[0]));
            pDialog.setMessage(count + " of " + paths.size());


        }

        @Override
        protected void onPostExecute(String s) {

            if (pDialog != null)
                pDialog.dismiss();
            // If the fragment is detached, getResources would throw, so no toast is shown.
            if (getActivity() == null) {
                return;
            }
            // Shown when at least one file was saved, even if some files were skipped.
            if (downloaded > 0) {
                Toast.makeText(getContext(), getResources().getString(R.string.photos_downloaded_successfully_in_library), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Photos could not be downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
