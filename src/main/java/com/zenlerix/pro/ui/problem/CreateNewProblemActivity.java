/*
 * Lets a user report a new problem for a property, or edit an existing one, with a title, a
 * description and optional photos or videos. The property comes in the launching intent, and the
 * activity closes at once without it. Each picked or captured file is uploaded to Firebase
 * Storage, and its download URL is appended to problemImages, which the horizontal adapter shows.
 * On save, the property's node in the Realtime Database is read once, and then a new problem list
 * is written, a problem is appended, or the edited problem is overwritten at its originalPosition.
 * Only the two new-problem paths also post a notification to the REST API.
 */
package com.zenlerix.pro.ui.problem;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.ImageUtil;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.databinding.ActivityCreateProblemBinding;
import com.zenlerix.pro.dto.PCleanerInfo;
import com.zenlerix.pro.dto.ProblemImages;
import com.zenlerix.pro.dto.Problems;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.dto.PropertyInfo;
import com.zenlerix.pro.dto.PropertyProblemsDTO;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.problem.adapter.NewOrEditProblemsPhotoAdapter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The onGranted and onDenied overrides below set the flag that decides whether each picker option
 * launches or asks for permissions again.
 */
public class CreateNewProblemActivity extends BaseActivityWithPermission {
    public static final int CREATE_NEW_PROBLEM_REQUEST_CODE = 1276;
    private ActivityCreateProblemBinding activityCreateProblemBinding;

    /**
     * MediaStore entry created before the camera starts; the camera writes into it and the result
     * callback uploads it. It is kept in the saved state because the activity can be recreated
     * while the camera app is in front.
     */
    private Uri mCapturedImageURI;
    /**
     * Video counterpart of mCapturedImageURI, used as the fallback when the camera result carries
     * no data URI.
     */
    private Uri mCapturedVideoURI;

    private PropertyDetails propertyDetails;
    /**
     * Set only by setPropertyAddress from the intent's property; saving stops with a toast while
     * it is null.
     */
    private PropertyInfo selectedPropertyInfo = null;
    /**
     * Root of this user's problem records; each property is a child named property_id_<id>. For
     * example, userId 42 and property 7 give
     * user_details/tidy_id_42/property_problems/property_id_7.
     */
    private DatabaseReference databaseReference;
    private boolean isPermisionGranted = false;
    private final BitmapFactory.Options options = new BitmapFactory.Options();

    private NewOrEditProblemsPhotoAdapter problemsPhotoAdapter = null;
    /**
     * Upload callbacks append to this list, and on save the whole list is stored with the problem
     * and sent in the notification.
     */
    private List<ProblemImages> problemImages = new ArrayList<>();

