/*
 * Runs a one-to-one chat screen between the signed-in user and one client, backed by a Firebase
 * Realtime Database node whose name is built from both ids. onCreate checks the ids, builds the
 * node reference and wires the input listeners, then fetches the client's profile. Only a
 * successful profile response builds the adapter and calls addMessages, which reads the existing
 * messages once and then attaches a child listener for new and changed ones. Text, hold-to-record
 * audio, photos and videos are pushed as message maps to that node, with media first uploaded to
 * Firebase Storage. Each pushed message is followed by a push-notification request to the backend.
 * The shared messages list, loadedMessagesKey and chatMessageLatestKey tie the initial load, the
 * live updates and photo appending together.
 */
package com.zenlerix.pro.ui.message.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zenlerix.pro.R;
import com.zenlerix.pro.Utils.AppConstants;
import com.zenlerix.pro.Utils.AppProgressDialog;
import com.zenlerix.pro.Utils.CircularProgressBar;
import com.zenlerix.pro.Utils.CustomDialog;
import com.zenlerix.pro.Utils.DateUtil;
import com.zenlerix.pro.Utils.ImageUtil;
import com.zenlerix.pro.Utils.KeyboardUtils;
import com.zenlerix.pro.Utils.Permissions;
import com.zenlerix.pro.Utils.Utility;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.pro.data.network.APIInterface;
import com.zenlerix.pro.dto.AddBanKAccountCall;
import com.zenlerix.pro.dto.GetClientInformationCall;
import com.zenlerix.pro.dto.MessagePhoto;
import com.zenlerix.pro.dto.SlackChatMessageRequest;
import com.zenlerix.pro.dto.UserDTO;
import com.zenlerix.pro.ui.base.view.BaseActivityWithPermission;
import com.zenlerix.pro.ui.message.adapter.OneToOneChatAdapter;
import com.zenlerix.pro.ui.message.model.ObjectModle;

import de.hdodenhof.circleimageview.CircleImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import io.sentry.Sentry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The base activity's onGranted and onDenied callbacks, overridden below, feed
 * isPermissionGranted, which gates every camera and gallery action in this screen.
 */
