/*
 * The arguments are read in onCreate, and onCreateView then fills the note, wires the three taps
 * and starts the photo count. The count comes from a child listener on the whole booking node that
 * keeps only the note_images key. The listener is attached while the view is built and detached in
 * onDestroy, and the two fields holding it exist for that pairing. The permission callbacks from
 * the base class do nothing here.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.MLTranslation;
import com.zenlerix.pro.databinding.BookingNotesBinding;
import com.zenlerix.pro.dto.NotePhotos;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;

import io.sentry.Sentry;

import java.util.List;

/**
 * Bottom sheet with the booking's note. The translate button switches the note between the
 * original text and its translation. The photo row shows the count of note photos stored under
 * booking_details/id_<bookingId>/note_images and opens NotesPhotosBottomSheetFragment.
 */
public class BookingNotesBottomSheetFragment extends BaseBottomSheetDialogFragment {

    private BookingNotesBinding bookingNotesBinding;
    private int bookingId;
    private MDataItem mDataItem;
    /**
     * Flips on each tap of the translate row; true means a translation was asked for last.
     */
    private boolean isTranslate;
    /**
     * Kept with the listener so onDestroy can detach that same listener from that same reference.
     */
    private DatabaseReference bookingDetailsReference;
    private ChildEventListener childEventListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        // Without arguments bookingId stays 0 and mDataItem null, so the note reads "None" and the
        // count listens on booking_details/id_0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookingId = bundle.getInt("bookingId", 0);
            mDataItem = bundle.getParcelable("mDataItem");
        }
    }

    /**
     * No permission result is acted on by this sheet.
     */
    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bookingNotesBinding = DataBindingUtil.inflate(inflater, R.layout.booking_notes, container, false);
        bookingNotesBinding.cardBottom.setBackgroundResource(R.drawable.car_corner_top);
        bookingNotesBinding.progressBarTranslation.setVisibility(View.GONE);

        // A null or empty note becomes the literal "None", and that same string is what gets
        // translated and what a second tap restores.
        String note = mDataItem != null && mDataItem.getNote() != null && !mDataItem.getNote().isEmpty() ? mDataItem.getNote() : "None";
        bookingNotesBinding.tvNote.setText(note);

        MLTranslation mlTranslation = MLTranslation.getInstance(bookingNotesBinding.progressBarTranslation);
        bookingNotesBinding.rlRootTranslate.setOnClickListener(v -> {
            isTranslate = !isTranslate;
            if (isTranslate) {
                // The translated text is set when the callback delivers it, not at the tap; the
                // progress bar passed to MLTranslation is the one hidden above.
                mlTranslation.translate(note, words -> bookingNotesBinding.tvNote.setText(words));
            } else {
                bookingNotesBinding.tvNote.setText(note);
            }
        });

        bookingNotesBinding.ivClose.setOnClickListener(v -> dismiss());

        bookingNotesBinding.rlNotePhoto.setOnClickListener(v -> {
            NotesPhotosBottomSheetFragment notesPhotosBottomSheetFragment = new NotesPhotosBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("bookingId", bookingId);
            // With no item the photos sheet gets an empty date.
            bundle.putString("bookingDate", mDataItem != null ? mDataItem.getBookingDate() : "");
            notesPhotosBottomSheetFragment.setArguments(bundle);
            notesPhotosBottomSheetFragment.show(getChildFragmentManager(), notesPhotosBottomSheetFragment.getTag());
        });

        // Shows 0 until the listener reports note_images; a booking without that child keeps 0.
        bookingNotesBinding.tvPhotoCount.setText("0");
        loadPhotoCount();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(d -> ((BottomSheetDialog) d).setCanceledOnTouchOutside(true));
        }
        return bookingNotesBinding.getRoot();
    }

    private void loadPhotoCount() {
        // Listens on the booking node rather than on note_images itself, so every sibling child
        // also reaches the callbacks and showPhotoCount filters them by key.
        bookingDetailsReference = FirebaseDatabase.getInstance().getReference()
                .child("booking_details").child("id_" + bookingId);
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                // Also fires once for each child that already exists when the listener attaches,
                // which is how the first count appears.
                showPhotoCount(dataSnapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                showPhotoCount(dataSnapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
                // Removing the whole note_images child resets the count to 0.
                if ("note_images".equals(dataSnapshot.getKey())) {
                    bookingNotesBinding.tvPhotoCount.setText("0");
                }
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
            }

            // A cancelled listener leaves the last count on screen.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        bookingDetailsReference.addChildEventListener(childEventListener);
    }

    private void showPhotoCount(DataSnapshot dataSnapshot) {
        if (!"note_images".equals(dataSnapshot.getKey())) {
            return;
        }
        try {
            GenericTypeIndicator<List<NotePhotos>> typeIndicator = new GenericTypeIndicator<List<NotePhotos>>() {
            };
            // The stored array is read as a list of NotePhotos; if the value can't be converted,
            // getValue throws, the error goes to Sentry and the previous count stays.
            List<NotePhotos> photos = dataSnapshot.getValue(typeIndicator);
            bookingNotesBinding.tvPhotoCount.setText(String.valueOf(photos == null ? 0 : photos.size()));
        } catch (Exception e) {
            Sentry.captureException(e);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a sheet destroyed before onCreateView ran, when no listener was
        // attached; the reference is cleared after detaching.
        if (bookingDetailsReference != null) {
            bookingDetailsReference.removeEventListener(childEventListener);
            bookingDetailsReference = null;
        }
        super.onDestroy();
    }
}
