/*
 * Lets a user view, replace or delete one checklist photo kept in Firebase. The launching intent
 * supplies the current image URL and a Realtime Database path. For subtask photos it also supplies
 * a list of photo URLs and an index, and the screen shows the image scaled to the screen width.
 * Gallery or camera pictures are chosen through a dialog; files changed more than 12 hours ago are
 * rejected, and an accepted one is staged in tempImageUri, which reveals the upload and clear
 * buttons. Upload compresses the image, stores it in Firebase Storage, writes its download URL to
 * the database path as a single value or into the list, then returns through onBackPressed, which
 * hands the new path and list back to the caller.
 */
package com.zenlerix.pro.ui.dashboard.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.FileHelper;
import com.zenlerix.pro.Utils.ImageUtil;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.databinding.ActivityChecklistPhotoUploadBinding;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * Permission outcomes arrive through onGranted and onDenied from the base class, which set the
 * flag that gates both picture sources.
 */
public class CheckListPhotoUploadActivity extends BaseActivityWithPermission {

    // class variable
    private DatabaseReference bookingDetailsref;
    /**
     * URL of the stored image; when it is null or empty, the options menu hides Delete.
     */
    private String imageUrl = "";
    private boolean isPermisionGranted = false;
    /**
     * Value handed back to the caller on back press: the download URL after an upload, the default
     * file name after a delete, or empty if neither happened.
     */
    private String savedImagePath = "";
    /**
     * Stays null until onCreateOptionsMenu runs, and is never set when hideMenu is true.
     */
    private MenuItem menuDelete = null;
    /**
     * Photo URL list from the caller, loaded only for subtask photos; uploads and deletes edit it
     * in place and then write the whole list to the database.
     */
    private ArrayList<String> photos;
    private boolean isFromSubTaskPhotos = false;
    /**
     * Index into photos that an upload replaces, or appends at when it is at or past the end, and
     * that a delete removes; -1 unless opened for subtask photos.
     */
    private int position = -1;
    /**
     * Only read from the intent and echoed back in the result.
     */
    private int subtaskPosition = -1;
    /**
     * When true no options menu is inflated and back press finishes without a result.
     */
    private boolean hideMenu = false;

    /**
     * Target bitmap width in pixels, set in onCreate before any image is drawn.
     */
    private int width;
    /**
     * MediaStore entry the camera writes into; kept in the instance state so the capture callback
     * can still find it if the activity is recreated while the camera app is in front.
     */
    private Uri mCapturedImageURI;
    /**
     * Image picked or captured but not yet uploaded; setImage shows the upload and clear bar only
     * while this is non-null.
     */
    private Uri tempImageUri;

