/*
 * Replaces the profile picture: the change button asks for permissions, onGranted opens a picker
 * dialog, and the camera or gallery result is previewed and passed to uploadImageToFirebase. That
 * method uploads the image, compressed when possible, to a per-user Firebase Storage path, fetches
 * its download URL and hands it to uploadProfilePicture. uploadProfilePicture posts the URL to the
 * server and, on a 200 reply, shows it and stores the returned picture URL in shared preferences.
 * mCapturedImageURI is shared between cam and the camera result and is kept in the saved instance
 * state, so it survives recreation while the camera app is open. The progress dialog stays up from
 * the start of the upload until a failure listener or an API callback hides it.
 */
package com.zenlerix.pro.ui.userprofile.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.ImageUtil;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.UploadProfileCall;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditImageActivity extends BaseActivityWithPermission implements View.OnClickListener {
    ImageView ivBackBtn;
    Button btnChangePhoto;
    CircleImageView ivUserIamge;
    /**
     * Created afresh on each showImagePickerDialog call; the gallery, camera and cancel buttons
     * dismiss it.
     */
    Dialog dialog;
    /**
     * Target the camera app writes the photo into; null until cam runs or a saved state restores
     * it.
     */
    private Uri mCapturedImageURI;
    private UserDTO userDTO;
    /**
     * Both launchers are registered as field initializers, since registerForActivityResult must be
     * called before the activity is started.
     */
    ActivityResultLauncher<Intent> startForResultSelectPhotoGallery = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // A result with no Intent changes nothing.
                    if (data != null) {
                        Uri selectedImageURI = data.getData();
                        Glide.with(EditImageActivity.this)
                                .load(selectedImageURI)
                                .placeholder(CircularProgressBar.getProgressBar(EditImageActivity.this))
                                .thumbnail(0.5f)
                                .apply(new RequestOptions().centerCrop())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(ivUserIamge);
                        // The preview shows the local image at once, before the upload result is
                        // known.
                        uploadImageToFirebase(selectedImageURI);
                    }
                }
            });

    ActivityResultLauncher<Intent> startForResultSelectPhotoCamera = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // The result Intent is not read; the photo is already in mCapturedImageURI through
                // EXTRA_OUTPUT.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Glide.with(EditImageActivity.this)
                            .load(mCapturedImageURI)
                            .placeholder(CircularProgressBar.getProgressBar(EditImageActivity.this))
                            .thumbnail(0.5f)
                            .apply(new RequestOptions().centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ivUserIamge);

                    uploadImageToFirebase(mCapturedImageURI);
                }
            });

    private void initViews() {
        ivBackBtn = findViewById(R.id.ivBackBtn);
        btnChangePhoto = findViewById(R.id.btnChangePhoto);
        ivUserIamge = findViewById(R.id.ivUserIamge);

        ivBackBtn.setOnClickListener(this);
        btnChangePhoto.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBackBtn) {
            finish();
        } else if (v.getId() == R.id.btnChangePhoto) {
            // The picker is not opened here but from onGranted, after the permission check.
            requestPermission();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        userDTO = AppConstants.getUserInfo(this);
        // Restores the camera target saved in onSaveInstanceState, for when the activity was
        // recreated while the camera app was open.
        if (savedInstanceState != null) {
            mCapturedImageURI = savedInstanceState.getParcelable("capturedImageUri");
        }
        initViews();
        if (userDTO != null) {
            // Shows the stored picture URL once, so an image chosen later is not replaced on resume.
            Glide.with(EditImageActivity.this)
                    .load(userDTO.getProfilepicurl())
                    .placeholder(CircularProgressBar.getProgressBar(EditImageActivity.this))
                    .thumbnail(0.5f)
                    .apply(new RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.drawable.ic_profile_placeholder)
                    .into(ivUserIamge);
        }
    }

    private void showImagePickerDialog() {
        dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // Sized to fill the window and anchored at the bottom with a transparent background, so
        // the layout's own shape shows; tapping outside or pressing back cancels it.
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.image_picker_dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Button btnCamera = dialog.findViewById(R.id.camera_picker_btn);
        final Button btnGallery = dialog.findViewById(R.id.gallery_picker_btn);
        final Button btnCancel = dialog.findViewById(R.id.cancelBtn);

        btnCamera.setOnClickListener(v -> {
            takeFromCamera();
        });

        btnGallery.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            // Asks for one image through ACTION_GET_CONTENT wrapped in a chooser; the dialog
            // closes after launching.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startForResultSelectPhotoGallery.launch(Intent.createChooser(intent, "Select Picture"));
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void takeFromCamera() {
        cam();
        dialog.dismiss();
    }

    public void cam() {
        // Inserts an empty image row into MediaStore, titled with the user id, so 42 gives
        // "42.jpg"; from Android 10 it goes to the primary external volume, before that to the
        // external content URI.
        Long userId = AppConstants.getUserID(this);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, userId + ".jpg");
        mCapturedImageURI = getContentResolver().insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT tells the camera app to write the full-size photo to that row instead of
        // returning a thumbnail; the front-camera extra is only a hint that camera apps may
        // ignore.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        startForResultSelectPhotoCamera.launch(intent);
    }

    public void uploadImageToFirebase(Uri imageUri) {

        // This dialog is hidden by the failure listeners below or by the callbacks in
        // uploadProfilePicture.
        showProgressDialog();

        // The path depends only on the user id, e.g. "Profile/Production/Pro/42", so each upload
        // replaces the previous object there.
        StorageReference storageReference = FirebaseStorage.getInstance().getReference()
                .child("Profile/Production/Pro/" + AppConstants.getUserID(this));

        // When compression gives no stream, the original file is uploaded from its URI instead.
        InputStream imageInputStream = ImageUtil.compressImage(imageUri, EditImageActivity.this);
        UploadTask uploadTask;
        if (imageInputStream == null) {
            uploadTask = storageReference.putFile(imageUri);
        } else {
            uploadTask = storageReference.putStream(imageInputStream);
        }

        // Runs in three steps, upload, download URL, then API call, and each failure hides the
        // progress dialog and toasts the exception message.
        uploadTask.addOnSuccessListener(taskSnapshot -> {
            storageReference.getDownloadUrl().addOnSuccessListener(uri -> {
                uploadProfilePicture(String.valueOf(uri));
            }).addOnFailureListener(e -> {
                hideProgressDialog();
                Toast.makeText(EditImageActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            });
        }).addOnFailureListener(e -> {
            hideProgressDialog();
            Toast.makeText(EditImageActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the camera result would have no URI to load after a recreation.
        outState.putParcelable("capturedImageUri", mCapturedImageURI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void requestPermission() {
        // Second request code is only filled in below Android 10
        int[] permissions = new int[2];
        // On Android 10 and later the second slot keeps Java's default value 0 and is passed along
        // as it is.
        permissions[0] = Permissions.CAMERA;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions[1] = Permissions.WRITE_EXTERNAL_STORAGE;
        }
        checkAndRequestPermissions(this, permissions);
    }

    @Override
    public void onGranted() {
        // Both camera and gallery choices are reached only through this callback.
        showImagePickerDialog();
    }

    @Override
    public void onDenied() {
        // On denial only a toast is shown and no picker opens.
        Toast.makeText(this, getResources().getString(R.string.denied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the user id and the download URL; it shows the progress dialog again, and both
     * callbacks hide it.
     */
    public void uploadProfilePicture(String url) {
        showProgressDialog();
        Long userId = AppConstants.getUserID(this);

        JsonObject mObject = new JsonObject();
        mObject.addProperty("userId", userId);
        mObject.addProperty("profilePictureUrl", url);

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<UploadProfileCall> call = apiInterface.uploadProfile(mObject);
        call.enqueue(new Callback<UploadProfileCall>() {
            @Override
            public void onResponse(Call<UploadProfileCall> call, Response<UploadProfileCall> response) {
                hideProgressDialog();
                // Only a successful 200 reply updates the preview and preferences; other statuses
                // just close the dialog.
                if (response.isSuccessful() && response.code() == 200) {
                    Glide.with(EditImageActivity.this)
                            .load(url)
                            .placeholder(CircularProgressBar.getProgressBar(EditImageActivity.this))
                            .thumbnail(0.5f)
                            .apply(new RequestOptions().centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.ic_profile_placeholder)
                            .into(ivUserIamge);

                    UploadProfileCall uploadProfileDTO = response.body();

                    // Stores the server's returned picture URL, clears "imagebaseurl" and keeps
                    // updationtime as text; commit writes synchronously.
                    if (uploadProfileDTO != null) {
                        AppSharedPreferences.getSharedPreferencesEditor(EditImageActivity.this)
                                .putString("profilepicurl", uploadProfileDTO.profilepicurl)
                                .putString("imagebaseurl", "")
                                .putString("updationtime", uploadProfileDTO.updationtime + "").commit();
                    }

                }
            }

            @Override
            public void onFailure(Call<UploadProfileCall> call, Throwable t) {
                // Network or conversion failures hide the dialog, print the stack trace and toast
                // the message.
                hideProgressDialog();
                t.printStackTrace();
                Toast.makeText(EditImageActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
