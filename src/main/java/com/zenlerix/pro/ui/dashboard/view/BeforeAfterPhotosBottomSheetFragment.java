/*
 * Shows the before or after photos and videos of one booking, with the side chosen once from the
 * fragment arguments, and uploads new ones picked from the gallery or captured with the camera. A
 * child listener on the booking's database node fills beforeImages and afterImages, and
 * beforeAfterButtonSelected copies the selected side into mainImageList, which the adapter
 * displays. Picked or captured images are added to their side at once with a reserved position,
 * then queued in uploadingQueue and sent to storage one at a time. Each finished upload is written
 * to the database under that position and put back in its slot. Videos skip the queue: the file
 * and a generated thumbnail are uploaded in turn and stored the same way.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.FileHelper;
import com.zenlerix.pro.Utils.ImageUtil;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.databinding.BeforeAfterPhotosBinding;
import com.zenlerix.pro.ui.base.view.BaseBottomSheetDialogFragment;
import com.zenlerix.pro.ui.dashboard.adapter.BeforeafterPhotosAdapter;
import com.zenlerix.pro.ui.dashboard.beans.claimedbookings.MDataItem;
import com.zenlerix.pro.ui.message.model.Photos;
import com.zenlerix.pro.ui.message.view.ChatActivity;

import io.sentry.Sentry;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BeforeAfterPhotosBottomSheetFragment extends BaseBottomSheetDialogFragment {
    /**
     * Formats creation dates as year-month-day hours:minutes:seconds in the device locale, for
     * both the local Photos entries and the database maps.
     */
    private final SimpleDateFormat simpleDateFormatYYYYMMDD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Stays 0 when the arguments lack it; it names the database node id_<bookingId> and is part of
     * each image's storage file name.
     */
    private int bookingId;
    private BottomSheetDialog mBottomSheetDialog;
    private BeforeAfterPhotosBinding beforeAfterPhotosBinding;
    /**
     * Points at the booking's node while the child listener is attached; onStop sets it to null
     * and onStart rebuilds it, so null means the listener is detached.
     */
    private DatabaseReference bookingDetailsref;
    /**
     * Entries picked here are appended at the end of their side, so their index equals the
     * database key they will be stored under.
     */
    private final ArrayList<Photos> beforeImages = new ArrayList<>();
    private final ArrayList<Photos> afterImages = new ArrayList<>();
    /**
     * Images waiting for upload, in pick order; the head is the one being sent, and a non-empty
     * queue means an upload chain is already running.
     */
    private final List<Photos> uploadingQueue = new ArrayList<>();
    /**
     * The adapter is given this instance; beforeAfterButtonSelected refills it in place rather
     * than replacing it, so the adapter keeps seeing the current side.
     */
    private final List<Photos> mainImageList = new ArrayList<>();
    private BeforeafterPhotosAdapter beforeafterPhotosAdapter;
    private MDataItem mDataItem;
    /**
     * Set from the arguments; picks which side is shown, which list new uploads join, and which
     * database child they are written to.
     */
    private boolean isBeforeButtonSelected = true;

    private ChildEventListener childEventListener;
    private final BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * Camera output location. It is saved in onSaveInstanceState and restored in onCreate, so the
     * result handler can still find the photo if the fragment was recreated while the camera was
     * open.
     */
    private Uri mCapturedImageURI;
    /**
     * Output location for a recorded video, used when the camera result carries no data URI.
     */
    private Uri mCapturedVideoURI;
    /**
     * Set by onGranted and cleared by onDenied; the camera and video options in picVideoDialog
     * check it before launching.
     */
    private boolean isPermisionGranted = false;
    private Resources resources;
    /**
     * All five launchers are created in onCreate through registerForActivityResultListener, which
     * also holds their result handlers.
     */
    private ActivityResultLauncher<Intent> startForResultAlbumSelectActivity = null;
    private ActivityResultLauncher<Intent> startForResultChooseVideoFromGallary = null;
    private ActivityResultLauncher<Intent> startForResultTakeVideoFromCamera = null;
    private ActivityResultLauncher<Intent> startForResultBeforeAfterPhotosListActivity = null;
    private ActivityResultLauncher<Intent> startForResultCam = null;

    /**
     * Sets DashBoardFragment.progressStatus back to true, undoing the false that onCreate set
     * while the sheet exists.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        DashBoardFragment.progressStatus = true;
    }

    /**
     * Restores the camera URI, reads the booking id, booking item and side from the arguments,
     * builds the database reference and registers the result launchers; the listener itself is
     * attached later in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the photo location saved by onSaveInstanceState, so a photo taken while the
            // fragment was recreated can still be queued.
            mCapturedImageURI = savedInstanceState.getParcelable("capturedImageUri");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
        DashBoardFragment.progressStatus = false;
        options.inJustDecodeBounds = true;
        resources = getResources();

        Bundle bundle = getArguments();
        if (bundle != null) {
            bookingId = bundle.getInt("bookingId", 0);
            mDataItem = bundle.getParcelable("mDataItem");
            isBeforeButtonSelected = bundle.getBoolean("isBeforeButtonSelected", true);
        }

        // Same path saveInFirebase writes to, so while attached the listener sees this sheet's own
        // writes.
        bookingDetailsref = FirebaseDatabase.getInstance().getReference()
                .child("booking_details")
                .child("id_" + bookingId);
        // This is the only registration of the launchers; every button that launches an activity
        // relies on them.
        registerForActivityResultListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        beforeAfterPhotosBinding = DataBindingUtil.inflate(inflater, R.layout.before_after_photos, container, false);
        // Attaches the child listener to bookingDetailsref; its callbacks fill the two side lists
        // and refresh the view through beforeAfterButtonSelected.
        loadPhotosFromFirebase();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Leaves a 50 dp gap above the sheet: on a screen 2000 pixels high where 50 dp is 150
        // pixels, the root is 1850 pixels tall.
        int height = displayMetrics.heightPixels - (int) convertDpToPixel(50, getContext());
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, height);
        beforeAfterPhotosBinding.llRoot.setLayoutParams(layoutParams);

        // The tap position indexes mainImageList, which is a copy of the side list sent below, so
        // it points at the same entry in BeforeAfterPhotosListActivity.
        beforeafterPhotosAdapter = new BeforeafterPhotosAdapter(mainImageList, getContext(), (position, BeforeAndAfter) -> {
            Intent intent = new Intent(getActivity(), BeforeAfterPhotosListActivity.class);
            intent.putExtra("title", resources.getString(isBeforeButtonSelected ? R.string.before_photos : R.string.after_photos));
            intent.putExtra("position", position);
            intent.putExtra("isBeforeButtonSelected", isBeforeButtonSelected);
            intent.putExtra("bookingId", bookingId);
            // Sends the whole selected side; the edited list that comes back replaces that side's
            // contents.
            intent.putParcelableArrayListExtra("photos", isBeforeButtonSelected ? beforeImages : afterImages);
            startForResultBeforeAfterPhotosListActivity.launch(intent);
        });
        beforeAfterPhotosBinding.recyclerViewBeforeAfterPhotos.setAdapter(beforeafterPhotosAdapter);
        beforeAfterPhotosBinding.headerText.setText(resources.getString(isBeforeButtonSelected ? R.string.before_photos : R.string.after_photos));

        beforeAfterPhotosBinding.backImage.setOnClickListener(view -> {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });

        // Opens the photo guide document through redirectUsingCustomTab.
        beforeAfterPhotosBinding.tvViewPhotoGuide.setOnClickListener(v -> redirectUsingCustomTab("https://bot.zenlerix.example/photos_required.pdf"));

        // Opens the chat with this booking's client, reading the client info from the mDataItem
        // argument on each tap; the booking and client ids are passed as strings.
        beforeAfterPhotosBinding.imageViewChat.setOnClickListener(view -> startActivity(new Intent(getActivity(), ChatActivity.class)
                .putExtra("name", mDataItem.getClientInfo().getFirstName())
                .putExtra("profile_url", mDataItem.getClientInfo().getProfileUrl())
                .putExtra("book_id", "" + mDataItem.getId())
                .putExtra("client_id", "" + mDataItem.getClientInfo().getId())));

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The bottom sheet frame can only be looked up once the dialog is shown, so its sizing
            // is done in the show listener.
            dialog.setOnShowListener(dialog1 -> {
                mBottomSheetDialog = (BottomSheetDialog) dialog1;
                mBottomSheetDialog.setCancelable(false);
                mBottomSheetDialog.setCanceledOnTouchOutside(true);
                FrameLayout bottomSheet = mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet == null) return;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                // A peek height equal to the sheet's full height makes it open fully rather than
                // partly collapsed.
                bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            });
        }
        // Draws the current contents of the selected side, showing the no-photos text when it is
        // empty.
        beforeAfterButtonSelected();
        beforeAfterPhotosBinding.cardBottom.setBackgroundResource(R.drawable.car_corner_top);
        // An upload starts with the permission request; the picker dialog is opened from
        // onGranted.
        beforeAfterPhotosBinding.btnUploadPhotos.setOnClickListener(view -> requestPermission());
        return beforeAfterPhotosBinding.getRoot();
    }

    private void takeFromCamera(Dialog dialog) {
        cam();
        dialog.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            // Applies the DialogAnimation style to the sheet's window.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    /**
     * Creates an empty MediaStore image row, titled after the user id, to get a URI for the camera
     * to write into. The URI is kept in mCapturedImageURI because the camera result handler reads
     * it from there, not from the returned intent. On Android 10 and later the primary external
     * volume is named explicitly.
     */
    private void cam() {
        final Long userID = AppConstants.getUserID(getContext());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, userID + ".jpg");
        if (getActivity() != null) {
            mCapturedImageURI = getActivity().getContentResolver().insert(
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        // Asks for the front camera through an intent extra.
        takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        startForResultCam.launch(takePictureIntent);
    }

    /**
     * Accepts the video only if its file changed within the last 12 hours, appends a placeholder
     * to the selected side, uploads the file under videos/ with a random name, and hands its
     * download URL to genrateThumbnail, which stores the entry.
     */
    private void uploadVideo(Uri uri) {
        String path = FileHelper.getRealPathFromURI(getContext(), uri);
        // An empty path means no file could be resolved, and the video is dropped without a
        // message.
        if (path.isEmpty()) {
            return;
        }

        File f = new File(path);
        Log.e("created date", " : " + new File(path).lastModified());
        long end = f.lastModified();
        Date date = new Date();
        long start = date.getTime();
        // Hours between now and the file's last change, in either direction: a file changed 13
        // hours ago gives 46,800,000 ms / 3,600,000 = 13, over the limit, while 11.5 hours passes.
        double diffHours = (double) Math.abs((start - end)) / (60 * 60 * 1000);
        Log.e("hours", " : " + diffHours);
        if (diffHours > 12) {
            if (getContext() != null) {
                CustomDialog.apiMessage(getContext(), getContext().getResources().getString(R.string.you_can_only_upload_the_most_recent_photos_or_videos_in_the_past_12_hrs), () -> {

                });
            }
            return;
        }

        final Photos photos = new Photos();
        photos.setUrl("");
        photos.setHeight(0);
        photos.setWidth(0);
        photos.setUriToUpload(uri);
        photos.setBeforePhoto(isBeforeButtonSelected);
        // Provisional date; genrateThumbnail overwrites it with the time of the database write.
        photos.setCreation_date(simpleDateFormatYYYYMMDD.format(new Date()));
        if (isBeforeButtonSelected) {
            beforeImages.add(photos);
            // The position is taken right after adding, so it equals the new item's index. Later
            // code uses it both for putInSlot and as the database child key.
            photos.setMainListPosition(beforeImages.size() - 1);
        } else {
            afterImages.add(photos);
            photos.setMainListPosition(afterImages.size() - 1);
        }

        // The progress dialog stays up until genrateThumbnail takes over or the failure handler
        // dismisses it.
        AppProgressDialog.getInstance(getActivity()).show();
        final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("videos/" + UUID.randomUUID().toString());
        storageReference.putFile(uri).addOnSuccessListener(taskSnapshot -> storageReference.getDownloadUrl().addOnSuccessListener(uri1 -> {
            AppProgressDialog.getInstance(getActivity()).dismiss();
            genrateThumbnail(uri1 + "", uri, photos);
        })).addOnFailureListener(e -> {
            AppProgressDialog.getInstance(getActivity()).dismiss();
            // The placeholder was never in uploadingQueue, so this removes it from its side and
            // shifts only later queued images on that side down one position.
            dropFailedUpload(uploadingQueue, photos);
            beforeAfterButtonSelected();
        });
    }

    /**
     * Builds a thumbnail stream from the local video with createThumbnail and uploads it under
     * videos/. Once its URL is known, it writes the video entry (both URLs, size, date) to the
     * database at the entry's reserved position and puts the entry in its slot. A null thumbnail
     * stream stops here after closing the progress dialog.
     */
    private void genrateThumbnail(String downloadUrl, Uri uri, Photos photos) {
        AppProgressDialog.getInstance(getActivity()).show();
        try {
            StorageReference reference = FirebaseStorage.getInstance()
                    .getReference()
                    .child("videos/" + UUID.randomUUID().toString() + "_" + Math.abs(new Random().nextInt()));
            ByteArrayInputStream bs = createThumbnail(getActivity(), uri);
            if (bs == null) {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                return;
            }
            // Shared by the thumbnail upload and its download-URL step, so a failure at either
            // point removes the placeholder and redraws.
            OnFailureListener onThumbnailFailed = e -> {
                AppProgressDialog.getInstance(getActivity()).dismiss();
                dropFailedUpload(uploadingQueue, photos);
                beforeAfterButtonSelected();
            };
            reference.putStream(bs).addOnSuccessListener(taskSnapshot ->
                    reference.getDownloadUrl().addOnSuccessListener(uri1 -> {
                        final String videoThumbDownLoadUrl = uri1 + "";
                        int imageWidth = 0, imageHeight = 0;
                        // Decodes the local URI to read the pixel size; if the stream does not
                        // decode as a bitmap, both sizes stay 0 and the 1280 default below
                        // applies.
                        try (InputStream imageStream = getContext().getContentResolver().openInputStream(uri)) {
                            Bitmap imageBitmap = BitmapFactory.decodeStream(imageStream);
                            if (imageBitmap != null) {
                                imageHeight = imageBitmap.getHeight();
                                imageWidth = imageBitmap.getWidth();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 1280 is used for any dimension that could not be read, so a stored entry
                        // never has a width or height of 0.
                        if (imageWidth == 0) {
                            imageWidth = 1280;
                        }
                        if (imageHeight == 0) {
                            imageHeight = 1280;
                        }
                        final String creation_date = simpleDateFormatYYYYMMDD.format(new Date());

                        Map<String, Object> map = new HashMap<>();
                        map.put("height", imageHeight);
                        map.put("videourl_thumb", videoThumbDownLoadUrl);
                        map.put("videourl", downloadUrl);
                        map.put("width", imageWidth);
                        map.put("creation_date", creation_date);

                        photos.setWidth(imageWidth);
                        photos.setHeight(imageHeight);
                        photos.setCreation_date(creation_date);

                        // Written under the reserved position, the same key as the entry's index
                        // in its side list.
                        saveInFirebase(map, photos.getMainListPosition(), photos.isBeforePhoto());

                        photos.setVideourl_thumb(videoThumbDownLoadUrl);
                        photos.setVideourl(downloadUrl);
                        // A null url with videourl set marks the local entry as a video; the
                        // stored map has no url key at all.
                        photos.setUrl(null);
                        putInSlot(photos);
                        beforeAfterButtonSelected();
                        AppProgressDialog.getInstance(getActivity()).dismiss();
                    }).addOnFailureListener(onThumbnailFailed)).addOnFailureListener(onThumbnailFailed);
        } catch (Exception e) {
            // Exceptions thrown while setting up, such as from createThumbnail, are reported to
            // Sentry.
            Sentry.captureException(e);
        }
    }

    /**
     * The booking node's children before_images and after_images each hold a whole side list, so
     * added, changed and moved events all reload that side from the snapshot, and removing the
     * node clears it. Other children are ignored.
     */
    private void loadPhotosFromFirebase() {
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                loadImages(snapshot);
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                loadImages(snapshot);
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                // Deleting a whole side node empties that side locally, including entries still
                // being uploaded.
                if ("before_images".equals(snapshot.getKey())) beforeImages.clear();
                else if ("after_images".equals(snapshot.getKey())) afterImages.clear();
                beforeAfterButtonSelected();
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                loadImages(snapshot);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };

        // Kept in childEventListener so onStop can remove it and onStart can re-add the same
        // instance.
        bookingDetailsref.addChildEventListener(childEventListener);
    }

    /**
     * Replaces a whole side with the stored list, which drops any entries picked but not yet
     * written; putInSlot appends such entries when their slot is gone.
     */
    private void loadImages(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            if (snapshot.getKey() == null) return;
            switch (snapshot.getKey()) {
                case "before_images":
                    try {
                        // The anonymous subclass keeps the List<Photos> type so each stored
                        // element is mapped to a Photos object; children keyed 0, 1, 2 and so on
                        // are read as a list in key order.
                        GenericTypeIndicator<List<Photos>> t = new GenericTypeIndicator<List<Photos>>() {
                        };
                        beforeImages.clear();
                        beforeImages.addAll(snapshot.getValue(t));
                        beforeAfterButtonSelected();
                    } catch (Exception e) {
                        // A snapshot that cannot be mapped is reported here, after the side has
                        // already been cleared.
                        Sentry.captureException(e);
                    }
                    break;
                case "after_images":
                    try {
                        GenericTypeIndicator<List<Photos>> t = new GenericTypeIndicator<List<Photos>>() {
                        };
                        afterImages.clear();
                        afterImages.addAll(snapshot.getValue(t));
                        beforeAfterButtonSelected();
                    } catch (Exception e) {
                        Sentry.captureException(e);
                    }
                    break;
            }
        }
    }

    /**
     * Re-attaches the listener only after onStop has detached it; on the first start
     * bookingDetailsref is still set from onCreate and the listener was added in onCreateView, so
     * it is not added twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (bookingDetailsref == null) {
            bookingDetailsref = FirebaseDatabase.getInstance().getReference()
                    .child("booking_details")
                    .child("id_" + bookingId);
            bookingDetailsref.addChildEventListener(childEventListener);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera URI so onCreate can restore it.
        outState.putParcelable("capturedImageUri", mCapturedImageURI);
    }

    /**
     * Detaching here stops database events while the sheet is stopped; nulling the reference tells
     * onStart to reattach.
     */
    @Override
    public void onStop() {
        if (bookingDetailsref != null) {
            bookingDetailsref.removeEventListener(childEventListener);
            bookingDetailsref = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Copies the selected side into mainImageList and switches between the list and the no-photos
     * text. The adapter reads only this copy, so this is called after the side lists change.
     */
    private void beforeAfterButtonSelected() {
        mainImageList.clear();
        if (isBeforeButtonSelected) {
            mainImageList.addAll(beforeImages);
        } else {
            mainImageList.addAll(afterImages);
        }
        if (mainImageList.isEmpty()) {
            beforeAfterPhotosBinding.recyclerViewBeforeAfterPhotos.setVisibility(View.GONE);
            beforeAfterPhotosBinding.tvNoPhotosUploaded.setVisibility(View.VISIBLE);
        } else {
            beforeAfterPhotosBinding.recyclerViewBeforeAfterPhotos.setVisibility(View.VISIBLE);
            beforeAfterPhotosBinding.tvNoPhotosUploaded.setVisibility(View.GONE);
            // The adapter is refreshed only when there is something to show; an empty side hides
            // the RecyclerView instead.
            beforeafterPhotosAdapter.notifyDataSetChanged();
        }
    }

    private void requestPermission() {
        // The second slot is filled only below Android 10, where storage writing is also
        // requested; otherwise it keeps its default value.
        final int permissionList[] = new int[2];
        permissionList[0] = Permissions.CAMERA;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionList[1] = Permissions.WRITE_EXTERNAL_STORAGE;
        }
        checkAndRequestPermissions(getActivity(), permissionList);
    }

    @Override
    public void onGranted() {
        isPermisionGranted = true;
        final ArrayList<Photos> arrayList = isBeforeButtonSelected ? beforeImages : afterImages;
        if (arrayList.size() < 100) {
            picVideoDialog();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.photo_limit_exceeded, 100), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDenied() {
        isPermisionGranted = false;
        Toast.makeText(getActivity(), "Denied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uploads the queue one photo at a time: only the head is sent, it is removed after its
     * database write, and the method then calls itself on what remains, so an empty list ends the
     * chain. On failure the head is dropped, the user is told, and the chain goes on with the rest.
     */
    private void uploadImageToFirebase(List<Photos> uriList) {
        if (uriList.isEmpty()) return;
        Photos photo = uriList.get(0);
        Random rand = new Random();
        int random_number = rand.nextInt(100000);
        // Storage name: current milliseconds, a random number below 100000, the before-list size
        // and the booking id, joined by underscores, such as <millis>_4821_3_57 for booking 57
        // with 3 before entries.
        String filenameformat = new Date().getTime() + "_" + random_number + "_" + beforeImages.size() + "_" + bookingId;

        final StorageReference reference = FirebaseStorage.getInstance().getReference().child("booking_images/" + filenameformat);
        final Uri uriToUpload = photo.getUriToUpload();
        // Sends a compressed stream when ImageUtil produces one and the original file otherwise.
        InputStream compressedImage = ImageUtil.compressImage(uriToUpload, getContext());
        UploadTask uploadTask;
        if (compressedImage != null) {
            uploadTask = reference.putStream(compressedImage);
        } else {
            uploadTask = reference.putFile(uriToUpload);
        }
        // Shared by the upload and the download-URL step, so a failure at either point drops the
        // head, redraws and moves on to the next image.
        OnFailureListener onUploadFailed = e -> {
            e.printStackTrace();
            if (getActivity() != null) {
                Toast.makeText(getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
            dropFailedUpload(uriList, photo);
            beforeAfterButtonSelected();
            uploadImageToFirebase(uriList);
        };
        uploadTask.addOnSuccessListener(taskSnapshot -> reference.getDownloadUrl().addOnSuccessListener(uri -> {
            if (uri == null) return;
            final String downloadUrl = uri + "";
            int imageWidth = 0, imageHeight = 0;
            // The stored size is read from the original local image, not from the compressed
            // upload.
            try (InputStream imageStream = getContext().getContentResolver().openInputStream(uriToUpload)) {
                Bitmap imageBitmap = BitmapFactory.decodeStream(imageStream);
                if (imageBitmap != null) {
                    imageHeight = imageBitmap.getHeight();
                    imageWidth = imageBitmap.getWidth();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (imageWidth == 0) {
                imageWidth = 1280;
            }
            if (imageHeight == 0) {
                imageHeight = 1280;
            }
            final String creation_date = simpleDateFormatYYYYMMDD.format(new Date());

            Map<String, Object> map = new HashMap<>();
            map.put("height", imageHeight);
            map.put("url", downloadUrl);
            map.put("width", imageWidth);
            map.put("creation_date", creation_date);

            photo.setWidth(imageWidth);
            photo.setHeight(imageHeight);
            photo.setCreation_date(creation_date);

            // The database write is started without waiting for it to finish; the chain goes on at
            // once.
            saveInFirebase(map, photo.getMainListPosition(), photo.isBeforePhoto());
            // Removing the head before the recursive call makes the next call upload the following
            // image.
            uriList.remove(photo);

            photo.setUrl(downloadUrl);
            putInSlot(photo);
            beforeAfterButtonSelected();
            uploadImageToFirebase(uriList);
        }).addOnFailureListener(onUploadFailed)).addOnFailureListener(onUploadFailed);
    }

    /**
     * Puts an uploaded entry in the slot reserved when it was picked. A database refresh during the
     * upload replaces the list with the stored entries only, so the slot of an entry not yet stored
     * can be gone; uploads are stored in turn, so the end of the list is then its slot.
     */
    private void putInSlot(Photos photo) {
        ArrayList<Photos> list = photo.isBeforePhoto() ? beforeImages : afterImages;
        // An entry reserved at position 2 while its side has 5 entries replaces index 2; if a
        // reload left only 2 entries, it is appended and again lands at index 2.
        if (photo.getMainListPosition() < list.size()) list.set(photo.getMainListPosition(), photo);
        else list.add(photo);
    }

    /**
     * Drops an entry whose upload failed from the queue and its list, and moves the queued entries
     * after it on the same side down one slot so the stored keys stay contiguous.
     */
    private void dropFailedUpload(List<Photos> uriList, Photos photo) {
        uriList.remove(photo);
        (photo.isBeforePhoto() ? beforeImages : afterImages).remove(photo);
        for (Photos queued : uriList) {
            // Queued before entries at positions 3 and 4 with position 3 failing: 4 becomes 3, so
            // it is stored right after the stored keys 0 to 2.
            if (queued.isBeforePhoto() == photo.isBeforePhoto() && queued.getMainListPosition() > photo.getMainListPosition()) {
                queued.setMainListPosition(queued.getMainListPosition() - 1);
            }
        }
    }

    /**
     * Writes one entry to booking_details/id_<bookingId>/<side>/<position>; while the listener is
     * attached, that side then comes back through it and is reloaded.
     */
    private void saveInFirebase(Object value, int position, boolean isBefore) {
        // A local reference keeps bookingDetailsref pointing at the node the listener was added to
        DatabaseReference imagesRef = FirebaseDatabase.getInstance().getReference()
                .child("booking_details")
                .child("id_" + bookingId)
                .child(isBefore ? "before_images" : "after_images");
        imagesRef.child(String.valueOf(position)).setValue(value);
    }

    /**
     * Full-screen overlay dialog with five options, each of which dismisses it first. Gallery
     * photos launch straight away, while camera photo, gallery video and video recording check
     * isPermisionGranted and otherwise ask for permission again.
     */
    private void picVideoDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_camera_video);
        TextView tvGallery = dialog.findViewById(R.id.tv_gallery_photo);
        TextView tvcamera = dialog.findViewById(R.id.tv_camera_photo);
        TextView tvVideoGallery = dialog.findViewById(R.id.tv_gallery_video);
        TextView tvVideoTakeFromCamera = dialog.findViewById(R.id.tv_camera_video);
        TextView tvCancel = dialog.findViewById(R.id.tvcancel);

        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvGallery.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setType("image/*");
            // Lets the picker return several images, which come back as ClipData.
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            intent.setAction("android.intent.action.GET_CONTENT");
            startForResultAlbumSelectActivity.launch(Intent.createChooser(intent, "Select Picture"));
            dialog.dismiss();
        });

        tvcamera.setOnClickListener(v -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                takeFromCamera(dialog);
            } else {
                requestPermission();
            }
        });

        tvVideoGallery.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                chooseVideoFromGallary();
            } else {
                requestPermission();
            }
        });

        tvVideoTakeFromCamera.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                takeVideoFromCamera();
            } else {
                requestPermission();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Turns off window dimming so the black_overlay background set below is the only shade.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    /**
     * Opens a video chooser; its result handler uploads the URI in the intent's data.
     */
    private void chooseVideoFromGallary() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startForResultChooseVideoFromGallary.launch(Intent.createChooser(intent, "Select Picture"));
    }

    /**
     * Creates an empty MediaStore video row for the recorder to fill, keeping its URI in
     * mCapturedVideoURI for results that carry no data.
     */
    private void takeVideoFromCamera() {
        if (getActivity() == null) return;
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        ContentValues values = new ContentValues();
        Uri videoUri = getActivity().getContentResolver().insert(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        mCapturedVideoURI = videoUri;
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        startForResultTakeVideoFromCamera.launch(takeVideoIntent);
    }

    /**
     * Photo picks and camera photos join uploadingQueue, gallery and recorded videos go to
     * uploadVideo, and the list screen's result replaces the selected side.
     */
    private void registerForActivityResultListener() {
        startForResultAlbumSelectActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            List<Uri> imageList = new ArrayList<>();
                            // Several picks arrive as ClipData; a single pick comes as the
                            // intent's data URI.
                            if (intent.getClipData() != null) {
                                final ClipData cd = intent.getClipData();
                                int count = cd.getItemCount();
                                for (int i = 0; i < count; ++i) {
                                    final ClipData.Item item = cd.getItemAt(i);
                                    final Uri uri = item.getUri();
                                    imageList.add(uri);
                                }
                            } else {
                                imageList.add(intent.getData());
                            }

                            // Checked before the new items are added: a non-empty queue means a
                            // chain is already running and will reach them, so starting another
                            // would upload the same entries twice.
                            boolean chainRunning = !uploadingQueue.isEmpty();
                            for (Uri uri : imageList) {
                                File f = new File(FileHelper.getRealPathFromURI(getContext(), uri));
                                long end = f.lastModified();
                                Date date = new Date();
                                long start = date.getTime();

                                // Same 12-hour rule as uploadVideo. An older file is skipped, and
                                // the rest of the pick is still queued and uploaded.
                                double diffHours = (double) Math.abs((start - end)) / (60 * 60 * 1000);
                                // Same 12-hour limit as uploadVideo: a file changed 13 hours ago
                                // gives 13 hours, which is over the limit.
                                if (diffHours > 12) {
                                    if (getContext() != null) {
                                        CustomDialog.apiMessage(getContext(), getContext().getResources().getString(R.string.you_can_only_upload_the_most_recent_photos_or_videos_in_the_past_12_hrs), () -> {

                                        });
                                    }
                                    continue;
                                }
                                final Photos photos = new Photos();
                                photos.setUrl("");
                                photos.setHeight(0);
                                photos.setWidth(0);
                                photos.setUriToUpload(uri);
                                photos.setBeforePhoto(isBeforeButtonSelected);
                                if (isBeforeButtonSelected) {
                                    beforeImages.add(photos);
                                    photos.setMainListPosition(beforeImages.size() - 1);
                                } else {
                                    afterImages.add(photos);
                                    photos.setMainListPosition(afterImages.size() - 1);
                                }
                                uploadingQueue.add(photos);
                            }
                            if (!chainRunning) uploadImageToFirebase(uploadingQueue);
                            beforeAfterButtonSelected();
                        }
                    }
                });

        startForResultChooseVideoFromGallary = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            final Uri uri = intent.getData();
                            uploadVideo(uri);
                        }
                    }
                });

        startForResultTakeVideoFromCamera = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        // Uses the returned data URI when there is one, otherwise the URI created
                        // in takeVideoFromCamera.
                        final Uri uri = intent != null && intent.getData() != null ? intent.getData() : mCapturedVideoURI;
                        if (uri != null) {
                            uploadVideo(uri);
                        }
                    }
                });

        startForResultBeforeAfterPhotosListActivity = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            // The list screen returns the edited side under "images"; it replaces
                            // the whole side, including entries still in uploadingQueue.
                            final List<Photos> photos = intent.getParcelableArrayListExtra("images");

                            if (isBeforeButtonSelected) {
                                beforeImages.clear();
                                beforeImages.addAll(photos);
                            } else {
                                afterImages.clear();
                                afterImages.addAll(photos);
                            }

                            beforeAfterButtonSelected();
                        }
                    }
                });

        startForResultCam = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        final Photos photos = new Photos();
                        photos.setUrl("");
                        photos.setHeight(0);
                        photos.setWidth(0);
                        // The photo is read from the URI given to the camera, not from the result
                        // intent.
                        photos.setUriToUpload(mCapturedImageURI);
                        photos.setBeforePhoto(isBeforeButtonSelected);
                        if (isBeforeButtonSelected) {
                            beforeImages.add(photos);
                            photos.setMainListPosition(beforeImages.size() - 1);
                        } else {
                            afterImages.add(photos);
                            photos.setMainListPosition(afterImages.size() - 1);
                        }
                        // Same single-chain rule as gallery picks: a new chain starts only when
                        // the queue was empty.
                        boolean chainRunning = !uploadingQueue.isEmpty();
                        uploadingQueue.add(photos);
                        if (!chainRunning) uploadImageToFirebase(uploadingQueue);
                        beforeAfterButtonSelected();
                    }
                });
    }
}