public class OneToOneChatActivity extends BaseActivityWithPermission {
    private final Context mContext = this;
    private APIInterface apiInterface;
    private UserDTO userDTO = null;
    private TextView textViewTitle, tvAudioRecordingTime, tvOnlineStatus;
    private CircleImageView civProfilePic;
    private EmojiconEditText editTextMessage;
    private RelativeLayout btnSend;
    private RecyclerView recyclerView;
    private ImageView imageViewBack, ivTranslate, galleryImage, imageViewCamera, imageViewMic;
    private ProgressBar progressBarTranslation;
    /**
     * Content URI of the MediaStore row the camera writes into. It is saved in onSaveInstanceState
     * and restored in onCreate, so a camera result that arrives after the activity was recreated
     * can still find the photo.
     */
    private Uri mCapturedImageURI;
    /**
     * Fallback for the camera-video result when the returned Intent carries no data URI.
     */
    private Uri mCapturedVideoURI;
    private OneToOneChatAdapter adapter;
    /**
     * Stays 0 until onCreate reads the extra; -1 there means the extra was missing and the
     * activity finishes.
     */
    private long clientId = 0;
    /**
     * The same list instance is handed to the adapter, so adds and sets here change what the
     * RecyclerView shows once the adapter is notified. Positions in this list are what
     * readUnreadStatusHashMap stores.
     */
    private final List<ObjectModle> messages = new ArrayList<>();
    /**
     * Set from the base class permission callbacks; while false, every media button asks for
     * permissions instead of acting.
     */
    private boolean isPermissionGranted = false;
    /**
     * Collects one map of height, imageurl and width per uploaded photo across the recursive
     * uploadImage calls. Both photo launchers clear it before a new batch starts.
     */
    private final List<HashMap<String, Object>> photoChatFirebase = new ArrayList<>();
    /**
     * Key of the newest message when that message was sent by this user ("P" sender) and has
     * ImageUrls; empty otherwise. While it is non-empty, storeLink appends new photos to that
     * message instead of pushing a new one.
     */
    private String chatMessageLatestKey = "";
    /**
     * Kept so onDestroy can detach exactly this listener from the chat node.
     */
    private ChildEventListener childEventListener = null;
    private DatabaseReference reference;
    private LinearLayout llCameraAndMic, llMessageInput, llAudioRecording;
    /**
     * Request code for the RECORD_AUDIO request; onRequestPermissionsResult uses it to tell the
     * audio result apart from the camera results.
     */
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1275;
    /**
     * Output path of the current voice recording. It is regenerated on every hold, so each
     * recording gets its own file.
     */
    private String mFileName;
    private MediaRecorder mRecorder;
    /**
     * The "hold to record" hint shown after a short tap; the previous one is closed before a new
     * one opens or when recording starts.
     */
    private ViewTooltip.TooltipView viewTooltip;
    private long startClickTime;
    /**
     * Threshold in milliseconds between a tap and a hold. The same value is the delay before
     * recording begins after ACTION_DOWN.
     */
    private static final int MAX_CLICK_DURATION = 200;
    /**
     * Set on ACTION_DOWN and cleared on a short release, so the delayed start task can tell
     * whether the finger is still down when it runs.
     */
    private boolean isOnHold = false;
    /**
     * Created during construction on the main thread, so the timer runnable it posts updates the
     * recording time text on the UI thread.
     */
    private final Handler myHandler = new Handler();
    /**
     * Whole seconds recorded so far; reset to 0 when a recording starts.
     */
    private int timerCount = 0;
    /**
     * Pads minutes and seconds to two digits, e.g. 5 becomes "05".
     */
    private final DecimalFormat formatter = new DecimalFormat("00");
    /**
     * Keys read by the one-time load in addMessages. A child listener reports every existing child
     * through onChildAdded when it is attached, so these keys are skipped there to avoid showing
     * each message twice.
     */
    private final List<String> loadedMessagesKey = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the pending camera photo URI so startForResultSelectPhotoCamera can upload
            // it after recreation.
            mCapturedImageURI = savedInstanceState.getParcelable("capturedImageUri");
        }
        setContentView(R.layout.activity_one_to_one_chat);

        ivTranslate = findViewById(R.id.ivTranslate);
        imageViewBack = findViewById(R.id.imageViewBack);
        galleryImage = findViewById(R.id.galleryImage);
        imageViewCamera = findViewById(R.id.imageViewCamera);
        imageViewMic = findViewById(R.id.imageViewMic);
        llMessageInput = findViewById(R.id.llMessageInput);
        llAudioRecording = findViewById(R.id.llAudioRecording);
        btnSend = findViewById(R.id.btn_send);
        llCameraAndMic = findViewById(R.id.llCameraAndMic);
        editTextMessage = findViewById(R.id.editTextMessage);
        tvOnlineStatus = findViewById(R.id.tvOnlineStatus);
        recyclerView = findViewById(R.id.recyclerView);
        tvAudioRecordingTime = findViewById(R.id.tvAudioRecordingTime);
        textViewTitle = findViewById(R.id.textViewTitle);
        civProfilePic = findViewById(R.id.civProfilePic);
        progressBarTranslation = findViewById(R.id.progressBarTranslation);

        // Retrofit service used for the client profile call and the chat push notifications.
        apiInterface = APIClient.getClient().create(APIInterface.class);
        userDTO = AppConstants.getUserInfo(mContext);

        Intent intent = getIntent();
        final long userId = userDTO.getId();
        // -1 is the default when the "clientId" extra is absent.
        clientId = intent.getLongExtra("clientId", -1);

        // A missing id ends the screen before any Firebase, file or listener setup, so none of the
        // later fields are set in that case.
        if (userId == -1 || clientId == -1) {
            finish();
        } else {
            mFileName = getExternalCacheDir().getAbsolutePath();
            // Example: "<externalCache>/12_34_<uuid>.mp4". Each recording gets a new path of this
            // form, so recordings don't share a file or a storage name.
            mFileName = mFileName + "/" + userId + "_" + clientId + "_" + UUID.randomUUID().toString() + ".mp4";

            //Permission check
            requestPermission();

            // Initializes Firebase before FirebaseDatabase.getInstance is used on the next lines.
            FirebaseApp.initializeApp(mContext);
            // Example: userId 12 and clientId 34 give "pro_12_client_34", the node both
            // participants read and write.
            final String chatNodeName = "pro_" + userId + "_client_" + clientId;

            // All messages and both status strings live as children of Chat/<chatNodeName>.
            reference = FirebaseDatabase.getInstance().getReference().child("Chat").child(chatNodeName);
            // This user's status child. It holds a plain string, which the loaders skip as a
            // non-message; the other side's status is read from "--Client_status".
            typing_me = reference.child("--Pro_status");

            // Listeners are wired even when offline, but the adapter stays null until the profile
            // call succeeds, which is why the translate and send handlers check adapter for null.
            setListener();
            // Without a network there is no profile call, so no adapter is built and no messages
            // are loaded or listened for.
            if (isNetworkAvailable(this))
                getClientInformation(clientId);
        }
    }

    /**
     * Toggled by each tap on the translate icon and passed to the adapter.
     */
    private boolean isTranslate = false;

    private void setListener() {
        ivTranslate.setOnClickListener(view -> {
            isTranslate = !isTranslate;
            // The adapter exists only after the profile call succeeds; before that the toggle
            // still flips the flag but nothing is redrawn.
            if (adapter != null)
                adapter.translate(isTranslate);
        });

        imageViewBack.setOnClickListener(v -> finish());
        galleryImage.setOnClickListener(v -> picVideoDialog());
        imageViewCamera.setOnClickListener(v -> {
            // Opens the camera only when the base class has reported the permissions granted;
            // otherwise it asks again.
            if (isPermissionGranted)
                TakePhoto();
            else
                requestPermission();
        });

        imageViewMic.setOnClickListener(v -> {
        });

        // Hold-to-record: ACTION_DOWN schedules a delayed start, and ACTION_UP or ACTION_CANCEL
        // either shows the hint (short tap) or stops and uploads the recording (hold).
        imageViewMic.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only RECORD_AUDIO is checked here; without it the press just requests that
                    // permission and nothing is scheduled.
                    if (CheckPermissions()) {
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        isOnHold = true;
                        // After MAX_CLICK_DURATION ms the recorder starts only if isOnHold is
                        // still true, i.e. no short release cleared it in the meantime.
                        new Handler().postDelayed(() -> {
                            if (isOnHold) {
                                // Swaps the text input row for the recording row while the
                                // recorder runs.
                                llMessageInput.setVisibility(View.GONE);
                                llAudioRecording.setVisibility(View.VISIBLE);

                                if (viewTooltip != null)
                                    viewTooltip.close();

                                // A fresh UUID per hold keeps earlier recordings and their storage
                                // names from being overwritten, e.g.
                                // "<externalCache>/12_34_<uuid>.mp4".
                                mFileName = getExternalCacheDir().getAbsolutePath() + "/" + userDTO.getId() + "_" + clientId + "_" + UUID.randomUUID().toString() + ".mp4";
                                mRecorder = new MediaRecorder();
                                // MediaRecorder needs the audio source before the output format,
                                // and the format before the encoder and output file; prepare must
                                // then succeed before start.
                                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                                mRecorder.setOutputFile(mFileName);
                                mRecorder.setOnInfoListener((mediaRecorder, i, i1) -> {

                                });

                                // On a prepare failure the recorder is released, the input row
                                // comes back and the method returns before the timer is posted.
                                try {
                                    mRecorder.prepare();
                                } catch (IOException e) {
                                    Sentry.captureException(e);
                                    Log.e("Exception_audio", "prepare() failed : " + e.getLocalizedMessage());
                                    mRecorder.release();
                                    mRecorder = null;
                                    llMessageInput.setVisibility(View.VISIBLE);
                                    llAudioRecording.setVisibility(View.GONE);
                                    return;
                                }
                                // The first timer tick runs one second after start, so the display
                                // reads "00:01" after the first full second.
                                mRecorder.start();
                                timerCount = 0;
                                myHandler.postDelayed(UpdateSongTime, 1000);
                            }
                        }, MAX_CLICK_DURATION);

                    } else {
                        requestPermissions();
                    }
                    break;
                // A cancelled gesture is handled the same way as a normal release.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Example: press at 1000 ms and release at 1150 ms gives 150, below 200, so it
                    // counts as a tap and no recording is kept.
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // The timer stops on every release, whether it was a tap or a hold.
                    myHandler.removeCallbacks(UpdateSongTime);

                    // A tap replaces any open hint with a new tooltip above the mic icon.
                    if (clickDuration < MAX_CLICK_DURATION) {
                        if (viewTooltip != null)
                            viewTooltip.close();

                        // Clearing the flag makes the pending delayed start skip recording.
                        isOnHold = false;
                        // The tooltip hides itself after 10000 ms and ignores taps on it.
                        viewTooltip = ViewTooltip.on(OneToOneChatActivity.this, imageViewMic).autoHide(true, 10000).clickToHide(false)
                                .corner(30).textColor(Color.BLACK).color(Color.WHITE).
                                position(ViewTooltip.Position.TOP).
                                text(getResources().getString(R.string.hold_to_record)).show();
                    } else {
                        // mRecorder is null when prepare failed or no recording was started, so
                        // nothing is stopped or uploaded then.
                        if (mRecorder != null) {
                            try {
                                // MediaRecorder.stop throws a RuntimeException when no valid audio
                                // was captured; the catch then releases the recorder and skips the
                                // upload.
                                mRecorder.stop();
                                mRecorder.release();
                                mRecorder = null;

                                // uploadAudio runs inside this try, so an exception it throws,
                                // such as an unparseable duration, is also caught and reported
                                // here.
                                File fileMessage = new File(mFileName);
                                if (fileMessage.exists()) {
                                    uploadAudio(fileMessage);
                                }
                            } catch (Exception exception) {
                                Sentry.captureException(exception);
                                if (mRecorder != null) {
                                    mRecorder.release();
                                    mRecorder = null;
                                }
                            }

                            // The input row is restored after both a successful stop and a failed
                            // one.
                            llMessageInput.setVisibility(View.VISIBLE);
                            llAudioRecording.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
            // Returning false leaves the view's own touch handling in place.
            return false;
        });

        btnSend.setOnClickListener((View view) -> {
            // Blank input sends nothing; the send button is hidden in that state anyway by the
            // text watcher.
            if (!editTextMessage.getText().toString().equals("")) {
                Map<String, Object> map = new HashMap<>();
                String originalMessageText = editTextMessage.getText().toString();
                // OriginalText keeps exactly what was typed, while MessageText below holds the
                // masked version.
                map.put("OriginalText", originalMessageText);

                //Join digits separated by a single whitespace
                String messageText = originalMessageText.replaceAll("(\\d)\\s(\\d)", "$1$2");
                //Mask any run of five or more digits
                messageText = messageText.replaceAll("\\d{5,}", "XXXXX");

                // Example: "pin 1234 5678" becomes "pin 12345678", then "pin XXXXX". Each join
                // match consumes its second digit, so "1 2 3" becomes "12 3".
                map.put("MessageText", messageText);
                // Starts unread; the receiver's listener sets it to true.
                map.put("isRead", false);
                // The "P" and "C" prefixes are what the loaders test to tell this user's messages
                // from the client's.
                map.put("pro_id", AppConstants.getUserID(mContext).toString());
                map.put("SenderId", "P" + AppConstants.getUserID(mContext));
                map.put("ReciverId", "C" + clientId);
                map.put("timestamp", DateUtil.getTime());
                map.put("timestamp_gmt", DateUtil.getTimeGMT());
                // With no stored user the sender name and picture are written as empty strings.
                if (userDTO == null) {
                    map.put("SenderName", "");
                    map.put("SenderProfile", "");
                } else {
                    map.put("SenderName", userDTO.getFirstName());
                    map.put("SenderProfile", userDTO.getProfilepicurl());
                }
                // push() creates a new time-ordered key. The message is not added to the list
                // here; it appears when the child listener reports the new key.
                reference.push().setValue(map);

                // The notification carries the masked text, not the original.
                sendChatNotification(messageText, clientId);

                // Clearing the text fires afterTextChanged, which hides the send button and shows
                // the camera and mic again.
                editTextMessage.setText("");
                // The adapter is null until the profile call succeeds.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });

        editTextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only one of the camera/mic group and the send button is visible at a time,
                // chosen by whether the input is empty.
                if (editTextMessage.getText().toString().isEmpty()) {
                    llCameraAndMic.setVisibility(View.VISIBLE);
                    btnSend.setVisibility(View.GONE);
                } else {
                    llCameraAndMic.setVisibility(View.GONE);
                    btnSend.setVisibility(View.VISIBLE);
                }
            }
        });
        // Keyboard open writes "typing..." and closed writes "Online" to this user's status child,
        // which the other side can show.
        KeyboardUtils.addKeyboardToggleListener(OneToOneChatActivity.this, isOpen -> {
            if (isOpen) {
                typing_me.setValue("typing...");
            } else {
                typing_me.setValue("Online");
            }
        });
    }

    /**
     * Single-video picker; the chosen video is uploaded by startForResultSelectVideoGallery.
     */
    public void chooseVideoFromGallery() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startForResultSelectVideoGallery.launch(Intent.createChooser(intent, "Select Picture"));
    }

    /**
     * Inserts an empty MediaStore video row and passes its URI as EXTRA_OUTPUT so the camera app
     * writes into it. From Android 10 the primary external volume URI is used, below that the
     * legacy external content URI.
     */
    private void takeVideoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        ContentValues values = new ContentValues();
        Uri videoUri = getContentResolver().insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        // Kept as the fallback when the camera result has no data URI.
        mCapturedVideoURI = videoUri;
        startForResultSelectVideoCamera.launch(intent);
    }

    /**
     * The array always has two entries; the second is filled with the storage-write permission
     * only below Android 10, where writing to shared storage still needs it.
     */
    private void requestPermission() {
        int[] permissionCamera = new int[2];
        permissionCamera[0] = Permissions.CAMERA;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            permissionCamera[1] = Permissions.WRITE_EXTERNAL_STORAGE;

        checkAndRequestPermissions(this, permissionCamera);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This request code comes only from requestPermissions(); any other code except the
        // camera re-request below (0) is handled as a camera permission result.
        if (requestCode == REQUEST_AUDIO_PERMISSION_CODE) {
            // grantResults is empty when the request was interrupted, and then no toast is shown.
            // RECORD_AUDIO is the only permission requested under this code, so grantResults has
            // one entry and the storage check passes.
            if (grantResults.length > 0) {
                final boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                final boolean permissionToStore = grantResults.length < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (permissionToRecord && permissionToStore) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_granted), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.permission_denied), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode != 0) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
                    picVideoDialog();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 0);
                }
            }
        }
    }

    @Override
    public void onGranted() {
        // Granted permissions unlock the camera and gallery actions.
        isPermissionGranted = true;
    }

    @Override
    public void onDenied() {
        isPermissionGranted = false;
    }

    /**
     * Does nothing when Utility.checkPermission returns false. Otherwise it creates a MediaStore
     * image row titled "<current millis>.jpg" for the camera to write into.
     */
    public void TakePhoto() {
        boolean result = Utility.checkPermission(this);
        if (result) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, new Date().getTime() + ".jpg");
            mCapturedImageURI = getContentResolver().insert(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
            // Extra that asks the camera app to open with the front camera.
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            startForResultSelectPhotoCamera.launch(intent);
        }
    }

    /**
     * Allows choosing several images; the launcher reads them from ClipData or from the single
     * data URI.
     */
    public void onPickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        resultLauncherSelectGalleryPhoto.launch(Intent.createChooser(intent, "Select Picture"));
    }

    /**
     * Uploads the images one at a time. Each finished, failed or skipped image removes index 0 of
     * the caller's list and recurses, and the empty list ends the chain with one storeLink call
     * and hides the progress dialog. Example: three URIs upload in order, then storeLink runs once
     * with up to three maps. If every image fails, storeLink still runs with an empty list.
     */
    public void uploadImage(final List<Uri> filePath) {
        if (filePath.isEmpty()) {
            storeLink(photoChatFirebase);
            hideProgressDialog();
        } else {
            final Uri imageUrl = filePath.get(0);

            // Each image gets a random storage name under "images/".
            StorageReference ref = FirebaseStorage.getInstance().getReference().child("images/" + UUID.randomUUID().toString());

            // The compressed stream is uploaded when compressImage returns one; null falls back to
            // the raw file.
            InputStream compressStream = ImageUtil.compressImage(imageUrl, this);
            UploadTask uploadTask;
            if (compressStream == null) {
                uploadTask = ref.putFile(imageUrl);
            } else {
                uploadTask = ref.putStream(compressStream);
            }

            uploadTask.addOnSuccessListener(taskSnapshot -> ref.getDownloadUrl().addOnSuccessListener(uri -> {
                // A null download URL skips this image and moves on to the next.
                if (uri == null) {
                    filePath.remove(0);
                    uploadImage(filePath);
                } else {
                    // Dimensions come from decoding the original picked image, not the compressed
                    // upload. When decoding fails or yields no bitmap they stay 1280 by 1280.
                    int height = 1280, width = 1280;
                    try (InputStream sourceStream = getContentResolver().openInputStream(imageUrl)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(sourceStream);
                        if (bitmap != null) {
                            height = bitmap.getHeight();
                            width = bitmap.getWidth();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    HashMap<String, Object> imageMap = new HashMap<>();
                    imageMap.put("height", height);
                    imageMap.put("imageurl", String.valueOf(uri));
                    imageMap.put("width", width);

                    // Maps accumulate until the list is empty, then storeLink writes them all
                    // together.
                    photoChatFirebase.add(imageMap);
                    filePath.remove(0);
                    uploadImage(filePath);
                }
            }).addOnFailureListener(e -> {
                filePath.remove(0);
                uploadImage(filePath);
            })).addOnFailureListener(e -> {
                // A failed upload or download URL request skips this image but still moves on to the rest.
                filePath.remove(0);
                uploadImage(filePath);
            });
        }
    }

    /**
     * The duration in milliseconds is divided by 1000 with integer division, so 4500 ms is stored
     * as 4 seconds. A missing duration makes parseInt throw, which the caller's catch handles, and
     * nothing is uploaded.
     */
    public void uploadAudio(File messageFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(this, Uri.parse(messageFile.getAbsolutePath()));
        int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        try {
            retriever.release();
        } catch (Exception exception) {
            Sentry.captureException(exception);
        }

        // The dialog is hidden on success and on either failure below.
        showProgressDialog();
        // The file name already has a UUID, so each recording has its own storage path under
        // "message_images/".
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("message_images/" + messageFile.getName());

        ref.putFile(Uri.fromFile(messageFile)).addOnSuccessListener(taskSnapshot -> ref.getDownloadUrl().addOnSuccessListener(uri -> {
            Map<String, Object> map = new HashMap<>();
            map.put("sound_url", String.valueOf(uri));
            // MessageText is whatever is in the input box at upload time, usually empty while
            // recording.
            map.put("MessageText", editTextMessage.getText().toString());
            map.put("isRead", false);
            map.put("pro_id", AppConstants.getUserID(mContext).toString());
            map.put("SenderId", "P" + AppConstants.getUserID(mContext));
            map.put("ReciverId", "C" + clientId);
            map.put("timestamp", DateUtil.getTime());
            map.put("timestamp_gmt", DateUtil.getTimeGMT());
            // Duration is stored in whole seconds.
            map.put("duration", duration);
            if (userDTO == null) {
                map.put("SenderName", "");
                map.put("SenderProfile", "");
            } else {
                map.put("SenderName", userDTO.getFirstName());
                map.put("SenderProfile", userDTO.getProfilepicurl());
            }
            reference.push().setValue(map);

            hideProgressDialog();

            // The notification uses a fixed "voice message" string instead of message text.
            sendChatNotification(getResources().getString(R.string.cleaner_has_a_voice_message_for_you), clientId);

            SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
            attachment.setUrl(String.valueOf(uri));
            attachment.setType("audio");
        }).addOnFailureListener(e -> hideProgressDialog())).addOnFailureListener(e -> hideProgressDialog());
    }

    /**
     * Two modes. An empty chatMessageLatestKey pushes a new message with ImageUrls. Otherwise the
     * newest message is this user's photo message, so its photos are put before the new ones and
     * the whole list is written back to that key. Example: a message with 2 photos plus a new
     * batch of 1 becomes one message with 3 photos, old ones first.
     */
    private void storeLink(List<HashMap<String, Object>> imageList) {
        if (chatMessageLatestKey.isEmpty()) {
            Map<String, Object> map = new HashMap<>();
            map.put("ImageUrls", imageList);
            // The current input text is sent along as the caption.
            map.put("MessageText", editTextMessage.getText().toString());
            map.put("isRead", false);
            map.put("pro_id", AppConstants.getUserID(mContext).toString());
            map.put("SenderId", "P" + AppConstants.getUserID(mContext));
            map.put("ReciverId", "C" + clientId);
            map.put("timestamp", DateUtil.getTime());
            map.put("timestamp_gmt", DateUtil.getTimeGMT());
            if (userDTO == null) {
                map.put("SenderName", "");
                map.put("SenderProfile", "");
            } else {
                map.put("SenderName", userDTO.getFirstName());
                map.put("SenderProfile", userDTO.getProfilepicurl());
            }
            // Like text messages, the photo message reaches the list through the child listener.
            reference.push().setValue(map);

            sendChatNotification(getResources().getString(R.string.cleaner_has_shared_photo_with_you), clientId);

            for (HashMap<String, Object> imageMap : imageList) {
                SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
                attachment.setUrl(Objects.requireNonNull(imageMap.get("imageurl")).toString());
                attachment.setType("image");
            }
        } else {
            // Append the new photos to the latest photo message
            ObjectModle temp = messages.get(messages.size() - 1);
            List<MessagePhoto> imageUrls = temp.getImageUrls();

            List<HashMap<String, Object>> tempImage = new ArrayList<>();
            // Existing photos are copied back into the same height, imageurl and width map shape
            // that uploadImage produces.
            if (imageUrls != null) {
                for (MessagePhoto e : imageUrls) {
                    HashMap<String, Object> imageMap = new HashMap<>();
                    imageMap.put("height", e.getHeight());
                    imageMap.put("imageurl", e.getImageurl());
                    imageMap.put("width", e.getWidth());

                    tempImage.add(imageMap);
                }
            }
            if (!tempImage.isEmpty()) {
                // Index 0 places earlier photos before the new batch.
                imageList.addAll(0, tempImage);
            }

            // Replaces the whole ImageUrls array of that message; the child listener's
            // onChildChanged then redraws the row.
            reference.child(chatMessageLatestKey).child("ImageUrls").setValue(imageList);
            sendChatNotification(getResources().getString(R.string.cleaner_has_shared_photo_with_you), clientId);

            for (HashMap<String, Object> imageMap : imageList) {
                SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
                attachment.setUrl(Objects.requireNonNull(imageMap.get("imageurl")).toString());
                attachment.setType("image");
            }
        }
    }

    /**
     * Uploads the video under a random "videos/" name, then passes its download URL and the local
     * URI to generateThumbnail. Both failure paths only dismiss the progress dialog.
     */
    void uploadVideo(final Uri uri) {
        AppProgressDialog.getInstance(this).show();

        final StorageReference ref = FirebaseStorage.getInstance().getReference().child("videos/" + UUID.randomUUID().toString());
        ref.putFile(uri).addOnSuccessListener(taskSnapshot -> ref.getDownloadUrl().addOnSuccessListener(uri1 -> {
            AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss();
            generateThumbnail(String.valueOf(uri1), uri);
        }).addOnFailureListener(e -> AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss()))
                .addOnFailureListener(e -> AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss());
    }

    private void generateThumbnail(String videoUrl, final Uri videoUri) {
        // The dialog dismissed after the video upload is shown again for the thumbnail step.
        AppProgressDialog.getInstance(this).show();
        try {
            // The thumbnail gets a separate random name under "videos/", so it cannot replace the
            // video file.
            final StorageReference ref = FirebaseStorage.getInstance().getReference().child("videos/" + UUID.randomUUID().toString() + "_" + Math.abs(new Random().nextInt()));
            InputStream compressStream = createThumbnail(this, videoUri);
            // With no thumbnail stream the flow stops here: the video stays uploaded but no chat
            // message is written.
            if (compressStream == null) {
                AppProgressDialog.getInstance(this).dismiss();
            } else {
                ref.putStream(compressStream).addOnSuccessListener(taskSnapshot -> ref.getDownloadUrl().addOnSuccessListener(uri -> {
                    AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss();
                    // The message is written only after both the video and its thumbnail have
                    // download URLs.
                    storeLinkVideo(videoUrl, String.valueOf(uri));
                }).addOnFailureListener(e -> AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss()))
                        .addOnFailureListener(e -> AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppProgressDialog.getInstance(this).dismiss();
            Sentry.captureException(exception);
        }
    }

    /**
     * VideoUrls holds a single URL string here, unlike the list in ImageUrls, and video_thumb
     * holds the thumbnail URL.
     */
    private void storeLinkVideo(String video, String uriVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("VideoUrls", video);
        map.put("video_thumb", uriVideo);
        map.put("MessageText", editTextMessage.getText().toString());
        map.put("isRead", false);
        map.put("pro_id", AppConstants.getUserID(mContext).toString());
        map.put("SenderId", "P" + AppConstants.getUserID(mContext));
        map.put("ReciverId", "C" + clientId);
        map.put("timestamp", DateUtil.getTime());
        map.put("timestamp_gmt", DateUtil.getTimeGMT());
        if (userDTO == null) {
            map.put("SenderName", "");
            map.put("SenderProfile", "");
        } else {
            map.put("SenderName", userDTO.getFirstName());
            map.put("SenderProfile", userDTO.getProfilepicurl());
        }
        reference.push().setValue(map);

        // The notification uses a fixed "shared a video" string.
        sendChatNotification(getResources().getString(R.string.cleaner_has_shared_video_with_you), clientId);

        SlackChatMessageRequest.Attachment attachment = SlackChatMessageRequest.getAttachmentInstance();
        attachment.setUrl(video);
        attachment.setType("video");
    }

    /**
     * Full-screen, non-cancelable chooser with four media options and a cancel button. Each option
     * closes the dialog first, then acts only when permissions are granted, otherwise it asks for
     * them.
     */
    private void picVideoDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_camera_video);

        final TextView tvGalleryPhoto = dialog.findViewById(R.id.tv_gallery_photo);
        final TextView tvCameraPhoto = dialog.findViewById(R.id.tv_camera_photo);
        final TextView tvGalleryVideo = dialog.findViewById(R.id.tv_gallery_video);
        final TextView tvCameraVideo = dialog.findViewById(R.id.tv_camera_video);
        final TextView tvcancel = dialog.findViewById(R.id.tvcancel);

        tvcancel.setOnClickListener(view -> dialog.dismiss());

        tvGalleryPhoto.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermissionGranted)
                onPickPhoto();
            else
                requestPermission();
        });

        tvCameraPhoto.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermissionGranted)
                TakePhoto();
            else
                requestPermission();
        });

        tvGalleryVideo.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermissionGranted)
                chooseVideoFromGallery();
            else
                requestPermission();
        });

        tvCameraVideo.setOnClickListener(view -> {
            dialog.dismiss();
            if (isPermissionGranted)
                takeVideoFromCamera();
            else
                requestPermission();
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Clears the window dim; the black_overlay background set below does the shading.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_overlay);
        dialog.show();
    }

    /**
     * Clears the list, reads the whole chat node once, then attaches the child listener. It is
     * only called after the adapter has been created, which the notify calls here depend on.
     */
    private void addMessages() {
        messages.clear();
        adapter.notifyDataSetChanged();

        // Maps each message key to its position in messages, so onChildChanged can replace a
        // message in place.
        final HashMap<String, Integer> readUnreadStatusHashMap = new HashMap<>();
        // The status stays blank until the child listener reports "--Client_status".
        tvOnlineStatus.setText("");
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // Only map-valued children are messages; status strings and numeric children
                    // are skipped.
                    if (dataSnapshot.getValue() instanceof Long || dataSnapshot.getValue() instanceof String || dataSnapshot.getValue() instanceof Boolean)
                        continue;
                    // The key is recorded before parsing, so a child that fails to parse here is
                    // also skipped later by onChildAdded.
                    loadedMessagesKey.add(dataSnapshot.getKey());

                    try {
                        ObjectModle message = dataSnapshot.getValue(ObjectModle.class);
                        // Children without a SenderId are not treated as messages.
                        if (message != null && message.getSenderId() != null) {
                            HashMap<String, Object> tempMap = (HashMap<String, Object>) dataSnapshot.getValue();
                            // isRead is read from the raw map; a missing key gives false, and a
                            // non-Boolean value throws and the message is skipped by the catch.
                            message.setRead(tempMap.containsKey("isRead") && (Boolean) tempMap.get("isRead"));

                            messages.add(message);
                            readUnreadStatusHashMap.put(dataSnapshot.getKey(), messages.size() - 1);

                            // Opening the chat marks every incoming client message as read in the
                            // database.
                            if (message.getSenderId().startsWith("C")) {
                                if (dataSnapshot.getKey() != null)
                                    reference.child(dataSnapshot.getKey()).child("isRead").setValue(true);
                            }

                            // Runs for each message, so after the loop it describes only the last
                            // one. Example: if the last message is this user's photo message, its
                            // key is kept; if a client message follows it, the key is reset to "".
                            if (message.getSenderId().startsWith("P"))
                                chatMessageLatestKey = message.getImageUrls() == null ? "" : dataSnapshot.getKey();
                            else
                                chatMessageLatestKey = "";
                        }
                    } catch (Exception exception) {
                        Sentry.captureException(exception);
                        Log.e("Read message ", "Exception : " + exception.getLocalizedMessage());
                    }
                }
                adapter.notifyDataSetChanged();
                if (messages.size() > 0) {
                    // Posting the scroll waits until the RecyclerView has laid out the new items.
                    recyclerView.post(() -> recyclerView.scrollToPosition(messages.size() - 1));
                }
                // The child listener is attached only after the one-time read, so
                // loadedMessagesKey is complete before onChildAdded replays the existing children.
                addUpdateMessageListener(readUnreadStatusHashMap);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Listens to the chat node for added and changed children, using the key-to-position map
     * filled by addMessages.
     */
    private void addUpdateMessageListener(final HashMap<String, Integer> readUnreadStatusHashMap) {
        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                // Called first for every existing child and then for each new one; the loaded keys
                // filter out the first group.
                if (dataSnapshot.exists()) {
                    try {
                        // String children are status values; only "--Client_status" updates the
                        // indicator. Numeric children are ignored.
                        if (dataSnapshot.getValue() instanceof String) {
                            if (dataSnapshot.getKey() != null && dataSnapshot.getKey().equals("--Client_status")) {
                                showIndicator(dataSnapshot);
                            }
                            return;
                        } else if (dataSnapshot.getValue() instanceof Long) {
                            return;
                        }
                        // New keys are not added to loadedMessagesKey; the set only marks what the
                        // initial read already showed.
                        if (!loadedMessagesKey.contains(dataSnapshot.getKey())) {
                            ObjectModle message = dataSnapshot.getValue(ObjectModle.class);
                            if (message != null && message.getSenderId() == null) {
                                return;
                            }
                            if (message != null) {
                                HashMap<String, Object> tempMap = (HashMap<String, Object>) dataSnapshot.getValue();
                                message.setRead(tempMap.containsKey("isRead") && (Boolean) tempMap.get("isRead"));
                                messages.add(message);
                                // The new message's position is recorded so a later change can
                                // replace it.
                                readUnreadStatusHashMap.put(dataSnapshot.getKey(), messages.size() - 1);
                                // Incoming client messages are marked read while the chat is open.
                                if (message.getSenderId().startsWith("C")) {
                                    reference.child(dataSnapshot.getKey()).child("isRead").setValue(true);
                                }
                                // Keeps chatMessageLatestKey pointing at the newest message, as in
                                // the initial load.
                                if (message.getSenderId().startsWith("P")) {
                                    chatMessageLatestKey = message.getImageUrls() == null ? "" : dataSnapshot.getKey();
                                } else {
                                    chatMessageLatestKey = "";
                                }
                                // The adapter observer registered with the adapter also
                                // smooth-scrolls on this insert.
                                adapter.notifyItemInserted(messages.size() - 1);
                            }
                            recyclerView.post(() -> recyclerView.scrollToPosition(messages.size() - 1));
                        }
                    } catch (Exception exception) {
                        Sentry.captureException(exception);
                        Log.e("Exception", ":" + exception.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                try {
                    if (dataSnapshot.getValue() instanceof String) {
                        if (dataSnapshot.getKey().equals("--Client_status")) {
                            showIndicator(dataSnapshot);
                        }
                        return;
                    } else if (dataSnapshot.getValue() instanceof Long) {
                        return;
                    }
                    ObjectModle message = dataSnapshot.getValue(ObjectModle.class);
                    if (message != null && message.getSenderId() == null) {
                        return;
                    }
                    if (message != null) {
                        HashMap<String, Object> tempMap = (HashMap<String, Object>) dataSnapshot.getValue();
                        // Unboxing the map lookup throws when the key was never recorded, e.g. a
                        // child skipped at load; the catch then reports it and the list is left
                        // unchanged.
                        int position = readUnreadStatusHashMap.get(dataSnapshot.getKey());
                        message.setRead(tempMap.containsKey("isRead") && (Boolean) tempMap.get("isRead"));
                        messages.set(position, message);
                        // The latest key is recomputed only when the changed message is the last
                        // one, so an older message cannot redirect photo appending.
                        if (position == messages.size() - 1) {
                            if (message.getSenderId().startsWith("P")) {
                                chatMessageLatestKey = message.getImageUrls() == null ? "" : dataSnapshot.getKey();
                            } else {
                                chatMessageLatestKey = "";
                            }
                        }
                        adapter.notifyItemChanged(position);
                        recyclerView.post(() -> recyclerView.scrollToPosition(messages.size() - 1));
                    }
                } catch (Exception exception) {
                    Sentry.captureException(exception);
                }
            }

            // Removals and moves are ignored, so deleted messages stay in the list until the
            // screen is reopened.
            @Override
            public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        reference.addChildEventListener(childEventListener);
    }

    /**
     * This user's status child ("--Pro_status"), written by the keyboard listener and cleared on
     * back press.
     */
    private DatabaseReference typing_me;

    /**
     * An empty or null value hides the status text; any other string is shown as it is.
     */
    private void showIndicator(DataSnapshot dataSnapshot) {
        String text = dataSnapshot.getValue() == null ? "" : dataSnapshot.getValue().toString();
        if (text.isEmpty()) {
            tvOnlineStatus.setVisibility(View.GONE);
        } else {
            tvOnlineStatus.setVisibility(View.VISIBLE);
        }
        tvOnlineStatus.setText(text);
    }

    /**
     * Posts a JSON body to the backend's chat push endpoint with the client as the target
     * (isClient true). The badge count 0 and bookingId -1 are fixed. The response is ignored and a
     * failure is only logged.
     */
    public void sendChatNotification(String message, Long id) {
        JsonObject object = new JsonObject();
        object.addProperty("userId", id);
        object.addProperty("message", message);
        object.addProperty("isClient", true);
        object.addProperty("additonalBadgeCount", 0);
        object.addProperty("bookingId", -1);

        Call<JsonObject> response = apiInterface.sendChatPushNotification(object);
        response.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.e("OnFail", ":" + t.getMessage());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera result can still be matched to its MediaStore row after recreation.
        outState.putParcelable("capturedImageUri", mCapturedImageURI);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the hold flag so a pending delayed start does not create a recorder after
        // destruction.
        isOnHold = false;
        myHandler.removeCallbacks(UpdateSongTime);
        // The recorder is released without stop, so an ongoing recording is discarded and not
        // uploaded.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        // reference is null when onCreate finished early, and the listener is null when messages
        // never loaded.
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
        }
    }

    public boolean CheckPermissions() {
        // Checks RECORD_AUDIO only; the camera and storage permissions go through
        // requestPermission instead.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_PERMISSION_CODE);
    }

    /**
     * Gathers URIs from ClipData for a multi-select or from getData for a single pick, skipping
     * nulls, then starts the sequential upload.
     */
    private final ActivityResultLauncher<Intent> resultLauncherSelectGalleryPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final List<Uri> mArrayUri = new ArrayList<>();

                    Intent data = result.getData();
                    if (data != null) {
                        if (data.getClipData() != null) {
                            ClipData mClipData = data.getClipData();
                            int cout = mClipData.getItemCount();
                            for (int i = 0; i < cout; i++) {
                                Uri uri = mClipData.getItemAt(i).getUri();
                                if (uri != null) {
                                    mArrayUri.add(uri);
                                }
                            }
                        } else {
                            Uri imageUri = data.getData();
                            if (imageUri != null) {
                                mArrayUri.add(imageUri);
                            }
                        }
                        // NEED TO CLEAR ALL LIST OTHERWISE IT IS PASSING REPETITIVE LAST DATA
                        photoChatFirebase.clear();

                        // The progress dialog shown here is hidden by uploadImage when its list
                        // runs out.
                        showProgressDialog();
                        uploadImage(mArrayUri);
                    }
                }
            });
    //-- Select to Gallery video
    private final ActivityResultLauncher<Intent> startForResultSelectVideoGallery = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Uploads the single chosen video when the picker returns OK with data.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Uri videoUri = data.getData();
                        uploadVideo(videoUri);
                    }
                }
            });
    //-- Select to Camera video
    private final ActivityResultLauncher<Intent> startForResultSelectVideoCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // Prefers a URI returned by the camera app and otherwise uses the MediaStore
                    // row created before launch.
                    Uri videoUri = data != null && data.getData() != null ? data.getData() : mCapturedVideoURI;
                    if (videoUri != null) {
                        uploadVideo(videoUri);
                    }
                }
            });

    /**
     * The camera writes to EXTRA_OUTPUT, so the upload uses the stored mCapturedImageURI instead
     * of result data.
     */
    private final ActivityResultLauncher<Intent> startForResultSelectPhotoCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    final List<Uri> mArrayUri = new ArrayList<>();

                    mArrayUri.add(mCapturedImageURI);

                    photoChatFirebase.clear();
                    showProgressDialog();
                    uploadImage(mArrayUri);
                }
            });

    /**
     * Example: timerCount 75 gives 1 minute and 75 - 60 = 15 seconds, shown as "01:15".
     */
    private final Runnable UpdateSongTime = new Runnable() {
        public void run() {
            timerCount = timerCount + 1;

            tvAudioRecordingTime.setText(String.format("%s:%s", formatter.format(TimeUnit.SECONDS.toMinutes(timerCount)),
                    formatter.format(
                            TimeUnit.SECONDS.toSeconds(timerCount) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.SECONDS.toMinutes(timerCount)))));
            // Reschedules itself until release, cancel or onDestroy removes the callback.
            myHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onBackPressed() {
        // After super the activity is finishing; the status is then set to the empty string, which
        // showIndicator treats as no status.
        super.onBackPressed();
        //---CLOSING CHAT ON BACK PRESS
        if (typing_me != null)
            typing_me.setValue("");

        // Slide-left transition for leaving the chat.
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    //--------------Client data api-----------------
    private void getClientInformation(@NonNull long clientId) {
        // The progress dialog is hidden on any response and on failure.
        showProgressDialog();

        JsonObject object = new JsonObject();
        object.addProperty("userId", AppConstants.getUserID(this));
        object.addProperty("clientId", clientId);

        Call<GetClientInformationCall> response = apiInterface.getClientInformation(object);
        response.enqueue(new Callback<GetClientInformationCall>() {
            @Override
            public void onResponse(@NonNull Call<GetClientInformationCall> call, @NonNull Response<GetClientInformationCall> response) {
                hideProgressDialog();
                // A 200 with a body sets the title and avatar, builds the adapter with the shared
                // messages list and the client's picture, and only then loads the messages.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        GetClientInformationCall.ClientInformation data = response.body().data;

                        String name = data.getFirstName() + " " + data.getLastName();
                        textViewTitle.setText(name);

                        // DiskCacheStrategy.NONE reloads the client's picture from the network
                        // each time; a progress drawable shows while it loads.
                        Glide.with(OneToOneChatActivity.this)
                                .load(data.getUserProfilePicture())
                                .placeholder(CircularProgressBar.getProgressBar(OneToOneChatActivity.this))
                                .thumbnail(0.5f)
                                .apply(new RequestOptions().centerCrop())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(civProfilePic);

                        adapter = new OneToOneChatAdapter(mContext, messages, data.getUserProfilePicture(), progressBarTranslation, recyclerView);
                        recyclerView.setAdapter(adapter);

                        // Smooth-scrolls to the end whenever items are inserted, which covers new
                        // messages from the child listener.
                        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                            @Override
                            public void onItemRangeInserted(int positionStart, int itemCount) {
                                recyclerView.smoothScrollToPosition(adapter.getItemCount());
                            }
                        });

                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        recyclerView.setNestedScrollingEnabled(false);

                        // addMessages needs the adapter that was just created, so it must stay
                        // after the adapter setup.
                        addMessages();
                    }
                } else if (response.code() == 400 || response.code() == 401 || response.code() == 403) {
                    // For 400, 401 and 403 the error body is parsed for a message. 401 shows the
                    // unauthorized dialog; the others show the parsed message or a generic one.
                    Gson gson = new GsonBuilder().create();
                    try {
                        AddBanKAccountCall errorResponse = gson.fromJson(response.errorBody().string(), AddBanKAccountCall.class);
                        if (response.code() == 401) {
                            CustomDialog.unauthorizedShow(OneToOneChatActivity.this);
                        } else {
                            CustomDialog.apiMessage(OneToOneChatActivity.this, errorResponse != null ? errorResponse.message : getResources().getString(R.string.something_went_wrong), () -> {
                            });
                        }
                    } catch (IOException | JsonParseException e) {
                        // An unreadable or malformed error body falls back to the generic message.
                        Sentry.captureException(e);
                        CustomDialog.apiMessage(OneToOneChatActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                        });
                    }
                } else {
                    // Any other status code shows the generic error dialog.
                    AppProgressDialog.getInstance(OneToOneChatActivity.this).dismiss();
                    CustomDialog.apiMessage(OneToOneChatActivity.this, getResources().getString(R.string.something_went_wrong), () -> {
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetClientInformationCall> call, @NonNull Throwable t) {
                t.printStackTrace();
                hideProgressDialog();
                // The toast shows the error prefix followed by the failure's message.
                Toast.makeText(OneToOneChatActivity.this, getResources().getString(R.string.error) + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