    /**
     * Builds the creation_time string stored with a new problem and sent in the notification,
     * using the device's default locale.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URIs are restored before anything else so that a camera result delivered after
        // recreation still finds the file it should upload.
        if (savedInstanceState != null) {
            mCapturedImageURI = savedInstanceState.getParcelable("capturedImageUri");
            mCapturedVideoURI = savedInstanceState.getParcelable("capturedVideoUri");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        activityCreateProblemBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_problem);
        Intent intent = getIntent();

        // Every database path and the notification's addressId depend on this property, so without
        // it the activity finishes and returns before any reference or listener is set up.
        propertyDetails = intent.getParcelableExtra("propertyDetails");
        if (propertyDetails == null) {
            finish();
            return;
        }

        databaseReference = FirebaseDatabase.getInstance().getReference()
                .child("user_details/")
                .child("tidy_id_" + propertyDetails.getUserId())
                .child("property_problems");


        setSupportActionBar(activityCreateProblemBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // Asked as soon as the screen opens, so the flag is usually settled before the picker
        // dialog is first used.
        requestPermission();

        // A non-null problem switches the screen to edit mode; it is final because the save
        // listener captures it.
        final Problems problem = intent.getParcelableExtra("problem");

        if (propertyDetails != null) {
            setPropertyAddress(propertyDetails);
        }

        // Edit mode: the fields are prefilled, the button reads Update and the existing media list
        // replaces the empty one.
        if (problem != null) {
            activityCreateProblemBinding.tvSaveOrUpdateButton.setText(getResources().getString(R.string.update));
            activityCreateProblemBinding.etTitle.setText(problem.getTitle());
            activityCreateProblemBinding.etDescription.setText(problem.getDescription());
            // Reassigned before problemImageAdapter creates the adapter, so the adapter is built
            // over the problem's own list.
            problemImages = problem.getProblem_images();
            problemImageAdapter();

            // The label and the add icon depend on whether media already exists: an empty list
            // shows the plain prompt with no icon.
            activityCreateProblemBinding.tvTapToAddPhotos.setText(problem.getProblem_images().isEmpty() ? getResources().getString(R.string.tap_to_upload_images_optional) :
                    getResources().getString(R.string.tap_to_upload_more_images_optional));
            if (problem.getProblem_images().isEmpty()) {
                activityCreateProblemBinding.tvTapToAddPhotos.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                activityCreateProblemBinding.tvTapToAddPhotos.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_pink, 0, 0, 0);
            }
        }

        // Set after any edit-mode prefill so the counter starts at the prefilled length; the limit
        // 140 here must match the one in the watcher below.
        activityCreateProblemBinding.tvTitleCharacterCount.setText(getResources().getString(R.string.word_count, activityCreateProblemBinding.etTitle.getText().length(), 140));

        activityCreateProblemBinding.tvDescriptionCharacterCount.setText(getResources().getString(R.string.word_count, activityCreateProblemBinding.etDescription.getText().length(), 500));

        activityCreateProblemBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts characters, not words, despite the resource name: typing "Leak" shows 4
                // against 140.
                activityCreateProblemBinding.tvTitleCharacterCount.setText(getResources().getString(R.string.word_count, charSequence.length(), 140));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        activityCreateProblemBinding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                activityCreateProblemBinding.tvDescriptionCharacterCount.setText(getResources().getString(R.string.word_count, charSequence.length(), 500));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Checks run in order (title, description, property); the first empty one shows a toast
        // and nothing is written.
        activityCreateProblemBinding.cardViewSaveOrUpdateButton.setOnClickListener(v -> {

            String title = activityCreateProblemBinding.etTitle.getText().toString();
            if (title.isEmpty()) {
                Toast.makeText(this, "Please enter title", Toast.LENGTH_SHORT).show();
                return;
            }
            String description = activityCreateProblemBinding.etDescription.getText().toString();
            if (description.isEmpty()) {
                Toast.makeText(this, "Please enter Description", Toast.LENGTH_SHORT).show();
                return;
            }

            if (selectedPropertyInfo == null) {
                Toast.makeText(this, "Please select Property", Toast.LENGTH_SHORT).show();
                return;
            }

            final DatabaseReference databaseReferenceProperty = databaseReference.child("property_id_" + selectedPropertyInfo.getId());
            // A one-element array lets the anonymous listener remove itself, since a local
            // variable cannot refer to itself in its own initializer.
            final ValueEventListener[] valueEventListener = new ValueEventListener[1];
            valueEventListener[0] = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Removed first, because the setValue calls below change this same node and
                    // would otherwise fire onDataChange again and write the problem a second time.
                    databaseReferenceProperty.removeEventListener(valueEventListener[0]);
                    // The author details stored with a new problem come from the locally saved
                    // user, not from the property.
                    final UserDTO userInfo = AppConstants.getUserInfo(CreateNewProblemActivity.this);
                    PCleanerInfo pCleanerInfo = new PCleanerInfo();
                    pCleanerInfo.setId(userInfo.getId());
                    pCleanerInfo.setFirstName(userInfo.getFirstName());
                    pCleanerInfo.setLastName(userInfo.getLastName());
                    pCleanerInfo.setProfilepicurl(userInfo.getProfilepicurl());

                    // No node for this property yet: a new record holding the property info and a
                    // one-item problem list at index 0 is created.
                    if (snapshot.getValue() == null) {
                        final PropertyProblemsDTO propertyProblemsDTO = new PropertyProblemsDTO();

                        propertyProblemsDTO.setProperty_info(selectedPropertyInfo);

                        final String creationTime = simpleDateFormat.format(new Date());
                        final Problems problems = new Problems();
                        problems.setIs_resolved(false);
                        problems.setOriginalPosition(0);
                        problems.setCleaner_info(pCleanerInfo);
                        problems.setCreation_time(creationTime);
                        problems.setDescription(description);
                        problems.setTitle(title);
                        problems.setProblem_images(problemImages);

                        final ArrayList<Problems> problems1 = new ArrayList<>();
                        problems1.add(problems);
                        propertyProblemsDTO.setProblems(problems1);
                        // setValue replaces the whole property node with the map built from the
                        // DTO.
                        databaseReference.child(("property_id_" + selectedPropertyInfo.getId())).setValue(propertyProblemsDTO.toMap());

                        // Only new problems trigger the notification; the edit branch below sends
                        // none.
                        reportProblemNotification(title, description, creationTime, problemImages);
                    } else {
                        if (problem == null) {
                            // The existing record is read into a DTO, the new problem is added to
                            // its list, and the whole node is written back.
                            final PropertyProblemsDTO value = snapshot.getValue(PropertyProblemsDTO.class);
                            final String creationTime = simpleDateFormat.format(new Date());
                            final Problems problems = new Problems();
                            problems.setIs_resolved(false);
                            problems.setOriginalPosition(0);
                            problems.setCleaner_info(pCleanerInfo);
                            problems.setCreation_time(creationTime);
                            problems.setDescription(description);
                            problems.setTitle(title);
                            problems.setProblem_images(problemImages);
                            value.getProblems().add(problems);
                            databaseReference.child(("property_id_" + selectedPropertyInfo.getId())).setValue(value.toMap());
                            reportProblemNotification(title, description, creationTime, problemImages);
                        } else {
                            // Edit mode changes the passed-in problem in place and writes only its
                            // own child, leaving the other problems untouched: originalPosition 3
                            // writes .../property_id_7/problems/3.
                            problem.setTitle(title);
                            problem.setDescription(description);
                            problem.setProblem_images(problemImages);

                            databaseReference.child(("property_id_" + selectedPropertyInfo.getId())).child("problems").child(String.valueOf(problem.getOriginalPosition())).setValue(problem.toMap());
                        }


                    }
                    // The result is set and the activity finishes right after the write is queued;
                    // it does not wait for setValue to complete.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // A cancelled read shows the database error and leaves the screen open, so the
                    // user can try again.
                    Toast.makeText(CreateNewProblemActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                }
            };

            // The first snapshot delivered to this listener runs the write logic above.
            databaseReferenceProperty.addValueEventListener(valueEventListener[0]);
        });

        activityCreateProblemBinding.tvTapToAddPhotos.setOnClickListener(v -> picVideoDialog());
    }

    /**
     * The adapter and its horizontal layout manager are created on the first call; later calls
     * only refresh it after media has been added.
     */
    private void problemImageAdapter() {
        if (problemsPhotoAdapter == null) {
            problemsPhotoAdapter = new NewOrEditProblemsPhotoAdapter(this, problemImages);
            activityCreateProblemBinding.recyclerViewProblemPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            activityCreateProblemBinding.recyclerViewProblemPhoto.setAdapter(problemsPhotoAdapter);
        } else {
            problemsPhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the property address.
     *
     * @param propertyDetails property details
     */
    private void setPropertyAddress(PropertyDetails propertyDetails) {
        // The same conversion sets the property that the save handler requires, so opening with a
        // property always makes saving possible.
        selectedPropertyInfo = convertObject(propertyDetails);
        // trim removes the leading space when apt is empty; a null part is joined as the text
        // "null".
        String address = propertyDetails.getApt() + " " +
                propertyDetails.getStreet() + " , " +
                propertyDetails.getCity() + " , " +
                propertyDetails.getCountry();
        activityCreateProblemBinding.tvAddress.setText(address.trim());
        activityCreateProblemBinding.tvAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Field-by-field copy from the intent's property into the type stored in the database; a field
     * added to both classes must be copied here or it is left out of the saved record.
     */
    private PropertyInfo convertObject(PropertyDetails propertyDetails) {
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setApt(propertyDetails.getApt());
        propertyInfo.setAutoBooking(propertyDetails.getAutoBooking());
        propertyInfo.setBathroomCount(propertyDetails.getBathroomCount());
        propertyInfo.setCity(propertyDetails.getCity());
        propertyInfo.setCountry(propertyDetails.getCountry());
        propertyInfo.setCreatedDate(propertyDetails.getCreatedDate());
        propertyInfo.setCurrency(propertyDetails.getCurrency());
        propertyInfo.setCurrencySymbol(propertyDetails.getCurrencySymbol());
        propertyInfo.setDeleted(propertyDetails.getDeleted());
        propertyInfo.setExtraSupplies(propertyDetails.getExtraSupplies());
        propertyInfo.setGarbage(propertyDetails.getGarbage());
        propertyInfo.setId(propertyDetails.getId());
        propertyInfo.setActive(propertyDetails.getActive());
        propertyInfo.setLatitude(propertyDetails.getLatitude());
        propertyInfo.setLaundry(propertyDetails.getLaundry());
        propertyInfo.setLongitude(propertyDetails.getLongitude());
        propertyInfo.setMyvrPropertyKey(propertyDetails.getMyvrPropertyKey());
        propertyInfo.setPets(propertyDetails.getPets());
        propertyInfo.setPmsLogoUrl(propertyDetails.getPmsLogoUrl());
        propertyInfo.setRoomCount(propertyDetails.getRoomCount());
        propertyInfo.setState(propertyDetails.getState());
        propertyInfo.setStreet(propertyDetails.getStreet());
        propertyInfo.setTotalHours(propertyDetails.getTotalHours());
        propertyInfo.setType(propertyDetails.getType());
        propertyInfo.setUserId(propertyDetails.getUserId());
        propertyInfo.setWifiName(propertyDetails.getWifiName());
        propertyInfo.setWifiPassword(propertyDetails.getWifiPassword());
        propertyInfo.setZipCode(propertyDetails.getZipCode());

        return propertyInfo;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("capturedImageUri", mCapturedImageURI);
        outState.putParcelable("capturedVideoUri", mCapturedVideoURI);
    }

    private void requestPermission() {
        // The second permission code is only requested below Android 10
        int[] permissions = new int[2];
        // The camera permission is always in the first slot.
        permissions[0] = Permissions.CAMERA;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions[1] = Permissions.WRITE_EXTERNAL_STORAGE;
        }
        checkAndRequestPermissions(this, permissions);
    }

    @Override
    public void onGranted() {
        // Set from the permission result; the picker dialog reads it before starting any capture
        // or picker.
        isPermisionGranted = true;
    }

    @Override
    public void onDenied() {
        isPermisionGranted = false;
    }

    /**
     * The dialog cannot be cancelled from outside, so only Cancel or an option closes it. Each
     * option dismisses it first, then either starts its picker or camera, or asks for permissions
     * again, after which the user must tap the option once more.
     */
    private void picVideoDialog() {
        Dialog mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.popup_camera_video);

        TextView galleryPhoto = mDialog.findViewById(R.id.tv_gallery_photo);
        TextView cameraPhoto = mDialog.findViewById(R.id.tv_camera_photo);
        TextView galleryVideo = mDialog.findViewById(R.id.tv_gallery_video);
        TextView cameraVideo = mDialog.findViewById(R.id.tv_camera_video);
        TextView cancel = mDialog.findViewById(R.id.tvcancel);

        cancel.setOnClickListener(v -> mDialog.dismiss());
        galleryPhoto.setOnClickListener(v -> {
            mDialog.dismiss();
            if (isPermisionGranted) {
                onPickPhoto();

            } else {
                requestPermission();
            }
        });
        cameraPhoto.setOnClickListener(v -> {
            mDialog.dismiss();
            if (isPermisionGranted) {
                TakePhoto();
            } else {
                requestPermission();
            }
        });
        galleryVideo.setOnClickListener(v -> {
            mDialog.dismiss();
            if (isPermisionGranted) {
                chooseVideoFromGallery();
            } else {
                requestPermission();
            }
        });
        cameraVideo.setOnClickListener(v -> {
            mDialog.dismiss();
            if (isPermisionGranted) {
                takeVideoFromCamera();
            } else {
                requestPermission();
            }
        });
        mDialog.show();
    }

    //start camera video
    private void takeVideoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        ContentValues values = new ContentValues();

        // An empty MediaStore video row is created, on the primary external volume from Android 10
        // up, so the camera has a target and the result callback has a fallback URI.
        Uri videoTaken = getContentResolver().insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        mCapturedVideoURI = videoTaken;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoTaken);