    private ActivityChecklistPhotoUploadBinding activityChecklistPhotoUploadBinding;

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCapturedImageURI = savedInstanceState.getParcelable("capturedImageUri");
        }
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        activityChecklistPhotoUploadBinding = DataBindingUtil.setContentView(this, R.layout.activity_checklist_photo_upload);
        final DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Leaves a 10dp margin, as converted by Utility, between the scaled image and the screen
        // width.
        width = dm.widthPixels - (int) Utility.convertDpToPixel(10, this);
        setSupportActionBar(activityChecklistPhotoUploadBinding.toolbar);
        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Enable the Up button
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            // set the top title
            ab.setTitle(getResources().getString(R.string.checklist));
        }
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("imageUrl");
        String firebasePath = intent.getStringExtra("firebasePath");
        isFromSubTaskPhotos = intent.getBooleanExtra("isFromSubTaskPhotos", false);
        hideMenu = intent.getBooleanExtra("hideMenu", false);
        // The list and indices are read only in subtask mode; otherwise photos stays null and both
        // indices stay -1.
        if (isFromSubTaskPhotos) {
            photos = intent.getStringArrayListExtra("photos");
            position = intent.getIntExtra("position", -1);
            subtaskPosition = intent.getIntExtra("subtask_position", -1);
        }
        // An empty path leaves bookingDetailsref null, so no database reference is created.
        if (!firebasePath.isEmpty()) {
            bookingDetailsref = FirebaseDatabase.getInstance().getReference().child(firebasePath);
        }
        // Shows the stored image from its URL; tempImageUri is still null here, so setImage keeps
        // the upload and clear bar hidden.
        setImage(null, imageUrl);
        // Requested up front so isPermisionGranted is already set when the user opens the picture
        // dialog.
        requestPermission();
        activityChecklistPhotoUploadBinding.cardViewUpload.setOnClickListener(view -> {
            // Every success and failure callback in uploadImageToFirebase hides this dialog again.
            showProgressDialog();
            uploadImageToFirebase(tempImageUri);
        });
        activityChecklistPhotoUploadBinding.cardViewClear.setOnClickListener(view -> {
            // Discards the staged image: shows the placeholder drawable, hides the bar and drops
            // tempImageUri.
            activityChecklistPhotoUploadBinding.imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.ic_finishing_touches, null));
            activityChecklistPhotoUploadBinding.llBottomRoot.setVisibility(View.GONE);
            tempImageUri = null;
        });
    }

    @Override
    public void onBackPressed() {
        // With the menu hidden there is no edit or delete action, so the activity finishes without
        // setting a result.
        if (hideMenu){
            finish();
        }else {
            // Returns RESULT_OK with the current path, list and both indices even when nothing was
            // uploaded or deleted, in which case savedImagePath is empty.
            Intent intent = new Intent();
            intent.putExtra("savedImagePath", savedImagePath);
            intent.putStringArrayListExtra("photos", photos);
            intent.putExtra("position", position);
            intent.putExtra("subtask_position", subtaskPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }// end onBackPressed

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("capturedImageUri", mCapturedImageURI);
    }

    /**
     * <p>Called whenever an item in your options menu is selected.</p>
     *
     * @param item the selected menu item
     * @return the result of the superclass handler
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        super.onOptionsItemSelected(item);
        // Up goes through onBackPressed so it returns the same result as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_edit) {
            takePictureDialog();
        } else if (item.getItemId() == R.id.action_delete) {


            // set the custom dialog components - text, image and button
            final Dialog dialog = new Dialog(this);
            // Confirmation dialog; the delete only happens on OK.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_alert);
            TextView tvcancel = (TextView) dialog.findViewById(R.id.tvcancel);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            TextView tvOk = (TextView) dialog.findViewById(R.id.tvOk);
            tvTitle.setText(getResources().getString(R.string.do_you_want_to_delete_task_image));

            tvcancel.setOnClickListener(v -> dialog.dismiss());

            tvOk.setOnClickListener(view -> {
                dialog.dismiss();

                // In subtask mode the photo at position is removed by index and the shortened list
                // is written back; otherwise the single value at the path is reset to the default
                // file name.
                if (isFromSubTaskPhotos) {
                    photos.remove(position);
                    bookingDetailsref.setValue(photos);
                    activityChecklistPhotoUploadBinding.imageView.setImageDrawable(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_finishing_touches, null));
                } else {
                    bookingDetailsref.setValue("chk_finishing.png");
                    activityChecklistPhotoUploadBinding.imageView.setImageDrawable(
                            ResourcesCompat.getDrawable(getResources(), R.drawable.ic_finishing_touches, null));
                }
                // The caller receives the default file name in both modes, and Delete is hidden
                // since no image is left to remove.
                savedImagePath = "chk_finishing.png";
                menuDelete.setVisible(false);

            });
            // A transparent window background lets the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }// end onOptionsItemSelected

    /**
     * <p>Standard callback to populate the options menu. Inflates the checklist upload menu
     * unless the menu is hidden.</p>
     *
     * @param menu menu layout
     * @return the result of the superclass callback
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        if (!hideMenu) {
            getMenuInflater().inflate(R.menu.checklist_upload_menu, menu);
            menuDelete = menu.findItem(R.id.action_delete);
            try {
                // Delete stays visible only for a non-empty imageUrl that parses as a URL. An
                // empty URL only hides Delete, while text with no protocol, such as a bare file
                // name like chk_finishing.png, makes new URL throw, which hides Delete and opens
                // the picture dialog at once.
                if (imageUrl != null) {
                    if (!imageUrl.isEmpty()) {
                        new URL(imageUrl);
                    } else {
                        menuDelete.setVisible(false);
                    }
                } else {
                    menuDelete.setVisible(false);
                }
            } catch (Exception e) {
                menuDelete.setVisible(false);
                takePictureDialog();
            }
        }
        return super.onCreateOptionsMenu(menu);
    }//end onCreateOptionsMenu

    private void requestPermission() {
        // the second permission is only requested below Android Q
        int[] permissions = new int[2];
        permissions[0] = Permissions.CAMERA;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions[1] = Permissions.WRITE_EXTERNAL_STORAGE;
        }
        // The base class reports the outcome through onGranted or onDenied.
        checkAndRequestPermissions(this, permissions);
    }

    @SuppressWarnings({"NewApi", "ConstantConditions"})
    private void takePictureDialog() {
        // Builds a full-screen chooser offering a gallery photo or a camera photo.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_camera_video);
        TextView tv_gallery_photo = (TextView) dialog.findViewById(R.id.tv_gallery_photo);
        TextView tv_camera_photo = (TextView) dialog.findViewById(R.id.tv_camera_photo);
        TextView tv_gallery_video = (TextView) dialog.findViewById(R.id.tv_gallery_video);
        TextView tv_camera_video = (TextView) dialog.findViewById(R.id.tv_camera_video);
        TextView tvcancel = (TextView) dialog.findViewById(R.id.tvcancel);

        // hide video options.
        tv_gallery_video.setVisibility(View.GONE);
        tv_camera_video.setVisibility(View.GONE);

        tvcancel.setOnClickListener(v -> dialog.dismiss());

        tv_gallery_photo.setOnClickListener(view -> {
            dialog.dismiss();
            // If permission is missing, the tap only requests it again; the user must reopen the
            // dialog after granting.
            if (isPermisionGranted) {
                onPickPhoto();
            } else
                requestPermission();

        });
        tv_camera_photo.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermisionGranted) {
                TakePhoto();
            } else requestPermission();

        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Clears the system dim so the black_overlay background set below is the only darkening.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    ActivityResultLauncher<Intent> startForResultSelectPhoto = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        // only allow photos modified within the last 12 hours
                        Date currentDate = new Date();
                        // The content URI is resolved to a file path so its modification time can
                        // be checked.
                        File file = new File(FileHelper.getRealPathFromURI(CheckListPhotoUploadActivity.this, uri));
                        // Hours between now and the file's last change: a file modified 13 hours
                        // ago gives 46,800,000 ms / 3,600,000 = 13, which is over 12 and is
                        // rejected. File.lastModified returns 0 when the file cannot be read,
                        // which gives a very large difference and also rejects it.
                        Double difference = (double) (Math.abs(currentDate.getTime() - file.lastModified())) / (60 * 60 * 1000);
                        if (difference > 12) {
                            CustomDialog.apiMessage(this,
                                    getResources().getString(R.string.you_can_only_upload_the_most_recent_photos_or_videos_in_the_past_12_hrs),
                                    () -> {
                                    });
                        } else {
                            // Staging the URI before setImage makes the upload and clear bar
                            // appear.
                            tempImageUri = uri;
                            setImage(uri, null);
                        }

                    }
                }
            });

    public void onPickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Requests a single image through the system chooser.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startForResultSelectPhoto.launch(Intent.createChooser(intent, "Select Picture"));

    }

    public void TakePhoto() {
        if (Utility.checkPermission(CheckListPhotoUploadActivity.this)) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, new Date().getTime() + ".jpg");
            // Inserts an empty MediaStore image entry titled with the current time in
            // milliseconds, giving the camera app a URI to write the full-size photo into.
            mCapturedImageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentPicture.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
            intentPicture.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            intentActivityResultLauncherClickPhoto.launch(intentPicture);

        }
    }

    @Override
    public void onGranted() {
        // Read by the picture dialog before it opens the gallery or camera.
        isPermisionGranted = true;

    }

    @Override
    public void onDenied() {
        isPermisionGranted = false;

    }

    /**
     * The result intent is not read because the photo is already at mCapturedImageURI.
     */
    ActivityResultLauncher<Intent> intentActivityResultLauncherClickPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    File file = new File(FileHelper.getRealPathFromURI(CheckListPhotoUploadActivity.this, mCapturedImageURI));
                    Date currentDate = new Date();
                    // Same 12 hour check as the gallery path, applied to the file the camera
                    // wrote.
                    Double difference = (double) (Math.abs(currentDate.getTime() - file.lastModified())) / (60 * 60 * 1000);
                    if (difference > 12) {
                        CustomDialog.apiMessage(this
                                , getResources().getString(R.string.you_can_only_upload_the_most_recent_photos_or_videos_in_the_past_12_hrs),
                                () -> {
                                });

                    } else {
                        tempImageUri = mCapturedImageURI;
                        setImage(mCapturedImageURI, null);
                    }
                }
            });

    private void uploadImageToFirebase(Uri fileUri) {
        StorageReference firebaseStorage = FirebaseStorage.getInstance().getReference();
        // Each object name combines the current time in milliseconds with a random UUID so uploads
        // do not overwrite each other.
        StorageReference imageRef = firebaseStorage.child("Checklist/Production/" + new Date().getTime() + "_" + UUID.randomUUID().toString() + ".jpg");
        InputStream input = ImageUtil.compressImage(fileUri, CheckListPhotoUploadActivity.this);
        // fall back to the original file when compression yields nothing
        UploadTask uploadTask = input == null ? imageRef.putFile(fileUri) : imageRef.putStream(input);
        // Two stages: the upload itself, then a request for the download URL; a failure in either
        // hides the progress dialog and shows the error message.
        uploadTask.addOnSuccessListener(taskSnapshot ->
                imageRef.getDownloadUrl().addOnSuccessListener(uri -> {
                    hideProgressDialog();
                    savedImagePath = String.valueOf(uri);
                    if (isFromSubTaskPhotos) {
                        // A position at or past the end appends, otherwise it replaces: with three
                        // photos, position 3 adds a fourth entry and position 1 overwrites the
                        // second.
                        if (position >= photos.size()) {
                            photos.add(savedImagePath);
                        } else {
                            photos.set(position, savedImagePath);
                        }
                        bookingDetailsref.setValue(photos);
                    } else {
                        // In the single-photo case the staged image is cleared and Delete is shown
                        // again since an image now exists.
                        bookingDetailsref.setValue(savedImagePath);
                        tempImageUri = null;
                        activityChecklistPhotoUploadBinding.llBottomRoot.setVisibility(View.GONE);
                        menuDelete.setVisible(true);
                    }
                    // Closes the screen at once and returns the new URL and list to the caller.
                    onBackPressed();
                }).addOnFailureListener(e -> {
                    hideProgressDialog();
                    CustomDialog.apiMessage(this, e.getLocalizedMessage(), () -> {
                    });
                })).addOnFailureListener(e -> {
                    hideProgressDialog();
                    CustomDialog.apiMessage(this, e.getLocalizedMessage(), () -> {
                    });
                });

    }

    private void setImage(Uri uri, String link) {
        // Loads the staged local URI, or the remote link when uri is null, as a bitmap.
        Glide.with(this)
                .asBitmap()
                .load(uri == null ? link : uri)
                .error(R.drawable.ic_finishing_touches)
                .placeholder(R.drawable.ic_finishing_touches)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap bitmapResource = resource;
                        int sourceWidth = resource.getWidth();
                        // Scales to the target width keeping the aspect ratio: with width 1000, a
                        // 2000x1500 bitmap becomes 1000x750. The check avoids dividing by zero.
                        if (sourceWidth > 0) {
                            int sourceHeight = resource.getHeight();
                            int newHeight = (width * sourceHeight) / sourceWidth;
                            bitmapResource = Bitmap.createScaledBitmap(bitmapResource, width, newHeight, false);
                        }
                        activityChecklistPhotoUploadBinding.imageView.setImageBitmap(bitmapResource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide passes the placeholder when the target is cleared, so the view
                        // stops holding a bitmap Glide may reuse.
                        activityChecklistPhotoUploadBinding.imageView.setImageDrawable(placeholder);
                    }
                });
        // Runs as soon as the request starts, not when the bitmap arrives, so the bar follows
        // tempImageUri whether or not the load succeeds.
        if (tempImageUri == null) activityChecklistPhotoUploadBinding.llBottomRoot.setVisibility(View.GONE);
        else activityChecklistPhotoUploadBinding.llBottomRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

//end CheckListPhotoUploadActivity