        startForResultSelectVideoCamera.launch(intent);
    }

    //Get images from gallery
    public void onPickPhoto() {
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        // With multiple selection allowed, the chosen images can come back as ClipData rather than
        // a single data URI.
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);

        intentActivityResultLauncher.launch(Intent.createChooser(pickIntent, "Select Picture"));
    }

    ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // Several images arrive as ClipData and one arrives as getData; each image
                        // starts its own upload and progress dialog.
                        if (data.getClipData() != null) {
                            final ClipData clipData = data.getClipData();
                            int cout = clipData.getItemCount();
                            for (int i = 0; i < cout; i++) {
                                uploadPhoto(clipData.getItemAt(i).getUri());
                            }
                        } else {
                            uploadPhoto(data.getData());
                        }
                    }
                }
            });

    void uploadPhoto(Uri uri) {
        // Bounds are read from the original URI before upload, so the stored size is that of the
        // source image, not the compressed stream.
        final BitmapFactory.Options bounds = readImageBounds(uri);
        uploadFile(uri, url -> addImageToProblemImage(url, bounds));
    }

    private BitmapFactory.Options readImageBounds(Uri uri) {
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only outWidth and outHeight are filled and no bitmap is allocated; if decoding fails
        // they stay at or below zero, which addImageToProblemImage replaces with 1280.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (Exception e) {
            Log.e("readImageBounds", ":" + e.getMessage());
        }
        return bounds;
    }

    //Take Photo
    public void TakePhoto() {
        ContentValues values = new ContentValues();
        // The title is the current time in milliseconds followed by .jpg.
        values.put(MediaStore.Images.Media.TITLE, new Date().getTime() + ".jpg");
        mCapturedImageURI = getContentResolver().insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        // This extra is honoured only by camera apps that read it; others ignore it.
        takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);

        startForResultTakePhoto.launch(takePictureIntent);
    }

    ActivityResultLauncher<Intent> startForResultTakePhoto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The captured image was already written to mCapturedImageURI, so the returned
                    // intent is not needed.
                    uploadPhoto(mCapturedImageURI);
                }
            });


    // ------------------------------------------------- Video ----------------------------------------------------------

    public void chooseVideoFromGallery() {
        Intent intent = new Intent();
        intent.setType("video/*");
        // Only a single video is taken, and it is read from getData in the result callback.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startForResultSelectVideoGallery.launch(Intent.createChooser(intent, "Select Picture"));
    }

    ActivityResultLauncher<Intent> startForResultSelectVideoGallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        uploadVideo(data.getData());
                    }
                }
            });

    ActivityResultLauncher<Intent> startForResultSelectVideoCamera = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Some camera apps return the video URI in the result, and others only write
                    // to the EXTRA_OUTPUT entry made in takeVideoFromCamera, so that entry is the
                    // fallback.
                    if (data != null && data.getData() != null) {
                        uploadVideo(data.getData());
                    } else if (mCapturedVideoURI != null) {
                        uploadVideo(mCapturedVideoURI);
                    }
                }
            });

    /**
     * Works in two stages: the video file is uploaded first, then a thumbnail made from the same
     * local URI is uploaded, and only after both succeed is one entry added. If no thumbnail
     * stream is produced, the video stays uploaded but nothing is added to the list.
     */
    private void uploadVideo(Uri uri) {
        uploadVideoFile(uri, videoUri -> {
            ByteArrayInputStream bais = createThumbnail(CreateNewProblemActivity.this, uri);
            if (bais != null) {
                // uploadVideoFile hid its dialog before calling back, so it is shown again for the
                // thumbnail upload.
                showProgressDialog();

                final StorageReference imageReference = FirebaseStorage.getInstance().getReference().child("videos/" + UUID.randomUUID().toString() + "_" + Math.abs(new Random().nextInt()));
                UploadTask uploadTaskImage = imageReference.putStream(bais);
                uploadTaskImage.addOnSuccessListener(taskSnapshot -> imageReference.getDownloadUrl().addOnSuccessListener(uri1 -> {
                    hideProgressDialog();
                    final String videoUrl_thumb = String.valueOf(uri1);

                    final ProblemImages images = new ProblemImages();
                    // A null url marks this entry as a video; reportProblemNotification relies on
                    // that to send the video URL with isImage false.
                    images.setUrl(null);
                    images.setVideourl(videoUri);
                    images.setVideourl_thumb(videoUrl_thumb);
                    // Videos are stored with 0x0, unlike images, which always get a positive size.
                    images.setWidth(0L);
                    images.setHeight(0L);
                    problemImages.add(images);
                    problemImageAdapter();
                }).addOnFailureListener(e -> onUploadFailed())).addOnFailureListener(e -> onUploadFailed());
            }
        });
    }

    /**
     * Receives the download URL as a string, and only after the upload and the URL lookup have
     * both succeeded.
     */
    interface OnUploadCompleted {
        void onComplete(String url);
    }

    /**
     * A width or height of 0 or less falls back to 1280, so a 0x0 result is stored as 1280x1280.
     */
    private void addImageToProblemImage(final String url) {
        addImageToProblemImage(url, new BitmapFactory.Options());
    }

    /**
     * The size comes from the bounds read before upload: a 4000x3000 source is stored as width
     * 4000 and height 3000.
     */
    private void addImageToProblemImage(final String url, final BitmapFactory.Options options) {
        // Decode image size
        final ProblemImages image = new ProblemImages();
        image.setUrl(url);

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        if (imageWidth <= 0) {
            imageWidth = 1280;
        }
        if (imageHeight <= 0) {
            imageHeight = 1280;
        }

        image.setHeight((long) imageHeight);
        image.setWidth((long) imageWidth);

        problemImages.add(image);
        problemImageAdapter();
    }

    /**
     * If compression gives no stream, the original file is uploaded instead. A failed upload
     * hides the progress dialog and shows a message, and never calls back.
     */
    void uploadFile(Uri uri, OnUploadCompleted onUploadCompleted) {
        // The object name is a random UUID plus "_" and a random number; Math.abs of
        // Integer.MIN_VALUE stays negative, so that part can carry a minus sign.
        showProgressDialog();

        final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("videos/" + UUID.randomUUID().toString() + "_" + Math.abs(new Random().nextInt()));
        UploadTask uploadTask;

        // When compression gives a stream, that stream is uploaded instead of the file at the URI.
        InputStream bis = ImageUtil.compressImage(uri, CreateNewProblemActivity.this);

        if (bis == null) {
            uploadTask = storageReference.putFile(uri);
        } else {
            uploadTask = storageReference.putStream(bis);
        }

        // Two async steps follow: the upload, then the download URL lookup. A failure in either
        // goes to onUploadFailed.
        uploadTask.addOnSuccessListener(taskSnapshot -> {
            storageReference.getDownloadUrl().addOnSuccessListener(uri1 -> {
                hideProgressDialog();
                onUploadCompleted.onComplete(String.valueOf(uri1));
            }).addOnFailureListener(e -> onUploadFailed());
        }).addOnFailureListener(e -> onUploadFailed());
    }

    /**
     * Shared failure path for all uploads: the progress dialog is hidden and a toast is shown.
     */
    private void onUploadFailed() {
        hideProgressDialog();
        Toast.makeText(this, "Upload failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same two-step upload and callback as uploadFile, except the file at the URI is always
     * uploaded as it is.
     */
    void uploadVideoFile(Uri uri, OnUploadCompleted onUploadCompleted) {
        showProgressDialog();

        final StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("videos/" + UUID.randomUUID().toString() + "_" + Math.abs(new Random().nextInt()));
        UploadTask uploadTask;

        ImageUtil.compressImage(uri, CreateNewProblemActivity.this);
        uploadTask = storageReference.putFile(uri);
        uploadTask.addOnSuccessListener(taskSnapshot -> {
            storageReference.getDownloadUrl().addOnSuccessListener(uri1 -> {
                hideProgressDialog();
                onUploadCompleted.onComplete(String.valueOf(uri1));
            }).addOnFailureListener(e -> onUploadFailed());
        }).addOnFailureListener(e -> onUploadFailed());
    }

    /**
     * Builds a JSON body with the user, the property, the title, the description, the time and one
     * entry per media item, then posts it without blocking. An empty list sends an empty
     * imageAndVideo array, and the response or failure is only logged, so the database record
     * already written is never affected.
     */
    public void reportProblemNotification(String title, String description, String creationTime, List<ProblemImages> problemImagesList) {
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        final JsonObject object = new JsonObject();
        object.addProperty("cleanerId", AppConstants.getUserID(this));
        // The addressId is the intent property's id, the same id convertObject copied into
        // selectedPropertyInfo for the database path.
        object.addProperty("addressId", propertyDetails.getId());
        object.addProperty("title", title);
        object.addProperty("description", description);
        object.addProperty("creationTime", creationTime);
        if (problemImagesList.isEmpty()) {
            object.add("imageAndVideo", new JsonArray());
        } else {
            final JsonArray jsonArray = new JsonArray();
            for (ProblemImages photo : problemImagesList) {
                JsonObject jsonObject = new JsonObject();
                // A null url means a video entry, so its video URL is sent and isImage is false;
                // image entries send url with isImage true.
                if (photo.getUrl() == null) {
                    jsonObject.addProperty("url", photo.getVideourl());
                    jsonObject.addProperty("isImage", false);
                } else {
                    jsonObject.addProperty("url", photo.getUrl());
                    jsonObject.addProperty("isImage", true);
                }
                jsonArray.add(jsonObject);
            }

            object.add("imageAndVideo", jsonArray);
        }

        apiService.reportProblemNotification(object).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.e("onsuccess", ":" + response.body());
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.e("OnFail", ":" + t.getMessage());
            }
        });
    }
}
